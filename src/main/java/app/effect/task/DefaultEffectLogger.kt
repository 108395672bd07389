package app.effect.task

import android.util.Log

/**
 * The platform's logger: writes to the Android log; debug output only while enabled.
 */
open class DefaultEffectLogger {
    @Volatile
    private var enabled = false

    val isEnabled: Boolean get() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    open fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    open fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    open fun error(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}

/** A logger the host app sets in place of the default one. */
abstract class EffectLoggerDelegate : DefaultEffectLogger()
