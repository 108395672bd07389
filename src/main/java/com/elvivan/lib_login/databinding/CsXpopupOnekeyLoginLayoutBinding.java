/*
 * Gives typed access to the one-tap login panel: its root LinearLayout, a check view and five text
 * views. inflate creates the layout from R.layout.cs_xpopup_onekey_login_layout and passes the
 * root to bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find. The constructor is private and is called only from bind, so every
 * instance has all seven references filled.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.res.R;

/** Typed references to the views of cs_xpopup_onekey_login_layout (one-tap login panel). */
public final class CsXpopupOnekeyLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View checkView;

  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final AppCompatTextView otherLoginBtn;

  @NonNull
  public final AppCompatTextView phoneNumberView;

  @NonNull
  public final AppCompatTextView privacyView;

  @NonNull
  public final AppCompatTextView telecomTextView;

  private CsXpopupOnekeyLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull View checkView, @NonNull AppCompatTextView loginBtn, @NonNull AppCompatTextView otherLoginBtn, @NonNull AppCompatTextView phoneNumberView, @NonNull AppCompatTextView privacyView, @NonNull AppCompatTextView telecomTextView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.loginBtn = loginBtn;
    this.otherLoginBtn = otherLoginBtn;
    this.phoneNumberView = phoneNumberView;
    this.privacyView = privacyView;
    this.telecomTextView = telecomTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupOnekeyLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against a
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXpopupOnekeyLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the call returns the layout's own root, which bind needs, rather than the
    // parent. When attachToParent is true the parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.cs_xpopup_onekey_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupOnekeyLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id at the
    // first view that was not found. For example, a layout without login_btn ends with id ==
    // R.id.login_btn, and the message names that resource.
    missingId: {
      id = R.id.check_view;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.login_btn;
      AppCompatTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.other_login_btn;
      AppCompatTextView otherLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      AppCompatTextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      AppCompatTextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.telecom_text_view;
      AppCompatTextView telecomTextView = ViewBindings.findChildViewById(rootView, id);
      if (telecomTextView == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout, and it runs only after all
      // six children were found.
      return new CsXpopupOnekeyLoginLayoutBinding((LinearLayout) rootView, checkView, loginBtn, otherLoginBtn, phoneNumberView, privacyView, telecomTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
