/*
 * Counts down totalTime ms on the main looper, calling onTick about every interval and onFinish at
 * zero, and can be paused and resumed. start() and resume() both go through run(), which sets an
 * uptime deadline from remaining. The tick runnable works out the time left from that deadline,
 * and pause() saves it back into remaining. The state goes from idle to running, then to paused or
 * finished, and cancel() puts a running or paused timer back to idle.
 */
package com.elvivan.lib_common_new.util.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * A countdown on the main thread that can be paused and resumed. Given a lifecycle, it is
 * cancelled when that lifecycle is destroyed.
 */
public class CountDownTimer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;

    /** Every callback is optional. */
    public interface OnCountDownListener {
        default void onTick(long millisUntilFinished) {
        }

        default void onFinish() {
        }

        /** [totalTime] is the whole countdown time. */
        default void onCancel(long totalTime) {
        }
    }

    private final long totalTime;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownListener listener;
    private int state = STATE_IDLE;
    /**
     * Time still to count when run() next starts: the full time after start(), the saved time
     * after pause().
     */
    private long remaining;
    /**
     * Uptime at which the count reaches zero; read only while running.
     */
    private long deadline;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_RUNNING) return;
            // The time left comes from the deadline on each run instead of being counted down by
            // steps, so posts that run late do not add up to drift. Uptime also ignores changes to
            // the wall clock.
            long left = deadline - SystemClock.uptimeMillis();
            if (left <= 0) {
                state = STATE_FINISHED;
                remaining = 0;
                if (listener != null) listener.onFinish();
                return;
            }
            if (listener != null) listener.onTick(left);
            // The state is checked again because onTick may have paused or cancelled the timer.
            // The delay is capped at left so the last step lands on the deadline: with interval
            // 1000 and 300 ms left, the next run comes in 300 ms and finishes.
            if (state == STATE_RUNNING) handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public CountDownTimer(@Nullable Lifecycle lifecycle, long totalTime, long interval) {
        this.totalTime = totalTime;
        // A zero or negative interval becomes the whole time, so there is no tick in between. For
        // 5000 ms with interval 0, onTick(5000) comes at start and onFinish about 5000 ms later.
        this.interval = interval <= 0 ? totalTime : interval;
        this.remaining = totalTime;
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                // Cancelling on destroy removes the pending tick, so no callback reaches a
                // destroyed screen; onCancel fires only if the timer was running or paused.
                if (event == Lifecycle.Event.ON_DESTROY) cancel();
            });
        }
    }

    public void setOnCountDownListener(@Nullable OnCountDownListener listener) {
        this.listener = listener;
    }

    /** 0 idle, 1 running, 2 paused, 3 finished. */
    public int getState() {
        return state;
    }

    /** Starts from the full time (also after a finish or cancel). */
    public void start() {
        // Removing any pending tick first stops a restart during a run from leaving two tick
        // chains.
        handler.removeCallbacks(tick);
        remaining = totalTime;
        run();
    }

    public void pause() {
        if (state != STATE_RUNNING) return;
        handler.removeCallbacks(tick);
        // Clamped to 0 in case the deadline passed before the pending tick ran; a later resume
        // then finishes on its first tick.
        remaining = Math.max(0, deadline - SystemClock.uptimeMillis());
        state = STATE_PAUSED;
    }

    public void resume() {
        if (state != STATE_PAUSED) return;
        run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        // An idle or finished timer keeps its state and gets no onCancel.
        if (state == STATE_RUNNING || state == STATE_PAUSED) {
            state = STATE_IDLE;
            if (listener != null) listener.onCancel(totalTime);
        }
    }

    private void run() {
        state = STATE_RUNNING;
        deadline = SystemClock.uptimeMillis() + remaining;
        // Posted, not called directly, so the first onTick comes on a later turn of the main loop,
        // even when start() is called on the main thread.
        handler.post(tick);
    }
}
