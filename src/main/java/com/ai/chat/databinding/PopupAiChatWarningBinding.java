/*
 * Wraps the inflated warning popup layout, holding direct references to its root ConstraintLayout
 * and its three text views so callers need no further id lookups. Callers either go through an
 * inflate overload, which ends in bind, or call bind on a view already inflated from this layout.
 * bind checks every required view before it constructs the object, so a binding that is returned
 * has all fields non-null.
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

public final class PopupAiChatWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView popupTitle;

  @NonNull
  public final AppCompatTextView userAgree;

  public PopupAiChatWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView popupTitle,
      @NonNull AppCompatTextView userAgree) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.popupTitle = popupTitle;
    this.userAgree = userAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiChatWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiChatWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params and the
    // attaching happens in the step below. root is therefore the layout's own root, not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_ai_chat_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiChatWarningBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.popup_title;
      AppCompatTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.user_agree;
      AppCompatTextView userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      return new PopupAiChatWarningBinding((ConstraintLayout) rootView, messageContent, popupTitle,
          userAgree);
    }
    // Example: if message_content is found but popup_title is not, id is left at R.id.popup_title,
    // and the message ends in a name like com.ai.chat:id/popup_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
