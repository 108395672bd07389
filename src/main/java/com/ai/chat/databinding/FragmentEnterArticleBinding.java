/*
 * Binds the fragment_enter_article layout: an AppCompatEditText, five AppCompatTextView views and
 * a ShadowLayout container, all under a ConstraintLayout root. inflate produces the view tree, and
 * bind turns it into this object by resolving the seven children by id in a fixed order. The
 * fields are final, so each newly inflated copy of the layout needs its own binding.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;
import com.lihang.ShadowLayout;

public final class FragmentEnterArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView articleContentTitle;

  /**
   * This is the one editable view here. The binding keeps no copy of its text, so reads and writes
   * go through this reference.
   */
  @NonNull
  public final AppCompatEditText articleInput;

  @NonNull
  public final AppCompatTextView clearArticle;

  @NonNull
  public final ShadowLayout customStoryboard;

  @NonNull
  public final AppCompatTextView inputContentEms;

  @NonNull
  public final AppCompatTextView pasteArticle;

  @NonNull
  public final AppCompatTextView startNextStep;

  /**
   * The constructor is public, so it can be called with views built in code, skipping the id
   * checks that bind performs.
   */
  public FragmentEnterArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView articleContentTitle, @NonNull AppCompatEditText articleInput,
      @NonNull AppCompatTextView clearArticle, @NonNull ShadowLayout customStoryboard,
      @NonNull AppCompatTextView inputContentEms, @NonNull AppCompatTextView pasteArticle,
      @NonNull AppCompatTextView startNextStep) {
    this.rootView = rootView;
    this.articleContentTitle = articleContentTitle;
    this.articleInput = articleInput;
    this.clearArticle = clearArticle;
    this.customStoryboard = customStoryboard;
    this.inputContentEms = inputContentEms;
    this.pasteArticle = pasteArticle;
    this.startNextStep = startNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_enter_article, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterArticleBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups guard the single return inside this block. Falling out of it means one of them
    // returned null.
    missingId: {
      id = R.id.article_content_title;
      AppCompatTextView articleContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleContentTitle == null) {
        break missingId;
      }

      id = R.id.article_input;
      AppCompatEditText articleInput = ViewBindings.findChildViewById(rootView, id);
      if (articleInput == null) {
        break missingId;
      }

      id = R.id.clear_article;
      AppCompatTextView clearArticle = ViewBindings.findChildViewById(rootView, id);
      if (clearArticle == null) {
        break missingId;
      }

      id = R.id.custom_storyboard;
      ShadowLayout customStoryboard = ViewBindings.findChildViewById(rootView, id);
      if (customStoryboard == null) {
        break missingId;
      }

      id = R.id.input_content_ems;
      AppCompatTextView inputContentEms = ViewBindings.findChildViewById(rootView, id);
      if (inputContentEms == null) {
        break missingId;
      }

      id = R.id.paste_article;
      AppCompatTextView pasteArticle = ViewBindings.findChildViewById(rootView, id);
      if (pasteArticle == null) {
        break missingId;
      }

      // start_next_step is also an id in the storyboard layout. Because lookups are limited to the
      // views below rootView, each binding finds the view in its own tree.
      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      return new FragmentEnterArticleBinding((ConstraintLayout) rootView, articleContentTitle,
          articleInput, clearArticle, customStoryboard, inputContentEms, pasteArticle,
          startNextStep);
    }
    // The numeric id left over from the failed lookup becomes a readable resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
