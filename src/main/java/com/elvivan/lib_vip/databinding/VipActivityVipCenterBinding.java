/*
 * Binds the vip_activity_vip_center layout to fourteen typed children under a LinearLayout root.
 * They are a page-finish image; a record group with avatar, content and time; a package
 * RecyclerView; two pay-option groups plus single pay text views; an agreement checkbox image with
 * its text and description; and a start-pay button. inflate hands the inflated root to bind, which
 * walks the ids in declaration order and builds the holder only when every one resolves. The first
 * id that fails ends binding with a NullPointerException carrying its resource name, and later ids
 * are not checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;

public final class VipActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView pageFinish;

  /**
   * recordLayout, wxPayLayout and aliPayLayout are bound as LinearLayout containers, so those ids
   * must name LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final AppCompatImageView recordAvatar;

  @NonNull
  public final AppCompatTextView recordContent;

  @NonNull
  public final AppCompatTextView recordTime;

  @NonNull
  public final RecyclerView packageRecyclerView;

  @NonNull
  public final LinearLayout wxPayLayout;

  @NonNull
  public final LinearLayout aliPayLayout;

  /**
   * The pay-option groups and the single pay text views are all required, so the layout must
   * contain both pairs for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView singleWxPay;

  @NonNull
  public final AppCompatTextView singleAliPay;

  /**
   * This is an image view rather than a checkable widget, so the view itself does not keep the
   * agreement's checked state.
   */
  @NonNull
  public final AppCompatImageView paymentAgreementCheckbox;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final AppCompatTextView paymentAgreementDesc;

  @NonNull
  public final AppCompatTextView startPay;

  /**
   * The constructor is private; bind is its only caller and passes each view only after a non-null
   * lookup.
   */
  private VipActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView pageFinish, @NonNull LinearLayout recordLayout, @NonNull AppCompatImageView recordAvatar, @NonNull AppCompatTextView recordContent, @NonNull AppCompatTextView recordTime, @NonNull RecyclerView packageRecyclerView, @NonNull LinearLayout wxPayLayout, @NonNull LinearLayout aliPayLayout, @NonNull AppCompatTextView singleWxPay, @NonNull AppCompatTextView singleAliPay, @NonNull AppCompatImageView paymentAgreementCheckbox, @NonNull AppCompatTextView paymentAgreement, @NonNull AppCompatTextView paymentAgreementDesc, @NonNull AppCompatTextView startPay) {
    this.rootView = rootView;
    this.pageFinish = pageFinish;
    this.recordLayout = recordLayout;
    this.recordAvatar = recordAvatar;
    this.recordContent = recordContent;
    this.recordTime = recordTime;
    this.packageRecyclerView = packageRecyclerView;
    this.wxPayLayout = wxPayLayout;
    this.aliPayLayout = aliPayLayout;
    this.singleWxPay = singleWxPay;
    this.singleAliPay = singleAliPay;
    this.paymentAgreementCheckbox = paymentAgreementCheckbox;
    this.paymentAgreement = paymentAgreement;
    this.paymentAgreementDesc = paymentAgreementDesc;
    this.startPay = startPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only shapes the layout params, and
    // the root is added on the next line, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vip_activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityVipCenterBinding bind(@NonNull View rootView) {
    int id;
    // One id variable serves all fourteen lookups. For example, with the first six views present
    // and wx_pay_layout absent, the break leaves id at wx_pay_layout and the message names it.
    missingId: {
      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.record_layout;
      // Each lookup searches under rootView as a whole, not inside recordLayout, so record_avatar
      // and the other record views are found wherever they sit below the root. If an id repeats,
      // the first match is taken.
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_avatar;
      AppCompatImageView recordAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recordAvatar == null) {
        break missingId;
      }

      id = R.id.record_content;
      AppCompatTextView recordContent = ViewBindings.findChildViewById(rootView, id);
      if (recordContent == null) {
        break missingId;
      }

      id = R.id.record_time;
      AppCompatTextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.package_recycler_view;
      // The result is cast to RecyclerView on assignment, so a package_recycler_view of another
      // class throws ClassCastException instead of the missing-id error.
      RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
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

      id = R.id.single_wx_pay;
      AppCompatTextView singleWxPay = ViewBindings.findChildViewById(rootView, id);
      if (singleWxPay == null) {
        break missingId;
      }

      id = R.id.single_ali_pay;
      AppCompatTextView singleAliPay = ViewBindings.findChildViewById(rootView, id);
      if (singleAliPay == null) {
        break missingId;
      }

      id = R.id.payment_agreement_checkbox;
      AppCompatImageView paymentAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.payment_agreement_desc;
      AppCompatTextView paymentAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementDesc == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root must also be a LinearLayout for this cast to
      // pass.
      return new VipActivityVipCenterBinding((LinearLayout) rootView, pageFinish, recordLayout, recordAvatar, recordContent, recordTime, packageRecyclerView, wxPayLayout, aliPayLayout, singleWxPay, singleAliPay, paymentAgreementCheckbox, paymentAgreement, paymentAgreementDesc, startPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
