/*
 * Runs the splash screen: it gates entry on the user agreement, starts device check and login,
 * then may show a full-screen splash ad before leaving for the service-center screen. Control
 * moves from onCreate or the agreement popups to the presenter, back through onLoginSuccess and
 * onLoginStatus, into loadSplashAd and the routing methods, and ends in
 * startActivityAndPreloadAds. The ad callbacks, two lifecycle-bound countdown timers and onResume
 * all lead to that same exit, and each checks that the activity is RESUMED first. The private
 * flags are the state they share: adEnabled decides whether routing waits for the ad, and
 * navigatedAway and renderFailed tell onResume to move on.
 */
package com.elvivan.module.basepage.activity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import javax.inject.Inject
import reflect.TypeHolder
import mvpactivity.SplashPresenterHolder
import adslot.AdSlotLoader
import aspect.ClickGuard
import config.LaunchConfigHelper
import app.config.SwitchConfigManager
import app.contract.HomeContract
import viewext.setVisible
import app.login.launcher.openServiceCenterDefault
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePresenter
import app.home.HomePresenter
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import briteLor.AgreementPopups
import briteLor.LocalFlagStore
import app.toast.ToastUtils2
import app.user.UserInfoManager

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup

import androidx.annotation.MainThread
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider
import com.elvivan.gromore.GMSplashADManager
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.module.auth.constant.AuthConstant
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup
import com.lxj.xpopup.core.BasePopupView

import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent

abstract class BaseSplashMvpActivity<VB : ViewBinding, V : BaseListener, P : BasePresenter<V>> :
    BaseMvpActivity<VB, HomeContract.View, HomePresenter>(), HomeContract.View, SplashPresenterHolder<P> {
    /**
     * Used only to log elapsed milliseconds; it is reset when the agreement is accepted and again
     * on login success.
     */
    private var splashStartTime = 0L
    private var splashAdShown = false
    private var agreementShown = false
    /**
     * loginPending, agreementShown and popupShowing are written here or below but never read in
     * this class.
     */
    private var loginPending = false
    private var navigatedAway = false
    private var adEnabled = true
    private var lastBackPressTime = 0L
    /**
     * Cleared on login success, after which onKeyDown swallows the back key without any toast.
     */
    private var backPressEnabled = true
    private var renderFailed = false
    private var popupShowing = false

    protected abstract val splashContainer: ViewGroup?
    protected abstract val adContainer: ViewGroup?

    open fun onPopupShown() {}

    /**
     * Created on first use, which happens in loadSplashAd, so no listener exists until an ad load
     * is started.
     */
    private val splashAdManager: GMSplashADManager by lazy {
        GMSplashADManager().apply {
            setSplashAdListener(object : GMSplashADManager.AdListener {
                // The ecpm reaches reportEcpm as null if any link in the safe-call chain is null.
                override fun onSplashAdShow(p0: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvp", "onSplashAdShow")
                    adTimeoutTimer.cancel()
                    getPresenter().reportEcpm(
                        splashAdManager.getSplashAd()?.mediationManager?.showEcpm?.ecpm)
                }

                override fun onSplashAdClick(p0: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvp", "onSplashAdClick")
                }

                // Each terminal callback cancels the timeout so the 10-second fallback cannot
                // navigate a second time.
                override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                    LogUtils.e("baseSpalshMvp", "onSplashAdClose")
                    adTimeoutTimer.cancel()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startActivityAndPreloadAds()
                    }
                }

                override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvp", "onSplashLoadSuccess")
                }

                override fun onSplashLoadFail(p0: CSJAdError?) {
                    LogUtils.e("baseSpalshMvp", "onSplashLoadFail")
                }

                // On success the ad view is drawn into splashContainer while adContainer is
                // hidden; if the activity is no longer resumed, adContainer is shown again. With
                // no ad object it navigates at once, but only when resumed.
                override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
                    LogUtils.e("baseSpalshMvp", "onSplashRenderSuccess")
                    adTimeoutTimer.cancel()
                    if (splashAdManager.getSplashAd() != null) {
                        splashAdShown = true
                        adContainer?.setVisible(false)
                        splashAdManager.getSplashAd()!!.showSplashView(splashContainer)
                        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                            adContainer?.setVisible(true)
                        }
                    } else if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startActivityAndPreloadAds()
                    }
                }

                // renderFailed makes every later onResume schedule navigation, so a render failure
                // while paused still leaves once the user returns.
                override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
                    LogUtils.e("baseSpalshMvp", "onSplashRenderFail")
                    renderFailed = true
                    adTimeoutTimer.cancel()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startActivityAndPreloadAds()
                    }
                }
            })
        }
    }
    /**
     * Fallback for a slow ad: started in loadSplashAd with 10000 ms and 1000 ms ticks, and if no
     * show, close or render callback cancels it within that time, it navigates on finish. onPause
     * and onResume pause and continue it.
     */
    private val adTimeoutTimer by lazy {
        CountDownTimer(lifecycle, 10000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(i: Long) {}

                override fun onFinish() {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startActivityAndPreloadAds()
                    }
                }
            })
        }
    }
    /**
     * Started by each onResume after the ad has been shown; 5000 ms later it navigates if the
     * activity is still resumed.
     */
    private val resumeTimer by lazy {
        CountDownTimer(lifecycle, 5000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(l: Long) {
                    LogUtils.e("baseSpalshMvp" + "onTick")
                }

                override fun onFinish() {
                    LogUtils.e("baseSpalshMvp", "onFinish", lifecycle.currentState)
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startActivityAndPreloadAds()
                    }
                }

                override fun onCancel(l: Long) {
                    LogUtils.e("baseSpalshMvp" + "onCancel")
                }
            })
        }
    }

    /**
     * Injected; onCreate attaches this activity to it as its view and onDestroy detaches it.
     */
    @Inject
    override lateinit var mSplashPresenter: P

    /**
     * These three overrides invert whatever the base class returns; the event bus one matters
     * because messageEventBusMain relies on event delivery.
     */
    override fun isCanShowHotSplash() = !super.isCanShowHotSplash()

    override fun isCreateBaseTitleBar() = !super.isCreateBaseTitleBar()

    override fun isRegisterEventBus() = !super.isRegisterEventBus()

    /**
     * An "EventLogin_1" event goes through the same path as the presenter's login-success
     * callback.
     */
    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        if (messageEvent.eventCode == "EventLogin_1") {
            onLoginSuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashStartTime = System.currentTimeMillis()
        // The cast to V is not checked at runtime, so a subclass must itself implement V.
        mSplashPresenter.attachView(this as V)
        // Only with the agreement already accepted does login start here; otherwise it waits for
        // acceptAgreementOpreate.
        if (LocalFlagStore.isAcceptAgreement2()) {
            getPresenter().checkDeviceAndLogin()
        } else {
            showAgreementPopups()
        }
    }

    /**
     * Both the agree path and the decline-then-retain path lead to acceptAgreementOpreate or to
     * exiting the app.
     */
    open fun showAgreementPopups() {
        AgreementPopups.showUserAgreementPopup(
            activity = this,
            event = { type -> startAgreementActivity(type) },
            stat = { agreed ->
                if (agreed) acceptAgreementOpreate()
                else showRetainXPopup()
            }
        )
        onPopupShown()
    }

    override fun openServiceCenter() {
        openServiceCenterDefault()
    }

    override fun onRequestFinished() {}

    override fun finish() {
        // Reports a "home.enter" event each time the activity finishes, whichever route led there.
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "home.enter")
        super.finish()
    }

    /**
     * Sets the accepted flag and initialises the service center before calling
     * checkDeviceAndLogin, so login runs only after initialisation.
     */
    @MainThread
    @ClickGuard
    open fun acceptAgreementOpreate() {
        splashStartTime = System.currentTimeMillis()
        LocalFlagStore.setAcceptAgreement(true)
        ServiceCenterHelper.getServiceCenter(this)?.initApplication(application)
        ServiceCenterHelper.init(application)
        getPresenter().checkDeviceAndLogin()
    }

    @ClickGuard
    open fun showRetainXPopup() {
        // Declining a second time closes every activity and exits the process 300 ms later.
        AgreementPopups.showRetainPopup(this) { agreed ->
            if (agreed) {
                acceptAgreementOpreate()
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    com.blankj.utilcode.util.AppUtils.exitApp()
                }, 300)
            }
        }
    }

    @ClickGuard
    protected fun startAgreementActivity(type: Int) {
        RouteNavigator.navigate(this,
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    private fun isAgreementDone() = LocalFlagStore.isAcceptAgreement2()

    /**
     * API 25 and above fetch splash materials; older devices only run the risk trial check.
     */
    private fun loadSplashByVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            getPresenter().fetchSplashMaterials()
        } else {
            getPresenter().checkRiskTrial()
        }
    }

    open fun showUserAgreementXPopup() {
        // Neither touching outside nor the back key dismisses this popup, so the user has to
        // choose agree or decline.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(p0: BasePopupView?) {
                    popupShowing = true
                    onPopupShown()
                }
            })
            .asCustom(UserAgreementXPopup(this).apply {
                setOnAgreementClickListener { type -> startAgreementActivity(type) }
                setOnXPopupClickListener { agreed ->
                    if (agreed) acceptAgreementOpreate()
                    else showRetainXPopup()
                }
            })
            .show()
    }

    open fun navigateToServiceCenter() {
        // finishCurrent closes the splash; the route comes from the service center's app key,
        // which must be available here.
        RouteNavigator.navigate(this,
            ServiceCenterHelper.getServiceCenter(this)!!.getAppKey(),
            finishCurrent = true
        )
    }

    /**
     * The guide page takes priority; without it routing falls to routeAfterLogin.
     */
    override fun onLoginStatus(isLogin: Boolean) {
        SwitchConfigManager.setReloadConfig(isLogin)
        if (SwitchConfigManager.isShowGuide()) {
            openGuidePage()
        } else {
            routeAfterLogin()
        }
        LogUtils.e("splash time loginSuccess:${System.currentTimeMillis() - splashStartTime}")
    }

    /**
     * Starts the ad load first, so adEnabled is up to date for any later routing, then blocks back
     * and fires the presenter requests.
     */
    override fun onLoginSuccess() {
        LogUtils.e("splash time loginSuccess:${System.currentTimeMillis() - splashStartTime}")
        splashStartTime = System.currentTimeMillis()
        loadSplashAd()
        backPressEnabled = false
        getPresenter().reportUserActive()
        getPresenter().fetchSceneConfig()
        getPresenter().checkAuthStatus()
        getPresenter().fetchVideoFormats()
        getPresenter().checkRiskTrial()
    }

    private fun loadSplashAd() {
        LogUtils.e("splash time loginSuccess:${System.currentTimeMillis() - splashStartTime}")
        // The switch value is a default that a parsed ad config overrides: a config with status 0
        // disables ads even when the switch allows them, and a missing spaceId gives an empty code
        // id.
        adEnabled = SwitchConfigManager.isSplashAdEnabled()
        var adCodeId = ""
        val codeConfig = ADConfigProvider.getAdConfig("gromoreSplash", "spashCodeLaunch")
        if (codeConfig != null) {
            val config = GsonUtils.fromJson<ADSenceConfigBean>(
                codeConfig.toString(), ADSenceConfigBean::class.java
            )
            if (config != null) {
                adEnabled = config.status == 1
                adCodeId = config.spaceId ?: ""
            }
        }
        // Both containers are needed to show an ad, so a screen lacking either one never loads it.
        if (adContainer == null || splashContainer == null) adEnabled = false
        LocalFlagStore.getAppLaunchTime2()
        // When disabled, no timer or load starts and routing must navigate directly, which the
        // !adEnabled checks below do.
        if (!adEnabled) return

        adTimeoutTimer.start()
        splashAdManager.loadSplashAd(this, adCodeId)
        LogUtils.e("baseSpalshMvp", "startLoadAd")
    }

    /**
     * Reads adEnabled as last set by loadSplashAd, initially true; when the ad is enabled it does
     * nothing else and leaves navigation to the ad callbacks and timers.
     */
    fun routeAfterLogin() {
        if (SwitchConfigManager.isReloadEnabled()) {
            LaunchConfigHelper.setup(this)
            LaunchConfigHelper.applyMode(this, LaunchConfigHelper.getDefaultMode())
            routeByReloadConfig()
        } else {
            LaunchConfigHelper.setup(this)
            if (!adEnabled) {
                startActivityAndPreloadAds()
            }
        }
    }

    /**
     * With no reload config, or a logged-in user, it behaves like the plain path. A logged-out
     * user is sent to the app-id route or the config's own route, and navigatedAway is set so
     * onResume moves on after returning.
     */
    private fun routeByReloadConfig() {
        if (LocalFlagStore.getReloadConfig() == null) {
            if (!adEnabled) {
                startActivityAndPreloadAds()
            }
            return
        }
        val configItem = LocalFlagStore.getReloadConfig()!!
        if (configItem.realRoutePath.isNullOrEmpty()) {
            if (!UserInfoManager.isLoggedIn()) {
                navigatedAway = true
                RouteNavigator.navigate(this,
                    ServiceCenterHelper.getServiceCenter(this)!!.getAppId(),
                    bundleOf("orderFrom" to "splash_page")
                )
            } else if (!adEnabled) {
                startActivityAndPreloadAds()
            }
            return
        }
        if (!UserInfoManager.isLoggedIn()) {
            navigatedAway = true
            LocalFlagStore.getReloadConfig()!!.jumpToAnyWhereWithRoute(this, bundleOf("orderFrom" to "splash_page"))
        } else if (!adEnabled) {
            startActivityAndPreloadAds()
        }
    }

    protected fun openGuidePage() {
        val reloadConfigs = LocalFlagStore.getReloadConfigs()
        if (reloadConfigs.isNullOrEmpty()) {
            routeAfterLogin()
            return
        }
        // Cleared before leaving, so the guide is shown only once.
        SwitchConfigManager.setShowGuide(false)
        // Face entries are dropped only when the face function is hidden. If filtering leaves
        // nothing, the full list is passed: three configs, all face, with face hidden give an
        // empty filter result, so all three go to the guide page.
        val filtered = if (SwitchConfigManager.isShowFaceFunction()) null else {
            LocalFlagStore.getReloadConfigs()!!.filter {
                !AuthConstant.isFace(it.functionId)
            }
        }
        navigatedAway = true
        RouteNavigator.navigate(this, "/servicecenter/entrance/GuidePageActivity", bundleOf("guidePageList" to if (filtered.isNullOrEmpty()) LocalFlagStore.getReloadConfigs() else filtered))
    }

    /**
     * Each slot list is a JSON string array in the switch config; empty or null entries are
     * skipped and that slot setter is not called.
     */
    private fun loadAdSlotConfigs() {
        val adSlotLoader = AdSlotLoader()
        val switch = SwitchConfigManager
        if (!switch.adSlotInterstitialFull.isNullOrEmpty()) {
            val adSlotInterstitialFullList = GsonUtils.fromJson<List<String>>(
                    switch.adSlotInterstitialFull,
                    object : TypeHolder<List<String>>() {}.getType()
                )
            adSlotLoader.setInterstitialFullSlots(adSlotInterstitialFullList)
        }
        if (!switch.adSlotHorizontalNative.isNullOrEmpty()) {
            val adSlotHorizontalNativeList = GsonUtils.fromJson<List<String>>(
                switch.adSlotHorizontalNative,
                object : TypeHolder<List<String>>() {}.getType()
            )
            adSlotLoader.setHorizontalNativeSlots(adSlotHorizontalNativeList)
        }
        if (!switch.adSlotVerticalNative.isNullOrEmpty()) {
            val adSlotVerticalNativeList = GsonUtils.fromJson<List<String>>(
                switch.adSlotVerticalNative,
                object : TypeHolder<List<String>>() {}.getType()
            )
            adSlotLoader.setVerticalNativeSlots(adSlotVerticalNativeList)
        }
        adSlotLoader.load(this, switch.isScreenRecordingOn, switch.innerTestUrl)
    }

    @ClickGuard
    private fun startActivityAndPreloadAds() {
        loadAdSlotConfigs()
        navigateToServiceCenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        mSplashPresenter.detachView()
    }

    /**
     * Before login success, the first press shows a toast and a second within 2000 ms closes all
     * activities. With lastBackPressTime starting at 0, the first press always shows the toast; a
     * press 1500 ms later exits, one 2500 ms later shows the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressEnabled) return true
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime
                ToastUtils2.show("再按一次退出应用")
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // state 1: the timer is running
        if (adTimeoutTimer.state == 1) {
            adTimeoutTimer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (splashAdShown) {
            LogUtils.e("baseSpalshMvp", "onResume")
            resumeTimer.start()
            adContainer?.setVisible(false)
        }
        // state 2: the timer is paused
        if (adTimeoutTimer.state == 2) {
            adTimeoutTimer.resume()
        }
        // && binds before ||, so this reads renderFailed || (!adEnabled && navigatedAway). A user
        // who returns from a screen opened while ads were off is moved on after 1000 ms, and only
        // if still resumed.
        if (renderFailed || !adEnabled && navigatedAway) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    startActivityAndPreloadAds()
                }
            }, 1000)
        }
    }
}
