/*
 * Typed access to item_face_more_tab, a FrameLayout root around one TextView, tv_tab_title.
 * inflate builds the item tree and calls bind. bind returns the binding when tv_tab_title is found
 * under the root and otherwise throws a NullPointerException naming that id.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.elvivan.module.res.R;

/** Typed references to the views of item_face_more_tab. */
public final class ItemFaceMoreTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  private ItemFaceMoreTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceMoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceMoreTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against a parent without attaching lets the parent's layout params apply to the
    // root, while the caller's flag alone decides whether the root is added.
    View root = inflater.inflate(R.layout.item_face_more_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceMoreTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails the cast.
      return new ItemFaceMoreTabBinding((FrameLayout) rootView, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
