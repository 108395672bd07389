/*
 * Wraps the item_one_key_video_painting_model layout. It exposes the check_view, model_name and
 * model_pic children plus the root itself as layout. inflate builds the tree and passes the root
 * to bind. bind looks up the children in that order and stops at the first one missing. The
 * binding is built only when all three are found.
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

import me.charity.core.frame.RoundImageView;

public final class ItemOneKeyVideoPaintingModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View checkView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView modelName;

  @NonNull
  public final RoundImageView modelPic;

  /**
   * layout and rootView receive the same object from bind; the constructor does not check that, or
   * that any argument is non-null.
   */
  public ItemOneKeyVideoPaintingModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkView, @NonNull ConstraintLayout layout, @NonNull AppCompatTextView modelName,
      @NonNull RoundImageView modelPic) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.layout = layout;
    this.modelName = modelName;
    this.modelPic = modelPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyVideoPaintingModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVideoPaintingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and
    // attachToParent true requires one.
    View root = inflater.inflate(R.layout.item_one_key_video_painting_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVideoPaintingModelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    // Because id is overwritten before each lookup, a layout missing both model_name and model_pic
    // is reported as missing model_name, the earlier of the two.
    missingId: {
      id = R.id.check_view;
      // check_view is typed as a plain View, so any view type with that ID is accepted.
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // This cast sits between lookups: a wrong root type throws ClassCastException only after
      // check_view is found, so a missing check_view is still reported as a missing view.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.model_name;
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.model_pic;
      RoundImageView modelPic = ViewBindings.findChildViewById(rootView, id);
      if (modelPic == null) {
        break missingId;
      }

      // rootView and layout are both the root, so the two fields always refer to one view.
      return new ItemOneKeyVideoPaintingModelBinding((ConstraintLayout) rootView, checkView,
          layout, modelName, modelPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
