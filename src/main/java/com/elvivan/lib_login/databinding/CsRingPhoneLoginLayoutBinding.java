/*
 * Holds typed references to the views of the ring phone login layout. Both inflate() overloads
 * inflate the layout and hand the root to bind(). bind() looks up each required child by id, in a
 * fixed order, and either builds the binding or throws naming the first id it could not find.
 * getRoot() returns the LinearLayout root.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_login.R;

/**
 * Typed references to the views of cs_ring_phone_login_layout: phone, SMS code (countDownTimer),
 * send-code and login buttons, and the agreement tick with its text.
 */
public final class CsRingPhoneLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatEditText phoneNumber;

  /**
   * Despite its name, this field holds the SMS code input bound from R.id.sms_code_input.
   */
  @NonNull
  public final AppCompatEditText countDownTimer;

  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatTextView loginButton;

  /**
   * This is an image view, not a CheckBox, so the binding gives no checked state for the agreement
   * tick.
   */
  @NonNull
  public final AppCompatImageView userAgreement;

  @NonNull
  public final AppCompatTextView agreementText;

  private CsRingPhoneLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatEditText phoneNumber,
      @NonNull AppCompatEditText countDownTimer, @NonNull AppCompatTextView getCode,
      @NonNull AppCompatTextView loginButton, @NonNull AppCompatImageView userAgreement,
      @NonNull AppCompatTextView agreementText) {
    this.rootView = rootView;
    this.title = title;
    this.phoneNumber = phoneNumber;
    this.countDownTimer = countDownTimer;
    this.getCode = getCode;
    this.loginButton = loginButton;
    this.userAgreement = userAgreement;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsRingPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped until the view is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsRingPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and the root is never attached here. This
    // way inflate returns the layout's own root, which bind() expects, rather than the parent.
    View root = inflater.inflate(R.layout.cs_ring_phone_login_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsRingPhoneLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // and reaching the return means all seven views were found.
    missingId: {
      id = R.id.title;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.phone_number;
      AppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.sms_code_input;
      AppCompatEditText countDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimer == null) {
        break missingId;
      }
      id = R.id.get_code;
      AppCompatTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }
      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.user_agreement;
      AppCompatImageView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }
      id = R.id.user_agreement_content;
      AppCompatTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new CsRingPhoneLoginLayoutBinding((LinearLayout) rootView, title, phoneNumber,
          countDownTimer, getCode, loginButton, userAgreement, agreementText);
    }
    // getResourceName gives the full name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
