/*
 * Holds the views of the layout_tab layout. inflate creates the tree and optionally adds it to a
 * parent, then bind locates the ll_tap container, the rtv_msg_tip MsgView and the tv_tab_title
 * text by id beneath the RelativeLayout root. The final fields are set once by the constructor,
 * which bind calls only after every lookup has returned a view.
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

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTap;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  public LayoutTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayoutCompat llTap,
      @NonNull MsgView rtvMsgTip, @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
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
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is non-null, but the view is added only through
    // the explicit addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ll_tap, rtv_msg_tip, tv_tab_title. The first null result breaks out of the
    // labeled block with id still holding that view's id.
    missingId: {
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

      return new LayoutTabBinding((RelativeLayout) rootView, llTap, rtvMsgTip, tvTabTitle);
    }
    // Turns the failing id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
