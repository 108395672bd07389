/*
 * Sends raw RxHttp requests to a local BackendServer and checks how the app's network helpers read
 * the answers. The device number and token are set in HttpHeaderStore between calls, and extension
 * functions such as errorCode, errorMsg, mDataStr, isTokenInvalid and errorMessage turn failures
 * into codes and texts. Every call goes through await, which subscribes and then pumps
 * Robolectric's main looper until a result arrives or 10 seconds pass. A fresh server is started
 * for each test; routes are overridden per test to force failures or dropped connections.
 */
package app.http

import android.os.Looper
import app.net.errorMessage
import com.ai.chat.bean.AiCreationBean
import com.blankj.utilcode.util.Utils
import com.elvivan.lib_common_new.bean.ConfigBean
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import standin.BackendServer

/** Requests of the start against the stand-in backend, read through the app's header store and error texts. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun guestLoginKeepsDeviceAndTokenInTheHeaderStoreAndReadsUserAndConfig() {
        // The test chooses this value before the request, so the parsed ConfigBean can be checked
        // against it; pay_method "all" and changeFaceWaitTime 10 come from the server's default
        // state.
        server.state.configModules["common"]!!["rating_app_launches"] = 5

        // Order matters: deviceLogin below sends the device number stored here.
        HttpHeaderStore.deviceNO = await(RxHttp.postJson("/open/common/user/device").toObservableResponse<String>()).getOrThrow()
        val login = await(RxHttp.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>()).getOrThrow()
        // The stored token is what authorises the getUserInfo call that follows.
        HttpHeaderStore.saveToken(login["token"].asString)

        val user = await(RxHttp.get("/open/common/user/getUserInfo").add("type", "wx").toObservableResponse<JsonObject>()).getOrThrow()
        assertEquals(login["id"].asLong, user["id"].asLong)
        val config = await(
            RxHttp.get("/open/common/config/list").add("moduleName", "common,facechange").toObservableResponse<ConfigBean>()
        ).getOrThrow()
        assertEquals(5, config.rating_app_launches)
        assertEquals("all", config.pay_method)
        assertEquals(10, config.changeFaceWaitTime)
    }

    @Test
    fun aNonZeroCodeCarriesCodeMessageAndData() {
        // exceptionOrNull()!! fails the test if the call unexpectedly succeeded; without a token
        // the server answers with code 401.
        val noToken = await(RxHttp.get("/open/common/user/getUserInfo").toObservableResponse<JsonObject>()).exceptionOrNull()!!
        assertEquals(401, noToken.errorCode())
        assertTrue(noToken.isTokenInvalid())
        assertEquals("登录已失效，请重新登录", noToken.errorMsg())

        // An unknown device number makes the server fail with code 1002 and echo the number in its
        // data, which mDataStr returns as the raw JSON text.
        HttpHeaderStore.deviceNO = "D404"
        val unknownDevice = await(RxHttp.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>()).exceptionOrNull()!!
        assertEquals(1002, unknownDevice.errorCode())
        assertFalse(unknownDevice.isTokenInvalid())
        assertEquals("{\"deviceNo\":\"D404\"}", unknownDevice.mDataStr())

        // Overrides this endpoint on the running server to fail with a chosen code and server
        // text.
        server.route("POST", "/open/common/exchange/function") { it.fail(1010600009, "次数已用完") }
        val used = await(RxHttp.postJson("/open/common/exchange/function").add("functionId", 1063L).toObservableResponse<String>())
            .exceptionOrNull()!!
        assertEquals("次数已用完", used.errorMsg())
        // errorMsg returns the server's text unchanged, while app.net.errorMessage gives the app's
        // own text for that code, so the two differ.
        assertEquals("功能次数不足", used.errorMessage())
    }

    @Test
    fun pagesFollowEachOtherUntilNothingIsLeft() {
        // Five materials in category "7", with ids m0 to m4 and names 模板0 to 模板4.
        server.state.categoryMaterials["7"] = MutableList(5) { mapOf("id" to "m$it", "name" to "模板$it") }
        fun page(n: Int) = await(
            RxHttp.get("/open/common/scene/category/material/page")
                .add("categoryId", "7").add("page", n).add("limit", 2)
                .toObservablePaging(AiCreationBean::class.java)
        ).getOrThrow()

        // At a limit of 2, five items split into pages {0,1}, {2,3} and {4}; page 1 therefore has
        // a next page, and page 3 holds only m4 and has none.
        val first = page(1)
        assertEquals(listOf("模板0", "模板1"), first.list!!.map { it.name })
        assertTrue(first.hasNextPage())
        val last = page(3)
        assertEquals(listOf("m4"), last.list!!.map { it.id })
        assertFalse(last.hasNextPage())
    }

    @Test
    fun aDroppedConnectionFailsTheCallWithTheNetworkErrorText() {
        // The route closes the connection without answering, so the client sees an IOException
        // rather than a coded failure.
        server.route("GET", "/open/common/scene/material/list") { it.drop() }
        val dropped = await(RxHttp.get("/open/common/scene/material/list").add("sceneId", "1003").toObservableList(JsonObject::class.java))
            .exceptionOrNull()!!
        assertTrue(dropped is IOException)
        // A transport failure carries code -1 and no server data.
        assertEquals(-1, dropped.errorCode())
        assertNull(dropped.mDataStr())

        // With the server stopped, the next request cannot connect at all, and errorMsg gives the
        // app's network error text.
        server.stop()
        val gone = await(RxHttp.postJson("/open/common/user/device").toObservableResponse<String>()).exceptionOrNull()!!
        assertEquals("网络不给力，请稍候重试", gone.errorMsg())
    }

    /** Subscribes and runs the main looper until the answer is delivered there. */
    private fun <T : Any> await(source: Observable<T>): Result<T> {
        // Filled by the subscriber's callbacks once the answer is delivered on the main looper.
        var result: Result<T>? = null
        source.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // idle() runs the tasks queued on the main looper, which delivers the result; the
            // short sleep gives the request threads time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Still null after the deadline means no answer arrived at all.
        return result ?: throw AssertionError("no answer within 10 s")
    }
}
