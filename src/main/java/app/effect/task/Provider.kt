/*
 * Functional interface that supplies a value of type V each time get is called.
 */
package app.effect.task

fun interface Provider<V> {
    fun get(): V
}
