// Stand-in for the Kotlin standard library's internal AbstractPlatformRandom (obfuscated name): a
// kotlin.random.Random over a java.util.Random, with overridable ranged draws.
package YMqSJ

import java.util.Random

/**
 * Draws every value from the java.util.Random that the abstract method returns. The ranged draws
 * go through open methods that, unless overridden, use kotlin.random.Random's own versions.
 */
abstract class MSJqxY9_2 : kotlin.random.Random() {
    abstract fun x99xM9Y(): Random

    override fun nextBits(bitCount: Int): Int =
        x99xM9Y().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = x99xM9Y().nextInt()
    override fun nextInt(until: Int): Int = x99xM9Y().nextInt(until)
    override fun nextLong(): Long = x99xM9Y().nextLong()
    override fun nextBoolean(): Boolean = x99xM9Y().nextBoolean()
    override fun nextDouble(): Double = x99xM9Y().nextDouble()
    override fun nextFloat(): Float = x99xM9Y().nextFloat()

    override fun nextInt(from: Int, until: Int): Int = qqJSq(from, until)
    override fun nextLong(until: Long): Long = MxJ9q(until)
    override fun nextLong(from: Long, until: Long): Long = JJJYJ9(from, until)
    override fun nextDouble(until: Double): Double = qJSqqMx9Yx(until)

    open fun qqJSq(origin: Int, bound: Int): Int = super.nextInt(origin, bound)
    open fun MxJ9q(bound: Long): Long = super.nextLong(bound)
    open fun JJJYJ9(origin: Long, bound: Long): Long = super.nextLong(origin, bound)
    open fun qJSqqMx9Yx(bound: Double): Double = super.nextDouble(bound)
}
