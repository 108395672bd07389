/*
 * Holds event names and parameter keys as string constants. Most names are dot-separated: a screen
 * prefix such as vipcenter or splash_vip_center, then an action. The splash_vip_center set mirrors
 * the vipcenter one.
 */
package app.constants

/**
 * 应用内事件常量工具类
 */
object EventConstants {
    /**
     * These two are parameter keys rather than event names, so they have no dotted form.
     */
    const val PARAM_SOURCE: String = "source"
    const val PARAM_PAGE: String = "page"
    const val EVENT_HOME_ENTER: String = "home.enter"
    const val EVENT_RING_ENTER: String = "ring.enter"
    const val EVENT_VIP_PAY: String = "vipcenter.pay"
    const val EVENT_VIP_CLOSE: String = "vipcenter.close"
    const val EVENT_VIP_OPEN: String = "vipcenter.open"
    const val EVENT_VIDEO_AD_SHOW: String = "video_ad.show"
    const val EVENT_VIP_ORDER_BUTTON_CLICK: String = "vipcenter.order.button_click"
    const val EVENT_SPLASH_VIP_ORDER_BUTTON_CLICK: String = "splash_vip_center.order.button_click"
    const val EVENT_SPLASH_VIP_OPEN: String = "splash_vip_center.open"
    const val EVENT_SPLASH_VIP_PAY: String = "splash_vip_center.pay"
    const val EVENT_SPLASH_VIP_CLOSE: String = "splash_vip_center.close"
    const val EVENT_SPLASH_VIP_ORDER: String = "splash_vip_center.order"
    const val EVENT_VIP_ORDER: String = "vipcenter.order"
    const val EVENT_GUIDE_PAGE_SHOW: String = "guide_page.show"
    /**
     * The rate-pop-up names use hyphens where the rating_form names use underscores, so each
     * string must be copied exactly.
     */
    const val EVENT_RATE_POPUP_SHOW: String = "rate-pop-up.show"
    const val EVENT_RATE_POPUP_CLICK_DISLIKE: String = "rate-pop-up.click-dislike"
    const val EVENT_RATE_POPUP_CLICK_LIKE: String = "rate-pop-up.click-like"
    const val EVENT_RATE_POPUP_CLOSE: String = "rate-pop-up.close"
    const val EVENT_RATING_FORM_CLOSE: String = "rating_form.close"
    const val EVENT_RATING_FORM_SUBMIT: String = "rating_form.submit"
    const val EVENT_RATING_FORM_SHOW: String = "rating_form.show"
    /**
     * This name has no action suffix, so it is also the leading text of the two new_goods_pop
     * names below it.
     */
    const val EVENT_NEW_GOODS_POP: String = "new_goods_pop"
    const val EVENT_NEW_GOODS_POP_ORDER: String = "new_goods_pop.order"
    const val EVENT_NEW_GOODS_POP_PAY: String = "new_goods_pop.pay"
    const val EVENT_NEW_GOODS_NO_POP_ORDER: String = "new_goods_no_pop.order"
    const val EVENT_NEW_GOODS_NO_POP_PAY: String = "new_goods_no_pop.pay"
    /**
     * Begins with the full text of EVENT_VIDEO_AD_SHOW, so any matching by prefix on that name
     * would also catch this one.
     */
    const val EVENT_VIDEO_AD_SHOW_COMPLETE: String = "video_ad.show.complete"
    /**
     * Numbered pop-up variants; the trailing digit is part of the name.
     */
    const val EVENT_VIP_ORDER_POPUP_1: String = "vipcenter.order.pop-up.1"
    const val EVENT_VIP_ORDER_POPUP_2: String = "vipcenter.order.pop-up.2"
    const val EVENT_SPLASH_VIP_ORDER_POPUP_1: String = "splash_vip_center.order.pop-up.1"
    const val EVENT_SPLASH_VIP_ORDER_POPUP_2: String = "splash_vip_center.order.pop-up.2"
    const val EVENT_FAKE_UNINSTALL_CLICK: String = "fake_uninstall.click"
}
