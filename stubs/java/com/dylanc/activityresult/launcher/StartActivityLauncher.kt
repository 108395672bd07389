// Stand-in for the unserved library class com.dylanc.activityresult.launcher.StartActivityLauncher
// (ActivityResultLauncher helper): only the members the app calls, on AndroidX
// registerForActivityResult(StartActivityForResult()).
package com.dylanc.activityresult.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Starts pages for a result. It registers with [caller] when made, so it must be made before the
 * caller is started (as a field of the activity or fragment). Each launch hands its result to the
 * callback given with it.
 */
class StartActivityLauncher(private val caller: ActivityResultCaller) {

    private var pending: ActivityResultCallback<ActivityResult>? = null

    private val launcher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val callback = pending
        pending = null
        callback?.onActivityResult(result)
    }

    fun launch(intent: Intent, callback: ActivityResultCallback<ActivityResult>) {
        pending = callback
        launcher.launch(intent)
    }

    fun launch(intent: Intent, callback: (resultCode: Int, data: Intent?) -> Unit) {
        launch(intent, ActivityResultCallback { callback(it.resultCode, it.data) })
    }

    fun launch(
        activityClass: Class<out Activity>,
        extras: Bundle?,
        callback: (resultCode: Int, data: Intent?) -> Unit
    ) {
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
