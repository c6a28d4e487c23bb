package com.elmevex.royalq.market

import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.ui.market.AllRemindActivity
import com.elmevex.royalq.ui.market.NoticeHistoryActivity
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.ui.market.vm.MarketRemindActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: a price alert is set, listed (on the symbol and among all alerts), hit (the notice history) and removed. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertTest {

    @Test
    fun priceAlertIsSetListedAndRemoved() {
        val email = "alert-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        val remind = MarketRemindActivityViewModel()
        remind.priceSubscribe("binance", "spot", "BTCUSDT", "diffVal", 60000.0, 3000.0)
        waitUntil { remind.addResult.value != null }
        val added: PriceSubscribe = remind.addResult.value!!
        assertEquals("priceLine", added.type)
        assertEquals("diffVal", added.config.type)
        assertEquals("3000.0", added.config.priceDiff)

        remind.getPriceSubscribe("binance", "BTCUSDT")
        waitUntil { remind.subscribeList.value != null }
        assertEquals(listOf(added.id), remind.subscribeList.value!!.map { it.id })

        // the price line is hit: the notice history shows it, and its edit button lists all alerts, this one among them
        MemberSession.server.addPriceNotice(email, "binance", "BTCUSDT", "diffVal", 63000.0, 3000.0)
        val history = Robolectric.buildActivity(NoticeHistoryActivity::class.java).setup().get()
        waitUntil("the notice") { (history.vb.recyclerView.adapter?.itemCount ?: 0) > 0 }
        StartFlow.click(history.vb.ivEdit)
        val all = Robolectric.buildActivity(AllRemindActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitUntil("all alerts") { all.warnList.size == 1 }
        assertEquals("diffVal", all.warnList[0].config.type)

        remind.delPriceSubscribe(added)
        waitUntil { remind.deleteResult.value != null }
        remind.subscribeList.value = null
        remind.getPriceSubscribe("binance", "BTCUSDT")
        waitUntil { remind.subscribeList.value != null }
        assertTrue(remind.subscribeList.value!!.isEmpty())
    }
}
