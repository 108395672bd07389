package app.task

import org.aspectj.runtime.internal.Conversions

/** Unboxes a primitive argument held in a closure's state. */
object TaskValue {
    @JvmStatic
    fun unbox(value: Any?): Int = Conversions.intValue(value)
}
