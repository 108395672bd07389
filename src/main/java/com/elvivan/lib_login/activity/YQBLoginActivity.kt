/*
 * Hosts a login screen that first asks the one-key login SDK for the device's phone info, showing
 * the one-key panel when that succeeds and the SMS phone-and-code form (progressView) otherwise.
 * Each click sets loginType and then goes to the presenter, either directly when the matching
 * agreement box is ticked or through a delayed agreement popup that resumes the same login. The
 * presenter answers through the LoginView callbacks, which switch between progressView, the Lottie
 * loading view and the resend countdown, and finish the screen with a result. mType comes from the
 * launching intent and picks plain or bound login calls. When mType is 1, the screen also clears
 * the stored session and blocks plain back navigation.
 */
package com.elvivan.lib_login.activity

import app.user.UserInfoManager
import analytics.AnalyticsHelper
import app.analytics.AnalyticsEvents
import aspect.ClickGuard
import resources.ColorResolver
import imageloader.ImageBinder
import app.login.LoginPresenter
import app.login.LoginView
import session.LogoutHandler
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import androidx.core.os.bundleOf

import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.CountDownTimer.OnCountDownListener as TimerListener
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.bean.OneKeyPhoneInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_login.databinding.YqbLoginActivityBinding
import com.lxj.xpopup.XPopup
import com.qiyukf.unicorn.api.Unicorn
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.event.postEvent
import org.json.JSONObject

@AndroidEntryPoint
@Route(path = "/login/yqb/YQBLoginActivity")
class YQBLoginActivity :
    Hilt_YQBLoginActivity<YqbLoginActivityBinding, LoginView, LoginPresenter<LoginView>>(),
    LoginView {

    /** 上次点击返回按钮的时间 */
    private var lastBackPressTime = 0L

    /**
     * Route extra "type": 1 runs plain SMS or one-click login and resets the session in
     * initLoginPage, while 2 runs the bound variants. Any other value makes the login button and
     * one-key auth call no presenter method.
     */
    @JvmField
    @Autowired(name = "type")
    var mType: Int = 1

    /**
     * When false, back needs two presses within 2000 ms and then closes every activity;
     * initLoginPage sets it false for type 1.
     */
    @JvmField
    @Autowired(name = "canBack")
    var mCanBack: Boolean = true

    /**
     * Decides whether onLoginSuccess posts "EventLogin_1" before finishing.
     */
    @JvmField
    @Autowired(name = "sendEventBus")
    var mSendEventBus = true

    /**
     * The timer runs 60000 ms with 1000 ms ticks and is tied to this lifecycle. It is built lazily
     * on the first onSendCodeSuccess call.
     */
    private val countDownTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 60000, 1000).apply {
            setOnCountDownListener(object : TimerListener {
                override fun onFinish() {
                    val textView = mBinding.getCode
                    textView.text = "重新获取"
                    // Re-enables the button that onSendCodeSuccess disabled.
                    textView.isEnabled = true
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so at 42500 ms left the button reads 重新获取42s and
                    // at 999 ms it reads 重新获取0s.
                    mBinding.getCode.text = "重新获取" + millisUntilFinished / 1000 + "s"
                }
            })
        }
    }

    /**
     * Returns the opposite of the superclass answer instead of a fixed value; isCanShowHotSplash
     * below does the same.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Switches the status bar to dark icons for this page.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        // Tags the page with page_name=login on top of the shared page parameters so tracked
        // events carry it.
        Tracker.setPageTrackNode(
            this,
            AnalyticsHelper.buildParams(
                this,
                AnalyticsEvents.pageParams,
                "page_name" to "login"
            )
        )

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the input method's hold on this window so the finished activity is not kept in
        // memory.
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 按返回键返回时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at t=10000 stores the time and toasts; a second at t=11500
            // (1500 ms later) closes all activities, while one at t=12500 would only toast again.
            if (!mCanBack) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastBackPressTime > 2000) {
                    lastBackPressTime = currentTime
                    ToastUtils2.show("再按一次退出应用")
                } else {
                    com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                }
                return true
            } else {
                // Consumes the key and reports RESULT_CANCELED to the caller instead of the
                // default back handling.
                finishWithResult(RESULT_CANCELED)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Runs first because it may clear mCanBack and registers the form's click listeners before
        // any SDK callback arrives.
        initLoginPage()
        setLoading(true)
        // The loading view covers the page until this callback decides: code 1022 with parseable
        // info shows the one-key panel, any other code shows progressView, and loading stops in
        // every branch.
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            if (code == 1022) {
                mBinding.oneKey.root.visibility = View.VISIBLE
                try {
                    // A JSON parse failure hides the panel and falls back to progressView, the
                    // same as a non-1022 code.
                    bindPhoneInfo(GsonUtils.fromJson(result, OneKeyPhoneInfoBean::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    mBinding.oneKey.root.visibility = View.GONE
                    setProgressVisible(true)
                }
            } else {
                setProgressVisible(true)
            }
            setLoading(false)
        }
    }

    private fun startOneKeyAuth() {
        setLoading(true)
        // Only code 1000 with a non-empty token reaches the presenter, which keeps the loading
        // view running until a LoginView callback; every other outcome restores progressView and
        // stops loading here.
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            if (code == 1000) {
                var token: String? = null
                try {
                    // optString returns "" for a missing key and a parse exception leaves token
                    // null, so the isNullOrEmpty check below catches both.
                    token = JSONObject(result).optString("token")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (token.isNullOrEmpty()) {
                    setProgressVisible(true)
                    setLoading(false)
                } else {
                    // Type 1 picks plain one-click login and type 2 bound one-click login, both
                    // with the same second argument 2.
                    when (mType) {
                        1 -> {
                            presenter.oneClickLogin(token, 2)
                        }
                        2 -> {
                            presenter.oneClickBoundLogin(token, 2)
                        }
                    }
                }
            } else {
                setProgressVisible(true)
                setLoading(false)
            }
        }
    }

    /**
     * 初始化登录页
     */
    private fun initLoginPage() {
        // Ends any Unicorn session each time the page is built, for every mType.
        Unicorn.logout()

        // Type 1 clears the login flag and user info and reports the logout. It also blocks plain back, so
        // this page cannot be left without exiting.
        if (mType == 1) {
            // 退出登录时
            UserInfoManager.saveUserInfo(false, null)
            UserInfoManager.setUserInfo(UserInfoBean())
            LogoutHandler.onLogout(this)
            mCanBack = false
        }

        mBinding.apply {
            // These three form views get this activity's onClick here; the one-key panel's views
            // are registered later in bindPhoneInfo.
            addOnClickListener(
                getCode,
                loginButton,
                userAgreement
            )

            // Chooses the background by the app_name string resource, so the same layout shows a
            // different image per app name; any name outside the two listed gets the default
            // image.
            val bgId = when (ColorResolver.getString(this@YQBLoginActivity, com.elvivan.module.res.R.string.app_name)) {
                "债总管" -> com.elvivan.lib_login.R.mipmap.yqb_login_bgzzg
                "好信上岸" -> com.elvivan.lib_login.R.mipmap.yqb_login_bghxsh
                else -> com.elvivan.lib_login.R.mipmap.yqb_login_bgyqb
            }

            ImageBinder.loadImage(imageBg, bgId)
        }

        setupAgreementSpan()
    }

    /**
     * 记录最近一次登录方式
     */
    private var loginType = 0

    /** 用户是否同意条款 */
    private var agreementChecked = false

    /**
     * 设置协议内容
     */
    private fun setupAgreementSpan() {
        mBinding.apply {
            // Each title opens AgreementActivity, with type 1 for the user agreement and 2 for the
            // privacy policy; the 、 between them is colored but not clickable.
            SpanUtils.with(agreementText)
                .append("《用户协议》")
                .setClickSpan(
                    ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.common_new.R.color.c_6293ce),
                    false
                ) {
                    // 用户协议
                    startAgreementActivity(1)
                }
                .append("、")
                .setForegroundColor(ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.common_new.R.color.c_6293ce))
                .append("《隐私政策》")
                .setClickSpan(
                    ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.common_new.R.color.c_6293ce),
                    false
                ) {
                    // 隐私政策
                    startAgreementActivity(2)
                }
                .create()

            // 重置点击时的背景色
            agreementText.highlightColor =
                ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.common_new.R.color.transparent)

            // agreementChecked starts false, so the box starts unticked and a login tap goes
            // through the popup until the user ticks it.
            userAgreement.isSelected = agreementChecked
        }
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finishWithResult(RESULT_CANCELED)
            }

            R.id.user_agreement -> {
                // 是否勾选协议
                agreementChecked = !agreementChecked

                mBinding.userAgreement.isSelected = agreementChecked
            }

            R.id.get_code -> {
                // 获取验证码
                KeyboardUtils.hideSoftInput(this)
                // The phone number goes to the presenter as typed; the button is disabled and the
                // countdown started only when the presenter calls back onSendCodeSuccess.
                presenter.sendSmsCode(mBinding.phoneInput.text.toString())
            }

            R.id.login_button -> {
                KeyboardUtils.hideSoftInput(this)
                if (mBinding.phoneInput.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入手机号")
                    return
                }
                if (mBinding.codeInput.text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入验证码")
                    return
                }
                // loginType is set before the agreement check so the popup's confirm button can
                // resume this same path.
                loginType = 2
                if (agreementChecked) {
                    // 用户已同意协议
                    processMobileLogin()
                } else {
                    // 用户需要同意协议
                    scheduleAgreementPopup()
                }
            }

            R.id.youke_login -> {
                KeyboardUtils.hideSoftInput(this)
                loginType = 1
                if (agreementChecked) {
                    // 用户已同意协议
                    presenter.touristLogin()
                } else {
                    // 用户需要同意协议
                    scheduleAgreementPopup()
                }
            }

            R.id.okey_login -> {
                loginType = 3
                if (mBinding.oneKey.checkView.isSelected) {
                    // 用户已同意协议
                    startOneKeyAuth()
                } else {
                    // 用户需要同意协议
                    scheduleAgreementPopup()
                }
            }

            R.id.other_login -> {
                // Lets the user leave the one-key panel for the SMS form by hand.
                setProgressVisible(true)
                mBinding.oneKey.root.visibility = View.GONE
            }

            R.id.check_view -> {
                mBinding.oneKey.checkView.isSelected = !mBinding.oneKey.checkView.isSelected
            }
        }
    }

    fun setProgressVisible(isVisible: Boolean) {
        mBinding.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 展示加载动效
     */
    private fun setLoading(isShow: Boolean) {
        // The visibility guard stops repeated show calls, such as from startOneKeyAuth and then
        // onLoginStart, from restarting the animation; hiding always cancels it.
        mBinding.loadingView.apply {
            if (isShow) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.login_loading)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            } else {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    private fun bindPhoneInfo(bean: OneKeyPhoneInfoBean?) {
        this.phoneInfo = bean
        if (bean == null) {
            return
        }
        // The panel's three views get click handling only here, after phone info has parsed.
        mBinding.oneKey.apply {
            addOnClickListener(
                okeyLogin,
                otherLogin,
                checkView,
            )

            phoneNumber.text = bean.number
            telecomText.text = bean.telecomName + "提供认证服务"
            SpanUtils.with(privacyView)
                .append("我已经阅读并同意").setFontSize(12, true)
                .setClickSpan(
                    ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.common_new.R.color.c_999999),
                    false
                ) {
                    // Tapping the lead-in text toggles the same checkView that the one-key branch
                    // of onClick checks.
                    checkView.isSelected = !checkView.isSelected
                }
                .append("《用户协议》、").setFontSize(12, true)
                .setClickSpan(
                    ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.skin.R.color.c_333333),
                    false
                ) {
                    // 用户协议
                    ServiceCenterHelper.getUserOperateService(this)?.startToWebViewPage(
                        this@YQBLoginActivity,
                        1
                    )
                }
                .append("《隐私政策》、").setFontSize(12, true)
                .setClickSpan(
                    ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.skin.R.color.c_333333),
                    false
                ) {
                    // 隐私政策
                    ServiceCenterHelper.getUserOperateService(this)?.startToWebViewPage(
                        this@YQBLoginActivity,
                        2
                    )
                }
                .append("《" + bean.protocolName + "》").setFontSize(12, true)
                .setClickSpan(
                    ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.skin.R.color.c_333333),
                    false
                ) {
                    // The carrier protocol opens web page type 7, with the bean's URL and name
                    // passed as extras. Like the two links above, nothing opens when
                    // getUserOperateService returns null.
                    ServiceCenterHelper.getUserOperateService(this)?.startToWebViewPage(
                        this@YQBLoginActivity, 7, bundleOf(
                            "webUrl" to bean.protocolUrl,
                            "title" to bean.protocolName
                        )
                    )
                }
                .create()

            // 重置点击时的背景色
            privacyView.highlightColor =
                ColorResolver.getColor(this@YQBLoginActivity, com.elvivan.module.common_new.R.color.transparent)
        }
    }

    /**
     * 展示协议页面
     */
    @ClickGuard
    private fun startAgreementActivity(type: Int) {
        // The agreement type, 1 or 2 from setupAgreementSpan, becomes the "type" route extra.
        RouteNavigator.navigate(
            this,
            "/servicecenter/entrance/AgreementActivity", bundleOf(
                "type" to type
            )
        )
    }

    /** 用户已同意协议情况下，直接走处理流程 */
    @ClickGuard
    private fun processMobileLogin() {
        // Reads both inputs at call time, so text edited while the popup was open is what gets
        // sent.
        when (mType) {
            1 -> {
                presenter.smsLogin(mBinding.phoneInput.text.toString(), mBinding.codeInput.text.toString())
            }
            2 -> {
                presenter.boundLogin(mBinding.phoneInput.text.toString(), mBinding.codeInput.text.toString())
            }
        }
    }

    /**
     * 处理协议Dialog显示
     */
    private fun scheduleAgreementPopup() {
        // Shows the popup 200 ms later on the main thread; isDestroyOnDismiss drops it after it
        // closes, so each attempt builds a fresh one.
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
            val popup = LoginUserAgreementXPopup(this)
            // Confirm resumes by loginType: 3 runs one-key auth, 2 runs SMS login, and any other
            // value, including 1, runs tourist login.
            popup.setOnStartLoginClickListener {
                // 用户同意协议后处理流程
                if (loginType == 3) {
                    startOneKeyAuth()
                } else if (loginType == 2) {
                    processMobileLogin()
                } else {
                    // 游客登录
                    presenter.touristLogin()
                }
            }
            builder.asCustom(popup)
                .show()
        }, 200)
    }

    override fun onLoginSuccess() {
        if (mSendEventBus) {
            postEvent(EventBusMessageEvent("EventLogin_1"))
        }
        // RESULT_OK lets a caller that started this screen for a result tell success apart from
        // the RESULT_CANCELED back press.
        finishWithResult(RESULT_OK)
    }

    /**
     * Hides progressView under the loading animation while the presenter's request runs.
     */
    override fun onLoginStart() {
        setProgressVisible(false)
        setLoading(true)
    }

    /**
     * Leaves the page in the same state as onLoginError: progressView shown, one-key panel hidden
     * and loading stopped.
     */
    fun onAuthPageShow() {
        setProgressVisible(true)
        mBinding.oneKey.root.visibility = View.GONE
        setLoading(false)
    }

    override fun onLoginError() {
        setProgressVisible(true)
        mBinding.oneKey.root.visibility = View.GONE
        setLoading(false)
    }

    /**
     * Exposes mType to the presenter through LoginView.
     */
    override fun getLoginType(): Int {
        return mType
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun onSendCodeSuccess() {
        // Keeps the button disabled for the 60 s run, and each call restarts the one lazily built
        // timer.
        mBinding.getCode.isEnabled = false
        countDownTimer.start()
    }

    private var phoneInfo: OneKeyPhoneInfoBean? = null
}
