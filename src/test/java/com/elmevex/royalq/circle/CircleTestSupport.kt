package com.elmevex.royalq.circle

import android.os.Looper
import com.elmevex.royalq.net.HttpUtil
import org.robolectric.Shadows.shadowOf

/** The app's API and a looper wait for the circle tests; sign-in is MemberSession.signIn. */
object CircleTestSupport {
    val api get() = HttpUtil.instance.getApiService()

    /** Runs the main looper until [done] holds (the view models answer on the main thread). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
