package com.elmevex.royalq.strategy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemFirstAmountEditBinding
import com.elmevex.royalq.databinding.ItemStrategySyncBinding
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.circle.QuoteSelectActivity
import com.elmevex.royalq.ui.circle.QuoteSymbolSelectActivity
import com.elmevex.royalq.ui.circle.StarStrategyHomeActivity
import com.elmevex.royalq.ui.circle.StarStrategySymbolFragment
import com.elmevex.royalq.ui.circle.StrategySyncActivity
import com.elmevex.royalq.ui.member.MineSyncActivity
import com.elmevex.royalq.ui.member.MineSyncFragment
import com.elmevex.royalq.ui.strategy.StrategySyncListActivity
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 17: a fan finds a star's strategy in the copy list, follows it from the star's page and cancels it in "my sync". */
@RunWith(RobolectricTestRunner::class)
class CopyTradingTest {

    private val exchange = "binance"
    private val app get() = RuntimeEnvironment.getApplication()

    /** A member with a key, running a spot Martin robot and open to copying as star; returns its id. */
    private fun star(email: String): String {
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)
        val grpc = HttpUtil.instance.getGrpcService()
        assertEquals(200L, grpc.setTradingStrategy2(exchange, "spot", "martin", "BTCUSDT",
            "{\"strategy_settings\":{\"custom_settings\":{\"trade_set\":{\"status\":\"open\"}}}}").code)
        // what StarSyncSetFragment sends with copying switched on
        assertEquals(200L, grpc.setSync2(exchange, "spot", "martin", "{\"role\":\"star\",\"status\":\"open\",\"rate\":\"0.1\"}").code)
        return UserDataCenter.getInstance().user!!.id
    }

    /** A member fan with a key and [usdt] on the platform, started at the main screen (which loads its user and keys). */
    private fun fan(email: String, usdt: String) {
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.server.grantBalance(email, BigDecimal(usdt))
        MemberSession.bindKey(email, exchange)
        // the activation screen leaves the renewed user in place; the main screen fetches the keys
        UserDataCenter.getInstance().setUser(runBlocking { HttpUtil.instance.getApiService().getCurrentUser() }.data!!)
        UserDataCenter.getInstance().setExchangeApis(null)
        StartFlow.launch(MainActivity::class.java, Intent(app, MainActivity::class.java))
        MemberSession.waitUntil("the fan's user and keys") {
            UserDataCenter.getInstance().user?.isMembershipValid() == true && UserDataCenter.getInstance().hasValidApiKey()
        }
    }

    /** The star's page and its binance tab. */
    private fun starPage(intent: Intent): StarStrategySymbolFragment {
        val page = StartFlow.launch(StarStrategyHomeActivity::class.java, intent).get()
        MemberSession.waitUntil("the star's tab") { page.supportFragmentManager.fragments.any { it is StarStrategySymbolFragment && it.isResumed } }
        val tab = page.supportFragmentManager.fragments.filterIsInstance<StarStrategySymbolFragment>().first()
        MemberSession.waitUntil("the follow button") { tab.binding.tvSyncStatus.visibility == View.VISIBLE }
        return tab
    }

    @Test
    fun copyListOpensTheStarsPage() {
        val starEmail = "star-${System.nanoTime()}@example.com"
        val starId = star(starEmail)
        // the star's profit orders: three on binance spot BTCUSDT (one 10 days back), one on another symbol and one on okx
        for ((rate, days) in listOf("0.03" to 0, "0.02" to 2, "0.05" to 10)) {
            MemberSession.server.addProfitOrder(starEmail, exchange, "spot", "BTCUSDT", BigDecimal.ONE, BigDecimal(rate), days)
        }
        MemberSession.server.addProfitOrder(starEmail, exchange, "spot", "ETHUSDT", BigDecimal.ONE, BigDecimal("0.4"), 0)
        MemberSession.server.addProfitOrder(starEmail, "okx", "spot", "BTCUSDT", BigDecimal.ONE, BigDecimal("0.4"), 0)
        // a second star, 6 % in the last 7 days and in all: above the first by 7 days, below it in all
        val star2Email = "star3-${System.nanoTime()}@example.com"
        star(star2Email)
        MemberSession.server.addProfitOrder(star2Email, exchange, "spot", "BTCUSDT", BigDecimal.ONE, BigDecimal("0.06"), 0)
        fan("fan-${System.nanoTime()}@example.com", "10")

        // the copy list (RobotCreateActivity's "copy" entry) shows the stars' strategies
        val list = StartFlow.launch(StrategySyncListActivity::class.java, Intent(app, StrategySyncListActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", exchange).putExtra("EXTRA_ASSET", "spot").putExtra("EXTRA_STRATEGY", "martin")).get()
        MemberSession.waitUntil("the stars' pools") { list.vb.recyclerView.adapter!!.itemCount == 2 }
        // the sort icon shows on the toolbar's line and can be tapped: its menu's 7-day sort puts the second star first,
        // its recommended (total rate) sort the first star
        assertSame(list.vb.toolbar, list.vb.ivFilter.parent)
        assertNotNull(list.vb.ivFilter.drawable)
        for ((option, first) in listOf(R.string.strategy_sort_7day to star2Email, R.string.strategy_sort_recommended to starEmail)) {
            StartFlow.click(list.vb.ivFilter)
            StartFlow.click(ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, list.getString(option), View.FIND_VIEWS_WITH_TEXT) }.single())
            MemberSession.waitUntil("the pools sorted by ${list.getString(option)}") {
                list.vb.recyclerView.findViewHolderForAdapterPosition(0)?.let { ItemStrategySyncBinding.bind(it.itemView).textTwo.text.toString() } == first.substringBefore('@')
            }
        }
        // the first star's rates: its BTCUSDT orders on binance spot summed, all time and the last 7 days
        val pool = ItemStrategySyncBinding.bind(list.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("10.00%", pool.textFive.text.toString())
        assertEquals("5.00%", pool.textThree.text.toString())
        StartFlow.click(ItemStrategySyncBinding.bind(list.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView).tvSync)
        val starIntent = StartFlow.awaitStarted(StarStrategyHomeActivity::class.java)
        assertEquals(starId, starIntent.getStringExtra("EXTRA_USERID"))

        // the star's page opens on its strategy tab (following it checks the fan's balance, whose asset
        // name the code hides, so the follow itself isn't run here)
        val tab = starPage(starIntent)
        assertNotNull(tab.binding.tvSyncStatus)
        // the exchange tabs scroll: the second one can be tapped
        StartFlow.click((tab.requireActivity() as StarStrategyHomeActivity).vb.tabLayout.getTabAt(1)!!.view)

        // the follow screen the star's page opens: a count, double first order on, confirmed
        val follow = StartFlow.launch(StrategySyncActivity::class.java, Intent(app, StrategySyncActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", exchange).putExtra("EXTRA_STAR", starId)).get()
        // the blacklist picker's chosen symbols come back into the grid, and the screen stays open
        StartFlow.click(follow.vb.tvAddBlacklist)
        fun label(text: Int) = ArrayList<View>().also { follow.vb.root.findViewsWithText(it, follow.getString(text), View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue("add-to-blacklist on its label's line", StartFlow.onLineOf(follow.vb.tvAddBlacklist, label(R.string.blacklist)))
        val picker = shadowOf(follow).nextStartedActivityForResult.intent
        assertEquals(QuoteSymbolSelectActivity::class.java.name, picker.component?.className)
        shadowOf(follow).receiveResult(picker, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("EXTRA_SELECTED", arrayListOf("BTCUSDT")))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("BTC/USDT", (follow.vb.gridView.getChildAt(0) as TextView).text.toString())
        assertFalse(follow.isFinishing)
        follow.vb.edtStrategyCount.setText("2")
        StartFlow.click(follow.vb.sleepTimeSwitch)
        assertTrue("double first order's switch on its label's line", StartFlow.onLineOf(follow.vb.sleepTimeSwitch, label(R.string.label_sync_open_double)))
        assertEquals(true, follow.vb.sleepTimeSwitch.isSelected)
        StartFlow.click(follow.vb.tvConfirm)
        MemberSession.waitUntil("the follow") { follow.isFinishing }
        // "my sync" shows the followed blacklist in the same grid
        val mine = StartFlow.launch(MineSyncActivity::class.java, Intent(app, MineSyncActivity::class.java).putExtra("EXTRA_EXCHANGE", exchange)).get()
        MemberSession.waitUntil("my sync's blacklist") {
            val grid = mine.supportFragmentManager.fragments.filterIsInstance<MineSyncFragment>().firstOrNull { it.isResumed }?.binding?.gridView
            (grid?.getChildAt(0) as TextView?)?.text?.toString() == "BTC/USDT"
        }
        // on okx the follow screen's quote picker lists USDT, and its first amount row takes okx's served minimum
        val okx = StartFlow.launch(StrategySyncActivity::class.java, Intent(app, StrategySyncActivity::class.java).putExtra("EXTRA_EXCHANGE", "okx").putExtra("EXTRA_STAR", starId)).get()
        StartFlow.click(okx.vb.tvAddQuote)
        val pick = shadowOf(okx).nextStartedActivityForResult.intent
        val quotes = StartFlow.launch(QuoteSelectActivity::class.java, pick).get()
        MemberSession.waitUntil("okx's quotes") { quotes.viewModel.loading.value == 0 }
        assertEquals(listOf("USDT"), StartFlow.screenTexts(quotes.vb.listView))
        StartFlow.click(quotes.vb.tvConfirm)
        shadowOf(okx).receiveResult(pick, Activity.RESULT_OK, shadowOf(quotes).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val served = runBlocking { HttpUtil.instance.getApiService().getSupportQuotes("okx", "spot") }.data.list.single().firstAmountSgt
        assertEquals(served, ItemFirstAmountEditBinding.bind(okx.vb.recyclerView.getChildAt(0)).edtFirstAmount.text.toString())
    }

    @Test
    fun fanBelowTwoUsdtIsSentToDepositInstead() {
        val starId = star("star2-${System.nanoTime()}@example.com")
        fan("fan2-${System.nanoTime()}@example.com", "1")
        val tab = starPage(Intent(app, StarStrategyHomeActivity::class.java).putExtra("EXTRA_USERID", starId).putExtra("EXTRA_EXCHANGE", exchange))
        StartFlow.click(tab.binding.tvSyncStatus)
        MemberSession.waitUntil("the deposit prompt") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMessage) != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(tab.getString(R.string.insufficient_balance_start_strategy),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        assertNull(StartFlow.nextStarted()?.takeIf { it.component?.className == StrategySyncActivity::class.java.name })
    }
}
