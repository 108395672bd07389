/*
 * Binds item_ai_painting_frame: inflate creates the layout and bind looks up the name text and the
 * picture by id, then builds the binding around the root. Unlike those two views, frameLayout is
 * not searched for, because it is the root itself.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

/**
 * 智能绘画-边框
 */
public final class ItemAiPaintingFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView frameName;

  @NonNull
  public final AppCompatImageView framePic;

  /**
   * Same object as rootView, since bind assigns it from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  public ItemAiPaintingFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView frameName, @NonNull AppCompatImageView framePic,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.frameName = frameName;
    this.framePic = framePic;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPaintingFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPaintingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ai_painting_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPaintingFrameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; if
    // frame_name is found but frame_pic is not, the message names frame_pic.
    missingId: {
      id = R.id.frame_name;
      AppCompatTextView frameName = ViewBindings.findChildViewById(rootView, id);
      if (frameName == null) {
        break missingId;
      }

      id = R.id.frame_pic;
      AppCompatImageView framePic = ViewBindings.findChildViewById(rootView, id);
      if (framePic == null) {
        break missingId;
      }

      // The root itself serves as frameLayout, so this cast and the one below throw
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      return new ItemAiPaintingFrameBinding((ConstraintLayout) rootView, frameName, framePic,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
