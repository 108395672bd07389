/*
 * Reads UTF-8 lines from a BufferedSource under one shared budget starting at 262144. It parses
 * header blocks up to the first empty line, adding each line leniently.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http.reader

import okhttp3.Headers
import okio.BufferedSource

class LineReader(@JvmField val source: BufferedSource) {
    @JvmField
    var remaining: Long = BUFFER_SIZE.toLong()
    fun getSource(): BufferedSource {
        return source
    }

    // Every line read counts against the remaining byte limit.
    fun readLine(): String {
        // Throws when no newline appears within the remaining limit. Only the line's character
        // count is subtracted.
        val str = source.readUtf8LineStrict(remaining)
        remaining -= str.length.toLong()
        return str
    }

    fun readHeaders(): Headers {
        val headersBuilder = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) {
                return headersBuilder.build()
            }
            headersBuilder.addLenient(line)
        }
    }

    companion object {
        const val BUFFER_SIZE = 262144
    }
}
