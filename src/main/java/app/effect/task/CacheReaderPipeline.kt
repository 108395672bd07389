/*
 * Reads a cached file named by param under cacheDir, decodes its JSON into cls, and throws
 * RuntimeException if the file is missing or decoding gives nothing.
 */
package app.effect.task

import kotlin.reflect.KClass

internal class CacheReaderPipeline<T : Any>(
    private val jsonConverter: JsonCodec?,
    private val cls: KClass<T>,
    private val cacheDir: String
) : Mapper<String, T> {
    override fun convert(param: String): T {
        val path = cacheDir + FileSeparators.separator() + param
        if (!FileSeparators.exists(path)) {
            EffectLogger.log(TAG, "cache file not exist")

            throw RuntimeException("Invalid effect list cache !!!")
        }
        val json = FileSeparators.readFile(path)
        // This is null if the read returns null, if jsonConverter is null, or if decoding yields
        // null, and all three cases lead to the same exception.
        val map = json?.let { jsonConverter?.fromJson(it, cls) }
        if (map == null) {
            EffectLogger.log(TAG, "convertJsonToObject failed")

            throw RuntimeException("Invalid effect list cache !!!")
        }
        return map
    }
    companion object {
        private const val TAG = "CacheReaderPipeLine"
    }
}
