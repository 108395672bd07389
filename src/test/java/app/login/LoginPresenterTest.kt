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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import standin.LoginRoutes

/** Phone + SMS-code login (E4) through the first commit's LoginPresenter against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    private class ScreenView : LoginView, LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        val failures = mutableListOf<String>()
        val successes = mutableListOf<String>()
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
    }

    private lateinit var server: BackendServer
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
        LogisticsCenter::class.java.getDeclaredField("registerByPlugin").apply { isAccessible = true }.setBoolean(null, true)
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("no answer within 10 s; failures " + view.failures, done())
    }

    @Test
    fun codeIsSentWrongCodeIsRefusedRightCodeLogsInAndKeepsTheToken() {
        presenter.sendSmsCode("13800138000", null)
        waitFor { view.countdowns == 1 }
        assertEquals(listOf("验证码发送成功"), view.successes)
        val code = LoginRoutes.sentCode(server.state, "13800138000")!!

        val wrong = if (code == "000000") "111111" else "000000"
        presenter.smsLogin("13800138000", wrong, null)
        waitFor { view.failures.isNotEmpty() }
        assertEquals(listOf("验证码错误"), view.failures)
        assertFalse(view.loggedIn)
        assertFalse(UserInfoManager.isLoggedIn())

        presenter.smsLogin("13800138000", code, null)
        waitFor { view.loggedIn }
        assertTrue(UserInfoManager.isLoggedIn())
        assertEquals(2, UserInfoManager.getLoginType())
        val user = server.state.userByToken(HttpHeaderStore.getToken())!!
        assertEquals("13800138000", user.mobile)
        assertEquals(user.id, UserInfoManager.userId)
        assertEquals(listOf("验证码错误"), view.failures)
    }

    @Test
    fun aBadNumberOrEmptyCodeIsRefusedBeforeAnyRequest() {
        presenter.sendSmsCode("", null)
        presenter.sendSmsCode("12345", null)
        presenter.smsLogin("13800138000", "", null)
        assertEquals(listOf("请输入手机号", "请输入正确的手机号", "请输入验证码"), view.failures)
        assertEquals(null, LoginRoutes.sentCode(server.state, "12345"))
        assertEquals(0, view.countdowns)
    }
}
