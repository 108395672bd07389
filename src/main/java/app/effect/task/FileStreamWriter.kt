/*
 * Writes byte ranges to a FileOutputStream that the caller assigns; close and closeOutput both
 * close it.
 */
package app.effect.task

import java.io.FileOutputStream
import java.io.IOException

open class FileStreamWriter : StreamCloseable {
    /**
     * Must be assigned before write, close or closeOutput, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outputStream: FileOutputStream
    
    @Throws(IOException::class)
    open fun write(buffer: ByteArray, offset: Int, length: Int) {
        outputStream.write(buffer, offset, length)
    }
    
    override fun close() {
        outputStream.close()
    }
    
    @Throws(IOException::class)
    open fun closeOutput() {
        outputStream.close()
    }
}
