/*
 * Binds the five views of the SMS-code step, using ids and the layout from the shared res module.
 * The inflate() overloads inflate cs_singlephone_smscode_layout and pass its root to bind().
 * bind() resolves back, code_edit, code_sent_tip, next_step and send_sms_code in that order, then
 * builds the binding or throws naming the missing id.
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
import com.elvivan.module.res.R;

/** Typed references to the views of cs_singlephone_smscode_layout. */
public final class CsSinglephoneSmscodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatTextView codeSentTip;

  @NonNull
  public final AppCompatTextView nextStep;

  @NonNull
  public final AppCompatTextView sendSmsCode;

  private CsSinglephoneSmscodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back, @NonNull AppCompatEditText codeEdit, @NonNull AppCompatTextView codeSentTip, @NonNull AppCompatTextView nextStep, @NonNull AppCompatTextView sendSmsCode) {
    this.rootView = rootView;
    this.back = back;
    this.codeEdit = codeEdit;
    this.codeSentTip = codeSentTip;
    this.nextStep = nextStep;
    this.sendSmsCode = sendSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsSinglephoneSmscodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsSinglephoneSmscodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the view is added below only on request, so bind()
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.cs_singlephone_smscode_layout, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsSinglephoneSmscodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so the error names only that id even when later ones
    // are missing too.
    missingId: {
      id = R.id.back;
      // Only the root's descendants are searched; a root carrying this id would not match.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code_edit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_sent_tip;
      AppCompatTextView codeSentTip = ViewBindings.findChildViewById(rootView, id);
      if (codeSentTip == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.send_sms_code;
      AppCompatTextView sendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCode == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast needs the layout's root to be a LinearLayout.
      return new CsSinglephoneSmscodeLayoutBinding((LinearLayout) rootView, back, codeEdit, codeSentTip, nextStep, sendSmsCode);
    }
    // The full name, package:id/name, of the id that failed is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
