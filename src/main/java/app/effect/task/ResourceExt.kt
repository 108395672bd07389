/*
 * Adds two helpers to ResourceHandle: one that runs a block and always closes the handle, and one
 * that waits for a condition with a timeout.
 */
package app.effect.task

inline fun <T> ResourceHandle.useResource(block: (ResourceHandle)-> T): T = try {
    block(this)
} finally {
    close()
}

fun ResourceHandle.waitUntil(timeout: Long, predicate: () -> Boolean): Boolean {
    require(timeout >= 0) { "Timeout must be not be negative" }
    var remaining = timeout
    val deadline = Clock.nanoTime() + remaining
    while (!predicate()) {
        if (remaining <= 0) {
            return false
        }
        await(remaining)
        // The wait time is recomputed from the fixed deadline, so time spent in the predicate also
        // counts against the timeout.
        remaining = deadline - Clock.nanoTime()
    }
    return true
}
