package com.elvivan.lib_common_new.bean

import com.dylanc.tracker.TrackNode

/** A page's own event parameters, set before an event is posted. */
class CustomTrackNode : TrackNode {
    var paramsMap: MutableMap<String, String>? = null

    override fun fillTrackParams(params: MutableMap<String, String>) {
        paramsMap?.let { params.putAll(it) }
    }
}
