package com.elmevex.royalq.member.account

import android.content.Intent
import android.os.Looper
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.member.ApiBindActivity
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
        MemberSession.signIn(email, "secret12")
        // the login flow stores the bound keys it fetched: none yet
        UserDataCenter.getInstance().setExchangeApis(ArrayList())
    }

    @Test
    fun bindBinanceKey() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApiBindActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", "binance")
        val activity = Robolectric.buildActivity(ApiBindActivity::class.java, intent).setup().get()
        val vb = activity.vb
        vb.checkBox.isChecked = true
        click(vb.tvEmailCodeSend)
        waitUntil { StandInServer.get().lastEmailCode(email) != null }
        vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))

        // an empty secret is refused by the server once, and nothing is bound
        vb.edtApiKey.setText("AKEY1234567890")
        vb.edtSecretKey.setText("")
        click(vb.tvBind)
        waitUntil { activity.viewModel.loading.value == 0 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserDataCenter.getInstance().findExchangeApi("binance")?.apiKey?.takeIf { it.isNotEmpty() })

        vb.edtSecretKey.setText("SECRET1234567890")
        Thread.sleep(600)
        click(vb.tvBind)
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("binance", UserDataCenter.getInstance().findExchangeApi("binance")?.exchange)
        // the server now lists the key, masked
        val keys = HttpUtil.instance.getGrpcService().getApiKey2().dataList
        assertEquals(listOf("binance"), keys.map { it.exchange })
    }
}
