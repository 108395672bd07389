/*
 * Binds the login user-agreement popup layout, a FrameLayout root with three TextViews, to fields.
 * inflate creates the tree with attach off, adds it to the parent only when asked, and calls bind.
 * bind finds each child by id in order and builds the object, or throws naming the first id it
 * could not find.
 */
package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common_new.R;

public final class XpopupLoginUserAgreementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStartLogin;

  @NonNull
  public final TextView tvCancel;


  /**
   * Public, so an instance can also be built from views a caller already holds, with no lookup or
   * check.
   */
  public XpopupLoginUserAgreementBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvStartLogin, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStartLogin = tvStartLogin;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLoginUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_login_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLoginUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tv_content, tv_start_login, tv_cancel in that order; if the last two are
    // both absent, only tv_start_login is reported.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_start_login;
      TextView tvStartLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLogin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }


      // A root other than FrameLayout throws ClassCastException here, after all three lookups
      // pass.
      return new XpopupLoginUserAgreementBinding((FrameLayout) rootView, tvContent, tvStartLogin, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
