/*
 * Holds typed references to the ConstraintLayout root of the item_dialogue_message layout and nine
 * of its child views: the ask and reply texts, the copy control, the receiving indicator views and
 * the avatar. Both inflate overloads end in bind. bind looks up each child by id in a fixed order
 * and stops at the first one it cannot find. In that case no binding is returned, and a
 * NullPointerException naming the resource is thrown. Every field is final and is set once in the
 * constructor.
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
import com.lihang.ShadowLayout;

import me.charity.core.frame.RoundImageView;

public final class ItemDialogueMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView askMessageContent;

  @NonNull
  public final ShadowLayout copyReplyMessage;

  /**
   * This view is typed only as View, so any type-specific call on it needs a cast.
   */
  @NonNull
  public final View lottieReceiving;

  @NonNull
  public final AppCompatTextView messageTip;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group receivingGroup;

  @NonNull
  public final AppCompatTextView receivingText;

  /**
   * A nested ConstraintLayout found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout replayMessageLayout;

  @NonNull
  public final AppCompatTextView replyMessageContent;

  @NonNull
  public final RoundImageView roleAvatarPic;

  public ItemDialogueMessageBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView askMessageContent, @NonNull ShadowLayout copyReplyMessage,
      @NonNull View lottieReceiving, @NonNull AppCompatTextView messageTip,
      @NonNull Group receivingGroup, @NonNull AppCompatTextView receivingText,
      @NonNull ConstraintLayout replayMessageLayout, @NonNull AppCompatTextView replyMessageContent,
      @NonNull RoundImageView roleAvatarPic) {
    this.root = root;
    this.askMessageContent = askMessageContent;
    this.copyReplyMessage = copyReplyMessage;
    this.lottieReceiving = lottieReceiving;
    this.messageTip = messageTip;
    this.receivingGroup = receivingGroup;
    this.receivingText = receivingText;
    this.replayMessageLayout = replayMessageLayout;
    this.replyMessageContent = replyMessageContent;
    this.roleAvatarPic = roleAvatarPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogueMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogueMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so parent only supplies layout params. The manual addView
    // keeps the inflated root, not the parent, as the value passed to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialogue_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogueMessageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view not found.
    // For example, if copy_reply_message is missing, ask_message_content has already been found,
    // id equals R.id.copy_reply_message, and the seven lookups after it never run.
    missingId: {
      id = R.id.ask_message_content;
      AppCompatTextView askMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (askMessageContent == null) {
        break missingId;
      }

      id = R.id.copy_reply_message;
      ShadowLayout copyReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (copyReplyMessage == null) {
        break missingId;
      }

      id = R.id.lottie_receiving;
      View lottieReceiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieReceiving == null) {
        break missingId;
      }

      id = R.id.message_tip;
      AppCompatTextView messageTip = ViewBindings.findChildViewById(rootView, id);
      if (messageTip == null) {
        break missingId;
      }

      id = R.id.receiving_group;
      Group receivingGroup = ViewBindings.findChildViewById(rootView, id);
      if (receivingGroup == null) {
        break missingId;
      }

      id = R.id.receiving_text;
      AppCompatTextView receivingText = ViewBindings.findChildViewById(rootView, id);
      if (receivingText == null) {
        break missingId;
      }

      id = R.id.replay_message_layout;
      ConstraintLayout replayMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayMessageLayout == null) {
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

      // This is reached only when all nine lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemDialogueMessageBinding((ConstraintLayout) rootView, askMessageContent,
          copyReplyMessage, lottieReceiving, messageTip, receivingGroup, receivingText,
          replayMessageLayout, replyMessageContent, roleAvatarPic);
    }
    // Converts the int id left by the failed step into its readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
