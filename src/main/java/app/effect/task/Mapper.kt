package app.effect.task

/**
 * Converts a value of type [T] into a value of type [R].
 */
fun interface Mapper<in T, out R> {

    /**
     * Being a fun interface, a Kotlin lambda can serve as Mapper.
     */
    fun convert(model: T): R
}
