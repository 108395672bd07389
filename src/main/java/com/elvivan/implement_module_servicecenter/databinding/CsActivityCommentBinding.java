/*
 * Binds the cs_activity_comment layout: a LinearLayout root holding a close ImageView, a nested
 * LinearLayout comment panel, a BaseRatingBar, a rating hint TextView, an EditText for input and a
 * commit TextView. inflate builds the tree and hands its root to bind, which resolves the six IDs
 * in a fixed order and stops at the first absent one, throwing with its resource name. When all
 * are found, the views are handed to the private constructor in that same order.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.willy.ratingbar.BaseRatingBar;
import com.elvivan.module.res.R;

/** Typed references to the views of cs_activity_comment. */
public final class CsActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout commentPanel;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView ratingHint;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView commit;

  private CsActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull LinearLayout commentPanel, @NonNull BaseRatingBar ratingBar, @NonNull TextView ratingHint, @NonNull EditText commentInput, @NonNull TextView commit) {
    this.rootView = rootView;
    this.close = close;
    this.commentPanel = commentPanel;
    this.ratingBar = ratingBar;
    this.ratingHint = ratingHint;
    this.commentInput = commentInput;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the attach step stays under the check below.
    View root = inflater.inflate(R.layout.cs_activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checking starts with close; if close and commit are both missing, only close is named.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment_panel;
      LinearLayout commentPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentPanel == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_hint;
      TextView ratingHint = ViewBindings.findChildViewById(rootView, id);
      if (ratingHint == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commit;
      // The final lookup; when it fails, id still holds R.id.commit and the message ends in
      // ":id/commit".
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      // Six children in constructor order, with the root cast to LinearLayout.
      return new CsActivityCommentBinding((LinearLayout) rootView, close, commentPanel, ratingBar, ratingHint, commentInput, commit);
    }
    // Reached only through a break, so id is the first unresolved view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
