package com.elmevex.royalq.im

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession.waitUntil
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.click
import com.elmevex.royalq.StartFlow.onLineOf
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.ui.floatwindow.FloatSymbolSelectActivity
import com.elmevex.royalq.ui.floatwindow.FloatTickerListActivity
import com.elmevex.royalq.ui.floatwindow.FloatWindowSetActivity
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.floatwindow.model.FloatSymbol
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.ui.member.model.UserBean
import com.google.gson.Gson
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Job 25: float ticker window: symbols chosen, window shown, locked, alpha and font changed, closed. */
@RunWith(RobolectricTestRunner::class)
class FloatTickerWindowTest {

    @Before
    fun user() {
        UserDataCenter.getInstance().setUser(Gson().fromJson("{\"id\":\"42\"}", UserBean::class.java))
        AppDataCenter.getInstance().saveSupportSymbols(listOf(
            Gson().fromJson("{\"exchange\":\"binance\",\"id\":\"s1\",\"logo\":\"\",\"quote\":\"USDT\",\"symbol\":\"BTCUSDT\"}", SupportSymbol::class.java)
        ))
        UserDataCenter.getInstance().setCollectSymbolIds(listOf("s1"))
        UserDataCenter.getInstance().setFloatSymbols(emptyList())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The float windows among the views added to the window manager (activities add theirs too). */
    private fun windowViews(): List<View> {
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)
        return Shadow.extract<ShadowWindowManagerImpl>(wm).views.filter { it.findViewById<View>(R.id.ivZoom) != null }
    }

    /** Picks row [position] of the bottom-check dialog the settings screen just opened. */
    private fun pickInLatestDialog(position: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("dialog rows") { list.findViewHolderForAdapterPosition(position) != null }
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
        idle()
    }

    /** By night the window's symbol name and a fall's words read on its dark panel over the app's dark page. */
    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun windowWordsReadByNight() {
        UserDataCenter.getInstance().setFloatSymbols(listOf(FloatSymbol("binance", "spot", "USDT", "BTCUSDT")))
        ExchangeDataCenter.instance.updateTicker("binance", "spot",
            ExchangeTicker("binance", "spot", "BTCUSDT", lastPrice = "98", priceChangePercent = "-2.5", uOrd = -1))
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(FloatWindowTickerService::class.java,
            android.content.Intent().setAction("action_float_show")).create().startCommand(0, 1)
        assertTrue(service.get().isShowing())
        val window = windowViews().single()
        val list = window.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("ticker row") { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val panel = window.findViewById<View>(R.id.layoutContent)!!
        val overApp = ColorUtils.compositeColors(StartFlow.drawnAt(panel, 1, 1), window.context.getColor(R.color.BgPrimary))
        StartFlow.assertReads(row.findViewById<TextView>(R.id.tvSymbol)!!, overApp)
        StartFlow.assertReads(row.findViewById<TextView>(R.id.tvChange)!!, overApp)
    }

    /** Whether [note] is shown in the panel under [strip] (its top at or below the strip's bottom). */
    private fun underStrip(note: View, strip: View): Boolean {
        val n = IntArray(2).also { note.getLocationOnScreen(it) }
        val s = IntArray(2).also { strip.getLocationOnScreen(it) }
        return note.isShown && n[1] >= s[1] + strip.height
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawn colours are read
    fun chooseShowLockRestyleAndClose() {
        // no symbol chosen yet: the ticker list's empty note stands in the panel under the exchange tabs
        val tickers = Robolectric.buildActivity(FloatTickerListActivity::class.java).setup().get()
        idle()
        assertTrue("ticker list's note under its tabs", underStrip(tickers.vb.emptyData.root, tickers.vb.tickerList))

        // symbols chosen: the favourite BTCUSDT is ticked in the symbol picker
        val select = Robolectric.buildActivity(FloatSymbolSelectActivity::class.java).setup().get()
        val rows = select.vb.selectedList
        waitUntil("symbol rows") { rows.findViewHolderForAdapterPosition(0) != null }
        click(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        idle()
        assertEquals(listOf("BTCUSDT"), UserDataCenter.getInstance().floatSymbols.map { it.symbol })
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.exchange_icon1)!!.run { isShown && drawable != null }) // its tick
        // the tick stands on its symbol's line, not above it
        val symbolRow = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue("tick on BTC/USDT's line", onLineOf(symbolRow.findViewById<View>(R.id.exchange_icon1)!!, symbolRow.findViewById<View>(R.id.title)!!))
        // a search that matches nothing shows its note under the exchange tabs
        select.vb.edtSearch.setText("zzz")
        idle()
        assertTrue("picker's note under its tabs", underStrip(select.vb.emptyData.root, select.vb.symbolList))

        // without the overlay permission the service shows nothing
        ShadowSettings.setCanDrawOverlays(false)
        val refused = Robolectric.buildService(FloatWindowTickerService::class.java,
            android.content.Intent().setAction("action_float_show")).create().startCommand(0, 1).get()
        assertFalse(refused.isShowing())

        // the window shown from the settings screen
        ShadowSettings.setCanDrawOverlays(true)
        ExchangeDataCenter.instance.updateTicker("binance", "spot",
            ExchangeTicker("binance", "spot", "BTCUSDT", lastPrice = "100", priceChangePercent = "2.5", uOrd = 1))
        val set = Robolectric.buildActivity(FloatWindowSetActivity::class.java).setup().get()
        click(set.vb.ivDisplay)
        idle()
        assertTrue(DataStoreHelper.getBoolean("42_SP_FLOAT_DISPLAY", false))
        val show = shadowOf(set).nextStartedService
        assertEquals("action_float_show", show.action)
        val service = Robolectric.buildService(FloatWindowTickerService::class.java, show).create().startCommand(0, 1)
        assertTrue(service.get().isShowing())
        val window = windowViews().single()
        // the rise words read at 4.5:1 or more on the window's default (0.75) panel over a light screen
        val row = window.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val change = row.findViewById<TextView>(R.id.tvChange)!!
        assertEquals(window.context.getColor(R.color.green), change.currentTextColor)
        val panel = StartFlow.drawnAt(window.findViewById<View>(R.id.layoutContent)!!, 1, 1)
        val drawn = ColorUtils.compositeColors(panel, Color.WHITE)
        StartFlow.assertReads(change, drawn)
        // the symbol's name reads on the panel over a light screen and over the app's page
        val name = row.findViewById<TextView>(R.id.tvSymbol)!!
        val overApp = ColorUtils.compositeColors(panel, window.context.getColor(R.color.BgPrimary))
        StartFlow.assertReads(name, drawn)
        StartFlow.assertReads(name, overApp)
        // a fall: its words read on the panel over the app's page
        ExchangeDataCenter.instance.updateTicker("binance", "spot",
            ExchangeTicker("binance", "spot", "BTCUSDT", lastPrice = "98", priceChangePercent = "-2.5", uOrd = -1))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        val fall = window.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvChange)!!
        assertEquals(window.context.getColor(R.color.red), fall.currentTextColor)
        StartFlow.assertReads(fall, overApp)

        // locked: the window lets touches through
        click(set.vb.ivLock)
        idle()
        val lock = shadowOf(set).nextStartedService
        assertEquals("action_float_lock", lock.action)
        service.withIntent(lock).startCommand(0, 2)
        val flags = (window.layoutParams as WindowManager.LayoutParams).flags
        assertTrue(flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)

        // alpha 0.3 (first row)
        click(set.vb.layoutAlpha)
        idle()
        pickInLatestDialog(0)
        assertEquals("0.3", DataStoreHelper.get("42_SP_FLOAT_BG_ALPHA", "0.75"))
        val alpha = shadowOf(set).nextStartedService
        assertEquals("action_update_alpha", alpha.action)
        service.withIntent(alpha).startCommand(0, 3)
        val content = window.findViewById<View>(R.id.layoutContent)!!
        assertEquals(R.drawable.bg_float_30, shadowOf(content.background).createdFromResId)

        // font large (second row)
        click(set.vb.layoutFontSize)
        idle()
        pickInLatestDialog(1)
        assertEquals("large", DataStoreHelper.get("42_SP_FLOAT_FONT_SIZE", "standard"))
        val font = shadowOf(set).nextStartedService
        assertEquals("action_update_font", font.action)
        service.withIntent(font).startCommand(0, 4)

        // closed
        Thread.sleep(600) // the switch ignores a second click within 500 ms
        click(set.vb.ivDisplay)
        idle()
        val close = shadowOf(set).nextStartedService
        assertEquals("action_float_close", close.action)
        service.withIntent(close).startCommand(0, 5)
        assertFalse(service.get().isShowing())
        assertTrue(windowViews().isEmpty())
    }
}
