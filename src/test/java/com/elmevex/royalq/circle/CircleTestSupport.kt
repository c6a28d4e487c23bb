package com.elmevex.royalq.circle

import android.os.Looper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Signs a user in on the stand-in server and keeps the token the way UserLoginHandler does. */
object CircleTestSupport {
    val api get() = HttpUtil.instance.getApiService()

    fun login(email: String): String = runBlocking {
        StandInServer.start()
        StandInServer.get().createUser(email, "Passw0rd!")
        val key = api.getCaptcha().key
        val body = JsonObject().apply {
            addProperty("login_id", email)
            addProperty("password", "Passw0rd!")
            addProperty("captcha_key", key)
            addProperty("captcha_x", StandInServer.get().captchaAnswer(key).toString())
        }
        val user = api.login(body).data
        UserDataCenter.getInstance().setToken(user.token)
        UserDataCenter.getInstance().setUser(user)
        user.id
    }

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
