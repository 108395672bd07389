/*
 * Binds the csvip_xpopup_experience layout: a LinearLayout root with two image views, close and
 * image. bind looks them up in that order and constructs the holder only when both are found;
 * inflate simply inflates the layout and hands it to bind.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;

public final class CsvipXpopupExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The constructor is private, so bind is the only way to get an instance, and both fields are
   * always non-null.
   */
  private CsvipXpopupExperienceBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsvipXpopupExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsvipXpopupExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.csvip_xpopup_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsvipXpopupExperienceBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id being checked, so a missing close is reported even when
    // image is also absent. image is checked only after close is found.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails with ClassCastException.
      return new CsvipXpopupExperienceBinding((LinearLayout) rootView, close, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
