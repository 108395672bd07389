package app.effect.task

import java.io.File
import java.io.InputStream

/**
 * Files under one directory, addressed by key: text values and whole streams.
 */
open class KeyValueStorage(val directory: String) {

    private fun fileOf(key: String): File {
        val file = File(directory, key)
        // Keys must stay inside the directory.
        require(file.canonicalPath.startsWith(File(directory).canonicalPath + File.separator)) { "Bad key: $key" }
        return file
    }

    fun getString(key: String): String? {
        val file = fileOf(key)
        return if (file.isFile) file.readText() else null
    }

    fun save(key: String, value: String?) {
        val file = fileOf(key)
        if (value == null) {
            file.delete()
            return
        }
        file.parentFile?.mkdirs()
        file.writeText(value)
    }

    fun save(key: String, input: InputStream): Long {
        val file = fileOf(key)
        file.parentFile?.mkdirs()
        return file.outputStream().use { input.copyTo(it) }
    }

    fun put(key: String, value: String?) = save(key, value)

    /** The stored value as a stream, null when there is none; the caller closes it. */
    operator fun get(key: String): InputStream? {
        val file = fileOf(key)
        return if (file.isFile) file.inputStream() else null
    }

    fun queryToStream(key: String): InputStream? = get(key)

    fun remove(key: String) {
        fileOf(key).delete()
    }

    /** Drops every value whose key starts with [prefix]. */
    fun removePattern(prefix: String) {
        File(directory).listFiles()?.filter { it.name.startsWith(prefix) }?.forEach { it.deleteRecursively() }
    }

    fun clear() {
        File(directory).listFiles()?.forEach { it.deleteRecursively() }
    }
}
