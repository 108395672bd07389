/*
 * Wraps the activity_hot_splash_ad layout in typed references: inflate builds the view tree and
 * passes its root to bind, which finds ad_container and bottom_container and throws if either is
 * absent. Callers then reach both FrameLayouts and the LinearLayout root through fields instead of
 * repeated lookups.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_hot_splash_ad. */
public final class ActivityHotSplashAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  private ActivityHotSplashAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout bottomContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSplashAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first ID not
    // found; with bottom_container absent, the message ends in ":id/bottom_container".
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityHotSplashAdBinding((LinearLayout) rootView, adContainer, bottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
