/*
 * Sends chat messages through ChatApiClient to a BackendServer and collects each streamed event
 * string through an EventCallback. Each test waits on a latch that onClosed or onFailure releases.
 * The first test checks that the default reply arrives in several chunks, all with code 0, which
 * join into the full text. It then replaces the route so the server holds back its second event
 * until the client has read the first. The second test drops the connection after one event and
 * expects a failure that keeps that event.
 */
package app.chat

import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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

/** The chat stream against the stand-in backend: events arrive one by one, in order. */
@RunWith(RobolectricTestRunner::class)
class ChatApiClientTest {

    private lateinit var server: BackendServer
    /**
     * Events may be added on a thread other than the test thread, so the list is synchronized.
     */
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * A latch of one: whichever of onClosed or onFailure comes first releases it, and outcome
     * records which one it was.
     */
    private val ended = CountDownLatch(1)
    private var outcome = ""

    private val callback = object : ChatApiClient.EventCallback {
        override fun onOpen() {}

        override fun onClosed() {
            outcome = "closed"
            ended.countDown()
        }

        override fun onFailure() {
            outcome = "failed"
            ended.countDown()
        }

        override fun onEvent(data: String) {
            events.add(data)
        }
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        server.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theReplyStreamsInOrderAndEachEventIsReadAsItComes() {
        ChatApiClient().sendMessage("{\"text\":\"你好世界\",\"requestId\":\"r1\"}", callback)
        assertTrue(ended.await(10, TimeUnit.SECONDS))

        assertEquals("closed", outcome)
        val chunks = events.map { JsonParser.parseString(it).asJsonObject }
        assertTrue(chunks.size > 1)
        assertTrue(chunks.all { it["code"].asInt == 0 })
        // joinToString("") glues each chunk's data.content together in arrival order, so chunks
        // that come out of order would fail this check.
        assertEquals("你说的是「你好世界」，共4个字。", chunks.joinToString("") { it["data"].asJsonObject["content"].asString })

        // The second event is sent only once the client has read the first.
        val firstRead = CountDownLatch(1)
        var secondWaited = false
        server.route("POST", "/open/chat/dialogue/sendMsg") { call ->
            call.events { emit ->
                emit(mapOf("code" to 0, "data" to mapOf("content" to "a")))
                // The handler blocks here for up to five seconds. The client's onEvent for "a"
                // counts firstRead down, so secondWaited is true only if "a" was read before "b"
                // was sent.
                secondWaited = firstRead.await(5, TimeUnit.SECONDS)
                emit(mapOf("code" to 0, "data" to mapOf("content" to "b")))
            }
        }
        // Cleared so the count below holds only the two events from this replaced route.
        events.clear()
        val done = CountDownLatch(1)
        ChatApiClient().sendMessage("{\"text\":\"x\"}", object : ChatApiClient.EventCallback {
            override fun onOpen() {}
            override fun onFailure() = done.countDown()
            override fun onClosed() = done.countDown()
            override fun onEvent(data: String) {
                events.add(data)
                firstRead.countDown()
            }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertTrue(secondWaited)
        assertEquals(2, events.size)
    }

    @Test
    fun aStreamCutOffMidwayEndsInFailureAfterTheEventsSoFar() {
        server.route("POST", "/open/chat/dialogue/sendMsg") { call ->
            call.events { emit ->
                emit(mapOf("code" to 0, "data" to mapOf("content" to "半")))
                // The connection is cut right after one event. The failed outcome together with
                // one kept event shows that events read before the cut are not discarded.
                call.drop()
            }
        }
        ChatApiClient().sendMessage("{\"text\":\"你好\"}", callback)
        assertTrue(ended.await(10, TimeUnit.SECONDS))

        assertEquals("failed", outcome)
        assertEquals(1, events.size)
    }
}
