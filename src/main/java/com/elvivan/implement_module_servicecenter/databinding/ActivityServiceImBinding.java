/*
 * Binds the activity_service_im layout: a LinearLayout root holding one FrameLayout under
 * fragment_container_view. inflate builds the tree and bind finds that container, returning the
 * binding or throwing with the ID's resource name when the container is absent.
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
import android.widget.LinearLayout;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_service_im. */
public final class ActivityServiceImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  private ActivityServiceImBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_im, parent, false);
    // attachToParent true requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceImBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      // The generic return is cast to FrameLayout at this assignment, so a different view class
      // under the ID throws ClassCastException.
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new ActivityServiceImBinding((LinearLayout) rootView, fragmentContainerView);
    }
    // Reached only when the lookup above failed, so id is fragment_container_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
