/*
 * Wraps the item_one_key_video_manage layout, whose root view is itself a RoundImageView with no
 * children to look up. inflate builds the tree and bind casts the root into both fields.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.chat.R;

import me.charity.core.frame.RoundImageView;

public final class ItemOneKeyVideoManageBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView image;

  public ItemOneKeyVideoManageBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent, which also
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_one_key_video_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoManageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView end up as the same object, so changes made through either field act on
    // one view.
    RoundImageView image = (RoundImageView) rootView;

    return new ItemOneKeyVideoManageBinding((RoundImageView) rootView, image);
  }
}
