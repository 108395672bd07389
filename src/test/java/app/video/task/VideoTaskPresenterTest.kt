/*
 * Tests VideoTaskPresenter against a local backend that is started and signed in before each test.
 * Videos are put straight into the backend state with MineRoutes, and the presenter is then driven
 * only through its public calls. RecordingView keeps the latest page, a count of cancels and every
 * failure message, and the test polls those fields. One test lists a video being made and a
 * finished one, cancels the first and lists again. The other checks that cancelling a finished
 * video is refused and changes nothing.
 */
package app.video.task

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.blankj.utilcode.util.Utils
import contract.OneKeyVideoTaskContract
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
import standin.BackendState
import standin.MineRoutes
import standin.signIn
import standin.waitFor

/** My videos (J18): the list with its states, and cancel of a video still being made. */
@RunWith(RobolectricTestRunner::class)
class VideoTaskPresenterTest {

    private lateinit var server: BackendServer
    private lateinit var user: BackendState.User
    private val view = RecordingView()
    private val presenter = VideoTaskPresenter()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        user = server.signIn()
        presenter.attachView(view)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aVideoBeingMadeIsCancelledAndLeavesTheList() {
        // Status 1 is the one this test expects to list as generating and to be cancellable.
        val making = MineRoutes.addVideo(server.state, user.id, "第一段文案", status = 1)
        val done = MineRoutes.addVideo(server.state, user.id, "第二段文案", status = 2)

        // Asking for the list here goes through onItemClick with 1; the page comes back through
        // showTaskPage.
        presenter.onItemClick(1)
        val page = awaitPage()
        // The video added second is listed first, so the list runs newest first.
        assertEquals(listOf(done.id, making.id), page.list!!.map { it.id })
        // The item type follows the status: 2 shows as a normal item and 1 as generating.
        assertEquals(listOf(OneKeyVideoTaskBean.ITEM_ONE_KEY_VIDEO_NORMAL, OneKeyVideoTaskBean.ITEM_ONE_KEY_VIDEO_GENERATING),
            page.list!!.map { it.itemType })
        // Only the finished video has a result, an address ending in its own id and ".mp4".
        assertTrue(page.list!![0].result!!.endsWith("${done.id}.mp4"))

        // showMessage with a video id is the call that asks the backend to cancel that video.
        presenter.showMessage(making.id)
        waitFor { view.cancelled == 1 }
        // The backend changes the same object the test holds, so the cancelled status, 4, can be
        // read off it directly.
        assertEquals(4, making.status)

        presenter.onItemClick(1)
        // After the cancel only the finished video is listed.
        assertEquals(listOf(done.id), awaitPage().list!!.map { it.id })
    }

    @Test
    fun aFinishedVideoCannotBeCancelled() {
        val done = MineRoutes.addVideo(server.state, user.id, "文案", status = 2)

        // The video already has status 2, so the backend must refuse the cancel.
        presenter.showMessage(done.id)
        waitFor { view.failures.isNotEmpty() }

        assertEquals(listOf("视频已制作完成，无法取消"), view.failures)
        assertEquals(0, view.cancelled)
        // The refused cancel leaves the status at 2.
        assertEquals(2, done.status)
    }

    /**
     * Clears the stored page before waiting, so a page left over from an earlier request cannot
     * end the wait early.
     */
    private fun awaitPage(): BasePagingBean<OneKeyVideoTaskBean> {
        view.page = null
        waitFor { view.page != null }
        return view.page!!
    }

    private class RecordingView : OneKeyVideoTaskContract.TaskView, LifecycleOwner {
        var page: BasePagingBean<OneKeyVideoTaskBean>? = null
        var cancelled = 0
        val failures = mutableListOf<String>()
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }

        override val lifecycle: Lifecycle get() = registry
        override fun showTaskPage(page: BasePagingBean<OneKeyVideoTaskBean>?) {
            // A null page is stored as an empty BasePagingBean, so awaitPage's non-null wait still
            // ends when the presenter delivers null.
            this.page = page ?: BasePagingBean()
        }
        override fun onCancelTaskSuccess() {
            cancelled++
        }
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) {
            failures.add(message)
        }
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }
}
