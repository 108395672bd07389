package com.elvivan.lib_common_new.bean

import com.dylanc.tracker.TrackNode

/** A track node whose parameters the page sets before it posts an event. */
class CustomTrackNode : TrackNode {

    var paramsMap: MutableMap<String, String> = mutableMapOf()

    override fun fillTrackParams(params: MutableMap<String, String>) {
        params.putAll(paramsMap)
    }
}
