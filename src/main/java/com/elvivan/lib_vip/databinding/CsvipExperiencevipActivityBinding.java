/*
 * Wraps the csvip_experiencevip_activity layout, whose only bound view is its FrameLayout root.
 * Neither inflate nor bind looks up any child, so any layout with a FrameLayout root binds.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elvivan.lib_vip.R;

public final class CsvipExperiencevipActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CsvipExperiencevipActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsvipExperiencevipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsvipExperiencevipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. The view is attached below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.csvip_experiencevip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsvipExperiencevipActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CsvipExperiencevipActivityBinding((FrameLayout) rootView);
  }
}
