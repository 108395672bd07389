/*
 * Tests the painting tab, starting from home tab 3: picking the first style opens
 * AiPaintingActivity, whose title, layout, sending, examples, history, stop, free-use limit,
 * saving and preview are checked. Every test starts with openPaintingPage. Prompts are sent either
 * by typing through send or by tapping the first example through tapExample. The reply is then
 * read from the last message in the page's AiPaintingAdapter. A painting still being made is
 * finished by AiPaintingTaskService, which the tests start themselves from the intent Robolectric
 * recorded. waitFor repeats settle, which moves the looper clock on and sleeps, until its
 * condition holds or 20 seconds pass.
 */
package com.ai.chat.painting

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.painting.activity.AiPaintingActivity
import com.ai.chat.painting.activity.AiPaintingPreviewActivity
import com.ai.chat.painting.adapter.AiPaintingAdapter
import com.ai.chat.painting.adapter.AiPaintingExampleContentAdapter
import com.ai.chat.popup.adapter.AiPaintingFrameAdapter
import com.ai.chat.painting.adapter.AiPaintingModelAdapter
import com.ai.chat.service.AiPaintingTaskService
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import standin.VipRoutes
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import java.time.Duration
import standin.signIn
import standin.pointARouterAtThisApplication
import standin.findView

/** The painting tab: a prompt in a picked style painted (A13), an example prompt (A14), a picture kept and enlarged (A15). */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class PaintingTabTest {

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

    /** Lets the stand-in answer and the screen's timed work (the list's auto refresh, the task polls) run. */
    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun waitFor(done: () -> Boolean) {
        // A wall-clock deadline of 20 s. Each loop runs a full settle, and the final assertion
        // reports the latest toast so a failed wait shows what the app last said.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) settle()
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done())
    }

    private fun View.layOut() {
        // EXACTLY specs at 720x1280, so the view is laid out at phone size and its rows get view
        // holders.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next start not yet
     * read.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Home, the painting tab, the first style: the painting page the style opens. */
    private fun openPaintingPage(): AiPaintingActivity {
        val main = openHomeTab(3).get()
        // The list of styles is found by its adapter type anywhere in the home window, and it may
        // fill only after the server answers.
        val styles = findView(main.window.decorView, RecyclerView::class.java) { it.adapter is AiPaintingModelAdapter }!!
        waitFor { styles.adapter!!.itemCount > 0 }
        styles.layOut()
        // The first style's name is read before the tap, so the page's title can be compared with
        // it.
        val style = (styles.adapter as AiPaintingModelAdapter).getItem(0).name
        styles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val intent = nextStarted()
        assertEquals(AiPaintingActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(AiPaintingActivity::class.java, intent).setup().get()
        settle()
        assertEquals(style, page.findViewById<TextView>(R.id.title_name).text.toString())
        // On the phone's screen the list takes the room between the title bar and the input with its send button.
        page.window.decorView.layOut()
        // The top y of the title bar, the list and the send button in window coordinates, taken in
        // that order.
        val (title, list, send) = listOf(R.id.title_layout, R.id.smart_refresh_layout, R.id.send_message)
            .map { id -> IntArray(2).also { page.findViewById<View>(id).getLocationInWindow(it) }[1] }
        val listView = page.findViewById<View>(R.id.smart_refresh_layout)
        // The list must start below the title, have a height, and end at or above the send
        // button's top.
        assertTrue("title $title, list $list (${listView.height} high), send $send",
            title < list && listView.height > 0 && list + listView.height <= send)
        return page
    }

    private fun messages(page: AiPaintingActivity) =
        findView(page.window.decorView, RecyclerView::class.java) { it.adapter is AiPaintingAdapter }!!

    /** Types [prompt] into the page's input and sends it. */
    private fun send(page: AiPaintingActivity, prompt: String) {
        page.findViewById<EditText>(R.id.message_input).setText(prompt)
        page.findViewById<View>(R.id.send_message).performClick()
        settle()
    }

    /**
     * The last adapter item is cast to AiPaintingMessageBean; the cast throws if the last item is
     * of another type.
     */
    private fun last(page: AiPaintingActivity) = (messages(page).adapter as AiPaintingAdapter).data.last() as AiPaintingMessageBean

    /** Taps the first example prompt; gives its text. */
    private fun tapExample(page: AiPaintingActivity): String? {
        messages(page).layOut()
        val examples = findView(page.window.decorView, RecyclerView::class.java) { it.adapter is AiPaintingExampleContentAdapter }!!
        examples.layOut()
        // The example's prompt is read before the tap, so that paintExample can compare it with
        // the sent message.
        val prompt = (examples.adapter as AiPaintingExampleContentAdapter).getItem(0).prompt
        examples.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return prompt
    }

    /** The painting page after the first example prompt was painted. */
    private fun paintExample(page: AiPaintingActivity): AiPaintingMessageBean {
        val prompt = tapExample(page)
        // The wait ends only when there is at least one message and the last one has a picture
        // URL.
        waitFor { (messages(page).adapter as AiPaintingAdapter).data.isNotEmpty() && !last(page).replyUrl.isNullOrEmpty() }
        assertEquals(prompt, last(page).reqContent)
        return last(page)
    }

    /** Taps the [id] button of the last message's row. */
    private fun tapOnLast(page: AiPaintingActivity, id: Int) {
        val list = messages(page)
        val adapter = list.adapter as AiPaintingAdapter
        list.layOut()
        // Adapter data indexes skip the header rows, so the header count is added: with one header
        // and three messages, the last row is position 3.
        list.findViewHolderForAdapterPosition(adapter.data.lastIndex + adapter.headerLayoutCount)!!
            .itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun aPromptInTheChosenStyleComesBackAsAPicture() {
        val page = openPaintingPage()
        page.findViewById<View>(R.id.frame_selector).performClick()
        settle()
        val frames = findView(page.window.decorView, RecyclerView::class.java) { it.adapter is AiPaintingFrameAdapter }!!
        // Scrolling to position 2 before layout makes the third frame's view holder exist, so it
        // can be tapped.
        frames.scrollToPosition(2)
        frames.layOut()
        frames.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        send(page, "雪山下的小木屋")
        // Right after sending, the message is still waiting for its picture.
        assertTrue(last(page).isReplying)
        // The page starts the polling service; Robolectric records the start, the host's part is to run it.
        val poll = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AiPaintingTaskService::class.java.name, poll.component!!.className)
        // The service is created from the recorded intent and given one start command; its polling
        // then completes the message.
        Robolectric.buildService(AiPaintingTaskService::class.java, poll).create().startCommand(0, 1)
        waitFor { !last(page).isReplying }
        assertEquals("雪山下的小木屋", last(page).reqContent)
        assertEquals("制作成功", last(page).replyContent)
        // The third frame is 16:9: the picture comes in its shape.
        val picture = ImageIO.read(URL(last(page).replyUrl))
        assertEquals(16.0 / 9, picture.width.toDouble() / picture.height, 0.1)
    }

    @Test
    fun theHistoryResumesAPaintingStillBeingMadeAndClearEmptiesIt() {
        val first = openPaintingPage()
        send(first, "林间小溪")
        // The first page's service start is read and dropped, so the start read below is the one
        // made by the rebuilt page.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // A second page built from the same intent loads the history, including the painting still
        // being made.
        val page = Robolectric.buildActivity(AiPaintingActivity::class.java, first.intent).setup().get()
        settle()
        waitFor { (messages(page).adapter as AiPaintingAdapter).data.isNotEmpty() }
        assertEquals("林间小溪", last(page).reqContent)
        assertTrue(last(page).isReplying)
        val poll = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(AiPaintingTaskService::class.java, poll).create().startCommand(0, 1)
        waitFor { !last(page).replyUrl.isNullOrEmpty() }

        page.findViewById<View>(R.id.clear_message).performClick()
        settle()
        // popup_left confirms the clear, and the list then empties.
        page.window.decorView.findViewById<View>(R.id.popup_left).performClick()
        waitFor { (messages(page).adapter as AiPaintingAdapter).data.isEmpty() }
    }

    @Test
    fun stopWhilePaintingEndsTheMessageAsCancelled() {
        val page = openPaintingPage()
        send(page, "海上日出")
        page.findViewById<View>(R.id.stop_answering).performClick()
        waitFor { !last(page).isReplying }
        // Stopping ends the waiting message with the cancelled reply and shows the clear button.
        assertEquals("用户取消生成", last(page).replyContent)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.clear_message).visibility)
    }

    @Test
    fun anExamplePromptIsPaintedAtOnce() {
        val page = openPaintingPage()
        val painted = paintExample(page)
        assertEquals("制作成功", painted.replyContent)
        // No polling: the example's picture came with the answer.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun pastItsFreeUseAnExamplePaintingOpensTheAiChatVipCentre() {
        val page = openPaintingPage()
        // VipRoutes.freeUses reads from the server state how many example paintings pass for the
        // given number; each of them must paint.
        repeat(VipRoutes.freeUses(server.state, 1062L)) { paintExample(page) }
        tapExample(page)
        // peek does not consume the start, so nextStarted can still read it below.
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals("com.ai.chat.mine.activity.AiChatVipCenterActivity", nextStarted().component!!.className)
    }

    /** The device's album (the system media store), which Robolectric lacks: each inserted picture a file. */
    class Album : ContentProvider() {
        /**
         * The index in this list plus one is the id in the returned URI: the first insert gives id
         * 1, which openFile maps back to files[0].
         */
        val files = mutableListOf<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // DISPLAY_NAME becomes the temp file's suffix. For a null name, createTempFile uses
            // its default suffix.
            files += File.createTempFile("album", values?.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        /**
         * Queries return no cursor, and delete and update change nothing; the tests only need
         * insert and openFile.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aPictureIsCollectedSavedAndEnlarged() {
        // The provider is registered under the media store's authority, so the app's saves to the
        // album land in it.
        val album = Robolectric.buildContentProvider(Album::class.java).create(MediaStore.AUTHORITY).get()
        val page = openPaintingPage()
        val painted = paintExample(page)
        tapOnLast(page, R.id.painting_collect)
        waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        tapOnLast(page, R.id.painting_save)
        waitFor { ShadowToast.getTextOfLatestToast() == "已保存到系统相册" }
        // single(): exactly one picture was saved, and its file is not empty.
        assertTrue(album.files.single().length() > 0)

        tapOnLast(page, R.id.painting_browse)
        settle()
        val intent = nextStarted()
        assertEquals(AiPaintingPreviewActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(AiPaintingPreviewActivity::class.java, intent).setup().get()
        settle()
        // The preview page holds the URL of the painting that was enlarged.
        assertEquals(painted.replyUrl, preview.mPaintingPicUrl)
        preview.findViewById<View>(R.id.super_resolution).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "超分成功" }
        // After the super-resolution toast, the preview holds a different URL from the painting's
        // own.
        assertNotEquals(painted.replyUrl, preview.mPaintingPicUrl)
        preview.findViewById<View>(R.id.page_finish).performClick()
        // The back button finishes the preview.
        assertTrue(preview.isFinishing)
    }
}
