package app.effect.task

/**
 * Result of an effect-platform request: the value, or the failure with what was had so far.
 */
interface ResultCallback<T> {
    fun onSuccess(response: T)

    fun onFailure(response: T?, exception: RequestException)
}
