/*
 * Tests LoginPresenter's SMS-code, guest, phone-binding, account-closing and WeChat flows under
 * Robolectric against a local BackendServer. ScreenView is both the LoginView and its own
 * LifecycleOwner: it stays RESUMED and records every message and callback in lists, counters and
 * flags. setUp initialises the utilities and ARouter, starts a fresh server, sets device number
 * "D1" and attaches the view. The view and presenter are instance fields, so JUnit's new instance
 * per test gives every test its own pair. Asynchronous steps are awaited with the local waitFor,
 * and codes the server sent are read back with LoginRoutes.sentCode.
 */
package app.login

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.http.HttpHeaderStore
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserInfoManager
import com.blankj.utilcode.util.Utils
import com.elvivan.lib_common_new.bean.ReloadingBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import app.login.callbacks.LoginResultCallback
import app.login.callbacks.SmsLoginCallback
import app.share.error.ErrorMessages
import app.share.wechat.WeChatShare
import app.share.wechat.WxShareInfo
import app.wechat.login.LoginInfo
import app.wechat.login.WeChatLogin
import org.robolectric.Robolectric
import standin.BackendServer
import standin.BackendState
import standin.LoginRoutes

/** Phone + SMS-code login (E4) through the first commit's LoginPresenter against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    private class ScreenView : LoginView, LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks of a normal registry; RESUMED keeps
         * lifecycle-bound requests in an active state for the whole test.
         */
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        /**
         * Kept in order, so assertions compare whole lists and also catch unexpected extra
         * messages.
         */
        val failures = mutableListOf<String>()
        val successes = mutableListOf<String>()
        /**
         * Counted rather than flagged, so tests that send several codes can wait for each new
         * send.
         */
        var countdowns = 0
        var loggedIn = false
        var loading = false

        override fun showSuccess(message: String) { successes += message }
        override fun showFailed(message: String) { failures += message }
        override fun showLoading(msg: String) { loading = true }
        override fun showLoading(msg: String, cancelable: Boolean) { loading = true }
        override fun hideLoading() { loading = false }
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
        override fun onSendCodeSuccess() { countdowns++ }
        override fun onLoginStart() { loading = true }
        override fun onLoginSuccess() { loggedIn = true }
        var closed = false
        /**
         * Set by finishLogoff; the account-closing test waits on it.
         */
        override fun finishLogoff() { closed = true }
    }

    private lateinit var server: BackendServer
    /**
     * Created with the test instance, so state recorded by one test does not reach another.
     */
    private val view = ScreenView()
    private val presenter = LoginPresenter<LoginView>()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        initRouter()
        server = BackendServer.startDefault()
        HttpHeaderStore.deviceNO = "D1"
        presenter.attachView(view)
    }

    @After
    fun tearDown() = server.stop()

    /** As the Application does; with no dex to scan, route tables count as registered (none here). */
    private fun initRouter() {
        // The field is private and static, so it is set reflectively, and it stays set for later
        // tests in the same JVM.
        LogisticsCenter::class.java.getDeclaredField("registerByPlugin").apply { isAccessible = true }.setBoolean(null, true)
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // On timeout, the assertion message lists the failures shown so far to explain the stall.
        assertTrue("no answer within 10 s; failures " + view.failures, done())
    }

    @Test
    fun codeIsSentWrongCodeIsRefusedRightCodeLogsInAndKeepsTheToken() {
        presenter.sendSmsCode("13800138000", null)
        waitFor { view.countdowns == 1 }
        assertEquals(listOf("验证码发送成功"), view.successes)
        // Reads the code the server generated for this number, which the test cannot otherwise
        // know.
        val code = LoginRoutes.sentCode(server.state, "13800138000")!!

        // This always picks a code different from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        val wrong = if (code == "000000") "111111" else "000000"
        presenter.smsLogin("13800138000", wrong, null)
        waitFor { view.failures.isNotEmpty() }
        assertEquals(listOf("验证码错误"), view.failures)
        assertFalse(view.loggedIn)
        assertFalse(UserInfoManager.isLoggedIn())

        presenter.smsLogin("13800138000", code, null)
        waitFor { view.loggedIn }
        assertTrue(UserInfoManager.isLoggedIn())
        // Phone login records login type 2, while the guest test below expects 1.
        assertEquals(2, UserInfoManager.getLoginType())
        val user = server.state.userByToken(HttpHeaderStore.getToken())!!
        assertEquals("13800138000", user.mobile)
        assertEquals(user.id, UserInfoManager.userId)
        // The successful login added no failure after the earlier refusal.
        assertEquals(listOf("验证码错误"), view.failures)
    }

    @Test
    fun aBadNumberOrEmptyCodeIsRefusedBeforeAnyRequest() {
        // All three checks fail locally and synchronously, so no wait is needed: an empty number
        // gives the first text, "12345" the second and an empty code the third.
        presenter.sendSmsCode("", null)
        presenter.sendSmsCode("12345", null)
        presenter.smsLogin("13800138000", "", null)
        assertEquals(listOf("请输入手机号", "请输入正确的手机号", "请输入验证码"), view.failures)
        // The server never received a send request for the invalid number.
        assertEquals(null, LoginRoutes.sentCode(server.state, "12345"))
        assertEquals(0, view.countdowns)
    }

    private fun loginWithCode(phone: String) {
        // The current count is taken first, so the wait holds whatever earlier sends raised it to.
        val sent = view.countdowns
        presenter.sendSmsCode(phone, null)
        waitFor { view.countdowns == sent + 1 }
        // Cleared so the wait below needs this login to finish rather than an earlier one.
        view.loggedIn = false
        presenter.smsLogin(phone, LoginRoutes.sentCode(server.state, phone), null)
        waitFor { view.loggedIn }
    }

    /** E3 then E5: the device's guest binds a phone; one that another account holds is refused. */
    @Test
    fun aGuestBindsOnlyAPhoneNoOtherAccountHolds() {
        // Registers device "D1" on the server before touristLogin runs.
        server.state.devices["D1"] = BackendState.Device("D1", "android-1")
        presenter.touristLogin()
        waitFor { view.loggedIn }
        val guest = server.state.userByToken(HttpHeaderStore.getToken())!!
        assertEquals("D1", guest.deviceNo)
        assertEquals(1, UserInfoManager.getLoginType())
        // User 999 already holds 13600136000, so binding that number must be refused.
        server.state.users[999L] = BackendState.User(999L, null, "other", "13600136000")

        presenter.sendSmsCode("13600136000", null)
        waitFor { view.countdowns == 1 }
        presenter.boundLogin("13600136000", LoginRoutes.sentCode(server.state, "13600136000"), null)
        waitFor { view.failures.isNotEmpty() }
        assertEquals(listOf("该手机号已绑定其他账号"), view.failures)
        // The refusal left the guest's mobile unset.
        assertNull(guest.mobile)

        // Cleared so the second bind's success can be awaited on its own.
        view.loggedIn = false
        presenter.sendSmsCode("13700137000", null)
        waitFor { view.countdowns == 2 }
        presenter.boundLogin("13700137000", LoginRoutes.sentCode(server.state, "13700137000"), null)
        waitFor { view.loggedIn }
        assertEquals("13700137000", guest.mobile)
        // Binding keeps the same account: the new token still maps to the guest's id, now with
        // login type 2.
        assertEquals(guest.id, server.state.userByToken(HttpHeaderStore.getToken())!!.id)
        assertEquals(2, UserInfoManager.getLoginType())
    }

    /** A shortcut picture of the login materials that fails to download still leads on to the main screen. */
    @Test
    fun aShortcutPictureThatFailsToDownloadStillLeadsOn() {
        // Preset so the test can show the flow clears it.
        view.loading = true
        // The server serves no file at this path, so the picture download fails.
        presenter.downloadMaterials(listOf(ReloadingBean().apply { showImage = server.baseUrl + "missing.png" }))
        waitFor { view.loggedIn }
        assertFalse(view.loading)
    }

    /** E10: closing the account ends it on the server; its token then no longer works. */
    @Test
    fun closingTheAccountRemovesItAndItsSession() {
        loginWithCode("13500135000")
        val user = server.state.userByToken(HttpHeaderStore.getToken())!!

        // The first call runs with the valid session from loginWithCode.
        presenter.logoff()
        waitFor { view.closed }
        assertNull(server.state.users[user.id])
        assertTrue(view.failures.isEmpty())

        view.closed = false
        // The token now belongs to a removed account, so the server refuses and the
        // session-expired text is shown, while closed stays false.
        presenter.logoff()
        waitFor { view.failures.isNotEmpty() }
        assertEquals(listOf("登录已失效，请重新登录"), view.failures)
        assertFalse(view.closed)
    }

    /** E8: no WeChat app id is supplied, so WeChat login fails at once with the SDK's own message. */
    @Test
    fun weChatLoginWithoutAnAppIdFailsBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The assertions follow at once, so the failure is expected to be reported synchronously,
        // with code 1003's text.
        presenter.startWechatAuth(activity)
        assertEquals(listOf(ErrorMessages.getMessage(1003)), view.failures)
        assertFalse(view.loggedIn)
        assertFalse(view.loading)
    }

    /** E8/E34 with an app id: the WeChat SDK loads and answers as a phone without WeChat does. */
    @Test
    fun weChatWithAnAppIdReportsThatWeChatIsNotInstalled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failures = mutableListOf<Pair<Int, String?>>()
        // Here the token field carries the app id "wx0001".
        WeChatLogin.login(activity, LoginInfo().apply { token = "wx0001" }, object : LoginResultCallback {
            override fun onSuccess(phone: String?) {}
            override fun onFailed(state: Int, msg: String?) { failures += state to msg }
        })
        WeChatShare.share(activity, WxShareInfo().apply { appId = "wx0001"; type = WxShareInfo.TYPE_WEBPAGE }, object : SmsLoginCallback {
            override fun onSuccess() {}
            override fun onFailed(state: Int, msg: String?) { failures += state to msg }
        })
        // Both callbacks are expected to have fired synchronously with state 1000, with texts
        // taken from the two ErrorMessages classes in app.share.error and app.errors.
        assertEquals(listOf(1000 to ErrorMessages.getMessage(1000), 1000 to app.errors.ErrorMessages.getMessage(1000)), failures)
    }
}
