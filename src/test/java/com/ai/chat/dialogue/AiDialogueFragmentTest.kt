/*
 * Drives the dialogue tab of MainActivity through its own views against a BackendServer that each
 * test starts fresh, then checks the fragment's adapter, its views and the server's recorded
 * state. setUp signs in a guest, builds MainActivity and taps the agreement button if the window
 * shows one. Every test then reaches the page through the single AiDialogueFragment found on each
 * access. Replies arrive on other threads, so settle alternates running the main looper with short
 * sleeps. send also waits for the stop button to disappear before returning, so the assertions
 * after it see a finished reply.
 */
package com.ai.chat.dialogue

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.chat.R
import com.ai.chat.main.activity.MainActivity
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
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.event.postEvent
import standin.BackendServer
import standin.VipRoutes
import standin.signIn
import standin.waitFor

/** The dialogue tab (A1-A5), driven from MainActivity's first tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class AiDialogueFragmentTest {

    private lateinit var server: BackendServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The utility library is initialised with the Robolectric application before the server
        // starts and before the activity that may use it is built.
        Utils.init(RuntimeEnvironment.getApplication())
        // A new server per test, stopped in tearDown, so dialogues, records and usage counts
        // recorded by one test are not seen by the next.
        server = BackendServer.startDefault()
        // Signed in as a guest, as the splash leaves it.
        server.signIn("device-1", "游客")
        // setup() takes the activity through create, start, resume and visible, so its first tab's
        // fragment is attached before settle runs.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The safe call makes the tap optional: if no user_agree view is in the window, nothing is
        // clicked and setUp goes on.
        main.window.decorView.findViewById<View>(R.id.user_agree)?.performClick()
        settle()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each of the rounds runs every task queued on the main looper, then sleeps 20 ms; with the
     * default 30 rounds that is about 600 ms of sleep. Work that background threads post back
     * during a sleep is run in the next round.
     */
    private fun settle(times: Int = 30) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Looked up again on each access, so it follows the fragment manager; single() throws if there
     * is no AiDialogueFragment or more than one.
     */
    private val fragment get() = main.supportFragmentManager.fragments.filterIsInstance<AiDialogueFragment>().single()
    private fun <T : View> find(id: Int): T = fragment.requireView().findViewById(id)
    private fun popupView(id: Int): View? = main.window.decorView.findViewById(id)
    /**
     * A RecyclerView creates view holders only once laid out, so the list is measured and laid out
     * at a phone size before any findViewHolderForAdapterPosition call.
     */
    private fun list() = find<RecyclerView>(R.id.recycler_view).apply { measure(720, 1280); layout(0, 0, 720, 1280) }

    /**
     * Depth-first walk that collects every RecyclerView in the tree, the root included. A
     * RecyclerView is itself a ViewGroup, so lists nested inside one are found too.
     */
    private fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    private fun send(text: String) {
        find<EditText>(R.id.message_input).setText(text)
        find<View>(R.id.send_message).performClick()
        // send returns only once stop_answering is GONE, the sign the tests use for an answer that
        // has ended. The following settle lets the list rebind the finished row.
        waitFor("the answer to end", java.time.Duration.ofMillis(50)) { find<View>(R.id.stop_answering).visibility == View.GONE }
        settle()
    }

    @Test
    fun sendStreamsReplyAndCopyPutsItOnClipboard() {
        assertEquals("AI助手", find<TextView>(R.id.ai_role_name).text.toString())
        send("你好")
        val last = fragment.messageAdapter.data.last()
        assertEquals("你好", last.reqContent)
        // The expected reply quotes the prompt and counts its characters: "你好" has 2, which the
        // reply states.
        assertEquals("你说的是「你好」，共2个字。", last.replyContent)
        assertEquals(View.GONE, find<View>(R.id.stop_answering).visibility)

        // itemCount - 1 is the last adapter position, header rows included, which is the row of
        // the message just sent.
        val holder = list().findViewHolderForAdapterPosition(fragment.messageAdapter.itemCount - 1)!!
        assertEquals("你说的是「你好」，共2个字。", holder.itemView.findViewById<TextView>(R.id.reply_message_content).text.toString())
        // After the reply: copy shows, the receiving row and the empty tip don't.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.copy_reply_message).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.lottie_receiving).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.message_tip).visibility)
        holder.itemView.findViewById<View>(R.id.copy_reply_message).performClick()
        // The copy button's effect is read back from the system clipboard service, not from the
        // adapter.
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("你说的是「你好」，共2个字。", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun onAPhoneScreenTheTitleBarIsAtTheTopTheMessagesFillTheRoomAndTheControlsAreAtTheBottom() {
        send("你好")
        val root = main.window.decorView
        // The whole window is measured with EXACTLY specs at 720x1280, so the positions read below
        // are the ones of a phone screen in portrait.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        // box gives a view's rectangle in window coordinates: its location in the window plus its
        // measured width and height.
        fun box(id: Int) = find<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val title = box(R.id.title_layout)
        val messages = box(R.id.recycler_view)
        val menu = box(R.id.menu_layout)
        val input = box(R.id.input_layout)
        // The title must end where the message list starts or above it, and the list must be
        // taller than 600 px, so it fills most of the 1280 px height.
        assertTrue("title $title above messages $messages", title.bottom <= messages.top && messages.height() > 600)
        assertTrue("messages $messages above menu $menu and input $input", messages.bottom <= menu.top && menu.bottom <= input.top && input.bottom <= 1280)
        // Every control must have a non-zero size and lie fully inside the 1280 px window height.
        for (id in listOf(R.id.switch_ai_role_layout, R.id.start_member_center, R.id.start_new_session, R.id.clear_message, R.id.start_one_key_video, R.id.message_input, R.id.send_message)) {
            val b = box(id)
            assertTrue("${main.resources.getResourceEntryName(id)} $b", b.width() > 0 && b.height() > 0 && b.top >= 0 && b.bottom <= 1280)
        }
        // The example questions of an empty dialogue are chips in the list's header, one below the other.
        val examples = lists(fragment.messageAdapter.headerLayout!!).single { it.adapter is com.ai.chat.dialogue.adapter.AiDialogueExampleContentAdapter }
        // getChildAt(1) starting at or below getChildAt(0)'s bottom means the chips are stacked,
        // not side by side. The check needs at least two laid-out chips; with one, getChildAt(1)
        // is null and the test throws.
        assertTrue(examples.height > 0 && examples.getChildAt(1).top >= examples.getChildAt(0).bottom)
    }

    @Test
    fun theKeyboardHidesTheTabBarAndItsClosingShowsItAgain() {
        // The test posts an event under key "1" with true, then the same key with false, and
        // expects MainActivity to hide the tab bar and then show it again.
        postEvent(EventBusMessageEvent("1", true))
        settle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab_recycler_view).visibility)
        postEvent(EventBusMessageEvent("1", false))
        settle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab_recycler_view).visibility)
    }

    @Test
    fun pastTheFreeUsesTheAnswerLeadsToTheAiChatVipCentre() {
        // VipRoutes.freeUses reads from the server state how many sends pass for the given number.
        // All of them must be answered without any activity being started.
        repeat(VipRoutes.freeUses(server.state, 1063L)) { send("第${it}句") }
        // nextStartedActivity removes the intent it returns, so null here means nothing was
        // started during the free sends.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        send("再问一句")
        // The send after the last free one gets a refusal as its reply and opens the AiChat VIP
        // centre.
        assertEquals("功能次数不足", fragment.messageAdapter.data.last().replyContent)
        assertEquals("com.ai.chat.mine.activity.AiChatVipCenterActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun stopEndsTheAnswerAndSavesIt() {
        find<EditText>(R.id.message_input).setText("停一下")
        find<View>(R.id.send_message).performClick()
        // Checked right after the tap, with no settle: the stop button shows while the answer is
        // still coming in.
        assertEquals(View.VISIBLE, find<View>(R.id.stop_answering).visibility)
        find<View>(R.id.stop_answering).performClick()
        // The stream ends and the stop is saved on other threads: waited for, not a fixed time.
        waitFor("the answer to end", java.time.Duration.ofMillis(50)) { find<View>(R.id.stop_answering).visibility == View.GONE }
        // The wait ends only when exactly one dialogue exists and it has at least one record.
        waitFor("the stop to be saved", java.time.Duration.ofMillis(50)) { standin.ChatRoutes.state(server.state).dialogues.values.singleOrNull()?.records?.isNotEmpty() == true }
        val saved = standin.ChatRoutes.state(server.state).dialogues.values.single().records.single()
        // The saved record is tied to the message by requestId, so the stop is stored against the
        // message that was interrupted.
        assertEquals(fragment.messageAdapter.data.last().requestId, saved["requestId"])
    }

    @Test
    fun switchingRoleShowsItsNameAndExamples() {
        find<View>(R.id.switch_ai_role_layout).performClick()
        settle()
        // The role picker is a popup, so its list is searched in the window's decor view, not in
        // the fragment's view.
        val roles = lists(main.window.decorView).single { it.adapter is com.ai.chat.popup.adapter.SwitchDialogueRoleAdapter }
        roles.measure(720, 1280); roles.layout(0, 0, 720, 1280)
        // Position 1 is the second role in the picker. Picking it renames the title and leaves one
        // header, which carries that role's examples.
        roles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("翻译官", find<TextView>(R.id.ai_role_name).text.toString())
        assertEquals(1, fragment.messageAdapter.headerLayoutCount)
    }

    @Test
    fun exampleWithPresetReplyTypesItOutAndSavesIt() {
        val examples = lists(fragment.messageAdapter.headerLayout!!).single { it.adapter is com.ai.chat.dialogue.adapter.AiDialogueExampleContentAdapter }
        // The example list is laid out by itself so that its first chip has a view holder to
        // click.
        examples.measure(720, 1280); examples.layout(0, 0, 720, 1280)
        examples.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // idleFor moves the main looper clock on 500 ms each round, 5 s in all, so timed typing of
        // the preset reply runs to its end.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); Thread.sleep(20) }
        settle()
        assertEquals("你好，我是AI助手。", fragment.messageAdapter.data.last().replyContent)
        // single() on both dialogues and records: the example produced exactly one saved record,
        // whose request is the example's question.
        val saved = standin.ChatRoutes.state(server.state).dialogues.values.single().records.single()
        assertEquals("介绍一下你自己", saved["reqContent"])
    }

    @Test
    fun newTopicStartsTheNextTopic() {
        find<View>(R.id.start_new_session).performClick()
        settle()
        // popup_left is the confirm button of the dialog the new-topic button opens. Confirming
        // moves the one dialogue's topic counter to 2.
        popupView(R.id.popup_left)!!.performClick()
        settle()
        assertEquals(2, standin.ChatRoutes.state(server.state).dialogues.values.single().topic)
    }

    @Test
    fun clearEmptiesTheConversation() {
        send("第一句")
        find<View>(R.id.clear_message).performClick()
        settle()
        // Confirming the clear dialog leaves the adapter with no messages, while the header with
        // its examples is not counted in data.
        popupView(R.id.popup_left)!!.performClick()
        settle()
        assertEquals(0, fragment.messageAdapter.data.size)
    }

    @Test
    fun memberCentreOpensVipPage() {
        find<View>(R.id.start_member_center).performClick()
        settle()
        assertEquals("com.ai.chat.mine.activity.AiChatVipCenterActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }
}
