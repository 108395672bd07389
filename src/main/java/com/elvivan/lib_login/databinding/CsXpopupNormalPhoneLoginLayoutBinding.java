/*
 * Binds the phone-number and SMS-code form, using ids and the layout from the shared res module.
 * Both inflate() overloads inflate cs_xpopup_normal_phone_login_layout and pass the root to
 * bind(). bind() finds the six required children in a fixed order and returns the binding, or
 * throws with the full name of the first id not found. getRoot() gives back the LinearLayout root.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.res.R;

/** Typed references to the views of cs_xpopup_normal_phone_login_layout (phone number and SMS code form). */
public final class CsXpopupNormalPhoneLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatTextView mobileLoginBtn;

  @NonNull
  public final AppCompatTextView sendSmsCodeView;

  /**
   * Typed only as View, so a view of any class with this id binds, and the field itself offers no
   * checked state.
   */
  @NonNull
  public final View userAgreementCheckBox;

  @NonNull
  public final AppCompatTextView userAgreementContent;

  private CsXpopupNormalPhoneLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText mobileInput, @NonNull AppCompatTextView mobileLoginBtn, @NonNull AppCompatTextView sendSmsCodeView, @NonNull View userAgreementCheckBox, @NonNull AppCompatTextView userAgreementContent) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.mobileInput = mobileInput;
    this.mobileLoginBtn = mobileLoginBtn;
    this.sendSmsCodeView = sendSmsCodeView;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.userAgreementContent = userAgreementContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupNormalPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXpopupNormalPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached, so the view
    // passed to bind() is the layout's own root.
    View root = inflater.inflate(R.layout.cs_xpopup_normal_phone_login_layout, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupNormalPhoneLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this labelled block leaves it naming
    // the view that was not found.
    missingId: {
      id = R.id.code_input;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      AppCompatEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_login_btn;
      AppCompatTextView mobileLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mobileLoginBtn == null) {
        break missingId;
      }

      id = R.id.send_sms_code_view;
      AppCompatTextView sendSmsCodeView = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCodeView == null) {
        break missingId;
      }

      id = R.id.user_agreement_check_box;
      // This lookup accepts a plain View, so it succeeds whatever class the agreement box has.
      View userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.user_agreement_content;
      AppCompatTextView userAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementContent == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a LinearLayout fails this
      // cast.
      return new CsXpopupNormalPhoneLoginLayoutBinding((LinearLayout) rootView, codeInput, mobileInput, mobileLoginBtn, sendSmsCodeView, userAgreementCheckBox, userAgreementContent);
    }
    // The missing id is turned into its full resource name, package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
