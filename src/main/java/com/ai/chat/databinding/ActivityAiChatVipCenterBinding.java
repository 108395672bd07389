/*
 * Gives typed, final references to the root and fifteen child views of the VIP center layout.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks the children
 * up by id in alphabetical order of id name and builds the binding only when every lookup
 * succeeds. A failed lookup ends in a NullPointerException naming that id. All fields point into
 * the single view tree passed to bind, so the binding stays tied to one inflated tree.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.noober.background.view.BLConstraintLayout;

import me.charity.core.frame.XRecyclerView;

public final class ActivityAiChatVipCenterBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept with its concrete BLConstraintLayout type; getRoot
   * returns it.
   */
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  @NonNull
  public final View aliPayView;

  @NonNull
  public final AppCompatImageView coverPic;

  @NonNull
  public final XRecyclerView packageRecyclerView;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  /**
   * Typed as plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View paymentAgreementCheckbox;

  @NonNull
  public final AppCompatImageView paymentAgreementDesc;

  @NonNull
  public final ConstraintLayout singleWxPay;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final View wxPayView;

  /**
   * Stores the references as given, with no lookup or null check; bind is the path that guarantees
   * each one is non-null and taken from the same root.
   */
  public ActivityAiChatVipCenterBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull View aliPayView, @NonNull AppCompatImageView coverPic,
      @NonNull XRecyclerView packageRecyclerView, @NonNull AppCompatImageView pageFinish,
      @NonNull AppCompatTextView paymentAgreement, @NonNull View paymentAgreementCheckbox,
      @NonNull AppCompatImageView paymentAgreementDesc, @NonNull ConstraintLayout singleWxPay,
      @NonNull AppCompatTextView startPay, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView wxPay, @NonNull LinearLayoutCompat wxPayLayout,
      @NonNull View wxPayView) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.aliPayView = aliPayView;
    this.coverPic = coverPic;
    this.packageRecyclerView = packageRecyclerView;
    this.pageFinish = pageFinish;
    this.paymentAgreement = paymentAgreement;
    this.paymentAgreementCheckbox = paymentAgreementCheckbox;
    this.paymentAgreementDesc = paymentAgreementDesc;
    this.singleWxPay = singleWxPay;
    this.startPay = startPay;
    this.titleLayout = titleLayout;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.wxPayView = wxPayView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is not attached anywhere and the addView
    // step is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root rather than parent, which
    // bind needs; parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.activity_ai_chat_vip_center, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatVipCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    // Lookups run top to bottom and stop at the first null, so only one missing view is reported
    // even if several are absent. For example, if ali_pay is found but ali_pay_layout is not, the
    // break leaves id at R.id.ali_pay_layout and skips the return.
    missingId: {
      id = R.id.ali_pay;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches; the result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException here instead of breaking out.
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_view;
      View aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.cover_pic;
      AppCompatImageView coverPic = ViewBindings.findChildViewById(rootView, id);
      if (coverPic == null) {
        break missingId;
      }

      id = R.id.package_recycler_view;
      XRecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.payment_agreement_checkbox;
      View paymentAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_agreement_desc;
      AppCompatImageView paymentAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementDesc == null) {
        break missingId;
      }

      id = R.id.single_wx_pay;
      ConstraintLayout singleWxPay = ViewBindings.findChildViewById(rootView, id);
      if (singleWxPay == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayoutCompat wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay_view;
      View wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast throws ClassCastException if the
      // layout root is not a BLConstraintLayout.
      return new ActivityAiChatVipCenterBinding((BLConstraintLayout) rootView, aliPay, aliPayLayout,
          aliPayView, coverPic, packageRecyclerView, pageFinish, paymentAgreement,
          paymentAgreementCheckbox, paymentAgreementDesc, singleWxPay, startPay, titleLayout, wxPay,
          wxPayLayout, wxPayView);
    }
    // The name has the form package:id/entry, so the case above yields a message ending in
    // id/ali_pay_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
