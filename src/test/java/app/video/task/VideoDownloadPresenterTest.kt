/*
 * Tests VideoDownloadPresenter against a local backend that is started and signed in before each
 * test and stopped after it. The presenter reports only through RecordingView, whose fields the
 * test polls with waitFor, because replies arrive off the test thread. One test downloads a video,
 * deletes it, and deletes it again. The other checks that a null address fails at once.
 */
package app.video.task

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.Utils
import contract.DownloadContract
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer
import standin.MineRoutes
import standin.signIn
import standin.waitFor

/** Watching one of my videos (J19): save its file, delete it, and the error of a second delete. */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadPresenterTest {

    private lateinit var server: BackendServer
    private val view = RecordingView()
    private val presenter = VideoDownloadPresenter()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        // Signing in makes the presenter's requests run as this user; the test later takes the
        // same user back out of server.state.
        val user = server.signIn()
        presenter.attachView(view)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aMadeVideoIsSavedThenDeletedOnce() {
        val user = server.state.users.values.first()
        // The video is added straight into the backend state, so it exists before any request is
        // made; status 2 is the finished state that the other presenter test treats as not
        // cancellable.
        val video = MineRoutes.addVideo(server.state, user.id, "春天的花开了", status = 2)

        // The address is built from the server's base URL and the video's id, so the download is
        // served by this test's backend.
        presenter.downloadFile(server.baseUrl + "open/box/video/${video.id}.mp4")
        waitFor { view.saved != null }
        assertTrue(view.started)
        // The saved file must end with the video's text, which shows that the bytes came from this
        // video's route and were written to the reported path.
        assertTrue(String(File(view.saved!!).readBytes(), Charsets.UTF_8).endsWith("春天的花开了"))

        // A successful delete is reported through onDownloadFinished, which RecordingView counts
        // in deleted.
        presenter.deleteFile(video.id)
        waitFor { view.deleted == 1 }
        assertTrue(MineRoutes.videos(server.state).isEmpty())

        // The same id again: the backend has nothing left to delete, so the presenter must report
        // its message and must not count a second deletion.
        presenter.deleteFile(video.id)
        waitFor { view.failures.isNotEmpty() }
        assertEquals(listOf("视频不存在"), view.failures)
        assertEquals(1, view.deleted)
    }

    @Test
    fun aVideoWithoutAResultIsNotDownloaded() {
        // There is no waitFor here, so a null address must be refused on the calling thread,
        // before startDownload is ever called.
        presenter.downloadFile(null)
        assertEquals(listOf("保存失败"), view.failures)
        assertEquals(false, view.started)
    }

    /**
     * Records each callback the presenter makes, and acts as its own LifecycleOwner so that work
     * bound to the view's lifecycle sees a resumed owner.
     */
    private class RecordingView : DownloadContract.DownloadCallback, LifecycleOwner {
        var started = false
        var saved: String? = null
        var deleted = 0
        val failures = mutableListOf<String>()
        /**
         * createUnsafe skips LifecycleRegistry's main-thread checks, so the state can be set to
         * RESUMED while the object is being built.
         */
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }

        override val lifecycle: Lifecycle get() = registry
        override fun startDownload() { started = true }
        override fun onDownloadProgress(progress: Int) {}
        override fun onDownloadFinished() { deleted++ }
        override fun saveToFile(path: String) { saved = path }
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) { failures.add(message) }
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        /**
         * The application context from Robolectric serves wherever the presenter needs a Context.
         */
        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }
}
