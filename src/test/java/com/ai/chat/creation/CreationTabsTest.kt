/*
 * Drives the home screen's AI-video and creation tabs end to end under Robolectric, against a
 * local backend that is started and signed in before each test and stopped after it. The helpers
 * share one pattern: find a view, lay it out at a fixed 720×1280 so list rows exist, click it,
 * then settle the main looper so that replies posted back to it run. Robolectric only records
 * started activities and services, so tests take the recorded intent and build the screen or
 * service themselves with open and runTaskService. Assertions read both the views and the backend
 * state through MineRoutes.
 */
package com.ai.chat.creation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.creation.activity.AiCreationTemplateActivity
import com.ai.chat.creation.activity.OneKeyVideoActivity
import com.ai.chat.creation.activity.OneKeyVideoCustomActivity
import com.ai.chat.creation.activity.OneKeyVideoMakeResultPopupActivity
import com.ai.chat.creation.activity.OneKeyVideoProActivity
import com.ai.chat.creation.adapter.AiCreationAdapter
import com.ai.chat.creation.fragment.ChoiceParamFragment
import com.ai.chat.creation.fragment.ContentStoryboardFragment
import com.ai.chat.creation.fragment.EnterArticleFragment
import com.ai.chat.main.activity.MainActivity
import com.ai.chat.mine.activity.OneKeyVideoManageActivity
import com.ai.chat.mine.adapter.OneKeyVideoManageAdapter
import com.ai.chat.painting.activity.AiPaintingActivity
import com.ai.chat.painting.adapter.AiPaintingAdapter
import com.ai.chat.painting.adapter.AiPaintingModelAdapter
import com.ai.chat.popup.PaintingOneKeyVideoParamPopup
import com.ai.chat.popup.TemplateOneKeyVideoParamPopup
import com.ai.chat.service.AiPaintingTaskService
import com.ai.chat.service.OneKeyVideoTaskService
import com.ai.chat.video.adapter.AiVideoAdapter
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.centerservice.app
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.openHomeTab
import standin.BackendServer
import standin.MineRoutes
import standin.signIn
import standin.pointARouterAtThisApplication
import standin.findView
import standin.waitForAsTimePasses

/**
 * The AI-video (A8-A12) and creation (A6, A7) tabs: a template picked in the tab opens its page, which writes text;
 * a video submitted from each video page is one of my videos (A17, A18), being made until its task is done.
 */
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

    /**
     * Each round runs everything queued on the main looper and then sleeps 20 ms, giving
     * background replies time to post back; 25 rounds wait about half a second.
     */
    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Opens the tab at [position] and taps the first item of the list its [adapterType] fills; gives the started screen's intent. */
    private fun pickFromTab(position: Int, adapterType: Class<*>): Pair<String, Intent> {
        val main = openHomeTab(position).get()
        // The tab's list is the RecyclerView whose adapter has the given type; the test fails here
        // if there is none.
        val list = findView(main.window.decorView, RecyclerView::class.java) { adapterType.isInstance(it.adapter) }!!
        assertTrue(list.adapter!!.itemCount > 0)
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this step.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // The item type differs from adapter to adapter, so the name is read through its getName
        // method by reflection.
        val name = (list.adapter as BaseQuickAdapter<*, *>).getItem(0).let { it!!.javaClass.getMethod("getName").invoke(it) as String }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // nextStartedActivity takes the recorded intent out of Robolectric's record, so each
        // started screen can be taken only once.
        return name to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Types [input] on the template page, taps "start" and gives the text written. */
    private fun write(page: Activity, name: String, input: String): String {
        settle()
        // The agreement box is clicked only if the page has one; the safe call skips pages that do
        // not.
        page.window.decorView.findViewById<TextView>(R.id.user_agree)?.performClick()
        // The picked template's name must appear somewhere on its page.
        assertTrue(findView(page.window.decorView, TextView::class.java) { it.text.toString() == name } != null)
        page.findViewById<EditText>(R.id.template_content_input).setText(input)
        page.findViewById<View>(R.id.start_creation).performClick()
        // Four settles, about two seconds, leave time for the whole streamed reply to arrive and
        // be shown.
        repeat(4) { settle() }
        return page.findViewById<TextView>(R.id.creation_result_content).text.toString()
    }

    @Test
    fun aWritingTemplateFromTheCreationTabStreamsText() {
        val (name, intent) = pickFromTab(2, AiCreationAdapter::class.java)
        assertEquals(AiCreationTemplateActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(AiCreationTemplateActivity::class.java, intent).setup().get()
        // The backend builds its reply from the template name and the typed text, so the whole
        // expected text follows from both.
        assertEquals("【$name】\n围绕「春天的公园」：春天的公园，值得一写。", write(page, name, "春天的公园"))
        // A reply that ends well shows no failure.
        assertFalse(ShadowToast.showedToast("服务器连接失败，请重新提问"))
        // Title at the top, the text between, the buttons with their words at the bottom.
        val root = page.window.decorView
        // The page is laid out at the same fixed size so that window positions and heights are
        // real numbers and not zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        fun top(id: Int) = IntArray(2).also { page.findViewById<View>(id).getLocationInWindow(it) }[1]
        // Comparing the top edges in the window fixes the vertical order: title bar, then result
        // text, then start button.
        assertTrue(top(R.id.title_bar) < top(R.id.creation_result_content) && top(R.id.creation_result_content) < top(R.id.start_creation))
        for (id in listOf(R.id.start_creation, R.id.start_copy)) {
            val button = page.findViewById<TextView>(id)
            assertTrue(button.isShown && button.text.isNotEmpty() && button.height > 0)
        }
    }

    @Test
    fun theFirstPieceOfAWrittenTextShowsWhileTheRestIsComing() {
        // Holds the server's stream open after the first piece, so the page can be checked while
        // the rest is still pending.
        val rest = CountDownLatch(1)
        // Replaces the backend's writing route for this test only.
        server.route("POST", "/open/chat/dialogue/creation") { call ->
            call.events { emit ->
                emit(mapOf("code" to 0, "message" to "", "data" to mapOf("content" to "春天")))
                // Waits at most ten seconds, so the stream is never held open forever if the test
                // fails before releasing it.
                rest.await(10, TimeUnit.SECONDS)
            }
        }
        val (name, intent) = pickFromTab(2, AiCreationAdapter::class.java)
        val page = Robolectric.buildActivity(AiCreationTemplateActivity::class.java, intent).setup().get()
        val written = write(page, name, "春天的公园")
        val shown = page.findViewById<View>(R.id.creation_result_content).isShown
        // Released only after the page has been read, which lets the stream end before tearDown
        // stops the server.
        rest.countDown()
        // Comparing a pair reports the text and the visibility together in one failure message.
        assertEquals("春天" to true, written to shown)
    }

    @Test
    fun aVideoTemplateFromTheVideoTabWritesItsScript() {
        val (name, intent) = pickFromTab(1, AiVideoAdapter::class.java)
        assertEquals(OneKeyVideoActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(OneKeyVideoActivity::class.java, intent).setup().get()
        assertEquals("【$name】\n围绕「海边小城」：海边小城，值得一写。", write(page, name, "海边小城"))

        // Too long a text is refused with a word, and the page is not left behind a loading dialog.
        page.findViewById<EditText>(R.id.template_content_input).setText("海".repeat(501))
        page.findViewById<View>(R.id.start_creation).performClick()
        settle()
        assertEquals("最多只能输入500个字符，请修改", ShadowToast.getTextOfLatestToast())
        // getLatestDialog assumes some dialog was shown; it must now be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    /**
     * Looks through the whole window, popups attached to it included, and fails the test if
     * nothing matches.
     */
    private fun <T : View> Activity.find(type: Class<T>, test: (T) -> Boolean = { true }): T = findView(window.decorView, type, test)!!

    /**
     * Like pickFromTab, this takes the intent out of the record, so a second call sees the next
     * start.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The AI-video tab of the home. */
    private fun videoTab(): MainActivity = openHomeTab(1).get()

    /** The page that [intent] starts, set up. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = nextStarted()): T {
        // Fails when the recorded start is for a different screen than expected; setup then takes
        // the activity through create, start and resume.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** My videos as the page that a submit navigates to shows them: (status, script) newest first. */
    private fun myVideosOpenedBySubmit(): Pair<OneKeyVideoManageActivity, List<Pair<Int, String?>>> {
        // A submit is expected to have started my videos as its next screen.
        val manage = open(OneKeyVideoManageActivity::class.java)
        val list = manage.findViewById<RecyclerView>(R.id.recycler_view).apply { layOut() }
        // Each pair is the video's status and its script, in the adapter's order.
        val videos = (list.adapter as OneKeyVideoManageAdapter).data.map { it.status to it.copyWriting }
        return manage to videos
    }

    /** Runs the polling that the submit started (Robolectric records the start; the host's part is to run it). */
    private fun runTaskService() {
        // The submit only records the service start; this takes that record and checks that it is
        // the task service.
        val poll = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(OneKeyVideoTaskService::class.java.name, poll.component!!.className)
        // startCommand is passed flags 0 and start id 1, as if the system had started the service
        // once.
        Robolectric.buildService(OneKeyVideoTaskService::class.java, poll).create().startCommand(0, 1)
    }

    /** From a template's page: its script written, "一键成片", then "生成" in the popup with the voice, music and style it offers. */
    private fun submitTemplateVideo(page: OneKeyVideoActivity) {
        // The page's button opens the parameter popup, and the popup's button with the same id
        // submits.
        page.findViewById<View>(R.id.start_one_key_video).performClick()
        settle()
        // The popup is found inside the page's window, so the search starts from the page and not
        // the popup.
        page.find(TemplateOneKeyVideoParamPopup::class.java).findViewById<View>(R.id.start_one_key_video).performClick()
        settle()
    }

    @Test
    fun aTemplateVideoIsOneOfMyVideosBeingMadeUntilItsTaskIsDone() {
        val (name, intent) = pickFromTab(1, AiVideoAdapter::class.java)
        val page = open(OneKeyVideoActivity::class.java, intent)
        val script = write(page, name, "海边小城")
        submitTemplateVideo(page)

        val (manage, videos) = myVideosOpenedBySubmit()
        // Right after the submit, the only video is waiting to be made and carries the script the
        // page wrote.
        assertEquals(listOf(OneKeyVideoTaskBean.WAITING_MAKE to script), videos)
        runTaskService()
        val adapter = manage.findViewById<RecyclerView>(R.id.recycler_view).adapter as OneKeyVideoManageAdapter
        // The list must update by itself while time passes, through the polling that the service
        // runs.
        waitForAsTimePasses { adapter.data.single().status == OneKeyVideoTaskBean.MAKE_SUCCESS }
        // The backend records the finished status as well, not only the list.
        assertEquals(OneKeyVideoTaskBean.MAKE_SUCCESS, MineRoutes.videos(server.state).single().status)
        assertTrue(adapter.data.single().result!!.endsWith(".mp4"))
    }

    @Test
    fun myOwnTextBecomesAVideoAndTheResultPopupLeadsToMyVideos() {
        val main = videoTab()
        // Finds the "自定义" tab by its text, then climbs to the nearest clickable ancestor, because
        // the text view itself may not take the click.
        var tab: View = main.find(TextView::class.java) { it.text.toString() == "自定义" }
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        // Laid out and settled twice, so the list for the chosen tab is built and then filled.
        repeat(2) { main.window.decorView.layOut(); settle() }
        // The custom entry is the list whose first item is named "我的文案成片".
        val custom = main.find(RecyclerView::class.java) { (it.adapter as? AiVideoAdapter)?.data?.firstOrNull()?.name == "我的文案成片" }
        custom.layOut()
        custom.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val page = open(OneKeyVideoCustomActivity::class.java)
        page.findViewById<EditText>(R.id.template_content_input).setText("春天的公园里，孩子们在放风筝")
        page.findViewById<View>(R.id.start_one_key_video).performClick()
        settle()
        page.find(TemplateOneKeyVideoParamPopup::class.java).findViewById<View>(R.id.start_one_key_video).performClick()
        settle()
        assertEquals(OneKeyVideoManageActivity::class.java.name, nextStarted().component!!.className)
        // The backend holds exactly one video, with status 0 and the typed text as its script.
        assertEquals(listOf(0 to "春天的公园里，孩子们在放风筝"), MineRoutes.videos(server.state).map { it.status to it.copyWriting })

        // Made while another page is on top: the result popup says so and leads to my videos.
        runTaskService()
        // Waits, without taking it, until some screen start is recorded; peeking leaves it for
        // open to take.
        waitForAsTimePasses { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val result = open(OneKeyVideoMakeResultPopupActivity::class.java)
        result.findViewById<View>(R.id.start_one_key_video_manage).performClick()
        settle()
        // My videos, opened from the popup, shows the video as made with the same text.
        assertEquals(listOf(OneKeyVideoTaskBean.MAKE_SUCCESS to "春天的公园里，孩子们在放风筝"), myVideosOpenedBySubmit().second)
    }

    @Test
    fun aProVideoGoesFromArticleToStoryboardsToParametersAndIsOneOfMyVideos() {
        val main = videoTab()
        main.findViewById<View>(R.id.one_key_video_pro).performClick()
        settle()
        val pro = open(OneKeyVideoProActivity::class.java)
        // Returns the view of the page's fragment of the given type; first throws if that step has
        // not been added.
        fun step(type: Class<*>) = pro.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        step(EnterArticleFragment::class.java).findViewById<EditText>(R.id.article_input).setText("清晨的湖面很安静。白鹭掠过水面。")
        step(EnterArticleFragment::class.java).findViewById<View>(R.id.start_next_step).performClick()
        settle()
        // Without pictures made for it, each storyboard offers its picture to upload; with them, none.
        val storyboards = step(ContentStoryboardFragment::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        // Lays the list out again before each read, so the first row's holder matches the current
        // data.
        fun pictureShown() = storyboards.apply { layOut() }.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.storyboard_pic).visibility == View.VISIBLE
        assertTrue(pictureShown())
        step(ContentStoryboardFragment::class.java).findViewById<View>(R.id.auto_video_pic).performClick()
        settle()
        // After pictures are made for the storyboards, the first row no longer offers a picture to
        // upload.
        assertFalse(pictureShown())
        step(ContentStoryboardFragment::class.java).findViewById<View>(R.id.start_next_step).performClick()
        settle()
        // With pictures made for it, the painting style is asked and not the frame size.
        val params = step(ChoiceParamFragment::class.java).apply { layOut() }
        assertTrue(params.findViewById<View>(R.id.model_recycler_view).isShown)
        assertFalse(params.findViewById<View>(R.id.frame_recycler_view).isShown)
        step(ChoiceParamFragment::class.java).findViewById<View>(R.id.start_generate).performClick()
        settle()

        val (_, videos) = myVideosOpenedBySubmit()
        assertEquals(1, videos.size)
        assertEquals(OneKeyVideoTaskBean.WAITING_MAKE, videos[0].first)
        // Only the start of the script is checked, because the stored script may hold more than
        // the first sentence.
        assertTrue(videos[0].second!!.startsWith("清晨的湖面很安静。"))
    }

    @Test
    fun aProVideosParameterPageRestoredWithItsScreenStillHandsOnItsChoice() {
        videoTab().findViewById<View>(R.id.one_key_video_pro).performClick()
        settle()
        // The controller is kept, not just its activity, because recreate must be called on it
        // later.
        val pro = Robolectric.buildActivity(OneKeyVideoProActivity::class.java, nextStarted()).setup()
        settle()
        // Reads the current activity on every call, so after recreate the steps are found in the
        // new screen.
        fun step(type: Class<*>) = pro.get().supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        step(EnterArticleFragment::class.java).findViewById<EditText>(R.id.article_input).setText("清晨的湖面很安静。")
        step(EnterArticleFragment::class.java).findViewById<View>(R.id.start_next_step).performClick()
        settle()
        step(ContentStoryboardFragment::class.java).findViewById<View>(R.id.auto_video_pic).performClick()
        step(ContentStoryboardFragment::class.java).findViewById<View>(R.id.start_next_step).performClick()
        settle()
        var dubbing: String? = null
        // Records the dubbingId the submit sends and answers with a failure, so the test checks
        // only that a request with that parameter was made.
        server.route("POST", "/open/box/open/onect/task/SubmitOneClickMake") { dubbing = it.param("dubbingId"); it.fail(1001, "文案不能为空") }

        // The system recreates the screen (a configuration change); the restored page still submits.
        pro.recreate()
        settle()
        step(ChoiceParamFragment::class.java).findViewById<View>(R.id.start_generate).performClick()
        settle()
        // A non-null value shows that the restored page sent the submit, with a dubbingId in it.
        assertNotNull(dubbing)
    }

    @Test
    fun aPictureVideoFromMyPaintingsIsOneOfMyVideos() {
        val main = videoTab()
        main.findViewById<View>(R.id.pic_one_key_video).performClick()
        settle()
        // Choosing the picture route shows a list of painting styles; its first style opens the
        // painting page.
        val styles = main.find(RecyclerView::class.java) { it.adapter is AiPaintingModelAdapter }
        styles.layOut()
        styles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val painting = open(AiPaintingActivity::class.java)
        val paintings = painting.find(RecyclerView::class.java) { it.adapter is AiPaintingAdapter }.adapter as AiPaintingAdapter
        // Two prompts give two paintings. Each send records a start of the painting task service,
        // which the test then builds and runs itself.
        for (prompt in listOf("雪山下的小木屋", "海上日出")) {
            painting.findViewById<EditText>(R.id.message_input).setText(prompt)
            painting.findViewById<View>(R.id.send_message).performClick()
            settle()
            Robolectric.buildService(AiPaintingTaskService::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
                .create().startCommand(0, 1)
            // A painting counts as done once the last item has a non-empty reply address.
            waitForAsTimePasses { paintings.data.lastOrNull()?.replyUrl.isNullOrEmpty() == false }
        }

        painting.findViewById<View>(R.id.one_key_video).performClick()
        settle()
        val popup = painting.find(PaintingOneKeyVideoParamPopup::class.java)
        // Both paintings side by side in the popup; a tap unticks the second, its tick box in another colour, a tap ticks it again.
        val pics = popup.findViewById<RecyclerView>(R.id.pic_recycler_view)
        // Lays out the whole window again on each call, so the two rows reflect the current
        // selection.
        val rows = { painting.window.decorView.layOut(); (0..1).map { pics.findViewHolderForAdapterPosition(it)!!.itemView } }
        val (first, second) = rows()
        // The first row ends before the second begins, and the second ends within the list's
        // width.
        assertTrue(first.right <= second.left && second.right <= pics.width)
        second.performClick()
        val ticks = rows().map { it.findViewById<View>(R.id.selected_view) }
        // The unticked box must still take up space, so it is shown in a different state and not
        // hidden.
        assertTrue(ticks[0].isSelected && !ticks[1].isSelected && ticks[1].width > 0)
        // The current drawable of each background differs, so the two states really look
        // different.
        assertNotEquals(ticks[0].background.current, ticks[1].background.current)
        second.performClick()
        // A second tap ticks the second painting again before the video is generated.
        assertTrue(rows()[1].findViewById<View>(R.id.selected_view).isSelected)
        popup.findViewById<View>(R.id.start_generate).performClick()
        settle()
        val (_, videos) = myVideosOpenedBySubmit()
        // A video made from paintings has an empty script.
        assertEquals(listOf(OneKeyVideoTaskBean.WAITING_MAKE to ""), videos)
    }

    @Test
    fun theCreationTabShowsFourTemplatesAndMyCreationsAndMyVideos() {
        val main = openHomeTab(2).get()
        val list = main.find(RecyclerView::class.java) { it.adapter is AiCreationAdapter }
        // Laid out and settled twice, so the template list is both built and filled before rows
        // are read.
        repeat(2) { main.window.decorView.layOut(); settle() }
        // The first category's four templates lie on the first screen, each with its picture box.
        for (i in 0..3) {
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Each of the first four rows must end within the list's height and have a picture box
            // with real height.
            assertTrue(row.bottom <= list.height && row.findViewById<View>(R.id.template_pic).height > 0)
        }
        // 我的创作 and 我的一键成片 are shown with their words and answer a tap: the app's toast, my videos.
        for (word in listOf("我的创作", "我的一键成片")) {
            // The entry is the text view's parent, the view that takes the tap.
            val entry = main.find(TextView::class.java) { it.text.toString() == word }.parent as View
            assertTrue(entry.isShown && entry.height > 0)
            // Both are tapped before anything is checked: the first gives a toast, the second
            // records a start of my videos.
            entry.performClick()
        }
        assertTrue(ShadowToast.showedToast("2333"))
        assertEquals(OneKeyVideoManageActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theSecondTemplateVideoLeadsToTheVipPage() {
        val (name, intent) = pickFromTab(1, AiVideoAdapter::class.java)
        val page = open(OneKeyVideoActivity::class.java, intent)
        write(page, name, "海边小城")
        submitTemplateVideo(page)
        assertEquals(OneKeyVideoManageActivity::class.java.name, nextStarted().component!!.className)
        // Takes the service start the first submit recorded, so it is not read later as coming
        // from the second submit.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedService

        submitTemplateVideo(page)
        // The VIP screen is started from the page itself, so it is read from the page's own
        // record.
        val vip = shadowOf(page).nextStartedActivity
        assertNotNull("the VIP page opens", vip)
        // The functionId extra must be 1066; 0 is only the default if the extra is missing.
        assertEquals(1066L, vip.getLongExtra("functionId", 0))
        // The second submit adds nothing to the backend: it still holds one video.
        assertEquals(1, MineRoutes.videos(server.state).size)
    }
}
