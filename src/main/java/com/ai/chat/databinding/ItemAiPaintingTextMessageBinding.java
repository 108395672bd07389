/*
 * Binds item_ai_painting_text_message, which holds two text views and a RoundImageView avatar:
 * inflate inflates the layout and hands the root to bind, which finds each child by id and calls
 * the constructor. If a child is missing, bind throws a NullPointerException naming it.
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

/**
 * 智能绘画-文字
 */
public final class ItemAiPaintingTextMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView askMessageContent;

  @NonNull
  public final AppCompatTextView replyMessageContent;

  @NonNull
  public final RoundImageView roleAvatarPic;

  public ItemAiPaintingTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView askMessageContent,
      @NonNull AppCompatTextView replyMessageContent, @NonNull RoundImageView roleAvatarPic) {
    this.rootView = rootView;
    this.askMessageContent = askMessageContent;
    this.replyMessageContent = replyMessageContent;
    this.roleAvatarPic = roleAvatarPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPaintingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPaintingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits until after inflation
    // and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_painting_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPaintingTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path reads the id of the lookup that
    // failed; when ask_message_content is present but reply_message_content is not, the exception
    // names reply_message_content and role_avatar_pic is never looked up.
    missingId: {
      id = R.id.ask_message_content;
      AppCompatTextView askMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (askMessageContent == null) {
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

      return new ItemAiPaintingTextMessageBinding((ConstraintLayout) rootView, askMessageContent,
          replyMessageContent, roleAvatarPic);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
