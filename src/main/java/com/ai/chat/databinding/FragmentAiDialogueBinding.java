/*
 * Gives typed access to the views of the fragment_ai_dialogue layout, so callers need no id
 * lookups of their own. Both inflate overloads inflate that layout and hand the root to bind. bind
 * can also be called directly on a root inflated elsewhere. It looks up each of the sixteen
 * required child views by id and builds the binding only when all of them are present; otherwise
 * it throws, naming the first missing id. The binding keeps no state beyond the final view
 * references set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.XRecyclerView;

/**
 * Instances are immutable holders: every field is final and assigned exactly once, so a binding
 * stays tied to the view tree it was built from.
 */
public final class FragmentAiDialogueBinding implements ViewBinding {
  /**
   * The root of the layout and the object getRoot returns; all other fields are views found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView aiRoleAvatarPic;

  @NonNull
  public final AppCompatTextView aiRoleName;

  @NonNull
  public final ConstraintLayout bottomControlLayout;

  @NonNull
  public final ShadowLayout clearMessage;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView sendMessage;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView startMemberCenter;

  @NonNull
  public final ShadowLayout startNewSession;

  @NonNull
  public final AppCompatImageView startOneKeyVideo;

  @NonNull
  public final ShadowLayout stopAnswering;

  @NonNull
  public final ConstraintLayout switchAiRoleLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  public FragmentAiDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView aiRoleAvatarPic, @NonNull AppCompatTextView aiRoleName,
      @NonNull ConstraintLayout bottomControlLayout, @NonNull ShadowLayout clearMessage,
      @NonNull ConstraintLayout inputLayout, @NonNull ConstraintLayout menuLayout,
      @NonNull AppCompatEditText messageInput, @NonNull XRecyclerView recyclerView,
      @NonNull AppCompatImageView sendMessage, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatImageView startMemberCenter, @NonNull ShadowLayout startNewSession,
      @NonNull AppCompatImageView startOneKeyVideo, @NonNull ShadowLayout stopAnswering,
      @NonNull ConstraintLayout switchAiRoleLayout, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.aiRoleAvatarPic = aiRoleAvatarPic;
    this.aiRoleName = aiRoleName;
    this.bottomControlLayout = bottomControlLayout;
    this.clearMessage = clearMessage;
    this.inputLayout = inputLayout;
    this.menuLayout = menuLayout;
    this.messageInput = messageInput;
    this.recyclerView = recyclerView;
    this.sendMessage = sendMessage;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startMemberCenter = startMemberCenter;
    this.startNewSession = startNewSession;
    this.startOneKeyVideo = startOneKeyVideo;
    this.stopAnswering = stopAnswering;
    this.switchAiRoleLayout = switchAiRoleLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAiDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters that
    // match that parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_ai_dialogue, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDialogueBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this block to the
    // error path below. The lookups run in a fixed order: a layout lacking clear_message passes
    // the first three checks and fails on the fourth with id equal to R.id.clear_message, and that
    // id is the one reported even if later views are missing too.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view has the id.
      id = R.id.ai_role_avatar_pic;
      RoundImageView aiRoleAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleAvatarPic == null) {
        break missingId;
      }

      id = R.id.ai_role_name;
      AppCompatTextView aiRoleName = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleName == null) {
        break missingId;
      }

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

      id = R.id.start_member_center;
      AppCompatImageView startMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (startMemberCenter == null) {
        break missingId;
      }

      id = R.id.start_new_session;
      ShadowLayout startNewSession = ViewBindings.findChildViewById(rootView, id);
      if (startNewSession == null) {
        break missingId;
      }

      id = R.id.start_one_key_video;
      AppCompatImageView startOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (startOneKeyVideo == null) {
        break missingId;
      }

      id = R.id.stop_answering;
      ShadowLayout stopAnswering = ViewBindings.findChildViewById(rootView, id);
      if (stopAnswering == null) {
        break missingId;
      }

      id = R.id.switch_ai_role_layout;
      ConstraintLayout switchAiRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchAiRoleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the root view to be a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new FragmentAiDialogueBinding((ConstraintLayout) rootView, aiRoleAvatarPic, aiRoleName,
          bottomControlLayout, clearMessage, inputLayout, menuLayout, messageInput, recyclerView,
          sendMessage, smartRefreshLayout, startMemberCenter, startNewSession, startOneKeyVideo,
          stopAnswering, switchAiRoleLayout, titleLayout);
    }
    // Turns the failed id back into its resource name in package:type/entry form so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
