/*
 * Binds the mobile-login popup: a close image over two included panels, each wrapped in its own
 * binding. bind resolves the close view, then the normal panel root and then the one-tap panel
 * root, by id. It binds each panel as soon as its root is found, and either returns the whole set
 * or throws for the first missing id.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.res.R;

/** Typed references to the views of xpopup_mobile_login; the two included layouts are exposed as their own bindings. */
public final class XpopupMobileLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final CsXpopupNormalPhoneLoginLayoutBinding normalLoginLayout;

  @NonNull
  public final CsXpopupOnekeyLoginLayoutBinding onekeyLogin;

  private XpopupMobileLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeView, @NonNull CsXpopupNormalPhoneLoginLayoutBinding normalLoginLayout, @NonNull CsXpopupOnekeyLoginLayoutBinding onekeyLogin) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.normalLoginLayout = normalLoginLayout;
    this.onekeyLogin = onekeyLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMobileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.normal_login_layout;
      View normalLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginLayout == null) {
        break missingId;
      }
      // Any exception thrown by CsXpopupNormalPhoneLoginLayoutBinding.bind propagates straight out
      // of this method, not through the missingId block below.
      CsXpopupNormalPhoneLoginLayoutBinding binding_normalLoginLayout = CsXpopupNormalPhoneLoginLayoutBinding.bind(normalLoginLayout);

      id = R.id.onekey_login;
      View onekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (onekeyLogin == null) {
        break missingId;
      }
      // CsXpopupOnekeyLoginLayoutBinding.bind searches under this included root and casts it to
      // LinearLayout. The include's top view must therefore be a LinearLayout holding all six of
      // that panel's views, or that call throws with the panel's own missing id.
      CsXpopupOnekeyLoginLayoutBinding binding_onekeyLogin = CsXpopupOnekeyLoginLayoutBinding.bind(onekeyLogin);

      // Reached only once all three lookups succeed, and the outer root must be a FrameLayout for
      // the cast.
      return new XpopupMobileLoginBinding((FrameLayout) rootView, closeView, binding_normalLoginLayout, binding_onekeyLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
