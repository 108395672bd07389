/*
 * Holds the server endpoint paths for login, user, config and advertising requests as compile-time
 * constants, so each use inlines the string. Every path starts with /open/common. Each login
 * variant has its own path, and RING_LOGIN_V2 is a separate endpoint from RING_LOGIN, marked by a
 * version suffix.
 */
package app.login.constants

object ApiPaths {
    const val BOUND_LOGIN = "/open/common/user/boundLogin"
    const val RING_LOGIN_V2 = "/open/common/user/ringLogin/2.0"
    const val WX_AUTH = "/open/common/user/wxAuth"
    const val ONE_CLICK_RING_LOGIN = "/open/common/user/oneClickRingLogin"
    const val DEVICE_LOGIN = "/open/common/user/deviceLogin"
    const val AUTH_CHECK = "/open/common/auth/get/check"
    const val ONE_CLICK_LOGIN = "/open/common/user/oneClickLogin"
    const val USER_INFO = "/open/common/user/getUserInfo"
    const val CONFIG_LIST = "/open/common/config/list"
    const val CLOSE_USER = "/open/common/user/close"
    const val SMS_LOGIN = "/open/common/user/smsLogin"
    const val ONE_CLICK_BOUND_LOGIN = "/open/common/user/oneClickBoundLogin"
    const val MESSAGE = "/open/common/user/message"
    const val RING_LOGIN = "/open/common/user/ringLogin"
    const val AD_CONFIG = "/open/common/advertise/config"
}
