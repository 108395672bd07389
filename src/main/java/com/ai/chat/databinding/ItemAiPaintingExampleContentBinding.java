/*
 * Binds the item_ai_painting_example_content layout, whose root is itself an AppCompatTextView
 * with no children to look up. bind therefore casts the root instead of searching by id, and the
 * binding stores that one view twice, as rootView and as contentText.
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

public final class ItemAiPaintingExampleContentBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView contentText;

  public ItemAiPaintingExampleContentBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemAiPaintingExampleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPaintingExampleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_painting_example_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No lookup can fail for this layout, so the only errors bind raises come from a null view or
    // a wrong root type.
    return bind(root);
  }

  @NonNull
  public static ItemAiPaintingExampleContentBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null view is rejected here explicitly, with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the inflated root is any other view type.
    AppCompatTextView contentText = (AppCompatTextView) rootView;
    return new ItemAiPaintingExampleContentBinding((AppCompatTextView) rootView, contentText);
  }
}
