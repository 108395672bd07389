/*
 * Adds get and set accessors that read and write IntCounter's value.
 */
package app.effect.task

fun IntCounter.get(): Int {
    return this.value
}

fun IntCounter.set(newValue: Int) {
    this.value = newValue
}
