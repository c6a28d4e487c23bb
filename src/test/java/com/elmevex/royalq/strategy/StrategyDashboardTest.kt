/*
 * Robolectric tests that drive the main screen's strategy tab as a signed-in user. Each test signs
 * in a new address, may make it a member and bind an exchange key, then opens the tab through
 * strategyTab and works on its position list and robot list. Robots are started straight through
 * the set-screen view models before the tab opens, so the position list has a running robot to
 * filter with filterFutures and then stop. tapRobot taps robots in the robot list and answers the
 * symbol picker by hand. The @Before hook clears the session left in memory, and the
 * exchange-switch test puts the shared exchange list back before it ends.
 */
package com.elmevex.royalq.strategy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.ItemPositionFutureGridBinding
import com.elmevex.royalq.databinding.ItemPositionFutureHedgedBinding
import com.elmevex.royalq.databinding.ItemStrategyRobotBinding
import com.elmevex.royalq.databinding.ItemStrategyRobotTitleBinding
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.home.StrategyHomeFragment
import com.elmevex.royalq.ui.market.SymbolSelectActivity
import com.elmevex.royalq.ui.strategy.GridSetActivity
import com.elmevex.royalq.ui.strategy.GridStrategyActivity
import com.elmevex.royalq.ui.strategy.HedgedSetActivity
import com.elmevex.royalq.ui.strategy.StrategyPositionFragment
import com.elmevex.royalq.ui.strategy.StrategyRobotFragment
import com.elmevex.royalq.ui.strategy.adapter.StrategyRobotAdapter
import com.elmevex.royalq.ui.strategy.dialog.GridStopDialog
import com.elmevex.royalq.ui.strategy.dialog.HedgedStopDialog
import com.elmevex.royalq.ui.strategy.model.FilterSelect
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.StrategyRobot
import com.elmevex.royalq.ui.strategy.vm.GridSetActivityViewModel
import com.elmevex.royalq.ui.strategy.vm.HedgedSetActivityViewModel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 12: the strategy tab lists the running robots, filters them, stops one, and offers the robots to create. */
@RunWith(RobolectricTestRunner::class)
class StrategyDashboardTest {

    /**
     * Exchange for the key, the started robots and the server lookups; the okx test binds its key
     * to okx so that this exchange has none.
     */
    private val exchange = "binance"
    private val symbol = "BTCUSDT"

    /** No session (user, keys) that an earlier test left in memory: the main screen loads this user's keys. */
    @Before
    fun forgetEarlierSession() = StartFlow.freshStart()

    /** The main screen's strategy tab and the two lists it holds. */
    private fun strategyTab(): Triple<MainActivity, StrategyPositionFragment, StrategyRobotFragment> {
        // Launches MainActivity with an explicit intent; get() returns the created activity.
        val main = StartFlow.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        StartFlow.click(main.vb.navigation.llMenuStrategy)
        // The cast with as throws if no fragment has this tag; the two child fragments below are
        // looked up the same way.
        val home = main.supportFragmentManager.findFragmentByTag("StrategyHomeFragment") as StrategyHomeFragment
        // Only the robot fragment's resume is waited for; the position fragment is then taken from
        // the same child manager.
        MemberSession.waitUntil("the strategy tab's lists") { home.childFragmentManager.findFragmentByTag("StrategyRobotFragment")?.isResumed == true }
        return Triple(main,
            home.childFragmentManager.findFragmentByTag("StrategyPositionFragment") as StrategyPositionFragment,
            home.childFragmentManager.findFragmentByTag("StrategyRobotFragment") as StrategyRobotFragment)
    }

    @Test
    fun runningHedgedGridIsFilteredAndStopped() {
        // nanoTime gives every run a new address, so server state from another test is not shared.
        val email = "dash-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        // Binds a key for binance, the exchange the hedged grid below is started on.
        MemberSession.bindKey(email, exchange)
        // a futures hedged grid, started as HedgedSetActivity's start dialog does
        val setVm = HedgedSetActivityViewModel()
        // Starts the robot through the set screen's view model with asset ufutures and strategy
        // hedgedgrid, so no set screen has to be opened.
        setVm.setTradingStrategy(exchange, "ufutures", "hedgedgrid", symbol, GrpcHedgedSetRequest(exchange, symbol).apply {
            // This open status is what the stop later turns into close, checked below against the
            // server's record.
            status = "open"
            take_profit_rate = "0.013"
            trigger_price = "0"
            sell_all = "0"
            sd_stop_loss_value = "0"
            sd_stop = "1"
        }, false, null)
        // closeEvent turning true is what marks the start as done here.
        MemberSession.waitUntil("the start") { setVm.closeEvent.value == true }

        val (_, positions, robots) = strategyTab()
        // The robot list already has rows when the tab opens; that holds for a user with no robot
        // too.
        assertTrue(robots.binding.b.adapter!!.itemCount > 0)
        // spot Martin first: nothing runs there
        MemberSession.waitUntil("the spot list") { positions.binding.emptyView.visibility == View.VISIBLE }
        // the list's filter, search and batch-set icons stand on one line above it
        assertTrue(listOf(positions.binding.ivSearch, positions.binding.ivStrategySet).all { StartFlow.onLineOf(it, positions.binding.ivFilter) })

        filterFutures(positions, "hedgedgrid")
        // The fragment's asset and strategy fields take the values chosen in the filter popup.
        assertEquals("ufutures", positions.asset)
        assertEquals("hedgedgrid", positions.strategy)

        // stop it from its row
        val row = positions.binding.recyclerView.findViewHolderForAdapterPosition(0)!!
        // The hedged row's view d opens the stop dialog; the cast below fails if the latest dialog
        // is of another type.
        StartFlow.click(ItemPositionFutureHedgedBinding.bind(row.itemView).d)
        val stop = ShadowDialog.getLatestDialog() as HedgedStopDialog
        StartFlow.click(stop.binding.tvConfirm)
        // Only one robot ran, so the empty view shows again once it has stopped.
        MemberSession.waitUntil("the stopped list") { positions.binding.emptyView.visibility == View.VISIBLE }
        // Reads the strategy back from the server; tradeSet is a JSON string whose status field
        // the stop sets.
        val set = HttpUtil.instance.getGrpcService().getTradingStrategies2(exchange, "ufutures", "hedgedgrid", symbol)
            .getData(0).strategySettings.customSettings.tradeSet
        assertEquals("close", JsonParser.parseString(set).asJsonObject.get("status").asString)

        // switched to okx, whose futures are closed, while the futures account is chosen: the list falls back to spot
        val exchanges = AppDataCenter.getInstance().filterSupportedExchanges()!!
        // Replaces only okx with a copy whose uFutureSwitch is close; every other exchange stays
        // as it was.
        AppDataCenter.getInstance().saveSupportExchanges(exchanges.map { if (it.exchange == "okx") it.copy(uFutureSwitch = "close") else it })
        AppDataCenter.getInstance().switchExchange("okx")
        MemberSession.waitUntil("the switch") { positions.exchange == "okx" }
        assertEquals("spot", positions.asset)
        // The original list is saved before switching back, so binance is chosen again with its
        // own settings.
        AppDataCenter.getInstance().saveSupportExchanges(exchanges)
        AppDataCenter.getInstance().switchExchange(exchange)
    }

    /** Filters the position list to the futures account and [strategy] and waits for its one running robot. */
    private fun filterFutures(positions: StrategyPositionFragment, strategy: String) {
        // Tapping the header opens the filter popup, which is then taken as the latest dialog.
        StartFlow.click(positions.binding.headerText)
        val popup = ShadowDialog.getLatestDialog()
        // the popup draws on its panel, not straight over the dimmed list
        assertNotNull((popup.findViewById<View>(R.id.tvConfirm)!!.parent as View).background)
        val assets = popup.findViewById<GridView>(R.id.gridAsset)!!
        // Cell 1 is the one clicked, so at least two cells must be laid out.
        MemberSession.waitUntil("the account cells") { assets.childCount > 1 }
        StartFlow.click(assets.getChildAt(1).findViewById<View>(R.id.content)!!)
        val strategies = popup.findViewById<ListView>(R.id.listStrategy)!!
        // Finds the adapter index whose FilterSelect data is ufutures_ plus the strategy, e.g.
        // ufutures_grid2; first throws if no row matches.
        val row = (0 until strategies.adapter.count).first { (strategies.adapter.getItem(it) as FilterSelect).data == "ufutures_$strategy" }
        // The row is then taken by child index, so at least that many child views must exist.
        MemberSession.waitUntil("the strategy rows") { strategies.childCount > row }
        StartFlow.click(strategies.getChildAt(row).findViewById<View>(R.id.content)!!)
        StartFlow.click(popup.findViewById<View>(R.id.tvConfirm)!!)
        // The filter is applied once the list holds exactly one row, the robot started by the
        // test.
        MemberSession.waitUntil("the running $strategy") { positions.binding.recyclerView.adapter!!.itemCount == 1 }
    }

    @Test
    fun runningFuturesGridIsOpenedAndStoppedFromItsRow() {
        // A futures grid2 robot on its own new user, started before the tab opens as in the hedged
        // test.
        val email = "dash-grid-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)
        val setVm = GridSetActivityViewModel()
        setVm.setTradingStrategy(exchange, "ufutures", "grid2", symbol, GrpcGridSetRequest(exchange, symbol).apply {
            // Long grid from 60000 to 70000 in 10 grids; the fields are strings, as
            // GrpcGridSetRequest takes them.
            status = "open"; type = "0"; high_price = "70000"; low_price = "60000"; grid_num = "10"; once_qty = "1"; position_side = "long"
            trigger_price = "0"; stop_losses_price = "0"; take_profit_price = "0"; trailing_up = "0"; trailing_up_max = "0"; sell_all = "0"
        }, false, null)
        // For this view model the start counts as done when loading returns to 0.
        MemberSession.waitUntil("the start") { setVm.loading.value == 0 }
        val (_, positions, _) = strategyTab()
        MemberSession.waitUntil("the spot list") { positions.binding.emptyView.visibility == View.VISIBLE }
        filterFutures(positions, "grid2")
        // its row opens the grid screen, whose stop button stops it
        StartFlow.click(ItemPositionFutureGridBinding.bind(positions.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView).gridTable)
        // Robolectric records the started intent without creating the activity, so the test
        // launches GridStrategyActivity from it itself.
        val screen = StartFlow.launch(GridStrategyActivity::class.java, StartFlow.awaitStarted(GridStrategyActivity::class.java)).get()
        // The stop button is hidden until the screen has loaded the robot.
        MemberSession.waitUntil("the stop button") { screen.vb.tvStatus.visibility == View.VISIBLE }
        StartFlow.click(screen.vb.tvStatus)
        StartFlow.click((ShadowDialog.getLatestDialog() as GridStopDialog).binding.tvConfirm)
        // The stop is confirmed through the screen's view model status, not through the position
        // list.
        MemberSession.waitUntil("the stop") { screen.viewModel.statusText.value == "close" }
    }

    /** Taps the robot's row on the strategy tab; with a symbol asked for, picks BTCUSDT. */
    private fun tapRobot(main: MainActivity, robots: StrategyRobotFragment, asset: String, strategy: String, pickSymbol: Boolean) {
        // The row is found by equality with a new StrategyRobot in AppDataCenter's list; if it is
        // missing, indexOf gives -1 and the wait below cannot succeed.
        val position = AppDataCenter.getInstance().listRobots(exchange).indexOf(StrategyRobot(exchange, asset, strategy))
        MemberSession.waitUntil("the $strategy row") {
            // A RecyclerView binds only rows near its visible part, so it is scrolled until a
            // holder exists for the position.
            if (position >= 0) robots.binding.b.scrollToPosition(position)
            position >= 0 && robots.binding.b.findViewHolderForAdapterPosition(position) != null
        }
        val row = (robots.binding.b.findViewHolderForAdapterPosition(position) as BaseViewHolder).binding
        // Keeps the pending start-for-result from before the tap, so a new one is told apart by
        // identity (!==), not by equality.
        val before = shadowOf(main).peekNextStartedActivityForResult()
        // Title rows and plain rows bind different layouts, so each is tapped on its own clickable
        // view.
        StartFlow.click(if (row is ItemStrategyRobotTitleBinding) row.layoutContent else (row as ItemStrategyRobotBinding).layout)
        if (!pickSymbol) return
        // the hedged grid's permission is asked of the server first, so the picker starts after its answer
        MemberSession.waitUntil("the symbol picker") { shadowOf(main).peekNextStartedActivityForResult() !== before }
        // the symbol picker (it lists the user's collected symbols) answers as SymbolSelectActivity does
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(SymbolSelectActivity::class.java.name, pick.intent.component!!.className)
        // Delivers RESULT_OK with the picked exchange, asset, strategy and symbol to MainActivity
        // as the picker's answer.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_EXCHANGE", exchange)
            .putExtra("EXTRA_ASSET", asset).putExtra("EXTRA_STRATEGY", strategy).putExtra("EXTRA_SYMBOL", symbol))
    }

    @Test
    fun newGridAndApprovedHedgedGridOpenTheirSetScreens() {
        val email = "dash-new-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        MemberSession.bindKey(email, exchange)
        // Signs in again without creating the account, after the membership and key are set up.
        MemberSession.signIn(email, create = false)
        // Stored before the tab opens, so the hedged grid taps below read it as true.
        DataStoreHelper.putBoolean("ufutures_hedgedgrid_SP_STRATEGY_RISK_REMIND", true)
        val (main, _, robots) = strategyTab()

        // a spot grid on a symbol with no robot yet: its set screen
        tapRobot(main, robots, "spot", "grid2", true)
        // The spot grid needs no permission, so picking the symbol is enough to start its set
        // screen.
        StartFlow.awaitStarted(GridSetActivity::class.java)

        // the hedged grid asks for the permission first; applied, it stays under review until approved
        tapRobot(main, robots, "ufutures", "hedgedgrid", false)
        // The application form is a child fragment of the robot list, found by its tag once its
        // view exists.
        MemberSession.waitUntil("the application") { robots.childFragmentManager.findFragmentByTag("HedgedApplyFragment")?.view != null }
        val apply = robots.childFragmentManager.findFragmentByTag("HedgedApplyFragment")!!.requireView()
        StartFlow.click(apply.findViewById<View>(R.id.agreeCheckBox)!!)
        StartFlow.click(apply.findViewById<View>(R.id.tvConfirm)!!)
        // After agreeing and confirming, the server holds the application with the status review.
        MemberSession.waitUntil("the review") {
            HttpUtil.instance.getGrpcService().getStrategyPermission2(exchange, "ufutures", "hedgedgrid").applyStatus == "review"
        }
        // Only the test server's approval lets the second tap reach the symbol picker and the
        // hedged set screen.
        MemberSession.server.approveStrategyPermission(email, exchange, "ufutures", "hedgedgrid")
        tapRobot(main, robots, "ufutures", "hedgedgrid", true)
        StartFlow.awaitStarted(HedgedSetActivity::class.java)
    }

    @Test
    fun robotIsNotCreatedWithoutMembership() {
        // Signed in with no membership and no key.
        MemberSession.signIn("dash-nomember-${System.nanoTime()}@example.com")
        val (_, _, robots) = strategyTab()
        MemberSession.waitUntil("the robots") { robots.binding.b.findViewHolderForAdapterPosition(0) != null }
        // spot Martin's row: no member, so the required steps come first
        StartFlow.click(ItemStrategyRobotTitleBinding.bind(robots.binding.b.findViewHolderForAdapterPosition(0)!!.itemView).layoutContent)
        // Tapping spot Martin without membership starts RequiredLoadingActivity and no set screen.
        StartFlow.awaitStarted(RequiredLoadingActivity::class.java)
        // with no robot listed, the list holds the build row alone
        val empty = StrategyRobotAdapter(robots.requireContext(), ArrayList(), object : StrategyRobotAdapter.OnRobotClickListener { override fun onRobotClick(robot: StrategyRobot) {} })
        // Nothing is asserted here: the check passes if creating and binding position 0 of the
        // empty adapter throws nothing.
        empty.onBindViewHolder(empty.onCreateViewHolder(robots.binding.b, empty.getItemViewType(0)), 0)
    }

    @Test
    fun robotOnAnExchangeWithoutKeyAsksToConnect() {
        val email = "dash-okxkey-${System.nanoTime()}@example.com"
        MemberSession.signIn(email)
        MemberSession.server.makeMember(email, 30)
        // Only okx gets a key, so binance, the exchange chosen in these tests, has none.
        MemberSession.bindKey(email, "okx")
        MemberSession.signIn(email, create = false)
        val (main, _, robots) = strategyTab()
        // Waits until the okx key has reached UserDataCenter, so the dialog below is not caused by
        // a key that is still loading.
        MemberSession.waitUntil("the okx key") { UserDataCenter.getInstance().findExchangeApi("okx") != null }
        MemberSession.waitUntil("the robots") { robots.binding.b.findViewHolderForAdapterPosition(0) != null }
        // binance's spot Martin without a binance key: the connect-API dialog names binance
        StartFlow.click(ItemStrategyRobotTitleBinding.bind(robots.binding.b.findViewHolderForAdapterPosition(0)!!.itemView).layoutContent)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent)!!.text.toString()
        // The expected text is required_exchange_api formatted with binance's display name, e.g.
        // the string resource with its placeholder filled.
        assertEquals(String.format(main.getString(R.string.required_exchange_api), main.getString(R.string.binance)), message)
    }
}
