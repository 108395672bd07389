/*
 * Binds the vip_xpopup_shortcut layout to eight children under a LinearLayout root: close and
 * image views, separate hour, minute and second text views, two pay-option groups and a start-pay
 * button. bind checks the ids in that order and constructs the holder only when each one is
 * present. The first absent id throws a NullPointerException that names it.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;

public final class VipXpopupShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupImage;

  /**
   * Hours, minutes and seconds sit in three separate text views, so any time shown has to be
   * written into each field on its own rather than as one string.
   */
  @NonNull
  public final AppCompatTextView hourText;

  @NonNull
  public final AppCompatTextView minuteText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * The two pay options are bound as LinearLayout containers; only the groups are exposed, not the
   * views inside them.
   */
  @NonNull
  public final LinearLayout wxPayLayout;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final AppCompatTextView startPay;

  /**
   * The constructor is private, so an instance exists only after bind has found all eight views.
   */
  private VipXpopupShortcutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatImageView xpopupImage, @NonNull AppCompatTextView hourText, @NonNull AppCompatTextView minuteText, @NonNull AppCompatTextView secondText, @NonNull LinearLayout wxPayLayout, @NonNull LinearLayout aliPayLayout, @NonNull AppCompatTextView startPay) {
    this.rootView = rootView;
    this.xpopupClose = xpopupClose;
    this.xpopupImage = xpopupImage;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.wxPayLayout = wxPayLayout;
    this.aliPayLayout = aliPayLayout;
    this.startPay = startPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipXpopupShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipXpopupShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only derives layout params from parent. The explicit addView
    // below attaches the view, and it fails on a null parent.
    View root = inflater.inflate(R.layout.vip_xpopup_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipXpopupShortcutBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id is the lookup that missed, e.g. minute_text when the close, image and hour
    // views exist. That id's resource name is put in the exception.
    missingId: {
      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_image;
      AppCompatImageView xpopupImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupImage == null) {
        break missingId;
      }

      id = R.id.hour_text;
      AppCompatTextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_text;
      AppCompatTextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      // All eight views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new VipXpopupShortcutBinding((LinearLayout) rootView, xpopupClose, xpopupImage, hourText, minuteText, secondText, wxPayLayout, aliPayLayout, startPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
