/*
 * Binds the vip_activity_splash_vip_page layout to nine children under a LinearLayout root. They
 * include a SplashVideoView, an image, content and tag text views, an agreement checkbox image
 * with its text and description, and a start-pay button. bind resolves them one after another and
 * constructs the holder only when all nine exist, so callers never see a partly filled binding. A
 * missing id ends binding with a NullPointerException that carries that id's resource name.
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
import com.elvivan.lib_vip.widget.SplashVideoView;

public final class VipActivitySplashVipPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView pageFinish;

  /**
   * Held as the custom SplashVideoView type, so the video_view view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final SplashVideoView videoView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView goodsTag;

  /**
   * This is an image view, not a CompoundButton, so it keeps no checked state of its own; any
   * checked flag has to live outside this holder.
   */
  @NonNull
  public final AppCompatImageView paymentAgreementCheckbox;

  @NonNull
  public final AppCompatTextView paymentAgreementText;

  @NonNull
  public final AppCompatTextView paymentAgreementDesc;

  @NonNull
  public final AppCompatTextView startPay;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null.
   */
  private VipActivitySplashVipPageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView pageFinish, @NonNull SplashVideoView videoView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView content, @NonNull AppCompatTextView goodsTag, @NonNull AppCompatImageView paymentAgreementCheckbox, @NonNull AppCompatTextView paymentAgreementText, @NonNull AppCompatTextView paymentAgreementDesc, @NonNull AppCompatTextView startPay) {
    this.rootView = rootView;
    this.pageFinish = pageFinish;
    this.videoView = videoView;
    this.image = image;
    this.content = content;
    this.goodsTag = goodsTag;
    this.paymentAgreementCheckbox = paymentAgreementCheckbox;
    this.paymentAgreementText = paymentAgreementText;
    this.paymentAgreementDesc = paymentAgreementDesc;
    this.startPay = startPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivitySplashVipPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivitySplashVipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, the next line adds
    // the root, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_activity_splash_vip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivitySplashVipPageBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups share one id variable. After a break it names the view that was not found,
    // e.g. goods_tag when the first four views exist.
    missingId: {
      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById returns a generic type, so a video_view of another class fails here with
      // ClassCastException instead of reaching the missing-id path.
      SplashVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goods_tag;
      AppCompatTextView goodsTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsTag == null) {
        break missingId;
      }

      id = R.id.payment_agreement_checkbox;
      AppCompatImageView paymentAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_agreement_text;
      AppCompatTextView paymentAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementText == null) {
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

      // Reached only if all nine views were found; the root is cast to LinearLayout.
      return new VipActivitySplashVipPageBinding((LinearLayout) rootView, pageFinish, videoView, image, content, goodsTag, paymentAgreementCheckbox, paymentAgreementText, paymentAgreementDesc, startPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
