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

    /**
     * The one-key views come from the onekeyLogin include; the phone, code and policy views come
     * from normalLogin.
     */
    override fun getOneKeyLayout(): View? = mBinding.onekeyLogin.root

    /**
     * Returns the raw input, spaces included; nothing is trimmed or checked here.
     */
    override fun getPhoneNumber(): String? =
        mBinding.normalLogin.phoneInput.text.toString()

    override fun getAgreementView(): AppCompatTextView? = mBinding.onekeyLogin.agreementText

    override fun getAgreeCheckBox(): View? = mBinding.onekeyLogin.agreeCheckBox

    /**
     * Returns the whole normal-login layout, not a separate progress widget.
     */
    override fun getProgressView(): View? =
        mBinding.normalLogin.root

    override fun getPolicyTextView(): AppCompatTextView? = mBinding.normalLogin.policyText

    override fun getBackView(): View? = mBinding.backButton

    override fun setCarrierTitle(title: String?) {
        mBinding.onekeyLogin.carrierTitle.text = title
    }

    override fun setPhoneNumberText(phone: String?) {
        mBinding.onekeyLogin.phoneNumberText.text = phone
    }

    override fun getAgreeCheckView(): View? = mBinding.normalLogin.agreeCheckView

    override fun getLoadingView(): LottieAnimationView? = mBinding.lottieLoading

    override fun getSendCodeView(): AppCompatTextView? = mBinding.normalLogin.sendCodeButton

    override fun getAccountInputView(): View? = mBinding.normalLogin.accountInputView

    override fun getOneKeyLoginButton(): View? = mBinding.onekeyLogin.oneKeyLoginButton

    override fun getSwitchAccountView(): View? = mBinding.onekeyLogin.switchAccountView

    override fun getHeaderView(): View? = mBinding.normalLogin.headerView

    override fun getVerifyCode(): String? = mBinding.normalLogin.verifyCodeInput.text.toString()

    override fun getCodeInputView(): View? = mBinding.normalLogin.codeInputView

    override fun getLogoView(): View? = mBinding.normalLogin.logoView
    /**
     * Unlike the other getters this one is non-null, because the binding always holds loginButton.
     */
    override fun getSubmitButton(): View = mBinding.normalLogin.loginButton
}
