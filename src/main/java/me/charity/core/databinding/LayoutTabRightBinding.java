/*
 * Binds the layout_tab_right tab layout: one icon, a title, a message tip and a container. Its
 * structure matches the left-icon tab binding and only the inflated layout differs. bind relies on
 * the same four IDs, so this layout must declare all of them.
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

public final class LayoutTabRightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final LinearLayoutCompat tapLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Callers must pass tapLayout ahead of msgTip; the assignments below map each argument to its
   * field regardless of declaration order.
   */
  public LayoutTabRightBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat tapLayout, @NonNull MsgView msgTip,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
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
  public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so LayoutInflater ignores the root's own
    // layout attributes until the view is added with suitable parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabRightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on a null result; reaching the return means all four
    // views were found.
    missingId: {
      id = R.id.iv_tab_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      return new LayoutTabRightBinding((RelativeLayout) rootView, icon, tapLayout, msgTip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id keeps the last attempted lookup, the message names the missing child, e.g.
    // rtv_msg_tip when the icon and container exist but the tip does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
