package app.effect.task

import java.util.concurrent.ScheduledExecutorService

/**
 * Supplies the executor a scheduler runs its tasks on, and shuts it down.
 */
interface ExecutorStrategy {
    fun get(): ScheduledExecutorService?

    fun shutdown()
}
