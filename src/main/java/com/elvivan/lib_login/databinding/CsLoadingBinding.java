/*
 * Maps the cs_loading layout to a progress bar and a title text under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind finds both children or throws naming
 * whichever one is missing first.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_login.R;

public final class CsLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs in style from tvTitle because it follows the layout ID loadProgress as
   * written.
   */
  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CsLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadProgress,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.loadProgress = loadProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.cs_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // loadProgress is checked before tv_title, so if both are missing only loadProgress is
    // reported.
    missingId: {
      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CsLoadingBinding((ConstraintLayout) rootView, loadProgress, tvTitle);
    }
    // A numeric ID with no matching resource would make getResourceName throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
