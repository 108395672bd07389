/*
 * Binds the item_ai_chat_vip_package layout. Its children are resolved by id and held in final
 * fields: five AppCompatTextView views, a LinearLayoutCompat and a BLConstraintLayout, all below a
 * ConstraintLayout root. When a parent container is available, the three-argument inflate is the
 * one to use, since the parent supplies layout params for the root. bind can instead wrap a view
 * tree that already exists, and it throws if any of the seven ids is absent.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemAiChatVipPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discountInfo;

  @NonNull
  public final AppCompatTextView packageDesc;

  @NonNull
  public final AppCompatTextView packageDiscountPrice;

  /**
   * The package_info_layout view must be a LinearLayoutCompat or a subclass of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat packageInfoLayout;

  @NonNull
  public final AppCompatTextView packageLabel;

  /**
   * This is a child view distinct from rootView. bind finds it by the package_layout id, not by
   * its position in the tree.
   */
  @NonNull
  public final BLConstraintLayout packageLayout;

  @NonNull
  public final AppCompatTextView packageTime;

  /**
   * Takes the references as they are and checks none of them; bind does the null checks before
   * calling here.
   */
  public ItemAiChatVipPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountInfo, @NonNull AppCompatTextView packageDesc,
      @NonNull AppCompatTextView packageDiscountPrice,
      @NonNull LinearLayoutCompat packageInfoLayout, @NonNull AppCompatTextView packageLabel,
      @NonNull BLConstraintLayout packageLayout, @NonNull AppCompatTextView packageTime) {
    this.rootView = rootView;
    this.discountInfo = discountInfo;
    this.packageDesc = packageDesc;
    this.packageDiscountPrice = packageDiscountPrice;
    this.packageInfoLayout = packageInfoLayout;
    this.packageLabel = packageLabel;
    this.packageLayout = packageLayout;
    this.packageTime = packageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that container
    // while keeping inflate's return value the item root.
    View root = inflater.inflate(R.layout.item_ai_chat_vip_package, parent, false);
    // Attaching is optional. Leaving attachToParent false lets the caller add the root later, or
    // never.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatVipPackageBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so a failed lookup leaves its own id behind
    // for the error message.
    int id;
    missingId: {
      id = R.id.discount_info;
      AppCompatTextView discountInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.package_desc;
      AppCompatTextView packageDesc = ViewBindings.findChildViewById(rootView, id);
      if (packageDesc == null) {
        break missingId;
      }

      id = R.id.package_discount_price;
      AppCompatTextView packageDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountPrice == null) {
        break missingId;
      }

      id = R.id.package_info_layout;
      LinearLayoutCompat packageInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoLayout == null) {
        break missingId;
      }

      id = R.id.package_label;
      AppCompatTextView packageLabel = ViewBindings.findChildViewById(rootView, id);
      if (packageLabel == null) {
        break missingId;
      }

      id = R.id.package_layout;
      // A view with this id that is not a BLConstraintLayout fails with a ClassCastException here
      // rather than with the missing-view error.
      BLConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.package_time;
      AppCompatTextView packageTime = ViewBindings.findChildViewById(rootView, id);
      if (packageTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null values; the root is cast to
      // ConstraintLayout at this point.
      return new ItemAiChatVipPackageBinding((ConstraintLayout) rootView, discountInfo,
          packageDesc, packageDiscountPrice, packageInfoLayout, packageLabel, packageLayout,
          packageTime);
    }
    // If several views are missing, only the first in lookup order, starting with discount_info,
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
