package app.effect.task

/**
 * Holds one value that may be swapped at any time; reads see the latest write.
 */
class CacheHolder<T>(initial: T?) {
    @Volatile
    private var held: T? = initial

    @Suppress("UNCHECKED_CAST")
    fun get(): T = held as T

    fun set(value: T?) {
        held = value
    }

    fun getValue(): T? = held

    fun updateValue(value: T?) {
        held = value
    }

    fun update(value: T?) {
        held = value
    }

    /** Runs [block] on the held value, if any. */
    fun update(block: (T) -> Unit) {
        held?.let(block)
    }
}

/** Puts [value] into [holder]. */
fun <T> setValue(holder: CacheHolder<in T>, value: T) {
    holder.set(value)
}
