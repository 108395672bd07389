/*
 * Binds the three views of the single-phone login step, using ids and the layout from the shared
 * res module. The inflate() overloads inflate cs_singlephone_login and pass its root to bind().
 * bind() looks up next_step, phone_edit and title_text in that order and throws naming the first
 * one missing.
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

/** Typed references to the views of cs_singlephone_login. */
public final class CsSinglephoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nextStep;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatTextView titleText;

  private CsSinglephoneLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView nextStep, @NonNull AppCompatEditText phoneEdit, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.nextStep = nextStep;
    this.phoneEdit = phoneEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsSinglephoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsSinglephoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached during inflation, so the returned view is always the layout's root; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.cs_singlephone_login, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsSinglephoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the view that was not found, and the exception below reports it.
    missingId: {
      id = R.id.next_step;
      AppCompatTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new CsSinglephoneLoginBinding((LinearLayout) rootView, nextStep, phoneEdit, titleText);
    }
    // The message carries the full resource name, package:id/name, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
