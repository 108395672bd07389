package app.effect.task

/**
 * Executes the given [block] function on this resource and then closes it down correctly whether an exception
 * is thrown or not.
 */
internal inline fun <T : Releasable?, R> T.useResource(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        when {
            // A null receiver is still passed to block but is never released.
            this == null -> {}
            // Only after a successful block can a release failure reach the caller.
            exception == null -> release()
            else ->
                try {
                    release()
                } catch (closeException: Throwable) {
                    // a failure while releasing must not hide the original exception
                }
        }
    }
}
