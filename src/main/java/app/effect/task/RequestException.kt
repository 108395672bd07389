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
}
