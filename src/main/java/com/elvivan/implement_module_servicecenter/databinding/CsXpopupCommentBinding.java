/*
 * Binds the cs_xpopup_comment layout: a LinearLayout root with a close ImageView, a title TextView
 * and two ImageViews under iv_like and iv_dislike. inflate creates the views and bind resolves the
 * four IDs in order, building the binding only when all exist and otherwise throwing with the
 * first missing ID's resource name.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvivan.module.res.R;

/** Typed references to the views of cs_xpopup_comment. */
public final class CsXpopupCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivDislike;

  private CsXpopupCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull ImageView ivLike, @NonNull ImageView ivDislike) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.ivLike = ivLike;
    this.ivDislike = ivDislike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXpopupCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the returned view, which bind expects.
    View root = inflater.inflate(R.layout.cs_xpopup_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_close, tv_title, iv_like, iv_dislike; with tv_title and iv_dislike both
      // absent, only tv_title is reported.
      id = R.id.iv_close;
      // The generic return is cast at this assignment, so a non-ImageView under iv_close fails
      // with ClassCastException rather than a null result.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      // Four children in constructor order; the root must be a LinearLayout for the cast.
      return new CsXpopupCommentBinding((LinearLayout) rootView, ivClose, tvTitle, ivLike, ivDislike);
    }
    // getResourceName renders the failed ID as "package:id/name"; with iv_dislike missing the
    // message ends in ":id/iv_dislike".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
