/*
 * Collects the string identifiers for analytics events, pages and parameters as members of one
 * singleton object, so callers share one spelling per identifier. Every value is a lowercase
 * snake_case literal, and every member except pageParams is a const val, so those members can be
 * used in annotations and when branches. pageParams is built lazily on first read. Renaming a
 * Kotlin member only affects the code that refers to it, but changing a string value changes the
 * identifier every caller uses.
 */
package app.analytics

object AnalyticsEvents {
    const val eventId = "event_id"
    const val attr = "attr"
    const val main = "main"
    const val me = "me"
    const val settings = "settings"
    const val customerService = "customer_service"
    const val privateProtocol = "private_protocol"
    const val subscribe = "subscribe"
    const val tutorial = "tutorial"
    const val login = "login"
    const val pageName = "page_name"
    /**
     * Built once on first read and then reused. Its key and value are literals equal to pageName
     * and pageFrom, so editing those two constants leaves this map unchanged.
     */
    val pageParams: Map<String, String> by lazy {
        mapOf(
            "page_name" to "page_from"
        )
    }
    const val other = "other"
    const val home = "home"
    const val pageFrom = "page_from"
    const val coldStartup = "cold_startup"
    const val homeShow = "home_show"
    const val homeBannerClick = "home_banner_click"
    const val homeTransAdShow = "home_trans_ad_show"
    const val homeFunctionClick = "home_function_click"

    const val transAdDownload = "trans_ad_download"
    const val webTransAd = "web_trans_ad"
    /**
     * The values write facechange as one word while the Kotlin names split it. The string is what
     * callers receive, so keep that spelling when adding related events.
     */
    const val faceChangeMain = "facechange_main"
    const val tutorialShow = "tutorial_show"
    const val tutorialClick = "tutorial_click"
    const val faceChangePictureSave = "facechange_picture_save"
    const val faceChangeSingSave = "facechange_sing_save"
    const val faceChangeWallpaper = "facechange_wallpaper"
    const val faceChangeRingtone = "facechange_ringtone"
    const val faceChangeVideoSave = "facechange_video_save"
    const val templateMain = "template_main"
    const val templateFriendsMake = "template_friends_make"
    const val templateFriendsSave = "template_friends_save"
    const val templateSegmentation = "template_segmentation"

    const val equityCode = "equity_code"

    // face_change
    const val faceChangeMake = "facechange_make"

    // hair change
    const val hairChangeHome = "hairchange_home"
    /**
     * The show, click and button click events extend the hairchange_home value above with a
     * suffix, so new home events on that screen follow the same prefix.
     */
    const val hairChangeHomeShow = "hairchange_home_show"
    const val hairChangeHomeClick = "hairchange_home_click"
    const val hairChangeHomeButtonClick = "hairchange_home_button_click"

    const val hairChangeCamera = "hairchange_camera"

    const val hairChangeMake = "hairchange_make"
    const val hairChangeMakeClick = "hairchange_make_click"

    const val hairChangeMakeShow = "hairchange_make_show"
    const val hairChangeSaveClick = "hairchange_save_click"

    // effect gender
    const val effectGender = "effect_gender"
    // effect age
    const val effectAge = "effect_age"
    // effect colouring
    const val effectColouring = "effect_colouring"
    // effect restoration
    const val effectRestoration = "effect_restoration"
    // effect main
    const val effectMain = "effect_main"
    // effect avatar make
    const val effectAvatarMake = "effect_avatar_make"
    // effect avatar save
    const val effectAvatarSave = "effect_avatar_save"

    // subscribe
    const val customerServiceClick = "customer_service_click"
    /**
     * The customer service show and click events sit in the subscribe group, alongside the
     * subscribe and protocol events that follow.
     */
    const val customerServiceShow = "customer_service_show"
    const val subscribeShow = "subscribe_show"
    const val subscribePaytypeClick = "subscribe_paytype_click"
    const val subscribePayClick = "subscribe_pay_click"
    const val subscribeProtocol = "subscribe_protocol"
    const val subscribeProtocolShow = "subscribe_protocol_show"
    const val privateProtocolShow = "private_protocol_show"
}
