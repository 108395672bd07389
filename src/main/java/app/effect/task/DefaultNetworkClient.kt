/*
 * Sends one HttpRequest over HttpURLConnection, using a single timeout for both connecting and
 * reading. The status, body stream, content length and content type are wrapped in an
 * HttpResponse.
 */
package app.effect.task

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** A NetworkConfig over HttpURLConnection, for hosts that bring no client of their own. */
class DefaultNetworkClient(private val timeoutMs: Int = 15_000) : NetworkConfig {
    override fun fetch(request: HttpRequest): HttpResponse? {
        val conn = quoted(request.url).openConnection() as HttpURLConnection
        conn.requestMethod = request.method.name
        conn.connectTimeout = timeoutMs
        conn.readTimeout = timeoutMs
        request.body?.let {
            conn.doOutput = true
            // A body switches the connection to output and is written as UTF-8 bytes before the
            // status is read.
            conn.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        val code = conn.responseCode
        // Status codes of 400 and above read the error stream. A null stream becomes an empty one,
        // so the response always carries a readable body.
        val input: InputStream = (if (code >= 400) conn.errorStream else conn.inputStream) ?: InputStream.nullInputStream()
        return HttpResponse(code, InputByteStream(input), conn.contentLengthLong, conn.contentType)
    }

    /** The URL with characters a request line can't carry (quotes, brackets, spaces) escaped. */
    private fun quoted(url: String): URL {
        val u = URL(url)
        val escaped = URI(u.protocol, u.userInfo, u.host, u.port, u.path, u.query, u.ref).toString()
        // The multi-argument URI constructor quotes '%' as well, turning an existing "%20" into
        // "%2520". This replace restores "%20" while keeping the newly added escapes.
        return URI(escaped.replace(Regex("%25([0-9A-Fa-f]{2})"), "%\$1")).toURL()
    }

    private class InputByteStream(private val input: InputStream) : ByteStream {
        override fun read(buffer: ByteArray, offset: Int, length: Int): Int = input.read(buffer, offset, length)
        override fun close() = input.close()
        override fun isAvailable(): Boolean = input.available() > 0
    }
}
