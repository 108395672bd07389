/*
 * Runs AiPaintingPresenter against a BackendServer that is started and signed in before each test.
 * RecordingView keeps whatever the presenter hands back so the tests can assert on it. One test
 * checks that an empty prompt ends in a failure text and an error but no task. The other creates a
 * painting and polls its result over RxHttp until it leaves "making". It then loads the records
 * with music, submits the picture as a one-key video and polls that video until it succeeds.
 * attachView runs in setUp, so the view is in place before any presenter call.
 */
package app.ai.painting

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ai.contract.AiPaintingContract
import com.ai.chat.bean.AiPaintingFrameBean
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.bean.AiPaintingPromptGroupBean
import com.ai.chat.bean.AiPaintingTaskBean
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.bean.VideoIllustrationBean
import com.blankj.utilcode.util.Utils
import me.charity.core.base.mvp.BasePagingBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** A prompt the server refuses (J13's error path); my paintings made into a video (J12). The painting itself is driven on screen by PaintingTabTest. */
@RunWith(RobolectricTestRunner::class)
class AiPaintingPresenterTest {

    /**
     * Made new in each setUp and stopped in tearDown, so routes and server state never carry over
     * from one test to the next.
     */
    private lateinit var server: BackendServer
    private val view = RecordingView()
    private val presenter = AiPaintingPresenter()

    @Before
    fun setUp() {
        // The utility library gets the Robolectric application first, before any presenter or
        // request code that may rely on it runs.
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        server.signIn()
        // Attached last, once the server is up and signed in, so every presenter call in a test
        // reaches a live, signed-in backend.
        presenter.attachView(view)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anEmptyPromptMakesNoTaskAndTellsTheView() {
        presenter.createFreeCreation("2001", "1", "")
        // The wait ends only on the failure text. errorText stores a non-empty task id in taskId
        // and anything else in failedTaskText.
        waitFor { view.failedTaskText != null }

        // Because errorText routes task ids and failure texts apart, a null taskId next to a set
        // failedTaskText shows that no task was created.
        assertNull(view.taskId)
        assertEquals("制作失败，请稍后再试", view.failedTaskText)
        assertNotNull(view.operateError)
    }

    @Test
    fun myPaintingsBecomeAVideoWithMusic() {
        presenter.createFreeCreation("2002", "2", "樱花树下的少女")
        waitFor { view.taskId != null }
        // Polls up to five rounds. task is cleared each round so the wait sees only that round's
        // answer. The error handler is empty, so a failed request never sets task.
        var task: AiPaintingTaskBean? = null
        for (round in 1..5) {
            task = null
            RxHttp.get("/open/painting/sd/task/result").add("frontTaskId", view.taskId)
                .toObservableResponse<AiPaintingTaskBean>().subscribe({ task = it }, {})
            waitFor { task != null }
            // Stops as soon as the status is anything but "making". After five rounds task keeps
            // its last answer, and the result check further down then decides.
            if (task!!.taskStatus != "making") break
        }

        presenter.loadRecordsWithBgm("2002", mutableListOf())
        waitFor { view.videoBgms != null }
        // The first music entry is the no-music choice, which is why the video is submitted with
        // the entry at index 1.
        assertEquals("无音乐", view.videoBgms!!.first().name)
        // The last record is expected to be the painting made above: its replyUrl must equal the
        // polled task's result.
        val picture = view.videoPictures!!.last()
        assertEquals(task!!.result, picture.replyUrl)

        // submitOneKeyVideo takes an Activity, so a Robolectric activity is built and brought up
        // for it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pictures = mutableListOf(VideoIllustrationBean(picture.replyUrl, picture.reqContent))
        presenter.submitOneKeyVideo(activity, pictures, view.videoBgms!![1].id, "3", "512:912", 1067L)
        waitFor { view.videoTaskId != null }

        var video: OneKeyVideoTaskBean? = null
        // Same polling scheme as above, up to six rounds, with video cleared before each request.
        for (round in 1..6) {
            video = null
            RxHttp.postJson("/open/box/open/onect/task/QueryTaskStatus").add("id", view.videoTaskId)
                .toObservableResponse<OneKeyVideoTaskBean>().subscribe({ video = it }, {})
            waitFor { video != null }
            // Any status at or past MAKE_SUCCESS ends the polling. The assertion below then
            // requires exactly MAKE_SUCCESS.
            if (video!!.status >= OneKeyVideoTaskBean.MAKE_SUCCESS) break
        }
        assertEquals(OneKeyVideoTaskBean.MAKE_SUCCESS, video!!.status)
        assertEquals(picture.replyUrl, video!!.image)
    }

    /**
     * Also a LifecycleOwner: bindLifecycleOwner returns this object. Its registry is created with
     * createUnsafe, which skips the main-thread check, and is put in RESUMED at once.
     */
    private class RecordingView : AiPaintingContract.View, LifecycleOwner {
        var frames: List<AiPaintingFrameBean>? = null
        var taskId: String? = null
        var failedTaskText: String? = null
        var operateError: Throwable? = null
        var records: BasePagingBean<AiPaintingMessageBean>? = null
        var savedPath: String? = null
        var videoPictures: List<AiPaintingMessageBean>? = null
        var videoBgms: List<OneKeyVideoBGMBean>? = null
        var videoTaskId: String? = null
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }

        override val lifecycle: Lifecycle get() = registry
        override fun onMessageList(bean: BasePagingBean<AiPaintingMessageBean>?) {
            records = bean
        }
        override fun onPromptGroup(promptGroup: AiPaintingPromptGroupBean?) {}
        override fun onFrameList(list: List<AiPaintingFrameBean>?) {
            frames = list
        }
        override fun onClearMessagesSuccess() {}
        /**
         * The presenter reports both a created task id and a failure through this one callback. An
         * empty or null id means failure.
         */
        override fun errorText(taskId: String?, errorMessage: String) {
            if (taskId.isNullOrEmpty()) failedTaskText = errorMessage else this.taskId = taskId
        }
        override fun onTaskFinished(taskBean: AiPaintingTaskBean) {}
        override fun onStopAnswering(needFinishPage: Boolean) {}
        override fun onOperateError(throwable: Throwable, operateId: Long) {
            operateError = throwable
        }
        override fun OnIPaintingDownloadSuccess(picDesPath: String, operateId: Long) {
            savedPath = picDesPath
        }
        /**
         * Both fields are set in one call, so waiting on videoBgms also guarantees that
         * videoPictures is filled.
         */
        override fun onOneKeyVideoData(list: List<AiPaintingMessageBean>?, bgmList: List<OneKeyVideoBGMBean>) {
            videoPictures = list
            videoBgms = bgmList
        }
        override fun onOneKeyVideoTaskCreated(taskId: String) {
            videoTaskId = taskId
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
