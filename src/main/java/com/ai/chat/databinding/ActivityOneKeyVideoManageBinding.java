/*
 * Binds the activity_one_key_video_manage layout to typed final fields so callers can skip
 * findViewById. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up the three required children in a fixed order and builds the binding only when all are found.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class ActivityOneKeyVideoManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView saveLimitTimeTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public ActivityOneKeyVideoManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView recyclerView, @NonNull AppCompatTextView saveLimitTimeTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.saveLimitTimeTitle = saveLimitTimeTitle;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does any attaching; passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_one_key_video_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyVideoManageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_limit_time_title;
      AppCompatTextView saveLimitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveLimitTimeTitle == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise this
      // throws ClassCastException.
      return new ActivityOneKeyVideoManageBinding((ConstraintLayout) rootView, recyclerView,
          saveLimitTimeTitle, smartRefreshLayout);
    }
    // id still holds the failed lookup: if recycler_view is found but save_limit_time_title is
    // not, the message names save_limit_time_title and smart_refresh_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
