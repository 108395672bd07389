/*
 * Binds the item_main_bottom_navigation layout, whose root is a single AppCompatTextView, so there
 * is no child lookup. bind checks for null and casts, and the inflate overloads pass it the
 * inflated root.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ai.chat.R;

public final class ItemMainBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final AppCompatTextView label;

  public ItemMainBottomNavigationBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBottomNavigationBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView label = (AppCompatTextView) rootView;

    return new ItemMainBottomNavigationBinding((AppCompatTextView) rootView, label);
  }
}
