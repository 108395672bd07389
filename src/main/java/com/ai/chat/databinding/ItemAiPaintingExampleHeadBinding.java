/*
 * Binds the item_ai_painting_example_head layout to typed view fields: inflate builds the view
 * tree and hands its root to bind, which resolves five required children by id and passes them,
 * with the root cast to ConstraintLayout, to the constructor. The binding only holds these
 * references and exposes the root through getRoot. If any required child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.XRecyclerView;

/**
 * 智能绘画-example
 */
public final class ItemAiPaintingExampleHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so its visibility applies to every view it references at once.
   */
  @NonNull
  public final Group exampleGroup;

  @NonNull
  public final XRecyclerView exampleRecyclerView;

  @NonNull
  public final AppCompatTextView exampleSubtitle;

  @NonNull
  public final AppCompatTextView replyMessageContent;

  @NonNull
  public final RoundImageView roleAvatarPic;

  public ItemAiPaintingExampleHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group exampleGroup, @NonNull XRecyclerView exampleRecyclerView,
      @NonNull AppCompatTextView exampleSubtitle, @NonNull AppCompatTextView replyMessageContent,
      @NonNull RoundImageView roleAvatarPic) {
    this.rootView = rootView;
    this.exampleGroup = exampleGroup;
    this.exampleRecyclerView = exampleRecyclerView;
    this.exampleSubtitle = exampleSubtitle;
    this.replyMessageContent = replyMessageContent;
    this.roleAvatarPic = roleAvatarPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPaintingExampleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPaintingExampleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit that container; attaching is done
    // by hand below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_painting_example_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPaintingExampleHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id naming the first
    // missing view; if example_group is found but example_recycler_view is not, the message ends
    // with example_recycler_view's package:id/entry name.
    missingId: {
      id = R.id.example_group;
      Group exampleGroup = ViewBindings.findChildViewById(rootView, id);
      if (exampleGroup == null) {
        break missingId;
      }

      id = R.id.example_recycler_view;
      XRecyclerView exampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.example_subtitle;
      AppCompatTextView exampleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleSubtitle == null) {
        break missingId;
      }

      id = R.id.reply_message_content;
      AppCompatTextView replyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageContent == null) {
        break missingId;
      }

      id = R.id.role_avatar_pic;
      RoundImageView roleAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatarPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemAiPaintingExampleHeadBinding((ConstraintLayout) rootView, exampleGroup,
          exampleRecyclerView, exampleSubtitle, replyMessageContent, roleAvatarPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
