/*
 * Runs TemplateChatPresenter against a signed-in BackendServer in a fixed order. First it loads
 * template 211's details, then opens the dialogue, then checks the input text. It then submits the
 * parameters with that text and collects the streamed answer. RecordingView maps the contract's
 * callbacks to fields; for example, showError collects each text and showWarning holds the checked
 * text. A second run with the creation route returning 500 must end with progress 1000 instead of
 * 0. A separate test adds a sensitive word and expects the check to refuse the text.
 */
package app.chat.onekeyvideo

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.video.contract.TemplateDetailsContract
import com.ai.chat.bean.TemplateDetailsBean
import com.blankj.utilcode.util.Utils
import java.util.UUID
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
import standin.signIn
import standin.waitFor

/** Writing with a template through TemplateChatPresenter against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class TemplateChatPresenterTest {

    private lateinit var server: BackendServer
    private val presenter = TemplateChatPresenter()
    private val view = RecordingView()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        server.signIn()
        presenter.attachView(view)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTextIsWrittenFromTheTemplateAndTheInputAndStreamsInOrder() {
        presenter.fetchTemplateDetails("211")
        waitFor("the template") { view.details != null }
        val params = view.details!!.params!!
        // The template's first parameter carries sample texts; the first one is compared as it
        // stands.
        assertEquals("职场中的第1个主题", params[0].samples!![0])

        presenter.loadTemplateCategory("211")
        // hideLoading2 is the callback that marks the dialogue as created.
        waitFor("the dialogue") { view.created }
        // deleteTemplate is the call that sends the text for checking here. An accepted text comes
        // back through showWarning into checked.
        presenter.deleteTemplate("年终总结")
        waitFor("the text check") { view.checked != null }
        assertEquals("年终总结", view.checked)

        // The checked text becomes the first parameter's input, so the written text revolves
        // around it.
        params[0].inputContent = view.checked
        // A new random id for each submission, so the two submissions below never share one.
        presenter.submitTemplateParams("211", params, UUID.randomUUID().toString())
        waitFor("the end of the text") { view.ended != null }

        assertEquals(0, view.ended!!.first)
        assertTrue(view.texts.size > 1)
        // Each text must start with the one before it and be longer. For example, "a", "ab", "abc"
        // gives the pairs (a, ab) and (ab, abc). So showError receives the growing whole text, not
        // the separate chunks.
        view.texts.zipWithNext().forEach { (a, b) -> assertTrue(b.startsWith(a) && b.length > a.length) }
        assertEquals("【职场模板1】\n围绕「年终总结」：年终总结，值得一写。", view.texts.last())

        // A later stream that fails before any answer reports the failed connection, not the last success.
        server.route("POST", "/open/chat/dialogue/creation") { it.status(500, "down") }
        // Cleared so the wait below ends on this run's end, not on the earlier successful one.
        view.ended = null
        presenter.submitTemplateParams("211", params, UUID.randomUUID().toString())
        waitFor("the failure") { view.ended != null }
        // The first value of the Triple is the progress: 0 after the successful stream, 1000 after
        // the failed connection.
        assertEquals(1000, view.ended!!.first)
    }

    @Test
    fun aSensitiveTextIsRefusedBeforeAnythingIsWritten() {
        // Adds the word to the server's state for this test only, since every test starts a new
        // server.
        ChatRoutes.state(server.state).sensitiveWords.add("违禁")
        presenter.deleteTemplate("一段违禁内容")
        waitFor("the refusal") { view.failed != null }
        assertEquals("检测到敏感词，请修改后重新提交", view.failed)
        // showWarning was never called, so the refused text never reaches checked.
        assertEquals(null, view.checked)
    }

    private class RecordingView : TemplateDetailsContract.TemplateDetailsView, LifecycleOwner {
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry

        var details: TemplateDetailsBean? = null
        var created = false
        var checked: String? = null
        var failed: String? = null
        val texts = mutableListOf<String>()
        /**
         * Holds progress, message and status from the last showTemplateProgress call.
         */
        var ended: Triple<Int, String, String>? = null

        override fun showTemplateDetails(templateDetailsBean: TemplateDetailsBean?) { details = templateDetailsBean }
        override fun showError(message: String) { texts.add(message) }
        override fun showWarning(message: String) { checked = message }
        override fun hideLoading2() { created = true }
        override fun showTemplateProgress(progress: Int, message: String, status: String) { ended = Triple(progress, message, status) }
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) { failed = message }
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }
}
