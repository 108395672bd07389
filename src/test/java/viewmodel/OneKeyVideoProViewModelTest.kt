/*
 * Starts a local BackendServer and signs in before each test, then sends one Pro one-key video
 * request through OneKeyVideoProViewModel and checks the task it makes. The view model's answer
 * reaches RecordingView.onServerUrl, whose url argument is kept as the task id. The test then
 * queries the task status endpoint with RxHttp until the status reaches MAKE_SUCCESS, for at most
 * six rounds. setUp must run Utils.init, start the server and sign in before the view is attached.
 */
package viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.video.contract.VideoProCallbacks
import com.ai.chat.bean.OneKeyVideoProServerParamBean
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.bean.VideoIllustrationBean
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import standin.BackendServer
import standin.signIn
import standin.waitFor

/** A Pro one-key video (J11): the article with its storyboards and parameters becomes a task that is made to the end. */
@RunWith(RobolectricTestRunner::class)
class OneKeyVideoProViewModelTest {

    /**
     * Made fresh in each setUp and stopped in tearDown.
     */
    private lateinit var server: BackendServer
    private val view = RecordingView()
    /**
     * As fields, the view and view model are new for each test, because JUnit makes a new instance
     * per test method.
     */
    private val viewModel = OneKeyVideoProViewModel()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        server.signIn()
        viewModel.attachView(view)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anArticleWithStoryboardsBecomesAVideo() {
        // Two sentences, each matching the caption of one storyboard below.
        val article = "清晨的湖面。白鹭掠过水面。"
        // The storyboards are given explicitly; the last assertion expects the task's image to be
        // the first storyboard's URL.
        val params = OneKeyVideoProServerParamBean(
            autoVideoPicFlag = 0,
            copyWriting = article,
            subtitleImageGroup = listOf(
                VideoIllustrationBean("http://127.0.0.1/lake.png", "清晨的湖面。"),
                VideoIllustrationBean("http://127.0.0.1/egret.png", "白鹭掠过水面。")
            ),
            dubbingId = "1",
            musicId = "11",
            paintingTemplateId = "2001",
            size = "512:912"
        )
        // A plain Robolectric activity, needed only as the first argument of requestProServer.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.requestProServer(activity, params)
        // Waits until onServerUrl has set the id.
        waitFor { view.taskId != null }

        var task: OneKeyVideoTaskBean? = null
        // Trace: a status below MAKE_SUCCESS queries again. After round six, task holds the last
        // answer, and the assertion below fails if it is still short. A status above MAKE_SUCCESS
        // also ends the loop but fails the assertion.
        for (round in 1..6) {
            // Cleared so that the wait below ends only on this round's answer.
            task = null
            // The error consumer is empty, so a failed query leaves task null for the wait.
            RxHttp.postJson("/open/box/open/onect/task/QueryTaskStatus").add("id", view.taskId)
                .toObservableResponse<OneKeyVideoTaskBean>().subscribe({ task = it }, {})
            waitFor { task != null }
            if (task!!.status >= OneKeyVideoTaskBean.MAKE_SUCCESS) break
        }
        assertEquals(OneKeyVideoTaskBean.MAKE_SUCCESS, task!!.status)
        assertEquals(article, task!!.copyWriting)
        assertEquals("http://127.0.0.1/lake.png", task!!.image)
    }

    private class RecordingView : VideoProCallbacks.ProServerUrlListener, LifecycleOwner {
        var taskId: String? = null
        /**
         * createUnsafe leaves out the registry's main-thread checks. RESUMED is set at once, so
         * anything bound to this owner counts as active.
         */
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }

        override val lifecycle: Lifecycle get() = registry
        override fun onServerUrl(url: String) {
            taskId = url
        }
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) {}
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }
}
