/*
 * Adds a setter to PropertyGetter, giving read-write property delegation.
 */
package app.delegate

import kotlin.reflect.KProperty

interface PropertyAccessor<in T, V> : PropertyGetter<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V

    fun setValue(thisRef: T, property: KProperty<*>, newValue: V)
}
