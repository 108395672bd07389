package app.effect.task

import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/** A unit of work of the platform, run once by TaskRunner and cancellable by id. */
interface EffectFilter : Runnable {
    fun taskId(): String
    fun cancel()
}

/**
 * A platform task: [execute] does the work on the runner's thread; results go to listeners through
 * [subscribe] (also named runInTask), on the main thread where there is one.
 */
abstract class EffectDownloadRequest(private val id: String) : EffectFilter {
    constructor(id: String, @Suppress("UNUSED_PARAMETER") callbacks: CallbackManager?) : this(id)

    @Volatile
    private var canceled = false

    abstract fun execute()

    open fun onCancel() {}

    open fun onSubmitted() {}

    override fun taskId(): String = id

    override fun run() {
        if (!canceled) execute()
    }

    override fun cancel() {
        canceled = true
        onCancel()
        removeTag()
    }

    /** Drops what the task registered (its listener); called on cancel. */
    open fun removeTag() {}

    fun isCanceled(): Boolean = canceled

    fun isCancelled(): Boolean = canceled

    fun subscribe(block: () -> Unit) = MainThreadPoster.post(Runnable(block))

    fun runInTask(block: () -> Unit) = subscribe(block)

    fun runTask(block: () -> Unit) = subscribe(block)
}

/** A failed platform call: an error code, or the exception behind it. */
typealias EffectException = RequestException

typealias UrlModel = com.ss.ugc.effectplatform.model.UrlModel

enum class HttpMethod { GET, POST }

class HttpRequest(val url: String, val method: HttpMethod, val body: String? = null)

fun HttpResponse.getStatusCode(): Int = statusCode
fun HttpResponse.getBodyStream(): ByteStream = bodyStream
fun HttpResponse.getErrorMsg(): String? = if (statusCode == 200) null else "HTTP $statusCode"

/** The config's listeners, network client and directories, under the names the tasks use. */
@JvmName("callbackManagerFor")
fun EffectConfig.getCallbackManager(): CallbackManager = CallbackManager(taskListeners)
val EffectConfig.callbackManager: CallbackManager get() = getCallbackManager()
fun EffectConfig.callbackManager(): CallbackManager = getCallbackManager()
fun EffectConfig.listeners(): TaskListenerRegistry = taskListeners
fun EffectConfig.getEffectNetWorker(): CacheHolder<NetworkConfig> = networkClientHolder
fun EffectConfig.getEffectDir(): String = effectDir

/** The listeners of a config's tasks, by task id, for tasks that deliver whatever their listener takes. */
class CallbackManager(private val registry: TaskListenerRegistry) {
    @Suppress("UNCHECKED_CAST")
    fun getListener(taskId: String): ResultCallback<Any?>? = registry.getListener<Any?>(taskId)

    fun removeListener(taskId: String) = registry.removeListener(taskId)

    operator fun get(taskId: String): ResultCallback<Any?>? = getListener(taskId)

    fun remove(taskId: String) = removeListener(taskId)

    fun <T> addCallback(taskId: String, callback: ResultCallback<T>) = registry.putListener(taskId, callback)
}

/** The bytes of a response body, read as an InputStream. */
class StreamSource(private val stream: ByteStream) : InputStream() {
    override fun read(): Int {
        val one = ByteArray(1)
        val n = stream.read(one, 0, 1)
        return if (n <= 0) -1 else one[0].toInt() and 0xff
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len).let { if (it == 0 && len > 0) -1 else it }

    override fun close() = stream.close()
}

object FileStreamHelper {
    fun writeToFile(path: String, input: InputStream): Long = input.use { src -> File(path).outputStream().use { src.copyTo(it) } }
}

/** File work of the cache: create, delete, extract zips (never outside the target directory). */
object CacheFileHelper {
    fun exists(path: String?): Boolean = FileSeparators.exists(path)

    fun createDir(path: String?, recursive: Boolean): Boolean = FileSeparators.createDirectory(path, recursive)

    fun createFile(path: String): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        return file.createNewFile()
    }

    fun delete(path: String): Boolean = File(path).deleteRecursively()

    fun removeFile(path: String): Boolean = delete(path)

    fun extract(zipPath: String, destDir: String) {
        val base = File(destDir).canonicalFile
        base.mkdirs()
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(base, entry.name).canonicalFile
                if (!out.toPath().startsWith(base.toPath())) throw SecurityException("zip entry outside target: ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
