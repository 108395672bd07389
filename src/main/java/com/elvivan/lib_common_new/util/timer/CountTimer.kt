/*
 * Counts up on the main looper. start() resets elapsed and schedules tick every interval ms, and
 * each tick adds interval and reports the total. stop(), or destruction of the given lifecycle,
 * ends the count. The constructor registers the timer as an observer of that lifecycle.
 */
package com.elvivan.lib_common_new.util.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Ticks on the main thread every [interval] ms from start() until stop() or the owner's destruction.
 * [state] is 1 while running, 0 otherwise.
 */
class CountTimer(lifecycle: Lifecycle, private val interval: Long) : DefaultLifecycleObserver {

    interface OnCountTimerListener {
        /** [time]: ms since start(). */
        fun onTick(time: Long)
    }

    var state = 0
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountTimerListener? = null
    private var elapsed = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (state != 1) return
            // elapsed counts scheduled steps, not measured time: with interval 1000 the ticks
            // report 1000, 2000, 3000 even if posts run late.
            elapsed += interval
            // The next step is posted before the listener runs, so calling stop() inside onTick
            // removes that new post.
            handler.postDelayed(this, interval)
            listener?.onTick(elapsed)
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    fun setOnCountTimerListener(listener: OnCountTimerListener?) {
        this.listener = listener
    }

    fun start() {
        // Stopping first removes any pending tick, so calling start() again does not run two
        // chains at once.
        stop()
        state = 1
        elapsed = 0L
        handler.postDelayed(tick, interval)
    }

    fun stop() {
        state = 0
        handler.removeCallbacks(tick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        // Dropping the listener on destroy keeps the timer from holding what the listener refers
        // to.
        listener = null
    }
}
