/*
 * Wraps the item_one_key_video_graphics layout, exposing the views with IDs one_key_video_pic and
 * selected_view as the fields pic and selectedView. inflate builds the tree and passes its root to
 * bind. bind looks up both children in a fixed order and builds the binding only when both are
 * found, so neither field is left null.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.RoundImageView;

public final class ItemOneKeyVideoGraphicsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView pic;

  @NonNull
  public final View selectedView;

  public ItemOneKeyVideoGraphicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView pic, @NonNull View selectedView) {
    this.rootView = rootView;
    this.pic = pic;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyVideoGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and
    // attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.item_one_key_video_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoGraphicsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    // id is set before each lookup and still holds the failing ID at the break, so if both views
    // are missing the message names one_key_video_pic, which is checked first.
    missingId: {
      id = R.id.one_key_video_pic;
      RoundImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.selected_view;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of another type surfaces as
      // ClassCastException here.
      return new ItemOneKeyVideoGraphicsBinding((ConstraintLayout) rootView, pic, selectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
