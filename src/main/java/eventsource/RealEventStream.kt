package eventsource

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import sse.EventStream
import sse.EventStreamListener

/**
 * Reads [request]'s response as server-sent events and hands each to [listener] as it arrives.
 * After [cancel] the listener hears no more events; a stream cut by [cancel], or read to its end as it
 * was canceled, still ends in onFailure, so the caller's end-of-answer handling runs.
 */
class RealEventStream(private val request: Request, private val listener: EventStreamListener) : EventStream {

    @Volatile
    private var source: EventSource? = null

    @Volatile
    private var canceled = false

    fun connect(client: OkHttpClient) {
        source = EventSources.createFactory(client).newEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                if (!canceled) listener.onOpen(this@RealEventStream, response)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                if (!canceled) listener.onEvent(this@RealEventStream, id, type, data)
            }

            override fun onClosed(eventSource: EventSource) {
                // A stream read to its end just as it was canceled ends the same way as one cut.
                if (!canceled) listener.onClosed(this@RealEventStream) else listener.onFailure(this@RealEventStream, null, null)
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                listener.onFailure(this@RealEventStream, t, response)
            }
        })
        if (canceled) source?.cancel()
    }

    override fun cancel() {
        canceled = true
        source?.cancel()
    }
}
