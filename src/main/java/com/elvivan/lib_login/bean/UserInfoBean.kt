package com.elvivan.lib_login.bean

/**
 * The user as /open/common/user/getUserInfo answers; the VIP state is read from here only.
 */
class UserInfoBean {
    var id: Long = 0

    var userShowName: String? = null

    var userAvatar: String? = null

    /** Bound phone number; empty for a tourist. */
    var mobile: String? = null

    /** VIP member now. */
    var memberFlag: Boolean = false

    /** Lifelong VIP (no expiry date). */
    var lifelongFlag: Boolean = false

    var expireDate: String? = null

    var expireShowDate: String? = null
}
