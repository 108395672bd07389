/*
 * Answers each call from the calling thread's ThreadLocalRandom, fetched per call rather than
 * stored, so one instance serves any thread.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : YMqSJ.MSJqxY9_2() {
    override fun x99xM9Y(): Random = ThreadLocalRandom.current()

    /**
     * Throws IllegalArgumentException unless origin is below bound; the result lies in [origin,
     * bound).
     */
    override fun JJJYJ9(origin: Long, bound: Long): Long = 
        ThreadLocalRandom.current().nextLong(origin, bound)
    
    override fun MxJ9q(bound: Long): Long = 
        ThreadLocalRandom.current().nextLong(bound)
    
    override fun qJSqqMx9Yx(bound: Double): Double = 
        ThreadLocalRandom.current().nextDouble(bound)
    
    override fun qqJSq(origin: Int, bound: Int): Int = 
        ThreadLocalRandom.current().nextInt(origin, bound)
}
