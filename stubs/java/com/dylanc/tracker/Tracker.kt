// Stand-in for Tracker (com.dylanc.tracker): track nodes kept per activity, and events posted with the
// parameters that the page node, the other nodes and the referring page fill in.
package com.dylanc.tracker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/** A node adds its parameters to every event posted from its page. */
interface TrackNode {
    fun fillTrackParams(params: MutableMap<String, String>)
}

object Tracker {
    internal const val EXTRA_REFERRER = "com.dylanc.tracker.REFERRER"
    private val pageNodes = WeakHashMap<Activity, TrackNode>()
    private val nodes = WeakHashMap<Activity, MutableList<TrackNode>>()

    /** Receives each posted event with its parameters; while unset, events go to the log. */
    @JvmStatic
    var handler: ((eventName: String, params: Map<String, String>) -> Unit)? = null

    @JvmStatic
    fun setPageTrackNode(activity: Activity, node: TrackNode) {
        pageNodes[activity] = node
    }

    /** Adds a node to the page, replacing one of the same class. */
    @JvmStatic
    fun setTrackNode(activity: Activity, node: TrackNode) {
        val list = nodes.getOrPut(activity) { mutableListOf() }
        list.removeAll { it.javaClass == node.javaClass }
        list.add(node)
    }

    @JvmStatic
    fun <T : TrackNode> updateTrackNode(activity: Activity, clazz: Class<T>, block: T.() -> Unit) {
        val node = (listOfNotNull(pageNodes[activity]) + nodes[activity].orEmpty()).firstOrNull { clazz.isInstance(it) }
        node?.let { clazz.cast(it)!!.block() }
    }

    /** Posts an event; with a node class only that kind of node adds its parameters besides the page node. */
    @JvmStatic
    @JvmOverloads
    fun postTrack(activity: Activity, eventName: String, clazz: Class<out TrackNode>? = null) {
        val params = LinkedHashMap<String, String>()
        activity.intent?.getBundleExtra(EXTRA_REFERRER)?.let { referrer ->
            referrer.keySet().forEach { key -> params["referrer_$key"] = referrer.getString(key).orEmpty() }
        }
        params.putAll(pageParams(activity))
        nodes[activity].orEmpty().filter { clazz == null || clazz.isInstance(it) }.forEach { it.fillTrackParams(params) }
        val sink = handler
        if (sink != null) sink(eventName, params) else Log.d("Tracker", "$eventName $params")
    }

    internal fun pageParams(activity: Activity): Map<String, String> =
        LinkedHashMap<String, String>().also { pageNodes[activity]?.fillTrackParams(it) }
}

fun <T : TrackNode> Fragment.updateTrackNode(clazz: Class<T>, block: T.() -> Unit) {
    activity?.let { Tracker.updateTrackNode(it, clazz, block) }
}

/** Hands the page parameters of the starting activity to the started one. */
fun Intent.putReferrerTrackNode(activity: Activity): Intent =
    putExtra(Tracker.EXTRA_REFERRER, Bundle().apply { Tracker.pageParams(activity).forEach { (k, v) -> putString(k, v) } })
