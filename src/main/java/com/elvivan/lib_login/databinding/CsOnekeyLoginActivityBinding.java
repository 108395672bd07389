/*
 * Maps the cs_onekey_login_activity layout to typed references: an app icon, a check view, an
 * inner loginView container, and texts for phone number, privacy, telecomText and two login
 * actions. ActivityLoginBinding and CsActivityLoginBinding both call bind on their onekey_login
 * include, so this layout must keep all eight IDs for either parent to bind. inflate builds the
 * tree and passes it to bind. bind resolves the eight children in order and throws naming the
 * first one it cannot find.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_login.R;

public final class CsOnekeyLoginActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ImageFilterView is the ConstraintLayout utility image view, so its image filter properties are
   * set through this reference.
   */
  @NonNull
  public final ImageFilterView appIcon;

  /**
   * Bound as a plain View; callers must cast to reach any subtype behaviour.
   */
  @NonNull
  public final View checkView;

  /**
   * A ConstraintLayout found below the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout loginView;

  @NonNull
  public final AppCompatTextView okeyLogin;

  @NonNull
  public final AppCompatTextView otherLogin;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final AppCompatTextView privacyView;

  @NonNull
  public final AppCompatTextView telecomText;

  /**
   * Arguments follow the lookup order in bind. Six of them are AppCompatTextView, so a swapped
   * pair still compiles.
   */
  public CsOnekeyLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView appIcon, @NonNull View checkView,
      @NonNull ConstraintLayout loginView, @NonNull AppCompatTextView okeyLogin,
      @NonNull AppCompatTextView otherLogin, @NonNull AppCompatTextView phoneNumber,
      @NonNull AppCompatTextView privacyView, @NonNull AppCompatTextView telecomText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.checkView = checkView;
    this.loginView = loginView;
    this.okeyLogin = okeyLogin;
    this.otherLogin = otherLogin;
    this.phoneNumber = phoneNumber;
    this.privacyView = privacyView;
    this.telecomText = telecomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsOnekeyLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsOnekeyLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is this layout's own root; attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cs_onekey_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsOnekeyLoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // IDs are checked in name order from app_icon to telecomText. With privacy_view and
    // telecomText both missing, the message names privacy_view.
    missingId: {
      id = R.id.app_icon;
      ImageFilterView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.check_view;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.login_view;
      // findChildViewById searches the whole subtree under rootView, so IDs nested inside
      // loginView are still found by the lookups that follow.
      ConstraintLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.okey_login;
      AppCompatTextView okeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (okeyLogin == null) {
        break missingId;
      }

      id = R.id.other_login;
      AppCompatTextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      AppCompatTextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.telecomText;
      AppCompatTextView telecomText = ViewBindings.findChildViewById(rootView, id);
      if (telecomText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CsOnekeyLoginActivityBinding((ConstraintLayout) rootView, appIcon, checkView,
          loginView, okeyLogin, otherLogin, phoneNumber, privacyView, telecomText);
    }
    // When called from a parent binding, this exception carries the nested child's name, not the
    // include's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
