/*
 * Gives typed access to the views of the fragment_ai_video layout. Callers either use an inflate
 * overload, which inflates the layout and ends in bind, or call bind on a root they already have.
 * bind requires nine child views, among them appBarLayout, slidingTabLayout and viewPager2, and
 * builds the binding only when every one is found; the root itself must be a ConstraintLayout. A
 * missing view produces a NullPointerException naming the first absent id in lookup order.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.chat.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;

import me.charity.core.frame.tablayout.SlidingTabLayout;

/**
 * All fields are final view references fixed at construction, so one binding always describes the
 * same view tree.
 */
public final class FragmentAiVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShadowLayout myOneKeyVideo;

  @NonNull
  public final AppCompatImageView oneKeyVideo;

  @NonNull
  public final ConstraintLayout oneKeyVideoLayout;

  @NonNull
  public final AppCompatImageView oneKeyVideoPro;

  @NonNull
  public final AppCompatImageView picOneKeyVideo;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Assigns the references as given without checking them; bind is where their presence is
   * verified.
   */
  public FragmentAiVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShadowLayout myOneKeyVideo,
      @NonNull AppCompatImageView oneKeyVideo, @NonNull ConstraintLayout oneKeyVideoLayout,
      @NonNull AppCompatImageView oneKeyVideoPro, @NonNull AppCompatImageView picOneKeyVideo,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.myOneKeyVideo = myOneKeyVideo;
    this.oneKeyVideo = oneKeyVideo;
    this.oneKeyVideoLayout = oneKeyVideoLayout;
    this.oneKeyVideoPro = oneKeyVideoPro;
    this.picOneKeyVideo = picOneKeyVideo;
    this.slidingTabLayout = slidingTabLayout;
    this.titleLayout = titleLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout parameters; false keeps the
    // inflater from attaching it.
    View root = inflater.inflate(R.layout.fragment_ai_video, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so when a lookup yields null and the break jumps out, id
    // still names that view. For example, if view_pager2 is the only one absent, all eight earlier
    // checks pass and R.id.view_pager2 ends up in the message.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.my_one_key_video;
      ShadowLayout myOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (myOneKeyVideo == null) {
        break missingId;
      }

      id = R.id.one_key_video;
      AppCompatImageView oneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyVideo == null) {
        break missingId;
      }

      id = R.id.one_key_video_layout;
      ConstraintLayout oneKeyVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyVideoLayout == null) {
        break missingId;
      }

      id = R.id.one_key_video_pro;
      AppCompatImageView oneKeyVideoPro = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyVideoPro == null) {
        break missingId;
      }

      id = R.id.pic_one_key_video;
      AppCompatImageView picOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (picOneKeyVideo == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAiVideoBinding((ConstraintLayout) rootView, appBarLayout, myOneKeyVideo,
          oneKeyVideo, oneKeyVideoLayout, oneKeyVideoPro, picOneKeyVideo, slidingTabLayout,
          titleLayout, viewPager2);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
