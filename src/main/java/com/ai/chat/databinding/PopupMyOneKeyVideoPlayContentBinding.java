/*
 * Gives typed access to the views of a video play content popup: a close image, an
 * XNestedScrollView, a copy text view and a video content text view under a root ConstraintLayout.
 * inflate creates the tree from its layout resource and passes the root to bind. bind resolves the
 * four children in declaration order and returns a binding only when every one exists; otherwise
 * it throws NullPointerException.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.XNestedScrollView;

public final class PopupMyOneKeyVideoPlayContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView popupClose;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView startCopy;

  @NonNull
  public final AppCompatTextView videoContent;

  public PopupMyOneKeyVideoPlayContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView popupClose, @NonNull XNestedScrollView scrollView,
      @NonNull AppCompatTextView startCopy, @NonNull AppCompatTextView videoContent) {
    this.rootView = rootView;
    this.popupClose = popupClose;
    this.scrollView = scrollView;
    this.startCopy = startCopy;
    this.videoContent = videoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMyOneKeyVideoPlayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_* attributes into layout params,
    // because it needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMyOneKeyVideoPlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_my_one_key_video_play_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMyOneKeyVideoPlayContentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.popup_close;
      AppCompatImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so after a break id names exactly the view
      // that failed, and later ids are never tried.
      id = R.id.scroll_view;
      XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_copy;
      AppCompatTextView startCopy = ViewBindings.findChildViewById(rootView, id);
      if (startCopy == null) {
        break missingId;
      }

      id = R.id.video_content;
      AppCompatTextView videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      // Only rootView is cast. If the layout's root is another type, the cast throws
      // ClassCastException even though all children were found.
      return new PopupMyOneKeyVideoPlayContentBinding((ConstraintLayout) rootView, popupClose,
          scrollView, startCopy, videoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
