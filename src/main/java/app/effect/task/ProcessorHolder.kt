/*
 * Passes arrays to an optional processor; without one, process returns null.
 */
package app.effect.task

object ProcessorHolder {
    var processor: StringArrayProcessor? = null

    @JvmStatic
    fun process(input: Array<String?>?): Array<String?>? {
        return processor?.process(input)
    }
}
