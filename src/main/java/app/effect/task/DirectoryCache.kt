/*
 * Holds a process-wide map from directory path to KeyValueStorage, and refuses lookups for paths
 * that EffectPathChecker.isBlocked reports.
 */
package app.effect.task

object DirectoryCache {
    @JvmField
    var cache = CacheMap<String, KeyValueStorage?>(true)

    /**
     * A stored null and a missing key both return null.
     */
    operator fun get(dirPath: String) = if (EffectPathChecker.isBlocked(dirPath)) {
        null
    } else {
        if (cache.containsKey(dirPath)) cache[dirPath] else null
    }

    fun put(dirPath: String, storage: KeyValueStorage?) {
        cache[dirPath] = storage
    }

    fun remove(dirPath: String) {
        cache.remove(dirPath)
    }
}
