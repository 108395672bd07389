// Stand-in for the app's backend (https://api.example/ and the other *.example hosts, which can't be had):
// a small HTTP server on 127.0.0.1 with its state in memory. It answers from a route table, so each job adds
// its endpoints with route(...); every answer is worked out from the request and the state.
package standin

import app.http.ApiConstants
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer(val state: BackendState = BackendState()) {

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Unit)

    private val routes = java.util.concurrent.CopyOnWriteArrayList<Route>()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = http!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Adds an endpoint; [path] may hold "{name}" segments, read back with Call.pathParam. */
    fun route(method: String, path: String, handler: (Call) -> Unit): BackendServer {
        routes.add(0, Route(method, segments(path), handler))
        return this
    }

    /** Starts on a free port of 127.0.0.1 and points the app's base-URL setting at it. */
    fun start(): BackendServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        val pool = Executors.newCachedThreadPool { Thread(it, "stand-in-backend").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        executor = pool
        System.setProperty(ApiConstants.BASE_URL_PROPERTY, baseUrl)
        return this
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val path = segments(exchange.requestURI.path)
        for (route in routes) {
            if (route.method != exchange.requestMethod || route.segments.size != path.size) continue
            val params = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val seg = route.segments[i]
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params[seg.substring(1, seg.length - 1)] = path[i]
                    true
                } else seg == path[i]
            }
            if (matches) {
                route.handler(Call(exchange, state, params))
                exchange.close()
                return
            }
        }
        Call(exchange, state, emptyMap()).status(404, "no route for ${exchange.requestMethod} ${exchange.requestURI.path}")
        exchange.close()
    }

    companion object {
        internal val GSON = GsonBuilder().create()

        private fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }

        /** A server with every job's endpoints, started on a free port, the app pointed at it. */
        @JvmStatic
        fun startDefault(): BackendServer {
            val server = BackendServer()
            StartRoutes.install(server)
            ChatRoutes.install(server)
            VipRoutes.install(server)
            RingRoutes.install(server)
            ServiceCenterRoutes.install(server)
            VideoRoutes.install(server)
            PaintingRoutes.install(server)
            MineRoutes.install(server)
            LoginRoutes.install(server)
            EffectRoutes.install(server)
            return server.start()
        }
    }
}

/** One request and its answer. */
class Call(private val exchange: HttpExchange, val state: BackendState, private val pathParams: Map<String, String>) {

    /** The raw request body. */
    val bodyBytes: ByteArray by lazy { exchange.requestBody.readBytes() }

    private val bodyText: String by lazy { bodyBytes.toString(Charsets.UTF_8) }

    private val contentType: String get() = exchange.requestHeaders.getFirst("Content-Type").orEmpty()

    /** The body as JSON, for JSON requests. */
    val json: JsonElement? by lazy {
        if (contentType.startsWith("application/json") && bodyText.isNotBlank()) JsonParser.parseString(bodyText) else null
    }

    private val fields: Map<String, String> by lazy {
        val map = HashMap<String, String>()
        decodeForm(exchange.requestURI.rawQuery, map)
        if (contentType.startsWith("application/x-www-form-urlencoded")) decodeForm(bodyText, map)
        val obj = json
        if (obj != null && obj.isJsonObject) {
            for ((key, value) in obj.asJsonObject.entrySet()) {
                if (!value.isJsonNull) map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }
        map
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)?.takeIf { it.isNotEmpty() }

    /** A parameter from the query, a form body or a JSON object body. */
    fun param(name: String): String? = fields[name]

    fun pathParam(name: String): String? = pathParams[name]

    /** The signed-in user, found by the "token" header. */
    fun user(): BackendState.User? = header("token")?.let { state.userByToken(it) }

    /** code 0 with [data]. */
    fun ok(data: Any?) = reply(0, "success", data)

    fun fail(code: Int, message: String, data: Any? = null) = reply(code, message, data)

    private fun reply(code: Int, message: String, data: Any?) {
        val body = BackendServer.GSON.toJson(mapOf("code" to code, "message" to message, "data" to data))
        send(200, "application/json; charset=utf-8", body)
    }

    /** A 200 answer with a binary body (pictures, videos). */
    fun bytes(type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** An HTTP status with a text body. */
    fun status(code: Int, text: String) = send(code, "text/plain; charset=utf-8", text)

    private fun send(status: Int, type: String, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A server-sent-event stream: each emitted object is sent at once as one "data:" event. */
    fun events(block: (emit: (Any) -> Unit) -> Unit) {
        exchange.responseHeaders.set("Content-Type", "text/event-stream; charset=utf-8")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        block { event ->
            out.write("data: ${BackendServer.GSON.toJson(event)}\n\n".toByteArray(Charsets.UTF_8))
            out.flush()
        }
    }

    /** Closes the connection without (the rest of) an answer, as a lost network does. */
    fun drop(): Nothing = throw DroppedConnection()

    class DroppedConnection : RuntimeException("connection dropped")

    private fun decodeForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            val key = if (eq < 0) pair else pair.substring(0, eq)
            val value = if (eq < 0) "" else pair.substring(eq + 1)
            into[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
    }
}
