package app.effect.task

/**
 * Reads and writes the value held by this [CacheHolder].
 */
var <T> CacheHolder<T>.value: T?
    get() = getValue()
    set(value) {
        set(value)
    }
