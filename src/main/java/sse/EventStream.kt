package sse

/** An open server-sent-event stream. */
interface EventStream {
    fun cancel()
}
