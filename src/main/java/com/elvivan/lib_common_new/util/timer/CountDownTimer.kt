package com.elvivan.lib_common_new.util.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A count-down on the main thread that ticks every [interval] ms until [millisInFuture] has passed;
 * it can be paused, resumed and reset, and stops for good when [lifecycle] (if any) is destroyed.
 */
class CountDownTimer(
    private val lifecycle: Lifecycle?,
    private val millisInFuture: Long,
    private val interval: Long
) : DefaultLifecycleObserver {

    interface OnCountDownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountDownListener? = null
    private var state = STATE_IDLE
    private var remaining = millisInFuture
    private var endAt = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (state != STATE_RUNNING) return
            val left = endAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                state = STATE_FINISHED
                remaining = 0
                listener?.onFinish()
            } else {
                remaining = left
                listener?.onTick(left)
                handler.postDelayed(this, minOf(interval, left))
            }
        }
    }

    init {
        lifecycle?.addObserver(this)
    }

    fun setOnCountDownListener(listener: OnCountDownListener?) {
        this.listener = listener
    }

    /** 0 idle, 1 running, 2 paused, 3 finished. */
    fun getState(): Int = state

    /** Starts from the full time, unless already running. */
    fun start() {
        if (state == STATE_RUNNING) return
        remaining = millisInFuture
        run()
    }

    fun pause() {
        if (state != STATE_RUNNING) return
        handler.removeCallbacks(tick)
        remaining = maxOf(0, endAt - SystemClock.elapsedRealtime())
        state = STATE_PAUSED
    }

    fun resume() {
        if (state == STATE_PAUSED) run()
    }

    /** Stops and goes back to the full time without starting. */
    fun reset() {
        handler.removeCallbacks(tick)
        remaining = millisInFuture
        state = STATE_IDLE
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        state = STATE_IDLE
    }

    private fun run() {
        state = STATE_RUNNING
        endAt = SystemClock.elapsedRealtime() + remaining
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
        listener = null
        lifecycle?.removeObserver(this)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
        const val STATE_PAUSED = 2
        const val STATE_FINISHED = 3
    }
}
