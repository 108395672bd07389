/*
 * Forwards Runnables to the dispatcher's scheduler, which is fetched once when the object is
 * initialized. Delays are given in milliseconds.
 */
package app.effect.task

object MainThreadPoster {

    const val TAG = "Transmitter"

    private val scheduler = DispatcherProvider.getDispatcher().scheduler


    fun post(runnable: Runnable) {
        scheduler.submit { runnable.run() }
    }

    fun postDelayed(runnable: Runnable, delay: Long) {
        scheduler.submit(delay) { runnable.run() }
    }

}
