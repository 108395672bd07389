/*
 * Wraps the item_one_key_video_graphics_empty layout, whose only tracked view is its
 * ConstraintLayout root. inflate builds the tree and bind wraps the root without looking up any
 * child.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.chat.R;

public final class ItemOneKeyVideoGraphicsEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemOneKeyVideoGraphicsEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyVideoGraphicsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoGraphicsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent, which also
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_one_key_video_graphics_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoGraphicsEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding whose
    // root field is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemOneKeyVideoGraphicsEmptyBinding((ConstraintLayout) rootView);
  }
}
