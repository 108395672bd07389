package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Starts activities for a result and hands the result code and data to the callback given with
 * each launch. It registers with [caller] when created, so it must be created before the caller
 * starts (as a field of the activity or fragment).
 */
class ActivityLaunchHelper(private val caller: ActivityResultCaller) {

    private var pending: ((Int, Intent?) -> Unit)? = null

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val callback = pending
        pending = null
        callback?.invoke(result.resultCode, result.data)
    }

    fun launch(intent: Intent, callback: (resultCode: Int, data: Intent?) -> Unit) {
        pending = callback
        launcher.launch(intent)
    }

    fun launch(activityClass: Class<out Activity>, extras: Bundle?, callback: (resultCode: Int, data: Intent?) -> Unit) {
        val intent = Intent(context(), activityClass)
        extras?.let { intent.putExtras(it) }
        launch(intent, callback)
    }

    private fun context(): Context = when (caller) {
        is Context -> caller
        is Fragment -> caller.requireContext()
        else -> throw IllegalStateException("no context for $caller")
    }
}
