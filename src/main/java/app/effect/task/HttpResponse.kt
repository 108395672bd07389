/*
 * Holds an HTTP response's status code, body stream, content length and optional content type, all
 * reassignable.
 */
package app.effect.task

class HttpResponse(
    var statusCode: Int,
    var bodyStream: ByteStream,
    var contentLength: Long,
    var contentType: String? = null
)
