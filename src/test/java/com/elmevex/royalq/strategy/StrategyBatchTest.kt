/*
 * Drives the strategy screens end to end under Robolectric against the test server behind
 * MemberSession. Each test signs in a fresh member, whose e-mail is made unique by
 * System.nanoTime, and starts robots through view models before any screen opens. It then taps
 * through StartFlow and checks the outcome in two places: the widgets, and the server's stored
 * tradeSet JSON read straight over gRPC. Every asynchronous step is awaited with
 * MemberSession.waitUntil, and colour checks sample rendered pixels, so those tests run in native
 * graphics mode.
 */
package com.elmevex.royalq.strategy

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.MemberSession
import com.elmevex.royalq.R
import com.elmevex.royalq.StartFlow
import com.elmevex.royalq.StartFlow.drawn
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemBatchSpotMartinPositionBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.ui.home.vm.HomeFragmentViewModel
import com.elmevex.royalq.ui.member.MineStrategyTempActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.strategy.MartinSetActivity
import com.elmevex.royalq.ui.strategy.MartinTempSetActivity
import com.elmevex.royalq.ui.member.vm.ExchangeApiActivityViewModel
import com.elmevex.royalq.ui.strategy.StrategyBatchActivity
import com.elmevex.royalq.ui.strategy.StrategyMigrateFragment
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.GridSetActivityViewModel
import com.elmevex.royalq.ui.strategy.vm.MartinStrategyFragmentViewModel
import com.elmevex.royalq.ui.strategy.vm.StrategyMigrateFragmentViewModel
import com.elmevex.royalq.ui.vm.MainActivityViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 16: robots paused together from the batch screen; a Martin template saved, listed and deleted; a robot moved to another exchange. */
@RunWith(RobolectricTestRunner::class)
class StrategyBatchTest {

    /**
     * A getter, not a stored value, so each use looks up the application of the running test's
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The gRPC stub used to read settings straight from the server, past the screens' view models.
     */
    private val grpc get() = HttpUtil.instance.getGrpcService()

    /**
     * Sends a verification request for the address and returns the code the test server recorded
     * for it; the send runs under runBlocking so it has finished before lastEmailCode is read, and
     * the !! fails the test when no code was recorded.
     */
    private fun emailCode(email: String): String {
        runBlocking {
            HttpUtil.instance.getApiService().sendVerifyCode(JsonObject().apply {
                addProperty("type", 1)
                addProperty("account", email)
            })
        }
        return MemberSession.server.lastEmailCode(email)!!
    }

    /** A member with a key bound on each exchange the way ApiBindActivity does, and spot Martin robots started from the Martin screen's view model. */
    private fun memberWithRobots(email: String, exchanges: List<String>, symbols: List<String>) {
        MemberSession.signIn(email)
        // Membership comes before the key binding and the robot starts; the starts are the part
        // that depends on it.
        MemberSession.server.makeMember(email, 30)
        for (ex in exchanges) MemberSession.bindKey(email, ex)
        // Robots always start on binance spot, whatever exchanges holds, so a caller passing
        // symbols must include binance.
        for (symbol in symbols) {
            // A new view model per symbol keeps the previous symbol's symbolPair from satisfying
            // this symbol's wait, and makes the starts run one after another.
            val vm = MartinStrategyFragmentViewModel()
            vm.setTradeStatus("binance", "spot", "martin", symbol, "open", null)
            MemberSession.waitUntil("the start of $symbol") { vm.symbolPair.value != null }
        }
    }

    /**
     * Parses the tradeSet string of the first returned strategy only (getData(0)); asset defaults
     * to spot, and a symbol with no robot makes the call fail rather than return empty.
     */
    private fun tradeSet(exchange: String, symbol: String, asset: String = "spot") = JsonParser.parseString(
        grpc.getTradingStrategies2(exchange, asset, "martin", symbol).getData(0).strategySettings.customSettings.tradeSet).asJsonObject

    /** Every robot checked, then the action tapped in the batch popup. */
    private fun batchAction(screen: StrategyBatchActivity, name: String) {
        // Checking all before confirming is what makes the popup act on every robot in the list.
        StartFlow.click(screen.vb.tvCheckAll)
        StartFlow.click(screen.vb.tvConfirm)
        val actions = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listSetting)!!
        // Finds the action by its label; first throws if no entry matches, so a renamed action
        // fails here.
        val i = (0 until actions.adapter.count).first { actions.adapter.getItem(it) == name }
        // The ListView only has children for visible rows, so the row is scrolled in and the
        // looper idled before its child is looked up.
        actions.setSelection(i)
        shadowOf(Looper.getMainLooper()).idle()
        // Child index is adapter index minus the first visible position: action 7 with row 4 first
        // visible is child 3.
        StartFlow.click(actions.getChildAt(i - actions.firstVisiblePosition).findViewById<View>(R.id.content)!!)
    }

    /** The colour a row's tick is drawn in: the solid colour of its selector's current state. */
    private fun tickColour(row: View): Int {
        // Grid rows carry a CheckBox whose background is the selector; Martin rows have none, so
        // the ivCheckAll image is read instead.
        val tick = row.findViewById<CheckBox>(R.id.checkBox)?.background ?: row.findViewById<ImageView>(R.id.ivCheckAll)!!.drawable
        // current is the selector's child for the present state; the cast and !! fail if that
        // child is not a solid GradientDrawable.
        return (tick.current as GradientDrawable).color!!.defaultColor
    }

    /** Row i of the list, scrolled to and laid out (as the next frame lays it out). */
    private fun row(rows: RecyclerView, i: Int): View {
        // scrollToPosition only queues the scroll, so layout is forced inside the wait until the
        // holder for i is bound.
        rows.scrollToPosition(i)
        MemberSession.waitUntil("row $i") { rows.layout(rows.left, rows.top, rows.right, rows.bottom); rows.findViewHolderForAdapterPosition(i) != null }
        return rows.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps the first row's tick: it takes the chosen colour, and the second row's keeps the unchosen one. */
    private fun chooseFirstRow(screen: StrategyBatchActivity) {
        val rows = screen.vb.recyclerView
        val first = row(rows, 0)
        // Martin rows are tapped on layoutCheckAll; the grid layout has none, so ivCheckAll is
        // tapped there.
        StartFlow.click(first.findViewById<View>(R.id.layoutCheckAll) ?: first.findViewById<View>(R.id.ivCheckAll)!!)
        // Rows are fetched again after the tap, since the rebind may hand back different views.
        assertEquals(app.getColor(R.color.batch_tick_on), tickColour(row(rows, 0)))
        assertEquals(app.getColor(R.color.batch_tick_off), tickColour(row(rows, 1)))
        // Without this, identical on and off colours would let both checks above pass without
        // proving anything.
        assertNotEquals(app.getColor(R.color.batch_tick_on), app.getColor(R.color.batch_tick_off))
    }

    @Test
    fun selectedRobotsArePausedTogether() {
        val email = "batch-${System.nanoTime()}@example.com"
        memberWithRobots(email, listOf("binance"), listOf("BTCUSDT", "ETHUSDT"))

        val intent = Intent(app, StrategyBatchActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", "binance").putExtra("EXTRA_ASSET", "spot").putExtra("EXTRA_STRATEGY", "martin")
        val screen = StartFlow.launch(StrategyBatchActivity::class.java, intent).get()
        // Both robots must read open before anything is ticked, or the batch would act on fewer
        // rows.
        MemberSession.waitUntil("the running robots") { screen.symbolList.count { it.setStatus == "open" } == 2 }
        // a robot splitting its orders (depart limit 5) with real settlement reads "Settle real"
        screen.symbolList[0] = screen.symbolList[0].copy(departLimit = 5, settleMode = "real")
        screen.strategyAdapter!!.notifyItemChanged(0)
        assertEquals(app.getString(R.string.settle_real), ItemBatchSpotMartinPositionBinding.bind(row(screen.vb.recyclerView, 0)).tvMode.text.toString())
        chooseFirstRow(screen)

        // "Once" then "Loop": the list read back after "Once" holds loop 1, so "Loop" has rows to send
        batchAction(screen, "ONCE")
        // The all-checked state clears once the list is read back; loop 1 on every row then
        // confirms the new list, and the server checks below confirm it was stored.
        MemberSession.waitUntil("the list read back after Once") { !screen.vb.tvCheckAll.isSelected && screen.symbolList.all { it.loop == 1 } }
        assertEquals(1, tradeSet("binance", "BTCUSDT").get("loop").asInt)
        assertEquals(1, tradeSet("binance", "ETHUSDT").get("loop").asInt)
        batchAction(screen, "LOOP")
        MemberSession.waitUntil("the list read back after Loop") { !screen.vb.tvCheckAll.isSelected && screen.symbolList.all { it.loop == 0 } }
        assertEquals(0, tradeSet("binance", "BTCUSDT").get("loop").asInt)
        assertEquals(0, tradeSet("binance", "ETHUSDT").get("loop").asInt)

        // Unlike Once and Loop, Pause asks for confirmation in a further dialog.
        batchAction(screen, "PAUSE")
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)

        MemberSession.waitUntil("the pause") { screen.viewModel.tradeStatusLiveData.value?.second == "close" }
        assertEquals("close", tradeSet("binance", "BTCUSDT").get("status").asString)
        assertEquals("close", tradeSet("binance", "ETHUSDT").get("status").asString)

        // the grid batch screen: a running grid's row ticks with a CheckBox
        for (symbol in listOf("BTCUSDT", "ETHUSDT")) {
            val setVm = GridSetActivityViewModel()
            // Every numeric field is given explicitly, status open, so the grids start running and
            // the batch screen lists them as open.
            setVm.setTradingStrategy("binance", "spot", "grid2", symbol, GrpcGridSetRequest("binance", symbol).apply {
                status = "open"; type = "0"; high_price = "70000"; low_price = "60000"; grid_num = "10"; once_qty = "0.001"
                trigger_price = "0"; stop_losses_price = "0"; take_profit_price = "0"; trailing_up = "0"; trailing_up_max = "0"; sell_all = "0"
            }, false, null)
            // loading returning to 0 marks the save request as finished.
            MemberSession.waitUntil("the start of the $symbol grid") { setVm.loading.value == 0 }
        }
        // Copies the Martin intent's extras and overrides only the strategy.
        val grids = StartFlow.launch(StrategyBatchActivity::class.java, Intent(intent).putExtra("EXTRA_STRATEGY", "grid2")).get()
        MemberSession.waitUntil("the running grids") { grids.symbolList.count { it.setStatus == "open" } == 2 }
        // Here the tick colour comes from the CheckBox branch of tickColour.
        chooseFirstRow(grids)
    }

    /** The batch screen's trade setting for two futures symbols of different contract sizes: each symbol is sent its own number of contracts, by the manual form and by the AI form. */
    @Test
    fun futuresBatchSetConvertsEachSymbolsContracts() {
        val email = "batchset-${System.nanoTime()}@example.com"
        // Member and huobi key only; the batch set creates the robots itself.
        memberWithRobots(email, listOf("huobi"), emptyList())
        // huobi's contract sizes come with the futures feed the main screen subscribes to: BTC 0.001, ETH 0.01
        MainActivityViewModel().subscribeHuobiFutures(true)
        // Waiting on ETHUSDT's contract size stands for the whole feed having arrived, BTCUSDT
        // included.
        MemberSession.waitUntil("the contract sizes") { ExchangeDataCenter.instance.findSupportedSymbol("huobi", "ufutures", "ETHUSDT")?.contractSize != null }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Expected contracts are the amount over each contract size: 1 / 0.001 = 1000 and 1 / 0.01
        // = 100 by hand; 2 / 0.001 = 2000 and 2 / 0.01 = 200 by AI.
        for ((form, amount, contracts) in listOf(Triple(R.id.rbManualSet, "1", listOf("1000", "100")), Triple(R.id.rbAiSet, "2", listOf("2000", "200")))) {
            MartinSetActivity.start(host, "huobi", "ufutures", arrayListOf("BTCUSDT", "ETHUSDT"), null, null, true)
            // Each pass launches a new set screen from the host's next started intent.
            val set = StartFlow.launch(MartinSetActivity::class.java, shadowOf(host).nextStartedActivity).get()
            val field = set.findViewById<EditText>(if (form == R.id.rbManualSet) R.id.edtFirstAmount else R.id.edtFirstAmountAi)!!
            MemberSession.waitUntil("the presets") { set.viewModel.martinSets.value != null }
            // The form's radio button is chosen before typing so the amount lands in the form
            // being submitted.
            StartFlow.click(set.findViewById<View>(form)!!)
            field.setText(amount)
            StartFlow.click(set.findViewById<View>(if (form == R.id.rbManualSet) R.id.tvConfirm else R.id.tvConfirmAi)!!)
            StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
            // The screen finishing marks a successful save; both symbols' first_qty are then read
            // from the server.
            MemberSession.waitUntil("the save") { set.isFinishing }
            assertEquals(contracts, listOf("BTCUSDT", "ETHUSDT").map { tradeSet("huobi", it, "ufutures").get("first_qty").asString })
        }
    }

    /** By night the batch filter's status cells read: each cell's text at 4.5:1 or more on the colour the cell draws, chosen or not. */
    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun filterCellsReadByNight() {
        // Only signed in: the filter's status cells are fixed and need no member, key or robot.
        MemberSession.signIn("filter-${System.nanoTime()}@example.com")
        val screen = StartFlow.launch(StrategyBatchActivity::class.java, Intent(app, StrategyBatchActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", "binance").putExtra("EXTRA_ASSET", "spot").putExtra("EXTRA_STRATEGY", "martin")).get()
        StartFlow.click(screen.vb.ivFilter)
        val cells = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.gridStatus)!!
        MemberSession.waitUntil("the status cells") { cells.childCount == 3 }
        for (cell in (0 until 3).map { cells.getChildAt(it) }) {
            // Sampled halfway into the left padding, mid-height, where the cell's background shows
            // but no text is drawn.
            val drawn = StartFlow.drawnAt(cell, cell.paddingLeft / 2, cell.height / 2)
            StartFlow.assertReads(cell.findViewById<TextView>(R.id.tvItem)!!, drawn)
        }
    }

    /**
     * The batch popup's Martin actions each draw an icon of their own; in the migrate sheet an
     * exchange's unchosen pick box has an edge at 3:1 or more on the sheet, and a tap chooses it.
     */
    private fun actionIconsAndPickBoxes() {
        val email = "icons-${System.nanoTime()}@example.com"
        // okx gets a key too, so the migrate sheet has a target exchange to offer.
        memberWithRobots(email, listOf("binance", "okx"), listOf("BTCUSDT"))
        val screen = StartFlow.launch(StrategyBatchActivity::class.java, Intent(app, StrategyBatchActivity::class.java)
            .putExtra("EXTRA_EXCHANGE", "binance").putExtra("EXTRA_ASSET", "spot").putExtra("EXTRA_STRATEGY", "martin")).get()
        MemberSession.waitUntil("the running robot") { screen.symbolList.count { it.setStatus == "open" } == 1 }
        StartFlow.click(screen.vb.tvCheckAll)
        StartFlow.click(screen.vb.tvConfirm)
        val popup = ShadowDialog.getLatestDialog()
        val actions = popup.findViewById<ListView>(R.id.listSetting)!!
        // Maps each action's label to a bitmap of its icon, scrolling each row into view first.
        val icons = (0 until actions.adapter.count).associate { i ->
            actions.setSelection(i)
            shadowOf(Looper.getMainLooper()).idle()
            actions.adapter.getItem(i) as String to drawn(actions.getChildAt(i - actions.firstVisiblePosition).findViewById<View>(R.id.icon)!!)
        }
        // Nine distinct labels; associate would merge duplicates and the count would drop.
        assertEquals(9, icons.size)
        // a < b visits each unordered pair once and skips comparing an icon with itself.
        for ((a, first) in icons) for ((b, second) in icons) {
            if (a < b) assertFalse("$a and $b draw the same icon", first.sameAs(second))
        }
        // Dismissed so the popup does not stay the latest dialog when the sheet opens.
        popup.dismiss()

        // Loads the supported exchanges, symbols and the member's keys that the migrate sheet
        // reads from the data centres.
        HomeFragmentViewModel().apply { getSupportExchange(); getSupportSymbols() }
        ExchangeApiActivityViewModel().getApiKey()
        MemberSession.waitUntil("the exchanges, symbols and keys") {
            AppDataCenter.getInstance().filterSupportedExchanges()?.isNotEmpty() == true &&
                AppDataCenter.getInstance().findSupportSymbol("okx", "spot", "BTCUSDT") != null &&
                UserDataCenter.getInstance().findExchangeApi("okx") != null
        }
        val sheet = StrategyMigrateFragment.newInstance("binance", "spot", "martin", "BTCUSDT")
        sheet.show(screen.supportFragmentManager, "migrate")
        MemberSession.waitUntil("the exchange rows") { sheet.vb.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val box = sheet.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content)!!
        assertTrue(box.isEnabled)
        // The sheet draws in its own dialog window, so that window's decor view is rendered, not
        // the screen's.
        val window = drawn(sheet.dialog!!.window!!.decorView)
        val at = IntArray(2).also { box.getLocationInWindow(it) }
        val dp = box.resources.displayMetrics.density
        // One dp inside the box's left edge, at mid-height, for the edge colour; two dp outside it
        // for the sheet. At density 2 that is x + 2 and x − 4.
        val edge = window.getPixel(at[0] + (dp).toInt(), at[1] + box.height / 2)
        val sheetColour = window.getPixel(at[0] - (2 * dp).toInt(), at[1] + box.height / 2)
        StartFlow.assertImageReads("the unchosen pick box", edge, sheetColour)
        StartFlow.click(box)
        // Confirm becoming enabled shows the tap chose the exchange.
        assertTrue(sheet.vb.tvConfirm.isEnabled)
    }

    /**
     * Same checks under the default day theme.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun batchActionIconsAndMigratePickBoxesByDay() = actionIconsAndPickBoxes()

    /**
     * Same checks under the night qualifier.
     */
    @Test
    @Config(qualifiers = "night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun batchActionIconsAndMigratePickBoxesByNight() = actionIconsAndPickBoxes()

    @Test
    fun templateIsSavedListedDeletedAndRobotMigrated() {
        val email = "temp-${System.nanoTime()}@example.com"
        // okx is bound so it can be the migration target.
        memberWithRobots(email, listOf("binance", "okx"), listOf("BTCUSDT"))

        // the editor MineStrategyTempActivity's add button opens, filled with the built-in template
        val editor = StartFlow.launch(MartinTempSetActivity::class.java, Intent(app, MartinTempSetActivity::class.java)).get()
        // Seven covers mark the built-in template as loaded; the remark typed next would otherwise
        // be overwritten.
        MemberSession.waitUntil("the default template") { editor.vb.edtCovers.text.toString() == "7" }
        editor.vb.editText8.setText("weekly")
        StartFlow.click(editor.vb.tvConfirm)
        MemberSession.waitUntil("the save") { editor.isFinishing }

        // applied from the list MartinSetActivity opens: tapping the row hands the template back
        val pick = StartFlow.launch(MineStrategyTempActivity::class.java, MineStrategyTempActivity.createIntent(app, true)).get()
        MemberSession.waitUntil("the template list") { pick.items.size == 1 }
        StartFlow.click(pick.vb.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutContent)!!)
        assertEquals("weekly", (shadowOf(pick).resultIntent.getSerializableExtra("EXTRA_DATA") as MartinSet).remark)

        // Without the flag, the plain list shows the edit and delete icons instead.
        val list = StartFlow.launch(MineStrategyTempActivity::class.java, Intent(app, MineStrategyTempActivity::class.java)).get()
        MemberSession.waitUntil("the template list") { list.items.size == 1 }
        assertEquals("weekly", list.items[0].remark)
        assertEquals(7, list.items[0].cover!!.size)
        val rows: RecyclerView = list.vb.recyclerView
        // the row's edit and delete icons: two placeholders of their own, side by side on one line
        val edit = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ivEdit)!!
        val delete = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ivDelete)!!
        // Different source resources show the icons are not one image used twice.
        assertNotEquals(shadowOf(edit.drawable).createdFromResId, shadowOf(delete.drawable).createdFromResId)
        val (editRect, deleteRect) = listOf(edit, delete).map { Rect().also { r -> it.getGlobalVisibleRect(r) } }
        assertTrue("edit ends before delete starts", editRect.right < deleteRect.left && StartFlow.onLineOf(edit, delete))
        StartFlow.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!)
        StartFlow.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!)
        MemberSession.waitUntil("the deletion") { list.items.isEmpty() }

        // migration: the limit check StrategyMigrateFragment makes, then the e-mail check on SecurityVerifyActivity
        val migrate = StrategyMigrateFragmentViewModel()
        migrate.getMigrateStrategyDataLimit("binance", "martin", "spot", "BTCUSDT", "okx")
        MemberSession.waitUntil("the limit check") { migrate.limitResult.value != null }
        // The server demands an auth check for this move, so the migration goes through
        // SecurityVerifyActivity.
        assertFalse(migrate.limitResult.value!!.first.isNotNeedAuthCheck)
        // The same fields the migration sends, passed as JSON text in EXTRA_DATA.
        val data = JsonObject().apply {
            addProperty("exchange", "binance"); addProperty("strategy", "martin"); addProperty("asset", "spot")
            addProperty("symbol", "BTCUSDT"); addProperty("toExchange", "okx")
        }
        val verifyIntent = Intent(app, SecurityVerifyActivity::class.java)
            .putExtra("EXTRA_ACTION", "STRATEGY_MIGRATE").putExtra("EXTRA_DATA", data.toString())
        val verify = StartFlow.launch(SecurityVerifyActivity::class.java, verifyIntent).get()
        // The code comes from a fresh send, so it is the one the server will accept.
        verify.vb.edtEmailCode.setText(emailCode(email))
        StartFlow.click(verify.vb.tvConfirm)
        MemberSession.waitUntil("the migration") { verify.isFinishing }
        // The robot now reads open on okx, shown straight from the server.
        assertEquals("open", tradeSet("okx", "BTCUSDT").get("status").asString)
    }
}
