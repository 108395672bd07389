package com.elvivan.lib_common_new.util.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A countdown of [millisInFuture] that ticks every [countDownInterval] on the main thread, and can be
 * paused and resumed; bound to [lifecycle] (if given), it is cancelled when that is destroyed.
 * State: 0 not started / cancelled, 1 running, 2 paused, 3 finished.
 */
class CountDownTimer(
    lifecycle: Lifecycle?,
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {

    interface OnCountDownListener {
        fun onTick(millisUntilFinished: Long) {}
        fun onFinish() {}
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountDownListener? = null
    private var remaining = millisInFuture
    private var lastTickAt = 0L
    private var state = 0

    private val tick = object : Runnable {
        override fun run() {
            if (state != 1) return
            val now = SystemClock.elapsedRealtime()
            remaining -= now - lastTickAt
            lastTickAt = now
            if (remaining <= 0) {
                state = 3
                listener?.onFinish()
                return
            }
            listener?.onTick(remaining)
            if (state == 1) handler.postDelayed(this, countDownInterval)
        }
    }

    init {
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
            }
        })
    }

    fun setOnCountDownListener(listener: OnCountDownListener?) {
        this.listener = listener
    }

    fun getState(): Int = state

    fun start() {
        handler.removeCallbacks(tick)
        remaining = millisInFuture
        state = 1
        lastTickAt = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, countDownInterval)
    }

    fun pause() {
        if (state != 1) return
        handler.removeCallbacks(tick)
        state = 2
    }

    fun resume() {
        if (state != 2) return
        state = 1
        lastTickAt = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, countDownInterval)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        state = 0
    }
}
