package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Shows short messages as a Toast on the application context, from any thread. Null or empty
 * text shows nothing.
 */
object ToastUtils2 {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun show(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT, false)

    fun showToast(text: CharSequence?) = show(text)

    fun showShort(text: CharSequence?) = show(text)

    fun showLongToast(text: CharSequence?) = toast(text, Toast.LENGTH_LONG, false)

    /** A failure message, shown like any other. */
    fun showFailed(text: CharSequence?) = show(text)

    /** An error message shown in the middle of the screen. */
    fun toastOnCenterError(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT, true)

    private fun toast(text: CharSequence?, duration: Int, center: Boolean) {
        if (text.isNullOrEmpty()) return
        val action = Runnable {
            val toast = Toast.makeText(Utils.getApp(), text, duration)
            if (center) toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
