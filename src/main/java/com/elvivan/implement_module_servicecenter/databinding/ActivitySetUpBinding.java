/*
 * Binds the activity_set_up layout: a LinearLayout root holding eight SettingBar rows and one
 * plain View under debug_show_view. inflate builds the tree and hands its root to bind, which
 * looks the nine IDs up one by one in a fixed order. The first ID that cannot be found ends the
 * search and is reported by resource name in a NullPointerException; only when every lookup
 * succeeds does bind pass all nine views to the private constructor.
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
import me.charity.core.frame.SettingBar;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_set_up. */
public final class ActivitySetUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each SettingBar field below corresponds to one row ID in the layout; the constructor assigns
   * them in the same order they are looked up.
   */
  @NonNull
  public final SettingBar userMobile;

  @NonNull
  public final SettingBar userAgreement;

  @NonNull
  public final SettingBar userPrivacy;

  @NonNull
  public final SettingBar pureMode;

  @NonNull
  public final SettingBar recordScreen;

  @NonNull
  public final SettingBar cancelOrder;

  @NonNull
  public final SettingBar partnerCenter;

  @NonNull
  public final SettingBar debugInfo;

  @NonNull
  public final View debugShowView;

  private ActivitySetUpBinding(@NonNull LinearLayout rootView, @NonNull SettingBar userMobile, @NonNull SettingBar userAgreement, @NonNull SettingBar userPrivacy, @NonNull SettingBar pureMode, @NonNull SettingBar recordScreen, @NonNull SettingBar cancelOrder, @NonNull SettingBar partnerCenter, @NonNull SettingBar debugInfo, @NonNull View debugShowView) {
    this.rootView = rootView;
    this.userMobile = userMobile;
    this.userAgreement = userAgreement;
    this.userPrivacy = userPrivacy;
    this.pureMode = pureMode;
    this.recordScreen = recordScreen;
    this.cancelOrder = cancelOrder;
    this.partnerCenter = partnerCenter;
    this.debugInfo = debugInfo;
    this.debugShowView = debugShowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that match it, while attaching
    // stays under the attachToParent check.
    View root = inflater.inflate(R.layout.activity_set_up, parent, false);
    if (attachToParent) {
      // Called on the caller's parent, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from user_mobile to debug_show_view; if both pure_mode and debug_info are
      // missing, only pure_mode is named, since the block exits at the first null.
      id = R.id.user_mobile;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment rather than returning null.
      SettingBar userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      SettingBar userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      SettingBar userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      id = R.id.pure_mode;
      SettingBar pureMode = ViewBindings.findChildViewById(rootView, id);
      if (pureMode == null) {
        break missingId;
      }

      id = R.id.record_screen;
      SettingBar recordScreen = ViewBindings.findChildViewById(rootView, id);
      if (recordScreen == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      SettingBar cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.partner_center;
      SettingBar partnerCenter = ViewBindings.findChildViewById(rootView, id);
      if (partnerCenter == null) {
        break missingId;
      }

      id = R.id.debug_info;
      SettingBar debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.debug_show_view;
      View debugShowView = ViewBindings.findChildViewById(rootView, id);
      if (debugShowView == null) {
        break missingId;
      }

      // Ten arguments in constructor order; the root must be a LinearLayout for the cast to hold.
      return new ActivitySetUpBinding((LinearLayout) rootView, userMobile, userAgreement, userPrivacy, pureMode, recordScreen, cancelOrder, partnerCenter, debugInfo, debugShowView);
    }
    // id still holds the failed ID here, so getResourceName yields a "package:id/name" string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
