/*
 * Checks StickerCallback end to end: a ServiceMethod for a sticker search is built, enqueued,
 * passed through its interceptors and sent to a local BackendServer seeded with one effect. The
 * monitor, control policy and request controller are static hooks on StickerCallback, so each test
 * installs them and tearDown or a finally block clears them. The executor runs tasks on the
 * calling thread, so enqueue has already reached the Result callback when it returns, and the
 * assertions can follow it directly.
 */
package app.net.call

import client.Header
import client.Request2
import exception.ApiException
import intercept.Interceptor
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer
import standin.EffectRoutes

/** One service call through its interceptor chain to the stand-in effect server. */
@RunWith(RobolectricTestRunner::class)
class StickerCallbackTest {

    private lateinit var server: BackendServer
    private val delays = ArrayList<Int>()
    private val reports = ArrayList<String>()
    /** Runs each task at once, noting the delay it asks for. */
    private val executor = Executor { task ->
        if (task is PriorityRunnable) delays.add(task.computeDelay())
        task.run()
    }

    private val keyInterceptor = Interceptor { chain ->
        val r = chain.request()
        // Appends the access key to the URL and proceeds with a new Request2 carrying the old
        // method and headers; without it the server answers 401, as the error test expects.
        chain.proceed<Any>(Request2(r.method, r.url + "&access_key=test-key", r.headers))
    }

    @Before
    fun setUp() {
        server = BackendServer.startDefault()
        EffectRoutes.state(server.state).effects.add(EffectRoutes.Item("e1", "Cat ears", "face", mapOf("a.txt" to "a")))
        StickerCallback.setMonitor(object : StickerCallback.Monitor {
            override fun monitorApiOK(cost_time: Long, post_time: Long, url: String?, code: String?, obj: Any?) { reports.add("ok $code") }
            override fun monitorApiError(cost_time: Long, post_time: Long, url: String?, code: String?, obj: Any?, e: Throwable?) { reports.add("error $code") }
            override fun isAllErrorReport() = false
        })
        StickerCallback.setPolicy(object : StickerCallback.ControlPolicy {
            override fun isUrlMode() = false
            override fun isTagMode() = true
            override fun getDelayByUrl(url: String?) = 0
            // With tag mode on, the "search" tag that search() sends is given 5 and anything else
            // 0; the expected delays of 0 and then 5 rest on this.
            override fun getDelayByTag(path: String?, value: String?) = if (value == "search") 5 else 0
        })
    }

    @After
    fun tearDown() {
        StickerCallback.setMonitor(null)
        StickerCallback.setPolicy(null)
        server.stop()
    }

    /**
     * Builds a fresh call each time: a GET whose URL carries a {} placeholder, whose single
     * argument is "cat", tagged "search" and with the body read as a string.
     */
    private fun search(interceptors: List<Interceptor>) = StickerCallback(
        ServiceMethod("GET", server.baseUrl + "effect/api/sticker/search?word={}", listOf(Header("x-tt-request-tag", "search")),
            { it.string() }, interceptors, executor, 0, false),
        arrayOf<Any>("cat"))

    private class Result : Callback<String> {
        var body: String? = null
        var error: Throwable? = null
        override fun onResponse(call: Call<String>, response: Response2<String>) { body = response.body() }
        override fun onFailure(call: Call<String>, t: Throwable) { error = t }
    }

    @Test
    fun enqueuedCallRunsItsInterceptorsThenTheServer() {
        val result = Result()
        val call = search(listOf(keyInterceptor))
        call.enqueue(result)

        assertTrue(result.body!!.contains("\"effect_id\":\"e1\""))
        // The first prioritised task asks no delay and the second the 5 the policy gives the
        // "search" tag.
        assertEquals(listOf(0, 5), delays)
        assertEquals(listOf("ok 200"), reports)
        assertTrue(call.isExecuted)
        // The call's request is the one the interceptor rewrote, not the URL it was built with.
        assertTrue(call.request().url.endsWith("access_key=test-key"))
    }

    @Test
    fun errorStatusFailsTheCallAndReachesTheMonitor() {
        val result = Result()
        search(emptyList()).enqueue(result)

        // With no interceptors the key is missing, so the server's 401 reaches onFailure as an
        // ApiException and the monitor as an error report.
        assertEquals(401, (result.error as ApiException).status)
        assertEquals(listOf("error 401"), reports)
    }

    @Test
    fun controllerCancelsBeforeTheRequestIsSent() {
        StickerCallback.setRequestController(object : StickerCallback.RequestController {
            override fun isEnabled() = true
            override fun getUrlPriority(url: String?) = if (url!!.contains("/sticker/")) 2 else 0
            override fun report(urlPriority: Int) {}
            override fun release() {}
            // Refusing every enqueue makes the call fail before any task reaches the executor,
            // hence the empty delays.
            override fun tryEnqueue(executor: Executor?, runnable: Runnable?) = false
        })
        try {
            val result = Result()
            val call = search(listOf(keyInterceptor))
            call.enqueue(result)
            assertEquals("Canceled by Requset Controller", result.error!!.message)
            assertEquals(emptyList<Int>(), delays)
        } finally {
            // The controller is a static hook, so it is cleared even when an assertion fails,
            // keeping it out of later tests.
            StickerCallback.setRequestController(null)
        }
    }
}
