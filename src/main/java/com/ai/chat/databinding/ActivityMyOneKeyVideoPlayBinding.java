/*
 * Holds typed references to the activity_my_one_key_video_play layout: a ConstraintLayout root
 * with eight required children. Among them are a SuperPlayerView, a ConstraintLayout Group, a
 * nested ConstraintLayout and several text and image views. The inflate overloads build the view
 * tree and pass it to bind. bind resolves the eight children one by one in a fixed order and hands
 * them to the constructor in that same order. If any lookup returns null, bind stops at that child
 * and throws with its resource name, so bind never returns an instance with an unset field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.elvivan.module.superplayer.SuperPlayerView;

public final class ActivityMyOneKeyVideoPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView delVideo;

    /**
     * A ConstraintLayout Group draws nothing itself. It lists other views of the same layout so
     * that their visibility can be changed together.
     */
    @NonNull
    public final Group fullScreenGroup;

    @NonNull
    public final AppCompatImageView pageFinish;

    @NonNull
    public final AppCompatTextView saveVideo;

    /**
     * A second ConstraintLayout nested inside the root, found by id like the other children and
     * kept separate from rootView.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final AppCompatTextView titleName;

    @NonNull
    public final AppCompatTextView videoContent;

    @NonNull
    public final SuperPlayerView videoPlayer;

    /**
     * Stores the views as given and does no lookups or null checks of its own, so the presence of
     * each view comes from bind.
     */
    public ActivityMyOneKeyVideoPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView delVideo, @NonNull Group fullScreenGroup,
            @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView saveVideo,
            @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleName,
            @NonNull AppCompatTextView videoContent, @NonNull SuperPlayerView videoPlayer) {
        this.rootView = rootView;
        this.delVideo = delVideo;
        this.fullScreenGroup = fullScreenGroup;
        this.pageFinish = pageFinish;
        this.saveVideo = saveVideo;
        this.titleLayout = titleLayout;
        this.titleName = titleName;
        this.videoContent = videoContent;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOneKeyVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOneKeyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout parameters without
        // attaching the view. When attachToParent is true, the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.activity_my_one_key_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOneKeyVideoPlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Eight lookups share one id variable, and each assignment comes before its search, so the
        // exit from the label sees the id that failed. The ids are searched in alphabetical order,
        // so if all eight are missing only del_video is reported.
        missingId: {
            id = R.id.del_video;
            AppCompatTextView delVideo = ViewBindings.findChildViewById(rootView, id);
            if (delVideo == null) {
                break missingId;
            }

            id = R.id.full_screen_group;
            Group fullScreenGroup = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenGroup == null) {
                break missingId;
            }

            id = R.id.page_finish;
            AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
            if (pageFinish == null) {
                break missingId;
            }

            id = R.id.save_video;
            AppCompatTextView saveVideo = ViewBindings.findChildViewById(rootView, id);
            if (saveVideo == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // A nested layout is found by id like any other view. The search looks through all
            // descendants of rootView, not only its direct children.
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_name;
            AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.video_content;
            AppCompatTextView videoContent = ViewBindings.findChildViewById(rootView, id);
            if (videoContent == null) {
                break missingId;
            }

            id = R.id.video_player;
            SuperPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityMyOneKeyVideoPlayBinding((ConstraintLayout) rootView, delVideo,
                    fullScreenGroup, pageFinish, saveVideo, titleLayout, titleName, videoContent,
                    videoPlayer);
        }
        // Example: with every view present except video_player, id equals R.id.video_player here,
        // and the message ends with its package:id/video_player name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
