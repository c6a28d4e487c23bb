package com.elmevex.royalq.strategy

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.strategy.HedgedApplyFragment
import com.elmevex.royalq.ui.strategy.HedgedGridActivity
import com.elmevex.royalq.ui.strategy.HedgedSetActivity
import com.elmevex.royalq.ui.strategy.HedgedStrategyActivity
import com.elmevex.royalq.ui.strategy.RiskRemindFragment
import com.elmevex.royalq.ui.strategy.dialog.HedgedStopDialog
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.HedgedGrid
import com.elmevex.royalq.ui.strategy.vm.HedgedSetActivityViewModel
import com.elmevex.royalq.ui.strategy.vm.HedgedStrategyActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 15: the hedged grid permission is asked for, then a hedged grid is started from the set screen's view model, read, given a stop amount and stopped from the strategy screen's stop button. */
@RunWith(RobolectricTestRunner::class)
class HedgedGridTest {

    private val exchange = "binance"
    private val asset = "ufutures"
    private val strategy = "hedgedgrid"
    private val symbol = "BTCUSDT"

    /** The set HedgedSetActivity sends from its start dialog (one level a side). */
    private fun hedgedSet() = GrpcHedgedSetRequest(exchange, symbol).apply {
        status = "open"
        take_profit_rate = "0.013"
        trigger_price = "0"
        sell_all = "0"
        sd_stop_loss_value = "0"
        sd_stop = "1"
        long_grid_set = listOf(HedgedGrid("0.01", "1"))
        short_grid_set = listOf(HedgedGrid("0.01", "1"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hedgedGridIsAppliedForStartedAndStopped() {
        val email = "hedged-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)

        // the permission request from HedgedApplyFragment: confirm waits for the agreement
        val host = StartFlow.launch(FragmentActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)).get()
        // the hedged grid's risk notice reads its title first, over the "don't remind me again" tick; its close shuts it
        val risk = RiskRemindFragment.newInstance("7461", "ufutures_hedgedgrid_SP_STRATEGY_RISK_REMIND")
        risk.show(host.supportFragmentManager, "RiskRemindFragment")
        MemberSession.waitUntil("the risk notice") { risk.view != null && risk.vb.tvTitle.text.isNotEmpty() }
        val yOf = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(yOf(risk.vb.tvTitle) < yOf(risk.vb.checkBox))
        assertEquals(host.getString(R.string.dont_remind), risk.vb.checkBox.text.toString())
        assertEquals(PixelFormat.OPAQUE, risk.vb.root.background?.opacity)
        StartFlow.click(risk.vb.ivClose)
        val apply = HedgedApplyFragment.newInstance(exchange, null)
        apply.show(host.supportFragmentManager, "HedgedApplyFragment")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(apply.vb.tvConfirm.isEnabled)
        StartFlow.click(apply.vb.agreeCheckBox)
        StartFlow.click(apply.vb.tvConfirm)
        MemberSession.waitUntil("the application") { apply.viewModel.applyResult.value == true }
        assertEquals("review", HttpUtil.instance.getGrpcService().getStrategyPermission2(exchange, asset, strategy).applyStatus)
        // the application is approved (the maker's staff; here the stand-in's call)
        MemberSession.server.approveStrategyPermission(email, exchange, asset, strategy)
        assertEquals("pass", HttpUtil.instance.getGrpcService().getStrategyPermission2(exchange, asset, strategy).applyStatus)

        // not a member: the start is refused behind the membership gate
        val setVm = HedgedSetActivityViewModel()
        setVm.setTradingStrategy(exchange, asset, strategy, symbol, hedgedSet(), false, null)
        MemberSession.waitUntil("the refusal") { setVm.error.value != null && setVm.loading.value == 0 }
        assertEquals(403, setVm.error.value!!.code)
        assertNull(setVm.closeEvent.value)

        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)
        // the set screen: a take profit under 1 % shows its error line in words; "Grid number" opens the grid settings
        val set = StartFlow.launch(HedgedSetActivity::class.java, Intent(host, HedgedSetActivity::class.java).putExtra("EXTRA_SYMBOL", symbol)).get()
        set.vb.edtTakeProfit.setText("0.5")
        assertEquals(set.getString(R.string.profit_rate_tips1), set.vb.tvTakeProfitError.text.toString())
        // the digits deleted around the point leave a lone "." in quantity and take profit: no number yet, and the form stays up
        set.vb.edtQty.setText("5.")
        set.vb.edtQty.text.delete(0, 1)
        set.vb.edtTakeProfit.text.delete(0, 1).delete(1, 2)
        assertEquals(listOf(".", "."), listOf(set.vb.edtQty, set.vb.edtTakeProfit).map { it.text.toString() })
        assertFalse(set.isFinishing)
        StartFlow.click(set.vb.tvGridSet)
        assertEquals(HedgedGridActivity::class.java.name, shadowOf(set).nextStartedActivity.component!!.className)
        setVm.error.value = null
        setVm.setTradingStrategy(exchange, asset, strategy, symbol, hedgedSet(), false, null)
        MemberSession.waitUntil("the start") { setVm.closeEvent.value == true }
        assertNull(setVm.error.value)

        val vm = HedgedStrategyActivityViewModel()
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the running hedged grid") { vm.strategyData.value != null }
        assertEquals("open", vm.strategyData.value!!.status)
        assertEquals("0.013", vm.strategyData.value!!.take_profit_rate)
        assertEquals("[{\"rate\":\"0.01\",\"qty\":\"1\"}]", vm.strategyData.value!!.long_grid_set)

        vm.setStopAmount(exchange, asset, strategy, symbol, "50")
        MemberSession.waitUntil("the stop amount") { vm.stopAmount.value == "50" }

        // stopped from the hedged screen's stop button (the start time is the one the engine records; the stand-in keeps what it is sent)
        assertEquals(200L, HttpUtil.instance.getGrpcService().setTradingStrategy2(exchange, asset, strategy, symbol, "{\"first_time\":\"${System.currentTimeMillis()}\"}").code)
        val screen = StartFlow.launch(HedgedStrategyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HedgedStrategyActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", exchange).putExtra("EXTRA_SYMBOL", symbol)).get()
        MemberSession.waitUntil("the stop button") { screen.vb.tvStatus.visibility == View.VISIBLE && screen.viewModel.strategyData.value?.status == "open" }
        // the figures start in the first screenful (470 dp, the stop button at its foot), not under blank rows
        val top = IntArray(2).also { screen.vb.tvLastPrice.getLocationInWindow(it) }[1] / screen.resources.displayMetrics.density
        assertTrue("last price at ${top}dp", screen.vb.tvLastPrice.text.isNotEmpty() && top < 420)
        // the exchange's mark and the price alert on the header line have different shapes
        val shape = { v: View -> StartFlow.drawn(v).extractAlpha() }
        assertFalse("exchange and alert icons of one shape", shape(screen.vb.ivExchange).sameAs(shape(screen.vb.ivRemind)))
        // the three tabs: Settings (tab 1) shows the grid settings, Orders (tab 2) and Info (tab 0) the position and pending orders
        val tabs = screen.vb.tabLayout
        assertEquals(3, tabs.tabCount)
        StartFlow.click(tabs.getTabAt(1)!!.view)
        assertTrue(screen.vb.layoutSecondTab.isShown && screen.vb.tvGridCount.isShown)
        assertEquals(View.GONE, screen.vb.layoutContent.visibility)
        StartFlow.click(tabs.getTabAt(2)!!.view)
        assertTrue(screen.vb.layoutContent.isShown && screen.vb.tvBuyCount.isShown)
        assertEquals(View.GONE, screen.vb.layoutSecondTab.visibility)
        StartFlow.click(tabs.getTabAt(0)!!.view)
        assertTrue(screen.vb.layoutContent.isShown && screen.vb.tvFloatProfit.isShown)
        assertEquals(View.GONE, screen.vb.layoutSecondTab.visibility)
        StartFlow.click(screen.vb.tvStatus)
        StartFlow.click((ShadowDialog.getLatestDialog() as HedgedStopDialog).binding.tvConfirm)
        MemberSession.waitUntil("the stop") { screen.viewModel.tradeStatus.value == "close" }
        vm.strategyData.value = null
        vm.getTradingStrategy(exchange, asset, strategy, symbol)
        MemberSession.waitUntil("the stopped hedged grid") { vm.strategyData.value != null }
        assertEquals("close", vm.strategyData.value!!.status)
        assertEquals("50", vm.strategyData.value!!.sd_stop_loss_value)
        // closed, the screen's running-time timer stops: no tick writes its label after onDestroy
        MemberSession.waitUntil("the running time") { screen.vb.tvDuration.text.isNotBlank() }
        StartFlow.assertNoTickAfterClose(screen, screen.vb.tvDuration)
    }
}
