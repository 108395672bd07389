package permission

import androidx.activity.result.ActivityResultCaller

/**
 * Handed to the caller when a permission was refused; names the screen that asked.
 */
class PermissionDenial(val caller: ActivityResultCaller)
