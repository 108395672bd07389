package app.config

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import config.DataCache

/**
 * The app's switches. What the backend sends (app config, ad config, video formats, the VIP route
 * of scene 1006, app-store and risk-trial checks) is kept in [DataCache]'s store; the switches the
 * app sets itself live in the same MMKV store under their own keys.
 */
object SwitchConfigManager : MMKVOwner("CS_SwitchConfigManager") {

    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    /** Screen recording allowed for this user (the settings switch the server whitelists). */
    @set:JvmName("storeRecordScreenOn")
    private var recordScreenOn by mmkvBool(false)
    @set:JvmName("storeRiskTrialAuthorized")
    private var riskTrialAuthorized by mmkvBool(false)
    private var reloadConfigOn by mmkvBool(false)
    private var guideToShow by mmkvBool(true)
    private var homeMaterialOn by mmkvBool(true)
    private var bannerOn by mmkvBool(true)
    private var ringLoginOn by mmkvBool(true)

    // ---- what the backend sends ----

    /** /open/common/config/list; null (a failed load) keeps the values stored before. */
    fun setAppConfig(bean: ConfigBean?) = DataCache.setResultInfo(bean)

    /** /open/common/advertise/config; null keeps the stored ad config. */
    fun setAdConfig(json: JsonObject?) = DataCache.setAdConfigJson(json)

    /** /open/common/file/format (video); null leaves the built-in video formats. */
    fun setFileFormat(bean: FileFormatBean?) = DataCache.setFormat(bean)

    /** First material of scene 1006: where the VIP page is opened from. */
    fun setVipJumpRoutePathBean(bean: ReloadingBean?) {
        DataCache.vipJumpRoutePathBean = bean
    }

    fun getVipJumpRoutePathBean(): ReloadingBean? = DataCache.vipJumpRoutePathBean

    /** Result of /open/common/auth/get/check. */
    fun setOnAppStore(onAppStore: Boolean) {
        DataCache.isOnAppStore = onAppStore
    }

    /** Result of /open/common/risk/trial/auth; read back by [isAuthPassed]. */
    fun setRiskTrialAuthorized(authorized: Boolean) {
        riskTrialAuthorized = authorized
    }

    fun isAuthPassed(): Boolean = riskTrialAuthorized

    /** 1 paid users must bind a phone, 2 binding is optional, 3 login is forced at start. */
    fun getTouristLoginMethod(): Int = DataCache.touristLoginMethod

    fun getAliPaySubscribeRequestCount(): Int = DataCache.aliPaySubscribeRequestCount

    // ---- screen capture: blocked (FLAG_SECURE) unless one of these two is on ----

    /** The debug panel, opened by tapping the settings title. */
    fun isDebugMode(): Boolean = DataCache.isDebugPanelShow()

    fun setDebugViewShow(show: Boolean) {
        DataCache.isShowSetUpDebug = show
    }

    fun isRecordScreenOn(): Boolean = recordScreenOn

    fun setRecordScreenOn(on: Boolean) {
        recordScreenOn = on
    }

    /** Screen-recording detection handed to the ad and ring SDKs. */
    val isScreenRecordingOn: Boolean get() = DataCache.isScreenRecordingOn

    /** API domain entered on the debug page; empty for the built-in one. */
    val innerTestUrl: String get() = DataCache.innerTestUrl

    fun setInnerTestUrl(url: String) {
        DataCache.innerTestUrl = url
    }

    // ---- splash and guide ----

    /** Whether the splash opens the reload (purchase) route after login. */
    fun setReloadConfig(on: Boolean) {
        reloadConfigOn = on
    }

    fun isReloadEnabled(): Boolean = reloadConfigOn

    /** The guide pages show once; the splash turns this off when it opens them. */
    fun isShowGuide(): Boolean = guideToShow

    fun setShowGuide(show: Boolean) {
        guideToShow = show
    }

    /** The face functions (and their guide pages) are shown; config "face". */
    fun isShowFaceFunction(): Boolean = DataCache.isReloadingShow

    /** Needs an ad config from the server, app ads on and pure mode's ad switch off. */
    fun isSplashAdEnabled(): Boolean =
        DataCache.getAdConfigJson() != null && DataCache.isAppADShow && !DataCache.isNoADMode

    /** Preload lists of the ad slots, JSON arrays of space ids. */
    val adSlotInterstitialFull: String? get() = DataCache.groMoreInterstitialFullPreloadList
    val adSlotHorizontalNative: String? get() = DataCache.groMoreHorizontalFeedPreloadList
    val adSlotVerticalNative: String? get() = DataCache.groMoreVerticalFeedPreloadList

    /** Seconds before a guide page moves on by itself; 0 never. */
    fun getGuideAutoSkipSec(): Int = DataCache.guideAutoSkipSec

    /** The last guide page also leaves by itself when its time is up. */
    fun isAutoJumpEnabled(): Boolean = DataCache.guideLastPageAutoSkipSec

    /** The guide ends on the VIP scene (1028) rather than closing. */
    fun isSceneJumpEnabled(): Boolean = DataCache.isStartGuideVIPActivity

    fun isHomeMaterialEnabled(): Boolean = homeMaterialOn

    fun isBannerEnabled(): Boolean = bannerOn

    fun isRingLoginEnabled(): Boolean = ringLoginOn

    /** Interstitial after a face video is saved, when its ad slot has no config. */
    val isInterstitialDefaultOn: Boolean get() = DataCache.isSaveFaceVideoSuccessInsertADShow

    // ---- mine, settings, pure mode, ring ----

    /** Ring unsubscribe is a menu item (on) or a view of its own (off). */
    fun isSubscribeSwitchOn(): Boolean = DataCache.isSubscribeSwitchPosition

    /** Contact service is a menu item (on) or a view of its own (off). */
    fun isContactSwitchOn(): Boolean = DataCache.isFeedBackPageShow

    fun isNoticePush(): Boolean = DataCache.isPushOn

    fun setNoticePush(on: Boolean) {
        DataCache.isPushOn = on
    }

    /** Pure mode's switch: on turns ads off from the next start. */
    fun isAdSwitch(): Boolean = DataCache.isNoADMode

    fun setAdSwitch(on: Boolean) {
        DataCache.isNoADMode = on
    }

    /** Ring results complete a package order instead of polling the order status. */
    fun isPackageOrderMode(): Boolean = !DataCache.isRingSubscribeNormalFlowPath
}
