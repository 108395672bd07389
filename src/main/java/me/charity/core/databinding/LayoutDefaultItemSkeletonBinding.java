/*
 * Wraps the root LinearLayout of layout_default_item_skeleton. No child views are looked up, so
 * bind only checks and casts the root.
 */
package me.charity.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.charity.core.R;

public final class LayoutDefaultItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDefaultItemSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultItemSkeletonBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the child lookup that would otherwise fail first; a
    // null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutDefaultItemSkeletonBinding((LinearLayout) rootView);
  }
}
