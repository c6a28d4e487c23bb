package com.elmevex.royalq.member.account

import android.content.Intent
import android.os.Looper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Job 6: one exchange's API key is bound through ApiBindActivity; an empty secret is refused once. */
@RunWith(RobolectricTestRunner::class)
class ExchangeApiBindTest {

    private val email = "api.user@example.com"

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.get().createUser(email, "secret12")
        runBlocking {
            val api = HttpUtil.instance.getApiService()
            val captcha = api.getCaptcha()
            val res = api.login(JsonObject().apply {
                addProperty("login_id", email)
                addProperty("password", "secret12")
                addProperty("captcha_key", captcha.key)
                addProperty("captcha_x", StandInServer.get().captchaAnswer(captcha.key))
            })
            UserDataCenter.getInstance().setToken(res.data.token)
            UserDataCenter.getInstance().setUser(res.data)
        }
        // the login flow stores the bound keys it fetched: none yet
        UserDataCenter.getInstance().setExchangeApis(ArrayList())
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bindBinanceKey() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApiBindActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", "binance")
        val activity = Robolectric.buildActivity(ApiBindActivity::class.java, intent).setup().get()
        val vb = activity.vb
        vb.checkBox.isChecked = true
        vb.tvEmailCodeSend.performClick()
        idleUntil { StandInServer.get().lastEmailCode(email) != null }
        vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))

        // an empty secret is refused by the server once, and nothing is bound
        vb.edtApiKey.setText("AKEY1234567890")
        vb.edtSecretKey.setText("")
        vb.tvBind.performClick()
        idleUntil { activity.viewModel.loading.value == 0 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserDataCenter.getInstance().findExchangeApi("binance")?.apiKey?.takeIf { it.isNotEmpty() })

        vb.edtSecretKey.setText("SECRET1234567890")
        Thread.sleep(600)
        vb.tvBind.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("binance", UserDataCenter.getInstance().findExchangeApi("binance")?.exchange)
        // the server now lists the key, masked
        val keys = HttpUtil.instance.getGrpcService().getApiKey2().dataList
        assertEquals(listOf("binance"), keys.map { it.exchange })
    }
}
