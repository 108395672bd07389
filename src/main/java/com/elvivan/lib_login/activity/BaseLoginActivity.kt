/*
 * Drives a login screen that first tries carrier one-key login and otherwise falls back to a
 * phone-number and SMS-code form. initView wires the views, shows the loading animation and asks
 * OneKeyLoginManager for phone info, and that result decides whether oneKeyLayout or progressView
 * is shown. Button clicks check one of two agreement states before calling the presenter. If
 * agreement is missing, they open a popup whose start button resumes the pending step through
 * onStartLogin. The presenter answers through the LoginView callbacks, which toggle loading and
 * the form or finish with a result code, while subclasses supply the concrete views, the typed
 * phone number and the code.
 */
package com.elvivan.lib_login.activity

import app.user.UserInfoManager.saveUserInfo
import app.user.UserInfoManager.setUserInfo
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import aspect.ClickGuard
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dylanc.tracker.Tracker
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.CountDownTimer.OnCountDownListener
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.bean.OneKeyPhoneInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.qiyukf.unicorn.api.Unicorn
import app.login.LoginContract
import app.login.LoginPresenter
import app.login.LoginView
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.event.postEvent
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper.getUserOperateService
import session.LogoutHandler
import app.toast.ToastUtils2
import analytics.AnalyticsHelper
import app.analytics.AnalyticsEvents
import resources.ColorResolver
import viewext.setGone
import com.elvivan.lib_login.R as LoginR
import com.elvivan.module.common_new.R as CommonR

/**
 * mType 1 and 2 choose the calls: type 1 uses smsLogin and oneClickLogin, and type 2 uses
 * boundLogin and oneClickBoundLogin.
 */
abstract class BaseLoginActivity<VB : ViewBinding> : BaseMvpActivity<VB, LoginView, LoginPresenter<LoginView>>(),
    LoginView {

    /**
     * Defaults to 1, the type for which setupViews clears the stored user info and forces mCanBack
     * to false.
     */
    @Autowired(name = "type")
    @JvmField var mType : Int = 1

    /**
     * When false, the back key needs a second press within 2000 ms and then finishes all
     * activities. setupViews sets it to false for type 1, whatever the extra said.
     */
    @Autowired(name = "canBack")
    @JvmField var mCanBack : Boolean = true

    /**
     * Only gates the EventBus post in onLoginSuccess; the activity finishes either way.
     */
    @Autowired(name = "sendEventBus")
    @JvmField var mSendEventBus : Boolean = true

    /**
     * Built only on first read of countDownTimer. It runs 60000 ms in total and ticks every 1000
     * ms, and it is bound to the activity lifecycle.
     */
    private val countDownTimerLazy : Lazy<CountDownTimer> = lazy {
        // 时间设置为1分钟（以毫秒为单位）
        CountDownTimer(lifecycle, 60000L, 1000L).apply {
            setOnCountDownListener(TimerListener(this@BaseLoginActivity))
        }
    }

    /**
     * Writes to the activity's sendCodeView on each tick. onFinish re-enables the view that
     * onSendCodeSuccess disabled.
     */
    class TimerListener(private val activity: BaseLoginActivity<*>) : OnCountDownListener {
        override fun onFinish() {
            activity.sendCodeView?.apply {
                text = "重新获取"
                isEnabled = true
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millis : Long) {
            // Integer division drops the fraction, so 59400 ms left shows 59 followed by s.
            activity.sendCodeView?.text =
                "重新获取" + millis / 1000 + "s"
        }
    }

    /**
     * The null default makes every setGone call on it in setupViews a no-op.
     */
    open val logoView : View?
        get() {
            return null
        }

    open val headerView : View?
        get() {
            return null
        }

    abstract val oneKeyLoginButton : View?
    abstract val oneKeyLayout : View?
    abstract val phoneNumber : String?
    abstract val agreeCheckView : View?
    abstract val agreeCheckBox : View?
    abstract val agreementView : AppCompatTextView?

    // 协议文字大小（sp）
    open val spanFlag : Int
        get() {
            return 12
        }

    open val hintColor : Int
        get() {
            return CommonR.color.c_999999
        }

    open val textColor : Int
        get() {
            return CommonR.color.c_333333
        }

    open val loadingView : LottieAnimationView?
        get() {
            return null
        }

    abstract val progressView : View?


    abstract val switchAccountView : View?

    open val accountInputView : View?
        get() {
            return null
        }

    abstract val backView : View?

    abstract val codeInputView : View?

    abstract val sendCodeView : AppCompatTextView?

    abstract val policyTextView : AppCompatTextView?

    abstract val verifyCode : String?

    abstract val submitButton : View

    /**
     * Agreement state for the phone form only, toggled by agreeCheckView. The one-key path reads
     * agreeCheckBox.isSelected instead, so the two can differ.
     */
    private var agreed : Boolean = false

    /**
     * Stays 0 until a form button is pressed, becomes 1 after the codeInputView tap and 2 after
     * submit. onStartLogin resumes processMobileLogin only for 2 and calls touristLogin otherwise.
     */
    private var loginStep : Int = 0

    var phoneInfo : OneKeyPhoneInfoBean? = null

    /**
     * Starting at 0 means the first back press always shows the toast, since the current time
     * minus 0 exceeds 2000.
     */
    private var lastBackPressTime : Long = 0

    abstract fun setCarrierTitle(title : String?)

    abstract fun setPhoneNumberText(number : String?)

    override fun getLoginType() : Int{
        return mType
    }

    /**
     * -1 equals Activity.RESULT_OK and 0 equals RESULT_CANCELED. onLoginSuccess passes -1, and the
     * back paths pass 0.
     */
    fun finishWithResult(code : Int){
        setResult(code)
        finish()
    }

    /**
     * Keeps sendCodeView disabled until TimerListener.onFinish enables it 60 s later.
     */
    override fun onSendCodeSuccess(){
        sendCodeView?.isEnabled = false
        countDownTimer.start()
    }

    /**
     * Called at the end of onCreate. The loading animation started here stays on until
     * onPhoneInfoResult hides it.
     */
    @SuppressLint("SetTextI18n")
    open fun initView(){
        setupViews()
        showLoading(true)
        OneKeyLoginManager.getInstance().getPhoneInfo { code, msg -> onPhoneInfoResult(code, msg) }
    }

    /**
     * Only code 1022 shows oneKeyLayout. If msg fails to parse, or any other code arrives,
     * oneKeyLayout is hidden or left alone and progressView is shown. Loading is hidden on every
     * path.
     */
    private fun onPhoneInfoResult(code: Int, msg: String?) {
        if (code == 1022) {
            oneKeyLayout?.visibility = View.VISIBLE
            try {
                bindPhoneInfo(GsonUtils.fromJson(msg, OneKeyPhoneInfoBean::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                oneKeyLayout?.visibility = View.GONE
                setProgressVisible(true)
            }
        } else {
            setProgressVisible(true)
        }
        showLoading(false)
    }

    /**
     * Click listeners are attached even when info is null, but the number, carrier title and
     * agreement text are filled only for non-null info. phoneInfo is kept so that
     * showAgreementPopup can pass on protocolName and protocolUrl.
     */
    fun bindPhoneInfo(info : OneKeyPhoneInfoBean?) {
        oneKeyLoginButton?.setOnClickListener { onLoginButtonClick(this, it) }
        switchAccountView?.setOnClickListener { onSwitchAccountClick(this, it) }
        agreeCheckBox?.setOnClickListener { onAgreeBoxClick(this, it) }
        phoneInfo = info
        info?.apply {
            setPhoneNumberText(this.number)
            setCarrierTitle("$telecomName\u63D0\u4F9B\u8BA4\u8BC1\u670D\u52A1")
            agreementView?.apply {
                // Builds four spans, each sized spanFlag in sp. The first toggles agreeCheckBox,
                // and the other three open web pages through the user operate service with page
                // codes 1, 2 and 7; the last also passes info's protocol URL and name.
                SpanUtils.with(this)
                    .append("\u6211\u5DF2\u7ECF\u9605\u8BFB\u5E76\u540C\u610F")
                    .setFontSize(
                        spanFlag,
                        true
                    )
                    .setClickSpan(
                        ColorResolver.getColor(
                            this,
                            hintColor
                        ),
                        false
                    ) { onAgreeTextClick(this@BaseLoginActivity, it) }
                    .append("\u300A\u7528\u6237\u534F\u8BAE\u300B\u3001")
                    .setFontSize(
                        spanFlag,
                        true
                    )
                    .setClickSpan(
                        ColorResolver.getColor(
                            this,
                            textColor
                        ),
                        false
                    ) { openUserAgreement(this, this@BaseLoginActivity, it) }
                    .append("\u300A\u9690\u79C1\u653F\u7B56\u300B\u3001")
                    .setFontSize(
                        spanFlag,
                        true
                    )
                    .setClickSpan(
                        ColorResolver.getColor(
                            this,
                            textColor
                        ),
                        false
                    ) { openPrivacyPolicy(this, this@BaseLoginActivity, it) }
                    .append("\u300A$protocolName\u300B")
                    .setFontSize(
                        spanFlag,
                        true
                    )
                    .setClickSpan(
                        ColorResolver.getColor(
                            this,
                            textColor
                        ),
                        false
                    ) { openProtocolPage(this, this@BaseLoginActivity, info, it) }
                    .create()
                // A transparent highlight keeps a tapped span from flashing a colored background.
                agreementView?.highlightColor = ColorResolver.getColor(this, CommonR.color.transparent)
            }
        }
    }

    /**
     * If agreeCheckBox is null, null == false evaluates to false, so one-key login starts without
     * the popup.
     */
    private fun onLoginButtonClick(activity : BaseLoginActivity<*>, view : View) {
        if (activity.agreeCheckBox?.isSelected == false) {
            activity.showAgreementPopup()
        } else {
            activity.startOneKeyLogin()
        }
    }

    /**
     * Drops to the phone form: progressView is shown and oneKeyLayout is hidden.
     */
    private fun onSwitchAccountClick(activity : BaseLoginActivity<*>, view : View) {
        activity.setProgressVisible(true)
        activity.oneKeyLayout?.visibility = View.GONE
    }

    private fun onAgreeBoxClick(activity : BaseLoginActivity<*>, view : View) {
        activity.agreeCheckBox?.apply { this.isSelected = !this.isSelected }
    }

    private fun onAgreeTextClick(activity : BaseLoginActivity<*>, view : View) {
        activity.agreeCheckBox?.isSelected = !activity.agreeCheckBox?.isSelected!!
    }

    /**
     * Two clickable spans joined by a plain separator open AgreementActivity with type 1 or 2. It
     * then syncs agreeCheckView to agreed, which starts as false.
     */
    fun setupAgreementText() {
        policyTextView?.apply { // 1. 用户协议
            SpanUtils.with(this)
                .append("\u300A\u7528\u6237\u534F\u8BAE\u300B")
                .setClickSpan(
                    ColorResolver.getColor(this, textColor),
                    false
                ) { onUserAgreementLinkClick(this@BaseLoginActivity, it) }
                .append("\u3001")
                .setForegroundColor(ColorResolver.getColor(this, textColor))
                // 隐私协议
                .append("\u300A\u9690\u79C1\u653F\u7B56\u300B")
                .setClickSpan(
                    ColorResolver.getColor(this, textColor),
                    false
                ) { onPrivacyLinkClick(this@BaseLoginActivity, it) }
                .create()
            highlightColor = ColorResolver.getColor(this, CommonR.color.transparent)
            agreeCheckView?.setSelected(this@BaseLoginActivity.agreed)
        }
    }

    private fun onUserAgreementLinkClick(activity : BaseLoginActivity<*>, view : View) {
        activity.startAgreementActivity(1)
    }

    private fun onPrivacyLinkClick(activity : BaseLoginActivity<*>, view : View) {
        activity.startAgreementActivity(2)
    }

    /**
     * Posts the popup on the main thread 200 ms later. Protocol name and URL are passed only while
     * oneKeyLayout is visible. The popup's start button calls onStartLogin to resume the pending
     * step.
     */
    open fun showAgreementPopup() {
        val activity = this@BaseLoginActivity
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
            builder.asCustom(LoginUserAgreementXPopup(activity).apply {
                if (this@BaseLoginActivity.oneKeyLayout?.visibility == View.VISIBLE) {
                    setWebParams(
                        this@BaseLoginActivity.phoneInfo?.protocolName,
                        this@BaseLoginActivity.phoneInfo?.protocolUrl
                    )
                }
                setOnStartLoginClickListener {
                    activity.onStartLogin()
                }
            }
            ).show()
        }, 200)
    }

    /**
     * Calls Unicorn.logout, hides the header and logo, and shows the code and account inputs
     * before applying the type rules. Type 1 clears the saved and current user info, runs
     * LogoutHandler.onLogout and forbids back. Other types hide both inputs again.
     */
    fun setupViews() {
        Unicorn.logout()

        headerView?.setGone(true)
        logoView?.setGone(true)
        codeInputView?.setGone(false)
        accountInputView?.setGone(false)

        if (mType == 1) {
            saveUserInfo(false, null)
            setUserInfo(UserInfoBean())
            LogoutHandler.onLogout(this@BaseLoginActivity)
            // Must run before the backView call below, so that type 1's back view gets the forced
            // value.
            mCanBack = false
        } else {
            codeInputView?.setGone(true)
            accountInputView?.setGone(true)
        }

        backView?.setGone(!mCanBack)

        sendCodeView?.setOnClickListener { v : View -> onSendCodeClick(this, v) }

        submitButton.setOnClickListener { v : View -> onSubmitClick(this, v) }

        agreeCheckView?.setOnClickListener { v : View -> onAgreeToggle(this, v) }

        codeInputView?.setOnClickListener { v : View -> onSendVerifyCodeClick(this, v) }

        backView?.setOnClickListener { v : View -> closeWithCancel(this, v) }

        setupAgreementText()
    }

    /**
     * Sends whatever phoneNumber holds, with no empty check, unlike onSubmitClick.
     */
    private fun onSendCodeClick(activity : BaseLoginActivity<*>, view : View) {
        KeyboardUtils.hideSoftInput(activity)
        (activity.getPresenter() as LoginContract<*>).sendSmsCode(activity.phoneNumber)
    }

    /**
     * Checks the phone number first and then the code, toasting for the first empty one. Only when
     * both are present does it record loginStep 2 and either log in or show the popup.
     */
    private fun onSubmitClick(activity : BaseLoginActivity<*>, view : View) {
        KeyboardUtils.hideSoftInput(activity)
        if (activity.phoneNumber.isNullOrEmpty()) {
            ToastUtils2.showToast("\u8BF7\u8F93\u5165\u624B\u673A\u53F7")
        } else if (activity.verifyCode.isNullOrEmpty()) {
            ToastUtils2.showToast("\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801")
        } else {
            activity.loginStep = 2
            if (activity.agreed) activity.processMobileLogin() else activity.showAgreementPopup()
        }
    }

    private fun onAgreeToggle(activity : BaseLoginActivity<*>, view : View) {
        activity.apply {
            agreed = !agreed
            agreeCheckView?.isSelected = agreed
        }
    }

    /**
     * A tap on codeInputView records loginStep 1. It then calls touristLogin if agreed, and shows
     * the popup otherwise.
     */
    private fun onSendVerifyCodeClick(activity : BaseLoginActivity<*>, view : View) {
        KeyboardUtils.hideSoftInput(activity)
        activity.loginStep = 1
        if (activity.agreed) (activity.getPresenter() as LoginPresenter<*>).touristLogin() else activity.showAgreementPopup()
    }

    private fun closeWithCancel(activity : BaseLoginActivity<*>, view : View) {
        activity.finishWithResult(0)
    }

    /**
     * Loading stays on until onOneKeyLoginResult or a presenter callback hides it.
     */
    fun startOneKeyLogin() {
        showLoading(true)
        OneKeyLoginManager.getInstance().loginAuth { code, msg ->
            this.onOneKeyLoginResult(this, code, msg)
        }
    }

    /**
     * Continues only for code 1000 with a non-empty token field in msg; a JSON error leaves token
     * null. On failure it shows the form and stops loading but leaves oneKeyLayout as it is. Type
     * 2 calls oneClickBoundLogin and type 1 calls oneClickLogin, both with 2, and other types send
     * nothing.
     */
    private fun onOneKeyLoginResult(activity : BaseLoginActivity<*>, code : Int, msg : String?) {
        if (code == 1000) {
            var token : String? = null
            try {
                token = JSONObject(msg).optString("token")
            } catch (e : Exception) {
                e.printStackTrace()
            }
            if (token.isNullOrEmpty()) {
                activity.setProgressVisible(true)
                activity.showLoading(false)
            } else {
                when (activity.mType) {
                    2 -> {
                        (activity.getPresenter() as LoginContract<*>).oneClickBoundLogin(token, 2)
                    }
                    1 -> {
                        (activity.getPresenter() as LoginPresenter<*>).oneClickLogin(token, 2)
                    }
                }
            }
        } else {
            activity.setProgressVisible(true)
            activity.showLoading(false)
        }
    }

    /**
     * Same steps as onNetworkError and onLoginError: show the form, hide the one-key layout and
     * stop loading.
     */
    override fun onOneKeyFailed(){
        setProgressVisible(true)
        oneKeyLayout?.visibility = View.GONE
        showLoading(false)
    }

    fun onNetworkError(){
        setProgressVisible(true)
        oneKeyLayout?.visibility = View.GONE
        showLoading(false)
    }

    override fun isCanShowHotSplash() : Boolean{
        return !super.isCanShowHotSplash()
    }

    override fun isCreateBaseTitleBar() : Boolean{
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Routes the popup's start button. While oneKeyLayout is visible it retries one-key login.
     * Otherwise loginStep 2 resubmits the SMS form, and 0 or 1 calls touristLogin.
     */
    fun onStartLogin(){
        if (oneKeyLayout?.visibility == View.VISIBLE) {
            startOneKeyLogin()
        } else if (loginStep == 2) {
            processMobileLogin()
        } else {
            (getPresenter() as LoginPresenter<*>).touristLogin()
        }
    }

    /**
     * Hiding always cancels the animation, even if the view was already gone.
     */
    fun showLoading(isShow : Boolean){
        loadingView?.apply {
            if (isShow){
                // A visible view means the animation is already playing, so repeated calls don't
                // restart it.
                if (visibility != View.VISIBLE){
                    visibility = View.VISIBLE
                    setAnimation(LoginR.raw.login_loading)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }else{
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    fun setProgressVisible(isVisible : Boolean){
        progressView?.apply { visibility = if (isVisible) View.VISIBLE else View.GONE }
    }

    /**
     * super.onCreate comes first. The status bar setup and page tracking follow, and initView runs
     * last.
     */
    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
        with(com.gyf.immersionbar.ImmersionBar.with(this, false)) {
            statusBarDarkFont(true)
            init()
        }

        Tracker.setPageTrackNode(
            this, AnalyticsHelper.buildParams(
                this,
                AnalyticsEvents.pageParams,
                "page_name" to "login"
            )
        )

        initView()
    }

    override fun onDestroy(){
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(getWindow())
    }

    /**
     * Example with back forbidden: a press at time T shows the toast, a press at T+1500 finishes
     * all activities, and a press at T+2500 would only toast again. Both branches consume the key.
     */
    override fun onKeyDown(keyCode : Int, event : KeyEvent?) : Boolean{
        if (keyCode == KeyEvent.KEYCODE_BACK && !mCanBack) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime
                ToastUtils2.showToast("再按一次退出应用")
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            }
            return true
        }
        // With back allowed, the key always finishes with result 0 instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(0)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides the form and shows loading while the presenter works; onLoginError or onLoginSuccess
     * ends this state.
     */
    override fun onLoginStart(){
        setProgressVisible(false)
        showLoading(true)
    }

    /** A failed login gives the form back, so the user can retry on this screen. */
    override fun onLoginError(){
        setProgressVisible(true)
        oneKeyLayout?.visibility = View.GONE
        showLoading(false)
    }

    /**
     * The event is posted before finishing, and the result is -1 either way.
     */
    override fun onLoginSuccess(){

        if (mSendEventBus){
            postEvent(EventBusMessageEvent("EventLogin_1"))
        }

        finishWithResult(-1)
    }

    /**
     * Type 1 sends smsLogin and type 2 sends boundLogin with the typed number and code; other
     * types send nothing.
     */
    @ClickGuard
    private fun processMobileLogin() {
        when (mType) {
            1 -> {
                (getPresenter() as LoginContract<*>).smsLogin(phoneNumber, verifyCode)
            }

            2 -> {
                (getPresenter() as LoginContract<*>).boundLogin(phoneNumber, verifyCode)
            }
            else -> {}
        }
    }

    /**
     * The service is looked up through textView; if it is null, the ?. call skips opening the
     * page.
     */
    private fun openPrivacyPolicy(textView : AppCompatTextView, activity : BaseLoginActivity<*>, view : View) {
        getUserOperateService(textView)?.startToWebViewPage(activity, 2)
    }

    private fun openUserAgreement(textView : AppCompatTextView, activity : BaseLoginActivity<*>, view : View) {
        getUserOperateService(textView)?.startToWebViewPage(activity, 1)
    }

    /**
     * Passes the carrier protocol's URL and name from phoneInfo as the webUrl and title extras of
     * page 7.
     */
    private fun openProtocolPage(textView : AppCompatTextView, activity : BaseLoginActivity<*>, phoneInfo : OneKeyPhoneInfoBean, view : View) {
        getUserOperateService(textView)?.startToWebViewPage(
            activity,
            7,
            bundleOf("webUrl" to phoneInfo.protocolUrl, "title" to phoneInfo.protocolName)
        )
    }

    /**
     * Opens AgreementActivity by route, with 1 from the user-agreement link and 2 from the privacy
     * link.
     */
    @ClickGuard
    private fun startAgreementActivity(type : Int){
        RouteNavigator.navigate(this, "/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    /**
     * The first read creates the timer through countDownTimerLazy; onSendCodeSuccess is its only
     * reader in this class.
     */
    val countDownTimer: CountDownTimer
        get() = countDownTimerLazy.value
}
