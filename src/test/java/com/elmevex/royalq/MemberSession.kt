package com.elmevex.royalq

import android.os.Looper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** A signed-in user on the stand-in server, signed in through the app's own ApiService as LoginActivityViewModel does. */
object MemberSession {

    val server: StandInServer get() = StandInServer.get()

    /** Starts the stand-in, creates the user (no member, zero balance; create = false: signs an existing user in again) and stores its token and user as a login does. */
    fun signIn(email: String, password: String = "Passw0rd!", create: Boolean = true) {
        StandInServer.start()
        if (create) server.createUser(email, password)
        val api = HttpUtil.instance.getApiService()
        runBlocking {
            val captcha = api.getCaptcha()
            val body = JsonObject().apply {
                addProperty("login_id", email)
                addProperty("password", password)
                addProperty("captcha_key", captcha.key)
                addProperty("captcha_x", server.captchaAnswer(captcha.key))
                addProperty("api_version", 1)
            }
            val user = api.login(body).data
            UserDataCenter.getInstance().apply {
                setAccount(user.username)
                setToken(user.token)
                setUser(user)
            }
        }
    }

    /** Signs [email] up with a friend's [inviteCode] through the app's ApiService as RegisterActivityViewModel does (the e-mail code and captcha the stand-in issued); signIn(create = false) follows. */
    fun signUp(email: String, inviteCode: String, password: String = "Passw0rd!") {
        val api = HttpUtil.instance.getApiService()
        runBlocking {
            api.sendVerifyCode(JsonObject().apply { addProperty("type", 1); addProperty("account", email) })
            val captcha = api.getCaptcha()
            api.signUp(JsonObject().apply {
                addProperty("email", email)
                addProperty("verification_code", server.lastEmailCode(email))
                addProperty("password", password)
                addProperty("invite_code", inviteCode)
                addProperty("captcha_key", captcha.key)
                addProperty("captcha_x", server.captchaAnswer(captcha.key))
            })
        }
    }

    /** Binds a key on [exchange] the way ApiBindActivity does (e-mail code, then SetApiKey). */
    fun bindKey(email: String, exchange: String) {
        val api = HttpUtil.instance.getApiService()
        runBlocking {
            api.sendVerifyCode(JsonObject().apply {
                addProperty("type", 1)
                addProperty("account", email)
            })
        }
        val set = JsonObject().apply {
            addProperty("exchange", exchange)
            addProperty("apiKey_override", "AKEY1234567890")
            addProperty("api_secret_override", "SECRET1234567890")
            addProperty("agent_group", "1")
        }
        assertEquals(200L, HttpUtil.instance.getGrpcService().setApiKey2(exchange, set.toString(), server.lastEmailCode(email)!!).code)
    }

    /** The security log's entry types, newest first, as the app fetches them (its screen lists only logins and some changes). */
    fun loggedTypes() = runBlocking { HttpUtil.instance.getApiService().getSecurityLogs(20, 0).data!!.map { it.type } }

    /** Runs the main looper until [done] holds (answers arrive on other threads). */
    fun waitUntil(what: String = "the screen", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
