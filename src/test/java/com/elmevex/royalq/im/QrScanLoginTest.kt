package com.elmevex.royalq.im

import com.elmevex.royalq.MemberSession.waitUntil
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.home.MineFragment
import com.elmevex.royalq.ui.member.WebLoginAuthActivity
import com.elmevex.royalq.ui.member.WithdrawActivity
import com.elmevex.royalq.ui.member.model.UserBean
import com.elmevex.royalq.ui.scan.QrScannerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.client.android.Intents
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** Job 26: QR scan: the scanner screen, a scanned web-login code approved through /sso/users/scan/login, a scanned TRON address filled in on the withdraw screen, a code that is no login, or one used or never issued, refused. */
@RunWith(RobolectricTestRunner::class)
class QrScanLoginTest {

    private val email = "scan-${System.nanoTime()}@example.com"

    /** Signs in at the stand-in the way the login screen does (captcha, then /sso/users/login) and keeps the token. */
    @Before
    fun signIn() {
        val base = StandInServer.start()
        val server = StandInServer.get()
        server.createUser(email, "Secret123")
        val http = OkHttpClient()
        fun call(req: Request): JsonObject = http.newCall(req).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.let { o -> if (o.has("data")) o.getAsJsonObject("data") else o }
        }
        val key = call(Request.Builder().url("$base/sso/captcha").build()).get("key").asString
        val body = JsonObject().apply {
            addProperty("login_id", email); addProperty("password", "Secret123")
            addProperty("captcha_key", key); addProperty("captcha_x", server.captchaAnswer(key).toString())
        }
        val user = call(Request.Builder().url("$base/sso/users/login")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build())
        UserDataCenter.getInstance().setToken(user.get("token").asString)
        UserDataCenter.getInstance().setUser(Gson().fromJson(user, UserBean::class.java))
    }

    private fun authScreen(code: String) = Robolectric.buildActivity(WebLoginAuthActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebLoginAuthActivity::class.java).putExtra("EXTRA_DATA", code)).setup()

    @Test
    fun webLoginCodeIsApprovedAtTheServer() {
        // the scanner screen opens; its photo button asks for an image, a cancelled pick keeps it open
        val scanner = Robolectric.buildActivity(QrScannerActivity::class.java).setup().get()
        click(scanner.vb.tvPhoto)
        val pick = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertFalse(scanner.isFinishing)

        // the scanned web-login code: Base64 of "txId&status&login&footer", its txId issued to the web page
        val txId = StandInServer.get().issueWebLogin()
        val code = Base64.encodeToString("$txId&Waiting&Chrome on Windows&Only confirm your own login".toByteArray(), Base64.NO_WRAP)
        val auth = authScreen(code).get()
        assertEquals("Chrome on Windows", auth.vb.loginText.text.toString())
        assertTrue(StandInServer.get().scanLogins(email).isEmpty())

        click(auth.vb.tvConfirm)
        waitUntil { auth.isFinishing }
        assertTrue(auth.isFinishing)
        assertEquals(listOf(txId), StandInServer.get().scanLogins(email))

        // the same code scanned again: its Confirm is refused, the screen says so and stays, nothing more is booked
        val again = authScreen(code).get()
        click(again.vb.tvConfirm)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "qr.login.invalid" }
        assertFalse(again.isFinishing)
        assertEquals(listOf(txId), StandInServer.get().scanLogins(email))

        // Mine's scan icon: a scanned TRON address opens the withdraw screen with the address filled in
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.vb.navigation.llMenuMine)
        waitUntil("Mine") { main.supportFragmentManager.findFragmentByTag("MineFragment") != null }
        click((main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment).binding.ivScan)
        shadowOf(Looper.getMainLooper()).idle()
        val address = "TXYZopYRdj2D9XRtbG411XZZ3kM5VkAeBf"
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, address))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, started.component!!.className)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, started).setup().get()
        assertEquals(address, withdraw.vb.edtAddress.text.toString())
    }

    @Test
    fun codeThatIsNoLoginIsRefused() {
        // a /qr/ link without its login code: the screen says so and closes, nothing reaches the server
        val auth = authScreen("").get()
        assertTrue(auth.isFinishing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast())
        assertTrue(StandInServer.get().scanLogins(email).isEmpty())

        // a code whose txId the server never issued: its Confirm is refused and not booked
        val unissued = authScreen(Base64.encodeToString("~~expired-code-4~~&Waiting&Chrome on Windows&".toByteArray(), Base64.NO_WRAP)).get()
        click(unissued.vb.tvConfirm)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "qr.login.invalid" }
        assertFalse(unissued.isFinishing)
        assertTrue(StandInServer.get().scanLogins(email).isEmpty())
    }
}
