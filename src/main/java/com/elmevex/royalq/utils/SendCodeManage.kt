/*
 * Wraps a three-minute code countdown for a listener. The owner calls startTimer, and when this
 * object is registered as a lifecycle observer, ON_DESTROY cancels the countdown.
 */
package com.elmevex.royalq.utils

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SendCodeManage(listener: CountdownListener) : LifecycleEventObserver {
    private var timer: CountDownTimer? = null

    interface CountdownListener {
        fun onTick(seconds: Int)
        fun onFinish()
    }

    init {
        timer = CodeCountdownTimer(listener)
    }

    fun startTimer() {
        timer?.start()
    }

    fun cancelTimer() {
        // Clearing the reference makes any later startTimer call do nothing, so a cancelled
        // manager cannot be restarted.
        timer?.cancel()
        timer = null
    }

    // 实现 LifecycleEventObserver 接口，自动管理生命周期
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelTimer()
        }
    }
}
