/*
 * Holds typed references to the views of the cs_vip_webview_activity layout: a FrameLayout root, a
 * BridgeWebView and an image view named pageFinish. Both inflate overloads pass the root to bind,
 * which must find every required child before a holder exists.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class CsVipWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final AppCompatImageView pageFinish;

  private CsVipWebviewActivityBinding(@NonNull FrameLayout rootView, @NonNull BridgeWebView webView, @NonNull AppCompatImageView pageFinish) {
    this.rootView = rootView;
    this.webView = webView;
    this.pageFinish = pageFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsVipWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToParent false, so parent supplies layout params without
   * attaching the view. Attaching is then done by hand, which needs a non-null parent.
   */
  @NonNull
  public static CsVipWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_vip_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsVipWebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so the exception names the first missing view,
    // e.g. page_finish when web_view is present.
    missingId: {
      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new CsVipWebviewActivityBinding((FrameLayout) rootView, webView, pageFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
