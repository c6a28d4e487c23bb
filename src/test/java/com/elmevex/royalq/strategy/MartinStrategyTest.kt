package com.elmevex.royalq.strategy

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.databinding.ItemBottomCheckBinding
import com.elmevex.royalq.databinding.ItemMartinRsiEditBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.vm.MainActivityViewModel
import com.elmevex.royalq.ui.strategy.MartinCycleFragment
import com.elmevex.royalq.ui.strategy.MartinLogActivity
import com.elmevex.royalq.ui.strategy.MartinSetActivity
import com.elmevex.royalq.ui.strategy.MartinStrategyActivity
import com.elmevex.royalq.ui.strategy.MartinStrategyFragment
import com.elmevex.royalq.ui.strategy.MartinTempSetActivity
import com.elmevex.royalq.ui.strategy.StrategyOrderActivity
import com.elmevex.royalq.ui.strategy.adapter.MartinSignalEditAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import com.elmevex.royalq.ui.strategy.vm.MartinStrategyFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Job 13: a spot Martin robot is set on MartinSetActivity (AI save), started, its loop edited and stopped from the Martin screen's buttons, its orders read. */
@RunWith(RobolectricTestRunner::class)
class MartinStrategyTest {

    private val exchange = "binance"
    private val asset = "spot"
    private val strategy = "martin"
    private val symbol = "BTCUSDT"

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp")
    fun martinRobotIsStartedEditedAndStopped() {
        val email = "martin-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        val vm = MartinStrategyFragmentViewModel()

        // not a member: the start is refused behind the membership gate and nothing is posted
        vm.setTradeStatus(exchange, asset, strategy, symbol, "open", null)
        MemberSession.waitUntil("the refusal") { vm.error.value != null && vm.loading.value == 0 }
        assertEquals(403, vm.error.value!!.code)
        assertNull(vm.symbolPair.value)

        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)

        // the set screen as StrategyHomeFragment opens it: AI save, confirmed in its dialog
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MartinSetActivity.start(host, exchange, asset, arrayListOf(symbol), null, null, null)
        val set = Robolectric.buildActivity(MartinSetActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val amount = set.findViewById<EditText>(R.id.edtFirstAmountAi)!!
        MemberSession.waitUntil("the presets") { amount.text.isNotEmpty() }
        // the strategy mode picker lists the system's presets, Robust ticked; Radical refills the form with its eight covers
        MemberSession.waitUntil("the system presets") { set.viewModel.martinSets.value != null }
        StartFlow.click(set.findViewById<View>(R.id.tvRiskTypeAi)!!)
        val presets = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        val modeLabels = listOf(R.string.conservative, R.string.robust, R.string.radical).map { set.getString(it) }
        assertEquals(modeLabels, StartFlow.screenTexts(presets))
        assertTrue(ItemBottomCheckBinding.bind(presets.getChildAt(1)).iconImage.isShown)
        StartFlow.click(presets.getChildAt(2))
        assertEquals(modeLabels[2] to "8", set.findViewById<TextView>(R.id.tvRiskTypeAi)!!.text.toString() to set.findViewById<TextView>(R.id.tvCoverMaxAi)!!.text.toString())
        // each AI value reads beside the label the manual form gives the same value
        for ((value, label) in listOf(R.id.tvCoverMaxAi to R.string.cover_num, R.id.tvProfitRateAi to R.string.take_profit_rate, R.id.tvRiskTypeAi to R.string.strategy_mode)) {
            assertTrue(set.getString(label), labelBeside(set.findViewById(value)!!, set.getString(label)))
        }
        // the section toggle reads its word with the closed arrow, and a tap opens its section
        val toggle = set.findViewById<TextView>(R.id.textView10)!!
        val section = set.findViewById<View>(R.id.linearLayout30)!!
        assertEquals(set.getString(R.string.more), toggle.text.toString())
        assertNotNull(toggle.compoundDrawablesRelative[2])
        assertFalse(section.isShown)
        StartFlow.click(toggle)
        assertTrue(section.isShown)
        StartFlow.click(set.findViewById<View>(R.id.tvConfirmAi)!!)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        MemberSession.waitUntil("the save") { set.isFinishing }
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the saved set") { vm.tradeSettings.value != null }
        assertEquals(amount.text.toString(), vm.tradeSettings.value!!.first_amount)
        vm.tradeSettings.value = null

        // the template form lists the same presets; Conservative, past its reminder, refills it with five covers at 1 %
        val temp = StartFlow.launch(MartinTempSetActivity::class.java, Intent(host, MartinTempSetActivity::class.java)).get()
        MemberSession.waitUntil("the template presets") { temp.viewModel.sets.value != null }
        // the mode in force (Robust) reads before a pick
        assertEquals(modeLabels[1], temp.vb.tvRiskType.text.toString())
        StartFlow.click(temp.vb.tvRiskType)
        val tempPresets = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(modeLabels, StartFlow.screenTexts(tempPresets))
        StartFlow.click(tempPresets.getChildAt(0))
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        assertEquals("5" to "1", temp.vb.edtCovers.text.toString() to temp.vb.editText7.text.toString())
        // the picked mode's name reads beside its label
        assertEquals(modeLabels[0], temp.vb.tvRiskType.text.toString())
        assertTrue(temp.getString(R.string.strategy_mode), labelBeside(temp.vb.tvRiskType, temp.getString(R.string.strategy_mode)))

        vm.setTradeStatus(exchange, asset, strategy, symbol, "open", null)
        MemberSession.waitUntil("the start") { vm.symbolPair.value != null }
        assertEquals("" to "open", vm.symbolPair.value)

        // two finished cycles of this robot and one of another symbol, booked as profit orders
        MemberSession.server.addProfitOrder(email, exchange, asset, symbol, BigDecimal("1.5"), 2)
        MemberSession.server.addProfitOrder(email, exchange, asset, symbol, BigDecimal("2.25"), 1)
        MemberSession.server.addProfitOrder(email, exchange, asset, "ETHUSDT", BigDecimal("4"), 0)
        // the Martin screen: loop switched on from its button, then stopped from its start/stop button
        val screen = StartFlow.launch(MartinStrategyActivity::class.java, Intent(host, MartinStrategyActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", exchange).putExtra("EXTRA_ASSET", asset).putExtra("EXTRA_SYMBOL", symbol)).get()
        MemberSession.waitUntil("the Martin page") { screen.supportFragmentManager.fragments.any { it is MartinStrategyFragment && it.isResumed } }
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MartinStrategyFragment>().first()
        MemberSession.waitUntil("the running robot") { page.currentSet?.status == "open" }
        val loop = page.currentSet!!.loop
        StartFlow.click(page.binding.tvLoop)
        MemberSession.waitUntil("the loop edit") { page.viewModel.loopPair.value != null }

        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the settings") { vm.tradeSettings.value != null }
        assertEquals("open", vm.tradeSettings.value!!.status)
        assertEquals(if (loop == 1) 0 else 1, vm.tradeSettings.value!!.loop)

        // the strategy mode from its button: past the reminder, the second mode is picked by its words and saved
        StartFlow.click(page.binding.tvMode)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        val modes = ShadowDialog.getLatestDialog()
        StartFlow.click(modes.findViewById<View>(R.id.modeOneLayout)!!)
        StartFlow.click(modes.findViewById<View>(R.id.tvConfirm)!!)
        MemberSession.waitUntil("the mode edit") { page.viewModel.departLimit.value != null }
        vm.tradeSettings.value = null
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the mode's settings") { vm.tradeSettings.value != null }
        assertEquals(5, vm.tradeSettings.value!!.depart_limit)
        // covering closed from its button: the server takes it, and the button then offers to open it
        StartFlow.click(page.binding.tvCoverStatus)
        MemberSession.waitUntil("the cover status edit") { page.viewModel.assetPair.value != null }
        assertEquals(page.getString(R.string.open_cover), page.binding.tvCoverStatus.text.toString())

        // the log and order icons are drawn on the toolbar's line; the log icon opens the Martin log
        val bar = Rect().also { screen.vb.toolbar.getGlobalVisibleRect(it) }
        for (icon in listOf(screen.vb.ivLog, screen.vb.ivOrder)) {
            assertNotNull(icon.drawable)
            val r = Rect().also { icon.getGlobalVisibleRect(it) }
            assertTrue("icon at $r, toolbar at $bar", r.width() > 0 && r.height() > 0 && bar.contains(r))
        }
        StartFlow.click(screen.vb.ivLog)
        val log = StartFlow.launch(MartinLogActivity::class.java, StartFlow.awaitStarted(MartinLogActivity::class.java)).get()
        // each entry: its date (when shown) on top, its icon on its words' line, a drawn divider under it
        MemberSession.waitUntil("the log rows") { log.vb.recyclerView.childCount > 1 }
        for (row in listOf(log.vb.recyclerView.getChildAt(0), log.vb.recyclerView.getChildAt(1))) {
            val icon = row.findViewById<View>(R.id.actionIcon)!!
            val date = row.findViewById<TextView>(R.id.date)!!
            assertTrue(StartFlow.onLineOf(icon, row.findViewById(R.id.description)!!))
            assertTrue(!date.isShown || Rect().also { date.getGlobalVisibleRect(it) }.bottom <= Rect().also { icon.getGlobalVisibleRect(it) }.top)
            val divider = row.findViewById<View>(R.id.divider)!!
            val line = StartFlow.drawnAt(divider, divider.width / 2, 0)
            assertTrue(ColorUtils.calculateContrast(line, log.getColor(R.color.BgPrimary)) > 1.2)
        }
        sideTagsRead(host)

        // the orders page from the screen's orders icon: its filter icon is drawn and opens the filter
        StartFlow.click(screen.vb.ivOrder)
        val orders = StartFlow.launch(StrategyOrderActivity::class.java, StartFlow.awaitStarted(StrategyOrderActivity::class.java)).get()
        assertNotNull(orders.vb.ivFilter.drawable)
        StartFlow.click(orders.vb.ivFilter)
        val filter = ShadowDialog.getLatestDialog()
        assertNotNull(filter.findViewById<View>(R.id.tvReset))
        // the symbols stand once: the first grid shows, the full one waits for its title's tap
        MemberSession.waitUntil("the symbol row") { filter.findViewById<View>(R.id.content2) != null }
        assertTrue(filter.findViewById<View>(R.id.content)!!.isShown)
        assertFalse(filter.findViewById<View>(R.id.content2)!!.isShown)

        // filled orders: none has covered yet
        vm.checkLastCoverTime(exchange, asset, strategy, symbol, null)
        MemberSession.waitUntil("the orders") { vm.lastCoverTime.value != null }
        assertEquals("" to 0L, vm.lastCoverTime.value)

        StartFlow.click(page.binding.tvStart)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        MemberSession.waitUntil("the stop") { page.viewModel.symbolPair.value?.second == "close" }
        vm.tradeSettings.value = null
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the stopped settings") { vm.tradeSettings.value != null }
        assertEquals("close", vm.tradeSettings.value!!.status)

        // the cycle tab: this symbol's finished cycles, newest first, and their sum
        StartFlow.click(screen.vb.tabLayout.getTabAt(1)!!.view)
        val cycles = screen.supportFragmentManager.fragments.filterIsInstance<MartinCycleFragment>().single()
        MemberSession.waitUntil("the cycles") { cycles.isResumed && cycles.viewModel.loading.value == 0 }
        val rows = cycles.binding.recyclerView
        assertEquals(listOf("2", "2.25", "1", "1.5"), (0 until rows.childCount).flatMap { i -> listOf(R.id.tvCycleNum, R.id.tvProfit).map { rows.getChildAt(i).findViewById<TextView>(it)!!.text.toString() } })
        assertEquals("3.75000000", cycles.binding.totalText.text.toString())
        // the tab's count is the number of listed cycles
        MemberSession.waitUntil("the cycle count") { cycles.binding.tvCycleCount.text.isNotEmpty() }
        assertEquals(rows.adapter!!.itemCount.toString(), cycles.binding.tvCycleCount.text.toString())
        // at 320x470 the total's footer leaves the list the room to show both rows, each half or more
        val shownRows = (0 until rows.childCount).count { i ->
            val row = rows.getChildAt(i)
            val seen = Rect()
            row.getGlobalVisibleRect(seen) && seen.height() * 2 >= row.height
        }
        assertEquals(2, shownRows)
    }

    /** Whether a shown text reading [label] stands on [value]'s line, just before it; [value] is scrolled onto the screen first. */
    private fun labelBeside(value: View, label: String): Boolean {
        value.requestRectangleOnScreen(Rect(0, 0, value.width, value.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = Rect().also { value.getGlobalVisibleRect(it) }
        fun texts(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        return texts(value.rootView).any {
            it !== value && it.isShown && it.text.toString() == label && StartFlow.onLineOf(it, value) && Rect().also { r -> it.getGlobalVisibleRect(r) }.right <= at.left
        }
    }

    /** By night the Martin log's long and short tags read on their tints, as by day. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "night")
    fun martinLogSideTagsReadByNight() {
        val email = "martin-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)
        sideTagsRead(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    /** Saves a long then a short futures set and opens their log: the short tag, then the long one, reads on the tint drawn behind it. */
    private fun sideTagsRead(host: Activity) {
        for (side in listOf(null, "SHORT")) {
            val save = MartinSetActivityViewModel()
            save.setTradingStrategy(exchange, "ufutures", strategy, symbol, GrpcMartinSetRequest(exchange, symbol), false, side, false, "")
            MemberSession.waitUntil("the ${side ?: "LONG"} set") { save.closeEvent.value == true }
        }
        MartinLogActivity.start(host, exchange, "ufutures", symbol)
        val log = StartFlow.launch(MartinLogActivity::class.java, shadowOf(host).nextStartedActivity).get()
        MemberSession.waitUntil("the futures rows") { log.vb.recyclerView.childCount > 1 }
        val tags = (0..1).map { log.vb.recyclerView.getChildAt(it).findViewById<TextView>(R.id.sideTag)!! }
        assertEquals(listOf(log.getString(R.string.floor), log.getString(R.string.long_order)), tags.map { it.text.toString() })
        for (tag in tags) StartFlow.assertReads(tag, StartFlow.drawnAt(tag, tag.paddingLeft / 2, tag.height / 2))
    }

    /** A spot first amount under the minimum is refused with the plain minimum in its unit (issue 24). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun martinFirstAmountUnderTheMinimumIsRefused() {
        val email = "martin-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)
        // the symbols' minimums come with the market feed the main screen subscribes to
        MainActivityViewModel().subscribeBinanceSpot(true)
        MemberSession.waitUntil("the minimum") { ExchangeDataCenter.instance.getMinOrderNotional(exchange, symbol) != null }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MartinSetActivity.start(host, exchange, asset, arrayListOf(symbol), null, null, null)
        val set = StartFlow.launch(MartinSetActivity::class.java, shadowOf(host).nextStartedActivity).get()
        val amount = set.findViewById<EditText>(R.id.edtFirstAmountAi)!!
        MemberSession.waitUntil("the presets") { amount.text.isNotEmpty() }
        amount.setText("1")
        StartFlow.click(set.findViewById<View>(R.id.tvConfirmAi)!!)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        assertEquals("First amount min: 5, USDT", ShadowToast.getTextOfLatestToast())

        // RSI is picked as the start condition, then its row's condition is changed to KDJ from its list
        StartFlow.click(set.findViewById<View>(R.id.tvStartCondition)!!)
        val conditions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        MemberSession.waitUntil("the start conditions") { conditions.childCount == 4 }
        StartFlow.click(conditions.getChildAt(1))
        val signals = set.findViewById<RecyclerView>(R.id.recyclerSignal)!!
        MemberSession.waitUntil("the RSI row") { signals.childCount == 1 }
        // the rows stand right under their title
        assertEquals(set.findViewById<View>(R.id.tvStartConditionTitle)!!.bottom, signals.top)
        // the oversell row's fixed value, in its disabled field, reads at 4.5:1 or more
        val value = ItemMartinRsiEditBinding.bind(signals.getChildAt(0)).c
        assertFalse(value.isEnabled)
        StartFlow.assertReads(value, StartFlow.drawnAt(value, value.paddingLeft / 2, value.height / 2))
        StartFlow.click(ItemMartinRsiEditBinding.bind(signals.getChildAt(0)).f)
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        MemberSession.waitUntil("the other conditions") { options.childCount == 2 }
        StartFlow.click(options.getChildAt(0))
        assertEquals("kdj", set.conditions[0].first)
        // the KDJ row shows no empty field above its line
        MemberSession.waitUntil("the KDJ row") { signals.findViewHolderForAdapterPosition(0) is MartinSignalEditAdapter.KDJViewHolder }
        assertFalse(signals.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.c)!!.isShown)
    }

    /**
     * Opens the Martin screen of a member with a key, taps [slot] and fills its dialog's price and
     * [field] as a user does, then [edit]s the field; returns the screen's view model.
     */
    private fun tapThroughDialog(slot: Int, field: Int, price: String, value: String, edit: (EditText) -> Unit = {}): MartinStrategyFragmentViewModel {
        val email = "martin-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MartinStrategyActivity.start(host, exchange, asset, symbol)
        val screen = StartFlow.launch(MartinStrategyActivity::class.java, shadowOf(host).nextStartedActivity).get()
        MemberSession.waitUntil("the Martin screen") { screen.findViewById<View>(slot) != null }
        StartFlow.click(screen.findViewById<View>(slot)!!)
        val dialog = ShadowDialog.getLatestDialog()
        // the dialog's fields lie on its own opaque panel, not over the screen beneath
        assertEquals(PixelFormat.OPAQUE, dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).background?.opacity)
        dialog.findViewById<EditText>(R.id.edtPrice)!!.setText(price)
        dialog.findViewById<EditText>(field)!!.also { it.setText(value); edit(it) }
        StartFlow.click(dialog.findViewById<View>(R.id.tvConfirm)!!)
        return screen.supportFragmentManager.fragments.filterIsInstance<MartinStrategyFragment>().single().viewModel
    }

    /** The robot's set as the server keeps it. */
    private fun savedSet(): GrpcMartinSet {
        val vm = MartinStrategyFragmentViewModel()
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the settings") { vm.tradeSettings.value != null }
        return vm.tradeSettings.value!!
    }

    @Test
    fun martinPositionIsCoveredFromItsScreen() {
        val screen = tapThroughDialog(R.id.tvCover, R.id.edtAmount, "50000", "100")
        MemberSession.waitUntil("the cover order") { screen.saveRequest.value != null }
        val cover = savedSet().m_cover!!
        assertEquals("50000" to "100", cover.cover_price to cover.cover_amount)
        assertEquals("BUY", cover.cover_direct)
    }

    @Test
    fun martinPositionIsClosedFromItsScreen() {
        val screen = tapThroughDialog(R.id.tvProfit, R.id.edtQty, "60000", "0.001")
        MemberSession.waitUntil("the close order") { screen.updateRequest.value != null }
        val close = savedSet().m_profit!!
        assertEquals("60000" to "0.001", close.profit_price to close.qty)
        // the stand-in holds no position, so closing any amount closes it all
        assertEquals("SELL" to "1", close.profit_direct to close.profit_full)
    }

    @Test
    fun martinCloseOfALonePointIsRefused() {
        // "5." typed, then its 5 deleted: a lone point is no close quantity, and nothing is sent
        val screen = tapThroughDialog(R.id.tvProfit, R.id.edtQty, "60000", "5.") { it.text.delete(0, 1) }
        assertEquals("Please close quantity", ShadowToast.getTextOfLatestToast())
        assertNull(screen.updateRequest.value)
    }
}
