/*
 * Binds the layout_tab_top tab layout, made of an icon, a title, a message tip and a container.
 * Lookups and failure handling match the left and right tab bindings. bind resolves four IDs in
 * order and either returns a fully populated holder or throws, naming the first absent child.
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

public final class LayoutTabTopBinding implements ViewBinding {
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
   * Parameter order puts tapLayout before msgTip, and the bind call below follows it.
   */
  public LayoutTabTopBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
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
  public static LayoutTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the inflated root's own layout attributes, so they
    // only take effect once the view is attached with suitable parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is this layout's root; attaching to a
    // non-null parent is done separately below.
    View root = inflater.inflate(R.layout.layout_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTopBinding bind(@NonNull View rootView) {
    int id;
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

      return new LayoutTabTopBinding((RelativeLayout) rootView, icon, tapLayout, msgTip, title);
    }
    // Only reached after a break; e.g. a layout lacking tv_tab_title but holding the other three
    // children fails at the last lookup and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
