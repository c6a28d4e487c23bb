/*
 * Robolectric tests that drive the exchange API key screens the way a user would, then check the
 * result in two places: the keys cached in UserDataCenter and the list returned by the gRPC
 * service. The first test binds a key with an e-mail code, after one blank-secret attempt that
 * binds nothing. It then unbinds the key through a confirm dialog and a SecurityVerifyActivity
 * code. The second test seeds a bound key and reads the bound row's label against the row's drawn
 * green. setUp clears the cached key list before each test, so every "nothing bound" check starts
 * from empty.
 */
package com.elmevex.royalq.member.account

import android.content.Intent
import android.os.Looper
import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemExchangeApiBinding
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.ExchangeApiActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** Job 6: one exchange's API key is bound through ApiBindActivity (an empty secret is refused once) and unbound again. */
@RunWith(RobolectricTestRunner::class)
class ExchangeApiBindTest {

    /**
     * Used both to sign in and to look up sent codes with lastEmailCode, so the two must name the
     * same account.
     */
    private val email = "api.user@example.com"

    @Before
    fun setUp() {
        MemberSession.signIn(email, "secret12")
        // the login flow stores the bound keys it fetched: none yet
        UserDataCenter.getInstance().setExchangeApis(ArrayList())
    }

    @Test
    fun bindAndUnbindBinanceKey() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApiBindActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", "binance")
        val activity = StartFlow.launch(ApiBindActivity::class.java, intent).get()
        val vb = activity.vb
        click(vb.checkBox)
        click(vb.tvEmailCodeSend)
        // The code is sent in the background, so this waits until StandInServer has recorded one
        // before the code is read.
        waitUntil { StandInServer.get().lastEmailCode(email) != null }
        vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))

        // a blank secret enables Bind but is sent trimmed to empty: the server refuses it once, and nothing is bound
        vb.edtApiKey.setText("AKEY1234567890")
        vb.edtSecretKey.setText(" ")
        click(vb.tvBind)
        // loading drops back to 0 once the bind request ends; the sleep and the looper idle then
        // let any work posted to the main thread run before the assertion.
        waitUntil { activity.viewModel.loading.value == 0 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // takeIf counts an entry with an empty key as unbound, so this passes whether there is no
        // entry or only a blank one.
        assertNull(UserDataCenter.getInstance().findExchangeApi("binance")?.apiKey?.takeIf { it.isNotEmpty() })

        vb.edtSecretKey.setText("SECRET1234567890")
        Thread.sleep(600)
        click(vb.tvBind)
        // A successful bind finishes the screen, so the wait ends only on success.
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("binance", UserDataCenter.getInstance().findExchangeApi("binance")?.exchange)
        // the server now lists the key, masked
        val keys = HttpUtil.instance.getGrpcService().getApiKey2().dataList
        assertEquals(listOf("binance"), keys.map { it.exchange })

        // unbinding: confirmed on the bind screen, then the e-mail code on SecurityVerifyActivity
        StartFlow.settle()
        // This relaunches with the same intent, now that a key is bound, so the screen offers
        // unbind.
        val bound = StartFlow.launch(ApiBindActivity::class.java, intent).get()
        click(bound.vb.tvUnBind)
        // The code takes the last AppConfirmDialog because ShadowDialog's list can still hold
        // dialogs shown earlier.
        click(ShadowDialog.getShownDialogs().filterIsInstance<AppConfirmDialog>().last().findViewById<View>(R.id.tvConfirm)!!)
        val verify = StartFlow.launch(SecurityVerifyActivity::class.java, shadowOf(bound).nextStartedActivity).get()
        // The bind-time code is kept so the next wait can tell the new unbind code from it;
        // without it, the wait would pass at once on the old code.
        val bindCode = StandInServer.get().lastEmailCode(email)
        click(verify.vb.tvEmailCodeSend)
        waitUntil("unbind code") { StandInServer.get().lastEmailCode(email) != bindCode }
        verify.vb.edtEmailCode.setText(StandInServer.get().lastEmailCode(email))
        click(verify.vb.tvConfirm)
        waitUntil("unbound") { verify.isFinishing }
        // Finishing the verify screen also finishes the bind screen that started it.
        assertTrue(bound.isFinishing)
        assertNull(UserDataCenter.getInstance().findExchangeApi("binance"))
        // The key is gone on the server as well as in the local cache.
        assertEquals(0, HttpUtil.instance.getGrpcService().getApiKey2().dataList.size)
    }

    /** The exchange API list: a bound exchange's row names it at 4.5:1 or more on the row's green. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun boundRowReads() {
        // bindKey seeds the binding directly, with no bind screen involved.
        MemberSession.bindKey(email, "binance")
        // The supported exchanges are saved first so that the list has rows to lay out.
        runBlocking { AppDataCenter.getInstance().saveSupportExchanges(HttpUtil.instance.getApiService().getSupportExchanges().data.list) }
        val list = StartFlow.launch(ExchangeApiActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ExchangeApiActivity::class.java)).get()
        val rows = list.vb.recyclerView
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)?.let { ItemExchangeApiBinding.bind(it.itemView) }
        waitUntil("the bound row") { (0 until (rows.adapter?.itemCount ?: 0)).any { row(it)?.apiIcon3?.isShown == true } }
        // single fails if no row, or more than one, shows the bound icon.
        val bound = (0 until rows.adapter!!.itemCount).mapNotNull { row(it) }.single { it.apiIcon3.isShown }
        // The colour is sampled at half the left padding and at mid-height, inside the row's
        // background but left of its content. With a left padding of 32 px, for example, x is 16.
        val drawn = StartFlow.drawnAt(bound.apiParent1, bound.apiParent1.paddingLeft / 2, bound.apiParent1.height / 2)
        StartFlow.assertReads(bound.apiState, drawn)
    }
}
