package config

import android.app.Activity
import android.view.WindowManager
import app.config.SwitchConfigManager

/**
 * The start screens' capture policy: screenshots and recording are blocked (FLAG_SECURE) unless the
 * debug panel or screen recording is switched on.
 */
object LaunchConfigHelper {

    const val MODE_SECURE = 1
    const val MODE_CAPTURE_ALLOWED = 0

    fun getDefaultMode(): Int =
        if (SwitchConfigManager.isDebugMode() || SwitchConfigManager.isRecordScreenOn()) MODE_CAPTURE_ALLOWED
        else MODE_SECURE

    /** Applies the default mode to [activity]'s window. */
    fun setup(activity: Activity) = applyMode(activity, getDefaultMode())

    fun applyMode(activity: Activity, mode: Int) {
        if (mode == MODE_SECURE) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
