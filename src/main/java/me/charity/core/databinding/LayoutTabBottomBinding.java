/*
 * Holds the views of the layout_tab_bottom layout, which has the same ll_tap, rtv_msg_tip and
 * tv_tab_title ids as layout_tab plus an iv_tab_icon image. inflate produces the tree and hands it
 * to bind. bind finds each child by id under the RelativeLayout root and only then builds the
 * holder, so any returned instance has every field set.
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

public final class LayoutTabBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTabIcon;

  @NonNull
  public final LinearLayoutCompat llTap;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  public LayoutTabBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivTabIcon, @NonNull LinearLayoutCompat llTap,
      @NonNull MsgView rtvMsgTip, @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException after the
    // layout has already been inflated.
    View root = inflater.inflate(R.layout.layout_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBottomBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order iv_tab_icon, ll_tap, rtv_msg_tip, tv_tab_title. id tracks the
    // current one, so a missing view, say rtv_msg_tip, skips the remaining lookup and reaches the
    // throw with its own id.
    missingId: {
      id = R.id.iv_tab_icon;
      AppCompatImageView ivTabIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayoutCompat llTap = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = (MsgView) ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      AppCompatTextView tvTabTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Each child was cast to its declared widget class as it was found, and the root is cast to
      // RelativeLayout here. A view of another class under a matching id throws
      // ClassCastException, not the missing-view exception.
      return new LayoutTabBottomBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
          tvTabTitle);
    }
    // The thrown NullPointerException carries the resource name, so callers can see which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
