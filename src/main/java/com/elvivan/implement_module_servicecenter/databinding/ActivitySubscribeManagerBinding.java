/*
 * Binds the activity_subscribe_manager layout: a LinearLayout root with a ProgressBar under
 * progress_bar and a BridgeWebView under web_view. inflate creates the views and bind resolves
 * progress_bar first and then web_view, throwing with the resource name of whichever is missing
 * first and returning the binding when both exist.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_subscribe_manager. */
public final class ActivitySubscribeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BridgeWebView webView;

  private ActivitySubscribeManagerBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_subscribe_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only progress_bar appears in the exception because it is
      // checked first.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only with both lookups non-null; the root must be a LinearLayout.
      return new ActivitySubscribeManagerBinding((LinearLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
