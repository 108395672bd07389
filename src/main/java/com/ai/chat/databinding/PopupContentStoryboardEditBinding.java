/*
 * Holds the views of the storyboard content editing popup: a root ConstraintLayout, a contentEms
 * text view, a BLEditText input, a close image and a next-step text view. Construction goes
 * through inflate, which builds the view tree from the layout resource, and then bind, which finds
 * the four children by id in a fixed order. The class only keeps references; it sets no listeners
 * or text itself.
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
import com.noober.background.view.BLEditText;

public final class PopupContentStoryboardEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentEms;

  @NonNull
  public final BLEditText contentStoryboardInput;

  @NonNull
  public final AppCompatImageView popupClose;

  @NonNull
  public final AppCompatTextView startNextStep;

  public PopupContentStoryboardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentEms, @NonNull BLEditText contentStoryboardInput,
      @NonNull AppCompatImageView popupClose, @NonNull AppCompatTextView startNextStep) {
    this.rootView = rootView;
    this.contentEms = contentEms;
    this.contentStoryboardInput = contentStoryboardInput;
    this.popupClose = popupClose;
    this.startNextStep = startNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContentStoryboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentStoryboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand, keeps the returned root as the
    // inflated ConstraintLayout. Letting the inflater attach would make it return the parent
    // instead.
    View root = inflater.inflate(R.layout.popup_content_storyboard_edit, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentStoryboardEditBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.content_ems;
      // ViewBindings.findChildViewById searches only beneath rootView, so a view with the same id
      // elsewhere in the window is never picked up.
      AppCompatTextView contentEms = ViewBindings.findChildViewById(rootView, id);
      if (contentEms == null) {
        break missingId;
      }

      id = R.id.content_storyboard_input;
      BLEditText contentStoryboardInput = ViewBindings.findChildViewById(rootView, id);
      if (contentStoryboardInput == null) {
        break missingId;
      }

      id = R.id.popup_close;
      AppCompatImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every argument is non-null as the
      // constructor's annotations expect.
      return new PopupContentStoryboardEditBinding((ConstraintLayout) rootView, contentEms,
          contentStoryboardInput, popupClose, startNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
