/*
 * Shows the update popup in a Robolectric activity with a version record and drives its download
 * button against a local BackendServer. One test offers a version one above the installed code, at
 * an address served by that server, and polls until the popup closes with the download-error
 * toast. The other sets the force flag with no address and expects the cancel button hidden and
 * the same toast at once. ServiceCenterRoutes.latestVersionCode is shared between tests, so its
 * value is kept when the test class is built and restored after each test.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.module.common_new.R
import com.lxj.xpopup.XPopup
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
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.ServiceCenterRoutes

/** Installing an update (E30): the popup downloads the offered package and checks it before installing. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateXPopupTest {

    private lateinit var server: BackendServer
    private lateinit var activity: ComponentActivity
    private val latest = ServiceCenterRoutes.latestVersionCode

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        ServiceCenterRoutes.latestVersionCode = latest
        server.stop()
    }

    private fun show(bean: AppVersionBean): AppUpdateXPopup {
        val popup = AppUpdateXPopup(activity).also { it.setUpdateInfo(bean) }
        // Touching outside is turned off, so only the popup's own flow can dismiss it.
        XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup).show()
        return popup
    }

    @Test
    fun aPackageWithoutAnAppIsNotInstalled() {
        // One above the installed version code, so the offer is newer than the app; the server
        // route is set to the same number so the download address matches it.
        val code = AppUtils.getAppVersionCode() + 1
        ServiceCenterRoutes.latestVersionCode = code
        val popup = show(AppVersionBean().apply {
            lastVersion = "3493"
            updateContent = "修复已知问题"
            downloadAddress = "${server.baseUrl}open/common/app/apk/$code"
        })
        // The digits of the version string are joined with dots: 3493 shows as 3.4.9.3.
        assertEquals("是否更新到3.4.9.3版本", popup.findViewById<TextView>(R.id.tv_update_info).text.toString())
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.tv_cancel).visibility)

        popup.findViewById<View>(R.id.tv_download).performClick()
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.pb_download).visibility)
        // The download completes off the main thread. Each pass runs posted main-thread work and
        // then sleeps 20 ms, giving up after 10 s of real time.
        val end = System.currentTimeMillis() + 10_000
        while (popup.isShow && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(popup.isShow)
        assertEquals("下载安装包出错，请稍后重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aForcedUpdateCannotBeDeclinedAndNeedsAnAddress() {
        val popup = show(AppVersionBean().apply { lastVersion = "3493"; forceFlag = 1 })
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tv_cancel).visibility)
        popup.findViewById<View>(R.id.tv_download).performClick()
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("下载安装包出错，请稍后重试"))
        assertFalse(popup.isShow)
    }
}
