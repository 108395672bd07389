/*
 * Exercises SubscribePresenter, which reports to a MineContract.View, under Robolectric against a
 * local BackendServer. Each test signs in or clears the token, attaches a MineView that stores
 * whatever the presenter reports, triggers one presenter call, and waits until the matching field
 * changes. setUp starts a fresh server and tearDown stops it. The subscription answer is shaped by
 * writing ServiceCenterRoutes.ringSubscriptions directly.
 */
package app.home

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.http.HttpHeaderStore
import com.blankj.utilcode.util.Utils
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.google.gson.Gson
import contract.MineContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer
import standin.BackendState
import standin.ServiceCenterRoutes
import standin.signIn
import standin.waitFor

/**
 * The "My" page's presenter (A20/E31) against the stand-in: the ring subscription, the subscription entry and
 * closing the account (E10).
 */
@RunWith(RobolectricTestRunner::class)
class SubscribePresenterTest {

    private lateinit var server: BackendServer
    private val owner: ComponentActivity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    private inner class MineView : MineContract.View {
        /**
         * Holds the raw JSON string so the test can parse it with Gson itself.
         */
        var subscribeInfo: String? = null
        /**
         * The "unset" marker is used instead of null because null is the outcome one test expects;
         * waiting for a value other than "unset" shows the callback ran even when it delivered
         * null.
         */
        var subscribeStatus: String? = "unset"
        var failure: String? = null
        /**
         * Set by onRechargeRequested, which the account-closing test treats as the request to log
         * in again.
         */
        var loginAsked = false

        override fun onUserInfoLoaded(json: String?) {}
        override fun onSubscribeInfoLoaded(result: String) {
            subscribeInfo = result
        }
        override fun onSubscribeStatusLoaded(result: String?) {
            subscribeStatus = result
        }
        override fun onRechargeRequested() {
            loginAsked = true
        }
        override fun showVersionUpdate(result: String) {}
        override fun showFailed(message: String) {
            failure = message
        }
        override fun showSuccess(message: String) {}
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = owner
        override fun bindLifecycleOwner(): LifecycleOwner = owner
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The later presenter calls in each test rely on the session this creates on the server for
     * device "D1".
     */
    private fun signIn(): BackendState.User = server.signIn("D1", "游客")

    @Test
    fun aRingSubscriberGetsItsSubscriptionWithTheUnsubscribeAddress() {
        val user = signIn()
        // Keyed by the signed-in user's id; these three values are what the assertions read back
        // after parsing.
        ServiceCenterRoutes.ringSubscriptions[user.id] =
            mapOf("userRingStatus" to true, "ringUnsubscribeUrl" to "https://ring.example/u", "goodsType" to 2)
        val presenter = SubscribePresenter()
        val view = MineView()
        presenter.attachView(view)

        presenter.loadSubscribeStatus()
        // The test expects loadSubscribeStatus to report through onSubscribeInfoLoaded, so it
        // waits on subscribeInfo.
        waitFor { view.subscribeInfo != null }

        // Parsing into SubscribeInfo also checks that the JSON field names match the bean.
        val info = Gson().fromJson(view.subscribeInfo, SubscribeInfo::class.java)
        assertTrue(info.userRingStatus)
        assertEquals("https://ring.example/u", info.ringUnsubscribeUrl)
        assertEquals(2, info.goodsType)
    }

    /** 注销账户: the account goes on the server and a login is asked for; without a session the server's refusal shows. */
    @Test
    fun closingTheAccountEndsItOnTheServerOrShowsTheRefusal() {
        val user = signIn()
        val presenter = SubscribePresenter()
        val view = MineView()
        presenter.attachView(view)

        presenter.refreshAfterLogin()
        // Either outcome ends the wait, so a refusal fails the assertion at once instead of timing
        // out.
        waitFor { view.loginAsked || view.failure != null }
        assertTrue(view.loginAsked)
        // The user record is gone from the server's state.
        assertNull(server.state.users[user.id])

        // Reset so the assertion at the end shows the refused call did not ask for a login again.
        view.loginAsked = false
        // The token now belongs to a removed account, so the server refuses with the
        // session-expired text asserted below.
        presenter.refreshAfterLogin()
        waitFor { view.failure != null }
        assertEquals("登录已失效，请重新登录", view.failure)
        assertTrue(!view.loginAsked)
    }

    @Test
    fun withoutASessionTheSubscriptionEntryIsCleared() {
        // An empty token means the request carries no session.
        HttpHeaderStore.saveToken("")
        val presenter = SubscribePresenter()
        val view = MineView()
        presenter.attachView(view)

        presenter.loadNormalSubscribeInfo()
        // The wait ends once the callback has run at all, whatever value it delivered.
        waitFor { view.subscribeStatus != "unset" }

        assertNull(view.subscribeStatus)
    }

}
