/*
 * Holds the route path strings for the login screens, as compile-time constants that a router can
 * look up by path.
 */
package app.login.constants

object LoginRoutes {
    const val YQB_LOGIN = "/login/yqb/YQBLoginActivity"
    const val RING_NEW_LOGIN = "/login/RingNewLoginActivity"
    const val RING_LOGIN_ACTIVITY = "/login/RingLoginActivity"
    const val ENTRANCE_LOGIN = "/login/entrance/LoginActivity"
    const val RING_NEW_SEND_CODE = "/login/RingNewLoginSendCodeActivity"
}
