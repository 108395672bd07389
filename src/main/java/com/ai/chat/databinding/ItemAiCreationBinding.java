/*
 * Holds the three child views of the item_ai_creation layout, two AppCompatTextView views and one
 * AppCompatImageView, next to its ConstraintLayout root. Callers build it through inflate or bind.
 * bind checks template_desc, template_name and template_pic in that order and throws a
 * NullPointerException with the resource name of the first one missing.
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

public final class ItemAiCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView templateDesc;

  @NonNull
  public final AppCompatTextView templateName;

  @NonNull
  public final AppCompatImageView templatePic;

  public ItemAiCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView templateDesc, @NonNull AppCompatTextView templateName,
      @NonNull AppCompatImageView templatePic) {
    this.rootView = rootView;
    this.templateDesc = templateDesc;
    this.templateName = templateName;
    this.templatePic = templatePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor without any lookup, so repeated calls
    // return the same object.
    return rootView;
  }

  @NonNull
  public static ItemAiCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, not the parent.
    View root = inflater.inflate(R.layout.item_ai_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCreationBinding bind(@NonNull View rootView) {
    int id;
    // A missing child skips the constructor call and falls through to the exception below, with id
    // holding that child's resource id.
    missingId: {
      id = R.id.template_desc;
      AppCompatTextView templateDesc = ViewBindings.findChildViewById(rootView, id);
      if (templateDesc == null) {
        break missingId;
      }

      id = R.id.template_name;
      AppCompatTextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.template_pic;
      AppCompatImageView templatePic = ViewBindings.findChildViewById(rootView, id);
      if (templatePic == null) {
        break missingId;
      }

      // The casts and constructor run only after all three views are found; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemAiCreationBinding((ConstraintLayout) rootView, templateDesc, templateName,
          templatePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
