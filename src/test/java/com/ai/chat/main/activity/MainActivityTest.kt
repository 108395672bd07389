/*
 * Builds MainActivity with a fresh BackendServer and walks its tabbed home in one test. The tab
 * bar offers five tabs. Back opens an exit question whose right button keeps the app open. Tapping
 * the tab at position 3 moves the ViewPager2 to page 3. Back again, confirmed with the left
 * button, finishes the activity.
 */
package com.ai.chat.main.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ai.chat.R
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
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
import org.robolectric.annotation.Config
import standin.BackendServer

/** The tabbed home (A0): the AI-content warning, five tabs that switch the page, and Back asking before the app exits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class MainActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Twenty rounds of running the main looper and sleeping 20 ms, so that server replies posted
     * back from other threads get run.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun tabsSwitchPagesAndBackAsksBeforeExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val tabs = main.findViewById<RecyclerView>(R.id.tab_recycler_view)
        val pager = main.findViewById<ViewPager2>(R.id.view_pager2)
        assertEquals(5, tabs.adapter!!.itemCount)

        // Unlike the dialogue test, the agreement tap here is not null-safe: the agreement popup
        // must be showing after setup.
        main.window.decorView.findViewById<TextView>(R.id.user_agree).performClick()
        main.onBackPressed()
        settle()
        // The exit question is read from the popup's message_content in the decor view, where
        // popups are attached.
        assertEquals("确认要退出应用吗？", main.window.decorView.findViewById<TextView>(R.id.message_content).text.toString())
        main.window.decorView.findViewById<TextView>(R.id.popup_right).performClick()
        settle()
        // The right button dismisses the question and leaves the app running.
        assertFalse(main.isFinishing)

        // Only the tab bar is laid out, 720x120, so that its view holders exist and can be tapped.
        tabs.layout(0, 0, 720, 120)
        tabs.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        settle()
        assertEquals(3, pager.currentItem)

        main.onBackPressed()
        settle()
        // After a second Back, the left button confirms leaving, which finishes the activity.
        main.window.decorView.findViewById<TextView>(R.id.popup_left).performClick()
        settle()
        assertTrue(main.isFinishing)
    }
}
