/*
 * Wraps an AtomicLong so a long count can be changed from several threads without locks;
 * increment, decrement and addAndGet return the new value.
 */
package app.effect.task

import java.util.concurrent.atomic.AtomicLong

class AtomicCounter(initial: Long) {
    private val value: AtomicLong = AtomicLong(initial)

    fun decrement(): Long {
        return value.decrementAndGet()
    }

    fun get(): Long {
        return value.get()
    }

    fun set(newValue: Long) {
        value.set(newValue)
    }

    /**
     * Returns false and leaves the value unchanged when it no longer equals expect.
     */
    fun compareAndSet(expect: Long, update: Long): Boolean {
        return value.compareAndSet(expect, update)
    }

    fun addAndGet(delta: Long): Long {
        return value.addAndGet(delta)
    }

    fun increment(): Long {
        return value.incrementAndGet()
    }
}
