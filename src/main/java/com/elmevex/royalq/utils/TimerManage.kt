/*
 * Runs a repeating background task that calls the listener after delay milliseconds and then every
 * period milliseconds. start replaces any running timer, and ON_DESTROY stops it when this object
 * is registered as an observer.
 */
package com.elmevex.royalq.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Timer
import java.util.TimerTask

class TimerManage(
    private val delay: Long,
    private val period: Long,
    private val listener: TimerListener
) :
    LifecycleEventObserver {
    private var timer: Timer? = null

    interface TimerListener {
        fun onTimerTick()
    }

    fun start() {
        cancelTimer()  // 确保旧的定时器被取消
        timer = Timer()
        // java.util.Timer runs the task on its own background thread, so onTimerTick is not called
        // on the main thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                listener.onTimerTick()
            }
        }, delay, period)
    }

    fun cancelTimer() {
        // A cancelled Timer cannot schedule again, which is why start always builds a new one.
        timer?.cancel()
        timer = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelTimer()
        }
    }
}
