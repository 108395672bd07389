/*
 * Drives ring login with two presenters that share one Screen. The Screen implements both views
 * and is its own LifecycleOwner, held at RESUMED. RingNewLoginPresenter first fetches the number's
 * ring offer. LoginPresenter then sends an SMS code and logs in with it, first with a wrong code
 * and then with the code the server recorded. The Screen keeps the offers, failure messages,
 * sent-code count and login flag that the waits and assertions read.
 */
package presenter

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.http.HttpHeaderStore
import app.login.LoginPresenter
import app.login.LoginView
import app.user.UserInfoManager
import com.blankj.utilcode.util.Utils
import com.elvivan.lib_common_new.bean.RingInfoBean
import contract.RingNewLoginContract.RingNewLoginView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import standin.LoginRoutes

/**
 * Ring login (E7) as RingNewLoginActivity and RingNewLoginSendCodeActivity drive it: the number's ring offer, which
 * here asks for a code, then the ring login with the code sent.
 */
@RunWith(RobolectricTestRunner::class)
class RingNewLoginPresenterTest {

    private class Screen : RingNewLoginView, LoginView, LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks of LifecycleRegistry. The RESUMED state makes
         * this owner read as active to anything that observes it.
         */
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        var offers: List<RingInfoBean>? = null
        val failures = mutableListOf<String>()
        var codesSent = 0
        var loggedIn = false

        override fun onRingInfoLoaded(data: List<RingInfoBean>?) { offers = data }
        override fun onLoadFailed() {}
        override fun finishWithResult() {}
        override fun onLoginSuccess() { loggedIn = true }
        override fun onSendCodeSuccess() { codesSent++ }
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) { failures += message }
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }

    private lateinit var server: BackendServer
    private val screen = Screen()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        // A fixed device number is stored directly instead of registering a device.
        HttpHeaderStore.deviceNO = "D3"
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Unlike the shared waitFor, this runs the looper without moving its clock on. It also asserts
     * after the loop, with the collected failures in the message.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("no answer within 10 s; failures " + screen.failures, done())
    }

    @Test
    fun theOfferAsksForACodeAndTheRingLoginTakesTheCodeSent() {
        val phone = "13800138111"
        val ring = RingNewLoginPresenter().apply { attachView(screen) }
        ring.queryRingInfo(phone)
        waitFor { screen.offers != null }
        // An offer with noAuthFlag 0 is the case that asks for a code.
        assertEquals(0, screen.offers!!.single().noAuthFlag)

        val login = LoginPresenter<LoginView>().apply { attachView(screen) }
        login.sendSmsCode(phone)
        // Waits for exactly one sent code before trying to log in.
        waitFor { screen.codesSent == 1 }
        login.loginByRingSms(phone, "0")
        waitFor { screen.failures.isNotEmpty() }
        // The wrong code "0" produces exactly one failure, the wrong-code message.
        assertEquals(listOf("验证码错误"), screen.failures)

        // LoginRoutes.sentCode reads the code the server recorded for this phone, so the second
        // attempt uses the real one.
        login.loginByRingSms(phone, LoginRoutes.sentCode(server.state, phone))
        waitFor { screen.loggedIn }
        // The token stored after login belongs to the server user with this mobile, and the login
        // type recorded is 2.
        assertEquals(phone, server.state.userByToken(HttpHeaderStore.getToken())!!.mobile)
        assertEquals(2, UserInfoManager.getLoginType())
    }
}
