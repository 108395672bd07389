/*
 * Binds item_ai_video, with a description text, a name text and an image; inflate creates the
 * views and bind resolves them by id, in that order, before building the binding around the
 * ConstraintLayout root.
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

/**
 * Every field is final and set once by the constructor, and bind calls the constructor only after
 * all three lookups return non-null views.
 */
public final class ItemAiVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView templateDesc;

  @NonNull
  public final AppCompatTextView templateName;

  @NonNull
  public final AppCompatImageView templatePic;

  public ItemAiVideoBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ItemAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached, so the caller must add it to a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips construction and reaches the error path with id set
    // to the lookup that failed; for instance, a missing template_name stops the search before
    // template_pic.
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

      return new ItemAiVideoBinding((ConstraintLayout) rootView, templateDesc, templateName,
          templatePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
