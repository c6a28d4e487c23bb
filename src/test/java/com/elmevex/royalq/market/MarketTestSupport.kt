package com.elmevex.royalq.market

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (network answers arrive on OkHttp threads). */
internal fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
