package app.effect.task

/** An output that must be closed after use. */
interface StreamCloseable {
    fun close()
}
