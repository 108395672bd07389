package callback

/** Result of an asynchronous request: the value, or the error that stopped it. */
interface ValueCallback<T> {
    fun onSuccess(value: T)

    fun onError(e: Throwable)
}
