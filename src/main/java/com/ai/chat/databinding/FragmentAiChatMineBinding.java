/*
 * Binds the fragment_ai_chat_mine layout to a binding holding its root and seventeen descendant
 * views. Of these, nine are SettingBar rows, six are AppCompat text or image views, one is a
 * nested ConstraintLayout and one is a RoundImageView. inflate creates the tree from the layout
 * resource and passes the root to bind. bind resolves every id in a fixed sequence before
 * constructing the object. One absent id stops the whole bind, so the layout must keep all
 * seventeen ids for this class to be usable.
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

import me.charity.core.frame.RoundImageView;
import me.charity.core.frame.SettingBar;

public final class FragmentAiChatMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingBar filingInfo;

  @NonNull
  public final AppCompatTextView memberSubtitle;

  /**
   * This is a nested ConstraintLayout; views inside it are still bound directly, because the
   * lookup in bind searches every depth below the root.
   */
  @NonNull
  public final ConstraintLayout mineMemberLayout;

  @NonNull
  public final AppCompatImageView openMemberTitlePic;

  @NonNull
  public final SettingBar startCheckVersion;

  @NonNull
  public final SettingBar startContactService;

  @NonNull
  public final AppCompatTextView startLogin;

  @NonNull
  public final SettingBar startLogoff;

  @NonNull
  public final SettingBar startLogout;

  @NonNull
  public final AppCompatTextView startMemberCenter;

  @NonNull
  public final SettingBar startMyCreation;

  @NonNull
  public final SettingBar startPrivacyPolicy;

  @NonNull
  public final SettingBar startTermsOfUse;

  /**
   * This is the only RoundImageView field; its lookup fails with ClassCastException if the layout
   * gives user_avatar a different view class.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userNo;

  @NonNull
  public final SettingBar userReport;

  /**
   * The constructor's parameter order must match the argument order in bind, since many parameters
   * share a type and a swap would still compile.
   */
  public FragmentAiChatMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingBar filingInfo, @NonNull AppCompatTextView memberSubtitle,
      @NonNull ConstraintLayout mineMemberLayout, @NonNull AppCompatImageView openMemberTitlePic,
      @NonNull SettingBar startCheckVersion, @NonNull SettingBar startContactService,
      @NonNull AppCompatTextView startLogin, @NonNull SettingBar startLogoff,
      @NonNull SettingBar startLogout, @NonNull AppCompatTextView startMemberCenter,
      @NonNull SettingBar startMyCreation, @NonNull SettingBar startPrivacyPolicy,
      @NonNull SettingBar startTermsOfUse, @NonNull RoundImageView userAvatar,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userNo,
      @NonNull SettingBar userReport) {
    this.rootView = rootView;
    this.filingInfo = filingInfo;
    this.memberSubtitle = memberSubtitle;
    this.mineMemberLayout = mineMemberLayout;
    this.openMemberTitlePic = openMemberTitlePic;
    this.startCheckVersion = startCheckVersion;
    this.startContactService = startContactService;
    this.startLogin = startLogin;
    this.startLogoff = startLogoff;
    this.startLogout = startLogout;
    this.startMemberCenter = startMemberCenter;
    this.startMyCreation = startMyCreation;
    this.startPrivacyPolicy = startPrivacyPolicy;
    this.startTermsOfUse = startTermsOfUse;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userNo = userNo;
    this.userReport = userReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_ai_chat_mine, parent, false);
    // attachToParent is only honoured with a non-null parent; with null, addView throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatMineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup skip straight past the constructor to the error
    // path. Lookups run in field order, so if both start_login (seventh) and user_no (sixteenth)
    // were missing, only start_login would be reported.
    missingId: {
      id = R.id.filing_info;
      // findChildViewById returns null when the id is not found under rootView, which is the only
      // case that breaks out; a view of the wrong class throws on assignment instead.
      SettingBar filingInfo = ViewBindings.findChildViewById(rootView, id);
      if (filingInfo == null) {
        break missingId;
      }

      id = R.id.member_subtitle;
      AppCompatTextView memberSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSubtitle == null) {
        break missingId;
      }

      id = R.id.mine_member_layout;
      ConstraintLayout mineMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMemberLayout == null) {
        break missingId;
      }

      id = R.id.open_member_title_pic;
      AppCompatImageView openMemberTitlePic = ViewBindings.findChildViewById(rootView, id);
      if (openMemberTitlePic == null) {
        break missingId;
      }

      id = R.id.start_check_version;
      SettingBar startCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (startCheckVersion == null) {
        break missingId;
      }

      id = R.id.start_contact_service;
      SettingBar startContactService = ViewBindings.findChildViewById(rootView, id);
      if (startContactService == null) {
        break missingId;
      }

      id = R.id.start_login;
      AppCompatTextView startLogin = ViewBindings.findChildViewById(rootView, id);
      if (startLogin == null) {
        break missingId;
      }

      // start_logoff and start_logout are separate ids and separate fields, each checked on its
      // own.
      id = R.id.start_logoff;
      SettingBar startLogoff = ViewBindings.findChildViewById(rootView, id);
      if (startLogoff == null) {
        break missingId;
      }

      id = R.id.start_logout;
      SettingBar startLogout = ViewBindings.findChildViewById(rootView, id);
      if (startLogout == null) {
        break missingId;
      }

      id = R.id.start_member_center;
      AppCompatTextView startMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (startMemberCenter == null) {
        break missingId;
      }

      id = R.id.start_my_creation;
      SettingBar startMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (startMyCreation == null) {
        break missingId;
      }

      id = R.id.start_privacy_policy;
      SettingBar startPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (startPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.start_terms_of_use;
      SettingBar startTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (startTermsOfUse == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_no;
      AppCompatTextView userNo = ViewBindings.findChildViewById(rootView, id);
      if (userNo == null) {
        break missingId;
      }

      // user_report is the seventeenth and final lookup; passing it means every required view was
      // found.
      id = R.id.user_report;
      SettingBar userReport = ViewBindings.findChildViewById(rootView, id);
      if (userReport == null) {
        break missingId;
      }

      // This line is reached only when all seventeen locals are non-null, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentAiChatMineBinding((ConstraintLayout) rootView, filingInfo, memberSubtitle,
          mineMemberLayout, openMemberTitlePic, startCheckVersion, startContactService, startLogin,
          startLogoff, startLogout, startMemberCenter, startMyCreation, startPrivacyPolicy,
          startTermsOfUse, userAvatar, userName, userNo, userReport);
    }
    // id holds the id from the lookup that broke out, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not a
    // custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
