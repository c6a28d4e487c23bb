package com.elmevex.royalq.market

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.StartFlow.onLineOf
import com.elmevex.royalq.StartFlow.screenTexts
import com.elmevex.royalq.StartFlow.drawn
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.market.MarketRemindActivity
import com.elmevex.royalq.ui.market.AllRemindActivity
import com.elmevex.royalq.ui.market.NoticeHistoryActivity
import com.elmevex.royalq.ui.market.vm.MarketRemindActivityViewModel
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 11: a price alert is set, listed (on the symbol and among all alerts), hit (the notice history) and removed. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun priceAlertIsSetListedAndRemoved() {
        val email = "alert-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MarketRemindActivity.start(from, "binance", "spot", "BTCUSDT")
        val screen = Robolectric.buildActivity(MarketRemindActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // the fixed-price mode: create waits for a price, the target lies 3000 above the last one
        click(screen.vb.ivPriceSet)
        assertFalse(screen.vb.tvCreateRemind.isEnabled)
        waitUntil("binance price") { ExchangeDataCenter.instance.getTicker("binance", "spot", "BTCUSDT")?.lastPrice != null }
        val target = BigDecimal(ExchangeDataCenter.instance.getTicker("binance", "spot", "BTCUSDT")!!.lastPrice!!).add(BigDecimal(3000))
        screen.vb.edtPrice.setText(target.toPlainString())
        click(screen.vb.tvCreateRemind)
        val list = screen.vb.recyclerView
        waitUntil("the alert listed") { list.findViewHolderForAdapterPosition(0) != null }
        val added = screen.viewModel.addResult.value!!
        assertEquals("priceLine", added.type)
        assertEquals("diffVal", added.config.type)
        assertEquals(target.toDouble(), added.config.price.toDouble() + added.config.priceDiff.toDouble(), 0.01)

        // the watch alert: switched on, then edited twice (rapid moves off, then the frequency "once"); the edits change that one alert
        click(screen.vb.ivStareSet)
        click(screen.vb.ivStareSwitch)
        waitUntil("the watch alert") { screen.viewModel.updateResult.value?.status == "open" }
        click(screen.vb.ivRaiseFallSwitch)
        waitUntil("the first edit") { screen.viewModel.updateResult.value?.config?.rapidClose == true }
        click(screen.vb.layoutFrequency)
        val frequencies = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the frequencies") { frequencies.findViewHolderForAdapterPosition(0) != null }
        click(frequencies.findViewHolderForAdapterPosition(0)!!.itemView) // "once"
        waitUntil("the second edit") { screen.viewModel.updateResult.value?.config?.priceTrigConf == "once" }
        MarketRemindActivity.start(from, "binance", "spot", "BTCUSDT")
        val reopened = Robolectric.buildActivity(MarketRemindActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitUntil("the alerts reread") { reopened.viewModel.subscribeList.value != null }
        assertEquals(1, reopened.viewModel.subscribeList.value!!.count { it.type == "stare" })
        assertTrue(reopened.vb.ivStareSwitch.isSelected)
        assertFalse(reopened.vb.ivRaiseFallSwitch.isSelected)
        assertTrue(reopened.vb.ivUpDownSwitch.isSelected)
        assertEquals(reopened.getString(R.string.market_remind_once), reopened.vb.fourthTextView.text.toString())

        // the price line is hit: the notice history shows it, and its edit button lists all alerts, this one among them
        MemberSession.server.addPriceNotice(email, "binance", "BTCUSDT", "diffVal", target.toDouble(), added.config.priceDiff.toDouble())
        val history = Robolectric.buildActivity(NoticeHistoryActivity::class.java).setup().get()
        waitUntil("the notice") { (history.vb.recyclerView.adapter?.itemCount ?: 0) > 0 }
        click(history.vb.ivEdit)
        runBlocking { AppDataCenter.getInstance().saveSupportExchanges(HttpUtil.instance.getApiService().getSupportExchanges().data.list) }
        val all = Robolectric.buildActivity(AllRemindActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitUntil("all alerts") { all.warnList.size == 1 }
        assertEquals("diffVal", all.warnList[0].config.type)
        // the watch alert, edited twice, is one row with the new values
        assertEquals(1, all.stareList.size)
        assertEquals("once", all.stareList[0].config.priceTrigConf)
        assertEquals(true, all.stareList[0].config.rapidClose)
        // in edit mode the alert row's tick stands on its symbol's line, not after the prices
        click(all.vb.ivEdit)
        waitUntil("the row's tick") { all.vb.secondList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.b)?.isShown == true }
        val alertRow = all.vb.secondList.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue("tick on the alert's symbol line", onLineOf(alertRow.findViewById<View>(R.id.b)!!, alertRow.findViewById<View>(R.id.f)!!))
        // its delete is drawn as the alert row's delete on the symbol's screen
        val rowDelete = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!
        assertTrue("all alerts' delete unlike the alert row's", drawn(alertRow.findViewById<View>(R.id.c)!!).sameAs(drawn(rowDelete)))
        click(all.vb.tabLayout.getTabAt(8)!!.view) // the ninth exchange's tab, scrolled to
        assertEquals(8, all.vb.tabLayout.selectedTabPosition)

        // its delete icon removes it, on the server too
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!)
        waitUntil("the alert removed") { list.adapter!!.itemCount == 0 }
        val reload = MarketRemindActivityViewModel()
        reload.getPriceSubscribe("binance", "BTCUSDT")
        waitUntil { reload.subscribeList.value != null }
        assertTrue(reload.subscribeList.value!!.none { it.type == "priceLine" }) // the watch alert stays

        // an alert below the price: its fall mark and its delete, on one line, draw differently
        click(screen.vb.ivPriceSet)
        screen.vb.edtPrice.setText(BigDecimal(ExchangeDataCenter.instance.getTicker("binance", "spot", "BTCUSDT")!!.lastPrice!!).subtract(BigDecimal(3000)).toPlainString())
        click(screen.vb.tvCreateRemind)
        waitUntil("the fall alert listed") { list.findViewHolderForAdapterPosition(0) != null }
        val fallRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertFalse("fall mark and delete alike", drawn(fallRow.findViewById<View>(R.id.ivTrend)!!).sameAs(drawn(fallRow.findViewById<View>(R.id.ivDelete)!!)))

        // a 5 % line hit above the price it was set against reads as a rise in the notice history
        click(screen.vb.ivPercentSet)
        screen.vb.edtPercent.setText("5")
        click(screen.vb.tvCreateRemind)
        waitUntil("the percent line") { screen.viewModel.addResult.value?.config?.type == "diffPercent" }
        val percentLine = screen.viewModel.addResult.value!!.config
        MemberSession.server.addPriceNotice(email, "binance", "BTCUSDT", "diffPercent", percentLine.price.toDouble() * 1.06, percentLine.priceDiff.toDouble())
        val notices = Robolectric.buildActivity(NoticeHistoryActivity::class.java).setup().get()
        waitUntil("the percent notice") { notices.vb.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val noticeTexts = screenTexts(notices.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(noticeTexts.toString(), noticeTexts.any { it.startsWith(notices.getString(R.string.raise_rate).substringBefore("%")) })
    }
}
