/*
 * Keeps the app's remote switches and settings in a multi-process MMKV store. Each setting is a
 * delegated property with a default that applies until a server value is written. setResultInfo
 * copies a ConfigBean into most of these properties: it turns integer flags into booleans, fills
 * in fallbacks for missing texts and invalid counts, and makes sure the ad space IDs are not null.
 * setFormat and setAdConfigJson store the video extension set and the ad configuration JSON. The
 * helper functions derive values from the stored fields, such as the payment type code, the
 * security-check flag, popup media URLs with fallbacks and the parsed ad config. setResultInfo
 * resets videoExt to the built-in VIDEO_FORMAT, so calling it after setFormat replaces the stored
 * list.
 */
package config

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvParcelable
import com.dylanc.mmkv.mmkvString
import com.dylanc.mmkv.mmkvStringSet
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.tencent.mmkv.MMKV

/**
 * 开关配置缓存，使用 MMKV 多进程模式存储
 */
object DataCache : MMKVOwner("CS_SwitchConfigManager") {
    /**
     * These are the codes returned by getPayMethodType. Any payMethod string other than the two it
     * recognizes maps to PAY_METHOD_DEFAULT.
     */
    const val PAY_METHOD_DEFAULT = 1
    const val PAY_METHOD_WECHAT = 2
    const val PAY_METHOD_ALIPAY = 3

    /**
     * Opens the store under the ID passed to MMKVOwner, in multi-process mode, so a value written
     * by one process can be read by the app's other processes. Every delegated property below
     * reads and writes through this kv.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    /**
     * Holds the raw string from the server's pay_method. The empty default makes getPayMethodType
     * return PAY_METHOD_DEFAULT until setResultInfo writes a value.
     */
    @JvmStatic
    var payMethod: String  by mmkvString("")

    @JvmStatic
    var isOnAppStore: Boolean  by mmkvBool(false)

    @JvmStatic
    var ratingUserType: String?  by mmkvString()

    @JvmStatic
    var ratingMemberWeight: String?  by mmkvString()

    @JvmStatic
    var ratingAppLaunches: Int  by mmkvInt(1)

    @JvmStatic
    var ratingDaysBetween: Int  by mmkvInt(0)

    @JvmStatic
    var isFeedBackPageShow: Boolean  by mmkvBool(false)

    @JvmStatic
    var adEcpm: Int  by mmkvInt(80000)

    @JvmStatic
    var isUserNotBlack: Boolean  by mmkvBool(true)

    //VIP商品展示风格
    @JvmStatic
    var vipGoodsShowStyle: Int  by mmkvInt(1)

    @JvmStatic
    var aliPaySubscribeRequestCount: Int  by mmkvInt(7)

    //引导轮播页自动跳过时间
    @JvmStatic
    var guideAutoSkipSec: Int  by mmkvInt(0)

    //引导页，最后一页自动跳过
    @JvmStatic
    var guideLastPageAutoSkipSec: Boolean  by mmkvBool(false)

    //创建任务错误重试次数
    @JvmStatic
    var createTaskRetryCount: Int  by mmkvInt(15)

    //创建任务是否打开错误重试功能，默认关闭
    @JvmStatic
    var createTaskRetrySwitch: Boolean  by mmkvBool(false)

    @JvmStatic
    var mainPageShowADTime: Long  by mmkvLong(0L)

    /**
     * Holds the raw JSON text written by setAdConfigJson. getAdConfigJson parses it again on every
     * call.
     */
    @JvmStatic
    var adConfigJsonString: String?  by mmkvString()
    /**
     * These popup media fields are nullable. setResultInfo may write null into them, and the
     * getter functions further down decide what callers get in that case.
     */
    @JvmStatic
    var callShowPopupVideo: String?  by mmkvString()
    @JvmStatic
    var callShowPopupCover: String?  by mmkvString()
    @JvmStatic
    var wallpaperPopupCover: String?  by mmkvString()
    @JvmStatic
    var wallpaperPopupVideo: String?  by mmkvString()
    @JvmStatic
    var changeFaceMakingWaitingTime: Int  by mmkvInt(10)
    @JvmStatic
    var faceCountDownTime: Long  by mmkvLong(100000000L)
    @JvmStatic
    var defaultAvatar: String  by mmkvString("")
    @JvmStatic
    var callShowPromptOpenMembersContent: String  by mmkvString("")
    @JvmStatic
    var wallPaperPromptOpenMembersContent: String  by mmkvString("")

    @JvmStatic
    var vipJumpRoutePathBean : ReloadingBean? by mmkvParcelable()
    @JvmStatic
    var isRingSubscribeNormalFlowPath: Boolean  by mmkvBool(true)

    @JvmStatic
    var isSubscribeSwitchPosition: Boolean by mmkvBool(true)
    var innerTestUrl:String by mmkvString("")

    //是否开启录屏检测，默认开启
    @JvmStatic
    var isScreenRecordingOn: Boolean by mmkvBool(true)
    @JvmStatic
    var isKolScreenRecordingOn: Boolean by mmkvBool(false)
    /**
     * The value is in milliseconds. setResultInfo stores text_rotation_time times 1000, so a
     * server value of 3 gives 3000, the same as the default.
     */
    @JvmStatic
    var vipCenterTipBannerInterval : Int by mmkvInt(3000)
    var vipCenterCoverUrl: String? by mmkvString()
    var vipCenterVideoUrl: String? by mmkvString()

    @JvmStatic
    var isAppADShow: Boolean by mmkvBool(true)

    @JvmStatic
    var isHomeScreenInsertADShow: Boolean by mmkvBool(false)

    //人脸列表模板 是否显示广告
    @JvmStatic
    var isFaceTemplateListADShow: Boolean by mmkvBool(false)

    @JvmStatic
    var isImmersiveADShow: Boolean by mmkvBool(false)

    @JvmStatic
    var isHotSplashADShow: Boolean  by mmkvBool(true)
    @JvmStatic
    var hotSplashADShowTime: Int  by mmkvInt(15)

    @JvmStatic
    var isNoADMode: Boolean by mmkvBool(false)

    @JvmStatic
    var isSaveFaceVideoSuccessInsertADShow: Boolean  by mmkvBool(false)

    @JvmStatic
    var isSpecialChannel: Boolean  by mmkvBool(false)


    @JvmStatic
    var isDefaultADShow: Boolean  by mmkvBool(false)

    @JvmStatic
    var isFaceListInsertScreenADShow: Boolean  by mmkvBool(true)

    @JvmStatic
    var listLoadMoreADShowFrequency: Int  by mmkvInt(1)

    @JvmStatic
    var isRecallMemberSaveFaceVideoWithAD: Boolean  by mmkvBool(false)

    @JvmStatic
    var isShareMemberSaveFaceVideoWithAD: Boolean  by mmkvBool(false)

    @JvmStatic
    var isPostTrack: Boolean  by mmkvBool(false)

    var listFirstADShowPosition: Int by mmkvInt(3)
    var listADShowPosition: Int by mmkvInt(5)

    //预加载间隔
    var groMorePreloadRequestInterval: Int by mmkvInt(2)

    //预加载个数 GroMore
    var groMorePreloadRequestNum: Int by mmkvInt(2)

    //开屏广告id
    var groMoreSplashSpace: String?  by mmkvString()
    // 全屏视频广告id
    var groMoreInterstitialFullSpace: String?  by mmkvString()
    // 横版原生开平广告
    var groMoreHorizontalFeedSpace: String?  by mmkvString()
    //  竖版原生开屏广告
    var groMoreVerticalFeedSpace: String?  by mmkvString()
    // 沉浸式原生开平广告
    var groMoreDrawSpace: String?  by mmkvString()
    // 激励视频广告id
    var groMoreRewardSpace: String?  by mmkvString()
    //  预加载 全屏
    var groMoreInterstitialFullPreloadList: String?  by mmkvString()
    // 预加载  横版
    var groMoreHorizontalFeedPreloadList: String?  by mmkvString()
    // 预加载  竖版
    var groMoreVerticalFeedPreloadList: String?  by mmkvString()

    var isVIPOpenGuideXPopupShow: Boolean  by mmkvBool()

    var keepAliveOn: Boolean  by mmkvBool(false)

    var keepAliveMills: Int  by mmkvInt(0)

    var isOpenCustomFaceFromUserGallery: Boolean by mmkvBool(true)
    var isSkipFirstSubscriptionPage: Boolean by mmkvBool(false)
    @JvmStatic
    var isReloadingShow: Boolean by mmkvBool(true)
    @JvmStatic
    var faceRetryCount: Int by mmkvInt(15)
    @JvmStatic
    var isAddWatermark: Boolean by mmkvBool(false)
    @JvmStatic
    var touristLoginMethod: Int by mmkvInt(1)
    //是否跳vip页面
    var isStartGuideVIPActivity: Boolean by mmkvBool(true)
    //是否展示debug面板
    var isShowSetUpDebug: Boolean by mmkvBool(false)

    @JvmStatic
    var isLiveDetection: Boolean by mmkvBool(false)
    @JvmStatic
    var isPictureSecurity: Boolean by mmkvBool(false)
    @JvmStatic
    var isPushOn: Boolean by mmkvBool(true)

    /**
     * Stays null until setFormat or setResultInfo runs. Both of them first reset it to
     * VIDEO_FORMAT.
     */
    var videoExt: Set<String>? by mmkvStringSet()

    /**
     * 图片格式标识
     */
    @JvmField
    val IMAGE_FORMAT: Set<String> = setOf("png", "jpg", "jpeg", "webp")

    /**
     * 视频格式标识
     */
    @JvmField
    val VIDEO_FORMAT: Set<String> = setOf(
            "wmv", "avi", "dat", "mpeg", "mpg", "rm", "rmvb", "ram", "flv", "mp3", "mp4", "3gp",
            "mov", "divx", "dv", "vob", "mkv", "qt", "cpk", "fli", "flc", "f4v", "m4v", "mod",
            "m2t", "swf", "webm", "mts", "m2ts", "m2ts", "mpe", "ts", "div", "lavf", "dirac"
    )

    /**
     * Returns the stored isScreenRecordingOn flag, which defaults to true. setResultInfo does not
     * update it.
     */
    @JvmStatic
    fun isScreenRecordingDetectionOn(): Boolean {
        return isScreenRecordingOn
    }

    // 非 release 构建或打开调试开关时展示调试面板
    @JvmStatic
    fun isDebugPanelShow(): Boolean {
        return "release" != "release" || isShowSetUpDebug
    }

    // alipay -> 3，wechat -> 2，其余 -> 1
    @JvmStatic
    fun getPayMethodType(): Int {
        // The comparison is exact and case-sensitive. For example, "Alipay" or "WECHAT" falls
        // through to PAY_METHOD_DEFAULT, and so does the empty default.
        return if (payMethod == "alipay") {
            PAY_METHOD_ALIPAY
        } else if (payMethod == "wechat") {
            PAY_METHOD_WECHAT
        } else {
            PAY_METHOD_DEFAULT
        }
    }

    @JvmStatic
    fun isSecurityCheckOn(): Boolean {
        // Returns true if either check is enabled. Both flags come from the comparison and
        // picture_security values in setResultInfo and default to false.
        return isPictureSecurity || isLiveDetection
    }

    /**
     * Only a null stored value triggers the fallback URL. Any non-null stored value is returned as
     * it is.
     */
    fun getCallShowPopupVideoUrl(): String {
        return callShowPopupVideo
                ?: "http://media.example/widgettest/common/20231007/a57a278615cb4246a3c6e87ba9652dba.mp4"
    }

    fun getCallShowPopupCoverUrl(): String {
        return callShowPopupCover
                ?: "http://media.example/widgettest/common/20231007/6289e4e413a64b39ac7e4e3d7dd7fba8.png"
    }

    /**
     * Unlike the other popup getters, this one has no fallback media URL. A null value becomes an
     * empty string.
     */
    fun getWallpaperPopupVideoUrl(): String {
        return wallpaperPopupVideo ?: ""
    }

    fun getWallpaperPopupCoverUrl(): String {
        return wallpaperPopupCover
                ?: "http://media.example/widgettest/common/20231007/5fce844c8f3a442e8296386163db31e8.png"
    }

    /**
     * Passing null leaves the previously stored JSON in place instead of clearing it.
     */
    fun setAdConfigJson(result: JsonObject?) {
        if (result != null) {
            adConfigJsonString = (result.toString())
        }
    }


    /**
     * Parses the stored text with a new Gson on every call. Returns null when nothing has been
     * stored or when parsing throws; the exception is printed and not rethrown.
     */
    fun getAdConfigJson(): JsonObject? {
        val json = adConfigJsonString
        var result: JsonObject? = null
        if (json != null) {
            try {
                result = Gson().fromJson(json, JsonObject::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }

    /**
     * Always resets videoExt to VIDEO_FORMAT first, so a null bean leaves the built-in set.
     * Otherwise fileFormat is split on commas without trimming: "mp4,mov" gives {"mp4","mov"},
     * while "mp4, mov" keeps " mov" with its leading space.
     */
    fun setFormat(fileFormatBean: FileFormatBean?) {
        videoExt = VIDEO_FORMAT
        if (fileFormatBean != null) {
            val videoExt = fileFormatBean.fileFormat.split(",")
            this.videoExt = videoExt.toSet()
        }
    }

    /**
     * Resets videoExt to VIDEO_FORMAT even when info is null, which discards a set stored by an
     * earlier setFormat call. The field copies run only for a non-null info, but the ad space
     * normalization at the end runs every time.
     */
    fun setResultInfo(info: ConfigBean?) {
        videoExt = VIDEO_FORMAT
        if (info != null) {
            // Integer flags become booleans by equality with 1, so 0, 2 and any other value all
            // mean off.
            isReloadingShow = info.face == 1
            isAddWatermark = info.watermark == 1
            isOpenCustomFaceFromUserGallery = info.custom_face_from_user_gallery == 1
            isLiveDetection = info.comparison == 1
            isPictureSecurity = info.picture_security == 1
            // A bind_type of "before" stores 3 and "after" stores 1. Any other value, including
            // null, stores 2 in touristLoginMethod.
            val type : Int = if (info.bind_type == "before") {
                3
            } else if (info.bind_type == "after") {
                1
            } else {
                2
            }
            touristLoginMethod = type
            guideAutoSkipSec = info.guideAutoSkipSec
            guideLastPageAutoSkipSec = info.guideLastPageAutoSkipSec == 1
            // Converts seconds to milliseconds; for example, 5 seconds becomes 5000.
            vipCenterTipBannerInterval = (info.text_rotation_time * 1000)
            isSubscribeSwitchPosition = info.ring_unsub_portal == 1
            isRingSubscribeNormalFlowPath = info.ring_callback_method == 1
            vipCenterCoverUrl = info.membercover
            vipCenterVideoUrl = info.membervideo
            // Null prompt texts fall back to built-in messages, so these non-null properties
            // always receive a string.
            callShowPromptOpenMembersContent = info.callshow_prompt_openmembers ?: "设置来电显示需要先开通会员呦\n3000+精美定制模板等你使用"
            wallPaperPromptOpenMembersContent = info.wallpaper_prompt_openmembers ?:  "设置壁纸需要先开通会员呦\n3000+精美定制模板等你使用"
            defaultAvatar = info.default_avatar ?: ""
            // The server values are stored directly, including null. In that case the popup
            // getters above return their fallback URL or, for the wallpaper video, an empty
            // string.
            callShowPopupVideo = info.PopupVideo
            callShowPopupCover = info.PopupCover
            wallpaperPopupCover = info.wallpaperPopupCover
            wallpaperPopupVideo = info.wallpaperPopup
            changeFaceMakingWaitingTime = info.changeFaceWaitTime
            faceCountDownTime = info.faceCountdown
            createTaskRetryCount = info.createTaskRetryCount
            createTaskRetrySwitch = info.createTaskRetrySwitch == 1
            aliPaySubscribeRequestCount = info.aliPaySubscribeRequestCount
            vipGoodsShowStyle = info.vipGoodsShowStyle
            adEcpm = info.dual_inter_ecpm
            isFeedBackPageShow = info.cs_chat_type == 1
            groMoreInterstitialFullPreloadList = info.gro_more_interstitial_full_preload_list
            groMoreHorizontalFeedPreloadList = info.gro_more_horizontal_feed_preload_list
            groMoreVerticalFeedPreloadList = info.gro_more_vertical_feed_preload_list
            // A non-positive interval falls back to 2: 0 or -1 stores 2, while 5 stays 5.
            groMorePreloadRequestInterval = if (info.gro_more_preload_request_interval <= 0) 2 else info.gro_more_preload_request_interval
            // A count of zero or less falls back to 2, and any positive count is kept. This
            // mirrors the interval rule above.
            groMorePreloadRequestNum = if (info.gro_more_preload_request_num > 0) info.gro_more_preload_request_num else 2
            ratingUserType = info.rating_user_type
            ratingMemberWeight = info.rating_member_weight
            ratingAppLaunches = info.rating_app_launches
            ratingDaysBetween = info.rating_days_between
            // A null pay_method is stored as an empty string, which getPayMethodType maps to
            // PAY_METHOD_DEFAULT.
            payMethod = info.pay_method ?: ""
        }

        // This block and the five after it run whether or not info was null. Each of the six ad
        // space IDs that is null or empty is rewritten as an empty string, so readers get an empty
        // string instead of null.
        if (groMoreSplashSpace.isNullOrEmpty()) {
            groMoreSplashSpace = ""
        }

        if (groMoreInterstitialFullSpace.isNullOrEmpty()) {
            groMoreInterstitialFullSpace = ""
        }

        if (groMoreHorizontalFeedSpace.isNullOrEmpty()) {
            groMoreHorizontalFeedSpace = ""
        }

        if (groMoreVerticalFeedSpace.isNullOrEmpty()) {
            groMoreVerticalFeedSpace = ""
        }

        if (groMoreDrawSpace.isNullOrEmpty()) {
            groMoreDrawSpace = ""
        }

        if (groMoreRewardSpace.isNullOrEmpty()) {
            groMoreRewardSpace = ""
        }
    }

    /** The tab titles of a scene's categories, in order. */
    fun titlesOf(list: List<com.elvivan.lib_common_new.bean.SenceCategroyBean>): List<String> = list.map { it.name }

}
