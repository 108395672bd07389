/*
 * Robolectric tests that drive AiDialoguePresenter against a BackendServer started and signed into
 * before each test. RecordingView stores each view callback in a field. Each step clears or checks
 * a field, calls the presenter, then waits with waitFor until the field is set. One test picks a
 * role, streams a reply and reads it back from history. The other saves a stopped, partial reply
 * and uses up the free uses until the reply ends with CODE_NO_USES.
 */
package ai.chat.dialogue

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.chat.AiChatSettings
import com.ai.chat.bean.AiDialogueMessageBean
import com.ai.chat.bean.AiDialogueRoleBean
import com.ai.chat.bean.AiDialogueTipBean
import com.blankj.utilcode.util.Utils
import contract.AiDialogueContract
import me.charity.core.base.mvp.BasePagingBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer
import standin.ChatRoutes
import standin.VipRoutes
import standin.signIn
import standin.waitFor

/** The chat job through AiDialoguePresenter against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AiDialoguePresenterTest {

    private lateinit var server: BackendServer
    private val presenter = AiDialoguePresenter()
    private val view = RecordingView()

    @Before
    fun setUp() {
        // AppUtils, used by RxHttp for headers, reads the application through Utils, so it is set
        // before any request.
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        server.signIn()
        // Attached last so every presenter call reports to this recording view.
        presenter.attachView(view)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Clearing ended first matters: a value left over from the previous send would end waitFor at
     * once.
     */
    private fun send(text: String, requestId: String) {
        view.ended = null
        view.replies.clear()
        presenter.sendMessage("101", AiDialogueMessageBean(requestId = requestId, reqContent = text))
        waitFor("the end of the reply") { view.ended != null }
    }

    @Test
    fun aMessageToTheChosenRoleStreamsItsReplyInOrderAndIsKeptInTheHistory() {
        presenter.loadRoles(false)
        waitFor("the roles") { view.roles != null }
        val role = view.roles!!.first()
        presenter.createDialogue(role.templateId, role.coverImage, role.name)
        waitFor("the dialogue") { view.switched != null }
        assertEquals(true, view.switched)
        // Creating the dialogue stores the role's template id as the one in use.
        assertEquals("101", AiChatSettings.usingDialogueTemplateId)

        send("你好世界", "r1")

        val expected = "你说的是「你好世界」，共4个字。"
        // More than one update shows the reply arrived in chunks, not in one piece.
        assertTrue(view.replies.size > 1)
        // Each update is the whole reply so far, growing chunk by chunk.
        view.replies.zipWithNext().forEach { (a, b) -> assertTrue(b.startsWith(a) && b.length > a.length) }
        assertEquals(expected, view.replies.last())
        // A normal reply also ends through onDialogueError, with code 0.
        assertEquals(0, view.ended!!.first)

        presenter.loadRecords("101", 1)
        waitFor("the history") { view.records != null }
        // The history holds exactly one record, and its reply equals the streamed text.
        assertEquals(listOf(expected), view.records!!.list!!.map { it.replyContent })
    }

    @Test
    fun stoppingKeepsWhatHadArrivedAndANonMemberPastTheFreeUsesGetsTheGateCode() {
        presenter.createDialogue("101", "a", "AI助手")
        waitFor("the dialogue") { view.switched != null }

        presenter.stopDialogue("101", "r9", "问题", "一半的回")
        // stopDialogue reports nothing to the view, so the test waits on the server state until a
        // record is stored.
        waitFor("the stop to be saved") { ChatRoutes.state(server.state).dialogues.values.any { it.records.isNotEmpty() } }
        presenter.loadRecords("101", 1)
        waitFor("the history") { view.records != null }
        assertEquals("一半的回", view.records!!.list!!.single().replyContent)

        // Uses every free use the server grants for 1063. Each of these replies ends with code 0.
        repeat(VipRoutes.freeUses(server.state, 1063L)) { send("第${it}条", "q$it") }
        assertEquals(0, view.ended!!.first)
        send("再来一条", "q-last")
        // One send past the limit ends with CODE_NO_USES and no reply text, and the error data
        // names 1063.
        assertEquals(VipRoutes.CODE_NO_USES, view.ended!!.first)
        assertTrue(view.replies.isEmpty())
        assertTrue(view.ended!!.third.contains("1063"))
    }

    private class RecordingView : AiDialogueContract.View, LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check. RESUMED keeps requests bound with life() from
         * being disposed.
         */
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry

        val replies = mutableListOf<String>()
        /**
         * Code, content and data from onDialogueError. It is null until the current message ends.
         */
        var ended: Triple<Int, String, String>? = null
        var switched: Boolean? = null
        var roles: List<AiDialogueRoleBean>? = null
        var records: BasePagingBean<AiDialogueMessageBean>? = null

        override fun updateReplyContent(content: String) { replies.add(content) }
        override fun onDialogueError(code: Int, errorContent: String, errorData: String) { ended = Triple(code, errorContent, errorData) }
        override fun onSwitchDialogueRole(isRole: Boolean) { switched = isRole }
        override fun onSwitchDialogueRoleError() {}
        override fun showDialogueRoleList(showRolePopup: Boolean, aiDialogueRoleBeanList: List<AiDialogueRoleBean>) { roles = aiDialogueRoleBeanList }
        override fun showDialogueTipList(aiDialogueTipBeanList: List<AiDialogueTipBean>) {}
        override fun showExampleDialogue(messages: MutableList<AiDialogueMessageBean>?, contents: MutableList<AiDialogueMessageBean>?) {}
        override fun showDialogueMessages(bean: BasePagingBean<AiDialogueMessageBean>?) { records = bean }
        override fun onMessagesCleared() {}
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) {}
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        /**
         * Returning this binds each request's life() to the registry above.
         */
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }
}
