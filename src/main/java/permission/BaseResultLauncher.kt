package permission

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers [contract] with [caller] when made (so it must be made before the caller starts) and hands
 * each launch's result to the callback given with it.
 */
open class BaseResultLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    private var pending: ((O) -> Unit)? = null

    private val launcher = caller.registerForActivityResult(contract) { result ->
        val callback = pending
        pending = null
        callback?.invoke(result)
    }

    fun launch(input: I, callback: (O) -> Unit) {
        pending = callback
        launcher.launch(input)
    }

    suspend fun awaitResult(input: I): O = suspendCancellableCoroutine { cont ->
        launch(input) { cont.resume(it) }
    }
}
