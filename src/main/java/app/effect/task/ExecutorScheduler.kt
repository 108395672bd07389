package app.effect.task

import app.effect.task.Dispatcher.Scheduler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ExecutorScheduler(private val strategy: ExecutorStrategy) : Dispatcher {
    override fun shutdown() = strategy.shutdown()

    /**
     * Every call builds a new worker, which takes its own executor from the strategy once.
     */
    override val scheduler: Scheduler get() = ScheduledWorker(strategy)

    private class ScheduledWorker(private val strategy: ExecutorStrategy) : Scheduler {
        @Volatile
        private var executor: ScheduledExecutorService? = strategy.get()
        private val lock = Any()

        override fun submit(delay: Long, task: () -> Unit) {
            // Returns without locking when there is no executor; the volatile field keeps this
            // unlocked read current.
            executor ?: return
            synchronized(lock) {
                // Delay is read as milliseconds, so 1500 runs the task after 1.5 seconds.
                executor?.schedule(
                    wrapTask(task),
                    delay,
                    TimeUnit.MILLISECONDS
                )
            }
        }

        override fun cancelAll() {
            executor?.shutdown()
        }

        // Runs the block against the executor while holding the lock; null if there is no executor.
        inline fun <T> withExecutor(block: ScheduledExecutorService.() -> T?): T? {
            executor ?: return null
            return synchronized(lock) {
                executor?.block()
            }
        }

        private companion object {
            // Failures of a task are printed instead of being passed to the executor.
            private fun wrapTask(task: () -> Unit): Runnable = Runnable {
                runCatching(task).onFailure { it.printStackTrace() }
            }
        }
    }
}
