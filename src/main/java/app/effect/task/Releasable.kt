package app.effect.task

/** A resource that must be released after use. */
interface Releasable {
    fun release()
}
