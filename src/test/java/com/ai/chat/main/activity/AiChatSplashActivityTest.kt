/*
 * Launches AiChatSplashActivity with the agreement flag set to not accepted and follows each way
 * out of it: accepting, opening an agreement page from the popup's text, a saved token the server
 * no longer knows, and declining twice. Each test taps the splash's views, then calls settle,
 * which runs the main looper while server replies come in. The app's next step is read from the
 * activity started last on the application. The tests only peek at that recorded intent and never
 * consume it.
 */
package com.ai.chat.main.activity

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.http.HttpHeaderStore
import app.user.UserInfoManager
import briteLor.LocalFlagStore
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.activity.LoginActivity
import com.elvivan.module.basepage.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendServer
import standin.findView

/**
 * The launcher's agreement (E1) through BaseSplashBindingActivity: accepting leads through the guest
 * login to the main route; declining twice closes the app. Needs the Hilt application (the screen's
 * Hilt base injects through it), so it runs once the whole app graph compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class AiChatSplashActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        // Each test starts with the agreement not accepted, so the popup shows; the saved-login
        // test sets the flag back to accepted before launching.
        LocalFlagStore.setAcceptAgreement(false)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun acceptingTheAgreementReachesTheMainRoute() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // A fixed ANDROID_ID is written to the secure settings before the splash starts, so that
        // the device registered after accepting can be matched to it below.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5e2d0c7a91b4f368")
        val splash = Robolectric.buildActivity(AiChatSplashActivity::class.java).setup().get()
        // settle { false } never ends early: it runs all 60 rounds, about three seconds, so the
        // popup is fully shown before the tap.
        settle { false }

        splash.findViewById<View>(R.id.tv_agree).performClick()
        // settle returns the peeked intent, here MainActivity's, once any activity start has been
        // recorded.
        val main = settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }

        assertTrue(LocalFlagStore.isAcceptAgreement2())
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        // The device is registered with the id the system gives it, read once the agreement is accepted.
        assertEquals("5e2d0c7a91b4f368", server.state.devices.values.single { it.guestId != null }.androidId)
    }

    /** E2 before the agreement: its pages are opened with the app's own tenant and product. */
    @Test
    fun theAgreementPageFromThePopupCarriesTheAppsConfiguration() {
        val splash = Robolectric.buildActivity(AiChatSplashActivity::class.java).setup().get()
        settle { false }

        val text = splash.findViewById<TextView>(R.id.ll_user_agreement)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).first().onClick(text)
        val next = settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }!!
        // Whichever activity the span started is built from its class name and given that same
        // intent, so it reads the same extras.
        val page = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        settle { false }

        // The page's WebView is found by type anywhere in its window; lastLoadedUrl is the address
        // Robolectric recorded for it.
        val url = shadowOf(findView(page.window.decorView, WebView::class.java) { true }).lastLoadedUrl
        assertTrue(url, url.contains("type=1&tenantCode=aichat&productId=aichat&applicationId=com.elvivan.centerservice&os=android&country=CN"))
        // Opening an agreement page from the popup does not count as accepting it.
        assertFalse(LocalFlagStore.isAcceptAgreement2())
    }

    @Test
    fun aSavedLoginTheServerNoLongerKnowsLeadsToTheLoginPage() {
        LocalFlagStore.setAcceptAgreement(true)
        HttpHeaderStore.deviceNO = "D9"
        // With the agreement accepted and a device number and token already stored, the splash
        // skips the popup and checks the saved login. The server rejects the token, which must
        // lead to LoginActivity.
        UserInfoManager.saveUserInfo(true, TouristInfoBean().apply { token = "expired" })
        Robolectric.buildActivity(AiChatSplashActivity::class.java).setup()
        val next = settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun decliningTwiceExits() {
        val splash = Robolectric.buildActivity(AiChatSplashActivity::class.java).setup().get()
        settle { false }

        splash.findViewById<View>(R.id.tv_no_agree).performClick()
        settle { false }
        // The first decline only opens a second prompt; the splash keeps running until tv_cancel
        // is tapped there.
        assertFalse(splash.isFinishing)
        splash.findViewById<View>(R.id.tv_cancel).performClick()
        settle { false }

        assertTrue(splash.isFinishing)
        assertFalse(LocalFlagStore.isAcceptAgreement2())
        // Declining starts no activity at all, neither the main route nor the login page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    /** Runs the main looper while the stand-in answers, until [done] or about three seconds. */
    private fun settle(done: () -> Boolean) =
        run {
            // Up to 60 rounds, each running the main looper's queued tasks and then, unless done,
            // sleeping 50 ms. done is checked right after each idle. Both exits give the last
            // recorded start without consuming it, or null if none.
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return@run shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
                Thread.sleep(50)
            }
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        }
}
