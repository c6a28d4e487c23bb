package com.elmevex.royalq.strategy

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.strategy.GridSetActivity
import com.elmevex.royalq.ui.strategy.GridStrategyActivity
import com.elmevex.royalq.ui.strategy.dialog.GridStopDialog
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.ui.strategy.adapter.GridStartAdapter
import com.elmevex.royalq.ui.strategy.dialog.GridStartDialog
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.vm.GridSetActivityViewModel
import com.elmevex.royalq.ui.strategy.vm.GridStrategyActivityViewModel
import com.elmevex.royalq.ui.vm.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Job 14: a futures grid is set and started from the set screen's Create button (after its balance check), then read, edited and stopped from the grid screen's toggle and stop button. */
@RunWith(RobolectricTestRunner::class)
class GridStrategyTest {

    private val exchange = "binance"
    private val asset = "ufutures"
    private val strategy = "grid2"
    private val symbol = "BTCUSDT"

    /** The set GridSetActivity sends from its start dialog for a futures grid. */
    private fun gridSet() = GrpcGridSetRequest(exchange, symbol).apply {
        status = "open"
        type = "0"
        high_price = "70000"
        low_price = "60000"
        grid_num = "10"
        once_qty = "1"
        position_side = "long"
        trigger_price = "0"
        stop_losses_price = "0"
        take_profit_price = "0"
        trailing_up = "0"
        trailing_up_max = "0"
        sell_all = "0"
        will_status_check = "open"
    }

    /** Opens GridSetActivity on the symbol of [market] with the range 60000-70000, 10 grids and quantity 1 typed. */
    private fun openSetScreen(market: String = asset): GridSetActivity {
        val set = StartFlow.launch(GridSetActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GridSetActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", exchange).putExtra("EXTRA_ASSET", market).putExtra("EXTRA_SYMBOL", symbol)).get()
        set.vb.edtPriceHigh.setText("70000")
        set.vb.edtPriceLow.setText("60000")
        set.vb.edtGridCount.setText("10")
        set.vb.edtQty.setText("1")
        return set
    }

    @Test
    fun gridIsSetStartedEditedAndStopped() {
        val email = "grid-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        val setVm = GridSetActivityViewModel()

        // not a member: the start is refused behind the membership gate
        setVm.setTradingStrategy(exchange, asset, strategy, symbol, gridSet(), false, null)
        MemberSession.waitUntil("the refusal") { setVm.error.value != null && setVm.loading.value == 0 }
        assertEquals(403, setVm.error.value!!.code)

        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)

        // the set screen: range, grid count and quantity typed, stop on delisting ticked, created and confirmed
        val set = openSetScreen()
        StartFlow.click(set.vb.tvAdv)
        if (!set.vb.ivDelistStop.isSelected) StartFlow.click(set.vb.ivDelistStop)
        MemberSession.waitUntil("the create button") { set.vb.layoutCreate.isEnabled }
        // no balance: Create checks the account and sends the member on to deposit
        StartFlow.click(set.vb.layoutCreate)
        MemberSession.waitUntil("the deposit prompt") { ShadowDialog.getShownDialogs().any { it is AppConfirmDialog } }
        StartFlow.click(ShadowDialog.getShownDialogs().filterIsInstance<AppConfirmDialog>().single().findViewById<View>(R.id.tvConfirm)!!)
        StartFlow.awaitStarted(DepositActivity::class.java)
        // 2 USDT is enough: Create leads on to the confirm dialog
        MemberSession.server.grantBalance(email, BigDecimal("2"))
        StartFlow.click(set.vb.layoutCreate)
        StartFlow.click(shownConfirm().findViewById<View>(R.id.tvConfirm)!!)
        MemberSession.waitUntil("the start") { set.viewModel.loading.value == 0 && set.isFinishing }
        assertNull(set.viewModel.error.value)

        val vm = GridStrategyActivityViewModel()
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the running grid") { vm.gridSet.value != null }
        assertEquals("open", vm.gridSet.value!!.status)
        assertEquals("10", vm.gridSet.value!!.grid_num)

        vm.getPosition(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the position") { vm.positions.value != null }
        assertEquals("0", vm.positions.value!!["qty"])

        // the grid screen: stop on delisting switched off from its toggle, then stopped from its button, selling the position
        val screen = StartFlow.launch(GridStrategyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GridStrategyActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", exchange).putExtra("EXTRA_ASSET", asset).putExtra("EXTRA_SYMBOL", symbol)).get()
        MemberSession.waitUntil("the stop button") { screen.vb.tvStatus.visibility == View.VISIBLE && screen.vb.ivDelistStop.isSelected }
        // the profit per grid comes from the set's grid levels (60000..70000 in 10 equal steps)
        MemberSession.waitUntil("the profit per grid") { screen.vb.tvGridProfitRate.text.isNotBlank() }
        // the orders tab shows the orders panel in place of the info panel
        assertOrdersTab(screen)
        StartFlow.click(screen.vb.ivDelistStop)
        MemberSession.waitUntil("the edit") { screen.viewModel.tradeStatus.value == "close" }

        StartFlow.click(screen.vb.tvStatus)
        val stop = ShadowDialog.getLatestDialog() as GridStopDialog
        StartFlow.click(stop.binding.secondRadio)
        StartFlow.click(stop.binding.tvConfirm)
        MemberSession.waitUntil("the stop") { screen.viewModel.statusText.value == "close" }
        vm.gridSet.value = null
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the stopped grid") { vm.gridSet.value != null }
        assertEquals("close", vm.gridSet.value!!.status)
        assertEquals("1", vm.gridSet.value!!.sell_all)
        assertEquals("close", vm.gridSet.value!!.will_status_check)

        // a spot grid (geometric, 100 USDT invested) shows its profit per grid and its orders tab too
        setVm.error.value = null
        setVm.setTradingStrategy(exchange, "spot", strategy, symbol, GrpcGridSetRequest(exchange, symbol).apply {
            status = "open"; type = "1"; high_price = "70000"; low_price = "60000"; grid_num = "10"; invest = mapOf("USDT" to "100")
        }, false, null)
        MemberSession.waitUntil("the spot start") { setVm.loading.value == 0 }
        assertNull(setVm.error.value)
        // the start time the engine records (the stand-in keeps what it is sent)
        assertEquals(200L, HttpUtil.instance.getGrpcService().setTradingStrategy2(exchange, "spot", strategy, symbol, "{\"first_time\":\"${System.currentTimeMillis()}\"}").code)
        val spot = StartFlow.launch(GridStrategyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GridStrategyActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", exchange).putExtra("EXTRA_ASSET", "spot").putExtra("EXTRA_SYMBOL", symbol)).get()
        MemberSession.waitUntil("the spot profit per grid") { spot.vb.tvGridProfitRate.text.isNotBlank() }
        assertOrdersTab(spot)
        // the settings tab reads "Investment" above its 100 USDT, not the amount above its label
        StartFlow.click(spot.vb.tabLayout.getTabAt(1)!!.view)
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        assertTrue("the invested amount's label above it", spot.vb.tvQuoteInvest.isShown && top(spot.vb.tvQuoteInvestLabel) < top(spot.vb.tvQuoteInvest))
        // closed, the screen's running-time timer stops: no tick writes its label after onDestroy
        MemberSession.waitUntil("the running time") { spot.vb.tvRunningTime.text.isNotBlank() }
        StartFlow.assertNoTickAfterClose(spot, spot.vb.tvRunningTime)
    }

    /** Taps the orders tab: its panel replaces the info panel and shows the pending counts or "No data". */
    private fun assertOrdersTab(screen: GridStrategyActivity) {
        StartFlow.click(screen.vb.tabLayout.getTabAt(2)!!.view)
        assertEquals(View.VISIBLE, screen.vb.layoutTabOrders.visibility)
        assertEquals(View.GONE, screen.vb.layoutTabInfo.visibility)
        MemberSession.waitUntil("the orders' counts") {
            if (screen.vb.layoutEmpty.root.isShown) true
            else screen.vb.tvPendingBuyCount.isShown && screen.vb.tvPendingBuyCount.text.isNotBlank() && screen.vb.tvPendingSellCount.text.isNotBlank()
        }
    }

    /** The confirm dialog that Create shows, once it is showing. */
    private fun shownConfirm(): GridStartDialog {
        MemberSession.waitUntil("the confirm dialog") { ShadowDialog.getShownDialogs().any { it is GridStartDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().filterIsInstance<GridStartDialog>().single { it.isShowing }
    }

    /** The rows the confirm dialog lists. */
    private fun rowsOf(confirm: GridStartDialog) = (confirm.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as GridStartAdapter).mList

    /** Create's confirm dialog names the side and mode the set screen takes: Long and arithmetic once tapped back from Short and Geometric, then geometric; a spot grid's currency is picked from its picker. */
    @Test
    fun sideAndModeAreNamedInTheConfirmDialog() {
        val email = "grid-mode-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.grantBalance(email, BigDecimal("2"))
        val set = openSetScreen()
        for (id in listOf(R.id.rbShort, R.id.rbGeometric, R.id.rbLong, R.id.rbArithmetic)) StartFlow.click(set.findViewById<View>(id)!!)
        for (mode in listOf(R.string.arithmetic_mode, R.string.geometric_model)) {
            if (mode == R.string.geometric_model) StartFlow.click(set.vb.rbGeometric)
            StartFlow.click(set.vb.layoutCreate)
            val confirm = shownConfirm()
            val rows = rowsOf(confirm)
            assertEquals(set.getString(mode), rows.first { it.data == set.getString(R.string.model) }.content)
            assertEquals(set.getString(R.string.futures_long), confirm.findViewById<TextView>(R.id.thirdText)!!.text.toString())
            StartFlow.click(confirm.findViewById<View>(R.id.tvCancel)!!)
        }
        // the delisting-stop tick stands at the end of its label's line, the grid-mode help on the mode's line
        StartFlow.click(set.vb.ivDelistStop)
        assertTrue("delist tick on its label's line", StartFlow.onLineOf(set.vb.ivDelistStop, set.vb.tvDelistStop))
        StartFlow.click(set.vb.ivGridRemind)
        assertTrue("grid-mode help on the mode's line", StartFlow.onLineOf(set.vb.ivGridRemind, set.vb.rbGeometric))

        // a spot grid's currency picker opens beside its field, each option whole on one line; the base currency is picked
        MainActivityViewModel().subscribeBinanceSpot(true) // the symbols' currencies come with the main screen's market feed
        MemberSession.waitUntil("the spot symbols") { ExchangeDataCenter.instance.getQuoteAsset(exchange, "spot", symbol) != null }
        val spot = openSetScreen("spot")
        assertFalse("the trigger price field shown while the grid starts at once", spot.vb.edtTriggerPrice.isShown)
        StartFlow.click(spot.vb.tvCurrencySelect)
        StartFlow.assertOpensBeside(spot.vb.tvCurrencySelect)
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        val labels = (0 until 3).map { options.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.labelText)!! }
        val whole = labels.filter { it.lineCount == 1 && it.paint.measureText(it.text.toString()) <= it.width - it.totalPaddingLeft - it.totalPaddingRight }
        assertEquals(listOf("USDT", "BTC", "USDT + BTC"), whole.map { it.text.toString() })
        StartFlow.click(labels[1].parent as View)
        assertEquals("BTC", spot.vb.tvCurrencySelect.text.toString())
        assertTrue(spot.vb.layoutBaseInvestment.isShown && !spot.vb.layoutInvestment.isShown)
        // a BTC-only grid's confirm sheet reads the BTC invested with the symbol's quantity digits
        spot.vb.edtBaseInvestment.setText("0.0026")
        StartFlow.click(spot.vb.layoutCreate)
        StartFlow.click((ShadowDialog.getLatestDialog() as AppRemindDialog).findViewById(R.id.tvConfirm)!!) // the spot start's risk notice
        val btcRows = rowsOf(shownConfirm())
        assertEquals("0.0026 BTC", btcRows.single { it.data == spot.getString(R.string.investment_amount) }.content)
        // both currencies on a geometric grid: a lower price of 0 typed is refused, the form stays up
        StartFlow.click(shownConfirm().findViewById<View>(R.id.tvCancel)!!)
        StartFlow.click(spot.vb.tvCurrencySelect)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(2)!!.itemView)
        StartFlow.click(spot.vb.rbGeometric)
        MemberSession.waitUntil("the spot price") { ExchangeDataCenter.instance.getTicker(exchange, "spot", symbol) != null }
        spot.vb.edtPriceLow.setText("0")
        assertTrue(spot.vb.tvPriceLowError.isShown && !spot.vb.layoutCreate.isEnabled)
    }
}
