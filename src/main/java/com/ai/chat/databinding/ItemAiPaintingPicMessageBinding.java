/*
 * Binds item_ai_painting_pic_message: inflate builds the view tree, and bind resolves six children
 * by id (a text view, three image views and two RoundImageViews) before the constructor stores
 * them with the root. Callers read the public fields directly; the binding does nothing beyond
 * holding references. A missing child makes bind throw rather than return a partly filled binding,
 * so every field is non-null once constructed.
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

import me.charity.core.frame.RoundImageView;

/**
 * 智能绘画-图片
 */
public final class ItemAiPaintingPicMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView askMessageContent;

  /**
   * Three separate image views; bind checks them in browse, collect, save order, which decides
   * which one an error names if several are missing.
   */
  @NonNull
  public final AppCompatImageView paintingBrowse;

  @NonNull
  public final AppCompatImageView paintingCollect;

  @NonNull
  public final AppCompatImageView paintingSave;

  @NonNull
  public final RoundImageView replyMessagePic;

  @NonNull
  public final RoundImageView roleAvatarPic;

  public ItemAiPaintingPicMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView askMessageContent, @NonNull AppCompatImageView paintingBrowse,
      @NonNull AppCompatImageView paintingCollect, @NonNull AppCompatImageView paintingSave,
      @NonNull RoundImageView replyMessagePic, @NonNull RoundImageView roleAvatarPic) {
    this.rootView = rootView;
    this.askMessageContent = askMessageContent;
    this.paintingBrowse = paintingBrowse;
    this.paintingCollect = paintingCollect;
    this.paintingSave = paintingSave;
    this.replyMessagePic = replyMessagePic;
    this.roleAvatarPic = roleAvatarPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPaintingPicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPaintingPicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.item_ai_painting_pic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPaintingPicMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; if both painting_save and
    // role_avatar_pic are absent, the exception names only painting_save, because id still holds
    // its value.
    missingId: {
      id = R.id.ask_message_content;
      AppCompatTextView askMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (askMessageContent == null) {
        break missingId;
      }

      id = R.id.painting_browse;
      AppCompatImageView paintingBrowse = ViewBindings.findChildViewById(rootView, id);
      if (paintingBrowse == null) {
        break missingId;
      }

      id = R.id.painting_collect;
      AppCompatImageView paintingCollect = ViewBindings.findChildViewById(rootView, id);
      if (paintingCollect == null) {
        break missingId;
      }

      id = R.id.painting_save;
      AppCompatImageView paintingSave = ViewBindings.findChildViewById(rootView, id);
      if (paintingSave == null) {
        break missingId;
      }

      id = R.id.reply_message_pic;
      RoundImageView replyMessagePic = ViewBindings.findChildViewById(rootView, id);
      if (replyMessagePic == null) {
        break missingId;
      }

      id = R.id.role_avatar_pic;
      RoundImageView roleAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatarPic == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type throws ClassCastException.
      return new ItemAiPaintingPicMessageBinding((ConstraintLayout) rootView, askMessageContent,
          paintingBrowse, paintingCollect, paintingSave, replyMessagePic, roleAvatarPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
