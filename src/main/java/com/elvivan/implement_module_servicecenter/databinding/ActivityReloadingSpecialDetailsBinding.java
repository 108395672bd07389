/*
 * Binds the activity_reloading_special_details layout, rooted in a CoordinatorLayout, to six typed
 * children: a collapsing toolbar, a cover ImageView, a plain status-bar View, a TitleBar, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and bind resolves each ID in
 * turn, stopping at the first one that is absent. The exception it then throws carries that ID's
 * resource name, so a layout edit that drops or renames any of these views fails fast when the
 * binding is created rather than later at first use.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_servicecenter.widget.layout.XCollapsingToolbarLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_reloading_special_details. */
public final class ActivityReloadingSpecialDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XCollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ImageView specialCover;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityReloadingSpecialDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull XCollapsingToolbarLayout collapsingLayout, @NonNull ImageView specialCover, @NonNull View statusBarView, @NonNull TitleBar titleBar, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.collapsingLayout = collapsingLayout;
    this.specialCover = specialCover;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadingSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reloading_special_details, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView runs on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingSpecialDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup writes id first, so when a break fires id names exactly the view that failed;
      // with recycler_view absent after the other five resolved, the message ends in
      // ":id/recycler_view".
      id = R.id.collapsing_toolbar_layout;
      XCollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.special_cover;
      ImageView specialCover = ViewBindings.findChildViewById(rootView, id);
      if (specialCover == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters, and the root must be a
      // CoordinatorLayout for the cast to succeed.
      return new ActivityReloadingSpecialDetailsBinding((CoordinatorLayout) rootView, collapsingLayout, specialCover, statusBarView, titleBar, smartRefreshLayout, recyclerView);
    }
    // getResourceName builds the "package:type/name" form of the ID so the message is readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
