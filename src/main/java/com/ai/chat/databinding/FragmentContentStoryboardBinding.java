/*
 * Gives typed access to the four child views of the fragment_content_storyboard layout and to its
 * ConstraintLayout root. Either inflate overload inflates the layout and routes the root through
 * bind. bind looks up each child by id and builds the binding only when all four exist; a missing
 * one ends in a NullPointerException that names its resource.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.lihang.ShadowLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentContentStoryboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with id auto_video_pic must be a ShadowLayout or a subclass of it. Any other type
   * fails with a ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final ShadowLayout autoVideoPic;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView startNextStep;

  @NonNull
  public final AppCompatTextView storyboardTitle;

  public FragmentContentStoryboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout autoVideoPic, @NonNull XRecyclerView recyclerView,
      @NonNull AppCompatTextView startNextStep, @NonNull AppCompatTextView storyboardTitle) {
    this.rootView = rootView;
    this.autoVideoPic = autoVideoPic;
    this.recyclerView = recyclerView;
    this.startNextStep = startNextStep;
    this.storyboardTitle = storyboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentStoryboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_storyboard, parent, false);
    // Attaching happens only on request. With attachToParent false, the caller must add the
    // returned root to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentStoryboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order auto_video_pic, recycler_view, start_next_step, storyboard_title.
    // The first one that returns null leaves the block with id still set to it.
    missingId: {
      id = R.id.auto_video_pic;
      ShadowLayout autoVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (autoVideoPic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      id = R.id.storyboard_title;
      AppCompatTextView storyboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyboardTitle == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a missing child is reported before a
      // wrong root type is.
      return new FragmentContentStoryboardBinding((ConstraintLayout) rootView, autoVideoPic,
          recyclerView, startNextStep, storyboardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
