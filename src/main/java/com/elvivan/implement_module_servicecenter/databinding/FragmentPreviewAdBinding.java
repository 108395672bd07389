/*
 * Wraps the fragment_preview_ad layout, a FrameLayout root with a nested FrameLayout
 * ad_container_view, in typed fields. Callers either inflate a fresh tree, optionally adding it to
 * a parent, or bind one they already have. Both routes check that ad_container_view is present
 * before building the object.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.res.R;

/** Typed references to the views of fragment_preview_ad. */
public final class FragmentPreviewAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  private FragmentPreviewAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainerView) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the lookup being tried, so if ad_container_view is absent, the code after the
      // labelled block turns that id into its resource name for the NullPointerException message.
      id = R.id.ad_container_view;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPreviewAdBinding((FrameLayout) rootView, adContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
