/*
 * Binds activity_guide_page. bind looks up seven views under the root: the pager, the title image,
 * the indicator list and four text actions. It wraps them with the root cast to FrameLayout. Both
 * inflate overloads end in bind, so every path throws at once if the layout lacks one of these
 * views.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.module.res.R;

/** Typed references to the views of activity_guide_page. */
public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 guideViewPager;

  @NonNull
  public final ImageView guideTitleImage;

  @NonNull
  public final RecyclerView guideIndicator;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView startLearn;

  @NonNull
  public final TextView startUse;

  @NonNull
  public final TextView skipGuidePage;

  /**
   * Stores the root and the seven views as passed; only bind calls it, after every lookup has
   * succeeded.
   */
  private ActivityGuidePageBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 guideViewPager, @NonNull ImageView guideTitleImage, @NonNull RecyclerView guideIndicator, @NonNull TextView nextStep, @NonNull TextView startLearn, @NonNull TextView startUse, @NonNull TextView skipGuidePage) {
    this.rootView = rootView;
    this.guideViewPager = guideViewPager;
    this.guideTitleImage = guideTitleImage;
    this.guideIndicator = guideIndicator;
    this.nextStep = nextStep;
    this.startLearn = startLearn;
    this.startUse = startUse;
    this.skipGuidePage = skipGuidePage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView does the attaching, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePageBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // The seven lookups run in constructor-argument order, and the first null leaves the block.
    // For example, take a layout that has guide_view_pager, guide_title_image and guide_indicator
    // but no next_step. It breaks on the fourth lookup with id at R.id.next_step, and start_learn,
    // start_use and skip_guide_page are never looked up.
    missingId: {
      id = R.id.guide_view_pager;
      ViewPager2 guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = R.id.guide_title_image;
      ImageView guideTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleImage == null) {
        break missingId;
      }

      id = R.id.guide_indicator;
      RecyclerView guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.start_learn;
      TextView startLearn = ViewBindings.findChildViewById(rootView, id);
      if (startLearn == null) {
        break missingId;
      }

      id = R.id.start_use;
      TextView startUse = ViewBindings.findChildViewById(rootView, id);
      if (startUse == null) {
        break missingId;
      }

      id = R.id.skip_guide_page;
      TextView skipGuidePage = ViewBindings.findChildViewById(rootView, id);
      if (skipGuidePage == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ActivityGuidePageBinding((FrameLayout) rootView, guideViewPager, guideTitleImage, guideIndicator, nextStep, startLearn, startUse, skipGuidePage);
    }
    // The message carries the package-qualified resource name of the id that was not found, not
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
