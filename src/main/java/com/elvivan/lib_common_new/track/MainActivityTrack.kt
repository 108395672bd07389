package com.elvivan.lib_common_new.track

import com.blankj.utilcode.util.ActivityUtils
import com.dylanc.tracker.Tracker
import com.elvivan.lib_common_new.bean.CustomTrackNode

/** Events of the main screen, posted from the activity on top. */
object MainActivityTrack {

    /** With [allNodes] every track node of the page adds its parameters, else only its CustomTrackNode. */
    @JvmStatic
    fun trackEvent(eventName: String, allNodes: Boolean) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (allNodes) {
            Tracker.postTrack(activity, eventName)
        } else {
            Tracker.postTrack(activity, eventName, CustomTrackNode::class.java)
        }
    }
}
