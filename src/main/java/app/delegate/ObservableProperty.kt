/*
 * Holds a delegated property's value and lets subclasses veto a change in beforeChange or react to
 * it in afterChange.
 */
package app.delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyAccessor<Any?, V> {

    @JvmField
    var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
        val oldValue = value
        // When beforeChange returns false, both the assignment and afterChange are skipped.
        if (!beforeChange(property, oldValue, newValue)) return
        value = newValue
        afterChange(property, oldValue, newValue)
    }


    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
}
