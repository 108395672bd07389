/*
 * Exposes the views of fragment_sence_tab_2, a LinearLayout root with a status bar View and a
 * ViewPager2. bind checks status_bar_view first and view_pager second, returning a binding only if
 * both exist. inflate is a thin path that inflates the layout and then calls bind.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.module.res.R;

/** Typed references to the views of fragment_sence_tab_2. */
public final class FragmentSenceTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSenceTab2Binding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenceTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenceTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sence_tab_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenceTab2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Only reached once status_bar_view was found, so a missing view_pager is the id reported.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs the root of the layout to be a LinearLayout, or the cast fails.
      return new FragmentSenceTab2Binding((LinearLayout) rootView, statusBarView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
