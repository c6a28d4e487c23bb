/*
 * Builds a MainActivityViewModel against StandInServer and turns on its okx spot and bybit futures
 * subscriptions, which fill ExchangeDataCenter with symbol lists. After both lists are non-empty,
 * okx must keep the dashed instrument id as wsname and bybit the plain symbol as symbolKey.
 */
package com.elmevex.royalq.exchange

import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.ui.vm.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The home session loads the symbol lists of exchanges other than binance from the feed stand-in. */
@RunWith(RobolectricTestRunner::class)
class SymbolListTest {

    @Test
    fun okxSpotAndBybitFuturesSymbolsLoad() {
        StandInServer.start()
        val vm = MainActivityViewModel()
        vm.subscribeOkxSpot(true)
        vm.subscribeBybitFutures(true)
        val data = ExchangeDataCenter.instance
        waitUntil("okx spot symbols") { data.getSymbolList("okx", "spot")!!.isNotEmpty() }
        waitUntil("bybit futures symbols") { data.getSymbolList("bybit", "ufutures")!!.isNotEmpty() }
        assertEquals("BTC-USDT", data.findSymbol("okx", "spot", "BTCUSDT")!!.wsname)
        assertEquals("SOLUSDT", data.findSymbol("bybit", "ufutures", "SOLUSDT")!!.symbolKey)
    }
}
