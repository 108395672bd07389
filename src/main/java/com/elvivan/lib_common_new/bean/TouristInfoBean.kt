package com.elvivan.lib_common_new.bean

/**
 * Session a login answers with: the device (tourist) login and every phone, one-click, ring and
 * WeChat login.
 */
class TouristInfoBean {
    /** Token the following requests carry. */
    var token: String? = null

    var userId: Long = 0

    var uuid: String? = null
}
