/*
 * Exercises ServiceCenterHomePresenter against a local BackendServer, with a hand-written contract
 * View that stores what the presenter shows into fields. Each test attaches the view and calls a
 * load or check method. It then spins the main looper until the matching field or the message list
 * fills. latestVersionCode on ServiceCenterRoutes is shared state: its starting value is kept in
 * latest and put back in tearDown, so one test's setting does not leak into the next.
 */
package app.servicecenter.home

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import homecontract.ServiceCenterHomeContract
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
import standin.BackendServer
import standin.ServiceCenterRoutes

/** The service-centre home (E32): banners and the function grid, and the update check (E30). */
@RunWith(RobolectricTestRunner::class)
class ServiceCenterHomePresenterTest {

    private lateinit var server: BackendServer
    private lateinit var activity: ComponentActivity
    private val seen = mutableListOf<String>()
    private var banners: List<ReloadingBean>? = null
    private var functions: List<ReloadingBean>? = null
    private var version: AppVersionBean? = null
    private val latest = ServiceCenterRoutes.latestVersionCode

    private val homeView = object : ServiceCenterHomeContract.View {
        override fun showBannerList(bannerBeanList: List<ReloadingBean>) { banners = bannerBeanList }
        override fun showFunctionList(list: List<ReloadingBean>) { functions = list }
        override fun showVersionUpdate(appVersionBean: AppVersionBean) { version = appVersionBean }
        override fun onContentReady() {}
        override fun showSuccess(message: String?) { seen.add(message.orEmpty()) }
        override fun showFailed(message: String?) { seen.add("failed: $message") }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String?, cancelable: Boolean) {}
        override fun hideLoading() {}
        // The activity is the lifecycle owner and context the presenter gets through the view, so
        // it must be built in setUp before any presenter call.
        override fun bindLifecycleOwner(): LifecycleOwner = activity
        override fun getMyContext(): Context = activity
    }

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

    /**
     * Polls for up to ten seconds, idling the main looper every 20 ms so posted callbacks run; on
     * timeout it simply returns and the assertions that follow fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun bannersAndFunctionsComeFromTheirScenes() {
        val presenter = ServiceCenterHomePresenter().apply { attachView(homeView) }
        presenter.loadFirstSceneMaterials()
        presenter.loadSecondSceneMaterials()
        waitFor { banners != null && functions != null }
        // Banners must match scene 1001's material names and the function grid scene 1005's, both
        // in the server's order.
        assertEquals(server.state.sceneMaterials["1001"]!!.map { it["name"] }, banners!!.map { it.name })
        assertEquals(server.state.sceneMaterials["1005"]!!.map { it["name"] }, functions!!.map { it.name })
    }

    @Test
    fun aNewerReleaseIsOfferedAndTheCurrentOneIsNot() {
        val presenter = ServiceCenterHomePresenter().apply { attachView(homeView) }
        // With the server's latest code one above the installed one, for example installed 100 and
        // server 101, the test expects isNewVersion false and a download address ending in code
        // 101's APK path.
        ServiceCenterRoutes.latestVersionCode = AppUtils.getAppVersionCode() + 1
        presenter.checkAppVersion()
        waitFor { seen.isNotEmpty() }
        assertFalse(version!!.isNewVersion)
        assertTrue(version!!.downloadAddress.endsWith("/open/common/app/apk/${AppUtils.getAppVersionCode() + 1}"))

        // Both captures are reset so the second check's results cannot be mixed with the first's.
        version = null
        seen.clear()
        // When the server's latest equals the installed code, isNewVersion is expected to be true.
        ServiceCenterRoutes.latestVersionCode = AppUtils.getAppVersionCode()
        presenter.checkAppVersion()
        waitFor { seen.isNotEmpty() }
        assertTrue(version!!.isNewVersion)
        // The code's own notice follows every check.
        assertEquals(listOf("暂不支持该功能，请尝试升级到最新版本"), seen)
    }
}
