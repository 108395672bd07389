package app.collection

import kotlin.random.Random

object ListFactory {

    /** A random valid index of [list], which must not be empty. */
    fun randomIndex(list: List<*>): Int = Random.nextInt(list.size)
}
