package app.effect.task

import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Told of platform events (no events are defined yet). */
interface EffectListener

/** Receives monitoring reports: a service name and its values. */
interface MonitorReport {
    fun report(service: String, values: Map<String, Any?>)
}

/** The HTTP client the platform downloads and queries with. */
interface NetworkConfig {
    fun fetch(request: HttpRequest): HttpResponse?
}

/** Where tasks run. */
interface TaskExecutor {
    fun execute(runnable: Runnable)
    fun shutdown()
}

/** A fixed pool of background threads. */
class DefaultTaskExecutor(threads: Int = 3) : TaskExecutor {
    private val pool: ExecutorService = Executors.newFixedThreadPool(threads) { Thread(it, "effect-task").apply { isDaemon = true } }

    override fun execute(runnable: Runnable) = pool.execute(runnable)

    override fun shutdown() = pool.shutdown()
}

/** Which algorithm model files to fetch. */
enum class ModelType {
    ORIGIN,
    COMPRESSED
}

/** The JSON codec used when the config gives none: Gson. */
object JsonConverterProvider {
    fun getDefault(): JsonCodec = JsonCodec(object : JsonConverter {
        private val gson = Gson()
        override fun <T> fromJson(json: String, cls: Class<T>): T = gson.fromJson(json, cls)
        override fun toJson(obj: Any): String? = gson.toJson(obj)
    })
}

/** Runs the config's tasks on its executor. */
class TaskManager private constructor(val runner: TaskRunner) {
    fun execute(task: EffectFilter) = runner.submit(task)

    class Builder {
        private var executor: TaskExecutor? = null

        fun executor(executor: TaskExecutor): Builder {
            this.executor = executor
            return this
        }

        fun build(): TaskManager = TaskManager(TaskRunner.Builder().apply { executor?.let { withExecutor(it) } }.build())
    }
}

object FileManager {
    val separator: String = FileSeparators.separator
}

/** Registry shared by all configs: the ids of effects being downloaded. */
object EffectRegistry {
    val downloading: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
}

/** A logger the host app plugs in. */
abstract class CustomLogger : EffectLoggerDelegate()
