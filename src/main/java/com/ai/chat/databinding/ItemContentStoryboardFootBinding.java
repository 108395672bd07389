/*
 * Binds the item_content_storyboard_foot layout, a ConstraintLayout root that holds one text view,
 * add_storyboard. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds the child by id and either returns a binding holding both views or throws a
 * NullPointerException that names the missing id.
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

public final class ItemContentStoryboardFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addStoryboard;

  public ItemContentStoryboardFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addStoryboard) {
    this.rootView = rootView;
    this.addStoryboard = addStoryboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentStoryboardFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentStoryboardFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the parent supplies only layout params. Attaching is
    // done by hand below, so bind gets the inflated root and not the parent that inflate would
    // otherwise return. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_content_storyboard_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentStoryboardFootBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_storyboard;
      AppCompatTextView addStoryboard = ViewBindings.findChildViewById(rootView, id);
      if (addStoryboard == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type makes bind
      // throw ClassCastException.
      return new ItemContentStoryboardFootBinding((ConstraintLayout) rootView, addStoryboard);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
