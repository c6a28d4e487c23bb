package com.elmevex.royalq.market

import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.ui.market.vm.MarketRemindActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: a price alert is set, listed and removed through the alert screens' view models. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertTest {

    @Test
    fun priceAlertIsSetListedAndRemoved() {
        MemberSession.signIn("alert-${System.nanoTime()}@example.com")
        val remind = MarketRemindActivityViewModel()
        remind.priceSubscribe("binance", "spot", "BTCUSDT", "diffVal", 60000.0, 3000.0)
        waitUntil { remind.addResult.value != null }
        val added: PriceSubscribe = remind.addResult.value!!
        assertEquals("diffVal", added.type)
        assertEquals("3000.0", added.config.priceDiff)

        remind.getPriceSubscribe("binance", "BTCUSDT")
        waitUntil { remind.subscribeList.value != null }
        assertEquals(listOf(added.id), remind.subscribeList.value!!.map { it.id })

        remind.delPriceSubscribe(added)
        waitUntil { remind.deleteResult.value != null }
        remind.subscribeList.value = null
        remind.getPriceSubscribe("binance", "BTCUSDT")
        waitUntil { remind.subscribeList.value != null }
        assertTrue(remind.subscribeList.value!!.isEmpty())
    }
}
