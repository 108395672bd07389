package permission

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/** Whether the system advises explaining [permission] before asking again. */
fun ActivityResultCaller.shouldShowRationale(permission: String): Boolean = when (this) {
    is Fragment -> shouldShowRequestPermissionRationale(permission)
    is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    else -> false
}
