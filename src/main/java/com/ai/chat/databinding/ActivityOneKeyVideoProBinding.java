/*
 * Binds the activity_one_key_video_pro layout's root and twelve descendant views to final fields.
 * inflate builds the tree and hands its root to bind. bind fetches each view by id in declaration
 * order, holding the results in locals. It calls the constructor only after every lookup succeeds,
 * so a caller gets either a fully populated binding or an exception naming the first id that was
 * absent.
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

public final class ActivityOneKeyVideoProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView creationTopBg;

  @NonNull
  public final AppCompatImageView pageBack;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView stepChoiceParam;

  /**
   * Declared as a plain View, unlike the neighbouring step_* fields, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View stepChoiceParamNode;

  @NonNull
  public final AppCompatTextView stepContentStoryboard;

  @NonNull
  public final AppCompatTextView stepContentStoryboardNode;

  @NonNull
  public final AppCompatTextView stepEnterArticle;

  @NonNull
  public final AppCompatTextView stepEnterArticleNode;

  /**
   * This is a ConstraintLayout below the root, a separate object from rootView, because bind finds
   * it through a child lookup.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  /**
   * The field is named viewPager, but bind fills it from R.id.view_pager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor stores its arguments without checking them; only bind ensures that each one is
   * non-null.
   */
  public ActivityOneKeyVideoProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView creationTopBg, @NonNull AppCompatImageView pageBack,
      @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView stepChoiceParam,
      @NonNull View stepChoiceParamNode, @NonNull AppCompatTextView stepContentStoryboard,
      @NonNull AppCompatTextView stepContentStoryboardNode,
      @NonNull AppCompatTextView stepEnterArticle,
      @NonNull AppCompatTextView stepEnterArticleNode, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView titleName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.creationTopBg = creationTopBg;
    this.pageBack = pageBack;
    this.pageFinish = pageFinish;
    this.stepChoiceParam = stepChoiceParam;
    this.stepChoiceParamNode = stepChoiceParamNode;
    this.stepContentStoryboard = stepContentStoryboard;
    this.stepContentStoryboardNode = stepContentStoryboardNode;
    this.stepEnterArticle = stepEnterArticle;
    this.stepEnterArticleNode = stepEnterArticleNode;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyVideoProBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the single-argument form, inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyVideoProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching stays under the attachToParent flag and
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_one_key_video_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyVideoProBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If a lookup fails partway, the views already found in earlier locals are discarded along
    // with the block.
    missingId: {
      id = R.id.creation_top_bg;
      // findChildViewById searches the whole subtree under rootView, not only direct children. Its
      // generic result is cast to this local's type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      AppCompatImageView creationTopBg = ViewBindings.findChildViewById(rootView, id);
      if (creationTopBg == null) {
        break missingId;
      }

      id = R.id.page_back;
      AppCompatImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.step_choice_param;
      AppCompatTextView stepChoiceParam = ViewBindings.findChildViewById(rootView, id);
      if (stepChoiceParam == null) {
        break missingId;
      }

      id = R.id.step_choice_param_node;
      // Because the local is typed View, any view class carrying this id is accepted, so this step
      // fails only when the id is absent.
      View stepChoiceParamNode = ViewBindings.findChildViewById(rootView, id);
      if (stepChoiceParamNode == null) {
        break missingId;
      }

      id = R.id.step_content_storyboard;
      AppCompatTextView stepContentStoryboard = ViewBindings.findChildViewById(rootView, id);
      if (stepContentStoryboard == null) {
        break missingId;
      }

      id = R.id.step_content_storyboard_node;
      AppCompatTextView stepContentStoryboardNode = ViewBindings.findChildViewById(rootView, id);
      if (stepContentStoryboardNode == null) {
        break missingId;
      }

      id = R.id.step_enter_article;
      AppCompatTextView stepEnterArticle = ViewBindings.findChildViewById(rootView, id);
      if (stepEnterArticle == null) {
        break missingId;
      }

      id = R.id.step_enter_article_node;
      AppCompatTextView stepEnterArticleNode = ViewBindings.findChildViewById(rootView, id);
      if (stepEnterArticleNode == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // Last lookup: reaching the constructor means all twelve ids resolved.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose root element is some other class
      // throws ClassCastException here.
      return new ActivityOneKeyVideoProBinding((ConstraintLayout) rootView, creationTopBg, pageBack,
          pageFinish, stepChoiceParam, stepChoiceParamNode, stepContentStoryboard,
          stepContentStoryboardNode, stepEnterArticle, stepEnterArticleNode, titleLayout,
          titleName, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form, for example a missing
    // page_finish is reported by name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
