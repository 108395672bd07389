package app.effect.task

/**
 * A failed effect-platform request, with its error code (HTTP status or platform code).
 */
class RequestException : Exception {
    val errorCode: Int

    constructor(errorCode: Int) : super("Effect request failed, code $errorCode") {
        this.errorCode = errorCode
    }

    constructor(cause: Throwable) : super(cause.message, cause) {
        this.errorCode = -1
    }

    /** The URL the request went to, the host that answered, and the URL as sent (encoded). */
    var url: String? = null
    var host: String? = null
    var encodedUrl: String? = null

    fun setDetails(url: String?, host: String?, encodedUrl: String?) {
        this.url = url
        this.host = host
        this.encodedUrl = encodedUrl
    }
}
