/*
 * Runs ContentReviewPresenter against a signed-in BackendServer. RecordingView keeps the last
 * loaded row and URL, the last shown text, the last failure message and a count of loading calls.
 * One test writes a small PNG to the cache directory, loads it as row 2 and expects a URL under
 * the server's image path. The other saves the storyboards twice: first with text the backend
 * refuses, then with text it accepts.
 */
package app.chat.onekeyvideo

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.video.contract.VideoIllustrationContract
import com.ai.chat.bean.VideoIllustrationBean
import com.blankj.utilcode.util.Utils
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
import standin.signIn
import standin.waitFor

/** Pro one-key video, storyboard step (J11): a picture is uploaded and audited, the text is reviewed. */
@RunWith(RobolectricTestRunner::class)
class ContentReviewPresenterTest {

    private lateinit var server: BackendServer
    private val presenter = ContentReviewPresenter()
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
    fun anUploadedStoryboardPictureIsAuditedAndReachesItsRow() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "storyboard.png")
        // Writes real 8x8 PNG bytes so the upload carries a decodable image. The quality argument
        // has no effect for PNG.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        presenter.loadIllustration(2, picture.absolutePath)
        // Waits on either result, so a failure ends the wait early. In that case loaded is null
        // and the !! below throws.
        waitFor { view.loaded != null || view.failed != null }

        val (row, url) = view.loaded!!
        assertEquals(2, row)
        // The URL is passed as the assertion message, so a mismatch shows what was actually
        // returned.
        assertTrue(url, url.startsWith(server.baseUrl + "files/image/"))
        // hideLoading resets the counter to zero instead of counting down, so 0 here means
        // hideLoading ran after the last showLoading.
        assertEquals(0, view.loading)
    }

    @Test
    fun storyboardTextWithASensitiveWordIsRefused() {
        val storyboards = listOf(VideoIllustrationBean(subtitle = "第一幕"))

        presenter.saveIllustrations("一段讲赌博的文案", storyboards)
        waitFor { view.failed != null || view.shown != null }
        assertEquals("检测到敏感词，请修改后重新提交", view.failed)

        // Cleared so the next wait cannot end on the refusal from the first save.
        view.failed = null
        presenter.saveIllustrations("春天的公园", storyboards)
        waitFor { view.failed != null || view.shown != null }
        assertEquals("春天的公园", view.shown)
        assertEquals(0, view.loading)
    }

    private class RecordingView : VideoIllustrationContract.VideoIllustrationView, LifecycleOwner {
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        var loaded: Pair<Int, String>? = null
        var shown: String? = null
        var failed: String? = null
        /**
         * Each showLoading call adds one and hideLoading sets it back to 0.
         */
        var loading = 0

        override val lifecycle: Lifecycle get() = registry
        override fun onIllustrationLoaded(progress: Int, message: String) {
            loaded = progress to message
        }

        override fun showIllustrations(message: String, materialList: List<VideoIllustrationBean>) {
            shown = message
        }

        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) {
            failed = message
        }

        override fun showLoading(msg: String) {
            loading++
        }

        override fun showLoading(msg: String, cancelable: Boolean) {
            loading++
        }

        override fun hideLoading() {
            loading = 0
        }

        override fun getMyContext(): Context = RuntimeEnvironment.getApplication()
        override fun bindLifecycleOwner(): LifecycleOwner = this
    }
}
