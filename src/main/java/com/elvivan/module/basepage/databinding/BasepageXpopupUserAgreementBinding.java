/*
 * Holds typed references to the three text views of basepage_xpopup_user_agreement under a
 * FrameLayout root. inflate always inflates without attaching, adds the root to parent if asked,
 * then calls bind. bind looks up each id in order, stops at the first missing one and throws a
 * NullPointerException naming that resource.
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

public final class BasepageXpopupUserAgreementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView llUserAgreement;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoAgree;


  public BasepageXpopupUserAgreementBinding(@NonNull FrameLayout rootView, @NonNull TextView llUserAgreement, @NonNull TextView tvAgree, @NonNull TextView tvNoAgree) {
    this.rootView = rootView;
    this.llUserAgreement = llUserAgreement;
    this.tvAgree = tvAgree;
    this.tvNoAgree = tvNoAgree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasepageXpopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent, so bind receives the FrameLayout.
    View root = inflater.inflate(R.layout.basepage_xpopup_user_agreement, parent, false);
    // parent is only used when attachToParent is true, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasepageXpopupUserAgreementBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after the labelled block it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ll_user_agreement;
      TextView llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      TextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }


      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new BasepageXpopupUserAgreementBinding((FrameLayout) rootView, llUserAgreement, tvAgree, tvNoAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
