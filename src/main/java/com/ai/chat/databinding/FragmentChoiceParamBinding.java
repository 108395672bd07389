/*
 * Holds typed references to the eleven child views of the fragment_choice_param layout, plus its
 * ConstraintLayout root, in fields that are set once and never reassigned. Either inflate overload
 * inflates the layout and passes the root to bind. Callers can also call bind directly on a view
 * tree they already have. bind looks up each child by resource id and builds the instance only
 * when all of them are present. Otherwise it throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.XRecyclerView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout this class wraps.
 */
public final class FragmentChoiceParamBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView bgmRecyclerView;

  /**
   * This is a ConstraintLayout Group: changing its visibility changes all the views it references
   * at once.
   */
  @NonNull
  public final Group drawModelGroup;

  @NonNull
  public final XRecyclerView dubbingRecyclerView;

  @NonNull
  public final XRecyclerView frameRecyclerView;

  @NonNull
  public final XRecyclerView modelRecyclerView;

  @NonNull
  public final AppCompatImageView oneKeyVideoConfigBgmTitle;

  @NonNull
  public final AppCompatImageView oneKeyVideoConfigDrawModelTitle;

  @NonNull
  public final AppCompatImageView oneKeyVideoConfigDubbingTitle;

  @NonNull
  public final AppCompatTextView startGenerate;

  @NonNull
  public final Group videoFrameGroup;

  @NonNull
  public final AppCompatImageView videoFrameTitle;

  /**
   * Stores the references as given and checks none of them. Only the bind path guarantees that
   * they are all non-null before this runs.
   */
  public FragmentChoiceParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView bgmRecyclerView, @NonNull Group drawModelGroup,
      @NonNull XRecyclerView dubbingRecyclerView, @NonNull XRecyclerView frameRecyclerView,
      @NonNull XRecyclerView modelRecyclerView, @NonNull AppCompatImageView oneKeyVideoConfigBgmTitle,
      @NonNull AppCompatImageView oneKeyVideoConfigDrawModelTitle,
      @NonNull AppCompatImageView oneKeyVideoConfigDubbingTitle,
      @NonNull AppCompatTextView startGenerate, @NonNull Group videoFrameGroup,
      @NonNull AppCompatImageView videoFrameTitle) {
    this.rootView = rootView;
    this.bgmRecyclerView = bgmRecyclerView;
    this.drawModelGroup = drawModelGroup;
    this.dubbingRecyclerView = dubbingRecyclerView;
    this.frameRecyclerView = frameRecyclerView;
    this.modelRecyclerView = modelRecyclerView;
    this.oneKeyVideoConfigBgmTitle = oneKeyVideoConfigBgmTitle;
    this.oneKeyVideoConfigDrawModelTitle = oneKeyVideoConfigDrawModelTitle;
    this.oneKeyVideoConfigDubbingTitle = oneKeyVideoConfigDubbingTitle;
    this.startGenerate = startGenerate;
    this.videoFrameGroup = videoFrameGroup;
    this.videoFrameTitle = videoFrameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceParamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. Passing true here would make inflate return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_choice_param, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceParamBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left early it still holds the id of
    // the view that was not found.
    int id;
    // Breaking out of this labelled block is the only way to reach the error path below. A
    // complete set of lookups returns from inside it.
    missingId: {
      id = R.id.bgm_recycler_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      XRecyclerView bgmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgmRecyclerView == null) {
        break missingId;
      }

      id = R.id.draw_model_group;
      Group drawModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (drawModelGroup == null) {
        break missingId;
      }

      id = R.id.dubbing_recycler_view;
      XRecyclerView dubbingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dubbingRecyclerView == null) {
        break missingId;
      }

      id = R.id.frame_recycler_view;
      XRecyclerView frameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frameRecyclerView == null) {
        break missingId;
      }

      id = R.id.model_recycler_view;
      XRecyclerView modelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelRecyclerView == null) {
        break missingId;
      }

      id = R.id.one_key_video_config_bgm_title;
      AppCompatImageView oneKeyVideoConfigBgmTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyVideoConfigBgmTitle == null) {
        break missingId;
      }

      id = R.id.one_key_video_config_draw_model_title;
      AppCompatImageView oneKeyVideoConfigDrawModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyVideoConfigDrawModelTitle == null) {
        break missingId;
      }

      id = R.id.one_key_video_config_dubbing_title;
      AppCompatImageView oneKeyVideoConfigDubbingTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyVideoConfigDubbingTitle == null) {
        break missingId;
      }

      id = R.id.start_generate;
      AppCompatTextView startGenerate = ViewBindings.findChildViewById(rootView, id);
      if (startGenerate == null) {
        break missingId;
      }

      id = R.id.video_frame_group;
      Group videoFrameGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameGroup == null) {
        break missingId;
      }

      id = R.id.video_frame_title;
      AppCompatImageView videoFrameTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every argument here is non-null.
      return new FragmentChoiceParamBinding((ConstraintLayout) rootView, bgmRecyclerView,
          drawModelGroup, dubbingRecyclerView, frameRecyclerView, modelRecyclerView,
          oneKeyVideoConfigBgmTitle, oneKeyVideoConfigDrawModelTitle, oneKeyVideoConfigDubbingTitle,
          startGenerate, videoFrameGroup, videoFrameTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as the layout does, ending in id/start_generate when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order starting at bgm_recycler_view, so if several views are
    // missing only the first one in that order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
