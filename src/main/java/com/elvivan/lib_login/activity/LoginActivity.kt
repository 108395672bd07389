/*
 * Backs the LoginView contract with views from one binding that holds two panels: a one-key login
 * panel and a normal phone-and-code panel. Each property is a getter that reads mBinding on every
 * access, so callers get the current view or text and the binding must already be inflated when
 * they read it. The two setters write carrier and phone text into the one-key panel.
 */
package com.elvivan.lib_login.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_login.databinding.CsActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import app.login.LoginView

/**
 * 登录页面
 */
@Route(path = "/login/entrance/LoginActivity")
@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity<CsActivityLoginBinding>(), LoginView {

    override val oneKeyLayout: View? get() = mBinding.onekeyLogin.root

    /**
     * Returns the text as typed, with no trimming; toString keeps the result non-null even though
     * the type allows null.
     */
    override val phoneNumber: String? get() =
        mBinding.normalLogin.phoneEdit.text.toString()

    override val agreementView: AppCompatTextView? get() = mBinding.onekeyLogin.privacyView

    override val agreeCheckBox: View? get() = mBinding.onekeyLogin.checkView

    /**
     * Points at the whole normal-login panel root, not at a separate progress widget.
     */
    override val progressView: View? get() =
        mBinding.normalLogin.root

    override val policyTextView: AppCompatTextView? get() = mBinding.normalLogin.userAgreementContent

    override val backView: View? get() = mBinding.back

    override fun setCarrierTitle(title: String?) {
        mBinding.onekeyLogin.telecomText.text = title
    }

    override fun setPhoneNumberText(phone: String?) {
        mBinding.onekeyLogin.phoneNumber.text = phone
    }

    override val agreeCheckView: View? get() = mBinding.normalLogin.userAgreement

    override val loadingView: LottieAnimationView? get() = mBinding.lottieLoading

    override val sendCodeView: AppCompatTextView? get() = mBinding.normalLogin.getCode

    override val accountInputView: View? get() = mBinding.normalLogin.bottomGroup

    override val oneKeyLoginButton: View? get() = mBinding.onekeyLogin.okeyLogin

    override val switchAccountView: View? get() = mBinding.onekeyLogin.otherLogin

    override val headerView: View? get() = mBinding.normalLogin.title

    /**
     * Like phoneNumber, returns the raw edit text, never null.
     */
    override val verifyCode: String? get() = mBinding.normalLogin.codeEdit.text.toString()

    override val codeInputView: View? get() = mBinding.normalLogin.codeInputView

    override val logoView: View? get() = mBinding.onekeyLogin.appIcon
    /**
     * Unlike the other views, this one is declared non-null.
     */
    override val submitButton: View get() = mBinding.normalLogin.loginButton
}
