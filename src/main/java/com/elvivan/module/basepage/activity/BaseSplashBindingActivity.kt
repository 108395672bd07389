/*
 * Runs the app's startup screen. onCreate either logs the device in through the presenter right
 * away, when the agreement was accepted earlier, or shows the agreement popup; accepting it
 * records the flag, initialises the service center and then logs in. Presenter callbacks then
 * branch: onDeviceLoginSuccess goes to the guide page, the reload flow or the main route, and
 * onUserLogin, also fired by the "EventLogin_1" bus event, loads the splash ad and requests data.
 * A 10 s main timer, a 5 s retain timer and the ad listener all call jumpToMain, but only while
 * the activity is RESUMED. The shared flags splashAdEnabled, navigatingAway, splashViewShown and
 * splashRenderFailed decide which of these paths may still jump.
 */
package com.elvivan.module.basepage.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider
import com.elvivan.gromore.GMSplashADManager
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.module.auth.constant.AuthConstant
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup
import com.lxj.xpopup.core.BasePopupView
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent
import adslot.AdSlotLoader
import aspect.ClickGuard
import config.LaunchConfigHelper
import app.config.SwitchConfigManager
import app.contract.HomeContract as SplashContract
import reflect.TypeHolder
import app.login.launcher.openServiceCenterDefault
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import app.home.HomePresenter
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import briteLor.AgreementPopups
import briteLor.LocalFlagStore
import app.toast.ToastUtils2
import app.user.UserInfoManager
import viewext.setVisible

/**
 * 基础闪屏 Activity
 *
 * 封装启动流程：协议弹窗 → 设备登录 → 引导页/重载页跳转 → 开屏广告加载。
 * 具体业务 Module 继承此类，将 [acceptAgreementOpreate] 和 [startAgreementFlow] 等方法按需重写即可。
 *
 * @param VB 启动页 ViewBinding 类型
 */
abstract class BaseSplashBindingActivity<VB : ViewBinding> :
    BaseMvpActivity<VB, SplashContract.View, HomePresenter>(),
    SplashContract.View {

    // ==================== 阶段状态标记 ====================

    /** 协议弹窗是否已显示过 */
    private var agreementPopupShown = false

    /** 闪屏广告 View 是否已成功展示 */
    private var splashViewShown = false

    /** 闪屏广告渲染是否失败 */
    private var splashRenderFailed = false

    /** 是否加载并展示开屏广告 */
    protected var splashAdEnabled: Boolean = true

    /** 是否已跳转离开闪屏页 */
    private var navigatingAway = false

    /** 闪屏流程启动时间戳，用于追踪总耗时 */
    private var splashStartTime: Long = 0L

    // ==================== 1. 是否已接受用户协议 ====================
    /**
     * 判断是否已接受协议
     */
    fun isAcceptAgreement2(): Boolean = LocalFlagStore.isAcceptAgreement2()


    // ==================== 2. 展示用户协议弹窗 ====================
    /**
     * 初始化协议弹窗
     *
     * 流程：弹出协议弹窗 → 同意后执行设备登录 → 拒绝则弹出挽留弹窗
     */
    open fun startAgreementFlow() {
        // The link callback opens the agreement detail page, and the result callback sends true to
        // the accept path and false to the retain popup. onPrivacyFlowFinished runs as soon as the
        // show request returns, so an override cannot assume the user has answered yet.
        AgreementPopups.showUserAgreementPopup(
            this,
            { type -> startAgreementActivity(type) },
            { confirmed -> if (confirmed) acceptAgreementOpreate() else showRetainXPopup() }
        )
        onPrivacyFlowFinished()
    }

    /** 弹出用户协议确认弹窗 */
    @ClickGuard
    open fun showUserAgreementXPopup() {
        // Back presses and outside touches cannot close this popup, so only its own buttons end
        // it. The onShow callback marks the popup as shown and then runs the same hook that
        // startAgreementFlow calls.
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    agreementPopupShown = true
                    onPrivacyFlowFinished()
                }
            })
        val popup = UserAgreementXPopup(this)
        popup.setOnAgreementClickListener { type -> startAgreementActivity(type) }
        popup.setOnXPopupClickListener { confirmed ->
            if (confirmed) acceptAgreementOpreate() else showRetainXPopup()
        }
        builder.asCustom(popup).show()
    }

    /** 启动协议详情页 */
    @ClickGuard
    protected fun startAgreementActivity(type: Int) {
        // The agreement type from the popup is passed unchanged under the bundle key "type".
        RouteNavigator.navigate(this,
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    /** 协议弹窗展示后的钩子，子类可按需覆写 */
    open fun onPrivacyFlowFinished() {}

    // ==================== 3. 展示用户协议弹窗上点击拒绝展示的弹窗 ====================
    /** 展示拒绝协议二次确认弹窗，最终拒绝则关闭应用 */
    @ClickGuard
    open fun showRetainXPopup() {
        // Choosing again uses the same accept path as the first popup. A final refusal closes
        // every activity and then exits the process.
        AgreementPopups.showRetainPopup(this) { reSelect ->
            if (reSelect) {
                acceptAgreementOpreate()
            } else {
                ActivityUtils.finishAllActivities()
                // AppUtils.exitApp() is posted 300 ms after ActivityUtils.finishAllActivities() rather than called
                // straight after it.
                Handler(Looper.getMainLooper()).postDelayed({ AppUtils.exitApp() }, 300)
            }
        }
    }

    // ==================== 4. 接受用户协议 ====================
    /** 接受隐私协议后执行设备登录 */
    @MainThread
    @ClickGuard
    open fun acceptAgreementOpreate() {
        // Restarting the clock here means the later "splash time" logs measure from acceptance,
        // not from onCreate. The flag is stored before the service center is initialised and the
        // device logs in, so the next launch's onCreate goes straight to login.
        splashStartTime = System.currentTimeMillis()
        LocalFlagStore.setAcceptAgreement(true)
        // If no service center is returned, initApplication is skipped, but
        // ServiceCenterHelper.init still runs.
        ServiceCenterHelper.getServiceCenter(this)?.initApplication(application)
        ServiceCenterHelper.init(application)
        mPresenter.checkDeviceAndLogin()
    }

    /** 根据系统版本调用不同的加载接口 */
    fun loadPresenterByOsVersion() {
        // Devices at API 25 (N_MR1) or above fetch splash materials; older devices only run the
        // risk-trial check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            mPresenter.fetchSplashMaterials()
        } else {
            mPresenter.checkRiskTrial()
        }
    }


    // ==================== 5. 调起登录页 ====================
    /** 跳转登录页 */
    override fun openLoginPage() {
        openServiceCenterDefault()
    }

    // ==================== 登录成功回调 ====================

    /**
     * 设备登录成功后的回调
     *
     * @param reloadConfig 传给 SwitchConfigManager 的重加载配置开关
     */
    override fun onDeviceLoginSuccess(reloadConfig: Boolean) {
        // The flag is stored before isShowGuide is read. The time logged afterwards covers the
        // span from splashStartTime until the branch has been dispatched.
        SwitchConfigManager.setReloadConfig(reloadConfig)
        // 需要展示引导页
        if (SwitchConfigManager.isShowGuide()) {
            decideGuidePage()
        } else {
            enterMainFlow()
        }
        LogUtils.e("splash time loginSuccess:${System.currentTimeMillis() - splashStartTime}")
    }

    // ==================== 引导页/主页跳转 ====================

    /**
     * 加载广告位配置后跳转首页路由
     */
    private fun jumpToMain() {
        // Ad slot configs are loaded before the activity navigates away to the service center
        // route.
        loadAdSlotConfigs()
        jumpToAnyWhere()
    }

    /**
     * 无引导页时的主流程：开启重加载时检查重加载配置，否则在未加载广告时直接跳转首页
     */
    fun enterMainFlow() {
        // Both branches call LaunchConfigHelper.setup. The reload branch also applies the default
        // mode and then checks the reload flow. splashAdEnabled starts as true and is only
        // recomputed in loadSplashAd, so the other branch jumps only once the ad has been turned
        // off. Otherwise it leaves navigation to the ad callbacks and timers.
        if (SwitchConfigManager.isReloadEnabled()) {
            LaunchConfigHelper.setup(this)
            LaunchConfigHelper.applyMode(this, LaunchConfigHelper.getDefaultMode())
            checkReloadFlow()
        } else {
            LaunchConfigHelper.setup(this)
            if (!splashAdEnabled) {
                jumpToMain()
            }
        }
    }

    /**
     * 检查引导配置：有引导配置跳引导页，否则进入主流程
     */
    fun decideGuidePage() {
        // Worked example: with 3 saved configs, 2 of them face steps, and the face function off,
        // stepConfigs holds 1 entry and only that one is sent. If all 3 are face steps, the
        // filtered list is empty and the full list of 3 is sent instead.
        val configs = LocalFlagStore.getReloadConfigs()
        var stepConfigs: List<ReloadingBean>? = null
        if (configs.isNullOrEmpty()) {
            // 无引导
            enterMainFlow()
        } else {
            // 有引导页面
            SwitchConfigManager.setShowGuide(false)
            if (!SwitchConfigManager.isShowFaceFunction()) {
                // 跳过活体相关页面
                stepConfigs = LocalFlagStore.getReloadConfigs()!!.filterNot { AuthConstant.isFace(it.functionId) }
            }
            // navigatingAway is set before the navigation call. If the ad is disabled, onResume
            // uses this flag to schedule the delayed fallback jump.
            navigatingAway = true
            val guidePageData = if (stepConfigs.isNullOrEmpty()) {
                LocalFlagStore.getReloadConfigs()
            } else {
                stepConfigs
            }
            RouteNavigator.navigate(this,
                "/servicecenter/entrance/GuidePageActivity",
                bundleOf("guidePageList" to guidePageData)
            )
        }
    }
    // ==================== 广告加载时机 ====================
    /**
     * 登录成功后加载开屏广告并请求相关数据，此后返回键不再可用
     */
    override fun onUserLogin() {
        // Each "splash time" log prints the time since the previous mark and then resets it;
        // loadSplashAd does the same, so every log measures a single step.
        LogUtils.e("splash time loginSuccess:${System.currentTimeMillis() - splashStartTime}")
        splashStartTime = System.currentTimeMillis()
        loadSplashAd()
        // From here on onKeyDown swallows the back key without a toast, so the user can no longer
        // exit during the ad.
        backKeyEnabled = false
        mPresenter.fetchUserInfo()
        mPresenter.fetchAppConfig()
        mPresenter.fetchSceneConfig()
        mPresenter.fetchBannerMaterials()
        mPresenter.checkRiskTrial()
    }

    // ==================== 重载跳转 ====================

    /**
     * 检查重载流程：无重加载配置时在未加载广告的情况下跳主页；有配置时按路由跳转业务页面或服务中心页面。
     */
    fun checkReloadFlow() {
        // With no reload config there is nowhere to redirect, so the method jumps to main only
        // when the splash ad is off. Otherwise the ad callbacks or timers do the jump.
        if (LocalFlagStore.getReloadConfig() == null) {
            if (!splashAdEnabled) jumpToMain()
            return
        }
        // The non-null assertion relies on the null check just above; the config is read again
        // here.
        val reloadConfig = LocalFlagStore.getReloadConfig()!!
        val redirectUrl = reloadConfig.realRoutePath
        if (redirectUrl.isNullOrEmpty()) {
            // 无路由，跳转服务中心提供的页面
            if (!UserInfoManager.isVip()) {
                // Users who are not VIP leave for the service center's app-id route. VIP users
                // fall through to main, and only when the ad is off.
                navigatingAway = true
                val center = ServiceCenterHelper.getServiceCenter(this)!!
                RouteNavigator.navigate(this,
                    center.getAppId(),
                    bundleOf("orderFrom" to "splash_page")
                )
            } else if (!splashAdEnabled) {
                jumpToMain()
            }
        } else {
            if (!UserInfoManager.isVip()) {
                // When the config has a route path, non-VIP users are sent to that route with the
                // same "orderFrom" bundle used in the no-route case.
                navigatingAway = true
                LocalFlagStore.getReloadConfig()!!.jumpToAnyWhereWithRoute(
                    this, bundleOf("orderFrom" to "splash_page")
                )
            } else if (!splashAdEnabled) {
                jumpToMain()
            }
        }
    }

    /**
     * 读取开屏广告配置并加载开屏广告
     */
    private fun loadSplashAd() {
        LogUtils.e("splash time loginSuccess:${System.currentTimeMillis() - splashStartTime}")
        splashStartTime = System.currentTimeMillis()
        // The decision is layered. The switch sets the first value, then the ad config's status
        // overrides it (1 enables, anything else disables), then a missing container forces it
        // off. Example: switch on, status 0 gives false, and the method returns before the timer
        // starts. With no ad config, spaceId is "" and the switch value stands.
        splashAdEnabled = SwitchConfigManager.isSplashAdEnabled()
        val spaceId =
            ADConfigProvider.getAdConfig("gromoreSplash", "spashCodeLaunch")?.let { json ->
                GsonUtils.fromJson(
                    json.toString(),
                    ADSenceConfigBean::class.java
                )?.let {
                    splashAdEnabled = (it.status == 1)
                    it.spaceId ?: ""
                }
            } ?: ""
        // Both containers are required because render success hides the splash container and shows
        // the ad in the ad container.
        if (getSplashContainer() == null || getSplashAdContainer() == null) {
            splashAdEnabled = false
        }

        LocalFlagStore.getAppLaunchTime2()
        if (!splashAdEnabled) {
            return
        }
        // The main timer starts before the load request, so its 10 s limit covers both loading and
        // rendering.
        getMainCountDownTimer().start()
        getAdManager().loadSplashAd(this, spaceId)
        LogUtils.e("baseSpalshMvp", "loadSplashAD")
    }

    // ==================== 订单跳转集成 ====================

    /**
     * 跳转服务中心提供的路由并关闭当前页
     */
    open fun jumpToAnyWhere() {
        // The assertion requires a service center to exist. Its app key is used as the route, and
        // true is passed as the fourth navigate argument.
        val center = ServiceCenterHelper.getServiceCenter(this)!!
        RouteNavigator.navigate(this,
            center.getAppKey(),
            null,
            true
        )
    }

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        // splashStartTime is reset after the base setup, so the login timing logs exclude
        // super.onCreate.
        super.onCreate(savedInstanceState)
        splashStartTime = System.currentTimeMillis()
        if (isAcceptAgreement2()) {
            // 已同意协议，直接设备登录
            mPresenter.checkDeviceAndLogin()
        } else {
            startAgreementFlow()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While backKeyEnabled is true, a single press only shows the toast. The existing
            // comment below gives the 2000 ms window.
            if (!backKeyEnabled) return true
            // A second press within 2000 ms exits. A press at t+1500 calls finishAllActivities; a press at
            // t+2500 shows the toast again.
            if (System.currentTimeMillis() - backKeyClickTime > 2000) {
                backKeyClickTime = System.currentTimeMillis()
                ToastUtils2.show("再按一次退出应用")
            } else {
                ActivityUtils.finishAllActivities()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The main timer is paused here only when getState() returns 1, and onResume resumes it
        // only when getState() returns 2.
        if (getMainCountDownTimer().getState() == 1) {
            getMainCountDownTimer().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // If the ad view was already shown, coming back to this page starts the 5 s retain timer
        // and hides the splash container. The timer's onFinish then jumps to main unless
        // onSplashAdShow or onSplashAdClose cancels it first.
        if (splashViewShown) {
            LogUtils.e("baseSpalshMvp", "onResume")
            getRetainCountDownTimer().start()
            getSplashContainer()?.setVisible(false)
        }
        if (getMainCountDownTimer().getState() == 2) {
            getMainCountDownTimer().resume()
        }
        // 广告渲染失败，或未加载广告且已跳转离开时，延迟兜底跳转
        if (splashRenderFailed || (!splashAdEnabled && navigatingAway)) {
            // The RESUMED check runs inside the delayed runnable. If the page is left within the
            // 1000 ms, no jump happens.
            Handler(Looper.getMainLooper()).postDelayed({
                if (lifecycle.currentState == Lifecycle.State.RESUMED) jumpToMain()
            }, 1000)
        }
    }

    /**
     * Each of these three overrides returns the negation of the base class value.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun isCanShowHotSplash(): Boolean = !super.isCanShowHotSplash()

    override fun isRegisterEventBus(): Boolean = !super.isRegisterEventBus()

    /**
     * Only the "EventLogin_1" code is handled; every other event code is ignored.
     */
    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        when (messageEvent.eventCode) {
            "EventLogin_1" -> onUserLogin()
        }
    }

    override fun onRequestError() {
    }

    override fun finish() {
        // The "home.enter" event is sent on every finish call, but only when the analytics service
        // is available.
        ServiceCenterHelper.getMobClickAgentService(this)?.apply {
            onEvent(this@BaseSplashBindingActivity, "home.enter")
        }
        super.finish()
    }

    // ==================== 广告管理器（延迟初始化） ====================

    /** 开屏广告管理器 */
    private val mSplashAdManager: GMSplashADManager by lazy {
        // The manager is created on first use, which is the getAdManager call in loadSplashAd, so
        // the listener is registered before any ad loads.
        GMSplashADManager().apply {
            setSplashAdListener(object : GMSplashADManager.AdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvp", "onSplashAdShow")
                    // Showing the ad cancels both timers so neither jumps away while the ad is
                    // visible. If any link in the ecpm chain is null, null is reported.
                    getMainCountDownTimer().cancel()
                    getRetainCountDownTimer().cancel()
                    mPresenter.reportEcpm(getAdManager().getSplashAd()?.mediationManager?.showEcpm?.ecpm)
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvp", "onSplashAdClick")
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                    LogUtils.e("baseSpalshMvp", "onSplashAdClose")
                    getMainCountDownTimer().cancel()
                    getRetainCountDownTimer().cancel()
                    // Close jumps to main only while RESUMED. If the page is not resumed,
                    // onResume's retain timer later does the jump, because splashViewShown is
                    // already true.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) jumpToMain()
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvponSplashLoadSuccess")
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    LogUtils.e("baseSpalshMvponSplashLoadFail")
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvp", "onSplashRenderSuccess")
                    getMainCountDownTimer().cancel()
                    // Without an ad object the page jumps at once. Otherwise it hides the splash
                    // container and shows the ad, and it makes the splash container visible again
                    // when not RESUMED.
                    if (getAdManager().getSplashAd() != null) {
                        splashViewShown = true
                        getSplashContainer()?.setVisible(false)
                        getAdManager().getSplashAd()!!.showSplashView(getSplashAdContainer())
                        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                            getSplashContainer()?.setVisible(true)
                        }
                    } else {
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) jumpToMain()
                    }
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    LogUtils.e("baseSpalshMvp", "onSplashRenderFail")
                    // This flag stays set, so every later onResume schedules the 1000 ms fallback
                    // jump.
                    splashRenderFailed = true
                    getMainCountDownTimer().cancel()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) jumpToMain()
                }
            })
        }
    }

    /** 获取广告管理器实例 */
    private fun getAdManager(): GMSplashADManager = mSplashAdManager

    // ==================== 计时器（延迟初始化，直接使用 lifecycle 属性） ====================

    /** 主倒计时器：闪屏总等待时间 10 秒 */
    private val mCountDownTimer by lazy {
        // Total time 10 000 ms with a 1 000 ms interval. When it finishes it jumps to main, but
        // only while RESUMED.
        CountDownTimer(lifecycle, 10_000L, 1_000L).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    LogUtils.e("baseSpalshMvp", "onFinish", lifecycle.currentState)
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) jumpToMain()
                }
            })
        }
    }

    /** 主倒计时器 */
    private fun getMainCountDownTimer(): CountDownTimer = mCountDownTimer

    /** 广告展示后返回页面时使用的倒计时器：5 秒 */
    private val mRetainCountDownTimer by lazy {
        // Total time 5 000 ms with a 1 000 ms interval. Both timers take the activity lifecycle.
        CountDownTimer(lifecycle, 5_000L, 1_000L).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    LogUtils.e("baseSpalshMvponTick")
                }
                override fun onCancel(totalTime: Long) {
                    LogUtils.e("baseSpalshMvponCancel")
                }
                override fun onFinish() {
                    LogUtils.e("baseSpalshMvp", "onFinish", lifecycle.currentState)
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) jumpToMain()
                }
            })
        }
    }

    /** 返回页面时使用的倒计时器 */
    fun getRetainCountDownTimer(): CountDownTimer = mRetainCountDownTimer

    // ==================== 广告配置加载 ====================

    /** 加载各广告位配置 */
    private fun loadAdSlotConfigs() {
        // Each slot setting is a JSON array string decoded into List<String>; for example,
        // ["a","b"] becomes two slot ids. Null or empty settings skip their setter entirely.
        val builder = AdSlotLoader()
        val config = SwitchConfigManager
        if (config.adSlotInterstitialFull.isNullOrEmpty().not()) {
            val list = GsonUtils.fromJson<List<String>>(
                config.adSlotInterstitialFull, InterstitialSlotTypeToken().getType()
            )
            builder.setInterstitialFullSlots(list)
        }
        if (config.adSlotHorizontalNative.isNullOrEmpty().not()) {
            val list = GsonUtils.fromJson<List<String>>(
                config.adSlotHorizontalNative, HorizontalNativeSlotTypeToken().getType()
            )
            builder.setHorizontalNativeSlots(list)
        }
        if (config.adSlotVerticalNative.isNullOrEmpty().not()) {
            val list = GsonUtils.fromJson<List<String>>(
                config.adSlotVerticalNative, VerticalNativeSlotTypeToken().getType()
            )
            builder.setVerticalNativeSlots(list)
        }
        // The loader gets the screen-recording flag and the inner test URL as well as the slot
        // lists.
        builder.load(this, config.isScreenRecordingOn, config.innerTestUrl)
    }

    /**
     * 闪屏容器布局（子类必须实现）
     */
    abstract fun getSplashContainer(): ViewGroup?

    /**
     * 闪屏广告容器（子类必须实现）
     */
    abstract fun getSplashAdContainer(): ViewGroup?

    /**
     * 返回键是否可用，连续点击两次退出应用；登录成功后不可用
     */
    private var backKeyEnabled = true

    /**
     * The press time starts at 0, so the first back press always finds more than 2000 ms elapsed
     * and shows the toast.
     */
    private var backKeyClickTime: Long = 0

    // ==================== Token类型定义 ====================

    class InterstitialSlotTypeToken : TypeHolder<List<String>>()
    /**
     * Each of these TypeHolder subclasses supplies the List<String> type used by the Gson calls in
     * loadAdSlotConfigs.
     */
    class HorizontalNativeSlotTypeToken : TypeHolder<List<String>>()
    class VerticalNativeSlotTypeToken : TypeHolder<List<String>>()
}
