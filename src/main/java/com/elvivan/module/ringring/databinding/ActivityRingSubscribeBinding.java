/*
 * Holds typed references to the seven views of the subscribe screen layout: the root frame, a
 * bridge web view, a progress bar, loading and error panels, and reload and close buttons. inflate
 * builds the layout and hands its root to bind. bind looks up each child by id in a fixed order
 * and creates the holder only when every lookup succeeds; otherwise it throws, naming the first id
 * it could not find.
 */
package com.elvivan.module.ringring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.res.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/** Typed references to the views of activity_ring_subscribe. */
public final class ActivityRingSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityRingSubscribeBinding(@NonNull FrameLayout rootView, @NonNull BridgeWebView webView, @NonNull ProgressBar progressBar, @NonNull LinearLayout loadingView, @NonNull LinearLayout errorView, @NonNull TextView reloadButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.reloadButton = reloadButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the view passed to bind, cast there to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRingSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_ring_subscribe, parent, false);
    // A true attachToParent with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block while id still holds the id that failed; if
    // progress_bar is missing, for example, the exception below names progress_bar.
    missingId: {
      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.reload_button;
      TextView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ActivityRingSubscribeBinding((FrameLayout) rootView, webView, progressBar, loadingView, errorView, reloadButton, closeButton);
    }
    // Turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
