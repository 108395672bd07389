/*
 * Binds item_content_storyboard, whose children are two text views, two image views, a
 * ShadowLayout and a RoundImageView picture. inflate builds the tree and passes its root to bind,
 * which looks up all six children by id and only then calls the constructor. Every field is
 * therefore non-null once a binding exists, and a missing child makes bind throw instead.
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
import com.lihang.ShadowLayout;

import me.charity.core.frame.RoundImageView;

/**
 * Holds references only; state such as text or visibility lives in the views themselves.
 */
public final class ItemContentStoryboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView storyboardContent;

  @NonNull
  public final AppCompatImageView storyboardContentDel;

  @NonNull
  public final AppCompatTextView storyboardContentEms;

  /**
   * A ShadowLayout from the com.lihang library, looked up by id like the plain views.
   */
  @NonNull
  public final ShadowLayout storyboardContentLayout;

  @NonNull
  public final RoundImageView storyboardPic;

  @NonNull
  public final AppCompatImageView storyboardPicDel;

  public ItemContentStoryboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView storyboardContent,
      @NonNull AppCompatImageView storyboardContentDel,
      @NonNull AppCompatTextView storyboardContentEms,
      @NonNull ShadowLayout storyboardContentLayout, @NonNull RoundImageView storyboardPic,
      @NonNull AppCompatImageView storyboardPicDel) {
    this.rootView = rootView;
    this.storyboardContent = storyboardContent;
    this.storyboardContentDel = storyboardContentDel;
    this.storyboardContentEms = storyboardContentEms;
    this.storyboardContentLayout = storyboardContentLayout;
    this.storyboardPic = storyboardPic;
    this.storyboardPicDel = storyboardPicDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentStoryboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below attaches only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_storyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentStoryboardBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order the fields are declared, and the first null leaves id at
    // that view's id; if storyboard_content_layout is missing, the message names it and the two
    // storyboard_pic lookups are skipped.
    missingId: {
      id = R.id.storyboard_content;
      AppCompatTextView storyboardContent = ViewBindings.findChildViewById(rootView, id);
      if (storyboardContent == null) {
        break missingId;
      }

      id = R.id.storyboard_content_del;
      AppCompatImageView storyboardContentDel = ViewBindings.findChildViewById(rootView, id);
      if (storyboardContentDel == null) {
        break missingId;
      }

      id = R.id.storyboard_content_ems;
      AppCompatTextView storyboardContentEms = ViewBindings.findChildViewById(rootView, id);
      if (storyboardContentEms == null) {
        break missingId;
      }

      id = R.id.storyboard_content_layout;
      ShadowLayout storyboardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyboardContentLayout == null) {
        break missingId;
      }

      id = R.id.storyboard_pic;
      RoundImageView storyboardPic = ViewBindings.findChildViewById(rootView, id);
      if (storyboardPic == null) {
        break missingId;
      }

      id = R.id.storyboard_pic_del;
      AppCompatImageView storyboardPicDel = ViewBindings.findChildViewById(rootView, id);
      if (storyboardPicDel == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ItemContentStoryboardBinding((ConstraintLayout) rootView, storyboardContent,
          storyboardContentDel, storyboardContentEms, storyboardContentLayout, storyboardPic,
          storyboardPicDel);
    }
    // The message is the fixed prefix plus the package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
