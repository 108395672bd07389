/*
 * Holds typed references to the confirm and cancel text views of basepage_xpopup_user_retain under
 * a FrameLayout root. inflate inflates without attaching, adds the root to parent only on request,
 * then hands it to bind. bind checks tv_confirm and then tv_cancel, and throws a
 * NullPointerException naming the first one absent.
 */
package com.elvivan.module.basepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.basepage.R;

public final class BasepageXpopupUserRetainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;


  public BasepageXpopupUserRetainBinding(@NonNull FrameLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasepageXpopupUserRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than the parent, which
    // bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.basepage_xpopup_user_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasepageXpopupUserRetainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; id then still names
    // the view not found.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }


      return new BasepageXpopupUserRetainBinding((FrameLayout) rootView, tvConfirm, tvCancel);
    }
    // Example: with tv_confirm present but tv_cancel absent, id holds tv_cancel, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
