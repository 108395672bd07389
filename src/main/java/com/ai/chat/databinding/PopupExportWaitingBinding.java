/*
 * Binds the export waiting popup, keeping its root ConstraintLayout, an ExportProgressBar and two
 * text views. The inflate overloads build the layout and defer to bind. bind looks up each child
 * by id, stops at the first one that is missing, and otherwise creates the binding. Because the
 * fields are final and set only in the constructor, a binding always refers to the one view tree
 * it was created for.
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
import com.ai.chat.widget.ExportProgressBar;

public final class PopupExportWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExportProgressBar exportProgress;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView progressNum;

  public PopupExportWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExportProgressBar exportProgress, @NonNull AppCompatTextView messageContent,
      @NonNull AppCompatTextView progressNum) {
    this.rootView = rootView;
    this.exportProgress = exportProgress;
    this.messageContent = messageContent;
    this.progressNum = progressNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExportWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExportWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_export_waiting, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the returned root as the
    // layout's own ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExportWaitingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.export_progress;
      ExportProgressBar exportProgress = ViewBindings.findChildViewById(rootView, id);
      if (exportProgress == null) {
        break missingId;
      }

      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.progress_num;
      AppCompatTextView progressNum = ViewBindings.findChildViewById(rootView, id);
      if (progressNum == null) {
        break missingId;
      }

      return new PopupExportWaitingBinding((ConstraintLayout) rootView, exportProgress,
          messageContent, progressNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // progress_num is absent, the message ends with something like com.ai.chat:id/progress_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
