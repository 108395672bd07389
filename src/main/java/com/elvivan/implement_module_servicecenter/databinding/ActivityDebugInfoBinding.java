/*
 * Binds activity_debug_info. bind finds the single TextView debug_info under the root and wraps it
 * with the root cast to LinearLayout; if the view is absent, it throws NullPointerException naming
 * the id.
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

/** Typed references to the views of activity_debug_info. */
public final class ActivityDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView debugInfo;

  private ActivityDebugInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView debugInfo) {
    this.rootView = rootView;
    this.debugInfo = debugInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView does the attaching, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means debug_info was not found; id still holds R.id.debug_info,
    // so the message below names it.
    missingId: {
      id = R.id.debug_info;
      TextView debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      return new ActivityDebugInfoBinding((LinearLayout) rootView, debugInfo);
    }
    // getResourceName gives the package-qualified name of the id, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
