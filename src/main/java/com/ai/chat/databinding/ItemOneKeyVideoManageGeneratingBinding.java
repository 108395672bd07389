/*
 * Wraps the item_one_key_video_manage_generating layout. It exposes two text views
 * (cancel_generation, generating_content), a Lottie animation view and a RoundImageView picture
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up the four children in a fixed order and stops at the first one missing. The binding is built
 * only after all four are found, so none of its fields is null when it comes from bind.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.airbnb.lottie.LottieAnimationView;

import me.charity.core.frame.RoundImageView;

public final class ItemOneKeyVideoManageGeneratingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelGeneration;

  @NonNull
  public final AppCompatTextView generatingContent;

  @NonNull
  public final LottieAnimationView generatingLottieView;

  @NonNull
  public final RoundImageView generatingPic;

  /**
   * The constructor stores its arguments unchecked; views passed in directly must already be
   * non-null and belong to the same tree for the fields to be consistent.
   */
  public ItemOneKeyVideoManageGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelGeneration, @NonNull AppCompatTextView generatingContent,
      @NonNull LottieAnimationView generatingLottieView, @NonNull RoundImageView generatingPic) {
    this.rootView = rootView;
    this.cancelGeneration = cancelGeneration;
    this.generatingContent = generatingContent;
    this.generatingLottieView = generatingLottieView;
    this.generatingPic = generatingPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyVideoManageGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoManageGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent, which also
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_one_key_video_manage_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoManageGeneratingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    // Lookups run in the order cancel_generation, generating_content, generating_lottie_view,
    // generating_pic. For example, if only the Lottie view is absent, id still holds
    // R.id.generating_lottie_view at the break, and the message ends with that ID's full resource
    // name.
    missingId: {
      id = R.id.cancel_generation;
      AppCompatTextView cancelGeneration = ViewBindings.findChildViewById(rootView, id);
      if (cancelGeneration == null) {
        break missingId;
      }

      id = R.id.generating_content;
      AppCompatTextView generatingContent = ViewBindings.findChildViewById(rootView, id);
      if (generatingContent == null) {
        break missingId;
      }

      id = R.id.generating_lottie_view;
      // The lookup is generic, so a view that has this ID but another type fails with
      // ClassCastException at this assignment instead of being reported as missing.
      LottieAnimationView generatingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (generatingLottieView == null) {
        break missingId;
      }

      id = R.id.generating_pic;
      RoundImageView generatingPic = ViewBindings.findChildViewById(rootView, id);
      if (generatingPic == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type surfaces
      // here rather than earlier.
      return new ItemOneKeyVideoManageGeneratingBinding((ConstraintLayout) rootView,
          cancelGeneration, generatingContent, generatingLottieView, generatingPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
