/*
 * Thin wrappers over java.io.File for the effect platform's path checks, directory creation, text
 * reading and stream handling. Empty or null paths count as absent rather than failing.
 */
package app.effect.task

import java.io.File
import java.io.FileOutputStream

/**
 * File helpers of the effect platform: path separator, existence, reading and writing files.
 */
object FileSeparators {
    val fileSeparators: FileSeparators get() = this

    val separator: String = File.separator

    fun separator(): String = File.separator

    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    fun isDirectory(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isDirectory

    fun createDirectory(path: String?, recursive: Boolean): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        // mkdirs also creates missing parents, while mkdir fails when the parent is missing; both
        // return false when the directory already exists.
        return if (recursive) dir.mkdirs() else dir.mkdir()
    }

    fun readText(input: java.io.InputStream): String = input.readBytes().toString(Charsets.UTF_8)

    fun close(closeable: java.io.Closeable?) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
            // Only an IOException is logged and swallowed; other exceptions from close reach the
            // caller.
            EffectLogger.log("FileSeparators", "close failed", e)
        }
    }

    fun readFile(path: String): String? {
        val file = File(path)
        return if (file.isFile) file.readText() else null
    }

    /**
     * The parent folders are created first, and any failure yields null instead of an exception.
     */
    fun openWriter(path: String): FileOutputStream? = try {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path)
    } catch (e: Exception) {
        null
    }
}
