/*
 * Binds the make-failed popup, whose only required child is a popupClose text view under a root
 * ConstraintLayout. inflate builds the tree and calls bind, which looks up that one id and either
 * returns the binding or throws an error that names the id.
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

public final class PopupOneKeyVideoMakeFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView popupClose;

  public PopupOneKeyVideoMakeFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView popupClose) {
    this.rootView = rootView;
    this.popupClose = popupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOneKeyVideoMakeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOneKeyVideoMakeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the returned view is the inflated root in
    // both cases. If attachToParent is true and parent is null, this fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_one_key_video_make_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOneKeyVideoMakeFailedBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // With only one lookup, the only id the error below can name is popup_close.
      id = R.id.popup_close;
      AppCompatTextView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      return new PopupOneKeyVideoMakeFailedBinding((ConstraintLayout) rootView, popupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
