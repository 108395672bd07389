package app.user

import app.http.HttpHeaderStore
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * The signed-in user: the session a login answered with (its token goes to [HttpHeaderStore]),
 * how the user logged in, and the user info the server last sent. VIP state is read from that
 * user info only.
 */
object UserInfoManager : MMKVOwner("UserInfoManager") {

    /** Login types: 1 device (tourist), 2 phone, 3 one-click, 4 WeChat. */
    private const val LOGIN_TOURIST = 1

    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    private var loggedIn by mmkvBool(false)
    private var storedLoginType by mmkvInt(LOGIN_TOURIST)
    private var sessionUserId by mmkvLong(0L)
    private var sessionUuid by mmkvString("")
    private var userInfoJson by mmkvString("")
    @set:JvmName("storeVipStatusChanged")
    private var vipStatusChanged by mmkvBool(false)

    private var cachedInfo: UserInfoBean? = null

    /**
     * Keeps the session a login answered with. [isLogin] is true after a login the user made, and
     * false for the device session started at launch and on logout, which also makes the user a
     * tourist again. A null [info] drops the token.
     */
    fun saveUserInfo(isLogin: Boolean, info: TouristInfoBean?) {
        loggedIn = isLogin
        if (!isLogin) storedLoginType = LOGIN_TOURIST
        HttpHeaderStore.saveToken(info?.token.orEmpty())
        sessionUserId = info?.userId ?: 0L
        sessionUuid = info?.uuid.orEmpty()
    }

    /** Keeps the user info the server sent; null (a body that did not parse) changes nothing. */
    fun setUserInfo(bean: UserInfoBean?) {
        if (bean == null) return
        userInfoJson = Gson().toJson(bean)
        cachedInfo = bean
        vipStatusChanged = false
    }

    private fun userInfo(): UserInfoBean? {
        cachedInfo?.let { return it }
        val json = userInfoJson
        if (json.isEmpty()) return null
        return runCatching { Gson().fromJson(json, UserInfoBean::class.java) }.getOrNull()
            ?.also { cachedInfo = it }
    }

    fun getLoginType(): Int = storedLoginType

    fun setLoginType(type: Int) {
        storedLoginType = type
    }

    fun isLoggedIn(): Boolean = loggedIn

    /** A tourist (device session) who has not logged in with a phone, one-click or WeChat. */
    fun isVisitor(): Boolean = storedLoginType == LOGIN_TOURIST

    /** VIP as the server's user info says. */
    fun isVip(): Boolean = userInfo()?.memberFlag == true

    /**
     * Marks a purchase the server's user info does not show yet; the next user info clears it.
     * It does not make the user VIP.
     */
    fun setVipStatusChanged(changed: Boolean) {
        vipStatusChanged = changed
    }

    /** Ring-back subscription state, shared with the splash and "My" page flags. */
    fun setRingSubscribed(subscribed: Boolean) {
        briteLor.LocalFlagStore.isSubscribeRing = subscribed
    }

    /** The user's id: from the user info, or from the session before that arrives. */
    val userId: Long
        get() = userInfo()?.id?.takeIf { it != 0L } ?: sessionUserId

    /** Token of the session, "" when there is none. */
    val userToken: String get() = HttpHeaderStore.getToken()

    val uuid: String get() = sessionUuid

    /** Bound phone number, "" when there is none. */
    val mobile: String get() = userInfo()?.mobile.orEmpty()

    fun getAvatar(): String = userInfo()?.userAvatar.orEmpty()
}
