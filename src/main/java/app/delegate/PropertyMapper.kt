/*
 * Converts a value into another type for the given property.
 */
package app.delegate

import kotlin.reflect.KProperty

interface PropertyMapper<T, D> {

    fun map(value: T, property: KProperty<*>): D

}
