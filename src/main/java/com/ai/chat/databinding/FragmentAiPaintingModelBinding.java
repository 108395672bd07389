/*
 * Gives typed access to the views of the fragment_ai_painting_model layout. The inflate overloads
 * inflate it and pass the root to bind, which looks up four required children (myOneKeyVideo,
 * recyclerView, smartRefreshLayout, titleLayout) and either builds the binding or throws. Lookup
 * order decides which id is reported when several are missing.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentAiPaintingModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout myOneKeyVideo;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  public FragmentAiPaintingModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout myOneKeyVideo, @NonNull XRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.myOneKeyVideo = myOneKeyVideo;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPaintingModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPaintingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent; attaching, when asked, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_painting_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPaintingModelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a null result that breaks out leaves id naming the
    // missing view; with no my_one_key_video view, the very first check breaks and that id is
    // reported.
    missingId: {
      id = R.id.my_one_key_video;
      ShadowLayout myOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (myOneKeyVideo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout and fails with ClassCastException for any other
      // root type.
      return new FragmentAiPaintingModelBinding((ConstraintLayout) rootView, myOneKeyVideo,
          recyclerView, smartRefreshLayout, titleLayout);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
