package com.elmevex.royalq.market

import android.os.Looper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Signs a new stand-in user in through the app's own login call and keeps the token as the app does. */
internal fun signIn(email: String, password: String = "Passw0rd!") {
    StandInServer.start()
    StandInServer.get().createUser(email, password)
    val api = HttpUtil.instance.getApiService()
    runBlocking {
        val captcha = api.getCaptcha()
        val body = JsonObject().apply {
            addProperty("login_id", email)
            addProperty("password", password)
            addProperty("captcha_key", captcha.key)
            addProperty("captcha_x", StandInServer.get().captchaAnswer(captcha.key).toString())
        }
        val user = api.login(body).data
        UserDataCenter.getInstance().setToken(user.token)
        UserDataCenter.getInstance().setUser(user)
    }
}

/** Runs the main looper until the condition holds (network answers arrive on OkHttp threads). */
internal fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
