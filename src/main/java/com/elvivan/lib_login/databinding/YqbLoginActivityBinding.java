/*
 * Binds the login screen: a FrameLayout root holding the phone and code inputs, the get-code and
 * login buttons, the agreement views, a background image, a Lottie loading view, a progress
 * layout, and the one-tap panel as a nested binding. bind checks the ten ids in a fixed order and
 * stops at the first one that is absent. The views are only located here, never configured.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.module.res.R;

/** Typed references to the views of yqb_login_activity; the one-tap panel is exposed as its own binding. */
public final class YqbLoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final CsOnekeyLoginActivityBinding oneKey;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final View userAgreement;

  private YqbLoginActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView agreementText, @NonNull AppCompatEditText codeInput, @NonNull AppCompatTextView getCode, @NonNull AppCompatImageView imageBg, @NonNull LottieAnimationView loadingView, @NonNull AppCompatTextView loginButton, @NonNull CsOnekeyLoginActivityBinding oneKey, @NonNull AppCompatEditText phoneInput, @NonNull LinearLayout progressView, @NonNull View userAgreement) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.codeInput = codeInput;
    this.getCode = getCode;
    this.imageBg = imageBg;
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.oneKey = oneKey;
    this.phoneInput = phoneInput;
    this.progressView = progressView;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YqbLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YqbLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. A given parent only
    // supplies layout params, and attachment is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yqb_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YqbLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so the message after this block names the first
    // missing view. With code_input absent, for example, agreement_text passes, id becomes
    // R.id.code_input, the break skips the rest, and the exception names code_input.
    missingId: {
      id = R.id.agreement_text;
      AppCompatTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.code_input;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.get_code;
      AppCompatTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.one_key;
      View oneKey = ViewBindings.findChildViewById(rootView, id);
      if (oneKey == null) {
        break missingId;
      }
      // The nested binding is built at once, in lookup order. If the one-tap panel fails, the
      // views after it, from phone_input on, are never checked. Errors thrown by
      // CsOnekeyLoginActivityBinding.bind pass out of this method unchanged.
      CsOnekeyLoginActivityBinding binding_oneKey = CsOnekeyLoginActivityBinding.bind(oneKey);

      id = R.id.phone_input;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      // userAgreement is held as a plain View, so any view type with this id satisfies the lookup.
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The constructor runs only after every lookup succeeded, and the cast requires the root to
      // be a FrameLayout.
      return new YqbLoginActivityBinding((FrameLayout) rootView, agreementText, codeInput, getCode, imageBg, loadingView, loginButton, binding_oneKey, phoneInput, progressView, userAgreement);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
