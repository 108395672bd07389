/*
 * Tests the Mine tab of MainActivity with a signed-in user, against a BackendServer that each test
 * starts and stops. openMineTab opens the home at tab 4. openMyVideos goes one step further: it
 * follows the my-videos entry into OneKeyVideoManageActivity, built from the intent that tap
 * recorded, and lays out its list. Videos are added straight into the server state through
 * MineRoutes. The tests check both the screens and the objects MineRoutes returned, which are
 * changed in place when the app acts on them. Each step is followed by settle, so server replies
 * posted from other threads are run.
 */
package com.ai.chat.mine

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.chat.R
import com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity
import com.ai.chat.main.activity.MainActivity
import com.ai.chat.mine.activity.AiChatVipCenterActivity
import com.ai.chat.mine.activity.OneKeyVideoManageActivity
import com.ai.chat.popup.MyOneKeyVideoPlayContentPopup
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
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
import standin.openHomeTab
import standin.BackendServer
import standin.BackendState
import standin.MineRoutes
import standin.signIn
import standin.pointARouterAtThisApplication
import standin.waitForAsTimePasses

/** The Mine tab (A20/E31): account and member state, the member centre; my videos (A18) with cancel of one being made; a made one played (A19). */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class MineFragmentTest {

    private lateinit var server: BackendServer
    /**
     * The signed-in user, kept so that videos can be added under its id.
     */
    private lateinit var user: BackendState.User

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        pointARouterAtThisApplication()
        user = server.signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Opens the home on tab 4, the Mine tab, and returns the activity.
     */
    private fun openMineTab(): MainActivity = openHomeTab(4).get()

    /** Mine's 我的作品: my videos, their list laid out at the phone's size. */
    private fun openMyVideos(): OneKeyVideoManageActivity {
        val main = openMineTab()
        main.findViewById<android.view.View>(R.id.start_my_creation).performClick()
        // nextStartedActivity removes the intent it returns, so the next test step reading started
        // activities sees only later starts.
        val screen = Robolectric.buildActivity(OneKeyVideoManageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        // The list is laid out at phone size so that its rows get view holders the tests can tap.
        screen.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(720, 1280); layout(0, 0, 720, 1280) }
        return screen
    }

    @Test
    fun mineTabShowsMemberStateAndOpensMyVideos() {
        val main = openMineTab()
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        // The user name and member subtitle come from the signed-in account, which is not a
        // member.
        assertEquals("tester", mine.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("开通会员解锁功能", mine.findViewById<TextView>(R.id.member_subtitle).text.toString())
        val memberCenter = mine.findViewById<TextView>(R.id.start_member_center)
        // Text and visibility are compared as one pair, so a failure shows both values.
        assertEquals("开通" to android.view.View.VISIBLE, memberCenter.text.toString() to memberCenter.visibility)
        memberCenter.performClick()
        settle()
        assertEquals(AiChatVipCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The my-videos entry is tapped on the fragment's own view; the started intent must name
        // OneKeyVideoManageActivity.
        mine.findViewById<android.view.View>(R.id.start_my_creation).performClick()
        settle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OneKeyVideoManageActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun agreementAndContactEntriesOpenTheirScreens() {
        val main = openMineTab()
        main.findViewById<android.view.View>(R.id.start_terms_of_use).performClick()
        settle()
        var next = shadowOf(main).nextStartedActivity
        // The two agreement entries open the same kind of screen and differ by the type extra, 1
        // and 2. The default 0 makes a missing extra fail.
        assertEquals(1, next.getIntExtra("type", 0))
        main.findViewById<android.view.View>(R.id.start_privacy_policy).performClick()
        settle()
        next = shadowOf(main).nextStartedActivity
        assertEquals(2, next.getIntExtra("type", 0))
        // The screen is built from the class name in the intent, with that intent, so it loads the
        // page the extra selects.
        val agreement = Robolectric.buildActivity(next.component!!.className.let { Class.forName(it) as Class<android.app.Activity> }, next).setup().get()
        settle()
        // single() requires exactly one WebView in the agreement window, and its recorded URL must
        // carry type 2.
        assertTrue(shadowOf(agreement.window.decorView.webViews().single()).lastLoadedUrl.contains("agreement?type=2"))

        main.findViewById<android.view.View>(R.id.start_contact_service).performClick()
        settle()
        next = shadowOf(main).nextStartedActivity
        val contact = Robolectric.buildActivity(next.component!!.className.let { Class.forName(it) as Class<android.app.Activity> }, next).setup().get()
        settle()
        // The contact entry opens a web page on the feedback route.
        assertTrue(shadowOf(contact.window.decorView.webViews().single()).lastLoadedUrl.contains("#/feedback?"))
    }

    /**
     * Depth-first collection of every WebView in the tree, the root included.
     */
    private fun android.view.View.webViews(): List<android.webkit.WebView> =
        if (this is android.webkit.WebView) listOf(this) else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).webViews() } else emptyList()

    @Test
    fun myVideosListsThemAndCancelsOneBeingMade() {
        // One made video and one being made, told apart by their status values, 2 and 1.
        val done = MineRoutes.addVideo(server.state, user.id, "做好的", status = 2)
        val making = MineRoutes.addVideo(server.state, user.id, "在做的", status = 1)
        val screen = openMyVideos()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)

        // Position 0 is the video being made: after its cancel, that video's status becomes 4
        // while the made one keeps 2.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.cancel_generation).performClick()
        settle()
        // making is the object MineRoutes returned, so the server changed it in place when
        // handling the cancel.
        assertEquals(4, making.status)
        // The cancelled video leaves the list, and one row remains.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(2, done.status)
    }

    @Test
    fun aMadeVideoPlaysShowsItsScriptIsSavedAndDeleted() {
        val done = MineRoutes.addVideo(server.state, user.id, "春天的花开了", status = 2)
        val screen = openMyVideos()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The play screen is built from the intent the row tap recorded on the videos screen.
        val play = Robolectric.buildActivity(MyOneKeyVideoPlayActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        settle()

        play.findViewById<android.view.View>(R.id.video_content).performClick()
        settle()
        // The script popup is found by its type anywhere in the play window, and shows the text
        // the video was added with.
        val script = standin.findView(play.window.decorView, MyOneKeyVideoPlayContentPopup::class.java) { true }!!
        assertEquals("春天的花开了", script.findViewById<TextView>(R.id.video_content).text.toString())
        script.findViewById<android.view.View>(R.id.popup_close).performClick()
        settle()

        play.findViewById<android.view.View>(R.id.save_video).performClick()
        // waitForAsTimePasses is used for the save, whose result arrives later as a toast.
        waitForAsTimePasses { ShadowToast.getTextOfLatestToast() == "已保存到系统相册" }

        play.findViewById<android.view.View>(R.id.del_video).performClick()
        settle()
        // popup_left confirms the delete. The screen then finishes with RESULT_OK, and the video
        // is gone from the server.
        play.window.decorView.findViewById<android.view.View>(R.id.popup_left).performClick()
        waitForAsTimePasses { play.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(play).resultCode)
        assertTrue(MineRoutes.videos(server.state).none { it.id == done.id })
    }
}
