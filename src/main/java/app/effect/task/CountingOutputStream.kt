/*
 * Wraps another FileStreamWriter and forwards every write and close to it. It adds up the lengths
 * passed to write in byteCount, which only this class can change.
 */
package app.effect.task

import java.io.IOException

class CountingOutputStream(private val fileOutputStream: FileStreamWriter) : FileStreamWriter() {
    var byteCount = 0L
        private set

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        fileOutputStream.write(buffer, offset, length)
        // The count is added only after the delegate write returns, so a write that throws is not
        // counted.
        byteCount += length
    }

    @Throws(IOException::class)
    override fun closeOutput() {
        fileOutputStream.closeOutput()
    }

    override fun close() {
        fileOutputStream.close()
    }
}
