package com.ai.chat.creation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.chat.R
import com.ai.chat.creation.activity.AiCreationTemplateActivity
import com.ai.chat.creation.activity.OneKeyVideoActivity
import com.ai.chat.creation.adapter.AiCreationAdapter
import com.ai.chat.main.activity.MainActivity
import com.ai.chat.video.adapter.AiVideoAdapter
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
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
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.signIn
import standin.pointARouterAtThisApplication
import standin.findView

/** The AI-video (A8, A9) and creation (A6, A7) tabs: a template picked in the tab opens its page, which writes text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class CreationTabsTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        server.signIn()
        pointARouterAtThisApplication()
    }

    @After
    fun tearDown() = server.stop()

    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Opens the tab at [position] and taps the first item of the list its [adapterType] fills; gives the started screen's intent. */
    private fun pickFromTab(position: Int, adapterType: Class<*>): Pair<String, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.window.decorView.findViewById<TextView>(R.id.user_agree)?.performClick()
        val tabs = main.findViewById<RecyclerView>(R.id.tab_recycler_view)
        tabs.layout(0, 0, 720, 120)
        tabs.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
        val list = findView(main.window.decorView, RecyclerView::class.java) { adapterType.isInstance(it.adapter) }!!
        assertTrue(list.adapter!!.itemCount > 0)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val name = (list.adapter as BaseQuickAdapter<*, *>).getItem(0).let { it!!.javaClass.getMethod("getName").invoke(it) as String }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        return name to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Types [input] on the template page, taps "start" and gives the text written. */
    private fun write(page: Activity, name: String, input: String): String {
        settle()
        page.window.decorView.findViewById<TextView>(R.id.user_agree)?.performClick()
        assertTrue(findView(page.window.decorView, TextView::class.java) { it.text.toString() == name } != null)
        page.findViewById<EditText>(R.id.template_content_input).setText(input)
        page.findViewById<View>(R.id.start_creation).performClick()
        repeat(4) { settle() }
        return page.findViewById<TextView>(R.id.creation_result_content).text.toString()
    }

    @Test
    fun aWritingTemplateFromTheCreationTabStreamsText() {
        val (name, intent) = pickFromTab(2, AiCreationAdapter::class.java)
        assertEquals(AiCreationTemplateActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(AiCreationTemplateActivity::class.java, intent).setup().get()
        assertEquals("【$name】\n围绕「春天的公园」：春天的公园，值得一写。", write(page, name, "春天的公园"))
        // A reply that ends well shows no failure.
        assertFalse(ShadowToast.showedToast("服务器连接失败，请重新提问"))
        // Title at the top, the text between, the buttons with their words at the bottom.
        val root = page.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        fun top(id: Int) = IntArray(2).also { page.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.title_bar) < top(R.id.creation_result_content) && top(R.id.creation_result_content) < top(R.id.start_creation))
        for (id in listOf(R.id.start_creation, R.id.start_copy)) {
            val button = page.findViewById<TextView>(id)
            assertTrue(button.isShown && button.text.isNotEmpty() && button.height > 0)
        }
    }

    @Test
    fun aVideoTemplateFromTheVideoTabWritesItsScript() {
        val (name, intent) = pickFromTab(1, AiVideoAdapter::class.java)
        assertEquals(OneKeyVideoActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(OneKeyVideoActivity::class.java, intent).setup().get()
        assertEquals("【$name】\n围绕「海边小城」：海边小城，值得一写。", write(page, name, "海边小城"))
    }
}
