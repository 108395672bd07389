/*
 * Builds a phone-number login popup that supplies only its layout and maps each view slot declared
 * by BaseMobileLoginXPopup to a view in the generated binding. The slots come from two included
 * layouts. One is the normal form with mobile and SMS code inputs, the agreement checkbox, the
 * send-code button and the login button. The other is the one-key panel with the phone number,
 * carrier text, privacy text and its buttons.
 */
package com.elvivan.lib_login.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import app.login.LoginView
import com.elvivan.lib_login.R
import com.elvivan.lib_login.databinding.XpopupMobileLoginBinding

/**
 * 手机号登陆Popup
 */
@SuppressLint("ViewConstructor")
class MobileLoginXPopup (
    context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseMobileLoginXPopup(context, lifecycleOwner), LoginView {

    /**
     * The binding is created on the first getter call and bound to popupImplView, so no getter may
     * run before that view exists.
     */
    private val mBinding by lazy {
        XpopupMobileLoginBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_mobile_login

    override fun getCloseView(): View? = mBinding.closeView

    override fun getNormalLoginRootView(): View? = mBinding.normalLoginLayout.root
    override fun getNormalMobileInputView(): AppCompatEditText? = mBinding.normalLoginLayout.mobileInput
    override fun getNormalCodeInputView(): AppCompatEditText? = mBinding.normalLoginLayout.codeInput
    /**
     * Unlike the other slots here, this getter and getOnekeyPrivacyView return non-null types.
     */
    override fun getNormalUserAgreementContent(): AppCompatTextView = mBinding.normalLoginLayout.userAgreementContent
    override fun getNormalUserAgreementCheckBox(): View? = mBinding.normalLoginLayout.userAgreementCheckBox
    override fun getNormalSendSmsCodeView(): AppCompatTextView? = mBinding.normalLoginLayout.sendSmsCodeView
    override fun getNormalMobileLoginBtnView(): View? = mBinding.normalLoginLayout.mobileLoginBtn


    /**
     * The one-key getters all read from the onekeyLogin included layout, while the normal getters
     * read from normalLoginLayout.
     */
    override fun getOnekeyContainerLayoutView(): View? = mBinding.onekeyLogin.root
    override fun getOnekeyPhoneNumberView(): AppCompatTextView? = mBinding.onekeyLogin.phoneNumberView
    override fun getOnekeyOtherLoginBtnView(): View? = mBinding.onekeyLogin.otherLoginBtn
    override fun getOnekeyCheckView(): View? = mBinding.onekeyLogin.checkView
    override fun getOnekeyLoginBtnView(): View? = mBinding.onekeyLogin.loginBtn
    override fun getOnekeyTelecomTextView(): AppCompatTextView? = mBinding.onekeyLogin.telecomTextView
    override fun getOnekeyPrivacyView(): AppCompatTextView = mBinding.onekeyLogin.privacyView

}
