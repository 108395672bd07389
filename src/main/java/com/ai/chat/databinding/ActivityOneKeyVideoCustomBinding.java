/*
 * Holds typed references to the activity_one_key_video_custom layout: a ConstraintLayout root with
 * an image view, two text views, an AppCompatEditText and a TitleBar. The inflate overloads create
 * the tree and forward it to bind. bind finds the five children by id and builds the instance, or
 * throws with the name of the first child it does not find.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.hjq.bar.TitleBar;

public final class ActivityOneKeyVideoCustomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView creationTopBg;

    @NonNull
    public final AppCompatTextView startOneKeyVideo;

    @NonNull
    public final AppCompatEditText templateContentInput;

    @NonNull
    public final AppCompatTextView templateDesc;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Takes the views as they are, with no checks; only bind makes sure each one was found.
     */
    public ActivityOneKeyVideoCustomBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView creationTopBg, @NonNull AppCompatTextView startOneKeyVideo,
            @NonNull AppCompatEditText templateContentInput,
            @NonNull AppCompatTextView templateDesc, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.creationTopBg = creationTopBg;
        this.startOneKeyVideo = startOneKeyVideo;
        this.templateContentInput = templateContentInput;
        this.templateDesc = templateDesc;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyVideoCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root carries no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyVideoCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at this step. If attachToParent is true,
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_one_key_video_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyVideoCustomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Five lookups run in alphabetical id order. If creation_top_bg is missing, the rest are
        // not searched and the error names creation_top_bg.
        missingId: {
            id = R.id.creation_top_bg;
            AppCompatImageView creationTopBg = ViewBindings.findChildViewById(rootView, id);
            if (creationTopBg == null) {
                break missingId;
            }

            id = R.id.start_one_key_video;
            AppCompatTextView startOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
            if (startOneKeyVideo == null) {
                break missingId;
            }

            id = R.id.template_content_input;
            AppCompatEditText templateContentInput = ViewBindings.findChildViewById(rootView, id);
            if (templateContentInput == null) {
                break missingId;
            }

            id = R.id.template_desc;
            AppCompatTextView templateDesc = ViewBindings.findChildViewById(rootView, id);
            if (templateDesc == null) {
                break missingId;
            }

            // Like the other children, the title bar must be a descendant of rootView, because the
            // search does not test the root view itself.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityOneKeyVideoCustomBinding((ConstraintLayout) rootView, creationTopBg,
                    startOneKeyVideo, templateContentInput, templateDesc, titleBar);
        }
        // Example: if only template_desc is absent, id holds R.id.template_desc here, and the
        // message ends in :id/template_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
