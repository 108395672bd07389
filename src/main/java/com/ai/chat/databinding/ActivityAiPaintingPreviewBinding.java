/*
 * Holds typed references to the views of the activity_ai_painting_preview layout: a
 * ConstraintLayout root with two image views and two text views. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both paths end
 * in bind, which looks up each child by id and fills the final fields through the constructor. A
 * missing child makes bind throw instead of returning a partial object, so an instance that bind
 * returns has a view in every field.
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

public final class ActivityAiPaintingPreviewBinding implements ViewBinding {
    /**
     * The layout's root, returned as is by getRoot; the four child fields below are all found
     * inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView pageFinish;

    @NonNull
    public final AppCompatImageView paintingPic;

    @NonNull
    public final AppCompatTextView saveGallery;

    @NonNull
    public final AppCompatTextView superResolution;

    public ActivityAiPaintingPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView pageFinish, @NonNull AppCompatImageView paintingPic,
            @NonNull AppCompatTextView saveGallery, @NonNull AppCompatTextView superResolution) {
        this.rootView = rootView;
        this.pageFinish = pageFinish;
        this.paintingPic = paintingPic;
        this.saveGallery = saveGallery;
        this.superResolution = superResolution;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiPaintingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPaintingPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root, and
        // false keeps it detached. Attaching is left to the next step, so when attachToParent is
        // true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_ai_painting_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPaintingPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup stores its id before searching, so a break carries the id of the view that
        // failed. The order here decides which view is reported when several are absent.
        missingId: {
            id = R.id.page_finish;
            AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
            if (pageFinish == null) {
                break missingId;
            }

            id = R.id.painting_pic;
            AppCompatImageView paintingPic = ViewBindings.findChildViewById(rootView, id);
            if (paintingPic == null) {
                break missingId;
            }

            id = R.id.save_gallery;
            AppCompatTextView saveGallery = ViewBindings.findChildViewById(rootView, id);
            if (saveGallery == null) {
                break missingId;
            }

            id = R.id.super_resolution;
            AppCompatTextView superResolution = ViewBindings.findChildViewById(rootView, id);
            if (superResolution == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new ActivityAiPaintingPreviewBinding((ConstraintLayout) rootView, pageFinish,
                    paintingPic, saveGallery, superResolution);
        }
        // Example: if page_finish is found but painting_pic is not, id still holds
        // R.id.painting_pic, and the message ends with its full resource name in
        // package:id/painting_pic form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
