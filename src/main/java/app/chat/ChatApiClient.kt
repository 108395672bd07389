/*
 * Streams chat replies as server-sent events. sendMessage and createDialogue post a JSON body to
 * their own endpoint, and openEventStream builds a POST request carrying auth and device headers.
 * It wraps that request in a RealEventStream and connects it through a lazily built OkHttp client
 * with 40-second timeouts. Each stream callback is logged and then forwarded to the caller's
 * EventCallback. Only the most recently opened stream is kept, so cancel reaches that one alone,
 * and a stream opened earlier by the same instance is no longer reachable from here.
 */
package app.chat

import android.os.Build
import app.http.ApiConstants
import app.http.HttpHeaderStore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import eventsource.RealEventStream
import java.util.concurrent.TimeUnit
import network.HttpClients
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sse.EventStream
import sse.EventStreamListener

class ChatApiClient {

    /**
     * Holds the stream from the latest openEventStream call, and each new call overwrites it; it
     * stays null until the first call, so cancel does nothing before then.
     */
    private var activeEventSource: RealEventStream? = null

    /**
     * Built on first use by HttpClientFactory, then shared by every stream this instance opens.
     */
    private val httpClient: OkHttpClient by lazy(HttpClientFactory)

    fun cancel() {
        activeEventSource?.cancel()
    }

    /**
     * Logs the request JSON, then posts it to the sendMsg endpoint as an event stream.
     */
    fun sendMessage(json: String, eventCallback: EventCallback) {
        LogUtils.d("onOpen：$json")
        openEventStream("open/chat/dialogue/sendMsg", json, eventCallback)
    }

    private fun openEventStream(path: String, json: String, listener: EventCallback) {
        val mediaType = "application/json; charset=UTF-8".toMediaType()
        val requestBody = json.toRequestBody(mediaType)
        // The first Accept uses header, which replaces any earlier value, and the second uses
        // addHeader, so both values are sent: JSON at q=0.5 and text/event-stream at the default
        // weight of 1, which ranks the stream first.
        val request = Request.Builder()
            .url(ApiConstants.BASE_URL + path)
            .header("Accept", "application/json; q=" + 0.5)
            .addHeader("Accept", "text/event-stream")
            .addHeader("token", HttpHeaderStore.userToken)
            .addHeader("User-Agent", HttpHeaderStore.userAgent)
            .addHeader("channel", HttpHeaderStore.getChannel())
            .addHeader("platform", "Android")
            .addHeader("os", "android")
            .addHeader("versionCode", AppUtils.getAppVersionCode().toString())
            .addHeader("version", AppUtils.getAppVersionName())
            .addHeader("brandModel", Build.BRAND + "_" + Build.MODEL)
            .addHeader("package", AppUtils.getAppPackageName())
            .addHeader("imei", HttpHeaderStore.mobileIMEI)
            .addHeader("oaid", HttpHeaderStore.mobileOAID)
            .addHeader("mac", HttpHeaderStore.macAddress)
            .addHeader("androidId", HttpHeaderStore.androidID)
            .addHeader("deviceNo", HttpHeaderStore.deviceNO)
            .addHeader("tenantCode", HttpHeaderStore.tenantCode)
            .addHeader("productId", HttpHeaderStore.productId)
            .addHeader("applicationId", HttpHeaderStore.applicationId)
            .addHeader("country", HttpHeaderStore.country)
            .addHeader("Accept-Language", "zh-CN")
            .post(requestBody)
            .build()

        // Each override calls super first, logs, then forwards to listener. In onFailure the
        // throwable and response reach only the log, since EventCallback.onFailure takes no
        // arguments. onEvent passes on only data and drops id and type.
        val eventSource = RealEventStream(request, object : EventStreamListener() {

            override fun onClosed(eventSource: EventStream) {
                super.onClosed(eventSource)
                LogUtils.d("onClosed")
                listener.onClosed()
            }

            override fun onOpen(eventSource: EventStream, response: Response) {
                super.onOpen(eventSource, response)
                LogUtils.d("onOpen")
                listener.onOpen()
            }

            override fun onFailure(
                eventSource: EventStream,
                t: Throwable?,
                response: Response?
            ) {
                super.onFailure(eventSource, t, response)
                LogUtils.d("onFailure：\n$t\n$response")
                listener.onFailure()
            }

            override fun onEvent(
                eventSource: EventStream,
                id: String?,
                type: String?,
                data: String,
            ) {
                super.onEvent(eventSource, id, type, data)
                LogUtils.d("onEvent：$data")
                listener.onEvent(data)
            }
        })
        // Stored before connect, so cancel can reach this stream while it is still connecting.
        activeEventSource = eventSource
        eventSource.connect(httpClient)
    }

    /**
     * Receives the stream callbacks from openEventStream; onEvent gets each event's data payload
     * as a raw string.
     */
    interface EventCallback {

        fun onOpen() {}

        /**
         * onOpen and onClosed have empty default bodies, so implementers may skip them. onFailure
         * and onEvent must be implemented.
         */
        fun onClosed() {}

        fun onFailure()

        fun onEvent(data: String)
    }

    /**
     * Same flow as sendMessage, but against the dialogue creation endpoint.
     */
    fun createDialogue(json: String, eventCallback: EventCallback) {
        LogUtils.d("onOpen：$json")
        openEventStream("open/chat/dialogue/creation", json, eventCallback)
    }

    /**
     * Serves as the lazy initializer, since lazy accepts any () -> OkHttpClient. invoke starts
     * from HttpClients.defaultClient via newBuilder, so that client's other settings are kept and
     * only the connect, read and write timeouts become 40 seconds.
     */
    private object HttpClientFactory : () -> OkHttpClient {

        override fun invoke(): OkHttpClient {
            return HttpClients.defaultClient().newBuilder()
                .connectTimeout(timeout = 40, TimeUnit.SECONDS)
                .readTimeout(timeout = 40, TimeUnit.SECONDS)
                .writeTimeout(timeout = 40, TimeUnit.SECONDS)
                .build()
        }
    }
}
