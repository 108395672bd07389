package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common_new.R;

public final class PopupAppUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  public PopupAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateContent, @NonNull ProgressBar pbDownload, @NonNull LinearLayout layoutDownload, @NonNull TextView tvCancel, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateContent = tvUpdateContent;
    this.pbDownload = pbDownload;
    this.layoutDownload = layoutDownload;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.layout_download;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new PopupAppUpdateBinding((LinearLayout) rootView, tvUpdateInfo, tvUpdateContent, pbDownload, layoutDownload, tvCancel, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
