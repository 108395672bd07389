/*
 * Wraps the xpopup_user_retain layout, a LinearLayout root with two TextViews. bind looks up
 * start_app and then exit_app under the root and builds the binding only when both exist. inflate
 * creates the tree and calls bind, attaching it to parent first when asked.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvivan.module.res.R;

/** Typed references to the views of xpopup_user_retain. */
public final class XpopupUserRetainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView with id start_app, not one whose id matches the field's name.
   */
  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView exitApp;

  private XpopupUserRetainBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement, @NonNull TextView exitApp) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.exitApp = exitApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupUserRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupUserRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_user_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUserRetainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The start_app lookup goes first, so when both views are missing the exception names
      // start_app.
      id = R.id.start_app;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.exit_app;
      TextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      // Reached only with both TextViews found; the root must be a LinearLayout for the cast to
      // succeed.
      return new XpopupUserRetainBinding((LinearLayout) rootView, agreement, exitApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
