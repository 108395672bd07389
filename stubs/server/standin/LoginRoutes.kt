// Stand-in for the backend's account endpoints: SMS code, phone / ring / bind login, one-tap and WeChat
// exchanges, account deletion. Codes sent are kept per server state; logins check them.
package standin

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object LoginRoutes {

    private const val SIGN_SALT = "YOUR_SIGN_SALT"
    private const val CODE_LIFETIME_MS = 5 * 60 * 1000L
    private val MOBILE = Regex("^1\\d{10}$")
    private val random = SecureRandom()

    class SentCode(val code: String, val uuid: String?, val sentAt: Long)

    private val codesByState = WeakHashMap<BackendState, ConcurrentHashMap<String, SentCode>>()

    private fun codes(state: BackendState) = synchronized(codesByState) {
        codesByState.getOrPut(state) { ConcurrentHashMap() }
    }

    /** The code last sent to [mobile] (what the user reads from the SMS), or null. */
    fun sentCode(state: BackendState, mobile: String): String? = codes(state)[mobile]?.code

    fun install(server: BackendServer) {
        server.route("POST", "/open/common/user/message", ::sendCode)
            .route("POST", "/open/common/user/smsLogin") { smsLogin(it, 2) }
            .route("POST", "/open/common/user/ringLogin") { smsLogin(it, 2) }
            .route("POST", "/open/common/user/boundLogin", ::boundLogin)
            .route("POST", "/open/common/user/ringLogin/2.0", ::signedRingLogin)
            .route("POST", "/open/common/user/oneClickLogin", ::oneClick)
            .route("POST", "/open/common/user/oneClickBoundLogin", ::oneClick)
            .route("POST", "/open/common/user/oneClickRingLogin", ::oneClick)
            .route("POST", "/open/common/user/wxAuth", ::wxAuth)
            .route("POST", "/open/common/user/close", ::close)
    }

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

    private fun sendCode(call: Call) {
        val mobile = call.param("mobile").orEmpty()
        if (!MOBILE.matches(mobile)) return call.fail(1001, "手机号格式不正确")
        val uuid = call.param("uuid")
        val expected = md5(call.header("deviceNo").orEmpty() + mobile + uuid.orEmpty() + SIGN_SALT)
        if (call.param("sign") != expected) return call.fail(1005, "签名错误")
        // No SMS is sent: the six-digit code (100000 to 999999) is only stored for this server
        // state, and a test reads it back through sentCode.
        val code = (100000 + random.nextInt(900000)).toString()
        codes(call.state)[mobile] = SentCode(code, uuid, System.currentTimeMillis())
        call.ok("验证码已发送至" + mobile.take(3) + "****" + mobile.takeLast(4))
    }

    /** Null when the code is right (and then used up), else the message to answer with. */
    private fun checkCode(call: Call, mobile: String): String? {
        val smsCode = call.param("smsCode")
        if (smsCode.isNullOrEmpty()) return "请输入验证码"
        val sent = codes(call.state)[mobile] ?: return "请先获取验证码"
        if (System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MS) return "验证码已过期，请重新获取"
        if (sent.code != smsCode || (sent.uuid != null && call.param("uuid") != sent.uuid)) return "验证码错误"
        codes(call.state).remove(mobile)
        return null
    }

    private fun userWithMobile(call: Call, mobile: String, loginType: Int): BackendState.User {
        val state = call.state
        val user = state.users.values.firstOrNull { it.mobile == mobile }
            ?: BackendState.User(state.nextId(), call.header("deviceNo"), "用户" + mobile.takeLast(4), mobile).also {
                state.users[it.id] = it
            }
        user.loginType = loginType
        return user
    }

    private fun session(call: Call, user: BackendState.User) =
        linkedMapOf("token" to call.state.newToken(user), "userId" to user.id, "uuid" to call.param("uuid"))

    private fun smsLogin(call: Call, loginType: Int) {
        val mobile = call.param("mobile").orEmpty()
        if (!MOBILE.matches(mobile)) return call.fail(1001, "手机号格式不正确")
        checkCode(call, mobile)?.let { return call.fail(1003, it) }
        call.ok(session(call, userWithMobile(call, mobile, loginType)))
    }

    /** Binds the phone to the signed-in account, unless another account already has it. */
    private fun boundLogin(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val mobile = call.param("mobile").orEmpty()
        if (!MOBILE.matches(mobile)) return call.fail(1001, "手机号格式不正确")
        checkCode(call, mobile)?.let { return call.fail(1003, it) }
        if (call.state.users.values.any { it.mobile == mobile && it.id != user.id }) {
            return call.fail(1006, "该手机号已绑定其他账号")
        }
        user.mobile = mobile
        user.loginType = 2
        call.ok(session(call, user))
    }

    private fun signedRingLogin(call: Call) {
        val mobile = call.param("mobile").orEmpty()
        if (!MOBILE.matches(mobile)) return call.fail(1001, "手机号格式不正确")
        val timestamp = call.param("timestamp").orEmpty()
        if (call.param("sign") != md5(call.header("deviceNo").orEmpty() + mobile + timestamp + SIGN_SALT)) {
            return call.fail(1005, "签名错误")
        }
        call.ok(session(call, userWithMobile(call, mobile, 2)))
    }

    /** No carrier gateway can vouch for a one-tap token here, so every token is refused. */
    private fun oneClick(call: Call) {
        if (call.param("loginToken").isNullOrEmpty()) return call.fail(1001, "loginToken 不能为空")
        call.fail(1004, "一键登录校验失败，请使用验证码登录")
    }

    /** No WeChat server can exchange the code here. */
    private fun wxAuth(call: Call) {
        if (call.param("code").isNullOrEmpty()) return call.fail(1001, "code 不能为空")
        call.fail(1004, "微信授权失败")
    }

    /** Closes the signed-in account: it and its tokens stop working. */
    private fun close(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        call.state.users.remove(user.id)
        call.state.devices.values.filter { it.guestId == user.id }.forEach { it.guestId = null }
        call.ok("账号已注销")
    }
}
