/*
 * Binds the xpopup_payment_agreement_desc layout to eight children under a LinearLayout root. They
 * are a close image, six text views (currentDate, startDesc, step1Desc, step2Desc, firstDeductTime
 * and endDesc) and a startNextStep text view. The six text fields have the same names as the
 * fields of RulePopWindowInfoBean. bind resolves all eight in order and throws on the first absent
 * id, so a returned holder is complete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_vip.R;

public final class XpopupPaymentAgreementDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Each text view here is a separate field, and this holder sets no text, so all content comes
   * from whoever uses the binding.
   */
  @NonNull
  public final AppCompatTextView currentDate;

  @NonNull
  public final AppCompatTextView startDesc;

  @NonNull
  public final AppCompatTextView step1Desc;

  @NonNull
  public final AppCompatTextView step2Desc;

  @NonNull
  public final AppCompatTextView firstDeductTime;

  @NonNull
  public final AppCompatTextView endDesc;

  @NonNull
  public final AppCompatTextView startNextStep;

  /**
   * The constructor is private; only bind builds an instance, after confirming every argument is
   * non-null.
   */
  private XpopupPaymentAgreementDescBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatTextView currentDate, @NonNull AppCompatTextView startDesc, @NonNull AppCompatTextView step1Desc, @NonNull AppCompatTextView step2Desc, @NonNull AppCompatTextView firstDeductTime, @NonNull AppCompatTextView endDesc, @NonNull AppCompatTextView startNextStep) {
    this.rootView = rootView;
    this.close = close;
    this.currentDate = currentDate;
    this.startDesc = startDesc;
    this.step1Desc = step1Desc;
    this.step2Desc = step2Desc;
    this.firstDeductTime = firstDeductTime;
    this.endDesc = endDesc;
    this.startNextStep = startNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching happens
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.xpopup_payment_agreement_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declaration order. For example, if step1_desc is missing after close,
    // current_date and start_desc were found, id is left at step1_desc and that resource name
    // appears in the message.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.current_date;
      // The lookup searches below rootView, so current_date may sit at any depth in the layout.
      AppCompatTextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.start_desc;
      AppCompatTextView startDesc = ViewBindings.findChildViewById(rootView, id);
      if (startDesc == null) {
        break missingId;
      }

      id = R.id.step1_desc;
      AppCompatTextView step1Desc = ViewBindings.findChildViewById(rootView, id);
      if (step1Desc == null) {
        break missingId;
      }

      id = R.id.step2_desc;
      AppCompatTextView step2Desc = ViewBindings.findChildViewById(rootView, id);
      if (step2Desc == null) {
        break missingId;
      }

      id = R.id.first_deduct_time;
      AppCompatTextView firstDeductTime = ViewBindings.findChildViewById(rootView, id);
      if (firstDeductTime == null) {
        break missingId;
      }

      id = R.id.end_desc;
      AppCompatTextView endDesc = ViewBindings.findChildViewById(rootView, id);
      if (endDesc == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a LinearLayout root.
      return new XpopupPaymentAgreementDescBinding((LinearLayout) rootView, close, currentDate, startDesc, step1Desc, step2Desc, firstDeductTime, endDesc, startNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
