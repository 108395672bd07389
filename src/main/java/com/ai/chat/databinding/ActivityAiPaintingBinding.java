/*
 * Gives typed, final references to the root and sixteen child views of the painting layout. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up each child by id
 * in alphabetical order of id name and builds the binding only when every one is found. A missing
 * child ends binding with a NullPointerException naming its id. Several ids here, such as
 * creation_top_bg, page_finish, stop_answering and title_layout, are also bound by other bindings
 * in this package.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class ActivityAiPaintingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomControlLayout;

  @NonNull
  public final ShadowLayout clearMessage;

  @NonNull
  public final AppCompatImageView creationTopBg;

  @NonNull
  public final AppCompatImageView framePic;

  @NonNull
  public final LinearLayoutCompat frameSelector;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final ShadowLayout oneKeyVideo;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView sendMessage;

  /**
   * Held alongside recyclerView; both are found anywhere under the root, whether or not one is
   * nested inside the other.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShadowLayout stopAnswering;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  /**
   * Stores the arguments unchecked; only bind ensures they are non-null and all come from one
   * root.
   */
  public ActivityAiPaintingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomControlLayout, @NonNull ShadowLayout clearMessage,
      @NonNull AppCompatImageView creationTopBg, @NonNull AppCompatImageView framePic,
      @NonNull LinearLayoutCompat frameSelector, @NonNull ConstraintLayout inputLayout,
      @NonNull ConstraintLayout menuLayout, @NonNull AppCompatEditText messageInput,
      @NonNull ShadowLayout oneKeyVideo, @NonNull AppCompatImageView pageFinish,
      @NonNull XRecyclerView recyclerView, @NonNull AppCompatImageView sendMessage,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShadowLayout stopAnswering,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleName) {
    this.rootView = rootView;
    this.bottomControlLayout = bottomControlLayout;
    this.clearMessage = clearMessage;
    this.creationTopBg = creationTopBg;
    this.framePic = framePic;
    this.frameSelector = frameSelector;
    this.inputLayout = inputLayout;
    this.menuLayout = menuLayout;
    this.messageInput = messageInput;
    this.oneKeyVideo = oneKeyVideo;
    this.pageFinish = pageFinish;
    this.recyclerView = recyclerView;
    this.sendMessage = sendMessage;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stopAnswering = stopAnswering;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attach false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root, not parent; with true, bind
    // would receive parent and search it instead.
    View root = inflater.inflate(R.layout.activity_ai_painting, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPaintingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    // For example, with every view present except one_key_video, the first eight lookups succeed,
    // the ninth breaks with id set to R.id.one_key_video, and the remaining seven ids are never
    // looked up.
    missingId: {
      id = R.id.bottom_control_layout;
      ConstraintLayout bottomControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlLayout == null) {
        break missingId;
      }

      id = R.id.clear_message;
      ShadowLayout clearMessage = ViewBindings.findChildViewById(rootView, id);
      if (clearMessage == null) {
        break missingId;
      }

      // R.id values belong to the app, not to one layout, so R.id.creation_top_bg is the same
      // constant the creation template binding uses; the lookup gets this layout's view only
      // because it searches this root's tree.
      id = R.id.creation_top_bg;
      AppCompatImageView creationTopBg = ViewBindings.findChildViewById(rootView, id);
      if (creationTopBg == null) {
        break missingId;
      }

      id = R.id.frame_pic;
      AppCompatImageView framePic = ViewBindings.findChildViewById(rootView, id);
      if (framePic == null) {
        break missingId;
      }

      id = R.id.frame_selector;
      LinearLayoutCompat frameSelector = ViewBindings.findChildViewById(rootView, id);
      if (frameSelector == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.one_key_video;
      ShadowLayout oneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyVideo == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_message;
      AppCompatImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stop_answering;
      ShadowLayout stopAnswering = ViewBindings.findChildViewById(rootView, id);
      if (stopAnswering == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAiPaintingBinding((ConstraintLayout) rootView, bottomControlLayout,
          clearMessage, creationTopBg, framePic, frameSelector, inputLayout, menuLayout,
          messageInput, oneKeyVideo, pageFinish, recyclerView, sendMessage, smartRefreshLayout,
          stopAnswering, titleLayout, titleName);
    }
    // The resource name has the form package:id/entry, so the example above yields a message
    // ending in id/one_key_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
