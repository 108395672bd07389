package app.effect.task

interface Dispatcher {

    fun shutdown()

    interface Scheduler {
        /**
         * Schedules [task] to run after [delayInMills] milliseconds.
         */
        fun submit(delayInMills: Long = 0, task: () -> Unit)

        fun cancelAll()
    }

    /**
     * MainThreadPoster sends all its posts through this scheduler.
     */
    val scheduler: Scheduler
}
