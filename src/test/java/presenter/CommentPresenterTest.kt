/*
 * Submits the in-app comment form through CommentPresenter to a local BackendServer, waits for the
 * view's success or failure callback, and then checks the comments the server stored. setUp signs
 * a user in, then empties ServiceCenterRoutes.comments. That list is reached statically rather
 * than through this server's state, so it is cleared for each test.
 */
package presenter

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import contract.CommentContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import standin.BackendServer
import standin.ServiceCenterRoutes
import standin.signIn

/** The in-app comment (E29): the form's rating and text go to the server, which checks them. */
@RunWith(RobolectricTestRunner::class)
class CommentPresenterTest {

    private lateinit var server: BackendServer
    private lateinit var activity: ComponentActivity
    /**
     * Set by the view callbacks: "success", or "failed: " followed by the message.
     */
    private var result: String? = null

    private val commentView = object : CommentContract.CommentView {
        override fun onSubmitSuccess() { result = "success" }
        override fun showSuccess(message: String?) {}
        override fun showFailed(message: String?) { result = "failed: $message" }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String?, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun bindLifecycleOwner(): LifecycleOwner = activity
        override fun getMyContext(): Context = activity
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        server.signIn()
        ServiceCenterRoutes.comments.clear()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Uses a new presenter per submission and polls the main looper every 20 ms for up to 10 s. On
     * timeout it returns null rather than failing, so the caller's assertEquals reports the miss.
     */
    private fun submit(text: String, rating: Int): String? {
        result = null
        CommentPresenter().apply { attachView(commentView) }.commitComment(text, rating)
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    @Test
    fun aRatingAloneIsTakenAndAnEmptyFormIsRefused() {
        // A rating of 4 with empty text is accepted and stored with score 4.
        assertEquals("success", submit("", 4))
        assertEquals(4, ServiceCenterRoutes.comments.single().score)

        // Rating 0 with empty text is refused with a message, and nothing new is stored, so the
        // count stays at 1.
        assertEquals("failed: 请评分或填写意见", submit("", 0))
        assertEquals(1, ServiceCenterRoutes.comments.size)
    }
}
