/*
 * Resumes the held continuation from a value-or-error pair: success when the throwable is null,
 * otherwise failure with one CompletionException layer removed.
 */
package app.coroutine.bridge

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation

class ContinuationResumer<T>(@Volatile @JvmField var cont: Continuation<in T>?) : BiFunction<T?, Throwable?, Unit> {
    override fun apply(t: T?, throwable: Throwable?) {
        // When cont is null, the call does nothing.
        val c = cont ?: return
        if (throwable == null) c.resumeWith(Result.success(t as T))
        else {
            val unwrapped = (throwable as? CompletionException)?.cause ?: throwable
            c.resumeWith(Result.failure(unwrapped))
        }
    }
}
