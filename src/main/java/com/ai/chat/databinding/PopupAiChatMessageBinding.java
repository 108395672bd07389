/*
 * Wraps the popup_ai_chat_message layout, exposing four text views under a ConstraintLayout root:
 * message_content, popup_left, popup_right and popup_title. These become the fields
 * messageContent, left, right and title. inflate builds the tree and passes the root to bind. bind
 * looks up the four children in that order and builds the binding only when all are found.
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

public final class PopupAiChatMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView left;

  @NonNull
  public final AppCompatTextView right;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor stores its arguments unchecked; views passed in directly must already be
   * non-null.
   */
  public PopupAiChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView left,
      @NonNull AppCompatTextView right, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.left = left;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent, which also
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.popup_ai_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiChatMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    // Each lookup first overwrites id. If popup_right and popup_title are both missing, the break
    // happens at popup_right, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // Field names drop the popup_ prefix: popup_left, popup_right and popup_title fill left,
      // right and title.
      id = R.id.popup_left;
      AppCompatTextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.popup_right;
      AppCompatTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.popup_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type surfaces
      // as ClassCastException here.
      return new PopupAiChatMessageBinding((ConstraintLayout) rootView, messageContent, left,
          right, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
