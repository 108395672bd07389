/*
 * Requests one runtime permission and routes the answer: a grant runs the success path, a refusal
 * the caller should explain goes to the explain callback if one is given, and other refusals reach
 * onDenied with one shared denial object.
 */
package permission

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class RequestPermissionLauncher(
    private val caller: ActivityResultCaller
) : BaseResultLauncher<String, Boolean>(caller, ActivityResultContracts.RequestPermission()) {
    
    private val denial = PermissionDenial(caller)
    
    fun launch(
        permission: String,
        onGranted: () -> Unit,
        onDenied: (PermissionDenial) -> Unit
    ) {
        launchWithExplanation(permission, onGranted, onDenied)
    }
    
    fun launchWithExplanation(
        permission: String,
        onGranted: () -> Unit,
        onDenied: (PermissionDenial) -> Unit,
        onExplainRequest: (() -> Unit)? = null
    ) {
        launch(permission) { granted ->
            when {
                granted -> onGranted()
                caller.shouldShowRationale(permission) -> {
                    // invoke returns Unit, never null, so onDenied runs here only when no explain
                    // callback was passed.
                    onExplainRequest?.invoke() ?: onDenied(denial)
                }
                else -> onDenied(denial)
            }
        }
    }
    
    /**
     * Cold flow that requests the permission on collection, emits once on a grant, and otherwise
     * completes without emitting.
     */
    fun launchForFlow(
        permission: String,
        onDenied: (PermissionDenial) -> Unit,
        onExplainRequest: (() -> Unit)? = null
    ): Flow<Unit> = flow {
        when {
            awaitResult(permission) -> emit(Unit)
            caller.shouldShowRationale(permission) -> {
                onExplainRequest?.invoke() ?: onDenied(denial)
            }
            else -> onDenied(denial)
        }
    }
}
