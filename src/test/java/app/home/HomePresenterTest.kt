/*
 * Drives HomePresenter's device check and guest login through SplashView, which records each
 * callback, then checks the outcome against the device and user records in BackendServer's state.
 * Each setUp starts a fresh server and clears the stored device number and token. It also
 * registers ARouter's route tables, but only once across test instances. A test attaches the view
 * to a new presenter and calls checkDeviceAndLogin. It then waits for a routing outcome when
 * requests are involved.
 */
package app.home

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.contract.HomeContract
import app.http.HttpHeaderStore
import app.user.UserInfoManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer
import standin.waitFor

/** The splash's guest start (E3): device number, guest login, then the data after login, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {

    private lateinit var server: BackendServer
    /**
     * Built lazily on first use and brought through its create-to-resume lifecycle by setup(), so
     * it can serve as both the view's context and its lifecycle owner.
     */
    private val owner: ComponentActivity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    /** Plays the splash: once a session exists it loads the user, as the splash's onUserLogin does. */
    private inner class SplashView(val presenter: HomePresenter) : HomeContract.View {
        /**
         * Recorded outcomes: routedWith stays null until onDeviceLoginSuccess runs, which is what
         * the first test's waitFor watches.
         */
        var loggedIn = 0
        var routedWith: Boolean? = null
        var loginPageOpened = false
        var failure: String? = null

        override fun onUserLogin() {
            loggedIn++
            presenter.fetchUserInfo()
        }

        override fun onDeviceLoginSuccess(reloadConfig: Boolean) {
            routedWith = reloadConfig
        }

        override fun openLoginPage() {
            loginPageOpened = true
        }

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
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // What the Application does at start: the service centre's route tables, then ARouter.
        if (!routerReady) {
            // register is private in LogisticsCenter, so it is reached through reflection with
            // access forced on.
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            for (table in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$servicecenter", "Providers\$\$servicecenter")) {
                val name = "com.alibaba.android.arouter.routes.ARouter\$\$$table"
                // A route table class that is not on the test classpath makes Class.forName fail;
                // that table is skipped rather than failing setUp.
                if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
            }
            ARouter.init(app)
            routerReady = true
        }
        server = BackendServer.startDefault()
        // Blank device number and token, so each test starts as a new device with no session
        // unless it sets one itself.
        HttpHeaderStore.deviceNO = ""
        HttpHeaderStore.saveToken("")
    }

    @After
    fun tearDown() = server.stop()

    companion object {
        // Kept in the companion so it outlives each test instance and ARouter is set up only once
        // per run.
        private var routerReady = false
    }

    @Test
    fun aNewDeviceLogsInAsGuestAndRoutesOn() {
        val presenter = HomePresenter()
        val view = SplashView(presenter)
        presenter.attachView(view)

        presenter.checkDeviceAndLogin()
        // The presenter's requests finish asynchronously, so the test blocks until either routing
        // outcome is recorded.
        waitFor { view.routedWith != null || view.loginPageOpened }

        assertFalse(view.loginPageOpened)
        assertEquals(1, view.loggedIn)
        // false means the splash routed on without asking for the config to be reloaded.
        assertEquals(false, view.routedWith)
        assertTrue(server.state.devices.containsKey(HttpHeaderStore.deviceNO))
        val guest = server.state.userByToken(HttpHeaderStore.getToken())!!
        assertEquals(server.state.devices[HttpHeaderStore.deviceNO]!!.guestId, guest.id)
        // A guest session does not count as logged in for UserInfoManager.
        assertFalse(UserInfoManager.isLoggedIn())
    }

    @Test
    fun aStoredDeviceWithoutTokenGoesToTheLoginPage() {
        HttpHeaderStore.deviceNO = "D1"
        val presenter = HomePresenter()
        val view = SplashView(presenter)
        presenter.attachView(view)

        presenter.checkDeviceAndLogin()

        // Checked without waitFor, so the login page must open during checkDeviceAndLogin itself,
        // before any user is fetched.
        assertTrue(view.loginPageOpened)
        assertEquals(0, view.loggedIn)
    }

}
