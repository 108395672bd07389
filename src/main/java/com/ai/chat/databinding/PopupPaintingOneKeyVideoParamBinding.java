/*
 * Holds typed references to the root ConstraintLayout of the popup_painting_one_key_video_param
 * layout and fourteen views inside it. Callers either call inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree they already have. bind looks up each required id in a
 * fixed order, stops at the first one that is absent, and otherwise passes every view to the
 * constructor. All fields are final, so the references never change after binding.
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

public final class PopupPaintingOneKeyVideoParamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final XRecyclerView bgmRecyclerView;

  @NonNull
  public final AppCompatImageView bgmTitle;

  @NonNull
  public final XRecyclerView frameRecyclerView;

  /**
   * Declared as plain View, so the layout may use any view class for intervals_add; the same holds
   * for intervalsReduce.
   */
  @NonNull
  public final View intervalsAdd;

  @NonNull
  public final ConstraintLayout intervalsLayout;

  @NonNull
  public final View intervalsReduce;

  @NonNull
  public final AppCompatTextView intervalsTime;

  @NonNull
  public final AppCompatImageView intervalsTitle;

  @NonNull
  public final XRecyclerView picRecyclerView;

  @NonNull
  public final AppCompatImageView popupClose;

  @NonNull
  public final AppCompatTextView popupTitle;

  @NonNull
  public final AppCompatTextView startGenerate;

  @NonNull
  public final AppCompatImageView videoFrameTitle;

  @NonNull
  public final AppCompatImageView videoGraphicsTitle;

  /**
   * Stores the views as given without checks; bind only calls this after every lookup returned
   * non-null.
   */
  public PopupPaintingOneKeyVideoParamBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull XRecyclerView bgmRecyclerView, @NonNull AppCompatImageView bgmTitle,
      @NonNull XRecyclerView frameRecyclerView, @NonNull View intervalsAdd,
      @NonNull ConstraintLayout intervalsLayout, @NonNull View intervalsReduce,
      @NonNull AppCompatTextView intervalsTime, @NonNull AppCompatImageView intervalsTitle,
      @NonNull XRecyclerView picRecyclerView, @NonNull AppCompatImageView popupClose,
      @NonNull AppCompatTextView popupTitle, @NonNull AppCompatTextView startGenerate,
      @NonNull AppCompatImageView videoFrameTitle, @NonNull AppCompatImageView videoGraphicsTitle) {
    this.rootLayout = rootLayout;
    this.bgmRecyclerView = bgmRecyclerView;
    this.bgmTitle = bgmTitle;
    this.frameRecyclerView = frameRecyclerView;
    this.intervalsAdd = intervalsAdd;
    this.intervalsLayout = intervalsLayout;
    this.intervalsReduce = intervalsReduce;
    this.intervalsTime = intervalsTime;
    this.intervalsTitle = intervalsTitle;
    this.picRecyclerView = picRecyclerView;
    this.popupClose = popupClose;
    this.popupTitle = popupTitle;
    this.startGenerate = startGenerate;
    this.videoFrameTitle = videoFrameTitle;
    this.videoGraphicsTitle = videoGraphicsTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its rootView, which is the view to place
   * in a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied and nothing is attached,
   * so the caller must add getRoot() itself.
   */
  @NonNull
  public static PopupPaintingOneKeyVideoParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaintingOneKeyVideoParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent's
    // type while leaving the adding to the branch below.
    View root = inflater.inflate(R.layout.popup_painting_one_key_video_param, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static PopupPaintingOneKeyVideoParamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit: each break leaves id set to the lookup that
    // returned null and falls through to the throw below, and only the return inside the block
    // avoids it.
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the first one in
      // this list.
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

      id = R.id.frame_recycler_view;
      XRecyclerView frameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frameRecyclerView == null) {
        break missingId;
      }

      id = R.id.intervals_add;
      View intervalsAdd = ViewBindings.findChildViewById(rootView, id);
      if (intervalsAdd == null) {
        break missingId;
      }

      id = R.id.intervals_layout;
      ConstraintLayout intervalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalsLayout == null) {
        break missingId;
      }

      id = R.id.intervals_reduce;
      View intervalsReduce = ViewBindings.findChildViewById(rootView, id);
      if (intervalsReduce == null) {
        break missingId;
      }

      id = R.id.intervals_time;
      AppCompatTextView intervalsTime = ViewBindings.findChildViewById(rootView, id);
      if (intervalsTime == null) {
        break missingId;
      }

      id = R.id.intervals_title;
      AppCompatImageView intervalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (intervalsTitle == null) {
        break missingId;
      }

      id = R.id.pic_recycler_view;
      XRecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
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

      id = R.id.start_generate;
      AppCompatTextView startGenerate = ViewBindings.findChildViewById(rootView, id);
      if (startGenerate == null) {
        break missingId;
      }

      id = R.id.video_frame_title;
      AppCompatImageView videoFrameTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameTitle == null) {
        break missingId;
      }

      id = R.id.video_graphics_title;
      AppCompatImageView videoGraphicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoGraphicsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new PopupPaintingOneKeyVideoParamBinding((ConstraintLayout) rootView, bgmRecyclerView,
          bgmTitle, frameRecyclerView, intervalsAdd, intervalsLayout, intervalsReduce,
          intervalsTime, intervalsTitle, picRecyclerView, popupClose, popupTitle, startGenerate,
          videoFrameTitle, videoGraphicsTitle);
    }
    // Example: if bgm_recycler_view is found but bgm_title is not, id still holds R.id.bgm_title,
    // getResourceName returns a name of the form package:id/bgm_title, and the message becomes
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
