/*
 * Shows a bottom-sheet phone login that offers a one-key login first and falls back to an SMS code
 * form. On create, it asks the one-key SDK for phone info behind a loading overlay. A parsed reply
 * fills the one-key panel; any other reply reveals the SMS form. Both paths hand their credentials
 * to the presenter, which reports back through the LoginView overrides here. Those overrides
 * toast, set the loading overlay, fire the bind callback and close the popup. Subclasses only
 * supply the views through the abstract getters.
 */
package com.elvivan.lib_login.widget.dialog

import aspect.ClickGuard
import app.config.SwitchConfigManager
import resources.ColorResolver
import viewext.setGone
import viewext.setGone
import app.navigation.RouteNavigator
import app.login.LoginContract
import app.login.LoginPresenter
import app.login.LoginView
import app.servicecenter.ServiceCenterHelper
import store.LoginStore
import app.toast.ToastUtils2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_login.bean.OneKeyPhoneInfoBean
import com.elvivan.module.common_new.R
import com.lxj.xpopup.core.BottomPopupView

import org.json.JSONObject

/**
 * Delay in milliseconds before setInputsEnabled asks for the soft keyboard on the mobile input.
 */
private const val LOGIN_POP_CLICK_INTERVAL = 200L

abstract class BaseMobileLoginXPopup(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : BottomPopupView(context), LoginView {

    /**
     * Attached in onCreate and detached in onDestroy; between those two calls it drives the
     * LoginView callbacks below.
     */
    private val presenter: LoginContract<BaseMobileLoginXPopup> = LoginPresenter()
    /**
     * Receives true from onLoginSuccess and false from onLoginError, each time just before
     * dismiss.
     */
    private var bindCallback: ((Boolean) -> Unit)? = null
    /**
     * Created on the first successful code send and reused afterwards; onDestroy cancels it so no
     * tick writes to views after teardown.
     */
    private var smsCountDownTimer: CountDownTimer? = null
    /**
     * Gates only the SMS login; the one-key path reads the selected state of the one-key check
     * view instead.
     */
    private var agreementChecked = false
    /**
     * Inflated on first use and kept, so later shows reattach the same overlay instead of
     * inflating again.
     */
    private var loadingView: View? = null

    override fun bindLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getMyContext(): Context = context

    /**
     * A null from these getters makes every use of that view a no-op, while the two agreement text
     * getters must return a view because spans are built on them directly.
     */
    abstract fun getCloseView(): View?
    abstract fun getOnekeyContainerLayoutView(): View?
    abstract fun getOnekeyPhoneNumberView(): AppCompatTextView?
    abstract fun getOnekeyTelecomTextView(): AppCompatTextView?
    abstract fun getOnekeyPrivacyView(): AppCompatTextView
    abstract fun getOnekeyCheckView(): View?
    abstract fun getOnekeyLoginBtnView(): View?
    abstract fun getOnekeyOtherLoginBtnView(): View?
    abstract fun getNormalLoginRootView(): View?
    abstract fun getNormalMobileInputView(): AppCompatEditText?
    abstract fun getNormalCodeInputView(): AppCompatEditText?
    abstract fun getNormalSendSmsCodeView(): AppCompatTextView?
    abstract fun getNormalMobileLoginBtnView(): View?
    abstract fun getNormalUserAgreementCheckBox(): View?
    abstract fun getNormalUserAgreementContent(): AppCompatTextView

    /**
     * Replaces any earlier callback; it must be set before a login result arrives to be notified.
     */
    fun setBindCallback(callback: ((Boolean) -> Unit)?) {
        bindCallback = callback
    }

    override fun onCreate() {
        super.onCreate()
        presenter.attachView(this)
        getCloseView()?.setOnClickListener { dismiss() }
        updateCloseVisibility()
        setupAgreementText()
        // The overlay is not cancelable here, so taps cannot hide it while the phone info request
        // is pending.
        showLoadingView("", false)
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            hideLoadingView()
            // Only result code 1022 shows the one-key panel; every other code goes straight to the
            // SMS form.
            if (code == 1022) {
                getOnekeyContainerLayoutView()?.visibility = View.VISIBLE
                // A payload that fails to parse hides the panel again and enables the SMS form, so
                // the user still has a way to log in.
                try {
                    bindOnekeyInfo(GsonUtils.fromJson(result, OneKeyPhoneInfoBean::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    getOnekeyContainerLayoutView()?.visibility = View.GONE
                    setInputsEnabled(true)
                }
            } else {
                setInputsEnabled(true)
            }
        }
    }

    fun updateCloseVisibility() {
        // The close button is hidden when the tourist login method is 1 and shown for any other
        // value.
        val closeViewId = if (SwitchConfigManager.getTouristLoginMethod() == 1) {
            ViewGroup.GONE
        } else {
            ViewGroup.VISIBLE
        }
        getCloseView()?.visibility = closeViewId
    }

    override fun onDestroy() {
        // Detaching first keeps late presenter callbacks from reaching a destroyed popup.
        super.onDestroy()
        presenter.detachView()
        smsCountDownTimer?.cancel()
    }

    /**
     * Builds the two agreement links and wires every SMS form listener; a repeat call replaces the
     * same listeners.
     */
    fun setupAgreementText() {
        getNormalUserAgreementContent().apply {
            SpanUtils.with(this)
                .append("《用户协议》").setClickSpan(
                    ColorResolver.getColor(this@BaseMobileLoginXPopup, me.charity.core.R.color.c_333333), false
                ) {
                    // Type 1 is used by the user agreement link and type 2 by the privacy policy
                    // link, both here and in the one-key text.
                    startAgreementActivity(1)
                }.append("、").setForegroundColor(
                    ColorResolver.getColor(this@BaseMobileLoginXPopup, R.color.c_999999)
                ).append("《隐私政策》").setClickSpan(
                    ColorResolver.getColor(this@BaseMobileLoginXPopup, me.charity.core.R.color.c_333333), false
                ) {
                    startAgreementActivity(2)
                }.create()
            // A transparent highlight stops a tapped link from leaving a colored background.
            highlightColor = ColorResolver.getColor(this@BaseMobileLoginXPopup, R.color.transparent)
        }
        getNormalUserAgreementCheckBox()?.isSelected = agreementChecked
        // Checks only that the phone text is non-empty; the raw text goes to the presenter
        // unchanged.
        getNormalSendSmsCodeView()?.setOnClickListener {
            if (getNormalMobileInputView()?.text.isNullOrEmpty()) {
                ToastUtils2.showShort("请输入手机号码")
            } else {
                presenter.sendSmsCode(getNormalMobileInputView()?.text.toString())
            }
        }
        // Checks run in order (phone, then code, then agreement) and only the first failure is
        // toasted.
        getNormalMobileLoginBtnView()?.setOnClickListener {
            if (getNormalMobileInputView()?.text.isNullOrEmpty()) {
                ToastUtils2.showShort("请输入手机号码")
            } else if (getNormalCodeInputView()?.text.isNullOrEmpty()) {
                ToastUtils2.showShort("请输入验证码")
            } else {
                if (agreementChecked) {
                    presenter.smsLogin(
                        getNormalMobileInputView()?.text.toString(),
                        getNormalCodeInputView()?.text.toString()
                    )
                } else {
                    ToastUtils2.showShort("请阅读并同意用户协议和隐私政策")
                }
            }
        }
        // The flag and the checkbox's selected state are flipped together so they stay in step.
        getNormalUserAgreementCheckBox()?.setOnClickListener {
            agreementChecked = !agreementChecked
            getNormalUserAgreementCheckBox()?.isSelected = agreementChecked
        }
        // Pressing Done repeats the login button's checks; the listener returns true for every
        // action, so the IME event is always consumed.
        getNormalCodeInputView()?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (getNormalMobileInputView()?.text.isNullOrEmpty()) {
                    ToastUtils2.showShort("请输入手机号码")
                } else if (getNormalCodeInputView()?.text.isNullOrEmpty()) {
                    ToastUtils2.showShort("请输入验证码")
                } else if (agreementChecked) {
                    presenter.smsLogin(
                        getNormalMobileInputView()?.text.toString(),
                        getNormalCodeInputView()?.text.toString()
                    )
                } else {
                    ToastUtils2.showShort("请阅读并同意用户协议和隐私政策")
                }
            }
            true
        }
    }

    /**
     * A null info binds nothing and leaves the panel as it is.
     */
    private fun bindOnekeyInfo(info: OneKeyPhoneInfoBean?) {
        info?.let { opi ->
            getOnekeyLoginBtnView()?.setOnClickListener {
                startOnekeyLogin()
            }
            // Switching to the other login method hides the panel and shows the SMS form.
            getOnekeyOtherLoginBtnView()?.setOnClickListener {
                setInputsEnabled(true)
                getOnekeyContainerLayoutView()?.visibility = View.GONE
            }
            getOnekeyCheckView()?.setOnClickListener { it.isSelected = !it.isSelected }
            getOnekeyPhoneNumberView()?.text = opi.number
            getOnekeyTelecomTextView()?.text = "${opi.telecomName}提供认证服务"
            // The leading phrase toggles the check view like the box itself. The next two links
            // open the agreements, and the last link opens the carrier protocol page with its URL
            // and name. Every part is 12sp.
            SpanUtils.with(getOnekeyPrivacyView())
                .append("我已经阅读并同意").setFontSize(12, true)
                .setClickSpan(
                    ColorResolver.getColor(this@BaseMobileLoginXPopup, R.color.c_999999), false
                ) {
                    getOnekeyCheckView()?.also { it.isSelected = !it.isSelected }
                }
                .append("《用户协议》、").setFontSize(12, true).setClickSpan(
                    ColorResolver.getColor(this@BaseMobileLoginXPopup, com.elvivan.module.skin.R.color.c_333333), false
                ) {
                    startAgreementActivity(1)
                }
                .append("《隐私政策》、").setFontSize(12, true).setClickSpan(
                    ColorResolver.getColor(this@BaseMobileLoginXPopup, com.elvivan.module.skin.R.color.c_333333), false
                ) {
                    startAgreementActivity(2)
                }
                .append("《${opi.protocolName}》").setFontSize(12, true).setClickSpan(
                    ColorResolver.getColor(this@BaseMobileLoginXPopup, com.elvivan.module.skin.R.color.c_333333), false
                ) {
                    ServiceCenterHelper.getUserOperateService(opi)
                        ?.startToWebViewPage(
                            context, 7,
                            bundleOf(
                                "webUrl" to opi.protocolUrl,
                                "title" to opi.protocolName
                            )
                        )
                }.create()
        }
    }

    override fun onLoginStart() {
        showLoadingMessage("")
    }

    /**
     * True enables both inputs and shows the SMS root, and false disables and hides them. The
     * keyboard request is posted either way, 200 ms later.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        getNormalMobileInputView()?.isEnabled = enabled
        getNormalCodeInputView()?.isEnabled = enabled
        getNormalLoginRootView()?.setVisibility(
            when (enabled) {
                true -> {
                    ViewGroup.VISIBLE
                }

                else -> {
                    ViewGroup.GONE
                }
            }
        )
        getNormalCodeInputView()?.postDelayed(
            {
                KeyboardUtils.showSoftInput(getNormalMobileInputView() as View)
            }, LOGIN_POP_CLICK_INTERVAL
        )
    }

    private fun startOnekeyLogin() {
        // A missing check view counts as unchecked, so the login is blocked with a toast.
        if (getOnekeyCheckView()?.isSelected != true) {
            ToastUtils2.showShort("请阅读并同意用户协议和隐私政策")
            return
        }
        showLoadingMessage("")
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            if (code != 1000) {
                setInputsEnabled(true)
                hideLoadingView()
                return@loginAuth
            }
            // Malformed JSON yields a null token, which takes the same fallback as an empty one.
            val token = try {
                JSONObject(result).optString("token")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (token.isNullOrEmpty()) {
                setInputsEnabled(true)
                hideLoadingView()
            } else {
                // The result returns through onLoginSuccess or onLoginError.
                presenter.oneClickBoundLogin(token, 2)
            }
        }
    }

    override fun onSendCodeSuccess() {
        startSmsCountDownTimer()
    }

    @ClickGuard
    fun startSmsCountDownTimer() {
        getNormalSendSmsCodeView()?.isEnabled = false
        if (smsCountDownTimer == null) {
            smsCountDownTimer = CountDownTimer(
                null,
                1 * 60 * 1000L,
                1 * 1000L
            )
            smsCountDownTimer?.setOnCountDownListener(SmsCountDownListener(this@BaseMobileLoginXPopup))
        }
        if (smsCountDownTimer!!.getState() == 1) return
        smsCountDownTimer!!.start()
    }

    fun showLoadingMessage(msg: String?) {
        showLoadingView(msg, true)
    }

    /**
     * The login store is refreshed before the callback, so a listener sees the new state.
     */
    override fun onLoginSuccess() {
        LoginStore.refresh(context)
        showSuccess("手机号绑定成功")
        bindCallback?.invoke(true)
        dismiss()
    }

    /**
     * The panel is hidden before dismissing, and the caller is told the bind failed.
     */
    override fun onLoginError() {
        hideLoading()
        getOnekeyContainerLayoutView()?.visibility = View.GONE
        bindCallback?.invoke(false)
        dismiss()
    }

    override fun showLoading(msg: String) {
        showLoadingView(msg, true)
    }

    override fun showLoading(msg: String, cancelable: Boolean) {
        showLoadingView(msg, cancelable)
    }

    /**
     * The title is hidden for a null or empty message. A tap hides the overlay only when canCancel
     * is true, and each call replaces the previous click listener.
     */
    fun showLoadingView(msg: String?, canCancel: Boolean) {
        if (null == loadingView) {
            loadingView = View.inflate(context, com.elvivan.lib_login.R.layout.cs_loading, null)
        }
        val titleText = loadingView?.findViewById<AppCompatTextView>(com.elvivan.module.res.R.id.tv_title)
        titleText?.setGone(msg.isNullOrEmpty())
        titleText?.text = msg

        loadingView?.setOnClickListener {
            if (canCancel) {
                hideLoadingView()
            }
        }
        // Shown again after a hide: taken off the popup first, so it is added once.
        (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        loadingView?.setGone(false)
        (popupImplView as ViewGroup).addView(loadingView, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * This only hides the overlay; it stays attached until the next show removes and re-adds it.
     */
    fun hideLoadingView() {
        loadingView?.setGone(true)
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    override fun showSuccess(message: String) {
        ToastUtils2.showShort(message)
    }

    override fun showFailed(message: String) {
        ToastUtils2.showShort(message)
    }

    @ClickGuard
    fun startAgreementActivity(type: Int) {
        RouteNavigator.navigate(this, "/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    /**
     * The same fallback as a failed auth: the overlay goes and the SMS form is shown.
     */
    override fun onOneKeyFailed() {
        hideLoading()
        setInputsEnabled(true)
        getOnekeyContainerLayoutView()?.visibility = View.GONE
    }

    /**
     * Holds the popup directly, so the popup is reachable for as long as the timer keeps this
     * listener.
     */
    private class SmsCountDownListener(private val dialog: BaseMobileLoginXPopup) : CountDownTimer.OnCountDownListener {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // The label shows the remaining whole seconds; 59 400 ms left gives 59400 / 1000 = 59,
            // so it reads "get again 59s".
            dialog.getNormalSendSmsCodeView()?.text = "重新获取${millisUntilFinished / 1000}s"
        }

        /**
         * The button is re-enabled and its label reset, so a new code can be requested.
         */
        override fun onFinish() {
            dialog.getNormalSendSmsCodeView()?.isEnabled = true
            dialog.getNormalSendSmsCodeView()?.text = "获取验证码"
        }
    }
}
