/*
 * Holds typed references to the views of the layout_tab_ex tab layout: a title, left and right
 * icons, a message tip and a container. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by ID and creates the binding only if all five
 * are found; otherwise it throws with the missing ID's resource name.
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

public final class LayoutTabExBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
   * Arguments run tapLayout before msgTip, unlike the field order, and bind passes them in this
   * parameter order.
   */
  public LayoutTabExBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull LinearLayoutCompat tapLayout, @NonNull MsgView msgTip,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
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
  public static LayoutTabExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, while a non-null parent still supplies
    // layout parameters; attaching happens below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_tab_ex, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabExBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new LayoutTabExBinding((RelativeLayout) rootView, iconLeft, iconRight, tapLayout,
          msgTip, title);
    }
    // Reached only by a break, so id still holds the first child not found; e.g. if the left icon
    // exists but iv_tab_icon_right does not, that ID's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
