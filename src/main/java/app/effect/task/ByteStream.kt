/*
 * Declares a closable byte source read into buffers and polled for availability.
 */
package app.effect.task

interface ByteStream {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun close()

    fun isAvailable(): Boolean
}
