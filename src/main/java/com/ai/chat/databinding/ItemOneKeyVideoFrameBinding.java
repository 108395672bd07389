/*
 * Wraps the item_one_key_video_frame layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds the frame_name text view, fails if it is absent, and stores it with the root.
 * bind can also be called on a tree that was inflated elsewhere.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

public final class ItemOneKeyVideoFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView frameName;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * The constructor checks nothing, so callers supplying their own views must pass non-null ones;
   * bind passes the root as both rootView and layout.
   */
  public ItemOneKeyVideoFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView frameName, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.frameName = frameName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; parent may be null only when attachToParent is false, since
    // addView is called on it otherwise.
    View root = inflater.inflate(R.layout.item_one_key_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoFrameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.frame_name;
      AppCompatTextView frameName = ViewBindings.findChildViewById(rootView, id);
      if (frameName == null) {
        break missingId;
      }

      // layout is the root itself rather than a child, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemOneKeyVideoFrameBinding((ConstraintLayout) rootView, frameName, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
