/*
 * Binds activity_call_show_scheme, whose root FrameLayout is the only view it keeps. bind casts
 * the given view, so a root of any other type throws ClassCastException.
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
import com.elvivan.module.res.R;

/** Typed references to the views of activity_call_show_scheme. */
public final class ActivityCallShowSchemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCallShowSchemeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallShowSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallShowSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params; the
    // explicit addView then attaches when asked, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_call_show_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallShowSchemeBinding bind(@NonNull View rootView) {
    return new ActivityCallShowSchemeBinding((FrameLayout) rootView);
  }
}
