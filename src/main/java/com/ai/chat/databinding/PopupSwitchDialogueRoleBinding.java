/*
 * Binds the popup_switch_dialogue_role layout: inflate builds the tree and passes it to bind,
 * which finds the recycler_view and title_bar ids under the root, throws on the first one missing,
 * and otherwise wraps both with the root in final fields.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.hjq.bar.TitleBar;

import me.charity.core.frame.XRecyclerView;

public final class PopupSwitchDialogueRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public PopupSwitchDialogueRoleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull XRecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupSwitchDialogueRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSwitchDialogueRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, and the non-null parent it needs,
    // happens in the addView branch.
    View root = inflater.inflate(R.layout.popup_switch_dialogue_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSwitchDialogueRoleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is recycler_view then title_bar, so if both are absent the exception names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopupSwitchDialogueRoleBinding((ConstraintLayout) rootView, recyclerView,
          titleBar);
    }
    // getResourceName turns id back into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
