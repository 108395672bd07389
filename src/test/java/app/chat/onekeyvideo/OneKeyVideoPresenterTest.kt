/*
 * Runs OneKeyVideoPresenter against a signed-in BackendServer with a RecordingView. It loads the
 * voices, music and drawing models, then submits a text with one choice of each. It then polls the
 * task status over RxHttp until the video is done. The created task id reaches the view through
 * showError, not through a dedicated callback. The test finally downloads the result URL and
 * checks that its bytes end with the submitted text.
 */
package app.chat.onekeyvideo

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.video.contract.VideoTemplateContract
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.bean.TemplateDetailsBean
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import standin.BackendServer
import java.net.URL
import standin.signIn
import standin.waitFor

/** A one-key video from my own text (J10): voices, music and styles are offered, the task is queued and polled until its video is there. */
@RunWith(RobolectricTestRunner::class)
class OneKeyVideoPresenterTest {

    private lateinit var server: BackendServer
    private val view = RecordingView()
    private val presenter = OneKeyVideoPresenter()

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
    fun myTextBecomesAVideoWithTheChosenVoiceMusicAndStyle() {
        // An empty template id is passed as it stands.
        presenter.loadTemplateDetails("")
        // The wait is on models alone, since showTemplateResources sets dubbings, bgms and models
        // in one call.
        waitFor { view.models != null }
        assertEquals("无音乐", view.bgms!!.first().name)
        assertTrue(view.models!!.first().isSelected)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = "春天的公园里，孩子们在放风筝"
        // Picks the dubbing and music at index 1, skipping the no-music entry checked above, and
        // the first model, which is the preselected one.
        presenter.submitVideo(activity, text, view.dubbings!![1].id!!, view.bgms!![1].id, view.models!![0].templateId!!, 1069L)
        // Waits for either a task id or a failure, so a refused submission ends the wait instead
        // of running out the time.
        waitFor { view.taskId != null || view.failed != null }
        assertNull(view.failed)

        // Polled as OneKeyVideoTaskService does, until the status ends the polling.
        var task: OneKeyVideoTaskBean? = null
        // Up to six rounds, with task cleared before each request so the wait sees only that
        // round's answer.
        for (round in 1..6) {
            task = null
            RxHttp.postJson("/open/box/open/onect/task/QueryTaskStatus").add("id", view.taskId)
                .toObservableResponse<OneKeyVideoTaskBean>().subscribe({ task = it }, {})
            waitFor { task != null }
            // A status at or past MAKE_SUCCESS ends the loop. The next assertion requires exactly
            // MAKE_SUCCESS, so any other final status fails the test.
            if (task!!.status >= OneKeyVideoTaskBean.MAKE_SUCCESS) break
        }
        assertEquals(OneKeyVideoTaskBean.MAKE_SUCCESS, task!!.status)
        assertEquals(text, task!!.copyWriting)
        // Fetches the finished file from the result URL. Its bytes, read as UTF-8, must end with
        // the submitted text.
        val video = URL(task!!.result).readBytes()
        assertTrue(String(video, Charsets.UTF_8).endsWith(text))
    }

    private class RecordingView : VideoTemplateContract.VideoTemplateView, LifecycleOwner {
        var dubbings: List<OneKeyVideoDubbingBean>? = null
        var bgms: List<OneKeyVideoBGMBean>? = null
        var models: List<OneKeyVideoDrawModelBean>? = null
        var taskId: String? = null
        var failed: String? = null
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }

        override val lifecycle: Lifecycle get() = registry
        override fun showTemplateDetails(templateDetailsBean: TemplateDetailsBean?) {}
        override fun showTemplateResources(
            dubbings: List<OneKeyVideoDubbingBean>,
            bgmBeans: List<OneKeyVideoBGMBean>,
            models: List<OneKeyVideoDrawModelBean>
        ) {
            this.dubbings = dubbings
            this.bgms = bgmBeans
            this.models = models
        }
        /**
         * The presenter hands over the created task id through showError, so it is stored in
         * taskId.
         */
        override fun showError(message: String) {
            taskId = message
        }
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) {
            failed = message
        }
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }
}
