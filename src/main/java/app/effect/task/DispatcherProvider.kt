package app.effect.task

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The platform's shared dispatcher: one background thread that runs posted and delayed tasks in order.
 */
object DispatcherProvider {
    private val shared: Dispatcher by lazy {
        ExecutorScheduler(object : ExecutorStrategy {
            private val executor: ScheduledExecutorService =
                Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "effect-dispatcher").apply { isDaemon = true } }

            override fun get(): ScheduledExecutorService = executor

            override fun shutdown() = executor.shutdown()
        })
    }

    fun getDispatcher(): Dispatcher = shared
}
