/*
 * Keeps result callbacks in a CacheMap keyed by task id, where each task's listener can be stored,
 * looked up by type, removed alone or cleared together.
 */
package app.effect.task

class TaskListenerRegistry {

    val listeners = CacheMap<String, ResultCallback<*>>(true)

    // Returns null when no listener is registered under this id.
    fun <T> getListener(taskId: String): ResultCallback<T>? {
        return listeners[taskId] as? ResultCallback<T>
    }

    fun removeListener(taskId: String) {
        listeners.remove(taskId)
    }

    fun <T> putListener(taskId: String, listener: ResultCallback<T>) {
        listeners.put(taskId, listener)
    }

    fun clearListeners() {
        listeners.clear()
    }
}
