/*
 * Drives the phone login popup inside a bare AppCompat activity under Robolectric, with a local
 * BackendServer answering its requests. The popup is opened through showMobileLoginPopup and the
 * SMS code is requested from the form. The code is then read back from the server's own state, and
 * the login button is pressed twice, before and after the agreement box is ticked. Utils and
 * ARouter are set up before the popup opens, and each test gets a fresh server that tearDown
 * stops.
 */
package app.login.launcher

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.http.HttpHeaderStore
import app.user.UserInfoManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.elvivan.module.res.R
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
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.LoginRoutes
import standin.waitFor

/**
 * The phone login popup (E4) as LoginLauncher opens it: the one-tap lookup finds no carrier number here (E6), so
 * the popup offers its SMS form, which logs in only once the agreement is ticked.
 */
@RunWith(RobolectricTestRunner::class)
class MobileLoginPopupTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        // Sets ARouter's static registerByPlugin flag before init, so init does not scan the app's
        // dex files for generated route classes; the field is static, hence the null receiver.
        LogisticsCenter::class.java.getDeclaredField("registerByPlugin").apply { isAccessible = true }.setBoolean(null, true)
        ARouter.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        HttpHeaderStore.deviceNO = "D2"
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withoutCarrierNumberTheSmsFormLogsInOnceTheAgreementIsTicked() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup because onCreate and the popup's AppCompat views need
        // an AppCompat theme to inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val results = mutableListOf<Boolean>()
        activity.showMobileLoginPopup { results += it }
        // Runs the work posted while the popup opens, so its views are in the decor view before
        // the lookups below.
        shadowOf(Looper.getMainLooper()).idle()

        val decor = activity.window.decorView
        assertEquals(View.GONE, decor.findViewById<View>(R.id.onekey_login).visibility)
        assertEquals(View.VISIBLE, decor.findViewById<View>(R.id.normal_login_layout).visibility)

        val phone = "13900139000"
        decor.findViewById<EditText>(R.id.mobile_input).setText(phone)
        val send = decor.findViewById<View>(R.id.send_sms_code_view)
        send.performClick()
        // The send view turning disabled is taken as the sign that the code request was made, and
        // only then is the server's recorded code read.
        waitFor { !send.isEnabled }
        val code = LoginRoutes.sentCode(server.state, phone)!!
        decor.findViewById<EditText>(R.id.code_input).setText(code)

        decor.findViewById<View>(R.id.mobile_login_btn).performClick()
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertFalse(UserInfoManager.isLoggedIn())

        decor.findViewById<View>(R.id.user_agreement_check_box).performClick()
        decor.findViewById<View>(R.id.mobile_login_btn).performClick()
        // The result callback is asynchronous, so the test polls until it has fired, and exactly
        // one true is expected.
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        assertTrue(UserInfoManager.isLoggedIn())
        assertEquals(phone, server.state.userByToken(HttpHeaderStore.getToken())!!.mobile)
        // The mobile input no longer being found shows the popup was removed from the window after
        // login.
        assertNull(decor.findViewById(R.id.mobile_input))
    }
}
