/*
 * Binds the layout_tab_ex_img tab layout, where a title, centre, left and right icons, a message
 * tip and a container are all required. inflate creates the tree and defers to bind. bind checks
 * the six child IDs in a fixed order and stops at the first one absent; otherwise it wraps the
 * root and the found views in a holder of final references.
 */
package me.charity.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;
import me.charity.core.frame.tablayout.widget.MsgView;

public final class LayoutTabExImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconCenter;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final LinearLayoutCompat tapLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Order is rootView, the three icons, then tapLayout before msgTip and title. The three icon
   * arguments share a type, so swapping them in a call would still compile but would store the
   * wrong views in the fields.
   */
  public LayoutTabExImgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconCenter, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull LinearLayoutCompat tapLayout,
      @NonNull MsgView msgTip, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.iconCenter = iconCenter;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.msgTip = msgTip;
    this.tapLayout = tapLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabExImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabExImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root rather than parent;
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_tab_ex_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabExImgBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below can name the ID that failed.
    int id;
    missingId: {
      // The centre icon is checked first, so a layout missing both it and another child reports
      // the centre icon.
      id = R.id.iv_tab_icon_center;
      AppCompatImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon_left;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayoutCompat tapLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapLayout == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView msgTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws a ClassCastException here.
      return new LayoutTabExImgBinding((RelativeLayout) rootView, iconCenter, iconLeft, iconRight,
          tapLayout, msgTip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
