/*
 * Binds the views of the item_permission_layout layout. Either inflate overload produces the view
 * tree and passes it to bind, which fetches the des1 text, image and title1 text children by id
 * and stores them with the root ConstraintLayout in final fields. A missing child ends binding
 * with an exception rather than a partly filled holder.
 */
package me.charity.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;

public final class ItemPermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView des1;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title1;

  public ItemPermissionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des1,
      @NonNull AppCompatImageView image, @NonNull TextView title1) {
    this.rootView = rootView;
    this.des1 = des1;
    this.image = image;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout parameters and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order des1, image, title1. id is reassigned before each lookup,
    // so the message after the block names the first absent view; a layout lacking both image and
    // title1 reports image.
    missingId: {
      id = R.id.des1;
      TextView des1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so bind on a view of another type
      // throws ClassCastException once all three lookups have succeeded.
      return new ItemPermissionLayoutBinding((ConstraintLayout) rootView, des1, image, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
