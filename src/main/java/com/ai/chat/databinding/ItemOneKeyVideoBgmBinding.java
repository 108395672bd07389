/*
 * Binds the item_one_key_video_bgm layout, a ConstraintLayout root with a name text view and a
 * bgm_play view. bind looks up the two children by id and then exposes the root twice, as root and
 * as rootContainer. A missing child ends bind with a NullPointerException that names its id.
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

public final class ItemOneKeyVideoBgmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView bgmName;

  /**
   * This view is typed only as View, so type-specific calls on it need a cast.
   */
  @NonNull
  public final View bgmPlay;

  /**
   * When built by bind, this is the same object as root. It comes from a cast and not an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  public ItemOneKeyVideoBgmBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView bgmName, @NonNull View bgmPlay,
      @NonNull ConstraintLayout rootContainer) {
    this.root = root;
    this.bgmName = bgmName;
    this.bgmPlay = bgmPlay;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOneKeyVideoBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The root is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_key_video_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoBgmBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Trace for a missing name: id is set to R.id.bgm_name, the lookup returns null, and the break
    // skips the bgm_play lookup. The code after the block then reports bgm_name.
    missingId: {
      id = R.id.bgm_name;
      AppCompatTextView bgmName = ViewBindings.findChildViewById(rootView, id);
      if (bgmName == null) {
        break missingId;
      }

      id = R.id.bgm_play;
      View bgmPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgmPlay == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out of the block. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ItemOneKeyVideoBgmBinding((ConstraintLayout) rootView, bgmName, bgmPlay,
          rootContainer);
    }
    // getResourceName turns the last id tried into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
