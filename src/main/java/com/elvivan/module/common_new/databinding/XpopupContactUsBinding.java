/*
 * Binds the contact popup layout, a FrameLayout root with two TextViews, to fields. inflate builds
 * the tree and passes it to bind, which finds both children by id and throws with the absent id's
 * resource name when either is missing.
 */
package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common_new.R;

public final class XpopupContactUsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopy;


  /**
   * Public, so a caller can build an instance from views it already holds; this path runs no id
   * lookup and no check.
   */
  public XpopupContactUsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContact, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupContactUsBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, e.g. R.id.tv_copy when tv_contact exists but
    // tv_copy does not.
    missingId: {
      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }


      return new XpopupContactUsBinding((FrameLayout) rootView, tvContact, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
