package com.elvivan.lib_login

import android.app.Activity
import android.os.Looper
import app.http.HttpHeaderStore
import app.login.constants.LoginRoutes as LoginPaths
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
import com.elvivan.lib_login.activity.LoginActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.LoginRoutes

/** Phone + SMS login (E4) on the login screen reached by its route, against the stand-in's code check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class LoginActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPhoneLogsInWithTheCodeItWasSent() {
        ARouter.getInstance().build(LoginPaths.ENTRANCE_LOGIN).withInt("type", 1).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val activity = controller.get()
        val form = activity.mBinding.normalLogin
        waitFor { true }

        form.loginButton.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        val phone = "13800138000"
        form.phoneEdit.setText(phone)
        form.getCode.performClick()
        waitFor { LoginRoutes.sentCode(server.state, phone) != null }
        form.codeEdit.setText(LoginRoutes.sentCode(server.state, phone))
        form.userAgreement.performClick()
        form.loginButton.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(server.state.users.values.any { it.mobile == phone })
        assertTrue(HttpHeaderStore.getToken().isNotEmpty())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(5)
        } while (!done())
    }
}
