package app.effect.task

/** A mutable int shared between callers. */
class IntCounter(@Volatile var value: Int = 0)
