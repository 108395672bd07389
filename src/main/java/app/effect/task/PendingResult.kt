/*
 * Delivers a single result to its listeners. Listeners that subscribe before complete are queued
 * and called by complete, and later ones are called at once with the stored value.
 */
package app.effect.task

class PendingResult<T> {

    private val listeners = mutableListOf<(T) -> Unit>()
    private var value: T? = null
    private var isCompleted: Boolean = false

    fun isCompleted() = isCompleted

    fun subscribe(listener: (T) -> Unit) {
        if (isCompleted) {
            listener.invoke(value!!)
        } else {
            listeners.add(listener)
        }
    }

    fun complete(value: T?) {
        // A second call to complete throws IllegalStateException and leaves the first value in
        // place.
        if (isCompleted) {
            throw IllegalStateException("onComplete should be invoke only once")
        }
        isCompleted = true
        this.value = value
        for (listener in listeners) {
            listener.invoke(value as T)
        }
        listeners.clear()
    }
}
