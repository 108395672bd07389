/*
 * Runs a login screen that offers either one-key carrier login or phone-number plus SMS-code
 * login, and returns RESULT_OK or RESULT_CANCELED to the caller. On create it hides both forms,
 * shows the loading animation and asks OneKeyLoginManager for phone info; the callback then shows
 * either the one-key panel or the phone form. Clicks are routed through onClick to the presenter,
 * and the presenter reports back through the LoginView callbacks, which toggle the forms and the
 * loading animation or finish the screen. The one-key panel's visibility doubles as the current
 * mode and is read by showAgreementPopup and onStartLoginClick, alongside the shared phoneInfo and
 * isAgreementChecked state.
 */
package com.elvivan.lib_login.activity

import aspect.ClickGuard
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.CountDownTimer.OnCountDownListener
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.bean.OneKeyPhoneInfoBean
import com.elvivan.lib_login.databinding.ActivityLoginBinding
import com.qiyukf.unicorn.api.Unicorn
import dagger.hilt.android.AndroidEntryPoint
import app.login.LoginPresenter
import app.login.LoginView
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import resources.ColorResolver
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2

/**
 * Implements LoginView so the presenter can call onLoginStart, onLoginError, onLoginSuccess,
 * onOneKeyFailed and onSendCodeSuccess on this screen.
 */
@AndroidEntryPoint
@Route(path = "/login/RingLoginActivity")
class RingLoginActivity : Hilt_RingLoginActivity<ActivityLoginBinding, LoginView, LoginPresenter<LoginView>>(), LoginView {
    /**
     * 一键登录返回的手机信息
     */
    private var phoneInfo: OneKeyPhoneInfoBean? = null

    /**
     * 用户协议是否勾选
     */
    private var isAgreementChecked = false

    /**
     * 倒计时器
     */
    private val countDownTimer by lazy {
        // Counts down 60000 ms in 1000 ms steps; the timer is built lazily, on the first
        // onSendCodeSuccess.
        CountDownTimer(lifecycle, 60000, 1000).apply {
            setOnCountDownListener(CountDownListener(this@RingLoginActivity))
        }
    }

    /**
     * 倒计时监听器
     */
    inner class CountDownListener(private val activity: RingLoginActivity) : OnCountDownListener {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59400 ms left shows "重新获取59s".
            activity.mBinding.ringLoginLayout.getCode.text = "重新获取${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            // Restores the label and re-enables the button that onSendCodeSuccess disabled.
            activity.mBinding.ringLoginLayout.getCode.apply {
                text = "重新获取"
                isEnabled = true
            }
        }
    }

    /**
     * 是否创建基础标题栏
     */
    override fun isCreateBaseTitleBar() = !super.isCreateBaseTitleBar()

    /**
     * 点击事件处理
     */
    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finishWithResult(Activity.RESULT_CANCELED)
            R.id.get_code -> {
                KeyboardUtils.hideSoftInput(this)

                // The number is sent as typed, with no emptiness check here; the button is only
                // disabled once onSendCodeSuccess runs.
                presenter.sendSmsCode(mBinding.ringLoginLayout.phoneNumber.text.toString())
            }

            R.id.login_button -> {
                KeyboardUtils.hideSoftInput(this)
                // Checks run in order: phone, then code, then agreement, so only the first missing
                // item is reported.
                when {
                    mBinding.ringLoginLayout.phoneNumber.text.isNullOrEmpty() ->
                        ToastUtils2.showToast("请输入手机号")

                    // The countDownTimer view is read as the verification code input. The same
                    // text is passed to presenter.loginByRingSms as its second argument.
                    mBinding.ringLoginLayout.countDownTimer.text.isNullOrEmpty() ->
                        ToastUtils2.showToast("请输入验证码")

                    else -> if (isAgreementChecked) {
                        loginByCode()
                    } else {
                        // Without a ticked agreement the popup is shown; its start-login button
                        // resumes the login through onStartLoginClick.
                        delayShowAgreementPopup()
                    }
                }
            }
            R.id.user_agreement -> {
                // The selected state of the view mirrors the flag, and the flag is what the login
                // button checks.
                isAgreementChecked = !isAgreementChecked
                mBinding.ringLoginLayout.userAgreement.isSelected = isAgreementChecked
            }

            R.id.okey_login -> {
                // One-key login is silently ignored until its own check view is selected,
                // independently of isAgreementChecked.
                if (!mBinding.onekeyLogin.checkView.isSelected) {
                    return
                }
                oneKeyLogin()
            }

            R.id.other_login -> {
                // Hiding the one-key panel switches the mode, so later popups and
                // onStartLoginClick use the SMS flow.
                setPhoneLoginVisible(true)
                mBinding.onekeyLogin.root.visibility = View.GONE
            }

            R.id.check_view-> {
                mBinding.onekeyLogin.checkView.isSelected = !mBinding.onekeyLogin.checkView.isSelected
            }


        }
    }

    /**
     * 一键登录
     */
    private fun oneKeyLogin() {
        showLoading(true)
        // Only result code 1000 goes on to read a token; every other code drops back to the phone
        // form.
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            if (code == 1000) {
                var token: String? = null
                try {
                    // A parse failure leaves token null, which takes the same fallback as an empty
                    // token.
                    val jsonObject = JSONObject(result)
                    token = jsonObject.optString("token")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (token.isNullOrEmpty()) {
                    setPhoneLoginVisible(true)
                    mBinding.onekeyLogin.root.visibility = View.GONE
                    showLoading(false)
                    return@loginAuth
                }
                // Loading stays visible here until onLoginSuccess, onLoginError or onOneKeyFailed
                // hides it or closes the screen.
                presenter.oneClickLogin(token, 2)
            } else {
                setPhoneLoginVisible(true)
                mBinding.onekeyLogin.root.visibility = View.GONE
                showLoading(false)
            }
        }
    }

    override fun onBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Unicorn.logout is called every time this screen is created.
        Unicorn.logout()
        mBinding.ringLoginLayout.title.text = "登录${ColorResolver.getString(this, com.elvivan.module.res.R.string.app_name)}\n体验更多精彩"
        // When the resolved app name equals this value, the login button text is recoloured to
        // c_333333.
        if (ColorResolver.getString(this, com.elvivan.module.res.R.string.app_name) == "灵秀") {
            mBinding.ringLoginLayout.loginButton.setTextColor(ColorResolver.getColor(this, me.charity.core.R.color.c_333333))
        }
        // Only the phone form and back button get listeners here; the one-key views are wired in
        // setPhoneInfo.
        addOnClickListener(
            mBinding.ringLoginLayout.getCode,
            mBinding.ringLoginLayout.loginButton,
            mBinding.ringLoginLayout.userAgreement,
            mBinding.back
        )
        // Both forms stay hidden behind the loading animation until the phone-info callback picks
        // one.
        setPhoneLoginVisible(false) // 初始隐藏手机登录布局
        showLoading(true) // 显示加载动画
        setupAgreementText() // 设置用户协议文本
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            showLoading(false) // 隐藏加载动画
            // Only code 1022 shows the one-key panel; a JSON error while parsing falls back to the
            // phone form.
            if (code == 1022) {
                mBinding.onekeyLogin.root.visibility = View.VISIBLE
                try {
                    setPhoneInfo(GsonUtils.fromJson(result, OneKeyPhoneInfoBean::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    mBinding.onekeyLogin.root.visibility = View.GONE
                    setPhoneLoginVisible(true) // 显示手机登录布局
                }
            } else {
                setPhoneLoginVisible(true) // 显示手机登录布局
            }
        }
    }

    /**
     * 显示或隐藏加载动画
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            // The guard keeps the animation from restarting when loading is requested twice, e.g.
            // oneKeyLogin and then onLoginStart.
            if (mBinding.lottieLoading.visibility != View.VISIBLE) {
                mBinding.lottieLoading.apply {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.login_loading)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }
        } else {
            mBinding.lottieLoading.apply {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    /**
     * 设置手机号信息
     */
    private fun setPhoneInfo(phoneInfo: OneKeyPhoneInfoBean?) {
        // Stored even when null, because showAgreementPopup reads it later; a null value returns
        // before any one-key listener is set.
        this.phoneInfo = phoneInfo
        if (phoneInfo == null) {
            return
        }
        mBinding.onekeyLogin.apply {
            // The one-key buttons and check view get listeners only here, so only after phone info
            // was parsed to a non-null bean.
            addOnClickListener(okeyLogin, otherLogin, checkView)
            // 设置手机号
            phoneNumber.text = phoneInfo.number
            // 设置运营商文本
            telecomText.text = phoneInfo.telecomName + "提供认证服务"
            // 设置协议文本
            SpanUtils.with(privacyView).append("我已经阅读并同意")
                .setFontSize(12, true)
                .setClickSpan(ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.common_new.R.color.c_999999), false) {
                    // Tapping the leading text toggles the same check view that okey_login
                    // requires.
                    checkView.isSelected = !checkView.isSelected
                }.append("《用户协议》、")
                .setFontSize(12, true)
                .setClickSpan(ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.skin.R.color.c_333333), false) {
                    ServiceCenterHelper.getUserOperateService(this)?.startToWebViewPage(this@RingLoginActivity, 1)
                }.append("《隐私政策》、")
                .setFontSize(12, true)
                .setClickSpan(ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.skin.R.color.c_333333), false) {
                    ServiceCenterHelper.getUserOperateService(this)?.startToWebViewPage(this@RingLoginActivity, 2)
                }.append("《${phoneInfo.protocolName}》")
                .setFontSize(12, true)
                .setClickSpan(ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.skin.R.color.c_333333), false) {
                    // The carrier protocol opens with type 7 and passes its URL and name from
                    // phoneInfo in the bundle.
                    ServiceCenterHelper.getUserOperateService(this)?.startToWebViewPage(this@RingLoginActivity, 7, bundleOf("webUrl" to phoneInfo.protocolUrl, "title" to phoneInfo.protocolName))
                }.create()
            // A transparent highlight stops a tapped span from keeping a coloured background.
            privacyView.highlightColor = ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.common_new.R.color.transparent)
        }
    }
    /**
     * 设置用户协议文本
     */
    private fun setupAgreementText() {
        mBinding.ringLoginLayout.apply {
            SpanUtils.with(agreementText).append("《用户协议》")
                .setClickSpan(ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.common_new.R.color.c_1D4788), false) {
                    startAgreementActivity(1)
                }.append("、")
                .setForegroundColor(ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.common_new.R.color.c_1D4788))
                .append("《隐私政策》")
                .setClickSpan(ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.common_new.R.color.c_1D4788), false) {
                    startAgreementActivity(2)
                }.create()
            agreementText.highlightColor = ColorResolver.getColor(this@RingLoginActivity, com.elvivan.module.common_new.R.color.transparent)
            // Syncs the checkbox view with the flag, which starts as false.
            userAgreement.isSelected = isAgreementChecked
        }
    }

    /**
     * 启动协议页面
     */
    @ClickGuard
    private fun startAgreementActivity(type: Int) {
        // Opens the agreement page with type 1 for the user agreement or 2 for the privacy policy,
        // as called from setupAgreementText.
        RouteNavigator.navigate(this,
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    /**
     * 延迟显示用户协议弹窗
     */
    private fun delayShowAgreementPopup() {
        // The popup is posted 200 ms later on the main looper, after hideSoftInput was called in
        // onClick.
        Handler(Looper.getMainLooper()).postDelayed({
            showAgreementPopup()
        }, 200)
    }

    /**
     * 显示登录协议弹窗
     */
    private fun showAgreementPopup() {
        val builder = XPopup.Builder(this).isDestroyOnDismiss(true)
        val popup = LoginUserAgreementXPopup(this)
        // Carrier protocol details are passed only in one-key mode; phoneInfo may be null, so
        // nulls can be passed.
        if (mBinding.onekeyLogin.root.visibility == View.VISIBLE) {
            popup.setWebParams(phoneInfo?.protocolName, phoneInfo?.protocolUrl)
        }
        popup.setOnStartLoginClickListener {
            onStartLoginClick()
        }
        builder.asCustom(popup).show()
    }

    /**
     * 协议登录点击事件
     */
    private fun onStartLoginClick() {
        // The mode is chosen by the one-key panel's visibility, not by which button opened the
        // popup.
        if (mBinding.onekeyLogin.root.visibility == View.VISIBLE) {
            oneKeyLogin() // 一键登录
        } else {
            loginByCode() // 验证码登录
        }
    }

    /**
     * 验证码登录
     */
    private fun loginByCode() {
        // Reads the same two fields that the login button validated before calling this.
        presenter.loginByRingSms(mBinding.ringLoginLayout.phoneNumber.text.toString(), mBinding.ringLoginLayout.countDownTimer.text.toString())
    }

    override fun onLoginStart() {
        // Only the phone form is hidden; the one-key panel keeps its visibility while loading
        // shows.
        setPhoneLoginVisible(false)
        showLoading(true)
    }

    override fun onLoginError() {
        // Same fallback as onOneKeyFailed: phone form visible, one-key panel gone, loading hidden.
        setPhoneLoginVisible(true)
        mBinding.onekeyLogin.root.visibility = View.GONE
        showLoading(false)
    }

    override fun onLoginSuccess() {
        finishWithResult(Activity.RESULT_OK)
    }

    override fun onOneKeyFailed() {
        setPhoneLoginVisible(true)
        mBinding.onekeyLogin.root.visibility = View.GONE
        showLoading(false)
    }

    override fun onSendCodeSuccess() {
        // Stays disabled until CountDownListener.onFinish re-enables it about 60 s later.
        mBinding.ringLoginLayout.getCode.isEnabled = false
        countDownTimer.start()
    }

    /**
     * 设置手机登录可见性
     */
    private fun setPhoneLoginVisible(visible: Boolean) {
        mBinding.ringLoginLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 结束登录页并返回结果
     */
    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the caller receives it.
        setResult(resultCode)
        finish()
    }

    /**
     * 是否允许加载热启动图
     */
    override fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }
}
