package app.effect.task

import java.util.Collections

/**
 * A map kept in insertion order; [threadSafe] makes every access synchronized.
 */
class CacheMap<K, V>(threadSafe: Boolean = false) :
    MutableMap<K, V> by (if (threadSafe) Collections.synchronizedMap(LinkedHashMap<K, V>()) else LinkedHashMap<K, V>())
