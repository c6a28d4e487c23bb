package com.elmevex.royalq.market

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ItemIndicatorPivotsBinding
import com.elmevex.royalq.databinding.ItemSpotRobotPositionBinding
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.market.SymbolMarketFragment
import com.elmevex.royalq.ui.strategy.MarketStrategyFragment
import com.elmevex.royalq.ui.strategy.adapter.RobotSelectAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.wk.chart.enumeration.TimeType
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 10: the symbol screen loads K-lines per period from the exchange feed and lists the user's robots on the symbol. */
@RunWith(RobolectricTestRunner::class)
class SymbolMarketTest {

    /** Opens BTCUSDT of binance's [market] the way the home list opens it. */
    private fun open(market: String): SymbolMarketActivity {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SymbolMarketActivity.start(from, "binance", market, "BTCUSDT")
        return Robolectric.buildActivity(SymbolMarketActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** The chart page's views on an opened symbol screen. */
    private fun chartOf(screen: SymbolMarketActivity) = (screen.supportFragmentManager.findFragmentByTag("SymbolMarketFragment") as SymbolMarketFragment).binding

    private fun step(fragment: SymbolMarketFragment): Long = fragment.klineData.let { it[1].date.time - it[0].date.time }

    @Test
    fun klinesPerPeriodAndRobotsOnTheSymbol() {
        val email = "symbol-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        // a running spot grid on BTCUSDT: member, key bound, grid set
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, "binance")
        val grid = JsonObject().apply { addProperty("status", "open"); addProperty("high_price", "70000"); addProperty("low_price", "60000"); addProperty("grid_num", "10") }
        assertEquals(200L, HttpUtil.instance.getGrpcService().setTradingStrategy2("binance", "spot", "grid2", "BTCUSDT", grid.toString()).code)
        // the user's profit orders: two on BTCUSDT within the week, one 9 days back, and one on ETHUSDT
        for ((rate, days) in listOf("0.015" to 1, "0.01" to 3, "0.1" to 9)) {
            MemberSession.server.addProfitOrder(email, "binance", "spot", "BTCUSDT", BigDecimal.ONE, BigDecimal(rate), days)
        }
        MemberSession.server.addProfitOrder(email, "binance", "spot", "ETHUSDT", BigDecimal.ONE, BigDecimal("0.3"), 0)

        // opened the way the home list opens it
        val screen = open("spot")
        val chart = screen.supportFragmentManager.findFragmentByTag("SymbolMarketFragment") as SymbolMarketFragment

        // first period: 15 minutes
        waitUntil("15m candles") { chart.klineData.size > 10 }
        assertEquals(TimeType.fifteenMinute, chart.timeType)
        assertTrue(chart.binding.chartView.isShown) // the chart's container stays shown once the candles are in
        assertEquals(TimeType.fifteenMinute.msec() * TimeType.fifteenMinute.value(), step(chart))

        // the pivot points tab: Woodie's P counts the close twice (4P = H + L + 2C), with H and L read from its S1 and R1 and C from the Fibonacci P beside it
        click(chart.binding.tabIndicator.getTabAt(2)!!.view)
        val rows = chart.binding.rvPivots
        waitUntil("pivot levels") { rows.findViewHolderForAdapterPosition(6) != null }
        val level = { row: Int -> ItemIndicatorPivotsBinding.bind(rows.findViewHolderForAdapterPosition(row)!!.itemView).let { listOf(it.pivotsText, it.fibonacciText) }.map { it.text.toString().replace(",", "").toDouble() } }
        val p = level(3)[0]; val high = 2 * p - level(4)[0]; val low = 2 * p - level(2)[0]; val close = 3 * level(3)[1] - high - low
        assertEquals("P ${level(3)}, R1 ${level(2)}, S1 ${level(4)}", 4 * p, high + low + 2 * close, 0.2)

        // the 1 h tab reloads the candles for that period
        click(chart.binding.tvTime2)
        assertEquals(TimeType.oneHour, chart.timeType)
        assertTrue(chart.binding.tvTime2.isSelected && !chart.binding.tvTime1.isSelected) // the 1 h tab now shows as the chosen one
        waitUntil("1h candles") { chart.klineData.size > 10 && step(chart) == 3_600_000L }

        // "more" lists the other periods; 1 minute from there reloads the candles
        click(chart.binding.tvTimeMore)
        val periods = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("more periods") { periods.findViewHolderForAdapterPosition(2) != null }
        click(periods.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(TimeType.oneMinute, chart.timeType)
        waitUntil("1m candles") { chart.klineData.size > 10 && step(chart) == 60_000L }

        // the robots tab lists the grid on this symbol
        click(screen.vb.firstRadio)
        waitUntil("robots tab") { screen.supportFragmentManager.findFragmentByTag("MarketStrategyFragment") != null }
        val robots = screen.supportFragmentManager.findFragmentByTag("MarketStrategyFragment") as MarketStrategyFragment
        waitUntil("the grid robot") { (robots.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, robots.binding.recyclerView.adapter!!.itemCount)
        // its rates: the user's BTCUSDT orders summed, all time and the last 7 days
        val robot = ItemSpotRobotPositionBinding.bind(robots.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("12.50%", robot.statusText.text.toString())
        assertEquals("2.50%", robot.timeText.text.toString())

        // a futures symbol: its indicator period is tapped, and "create" offers three robots, the third picked
        runBlocking { AppDataCenter.getInstance().saveSupportExchanges(HttpUtil.instance.getApiService().getSupportExchanges().data.list) }
        val futuresScreen = open("ufutures")
        val futures = chartOf(futuresScreen)
        click(futures.tvIndicatorTime)
        StartFlow.assertOpensBeside(futures.tvIndicatorTime) // the period list opens beside its field, not over the screen
        click(futures.tvCreate)
        val picks = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("three robots") { picks.findViewHolderForAdapterPosition(2) != null }
        // each robot row names the robot first, its description under the name
        val pick = picks.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(pick.findViewById<View>(R.id.tvName)!!.bottom <= pick.findViewById<View>(R.id.tvMessage)!!.top)
        click(pick)
        assertEquals("hedgedgrid", (picks.adapter as RobotSelectAdapter).getSelectedRobot()!!.strategy)
        ShadowDialog.getLatestDialog().dismiss()

        // no robot runs on the futures symbol: its robots tab shows the "No data" note
        click(futuresScreen.vb.firstRadio)
        waitUntil("futures robots tab") { futuresScreen.supportFragmentManager.findFragmentByTag("MarketStrategyFragment") != null }
        val none = (futuresScreen.supportFragmentManager.findFragmentByTag("MarketStrategyFragment") as MarketStrategyFragment).binding
        waitUntil("the no-robots note") { none.linearLayout.isShown }
        val note = none.linearLayout.getChildAt(0) as TextView
        assertEquals(screen.getString(R.string.no_data), note.text.toString())
        assertTrue(note.isShown && note.height > 0)
    }

    /** By night the period tabs read: each tab's text at 4.5:1 or more on the colour the tab draws, the chosen 1 h tab and the others. */
    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun periodTabsReadByNight() {
        MemberSession.signIn("tabs-${System.nanoTime()}@example.com")
        val screen = open("spot")
        val chart = chartOf(screen)
        click(chart.tvTime2)
        assertTrue(chart.tvTime2.isSelected)
        for (tab in listOf(chart.tvTime1, chart.tvTime2, chart.tvTime3, chart.tvTime4, chart.tvTime5, chart.tvTimeMore)) {
            val drawn = StartFlow.drawnAt(tab, tab.paddingLeft / 2, tab.height / 2)
            StartFlow.assertReads(tab, drawn)
        }
    }

    /** At 320dp the gauge's words lie inside it (its edge columns stay clear), each summary's "Neutral" keeps one line, and the robot picker's close is a cross that closes it. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun indicatorWordsShowWholeAt320dp() {
        MemberSession.signIn("gauge-${System.nanoTime()}@example.com")
        val screen = open("spot")
        val chart = chartOf(screen)
        waitUntil("the summary") { chart.tvTotalBuyCount.text.isNotEmpty() && chart.tvTechNeutral.text.isNotEmpty() }
        val gauge = chart.summaryGauge
        val drawn = StartFlow.drawn(gauge)
        for (x in listOf(0, gauge.width - 1)) for (y in 0 until gauge.height) assertEquals("gauge drawn at ($x, $y)", 0, Color.alpha(drawn.getPixel(x, y)))
        assertEquals(1, chart.tvMaNeutral.lineCount)
        click(chart.tabIndicator.getTabAt(1)!!.view)
        assertEquals(1, chart.tvTechNeutral.lineCount)

        click(chart.tvCreate)
        val picker = ShadowDialog.getLatestDialog()
        val close = picker.findViewById<View>(R.id.ivClose)!!
        StartFlow.assertShape(close)
        click(close)
        assertFalse(picker.isShowing)
    }
}
