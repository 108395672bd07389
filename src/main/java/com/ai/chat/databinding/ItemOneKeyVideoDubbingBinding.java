/*
 * Binds the item_one_key_video_dubbing layout: a ConstraintLayout root with a RoundImageView
 * avatar, a name text view and a dubbing_play view. bind looks up the three children by id in a
 * fixed order, then exposes the root both as root and as rootContainer. The first child not found
 * stops bind with a NullPointerException naming that id, so no partly bound object is returned.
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

import me.charity.core.frame.RoundImageView;

public final class ItemOneKeyVideoDubbingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView dubbingAvatar;

  @NonNull
  public final AppCompatTextView dubbingName;

  /**
   * This view is typed only as View, so type-specific calls on it need a cast.
   */
  @NonNull
  public final View dubbingPlay;

  /**
   * When built by bind, this is the same object as root. It is obtained by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  public ItemOneKeyVideoDubbingBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView dubbingAvatar, @NonNull AppCompatTextView dubbingName,
      @NonNull View dubbingPlay, @NonNull ConstraintLayout rootContainer) {
    this.root = root;
    this.dubbingAvatar = dubbingAvatar;
    this.dubbingName = dubbingName;
    this.dubbingPlay = dubbingPlay;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOneKeyVideoDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, parent only supplies layout params. The addView below
    // attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_one_key_video_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoDubbingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Trace for a missing name: dubbing_avatar is found, id becomes R.id.dubbing_name, and the
    // lookup returns null. The break skips the dubbing_play lookup and the constructor, and
    // dubbing_name is reported below.
    missingId: {
      id = R.id.dubbing_avatar;
      RoundImageView dubbingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dubbingAvatar == null) {
        break missingId;
      }

      id = R.id.dubbing_name;
      AppCompatTextView dubbingName = ViewBindings.findChildViewById(rootView, id);
      if (dubbingName == null) {
        break missingId;
      }

      id = R.id.dubbing_play;
      View dubbingPlay = ViewBindings.findChildViewById(rootView, id);
      if (dubbingPlay == null) {
        break missingId;
      }

      // This step involves no lookup and cannot trigger the missing-view path. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ItemOneKeyVideoDubbingBinding((ConstraintLayout) rootView, dubbingAvatar,
          dubbingName, dubbingPlay, rootContainer);
    }
    // Converts the last id tried into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
