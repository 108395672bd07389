/*
 * Binds the permission_description_popup layout, whose only required child is the message text
 * view under a FrameLayout root. inflate creates the tree and hands it to bind. bind throws a
 * NullPointerException naming the ID if the message view is absent.
 */
package me.charity.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  public PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the popup's own root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_permission_description_message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; another root type throws a
      // ClassCastException.
      return new PermissionDescriptionPopupBinding((FrameLayout) rootView, message);
    }
    // With a single lookup, the reported name is always that of tv_permission_description_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
