/*
 * Maps the activity_login layout to typed, final view references. These are a back image, a Lottie
 * loading animation, and two included sub-layouts, each wrapped in its own binding. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child
 * under that root and either returns a filled binding or throws with the first missing view's
 * resource name. The object holds only these references and keeps no other state.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Holds a nested binding, not a View; the included view itself is reached through
   * onekeyLogin.getRoot().
   */
  @NonNull
  public final CsOnekeyLoginActivityBinding onekeyLogin;

  @NonNull
  public final CsRingPhoneLoginLayoutBinding ringLoginLayout;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LottieAnimationView lottieLoading,
      @NonNull CsOnekeyLoginActivityBinding onekeyLogin,
      @NonNull CsRingPhoneLoginLayoutBinding ringLoginLayout) {
    this.rootView = rootView;
    this.back = back;
    this.lottieLoading = lottieLoading;
    this.onekeyLogin = onekeyLogin;
    this.ringLoginLayout = ringLoginLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout root rather than the parent, which
    // is what bind needs; attaching is done by hand afterwards. When attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one failure exit: any miss breaks out while id still holds the ID
    // that was not found.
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

      id = R.id.onekey_login;
      View onekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (onekeyLogin == null) {
        break missingId;
      }
      // The nested bind runs before ring_login_layout is searched. If a child inside the included
      // layout is missing, the nested bind throws with that child's ID, even when
      // ring_login_layout is also absent.
      CsOnekeyLoginActivityBinding binding_onekeyLogin = CsOnekeyLoginActivityBinding.bind(onekeyLogin);

      id = R.id.ring_login_layout;
      View ringLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringLoginLayout == null) {
        break missingId;
      }
      CsRingPhoneLoginLayoutBinding binding_ringLoginLayout = CsRingPhoneLoginLayoutBinding.bind(ringLoginLayout);

      // The cast requires the layout root to be a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new ActivityLoginBinding((ConstraintLayout) rootView, back, lottieLoading,
          binding_onekeyLogin, binding_ringLoginLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
