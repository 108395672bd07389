/*
 * Binds the painting frame popup layout, exposing its root, a close image and an XRecyclerView as
 * final fields. inflate turns the layout resource into views and hands the root to bind. bind
 * resolves both children in order and either returns a fully populated binding or throws an error
 * that names the first missing id.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.XRecyclerView;

public final class PopupAiPaintingFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView popupClose;

  @NonNull
  public final XRecyclerView recyclerView;

  public PopupAiPaintingFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView popupClose, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.popupClose = popupClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiPaintingFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiPaintingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because the addView call below does the
    // attaching. The method therefore returns the layout root itself.
    View root = inflater.inflate(R.layout.popup_ai_painting_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiPaintingFrameBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.popup_close;
      AppCompatImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        // Leaving the block while id still holds R.id.popup_close makes the error below name that
        // id, and the recycler lookup is skipped.
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after the children have already been found.
      return new PopupAiPaintingFrameBinding((ConstraintLayout) rootView, popupClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
