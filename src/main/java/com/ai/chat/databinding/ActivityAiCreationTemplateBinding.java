/*
 * Gives typed, final references to the root and thirteen child views of the creation template
 * layout. Either inflate overload inflates the layout and passes its root to bind. bind finds the
 * children by id in alphabetical order of id name and constructs the binding only after all of
 * them are found. The first child not found stops the lookups and is reported by resource name in
 * a NullPointerException.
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

public final class ActivityAiCreationTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view: changing its visibility applies to the views it
   * references, which stay children of the layout rather than of the group.
   */
  @NonNull
  public final Group bottomControlGroup;

  @NonNull
  public final AppCompatTextView contentMaxEms;

  @NonNull
  public final AppCompatTextView creationResultContent;

  @NonNull
  public final AppCompatTextView creationResultTitle;

  @NonNull
  public final AppCompatImageView creationTopBg;

  /**
   * A second Group; its referenced views are toggled the same way, independently of
   * bottomControlGroup.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView startCopy;

  @NonNull
  public final AppCompatTextView startCreation;

  @NonNull
  public final ShadowLayout stopAnswering;

  @NonNull
  public final AppCompatEditText templateContentInput;

  @NonNull
  public final AppCompatTextView templateDesc;

  @NonNull
  public final TitleBar titleBar;

  /**
   * No checks are done here; only bind guarantees that every argument is non-null and comes from
   * the same inflated tree.
   */
  public ActivityAiCreationTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomControlGroup, @NonNull AppCompatTextView contentMaxEms,
      @NonNull AppCompatTextView creationResultContent,
      @NonNull AppCompatTextView creationResultTitle, @NonNull AppCompatImageView creationTopBg,
      @NonNull Group resultGroup, @NonNull XNestedScrollView scrollView,
      @NonNull AppCompatTextView startCopy, @NonNull AppCompatTextView startCreation,
      @NonNull ShadowLayout stopAnswering, @NonNull AppCompatEditText templateContentInput,
      @NonNull AppCompatTextView templateDesc, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomControlGroup = bottomControlGroup;
    this.contentMaxEms = contentMaxEms;
    this.creationResultContent = creationResultContent;
    this.creationResultTitle = creationResultTitle;
    this.creationTopBg = creationTopBg;
    this.resultGroup = resultGroup;
    this.scrollView = scrollView;
    this.startCopy = startCopy;
    this.startCreation = startCreation;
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
  public static ActivityAiCreationTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreationTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts; with true, inflate
    // would return parent, and bind would search and cast parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_ai_creation_template, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreationTemplateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    // For example, if bottom_control_group and content_max_ems are found but
    // creation_result_content is not, id is R.id.creation_result_content when the break skips the
    // return, and later entries such as title_bar are never searched.
    missingId: {
      id = R.id.bottom_control_group;
      // A Group is found like any other child because it is itself a View in the tree; a missing
      // Group fails binding just as a missing visible view does.
      Group bottomControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlGroup == null) {
        break missingId;
      }

      id = R.id.content_max_ems;
      AppCompatTextView contentMaxEms = ViewBindings.findChildViewById(rootView, id);
      if (contentMaxEms == null) {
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

      id = R.id.stop_answering;
      ShadowLayout stopAnswering = ViewBindings.findChildViewById(rootView, id);
      if (stopAnswering == null) {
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityAiCreationTemplateBinding((ConstraintLayout) rootView,
          bottomControlGroup, contentMaxEms, creationResultContent, creationResultTitle,
          creationTopBg, resultGroup, scrollView, startCopy, startCreation, stopAnswering,
          templateContentInput, templateDesc, titleBar);
    }
    // getResourceName returns package:id/entry, which for the case above gives a message ending in
    // id/creation_result_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
