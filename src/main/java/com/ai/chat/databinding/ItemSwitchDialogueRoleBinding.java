/*
 * Wraps the item_switch_dialogue_role layout, whose root is a BLConstraintLayout. It exposes the
 * children role_avatar_pic, role_desc and role_name as avatarPic, desc and name, plus the root
 * again as layout. inflate builds the tree and passes the root to bind. bind checks the root type
 * first, then looks up the three children in order, throwing for the first one missing.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.noober.background.view.BLConstraintLayout;

import me.charity.core.frame.RoundImageView;

public final class ItemSwitchDialogueRoleBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout layout;

  @NonNull
  public final RoundImageView avatarPic;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The constructor stores its arguments unchecked; callers bypassing bind must pass non-null
   * views and should pass the root as layout, matching bind.
   */
  public ItemSwitchDialogueRoleBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout layout, @NonNull RoundImageView avatarPic,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.layout = layout;
    this.avatarPic = avatarPic;
    this.desc = desc;
    this.name = name;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchDialogueRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchDialogueRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent, which also
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_switch_dialogue_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchDialogueRoleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even when every child is present, and layout and rootView are the same object.
      BLConstraintLayout layout = (BLConstraintLayout) rootView;

      id = R.id.role_avatar_pic;
      // The result is cast to RoundImageView on assignment, so a different view type with this ID
      // throws ClassCastException rather than the missing-view exception.
      RoundImageView avatarPic = ViewBindings.findChildViewById(rootView, id);
      if (avatarPic == null) {
        break missingId;
      }

      id = R.id.role_desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.role_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemSwitchDialogueRoleBinding((BLConstraintLayout) rootView, layout, avatarPic,
          desc, name);
    }
    // id holds the last ID tried; for example, with role_desc and role_name both absent, the
    // message names role_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
