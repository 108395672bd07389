/*
 * Wraps the activity_one_key_video_make_result_popup layout; its binding keeps only the
 * ConstraintLayout root and no child views. Both inflate methods end in bind, which does no id
 * lookups and only checks and casts the root.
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

public final class ActivityOneKeyVideoMakeResultPopupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityOneKeyVideoMakeResultPopupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyVideoMakeResultPopupBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyVideoMakeResultPopupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_one_key_video_make_result_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyVideoMakeResultPopupBinding bind(@NonNull View rootView) {
        // With no child lookups there is no id to report, so a null root is rejected here with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityOneKeyVideoMakeResultPopupBinding((ConstraintLayout) rootView);
    }
}
