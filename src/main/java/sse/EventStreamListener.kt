package sse

import okhttp3.Response

/** Callbacks of an [EventStream], on the network thread. */
abstract class EventStreamListener {

    open fun onOpen(eventSource: EventStream, response: Response) {}

    /** One event: its "data:" lines joined by "\n". */
    open fun onEvent(eventSource: EventStream, id: String?, type: String?, data: String) {}

    open fun onClosed(eventSource: EventStream) {}

    open fun onFailure(eventSource: EventStream, t: Throwable?, response: Response?) {}
}
