/*
 * Maps the cs_normal_phone_login_layout tree to typed references. These cover phone and code
 * inputs, a get-code text, a login button, agreement texts, and a bottom row of alternative-login
 * texts with divider views and a ConstraintLayout Group. bind looks up fifteen children by ID
 * under the root, in a fixed order. It takes contentLayout from the root itself and hands all
 * sixteen references to the constructor. The first child that is absent ends binding with a
 * NullPointerException carrying its resource name. CsActivityLoginBinding reaches this class
 * through bind on its normal_login include.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_login.R;

public final class CsNormalPhoneLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns it from the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatEditText codeEdit;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View codeInputView;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final AppCompatTextView userAgreement;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A ConstraintLayout Group draws nothing itself; the visibility set on it is applied to the
   * views whose IDs it references.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final AppCompatTextView wechatLogin;

  @NonNull
  public final AppCompatTextView qqLogin;

  @NonNull
  public final AppCompatTextView userAgreementContent;

  /**
   * Both bottom lines are plain Views with no content, bound only by ID.
   */
  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View bottomLine2;

  @NonNull
  public final AppCompatTextView bottomTitle;

  @NonNull
  public final AppCompatTextView youkeLogin;

  /**
   * Parameters follow bind's lookup order, not the field order above, with contentLayout between
   * loginButton and phoneEdit. Many share the AppCompatTextView type, so swapping two of them
   * still compiles and silently binds the wrong views.
   */
  public CsNormalPhoneLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView qqLogin, @NonNull Group bottomGroup,
      @NonNull View bottomLine1, @NonNull View bottomLine2, @NonNull AppCompatTextView bottomTitle,
      @NonNull AppCompatEditText codeEdit, @NonNull View codeInputView,
      @NonNull AppCompatTextView getCode, @NonNull AppCompatTextView loginButton,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText phoneEdit,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView userAgreement,
      @NonNull AppCompatTextView userAgreementContent, @NonNull AppCompatTextView wechatLogin,
      @NonNull AppCompatTextView youkeLogin) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.phoneEdit = phoneEdit;
    this.getCode = getCode;
    this.codeEdit = codeEdit;
    this.codeInputView = codeInputView;
    this.loginButton = loginButton;
    this.userAgreement = userAgreement;
    this.title = title;
    this.bottomGroup = bottomGroup;
    this.wechatLogin = wechatLogin;
    this.qqLogin = qqLogin;
    this.userAgreementContent = userAgreementContent;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.bottomTitle = bottomTitle;
    this.youkeLogin = youkeLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsNormalPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsNormalPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so root is the layout root that bind
    // expects; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.cs_normal_phone_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsNormalPhoneLoginLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // IDs are checked in ASCII name order, with QQ_login first and youke_login last. Only the
    // first miss is reported: if code_edit and title are both absent, the message names code_edit.
    missingId: {
      id = R.id.QQ_login;
      AppCompatTextView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.bottom_group;
      // findChildViewById returns an unchecked generic type. A view with this ID that is not a
      // Group fails with ClassCastException on assignment rather than reaching the missing-view
      // path, and the same holds for every typed lookup here.
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.bottom_line1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_line2;
      View bottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      AppCompatTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.code_edit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_input_view;
      View codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.get_code;
      AppCompatTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // No search here, because the content layout is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before phone_edit and the later
      // IDs are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.phone_edit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      AppCompatTextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_content;
      AppCompatTextView userAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementContent == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      AppCompatTextView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.youke_login;
      AppCompatTextView youkeLogin = ViewBindings.findChildViewById(rootView, id);
      if (youkeLogin == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same instance through two parameters.
      return new CsNormalPhoneLoginLayoutBinding((ConstraintLayout) rootView, qqLogin,
          bottomGroup, bottomLine1, bottomLine2, bottomTitle, codeEdit, codeInputView, getCode,
          loginButton, contentLayout, phoneEdit, title, userAgreement, userAgreementContent,
          wechatLogin, youkeLogin);
    }
    // id still holds the ID that failed, because each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
