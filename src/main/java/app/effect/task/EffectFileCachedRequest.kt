package app.effect.task

import com.ss.ugc.effectplatform.model.Effect
import java.util.Collections
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** A list, synchronized when asked for. */
class ConcurrentList<T>(threadSafe: Boolean = false) :
    MutableList<T> by (if (threadSafe) Collections.synchronizedList(ArrayList<T>()) else ArrayList<T>())

/** The key an effect is known by in the cache: its id, else its effect_id. */
fun getEffectUniqueId(effect: Effect): String = effect.id.ifEmpty { effect.effect_id }

private val effectQueueLock = ReentrantLock()

/** The lock effect download queues are changed under. */
fun createLock(): Lock = effectQueueLock

/** Says whether an effect is already fetched, so it needs no download. */
fun interface EffectListFilter {
    fun isFetched(effect: Effect): Boolean
}

/** Told of one effect's download: start, progress, then success or failure. */
interface EffectDownloadCallback : ResultCallback<Effect?> {
    fun onStart(effect: Effect?)
    fun onProgress(effect: Effect?, progress: Int, total: Long)
}

/**
 * Fetches one effect into the cache: with [useCache], nothing to do when [fetchState] says it is
 * fetched or its unzipped folder exists; otherwise the config's task factory downloads its zip, which is then
 * unzipped to the effect's unzipPath. The outcome goes to the listener under [taskId].
 */
open class EffectFileCachedRequest(
    private val effect: Effect,
    private val effectConfig: EffectConfig,
    private val taskId: String,
    private val fetchState: EffectListFilter?,
    private val useCache: Boolean = true
) : EffectDownloadRequest(taskId) {

    constructor(effectConfig: EffectConfig, effect: Effect, taskId: String) : this(effect, effectConfig, taskId, null)

    override fun execute() {
        val listener = effectConfig.callbackManager.getListener(taskId) as? EffectDownloadCallback
        if (effect.zipPath.isEmpty()) StickerCache.cache(effectConfig.effectDir, listOf(effect))
        if (useCache && (fetchState?.isFetched(effect) == true || FileSeparators.isDirectory(effect.unzipPath))) {
            deliver { it.onSuccess(effect) }
            return
        }
        subscribe { listener?.onStart(effect) }
        ZipPathResolver.resolve(effect.zipPath)?.let { dir ->
            if (DirectoryCache[dir] == null) DirectoryCache.put(dir, DiskCache(dir))
        }
        val factory = effectConfig.taskFactoryHolder.getValue()
        // The factory task reports to its own id; this request reports the effect under taskId.
        val result = factory?.createTask(TaskArguments(effect, taskId + "_file"))?.execute()
        val zip = result?.path
        if (zip == null || !FileSeparators.exists(zip)) {
            deliver { it.onFailure(effect, RequestException(10002)) }
            return
        }
        try {
            CacheFileHelper.extract(zip, effect.unzipPath)
            CacheFileHelper.removeFile(zip)
            deliver { it.onSuccess(effect) }
        } catch (e: Exception) {
            CacheFileHelper.delete(effect.unzipPath)
            deliver { it.onFailure(effect, RequestException(e)) }
        }
    }

    private fun deliver(block: (ResultCallback<Any?>) -> Unit) {
        subscribe {
            effectConfig.callbackManager.getListener(taskId)?.let(block)
            effectConfig.callbackManager.removeListener(taskId)
        }
    }
}
