/*
 * Passes text, flush and close calls straight through to one wrapped java.io.Writer.
 */
package app.effect.task

import java.io.Writer

/** Writes text to [writer]. */
open class BaseWriter(val writer: Writer) {
    fun write(text: String) {
        writer.write(text)
    }

    fun flush() {
        writer.flush()
    }

    fun close() {
        writer.close()
    }
}
