/*
 * Runs EffectFilter tasks on a TaskExecutor in two ways. submit first asks every registered
 * interceptor and runs the task only if none accepts it. While such a task runs, it is tracked in
 * pendingTasks so cancelAll and cancelTask can reach it. execute skips the interceptors and
 * tracking and reports failure and completion through callbacks instead. stop can shut the
 * executor down, then cancels the tracked tasks.
 */
package app.effect.task

/**
 * Runs [EffectFilter] tasks on a [TaskExecutor]. Registered interceptors see each submitted
 * task first; a task that any interceptor accepts is not run here.
 */
class TaskRunner private constructor(shutdown: Boolean, executor: TaskExecutor) {
    /**
     * Set once from the builder; when false, stop leaves the executor running and only cancels the
     * tracked tasks.
     */
    private var shutdownExecutor: Boolean
    var executor: TaskExecutor
    private val interceptors: CacheMap<String, ToggleablePredicate> = CacheMap<String, ToggleablePredicate>()

    init {
        this.shutdownExecutor = shutdown
        this.executor = executor
    }

    // Tasks currently running, keyed by task id
    private val pendingTasks: CacheMap<String, EffectFilter> = CacheMap<String, EffectFilter>(true)

    /**
     * This only changes an interceptor already registered under name; an unknown name does nothing
     * and creates no entry.
     */
    fun setInterceptorEnabled(name: String, z: Boolean) {
        val toggleablePredicate = interceptors[name]
        if (toggleablePredicate != null) {
            toggleablePredicate.enabled = z
            interceptors.put(name, toggleablePredicate)
        }
    }

    fun addInterceptor(name: String, interceptor: ToggleablePredicate) {
        interceptors.put(name, interceptor)
    }

    /**
     * Tasks started here never enter pendingTasks, so cancelTask and cancelAll cannot reach them.
     */
    fun execute(
        task: EffectFilter,
        onFinish: () -> Unit,
        onException: (Exception) -> Unit
    ) {
        executor.execute(TaskWrapper(task, onException, onFinish))
    }

    fun stop() {
        if (shutdownExecutor) {
            executor.shutdown()
        }
        cancelAll()
    }

    fun submit(task: EffectFilter) {
        // Becomes true if at least one interceptor accepts the task, and then this runner does not
        // run it.
        var test = false
        val interceptorIter: Iterator<ToggleablePredicate> =
            interceptors.values.iterator()
        // Every interceptor is asked, even after one has accepted the task
        while (interceptorIter.hasNext()) {
            if (interceptorIter.next().accept(task)) test = true
        }
        // Download requests get onSubmitted whether or not an interceptor took the task.
        if (task is EffectDownloadRequest) {
            task.onSubmitted()
        }
        if (!test) {
            executor.execute(object : Runnable {
                override fun run() {
                    // The task is tracked only while it runs on the executor, not while queued, so
                    // cancelTask on a queued task finds nothing.
                    pendingTasks.put(task.taskId(), task)
                    task.run()
                    pendingTasks.remove(task.taskId())
                }
            })
        }
    }

    fun cancelAll() {
        if (!pendingTasks.isEmpty()) {
            // Each tracked task is cancelled before the map is cleared.
            for ((key, effectFilter) in pendingTasks) {
                effectFilter.cancel()
            }
        }
        pendingTasks.clear()
    }

    fun cancelTask(taskId: String) {
        if (pendingTasks.containsKey(taskId)) {
            val effectFilter = pendingTasks[taskId]
            if (effectFilter != null) {
                effectFilter.cancel()
                pendingTasks.remove(taskId)
            }
        }
    }

    /**
     * toMap returns a copy, so changes to it don't reach the registered interceptors.
     */
    val allInterceptors: Map<String, ToggleablePredicate>
        get() = interceptors.toMap()

    class TaskWrapper(
        private val task: EffectFilter,
        private val onException: (Exception) -> Unit,
        private val onFinish: () -> Unit
    ) : Runnable {
        override fun run() {
            try {
                task.run()
            } catch (e: Exception) {
                onException.invoke(e)
            }
            // This also runs after a caught Exception, so onFinish fires whether or not the task
            // threw one.
            onFinish.invoke()
        }
    }

    class Builder {
        var shutdownOnStop: Boolean = false
        var executor: TaskExecutor? = null

        fun withExecutor(executor: TaskExecutor): Builder {
            this.executor = executor
            return this
        }

        fun withShutdownOnStop(z: Boolean): Builder {
            shutdownOnStop = z
            return this
        }

        // Falls back to a default executor without storing it in the builder
        fun build(): TaskRunner {
            // With no executor set, each build call creates its own DefaultTaskExecutor.
            return TaskRunner(shutdownOnStop, executor ?: DefaultTaskExecutor())
        }
    }

    companion object {
        fun createRunner(): TaskRunner {
            return Builder().build()
        }
    }
}
