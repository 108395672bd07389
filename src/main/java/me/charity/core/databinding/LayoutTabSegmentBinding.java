/*
 * Binds the layout_tab_segment tab layout, which has no icon: only a container, a message tip and
 * a title. inflate builds the tree and calls bind. bind requires all three children and a
 * RelativeLayout root, and otherwise fails at once with the missing ID's resource name.
 */
package me.charity.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;
import me.charity.core.frame.tablayout.widget.MsgView;

public final class LayoutTabSegmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final LinearLayoutCompat tapLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes tapLayout, msgTip and title in that order; bind supplies them in the same order.
   */
  public LayoutTabSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat tapLayout, @NonNull MsgView msgTip,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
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
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, not parent; the addView step below
    // handles attaching.
    View root = inflater.inflate(R.layout.layout_tab_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSegmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With no icon in this layout the container is the first lookup, so it is the one reported
      // when several children are absent.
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

      // The cast throws a ClassCastException if the layout's top element is not a RelativeLayout.
      return new LayoutTabSegmentBinding((RelativeLayout) rootView, tapLayout, msgTip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
