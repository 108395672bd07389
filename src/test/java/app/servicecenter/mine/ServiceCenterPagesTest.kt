/*
 * Runs the service-centre screens inside the real application under Robolectric, signed in against
 * a local BackendServer with ARouter pointed at this application. Screens are reached by tapping
 * views or navigating routes, and next() turns the last started Intent into a running activity so
 * the test can go on in the new screen. Under Robolectric the main looper has to be idled and the
 * window measured by hand, so settle() and layOut() do that whenever posted work must run or a
 * RecyclerView must bind rows. latestVersionCode is shared and restored after each test.
 */
package app.servicecenter.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.config.SwitchConfigManager
import app.navigation.RouteNavigator
import com.ai.chat.main.activity.MainActivity
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.comment.activity.CustomUserCommentActivity
import com.elvivan.implement_module_servicecenter.entrance.activity.AgreementActivity
import com.elvivan.implement_module_servicecenter.mine.activity.DebugInfoActivity
import com.elvivan.implement_module_servicecenter.mine.activity.PureModeActivity
import com.elvivan.implement_module_servicecenter.mine.activity.UserReportActivity
import com.elvivan.implement_module_servicecenter.preview.activity.PreviewActivity
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter
import com.elvivan.implement_module_servicecenter.widget.dialog.UserCommentToAppXPopup
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import standin.openHomeTab
import standin.BackendServer
import standin.ServiceCenterRoutes
import standin.findView
import standin.pointARouterAtThisApplication
import standin.signIn
import standin.waitFor
import java.io.File
import java.net.URL

/**
 * The service-centre pages reached from Mine or by their routes: settings with pure mode and the hidden
 * debug info (E20-E22), the rate popup and comment form (E29), filing rows (E23), the report page's
 * picture upload (E25), the update popup (E30) and the category tabs with their lists (E33).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class ServiceCenterPagesTest {

    private lateinit var server: BackendServer
    private val latest = ServiceCenterRoutes.latestVersionCode

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        pointARouterAtThisApplication()
        server.signIn()
    }

    @After
    fun tearDown() {
        ServiceCenterRoutes.latestVersionCode = latest
        server.stop()
    }

    /**
     * Pumps the main looper twenty times with 20 ms pauses, about 400 ms in all, so posted work
     * and quick server replies can land; unlike waitFor it checks no condition.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The agreement view is tapped only if it is present, so home() works whether or not that
        // view is shown.
        main.window.decorView.findViewById<TextView>(com.ai.chat.R.id.user_agree)?.performClick()
        return main
    }

    private fun openMineTab(): MainActivity = openHomeTab(4).get()

    /** The screen [from] started last, set up. */
    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        // Robolectric's nextStartedActivity removes the Intent it returns, so each call moves on
        // to the following start; the Intent must name its component or the !! fails.
        val intent: Intent = shadowOf(from).nextStartedActivity
        // The activity class is loaded from the Intent's class name and created with that Intent,
        // so it sees the same extras the app passed.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        return screen
    }

    /**
     * Matches the whole text, so a TextView holding only part of it does not count.
     */
    private fun text(root: View, text: String) = findView(root, TextView::class.java) { it.text.toString() == text }

    @Test
    fun settingsOpenPureModeAndDebugInfoOnlyAfterTenTitleTaps() {
        val main = home()
        RouteNavigator.navigate(main, "/servicecenter/mine/SetUpActivity")
        val setUp = next(main)
        val page = setUp.window.decorView
        assertNotNull(text(page, "纯净模式"))

        setUp.findViewById<View>(R.id.pure_mode).performClick()
        val pure = next(setUp) as PureModeActivity
        val push = pure.findViewById<View>(R.id.notice_push)
        val ads = pure.findViewById<View>(R.id.ad_switch)
        // Notice push starts selected and ads unselected; one tap each must flip both the view and
        // the value SwitchConfigManager stores.
        assertTrue(push.isSelected)
        assertFalse(ads.isSelected)
        push.performClick()
        ads.performClick()
        assertFalse(push.isSelected || SwitchConfigManager.isNoticePush())
        assertTrue(ads.isSelected && SwitchConfigManager.isAdSwitch())
        assertEquals("关闭广告功能将在重新启动APP后生效", ShadowToast.getTextOfLatestToast())

        val debugRow = setUp.findViewById<View>(R.id.debug_info)
        val title = text(page, "设置")!!
        // Nine taps on the title are not enough and the debug row stays hidden; after the tenth
        // tap it becomes visible.
        repeat(9) { title.performClick() }
        setUp.findViewById<View>(R.id.debug_show_view).performClick()
        assertEquals(View.GONE, debugRow.visibility)
        title.performClick()
        setUp.findViewById<View>(R.id.debug_show_view).performClick()
        assertEquals(View.VISIBLE, debugRow.visibility)

        debugRow.performClick()
        val debug = next(setUp) as DebugInfoActivity
        val info = debug.findViewById<TextView>(R.id.debug_info).text.toString()
        // The info text is passed as the failure message, so a mismatch shows what the page
        // printed.
        assertTrue(info, info.contains("极光appKey：none"))
    }

    @Test
    fun theRatePopupLeadsToTheCommentFormWhichReachesTheServer() {
        val main = home()
        // The rate popup is shown directly through XPopup on the home screen.
        XPopup.Builder(main).asCustom(UserCommentToAppXPopup(main)).show()
        settle()
        main.window.decorView.findViewById<View>(com.elvivan.module.res.R.id.iv_like).performClick()
        settle()
        val form = next(main) as CustomUserCommentActivity
        val commit = form.findViewById<TextView>(R.id.commit)
        assertEquals("提交", commit.text.toString())
        assertFalse(commit.isEnabled)

        val stars = form.findViewById<android.view.ViewGroup>(com.elvivan.module.res.R.id.rating_bar)
        // The fourth star, child index 3, is expected to give a score of 4 on the server and the
        // hint text checked below.
        stars.getChildAt(3).performClick()
        form.findViewById<EditText>(com.elvivan.module.res.R.id.comment_input).setText("挺好用")
        assertEquals("挺不错！", form.findViewById<TextView>(com.elvivan.module.res.R.id.rating_hint).text.toString())
        assertTrue(commit.isEnabled)
        commit.performClick()
        // The form finishing is the sign that the comment went through, after which the last
        // stored comment is checked.
        waitFor("the comment") { form.isFinishing }
        val comment = ServiceCenterRoutes.comments.last()
        assertEquals(4, comment.score)
        assertEquals("挺好用", comment.content)
    }

    @Test
    fun aFilingRowOpensThePageItsRouteNamesWithTheRoutesTypes() {
        val main = openMineTab()
        main.findViewById<View>(com.ai.chat.R.id.filing_info).performClick()
        settle()
        val filing = next(main)
        val list = filing.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out the list lets it bind its first rows, which
        // findViewHolderForAdapterPosition needs.
        list.measure(720, 1280); list.layout(0, 0, 720, 1280)
        val rows = ServiceCenterRoutes.filings
        assertEquals(rows.size, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val agreement = next(filing) as AgreementActivity
        // The row's route is ".../AgreementActivity?type=1"; the screen reads type as an int.
        assertEquals(rows[0]["routePath"].toString().substringAfter("type=").toInt(), agreement.type)
        // The predicate accepts any WebView, so this is the first one found in the page.
        val web = findView(agreement.window.decorView, WebView::class.java) { true }!!
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("agreement?type=1"))
    }

    @Test
    fun aPicturePickedOnTheReportPageUploadsAndGoesToThePage() {
        val main = openMineTab()
        main.findViewById<View>(com.ai.chat.R.id.user_report).performClick()
        settle()
        val report = next(main) as UserReportActivity
        val picture = File(report.cacheDir, "picked.png")
        // Writes an 8x8 PNG into the report page's cache to act as the picked picture.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // What the page's "handleUploadImage" leads to once the picker hands back the picture.
        report.presenter.uploadImage(picture.path)
        val web = report.findViewById<WebView>(R.id.web_view)
        // The page reports the upload by evaluating JavaScript that calls handleGetImageUrl in its
        // WebView, and the test polls for that call.
        waitFor("the upload") { shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("handleGetImageUrl") }
        // Takes the "data" string from the JSON in that script and turns its escaped \/ back into
        // /, giving the uploaded file's URL.
        val url = Regex("\"data\":\"([^\"]+)\"").find(shadowOf(web).lastEvaluatedJavascript)!!.groupValues[1].replace("\\/", "/")
        // Downloading that URL must give back exactly the bytes written, proving the round trip
        // through the server.
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
    }

    @Test
    fun theUpdateFromMineShowsAPlainVersion() {
        // The test expects code 3050100 to be shown as version 3.5.1 in the popup text.
        ServiceCenterRoutes.latestVersionCode = 3050100
        val main = openMineTab()
        main.findViewById<View>(com.ai.chat.R.id.start_check_version).performClick()
        waitFor("the update popup") { text(main.window.decorView, "是否更新到3.5.1版本") != null }
    }

    @Test
    fun aCategoryTabOpensWithItsSubTabsAndTheirMaterials() {
        val main = home()
        // The tab fragment is created by route with sence_id 1003 and added straight into the home
        // activity's content view; commitNow attaches it at once.
        val tab = RouteNavigator.getFragment(main, "/servicecenter/tab/SenceTabFragment1", bundleOf("sence_id" to "1003"))
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The expected names come from the first sub-tab of scene 1003's first category in the
        // server's state.
        val first = server.state.sceneCategories["1003"]!![0]
        @Suppress("UNCHECKED_CAST")
        val sub = (first["children"] as List<Map<String, Any?>>)[0]
        val material = server.state.categoryMaterials[sub["id"].toString()]!![0]["name"].toString()
        // Each poll lays the window out again, so the lists create rows for whatever has arrived,
        // then looks for the first material's name.
        waitFor("the materials") { layOut(main); text(main.window.decorView, material) != null }
        assertNotNull(text(main.window.decorView, sub["name"].toString()))

        // Pulled up at its end, the list asks for its next page until the sub-tab's materials are all shown.
        val all = server.state.categoryMaterials[sub["id"].toString()]!!
        // Picks the list whose adapter starts with that material, which tells it apart from other
        // RecyclerViews on the screen.
        val list = findView(main.window.decorView, RecyclerView::class.java) { (it.adapter as? ReloadingAdapter)?.data?.firstOrNull()?.reloadingBean?.name == material }!!
        val adapter = list.adapter as ReloadingAdapter
        // Each round pulls the list up once more, and the loop ends when the adapter holds as many
        // items as the server has for the sub-tab.
        waitFor("the next page") { pullUp(main, list); adapter.data.size == all.size }
        // A tap on a material opens its preview page with its data.
        list.scrollToPosition(0); layOut(main)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(material, (next(main) as PreviewActivity).mReloadingBean!!.name)
    }

    private fun layOut(main: Activity) {
        // EXACTLY specs force a 720x1280 window; without a layout pass views have no size, rows
        // are not created and touch coordinates miss.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        main.window.decorView.measure(exactly(720), exactly(1280)); main.window.decorView.layout(0, 0, 720, 1280)
    }

    /** A finger dragged up the list's refresh layout from near its bottom, after the list was scrolled to its end. */
    private fun pullUp(main: Activity, list: RecyclerView) {
        // The list is first put at its last row and laid out, so the drag below starts with the
        // list at its end.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        layOut(main)
        // The list's parent is taken as the refresh layout that receives the drag.
        val layout = list.parent as View
        // The finger starts 10 px above the layout's bottom edge and, after twenty 25 px moves,
        // ends 500 px higher.
        var y = layout.height - 10f
        // One down time is shared by every event, as Android expects for the events of a single
        // gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) = layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        repeat(20) { y -= 25f; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
    }
}
