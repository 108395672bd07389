/*
 * Binds the views of the activity_default layout. inflate builds the view tree and hands it to
 * bind, which looks up the finish and frame children by id and wraps them, with the root, in one
 * holder whose fields are final. getRoot exposes the root ConstraintLayout.
 */
package me.charity.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;

public final class ActivityDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final FrameLayout frame;

  public ActivityDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView finish,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.finish = finish;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. Attaching
    // is done by the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. When a child is missing, the labeled break lands
    // below with that id, and the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.finish;
      ImageView finish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new ActivityDefaultBinding((ConstraintLayout) rootView, finish, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
