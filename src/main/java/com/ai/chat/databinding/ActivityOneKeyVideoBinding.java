/*
 * Holds typed references to the activity_one_key_video layout, a ConstraintLayout root with
 * thirteen required children. These include two ConstraintLayout Groups, an XNestedScrollView, an
 * AppCompatEditText, a TitleBar, a ShadowLayout, six text views and an image view. Either inflate
 * overload leads to bind. bind searches for each child by id in a fixed order and passes all
 * thirteen to the constructor, whose parameter order matches the field order. A single absent
 * child stops bind with a NullPointerException naming that child, so an instance from bind or
 * inflate holds a view in every field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.hjq.bar.TitleBar;
import com.lihang.ShadowLayout;

import me.charity.core.frame.XNestedScrollView;

public final class ActivityOneKeyVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Groups only refer to other views by id. Changing a Group's visibility applies to the views
     * it lists, so bottomControlGroup and resultGroup act as switches for sets of views rather
     * than as visible content.
     */
    @NonNull
    public final Group bottomControlGroup;

    @NonNull
    public final AppCompatTextView creationResultContent;

    @NonNull
    public final AppCompatTextView creationResultTitle;

    @NonNull
    public final AppCompatImageView creationTopBg;

    @NonNull
    public final Group resultGroup;

    @NonNull
    public final XNestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView startCopy;

    @NonNull
    public final AppCompatTextView startCreation;

    @NonNull
    public final AppCompatTextView startOneKeyVideo;

    @NonNull
    public final ShadowLayout stopAnswering;

    @NonNull
    public final AppCompatEditText templateContentInput;

    @NonNull
    public final AppCompatTextView templateDesc;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The constructor stores the views as given, with no lookups or null checks; presence is
     * checked in bind.
     */
    public ActivityOneKeyVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group bottomControlGroup, @NonNull AppCompatTextView creationResultContent,
            @NonNull AppCompatTextView creationResultTitle,
            @NonNull AppCompatImageView creationTopBg, @NonNull Group resultGroup,
            @NonNull XNestedScrollView scrollView, @NonNull AppCompatTextView startCopy,
            @NonNull AppCompatTextView startCreation, @NonNull AppCompatTextView startOneKeyVideo,
            @NonNull ShadowLayout stopAnswering,
            @NonNull AppCompatEditText templateContentInput,
            @NonNull AppCompatTextView templateDesc, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.bottomControlGroup = bottomControlGroup;
        this.creationResultContent = creationResultContent;
        this.creationResultTitle = creationResultTitle;
        this.creationTopBg = creationTopBg;
        this.resultGroup = resultGroup;
        this.scrollView = scrollView;
        this.startCopy = startCopy;
        this.startCreation = startCreation;
        this.startOneKeyVideo = startOneKeyVideo;
        this.stopAnswering = stopAnswering;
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
    public static ActivityOneKeyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout parameters from it without
        // attaching the view. attachToParent then decides whether addView runs, and when it does
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_one_key_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The thirteen checks run in alphabetical order of the ids, and the first null ends the
        // block, so later views are not searched. Example: if stop_answering and title_bar are
        // both absent, id still equals R.id.stop_answering at the break, and that is the name
        // reported.
        missingId: {
            id = R.id.bottom_control_group;
            Group bottomControlGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlGroup == null) {
                break missingId;
            }

            id = R.id.creation_result_content;
            AppCompatTextView creationResultContent = ViewBindings.findChildViewById(rootView, id);
            if (creationResultContent == null) {
                break missingId;
            }

            id = R.id.creation_result_title;
            AppCompatTextView creationResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (creationResultTitle == null) {
                break missingId;
            }

            id = R.id.creation_top_bg;
            AppCompatImageView creationTopBg = ViewBindings.findChildViewById(rootView, id);
            if (creationTopBg == null) {
                break missingId;
            }

            id = R.id.result_group;
            Group resultGroup = ViewBindings.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so the assignment casts the found view. A
            // view of another class under this id fails with ClassCastException rather than null.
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

            id = R.id.start_creation;
            AppCompatTextView startCreation = ViewBindings.findChildViewById(rootView, id);
            if (startCreation == null) {
                break missingId;
            }

            id = R.id.start_one_key_video;
            AppCompatTextView startOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
            if (startOneKeyVideo == null) {
                break missingId;
            }

            id = R.id.stop_answering;
            ShadowLayout stopAnswering = ViewBindings.findChildViewById(rootView, id);
            if (stopAnswering == null) {
                break missingId;
            }

            id = R.id.template_content_input;
            // A found view is stored as it is: its text and other state at bind time carry over
            // into the field.
            AppCompatEditText templateContentInput = ViewBindings.findChildViewById(rootView, id);
            if (templateContentInput == null) {
                break missingId;
            }

            id = R.id.template_desc;
            AppCompatTextView templateDesc = ViewBindings.findChildViewById(rootView, id);
            if (templateDesc == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout.
            return new ActivityOneKeyVideoBinding((ConstraintLayout) rootView, bottomControlGroup,
                    creationResultContent, creationResultTitle, creationTopBg, resultGroup,
                    scrollView, startCopy, startCreation, startOneKeyVideo, stopAnswering,
                    templateContentInput, templateDesc, titleBar);
        }
        // getResourceName gives the full package:type/entry name for the failing id, and concat
        // appends it to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
