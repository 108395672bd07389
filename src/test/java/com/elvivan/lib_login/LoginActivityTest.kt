/*
 * Drives the login screens under Robolectric against a local BackendServer, reaching them the way
 * the app does. The entries are router paths, the Mine tab's login, sign-out and account-close
 * buttons, and the splash screen when guest login is refused. Navigation only records the started
 * intent, so each test builds the next activity from that intent itself. Codes are read back from
 * the server state once 获取验证码 is clicked, then typed in. Results are checked on screen and in the
 * server's users and tokens, with waitFor advancing the main looper in 500 ms steps between
 * checks.
 */
package com.elvivan.lib_login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import briteLor.LocalFlagStore
import com.ai.chat.R as ChatR
import com.ai.chat.main.activity.AiChatSplashActivity
import com.ai.chat.main.activity.MainActivity
import com.elvivan.module.basepage.R as BasepageR
import com.elvivan.module.common_new.R as CommonR
import app.http.HttpHeaderStore
import app.user.UserInfoManager
import com.elvivan.lib_common_new.bean.TouristInfoBean
import app.login.constants.LoginRoutes as LoginPaths
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
import com.elvivan.lib_login.activity.LoginActivity
import com.elvivan.lib_login.activity.RingLoginActivity
import com.elvivan.lib_login.databinding.CsNormalPhoneLoginLayoutBinding
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.openHomeTab
import standin.BackendServer
import standin.BackendState
import standin.LoginRoutes
import standin.findView
import standin.pointARouterAtThisApplication
import standin.signIn
import standin.waitForAsTimePasses

/**
 * Phone + SMS login (E4) on the login screen reached by its route, against the stand-in's code check; the
 * screen as the app's own entries reach it: Mine's 登录 binds a phone (E5), a refused guest login (E3) logs in,
 * and Mine's 注销账户 closes that account (E10); Mine's 退出登录 (E9) and 注销账户 end signed out on it. The ring
 * login page (E7) by its route.
 */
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
        // The type extra travels on the recorded intent, so building the activity from that intent
        // keeps what the route set.
        ARouter.getInstance().build(LoginPaths.ENTRANCE_LOGIN).withInt("type", 1).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val activity = controller.get()
        val form = activity.mBinding.normalLogin
        // A single waitFor pass, letting work posted during setup run before the first click.
        waitFor { true }

        form.loginButton.performClick()
        // With no phone typed, 登录 stops at this toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        val phone = "13800138000"
        typePhoneAndSentCode(form, phone)
        // Ticking the agreement here lets 登录 go straight on, without the popup that agreeAndLogIn
        // confirms.
        form.userAgreement.performClick()
        form.loginButton.performClick()
        waitFor { activity.isFinishing }
        // Success is checked three ways: the screen finishes with RESULT_OK, the server has a user
        // with this phone, and a token is stored.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(server.state.users.values.any { it.mobile == phone })
        assertTrue(HttpHeaderStore.getToken().isNotEmpty())
    }

    @Test
    fun theRingLoginPagesAgreeAndLogInSignsInWithThePhoneAndCode() {
        ARouter.getInstance().build(LoginPaths.RING_LOGIN_ACTIVITY).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(RingLoginActivity::class.java, intent).setup().get()
        waitFor { true }
        val form = activity.mBinding.ringLoginLayout
        val phone = "13300133000"
        form.phoneNumber.setText(phone)
        form.getCode.performClick()
        waitFor { LoginRoutes.sentCode(server.state, phone) != null }
        // On this form the sent code is typed into countDownTimer.
        form.countDownTimer.setText(LoginRoutes.sentCode(server.state, phone))
        // The ring form's button is passed in because the default argument casts the activity to
        // LoginActivity, which would throw for RingLoginActivity.
        agreeAndLogIn(activity, form.loginButton)
        waitFor { activity.isFinishing }
        assertEquals(phone, server.state.userByToken(HttpHeaderStore.getToken())!!.mobile)
    }

    @Test
    fun minesLoginBindsThePhoneAfterAWrongCodeIsRetried() {
        // Device D1 is signed in before Mine opens, so Mine offers 登录 to bind a phone.
        server.signIn("D1", "游客")
        pointARouterAtThisApplication()
        val mine = openMineTab()
        val main = mine.get()
        main.findViewById<View>(ChatR.id.start_login).performClick()
        // Mine is paused while the login screen covers it and resumed at the end, so its refreshed
        // buttons can be checked.
        mine.pause()
        waitFor { true }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor { true }
        val form = activity.mBinding.normalLogin
        assertEquals("请输入手机号", form.phoneEdit.hint)
        assertEquals("请输入验证码", form.codeEdit.hint)
        assertEquals(listOf("获取验证码", "登录"), listOf(form.getCode, form.loginButton).map { it.text.toString() })
        assertTrue(activity.mBinding.back.isShown && form.loginButton.isShown)
        assertFalse(activity.mBinding.onekeyLogin.root.isShown)

        val phone = "13900139000"
        form.phoneEdit.setText(phone)
        form.getCode.performClick()
        waitFor { LoginRoutes.sentCode(server.state, phone) != null }
        val code = LoginRoutes.sentCode(server.state, phone)!!
        // A code that differs from the sent one: if the server sent 000000 the typed code is
        // 111111, otherwise it is 000000, so it never matches.
        form.codeEdit.setText(if (code == "000000") "111111" else "000000")
        agreeAndLogIn(activity)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code keeps the form open, so the same phone can be retried with the right code.
        assertTrue(form.root.isShown && !activity.isFinishing)

        form.codeEdit.setText(code)
        agreeAndLogIn(activity)
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(phone, server.state.userByToken(HttpHeaderStore.getToken())!!.mobile)

        mine.resume()
        // After resuming, Mine shows 退出登录 in place of 登录.
        waitFor { main.findViewById<View>(ChatR.id.start_logout).isShown }
        assertFalse(main.findViewById<View>(ChatR.id.start_login).isShown)
    }

    @Test
    fun aRefusedGuestLoginOpensTheLoginScreenAndThatAccountCanBeClosed() {
        // Every guest login now fails with error 1002. With the agreement not yet accepted, the
        // splash shows its agreement first, and tv_agree leads on to the login screen.
        server.route("POST", "/open/common/user/deviceLogin") { it.fail(1002, "设备未注册") }
        LocalFlagStore.setAcceptAgreement(false)
        val splash = Robolectric.buildActivity(AiChatSplashActivity::class.java).setup().get()
        waitFor { true }
        splash.findViewById<View>(BasepageR.id.tv_agree).performClick()
        // peek leaves the intent in place, so the next line can take it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor { true }
        val form = activity.mBinding.normalLogin
        assertFalse(activity.mBinding.back.isShown)
        assertEquals("游客登录", form.youkeLogin.text.toString())
        assertTrue(form.youkeLogin.isShown && form.codeInputView.isShown)

        val phone = "13600136000"
        typePhoneAndSentCode(form, phone)
        agreeAndLogIn(activity)
        waitFor { activity.isFinishing }
        val token = HttpHeaderStore.getToken()
        assertEquals(phone, server.state.userByToken(token)!!.mobile)

        val main = openMineTab().get()
        main.findViewById<View>(ChatR.id.start_logoff).performClick()
        waitFor { true }
        // The visible popup_right TextView is looked up across Main's whole window and clicked to
        // confirm closing the account.
        findView(main.window.decorView, TextView::class.java) { it.id == CommonR.id.popup_right && it.isShown }!!.performClick()
        // Closing the account removes the token's user on the server, along with every user that
        // had this phone.
        waitFor { server.state.userByToken(token) == null }
        assertTrue(server.state.users.values.none { it.mobile == phone })
    }

    @Test
    fun minesSignOutAndAccountCloseEndSignedOutOnTheLoginPage() {
        val phone = "13500135000"
        // A user on device D1 with this phone is recorded as that device's guest, and the app's
        // stored session is set to it. Sign-out and account close both start from this bound
        // guest.
        val user = server.signIn("D1", "游客").apply { mobile = phone }
        server.state.devices["D1"] = BackendState.Device("D1", null, guestId = user.id)
        HttpHeaderStore.deviceNO = "D1"
        UserInfoManager.saveUserInfo(true, TouristInfoBean().apply { token = HttpHeaderStore.getToken(); userId = user.id })
        pointARouterAtThisApplication()
        val mine = openMineTab()
        var login = confirmInMine(mine, ChatR.id.start_logout)
        typePhoneAndSentCode(login.mBinding.normalLogin, phone)
        agreeAndLogIn(login)
        waitFor { login.isFinishing }
        // Logging in again with the same phone returns the same user that was signed out.
        assertEquals(user, server.state.userByToken(HttpHeaderStore.getToken()))

        mine.resume()
        waitFor { mine.get().findViewById<View>(ChatR.id.start_logoff).isShown }
        login = confirmInMine(mine, ChatR.id.start_logoff)
        // The user with this phone was already removed before the login page opened.
        assertTrue(server.state.users.values.none { it.mobile == phone })
        // codeInputView on the signed-out page, confirmed in its popup, signs in again as the
        // guest recorded for device D1.
        login.mBinding.normalLogin.codeInputView.performClick()
        waitForAsTimePasses { login.window.decorView.findViewById<View>(CommonR.id.tv_start_login) != null }
        login.window.decorView.findViewById<View>(CommonR.id.tv_start_login).performClick()
        waitFor { login.isFinishing }
        assertEquals(server.state.devices["D1"]!!.guestId, server.state.userByToken(HttpHeaderStore.getToken())!!.id)
    }

    /** Mine's [button], confirmed in its popup: the login page it opens, where the user is signed out. */
    private fun confirmInMine(mine: ActivityController<MainActivity>, button: Int): LoginActivity {
        val main = mine.get()
        main.findViewById<View>(button).performClick()
        waitFor { true }
        findView(main.window.decorView, TextView::class.java) { it.id == CommonR.id.popup_right && it.isShown }!!.performClick()
        // The login page is started from Main, so its intent is read from Main's shadow rather
        // than from the application's.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        mine.pause()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { true }
        // Two checks in one: the stored token is empty and the back button is hidden.
        assertEquals("" to false, HttpHeaderStore.getToken() to login.mBinding.back.isShown)
        return login
    }

    /** The phone typed, its code asked for, and the code the stand-in sent typed. */
    private fun typePhoneAndSentCode(form: CsNormalPhoneLoginLayoutBinding, phone: String) {
        form.phoneEdit.setText(phone)
        form.getCode.performClick()
        // The server keeps the code sent for each phone; seeing it means the code request has been
        // handled.
        waitFor { LoginRoutes.sentCode(server.state, phone) != null }
        form.codeEdit.setText(LoginRoutes.sentCode(server.state, phone))
    }

    /** 登录 with the agreement not ticked: the popup's 同意并登录 goes on with the phone and code. */
    private fun agreeAndLogIn(activity: Activity, loginButton: View = (activity as LoginActivity).mBinding.normalLogin.loginButton) {
        loginButton.performClick()
        // The popup is added after the click returns, so the test waits for its tv_start_login
        // button to appear in the activity window.
        waitForAsTimePasses { activity.window.decorView.findViewById<View>(CommonR.id.tv_start_login) != null }
        activity.window.decorView.findViewById<View>(CommonR.id.tv_start_login).performClick()
    }

    /**
     * Opens MainActivity on home tab 4, used here as Mine.
     */
    private fun openMineTab(): ActivityController<MainActivity> = openHomeTab(4)

    /**
     * Runs at least one pass, even when done already holds. Each pass first fails with "timed out"
     * once 10 s of real time have passed. It then advances the main looper by 500 ms of clock
     * time, running due and delayed tasks, and sleeps 5 ms so background threads can post results.
     * waitFor { true } is therefore exactly one 500 ms step.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(5)
        } while (!done())
    }
}
