/*
 * Wraps the splash layout, whose root is a ConstraintLayout with no id-bound children, so binding
 * needs only a null check and a cast. Both inflate overloads inflate that layout and hand its root
 * to bind, which builds the binding.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.chat.R;

public final class ActivityAiChatSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAiChatSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself rather than parent,
    // which bind needs to cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ai_chat_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAiChatSplashBinding((ConstraintLayout) rootView);
  }
}
