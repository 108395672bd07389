/*
 * Binds the fragment_ai_creation layout to typed fields covering a banner image, two ShadowLayout
 * containers, a SlidingTabLayout, a text view and a ViewPager2. inflate creates the tree and
 * passes its root to bind. bind checks each id in turn and builds the binding only once all six
 * are found. Otherwise it throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ai.chat.R;
import com.lihang.ShadowLayout;

import me.charity.core.frame.tablayout.SlidingTabLayout;

public final class FragmentAiCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView creationBannerPic;

  /**
   * myCreation and myOneKeyVideo share the ShadowLayout type, so only their ids tell them apart.
   */
  @NonNull
  public final ShadowLayout myCreation;

  @NonNull
  public final ShadowLayout myOneKeyVideo;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final AppCompatTextView startSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored as given; the order must match the call in bind, because the two
   * ShadowLayout parameters could be swapped without a compile error.
   */
  public FragmentAiCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView creationBannerPic, @NonNull ShadowLayout myCreation,
      @NonNull ShadowLayout myOneKeyVideo, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull AppCompatTextView startSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.creationBannerPic = creationBannerPic;
    this.myCreation = myCreation;
    this.myOneKeyVideo = myOneKeyVideo;
    this.slidingTabLayout = slidingTabLayout;
    this.startSearch = startSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the addView
    // call that follows.
    View root = inflater.inflate(R.layout.fragment_ai_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup breaks out of this block on null, leaving id set to that lookup's resource for
    // the error message.
    missingId: {
      id = R.id.creation_banner_pic;
      AppCompatImageView creationBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (creationBannerPic == null) {
        break missingId;
      }

      id = R.id.my_creation;
      ShadowLayout myCreation = ViewBindings.findChildViewById(rootView, id);
      if (myCreation == null) {
        break missingId;
      }

      id = R.id.my_one_key_video;
      ShadowLayout myOneKeyVideo = ViewBindings.findChildViewById(rootView, id);
      if (myOneKeyVideo == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.start_search;
      AppCompatTextView startSearch = ViewBindings.findChildViewById(rootView, id);
      if (startSearch == null) {
        break missingId;
      }

      // R.id values are shared across the app, so this is the same view_pager2 id used by
      // ActivityOneKeyVideoProBinding. The lookup only searches under this root, so the two
      // layouts do not clash.
      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentAiCreationBinding((ConstraintLayout) rootView, creationBannerPic,
          myCreation, myOneKeyVideo, slidingTabLayout, startSearch, viewPager);
    }
    // For example, if sliding_tab_layout is absent, the message names it and start_search and
    // view_pager2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
