/*
 * Binds item_ai_painting_model to typed fields: inflate creates the view tree from that layout,
 * and bind resolves the name text, the RoundImageView picture and the second text view by id, in
 * that order. Construction succeeds only when all three exist; otherwise bind throws, naming the
 * first one missing.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.RoundImageView;

/**
 * 智能绘画-模型
 */
public final class ItemAiPaintingModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paintingName;

  @NonNull
  public final RoundImageView paintingPic;

  @NonNull
  public final AppCompatTextView paintingSame;

  public ItemAiPaintingModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView paintingName, @NonNull RoundImageView paintingPic,
      @NonNull AppCompatTextView paintingSame) {
    this.rootView = rootView;
    this.paintingName = paintingName;
    this.paintingPic = paintingPic;
    this.paintingSame = paintingSame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPaintingModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and left unattached,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPaintingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps inflation from attaching, so the single addView below is the
    // only attach.
    View root = inflater.inflate(R.layout.item_ai_painting_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPaintingModelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set;
    // for example, a missing painting_pic stops the search before painting_same is tried.
    missingId: {
      id = R.id.painting_name;
      AppCompatTextView paintingName = ViewBindings.findChildViewById(rootView, id);
      if (paintingName == null) {
        break missingId;
      }

      id = R.id.painting_pic;
      RoundImageView paintingPic = ViewBindings.findChildViewById(rootView, id);
      if (paintingPic == null) {
        break missingId;
      }

      id = R.id.painting_same;
      AppCompatTextView paintingSame = ViewBindings.findChildViewById(rootView, id);
      if (paintingSame == null) {
        break missingId;
      }

      return new ItemAiPaintingModelBinding((ConstraintLayout) rootView, paintingName, paintingPic,
          paintingSame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
