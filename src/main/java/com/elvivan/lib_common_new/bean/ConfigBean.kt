/*
 * Holds app configuration values as mutable properties, each initialised to a default. There is no
 * logic, so callers read these defaults until they assign other values.
 */
package com.elvivan.lib_common_new.bean

class ConfigBean {
    var rating_app_launches = 3
    var rating_days_between = 0
    /**
     * This is the only Long property, so assigning from an Int needs an explicit conversion.
     */
    var faceCountdown: Long = 0

    var createTaskRetryCount: Int = 15
    /**
     * Kept as an Int rather than a Boolean, so any integer can be stored here.
     */
    var createTaskRetrySwitch: Int = 0

    //支付方式
    var pay_method: String? = null

    //支付宝订阅请求次数
    var aliPaySubscribeRequestCount = 7

    var picture_security = 0

    var face = 1

    //vip商品显示样式
    var vipGoodsShowStyle = 1

    var comparison = 0

    var changeFaceWaitTime = 0

    /**
     * 铃声回调方式
     */
    var ring_callback_method = 1

    /**
     * 铃声退订入口
     */
    var ring_unsub_portal = 1

    //是否给图片加水印
    var watermark = 0

    //publicity
    var PopupCover: String? = null
    /**
     * Like the other publicity strings, this stays null until assigned, so readers must handle
     * null.
     */
    var PopupVideo: String? = null
    var wallpaperPopupCover: String? = null
    var wallpaperPopup: String? = null
    var membercover: String? = null
    var membervideo: String? = null

    /**
     * 双插屏广告ecpm阈值
     */
    var dual_inter_ecpm = 80000

    var cs_chat_type = 0

    /**
     * 自定义脸部是否来自用户相册
     */
    var custom_face_from_user_gallery = 1

    var text_rotation_time = 3

    //评分用户类型
    var rating_user_type: String? = null

    //评分会员权重
    var rating_member_weight: String? = null

    //绑定方式
    var bind_type: String? = "after"

    //默认头像
    var default_avatar: String? = null

    var guideAutoSkipSec = 0
    var guideLastPageAutoSkipSec = 0

    var saveface_callshow_cover: String? = null

    var saveface_callshow_video: String? = null

    var saveface_wallpaper_cover: String? = null

    var saveface_wallpaper_video: String? = null

    var wallpaper_prompt_openmembers: String? = null

    var callshow_prompt_openmembers: String? = null

    /**
     * 穿山甲广告相关配置
     */
    var gro_more_preload_request_interval = 0
    var gro_more_preload_request_num = 0


    /**
     * Holds the list as a single nullable String, not a parsed collection, so callers must split
     * or parse it themselves.
     */
    var gro_more_vertical_feed_preload_list: String? = null

    var gro_more_horizontal_feed_preload_list: String? = null

    var gro_more_interstitial_full_preload_list: String? = null
}
