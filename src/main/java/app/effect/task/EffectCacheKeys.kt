package app.effect.task


typealias StorageEntry = KeyValueStorage

/** The key-value cache of an effect directory, as registered for it (null when none is). */
object EffectCacheProvider {
    fun getCache(dir: String): KeyValueStorage? = DirectoryCache[dir]
}

fun getKeyValueStore(holder: CacheHolder<KeyValueStorage>): KeyValueStorage? = holder.getValue()

/** Cache key of a panel's info-sticker list in a channel. */
object CacheKeyGenerator {
    fun key(channel: String, panel: String): String = "effect_channel_${channel}_$panel"
}

/** Cache key of one category page. */
object CacheKeyFactory {
    fun create(panel: String, channel: String?, cursor: Int, count: Int, sortingPosition: Int): String =
        "category_${panel}_${channel.orEmpty()}_${cursor}_${count}_$sortingPosition"
}

object TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}

/** Receives cache and request statistics of a panel. */
interface StatsReporter {
    fun report(success: Boolean, config: EffectConfig, panel: String, channel: String, values: MutableMap<String, Any>)
}

/** A result or a failure, as one call. */
fun <T> ResultCallback<T>.onResult(response: T?, exception: RequestException?) {
    if (exception == null && response != null) onSuccess(response) else onFailure(response, exception ?: RequestException(10002))
}

fun CacheFileHelper.readText(input: java.io.InputStream): String = FileSeparators.readText(input)

fun CacheFileHelper.closeQuietly(closeable: java.io.Closeable?) = FileSeparators.close(closeable)

