/*
 * Binds the cs_activity_login layout, which has the same back image, loading animation and
 * onekey_login include as activity_login, with a normal_login include in place of
 * ring_login_layout. inflate creates the tree and passes its root to bind. bind resolves the four
 * children in order and wraps both includes in their own bindings. The first child that cannot be
 * found ends binding with a NullPointerException naming its resource.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.lib_login.R;

public final class CsActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Nested binding for the included phone-login layout; its fields are reached through
   * normalLogin, and the included view through normalLogin.getRoot().
   */
  @NonNull
  public final CsNormalPhoneLoginLayoutBinding normalLogin;

  @NonNull
  public final CsOnekeyLoginActivityBinding onekeyLogin;

  public CsActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LottieAnimationView lottieLoading,
      @NonNull CsNormalPhoneLoginLayoutBinding normalLogin,
      @NonNull CsOnekeyLoginActivityBinding onekeyLogin) {
    this.rootView = rootView;
    this.back = back;
    this.lottieLoading = lottieLoading;
    this.normalLogin = normalLogin;
    this.onekeyLogin = onekeyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the layout root is returned; the optional attach
    // follows by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cs_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each miss leaves id at the failing ID and jumps to the throw below the block.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.normal_login;
      View normalLogin = ViewBindings.findChildViewById(rootView, id);
      if (normalLogin == null) {
        break missingId;
      }
      // The included layout is bound at once, so a child missing inside normal_login throws from
      // that nested bind before onekey_login is even looked up.
      CsNormalPhoneLoginLayoutBinding binding_normalLogin = CsNormalPhoneLoginLayoutBinding.bind(normalLogin);

      id = R.id.onekey_login;
      View onekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (onekeyLogin == null) {
        break missingId;
      }
      CsOnekeyLoginActivityBinding binding_onekeyLogin = CsOnekeyLoginActivityBinding.bind(onekeyLogin);

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout root has
      // another type.
      return new CsActivityLoginBinding((ConstraintLayout) rootView, back, lottieLoading,
          binding_normalLogin, binding_onekeyLogin);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
