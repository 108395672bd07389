/*
 * Binds the activity_pure_mode layout, whose LinearLayout root holds two ImageViews, notice_push
 * and ad_switch. inflate produces the view tree and bind resolves both IDs beneath the root,
 * returning a binding with public fields, or throwing with the resource name of the first ID it
 * did not find.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_pure_mode. */
public final class ActivityPureModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticePush;

  @NonNull
  public final ImageView adSwitch;

  private ActivityPureModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView noticePush, @NonNull ImageView adSwitch) {
    this.rootView = rootView;
    this.noticePush = noticePush;
    this.adSwitch = adSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPureModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and false, so no addView call is made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPureModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated layout's root as the return value; the
    // manual addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_pure_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPureModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns a generic type, so the cast to ImageView happens at this
      // assignment; a view of another class under this ID raises ClassCastException instead of a
      // null result.
      id = R.id.notice_push;
      ImageView noticePush = ViewBindings.findChildViewById(rootView, id);
      if (noticePush == null) {
        break missingId;
      }

      id = R.id.ad_switch;
      ImageView adSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adSwitch == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new ActivityPureModeBinding((LinearLayout) rootView, noticePush, adSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
