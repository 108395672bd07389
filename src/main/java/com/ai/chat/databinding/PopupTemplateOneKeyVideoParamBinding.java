/*
 * Holds typed references to the root ConstraintLayout of the popup_template_one_key_video_param
 * layout and nine views inside it. inflate creates the tree and forwards it to bind; bind can also
 * be called directly on an existing tree. bind checks nine ids in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned binding has every field set.
 * Fields are final and are not reassigned after construction.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.XRecyclerView;

public final class PopupTemplateOneKeyVideoParamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final XRecyclerView bgmRecyclerView;

  @NonNull
  public final AppCompatImageView bgmTitle;

  @NonNull
  public final AppCompatImageView drawModelTitle;

  @NonNull
  public final XRecyclerView dubbingRecyclerView;

  @NonNull
  public final AppCompatImageView dubbingTitle;

  @NonNull
  public final XRecyclerView modelRecyclerView;

  @NonNull
  public final AppCompatImageView popupClose;

  @NonNull
  public final AppCompatTextView popupTitle;

  @NonNull
  public final AppCompatTextView startOneKeyVideo;

  /**
   * Takes the views in the same order bind passes them; because several parameters share a type,
   * such as the three XRecyclerView ones, swapping two here would still compile but store the
   * wrong view.
   */
  public PopupTemplateOneKeyVideoParamBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull XRecyclerView bgmRecyclerView, @NonNull AppCompatImageView bgmTitle,
      @NonNull AppCompatImageView drawModelTitle, @NonNull XRecyclerView dubbingRecyclerView,
      @NonNull AppCompatImageView dubbingTitle, @NonNull XRecyclerView modelRecyclerView,
      @NonNull AppCompatImageView popupClose, @NonNull AppCompatTextView popupTitle,
      @NonNull AppCompatTextView startOneKeyVideo) {
    this.rootLayout = rootLayout;
    this.bgmRecyclerView = bgmRecyclerView;
    this.bgmTitle = bgmTitle;
    this.drawModelTitle = drawModelTitle;
    this.dubbingRecyclerView = dubbingRecyclerView;
    this.dubbingTitle = dubbingTitle;
    this.modelRecyclerView = modelRecyclerView;
    this.popupClose = popupClose;
    this.popupTitle = popupTitle;
    this.startOneKeyVideo = startOneKeyVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives callers the root that bind cast from rootView, for adding to a window or parent.
    return rootLayout;
  }

  @NonNull
  public static PopupTemplateOneKeyVideoParamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTemplateOneKeyVideoParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_template_one_key_video_param, parent, false);
    // Needs a non-null parent when true; adding happens before bind, so a binding failure still
    // leaves root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTemplateOneKeyVideoParamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break exits here with id naming the view that was not found, skipping the return and
    // reaching the throw below.
    missingId: {
      // Example: if only dubbing_title is missing, the first four lookups succeed, id is set to
      // R.id.dubbing_title, and the break reports that id.
      id = R.id.bgm_recycler_view;
      XRecyclerView bgmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgmRecyclerView == null) {
        break missingId;
      }

      id = R.id.bgm_title;
      AppCompatImageView bgmTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgmTitle == null) {
        break missingId;
      }

      id = R.id.draw_model_title;
      AppCompatImageView drawModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawModelTitle == null) {
        break missingId;
      }

      id = R.id.dubbing_recycler_view;
      XRecyclerView dubbingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dubbingRecyclerView == null) {
        break missingId;
      }

      id = R.id.dubbing_title;
      AppCompatImageView dubbingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dubbingTitle == null) {
        break missingId;
      }

      id = R.id.model_recycler_view;
      XRecyclerView modelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelRecyclerView == null) {
        break missingId;
      }

      id = R.id.popup_close;
      AppCompatImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_title;
      AppCompatTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.start_one_key_video;
      AppCompatTextView startOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (startOneKeyVideo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new PopupTemplateOneKeyVideoParamBinding((ConstraintLayout) rootView, bgmRecyclerView,
          bgmTitle, drawModelTitle, dubbingRecyclerView, dubbingTitle, modelRecyclerView,
          popupClose, popupTitle, startOneKeyVideo);
    }
    // getResourceName resolves id to a full resource name for the message; the throw is unchecked,
    // so callers see it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
