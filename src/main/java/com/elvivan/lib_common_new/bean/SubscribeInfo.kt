package com.elvivan.lib_common_new.bean

/** The user's ring-back subscription as /open/common/order/user/subscribe/status/2.0 sends it. */
class SubscribeInfo {
    var userRingStatus: Boolean = false
    var ringUnsubscribeUrl: String? = null
    var goodsType: Int = 0
}
