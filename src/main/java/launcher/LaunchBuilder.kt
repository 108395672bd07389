package launcher

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Sets up an order page: with screen-recording detection on (and no inner test server set) the page
 * can't be captured (FLAG_SECURE); the non-blank words are laid over it as a light watermark.
 */
class LaunchBuilder {

    private var words: List<String> = emptyList()

    fun setWords(words: MutableList<String>) {
        this.words = words.filter { it.isNotBlank() }
    }

    fun launch(activity: Activity, recordingDetectionOn: Boolean, innerTestUrl: String) {
        if (recordingDetectionOn && innerTestUrl.isEmpty()) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (words.isEmpty()) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(TextView(activity).apply {
            text = words.joinToString("  ")
            alpha = 0.15f
            gravity = Gravity.CENTER
            isClickable = false
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
