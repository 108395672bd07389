package me.charity.core.event

import android.os.Handler
import android.os.Looper
import me.charity.core.bean.EventBusMessageEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A screen that takes events from [MessageEventBus] while it is registered.
 */
interface EventBusReceiver {
    /** Every posted event, on the main thread. */
    fun messageEventBusMain(messageEvent: EventBusMessageEvent)

    /** Each sticky event, on the main thread: the ones kept so far when registering, then new ones. */
    fun stickyMessageEventBusMain(messageEvent: EventBusMessageEvent)
}

/**
 * The app's event bus. Events reach registered receivers on the main thread: right away when
 * posted from it, otherwise through its queue. Sticky events are also kept, the last one per
 * event code, for receivers that register later.
 */
object MessageEventBus {
    private val receivers = CopyOnWriteArrayList<EventBusReceiver>()
    private val stickyEvents = LinkedHashMap<String, EventBusMessageEvent>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(receiver: EventBusReceiver) {
        if (receivers.addIfAbsent(receiver)) {
            val kept = synchronized(stickyEvents) { stickyEvents.values.toList() }
            onMain { kept.forEach { if (receiver in receivers) receiver.stickyMessageEventBusMain(it) } }
        }
    }

    fun unregister(receiver: EventBusReceiver) {
        receivers.remove(receiver)
    }

    fun post(event: EventBusMessageEvent) {
        onMain { receivers.forEach { it.messageEventBusMain(event) } }
    }

    fun postSticky(event: EventBusMessageEvent) {
        synchronized(stickyEvents) { stickyEvents[event.eventCode] = event }
        onMain { receivers.forEach { it.stickyMessageEventBusMain(event) } }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}

/** Posts [event] to every registered screen. */
fun postEvent(event: EventBusMessageEvent) = MessageEventBus.post(event)
