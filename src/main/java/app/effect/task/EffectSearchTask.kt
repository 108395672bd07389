package app.effect.task

import app.effect.util.StringUtils
import com.ss.ugc.effectplatform.model.Effect

/** What a download task is asked for: the effect, and the id its listener is registered under. */
class TaskArguments(val effect: Effect, val taskId: String)

/** A piece of work giving a [T]. */
interface Task<T> {
    fun execute(): T
}

/** The outcome of fetching one effect: where its zip was stored (null when nothing was stored). */
class StickerListResult(val effect: Effect, val path: String?)

enum class TaskType { EFFECT, MODEL, RESOURCE }

/** The effect server: its base URL, the client to reach it with and the listeners of its tasks. */
class EffectPlatformHost(val baseUrl: String, val network: NetworkConfig?, val callbacks: CallbackManager? = null)

/** The config's host: the URL it was given and, when it has one, the platform host built on it. */
class EffectHost(val url: String?, val platform: EffectPlatformHost?) {
    override fun toString(): String = url.orEmpty()
}

val EffectConfig.host: EffectHost
    get() = EffectHost(hosts, hosts?.let { EffectPlatformHost(it, networkClientHolder.getValue(), getCallbackManager()) })

fun EffectConfig.getHost(): String? = hosts

/** Hands a download task's outcome to the listener registered under its task id. */
class TaskCallback(private val arguments: TaskArguments, private val effectConfig: EffectConfig) {
    fun onProgress(progress: Int, total: Long) {
        EffectLogger.debug("TaskCallback", "${arguments.effect.id}: $progress% of $total")
    }

    fun onSuccess(result: StickerListResult) = notify { it.onSuccess(result) }

    fun onFailure(exception: RequestException) = notify { it.onFailure(null, exception) }

    private fun notify(block: (ResultCallback<StickerListResult>) -> Unit) {
        MainThreadPoster.post(Runnable {
            effectConfig.taskListeners.getListener<StickerListResult>(arguments.taskId)?.let(block)
            effectConfig.taskListeners.removeListener(arguments.taskId)
        })
    }
}

/** How to fetch one effect: from which host, told to which callback, stored by which writer. */
class EffectSearchBuilder private constructor(
    val host: EffectPlatformHost,
    val listener: TaskCallback?,
    val writer: EffectWriter,
    val type: TaskType
) {
    class Builder {
        private var host: EffectPlatformHost? = null
        private var listener: TaskCallback? = null
        private var writer: EffectWriter? = null
        private var type: TaskType = TaskType.EFFECT

        fun host(host: EffectPlatformHost) = apply { this.host = host }
        fun listener(listener: TaskCallback) = apply { this.listener = listener }
        fun writer(writer: EffectWriter) = apply { this.writer = writer }
        fun type(type: TaskType) = apply { this.type = type }

        fun build(): EffectSearchBuilder =
            EffectSearchBuilder(requireNotNull(host) { "host" }, listener, requireNotNull(writer) { "writer" }, type)
    }
}

/**
 * Downloads an effect's zip: tries each URL of its url_list in turn (the effect's uri appended to
 * it, or the uri alone where the entry is empty) until one answers 200, and stores the body with
 * the writer.
 */
class EffectSearchTask(
    private val arguments: TaskArguments,
    private val search: EffectSearchBuilder,
    private val effectConfig: EffectConfig
) : Task<StickerListResult> {

    override fun execute(): StickerListResult {
        val effect = arguments.effect
        val uri = effect.file_url.getUri()
        val network = search.host.network ?: effectConfig.networkClientHolder.getValue()
        if (uri == null || network == null) {
            return fail(RequestException(10015))
        }
        var last: Exception? = null
        val urls = effect.file_url.getUrlList().ifEmpty { listOf(search.host.baseUrl) }
        for (base in urls) {
            val url = if (StringUtils.isEmpty(base)) uri else base.trimEnd('/') + "/" + uri.trimStart('/')
            try {
                val response = network.fetch(HttpRequest(url, HttpMethod.GET))
                if (response != null && response.statusCode == 200) {
                    val path = StreamSource(response.bodyStream).use {
                        search.writer.write(it, response.contentLength) { p, total -> search.listener?.onProgress(p, total) }
                    }
                    val result = StickerListResult(effect, path)
                    search.listener?.onSuccess(result)
                    return result
                }
                last = RuntimeException(response?.getErrorMsg())
                response?.let { StreamSource(it.bodyStream).close() }
            } catch (e: Exception) {
                last = e
            }
        }
        return fail(last?.let { RequestException(it) } ?: RequestException(10002))
    }

    private fun fail(exception: RequestException): StickerListResult {
        search.listener?.onFailure(exception)
        return StickerListResult(arguments.effect, null)
    }
}
