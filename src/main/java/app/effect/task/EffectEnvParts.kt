package app.effect.task

/** The shared default objects of the platform (none are defined yet). */
class DefaultsInstance

/** A platform session (no state is defined yet). */
class Session

/** Where an environment keeps its downloaded effects. */
interface EffectStore {
    fun contains(key: String): Boolean

    fun isEffectStored(effect: com.ss.ugc.effectplatform.model.Effect): Boolean

    fun destroy()
}

/** What a platform config offers to its validator. */
interface PlatformConfig {
    fun host(): String?
    fun codec(): AbstractEffectEnv
    fun cacheDir(): String?
}

/** Something that can be waited on (up to a number of nanoseconds) and closed. */
interface ResourceHandle {
    fun await(nanos: Long)
    fun close()
}

object Clock {
    fun nanoTime(): Long = System.nanoTime()
}
