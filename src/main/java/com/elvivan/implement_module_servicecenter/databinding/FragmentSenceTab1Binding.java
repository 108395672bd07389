/*
 * Holds typed references for fragment_sence_tab_1: a FrameLayout root containing a content
 * FrameLayout, a ViewPager2, a status bar View, a BlurView under the name tabLayout and two
 * TextViews, tab1 and tab2. inflate builds the tree and passes it to bind, and bind also serves
 * trees inflated elsewhere. bind walks the six ids in a fixed order and stops at the first absent
 * one, so an exception names exactly one missing id even if several are missing.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import eightbitlab.com.blurview.BlurView;
import com.elvivan.module.res.R;

/** Typed references to the views of fragment_sence_tab_1. */
public final class FragmentSenceTab1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View statusBarView;

  /**
   * Declared as BlurView, so the view with id tab_layout in this layout must be a BlurView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BlurView tabLayout;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  private FragmentSenceTab1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout, @NonNull ViewPager2 viewPager, @NonNull View statusBarView, @NonNull BlurView tabLayout, @NonNull TextView tab1, @NonNull TextView tab2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenceTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenceTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sence_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenceTab1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; for example, if view_pager is missing, id equals
    // R.id.view_pager when the break leaves the block, and the message names that resource.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BlurView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // All six children were found; the cast of rootView assumes the layout's root is a
      // FrameLayout.
      return new FragmentSenceTab1Binding((FrameLayout) rootView, contentLayout, viewPager, statusBarView, tabLayout, tab1, tab2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
