/*
 * Binds the csvip_xpopup_intgeral_pay layout to six typed children under a LinearLayout root: text
 * views for purchase details, bottom text, two pay options and a start-pay button, plus a
 * RecyclerView. inflate always goes through bind, so a returned holder has every field set. The
 * first absent id stops binding with a NullPointerException that names it.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;

public final class CsvipXpopupIntgeralPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView purchaseDetails;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView bottomText;

  /**
   * wxPay and aliPay are plain text views, so this holder does not track which of the two pay
   * options is selected.
   */
  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final AppCompatTextView startPayBtn;

  private CsvipXpopupIntgeralPayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView purchaseDetails, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView bottomText, @NonNull AppCompatTextView wxPay, @NonNull AppCompatTextView aliPay, @NonNull AppCompatTextView startPayBtn) {
    this.rootView = rootView;
    this.purchaseDetails = purchaseDetails;
    this.recyclerView = recyclerView;
    this.bottomText = bottomText;
    this.wxPay = wxPay;
    this.aliPay = aliPay;
    this.startPayBtn = startPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsvipXpopupIntgeralPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsvipXpopupIntgeralPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent only shapes the layout params, and attaching
    // happens on the next line under attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.csvip_xpopup_intgeral_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsvipXpopupIntgeralPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, with
    // purchase_details and recycler_view present but bottom_text absent, id is left at bottom_text
    // and that name goes into the message.
    missingId: {
      id = R.id.purchase_details;
      AppCompatTextView purchaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetails == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The found view is cast to RecyclerView on assignment, so a recycler_view of another class
      // throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.start_pay_btn;
      AppCompatTextView startPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPayBtn == null) {
        break missingId;
      }

      return new CsvipXpopupIntgeralPayBinding((LinearLayout) rootView, purchaseDetails, recyclerView, bottomText, wxPay, aliPay, startPayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
