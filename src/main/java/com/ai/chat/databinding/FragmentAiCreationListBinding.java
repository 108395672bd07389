/*
 * Binds the fragment_ai_creation_list layout, whose root element is itself a SmartRefreshLayout
 * holding one XRecyclerView. inflate creates the tree and passes it to bind. bind requires only
 * the recycler_view id and casts the root for the rest.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentAiCreationListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * This field refers to the same object as rootView, so either one can be used to control
   * refreshing.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentAiCreationListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull XRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_ai_creation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreationListBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is the only id looked up, so it is the only id this error path can ever
    // report.
    missingId: {
      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Both casts fail with ClassCastException if the layout's root element is not a
      // SmartRefreshLayout.
      return new FragmentAiCreationListBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // The resource name is looked up only after the recycler_view lookup has failed; a successful
    // bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
