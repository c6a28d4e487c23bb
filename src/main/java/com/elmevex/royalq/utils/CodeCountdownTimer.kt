/*
 * Counts down three minutes in one-second steps and passes each tick, as whole seconds left, and
 * the final finish to the listener.
 */
package com.elmevex.royalq.utils

import android.os.CountDownTimer

class CodeCountdownTimer(private val listener: SendCodeManage.CountdownListener) :
    CountDownTimer(3 * 60 * 1000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished / 1000).toInt()
        listener.onTick(seconds)
    }

    override fun onFinish() {
        listener.onFinish()
    }
}
