/*
 * Binds the ring activity layout to fields: a FrameLayout root holding a bridge web view, a ring
 * page container, loading, error and empty views, and a progress bar. inflate builds the tree and
 * calls bind. bind looks up each of the six children by id and throws naming the first one
 * missing.
 */
package com.elvivan.module.ringring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.res.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/** Typed references to the views of activity_ring. */
public final class ActivityRingBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot. bind casts the root to FrameLayout, so a different
   * root type throws.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final FrameLayout ringpageView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LinearLayout emptyView;

  private ActivityRingBinding(@NonNull FrameLayout rootView, @NonNull BridgeWebView webView, @NonNull FrameLayout ringpageView, @NonNull LinearLayout loadingView, @NonNull ProgressBar progressBar, @NonNull LinearLayout errorView, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.webView = webView;
    this.ringpageView = ringpageView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in the inflate call, and attaching is done with addView afterwards.
    // So attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run web_view, ringpage_view, loading_view, progress_bar, error_view, empty_view, and
    // the first null breaks out with id still set to it. For example, a layout lacking both
    // loading_view and empty_view reports only loading_view.
    missingId: {
      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.ringpage_view;
      FrameLayout ringpageView = ViewBindings.findChildViewById(rootView, id);
      if (ringpageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivityRingBinding((FrameLayout) rootView, webView, ringpageView, loadingView, progressBar, errorView, emptyView);
    }
    // getResourceName turns the int id into its package:id/name text for the message, and the
    // NullPointerException stands in place of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
