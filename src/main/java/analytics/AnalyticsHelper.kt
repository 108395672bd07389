package analytics

import android.app.Activity
import com.dylanc.tracker.TrackNode

/** Builds a page's track node from shared page parameters and the page's own ones. */
object AnalyticsHelper {
    fun buildParams(activity: Activity, base: Map<String, String>, vararg params: Pair<String, String>): TrackNode =
        object : TrackNode {
            override fun fillTrackParams(params2: MutableMap<String, String>) {
                params2.putAll(base)
                params.forEach { params2[it.first] = it.second }
            }
        }
}
