/*
 * Binds the make-success popup, holding its root ConstraintLayout, a popupClose text view and a
 * startOneKeyVideoManage text view. The views come either from inflate, which builds the layout
 * and then binds it, or straight from bind on an existing root from the same layout. bind checks
 * both children before it creates the object.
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

public final class PopupOneKeyVideoMakeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView popupClose;

  @NonNull
  public final AppCompatTextView startOneKeyVideoManage;

  public PopupOneKeyVideoMakeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView popupClose, @NonNull AppCompatTextView startOneKeyVideoManage) {
    this.rootView = rootView;
    this.popupClose = popupClose;
    this.startOneKeyVideoManage = startOneKeyVideoManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOneKeyVideoMakeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOneKeyVideoMakeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent only supplies layout params to the
    // new root.
    View root = inflater.inflate(R.layout.popup_one_key_video_make_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOneKeyVideoMakeSuccessBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.popup_close;
      AppCompatTextView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.start_one_key_video_manage;
      // Reached only if popup_close was found. If this lookup fails, id is now
      // R.id.start_one_key_video_manage and the error names it.
      AppCompatTextView startOneKeyVideoManage = ViewBindings.findChildViewById(rootView, id);
      if (startOneKeyVideoManage == null) {
        break missingId;
      }

      return new PopupOneKeyVideoMakeSuccessBinding((ConstraintLayout) rootView, popupClose,
          startOneKeyVideoManage);
    }
    // The error is NullPointerException whichever view was missing, so callers can tell the cases
    // apart only by the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
