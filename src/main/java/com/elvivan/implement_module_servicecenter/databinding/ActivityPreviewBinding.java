/*
 * Binds the activity_preview layout: a FrameLayout root holding a ViewPager2, the start_use
 * TextView and a FrameLayout container. inflate creates the views and hands the root to bind,
 * which resolves the three children in order and builds the binding only when all are present;
 * otherwise it throws naming the first ID it could not find.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_preview. */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView startUse;

  @NonNull
  public final FrameLayout fragmentContainerView;

  private ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull TextView startUse, @NonNull FrameLayout fragmentContainerView) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.startUse = startUse;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside inflate lets bind always receive the layout's
      // own root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so if both view_pager2 and start_use are missing only
      // view_pager2 is named, and the next gap shows once that one is fixed.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.start_use;
      TextView startUse = ViewBindings.findChildViewById(rootView, id);
      if (startUse == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match the type getRoot declares.
      return new ActivityPreviewBinding((FrameLayout) rootView, viewPager2, startUse, fragmentContainerView);
    }
    // This line is reached only through a break, and getResourceName turns the numeric ID into a
    // "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
