/*
 * Read-only delegate contract; @Throws declares the reflective exceptions to Java callers.
 */
package app.delegate

import java.lang.reflect.InvocationTargetException

import kotlin.reflect.KProperty

interface PropertyGetter<in T, out V> {

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun getValue(thisRef: T, property: KProperty<*>): V

}
