/*
 * Binds the item_example_dialogue_content layout, whose root is itself a single AppCompatTextView,
 * so there is no child lookup and no missing-view case. bind only checks for null and casts, and
 * the inflate overloads pass it the inflated root.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ai.chat.R;

public final class ItemExampleDialogueContentBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final AppCompatTextView contentText;

  public ItemExampleDialogueContentBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleDialogueContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleDialogueContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_example_dialogue_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleDialogueContentBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass through both casts unchanged and produce a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView contentText = (AppCompatTextView) rootView;

    return new ItemExampleDialogueContentBinding((AppCompatTextView) rootView, contentText);
  }
}
