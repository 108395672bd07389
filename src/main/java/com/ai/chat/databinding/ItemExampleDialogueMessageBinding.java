/*
 * Binds the item_example_dialogue_message layout: a ConstraintLayout root holding the ask text, a
 * reply Group, the reply text and a RoundImageView avatar. Both inflate overloads hand the
 * inflated root to bind. bind looks up the four children by id in a fixed order and throws a
 * NullPointerException naming the first missing one, so it never returns a partly filled binding.
 * All references are final and are set only through the constructor.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.RoundImageView;

public final class ItemExampleDialogueMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView askMessageContent;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references in the
   * layout.
   */
  @NonNull
  public final Group replyGroup;

  @NonNull
  public final AppCompatTextView replyMessageContent;

  @NonNull
  public final RoundImageView roleAvatarPic;

  public ItemExampleDialogueMessageBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView askMessageContent, @NonNull Group replyGroup,
      @NonNull AppCompatTextView replyMessageContent, @NonNull RoundImageView roleAvatarPic) {
    this.root = root;
    this.askMessageContent = askMessageContent;
    this.replyGroup = replyGroup;
    this.replyMessageContent = replyMessageContent;
    this.roleAvatarPic = roleAvatarPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExampleDialogueMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleDialogueMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false gives the root its layout params from parent
    // without attaching it. The addView below attaches it, so bind still gets the root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_example_dialogue_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleDialogueMessageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Trace for a missing reply group: ask_message_content is found, id becomes R.id.reply_group,
    // and the lookup returns null. The break skips the reply_message_content and role_avatar_pic
    // lookups, and reply_group is reported below.
    missingId: {
      id = R.id.ask_message_content;
      AppCompatTextView askMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (askMessageContent == null) {
        break missingId;
      }

      id = R.id.reply_group;
      Group replyGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyGroup == null) {
        break missingId;
      }

      id = R.id.reply_message_content;
      AppCompatTextView replyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageContent == null) {
        break missingId;
      }

      id = R.id.role_avatar_pic;
      RoundImageView roleAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatarPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemExampleDialogueMessageBinding((ConstraintLayout) rootView, askMessageContent,
          replyGroup, replyMessageContent, roleAvatarPic);
    }
    // getResourceName converts the last id tried into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
