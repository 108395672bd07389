/*
 * Binds the csvip_xpopup_payment_agreement layout under a LinearLayout root: an image view
 * closePopView, a text view for the agreement text and a text view named agree. bind resolves the
 * three ids in that order. Success yields a holder with every field non-null; the first failure
 * throws and names that id.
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

public final class CsvipXpopupPaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close_pop_view id must name an AppCompatImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView closePopView;

  @NonNull
  public final AppCompatTextView userAgreementTextView;

  @NonNull
  public final AppCompatTextView agree;

  private CsvipXpopupPaymentAgreementBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closePopView, @NonNull AppCompatTextView userAgreementTextView, @NonNull AppCompatTextView agree) {
    this.rootView = rootView;
    this.closePopView = closePopView;
    this.userAgreementTextView = userAgreementTextView;
    this.agree = agree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsvipXpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsvipXpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent contributes only layout params. When
    // attachToParent is true, the root is added by hand, and a null parent then fails.
    View root = inflater.inflate(R.layout.csvip_xpopup_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsvipXpopupPaymentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_pop_view;
      AppCompatImageView closePopView = ViewBindings.findChildViewById(rootView, id);
      if (closePopView == null) {
        break missingId;
      }

      id = R.id.user_agreement_text_view;
      AppCompatTextView userAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTextView == null) {
        break missingId;
      }

      id = R.id.agree;
      AppCompatTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // No more checks follow: all three ids were found, and the root is cast to LinearLayout.
      return new CsvipXpopupPaymentAgreementBinding((LinearLayout) rootView, closePopView, userAgreementTextView, agree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
