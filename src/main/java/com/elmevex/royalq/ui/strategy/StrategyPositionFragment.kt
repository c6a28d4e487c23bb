/*
 * Lists the strategy positions for the selected exchange, with filters for account type (asset),
 * strategy, quote and status, plus a balance label, an API-key banner and a create-robot entry.
 * setSymbolList filters and orders incoming rows into the shared symbols list, which the adapter
 * renders. handleEventMessage reacts to ticker, info and trade-push events by redrawing rows,
 * rebuilding the ticker subscription or scheduling a throttled reload. Starting or creating a
 * strategy runs a chain of gates (risk reminder, hedged-grid permission, membership and API key),
 * and each gate runs the next step only when it passes. The ticker socket is opened while the
 * fragment is visible and resumed, and closed when it is hidden or stopped.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import ext.onClick
import app.util.ImageLoaderHolder
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStrategyPositionBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.market.SymbolSelectActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.ExchangeApiActivity
import com.elmevex.royalq.ui.member.MineSyncActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.strategy.adapter.StrategyPositionAdapter
import com.elmevex.royalq.ui.strategy.dialog.GridStopDialog
import com.elmevex.royalq.ui.strategy.dialog.HedgedStopDialog
import com.elmevex.royalq.ui.strategy.dialog.StrategyFilterPopup
import com.elmevex.royalq.ui.strategy.model.GrpcGridSet
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSet
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.ui.strategy.vm.StrategyPositionFragmentViewModel
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal

class StrategyPositionFragment : BaseFragment<StrategyPositionFragmentViewModel, FragmentStrategyPositionBinding>() {

    companion object

    /**
     * Starts as the app-wide selected exchange. Only handleEventMessage changes it, on
     * REFRESH_EXCHANGE, so every per-exchange key and request in this class uses this copy.
     */
    var exchange: String = AppDataCenter.getInstance().exchange
        private set
    /**
     * Account type, which the branches below treat as "spot" or "ufutures". initData loads it from
     * the per-exchange store, and validateSelection may reset it to spot.
     */
    var asset: String = ""
    /**
     * Strategy filter, compared against "martin", "grid2" and "hedgedgrid" throughout.
     * validateSelection falls back to martin when the exchange does not support the chosen one.
     */
    var strategy: String = "martin"
    /**
     * Null and "all" both mean no quote filter: the icon, the balance label and the batch button
     * treat them alike. validateSelection sets it back to null when the exchange does not list it.
     */
    var quote: String? = null
    /**
     * Status filter sent with getSymbols. The header shows the started-count text only for "open";
     * any other value, null included, shows the stopped-count text.
     */
    var status: String? = "open"

    /**
     * The same instance is handed to the adapter in initView, so it is only cleared and refilled
     * in place; assigning a new list would leave the adapter on the old one.
     */
    private val symbols = ArrayList<StrategySymbol>()
    /**
     * Balances keyed by exchange + "_" + quote, where the quote part is empty for null or "all"
     * (for example "<exchange>_USDT"). Passed to getExchangeBalance and read by
     * updateBalanceLabel.
     */
    val balanceMap = HashMap<String, String>()
    private var adapter: StrategyPositionAdapter? = null

    /**
     * Receives the search button's symbol pick. It is registered as a field initializer because
     * activity-result launchers must be registered before the fragment is started.
     */
    private val marketLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleMarketResult(it)
    }

    /**
     * Time of the last trade-push reload in milliseconds, with 0 meaning none yet. It limits push
     * reloads to one per 5 seconds.
     */
    private var lastRefreshTime = 0L
    /**
     * Main-thread handler created in initView. Until then, the push reload is skipped through the
     * ?. call.
     */
    private var handler: Handler? = null
    /**
     * Reload posted from trade pushes. It reads the filter fields when it runs, not when it is
     * posted.
     */
    private val refreshRunnable =
        Runnable {
            viewModel.getSymbols(true, exchange, asset, strategy, quote, status)
        }

    /**
     * Receives the symbol picked while creating a robot; handleStrategyResult handles it.
     */
    private val strategySymbolLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleStrategyResult(it)
    }

    override fun createBinding(): FragmentStrategyPositionBinding {
        return FragmentStrategyPositionBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): StrategyPositionFragmentViewModel {
        return StrategyPositionFragmentViewModel()
    }

    override fun initData() {
        // Saved choices are per exchange, under "<exchange>_SP_ASSET" and
        // "<exchange>_SP_STRATEGY". An empty or missing value falls back to spot and martin.
        asset = DataStoreHelper.get(exchange + "_SP_ASSET", "").ifEmpty { "spot" }
        strategy = DataStoreHelper.get(exchange + "_SP_STRATEGY", "").ifEmpty { "martin" }
        // The eye starts open unless the user's info stores exchangeEyes as "close". With no user
        // or no info it is also open.
        binding.ivBalanceEyes.isSelected = UserDataCenter.getInstance().user?.props?.info?.get("exchangeEyes") != "close"
        updateHeaderText()
        // Runs after the saved choices are loaded, so an asset, quote or strategy the exchange
        // does not support is corrected before the first request.
        validateSelection()
    }

    override fun initView() {
        // handleEventMessage posts the throttled push reload through this handler, and onDestroy
        // removes it.
        handler = Handler(Looper.getMainLooper())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter =
            StrategyPositionAdapter(
                requireContext(),
                symbols,
                false,
                object : StrategyPositionAdapter.PositionActionListener {
                    // Only martin uses the long/short side. grid2 and hedgedgrid open by exchange
                    // and symbol alone, and any other strategy value does nothing.
                    override fun onPositionClick(
                        item: StrategySymbol,
                        positionSide: String?,
                    ) {
                        when (item.strategy) {
                            "martin" -> {
                                MartinStrategyActivity.start(
                                    requireContext(),
                                    item.exchange,
                                    item.asset,
                                    item.symbol,
                                    positionSide,
                                )
                            }

                            "grid2" -> {
                                GridStrategyActivity.start(requireContext(), item.exchange, item.asset, item.symbol)
                            }

                            "hedgedgrid" -> {
                                HedgedStrategyActivity.start(requireContext(), item.exchange, item.symbol)
                            }
                        }
                    }

                    override fun onMarketClick(item: StrategySymbol) {
                        SymbolMarketActivity.start(requireContext(), item.exchange, item.asset, item.symbol)
                    }

                    override fun onSyncClick(item: StrategySymbol) {
                        MineSyncActivity.start(requireContext(), item.exchange)
                    }

                    override fun onStatusClick(
                        item: StrategySymbol,
                        positionSide: String?,
                    ) {
                        // A side whose own status is "close" is started; otherwise it is stopped.
                        // LONG checks longStatus, SHORT checks shortStatus and a null side checks
                        // setStatus. Any other side string always goes to the stop branch.
                        if ((positionSide == "LONG" && item.longStatus == "close") ||
                            (positionSide == "SHORT" && item.shortStatus == "close") ||
                            (positionSide == null && item.setStatus == "close")
                        ) {
                            // Starting first passes the membership and API key checks, then asks
                            // the view model whether the balance is enough for this item and side.
                            checkStrategyPrerequisites(
                                function = {
                                    viewModel.checkBalanceEnoughToStart(item, positionSide)
                                },
                            )
                        } else {
                            stopStrategy(item, positionSide)
                        }
                    }
                },
                ImageLoaderHolder.isNightMode(requireContext()),
            )
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false as the first getSymbols argument, where every other
            // call passes true.
            viewModel.getSymbols(false, exchange, asset, strategy, quote, status)
        }
    }

    override fun initListener() {
        // Search opens the symbol picker, and handleMarketResult opens the chosen symbol's market
        // page.
        binding.ivSearch.onClick {
            val intent = SymbolSelectActivity.newIntent(requireContext(), exchange, asset)
            marketLauncher.launch(intent)
        }
        binding.ivFilter.onClick {
            showStrategyFilter()
        }
        binding.headerText.onClick {
            showStrategyFilter()
        }
        binding.tvStatus.onClick {
            showStrategyFilter()
        }
        binding.tvApiBind.onClick {
            startActivity(Intent(requireContext(), ExchangeApiActivity::class.java))
        }
        binding.ivBalanceRefresh.onClick {
            // The manual refresh passes true for the flag that updateApiBanner and the filter
            // callback pass as false.
            viewModel.getExchangeBalance(exchange, asset, quote, true, balanceMap)
        }
        binding.ivBalanceEyes.onClick {
            // The label is redrawn before the choice goes to the view model, so the shown or
            // masked balance changes at once.
            binding.ivBalanceEyes.isSelected = !binding.ivBalanceEyes.isSelected
            updateBalanceLabel()
            viewModel.updateExchangeAssetDisplay(
                if (binding.ivBalanceEyes.isSelected) {
                    "open"
                } else {
                    "close"
                },
            )
        }
        binding.ivStrategySet.onClick {
            var selectedQuote = quote
            // With no quote filter, the batch page gets the quote asset of the first listed
            // symbol. An empty list leaves the quote as null or "all".
            if ((quote == null || quote == "all") && symbols.isNotEmpty()) {
                val symbol = symbols[0]
                selectedQuote = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol.symbol)
            }
            val filterStatus =
                if (strategy == "martin" && symbols.isEmpty()) {
                    null
                } else {
                    status
                }
            StrategyBatchActivity.start(requireContext(), exchange, asset, strategy, selectedQuote, filterStatus)
        }
        binding.tvCreateRobot.onClick {
            // Gates run in order: risk reminder, hedged-grid permission, then membership and API
            // key. Spot martin then goes straight to RobotCreateActivity; every other combination
            // first picks a symbol through strategySymbolLauncher.
            showRiskRemind {
                ensureHedgedApplied {
                    checkStrategyPrerequisites(
                        function = {
                            if (asset == "spot" && strategy == "martin") {
                                RobotCreateActivity.start(requireContext(), exchange, asset, strategy, null)
                            } else {
                                val intent = SymbolSelectActivity.newIntent(requireContext(), exchange, asset)
                                strategySymbolLauncher.launch(intent)
                            }
                        },
                    )
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        // Switching exchange re-checks the filters against the new exchange and then reloads the
        // list with the corrected values.
        if (msg.code == EventCode.REFRESH_EXCHANGE) {
            exchange = AppDataCenter.getInstance().exchange
            validateSelection()
            viewModel.getSymbols(true, exchange, asset, strategy, quote, status)
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // A null payload fails the exchange comparison, so the later non-null use of bundle is
            // smart-cast. Both the exchange and the asset must equal the current ones.
            val bundle = msg.payload as Bundle?
            if (bundle?.getString("exchange") == exchange && bundle.getString("asset") == asset) {
                adapter?.notifyDataSetChanged()
                // Info changes may change rows, so the ticker subscription is rebuilt from the
                // current symbols.
                updateSymbolSubscriptions()
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            // Ticks redraw only visible rows, and only while the list is not scrolling. The
            // LinearLayoutManager cast holds because initView sets one.
            val bundle = msg.payload as Bundle?
            if (bundle?.getString("exchange") == exchange &&
                bundle.getString("asset") == asset &&
                (binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE)
            ) {
                adapter?.refreshVisibleItems(binding.recyclerView, binding.recyclerView.layoutManager as LinearLayoutManager)
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_API) {
            updateApiBanner()
        } else if (msg.code == EventCode.PUSH_TRADE_MSG) {
            val bundle = msg.payload as Bundle?
            if (bundle?.getString("asset") == asset) {
                // An empty or missing push text is ignored; the text must mention the current
                // exchange, compared without regard to case.
                val content = bundle.getString("content")
                if (content.isNullOrEmpty()) {
                    return
                }
                if (content.contains(exchange, true)) {
                    // Reloads at most once per 5 s, posted 1 s later. Pushes at 0 s, 2 s and 6 s
                    // post reloads at 1 s and 7 s, and the 2 s push is dropped. setSymbolList
                    // resets the time, so the first push after a list load always passes.
                    if (lastRefreshTime == 0L || System.currentTimeMillis() - lastRefreshTime > 5000) {
                        lastRefreshTime = System.currentTimeMillis()
                        handler?.postDelayed(refreshRunnable, 1000)
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Being shown rebuilds the ticker subscription, and being hidden closes the socket.
        if (!hidden) {
            updateSymbolSubscriptions()
        } else {
            viewModel.closeSocket()
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips both the subscription and the reload. Showing it later only
        // re-subscribes, through onHiddenChanged.
        if (!isHidden) {
            updateSymbolSubscriptions()
            viewModel.getSymbols(true, exchange, asset, strategy, quote, status)
        }
    }

    override fun onStop() {
        // Closes the socket before the base class stops; onResume opens it again.
        viewModel.closeSocket()
        super.onStop()
    }

    override fun onDestroy() {
        // Removes a pending push reload so it cannot run after the fragment is destroyed.
        handler?.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSymbolList(list: List<StrategySymbol>?) {
        // Reset so the next trade push reloads without waiting out the 5 s window.
        lastRefreshTime = 0L
        symbols.clear()
        val buyOpenList = ArrayList<StrategySymbol>()
        val errorList = ArrayList<StrategySymbol>()
        val stopList = ArrayList<StrategySymbol>()
        // Rows are sorted by symbol first. Kotlin's sortedWith is stable, so rows with equal
        // profit stay alphabetical after sortSymbols. Only items whose status is "open" are kept.
        list?.sortedBy { it.symbol }?.forEach {
            if (it.status == "open") {
                // setStatus "open" with a nonzero long or short quantity counts as running.
                // setStatus "open" with both quantities empty or zero goes to errorList. Any other
                // setStatus with a nonzero quantity counts as stopped, and the rest is dropped.
                if (it.setStatus == "open") {
                    if ((it.tradeQty.isNotEmpty() && it.tradeQty.toDouble() != 0.0) ||
                        (!it.shortTradeQty.isNullOrEmpty() && it.shortTradeQty.toDouble() != 0.0)
                    ) {
                        buyOpenList.add(it)
                    } else {
                        errorList.add(it)
                    }
                } else if ((it.tradeQty.isNotEmpty() && it.tradeQty.toDouble() != 0.0) ||
                    (!it.shortTradeQty.isNullOrEmpty() && it.shortTradeQty.toDouble() != 0.0)
                ) {
                    stopList.add(it)
                }
            }
        }
        // Final order: running rows by profit, then error rows alphabetically, then stopped rows
        // by profit.
        symbols.addAll(sortSymbols(buyOpenList))
        symbols.addAll(errorList)
        symbols.addAll(sortSymbols(stopList))
        // Runs on every list load, including loads not started by a pull.
        binding.refreshLayout.finishRefresh()
        adapter?.notifyDataSetChanged()
        if (symbols.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        // The ticker subscription is rebuilt from the new list.
        updateSymbolSubscriptions()
    }

    private fun handleMarketResult(result: ActivityResult) {
        val data = result.data
        // A cancelled pick or missing data opens nothing. Extras that are absent are passed on as
        // null.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            SymbolMarketActivity.start(
                requireContext(),
                data.getStringExtra("EXTRA_EXCHANGE"),
                data.getStringExtra("EXTRA_ASSET"),
                data.getStringExtra("EXTRA_SYMBOL"),
            )
        }
    }

    fun verifyActivation(needActivate: Boolean) {
        // true opens activation; false opens deposit with the VERIFY_ACTIVATE source.
        if (needActivate) {
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
        }
    }

    fun confirmStartStrategy(
        item: StrategySymbol,
        positionSide: String?,
        isBalanceEnough: Boolean,
    ) {
        // With enough balance, a confirm sets the side to "open", using the fragment's asset and
        // strategy when the item lacks them. Without enough balance, it offers the deposit page
        // with source VERIFY_TRADE.
        if (isBalanceEnough) {
            showRemindDialog(
                getString(R.string.prompt),
                getString(R.string.restart_strategy_remind),
                R.drawable.icon_alert,
                getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
            ) {
                viewModel.setTradeStatus(
                    item.exchange,
                    item.asset ?: asset,
                    item.strategy ?: strategy,
                    item.symbol,
                    "open",
                    positionSide,
                )
            }
        } else {
            showConfirmDialog(
                getString(R.string.get_api_tips),
                getString(R.string.get_api_message2),
                R.drawable.icon_alert,
                getString(R.string.go_deposit),
                getString(R.string.later),
            ) {
                DepositActivity.start(requireContext(), "VERIFY_TRADE")
            }
        }
    }

    fun openStrategyPage(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        tradeSet: String,
    ) {
        // grid2 applies to spot or ufutures, and hedgedgrid to ufutures only; any other pair opens
        // nothing. tradeSet is parsed with Gson. An empty or "close" status opens the set-up page;
        // otherwise the running page receives the raw JSON.
        if ((asset == "spot" && strategy == "grid2") || (asset == "ufutures" && strategy == "grid2")) {
            val set = Gson().fromJson(tradeSet, GrpcGridSet::class.java)
            if (set.status.isNullOrEmpty() || set.status == "close") {
                GridSetActivity.launch(requireContext(), exchange, asset, symbol)
            } else {
                GridStrategyActivity.start(requireContext(), exchange, asset, symbol, tradeSet)
            }
        } else if (asset == "ufutures" && strategy == "hedgedgrid") {
            val set = Gson().fromJson(tradeSet, GrpcHedgedSet::class.java)
            if (set.status.isNullOrEmpty() || set.status == "close") {
                HedgedSetActivity.start(requireContext(), exchange, symbol)
            } else {
                HedgedStrategyActivity.start(requireContext(), exchange, symbol, tradeSet)
            }
        }
    }

    private fun updateCoinIcon() {
        // Null and "all" clear the icon, as does any quote other than USDT, BTC, ETH and IDR.
        val symbol =
            if (quote.isNullOrEmpty() || quote == "all") {
                ""
            } else {
                quote ?: ""
            }
        val symbolIcon =
            when (symbol) {
                "USDT" -> {
                    R.drawable.circle_symbol_usdt
                }

                "BTC" -> {
                    R.drawable.circle_symbol_btc
                }

                "ETH" -> {
                    R.drawable.circle_symbol_eth
                }

                "IDR" -> {
                    R.drawable.circle_symbol_idr
                }

                else -> {
                    null
                }
            }
        symbolIcon?.let {
            binding.ivCoin.setImageResource(it)
        } ?: binding.ivCoin.setImageDrawable(null)
    }

    fun validateSelection() {
        // A null exchange list skips all corrections. An exchange missing from the list updates
        // the views and returns early. Otherwise the asset is fixed first, because the quote list
        // and the grid2 checks depend on it.
        val allExchanges = AppDataCenter.getInstance().filterSupportedExchanges()
        if (allExchanges != null) {
            val exchange1 = allExchanges.find { it.exchange == exchange }
            if (exchange1 == null) {
                updateCoinIcon()
                updateBalanceLabel()
                updateApiBanner()
                return
            }
            if (asset == "ufutures" && !Exchange.isUfuturesEnabled(exchange1)) {
                asset = "spot"
            }
            // An unsupported quote falls back to null, which means all quotes.
            if (!quote.isNullOrEmpty()) {
                val quoteList = AppDataCenter.getInstance().listSupportQuotes(exchange, asset)
                val find = quoteList.find { it.quote == quote }
                if (find == null) {
                    quote = null
                }
            }
            // Example: ufutures with hedgedgrid on an exchange without ufutures becomes spot, then
            // martin if isHedgedgridUfuturesEnabled is false. These corrections are not written
            // back to DataStoreHelper.
            if ((strategy == "hedgedgrid" && !Exchange.isHedgedgridUfuturesEnabled(exchange1)) ||
                (strategy == "grid2" && asset == "spot" && !Exchange.isGrid2SpotEnabled(exchange1)) ||
                (strategy == "grid2" && asset == "ufutures" && !Exchange.isGrid2UfuturesEnabled(exchange1))
            ) {
                strategy = "martin"
            }
        }
        // Views update on every path; the early return above updates them itself.
        updateCoinIcon()
        updateBalanceLabel()
        updateApiBanner()
    }

    fun updateApiBanner() {
        val user = UserDataCenter.getInstance()
        // An expired or invalid membership hides both banner views.
        if (user.user?.isMembershipExpired() == true || user.user?.isMembershipValid() == false) {
            binding.apiBannerLayout.visibility = View.GONE
            binding.apiBannerHost.visibility = View.GONE
            return
        }
        val apiKey = user.findExchangeApi(exchange)?.apiKey
        if (apiKey.isNullOrEmpty()) {
            // No key for this exchange shows the bind prompt. apiBannerHost is set only in this
            // branch and the one above.
            binding.apiBannerLayout.visibility = View.VISIBLE
            binding.apiBannerHost.visibility = View.GONE
            binding.apiBannerText.text = mContext.getString(R.string.get_api_message1)
        } else {
            binding.apiBannerLayout.visibility = View.GONE
            // With a key, the balance is fetched with false as the fourth argument.
            viewModel.getExchangeBalance(exchange, asset, quote, false, balanceMap)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBalanceLabel() {
        val symbol =
            if (quote.isNullOrEmpty() || quote == "all") {
                ""
            } else {
                quote ?: ""
            }
        // Example: quote USDT gives key "<exchange>_USDT" and prefix "USDT"; null or "all" gives
        // key "<exchange>_" and an empty prefix.
        val key = exchange + "_" + symbol
        val balance = balanceMap[key]
        // With no stored balance, only the prefix is shown. A stored balance goes through
        // NumberUtil.formatNumber with 6 when the eye is open, and is masked as "--" otherwise.
        if (balance.isNullOrEmpty()) {
            binding.balanceLabel.text = "$symbol: "
        } else if (binding.ivBalanceEyes.isSelected) {
            binding.balanceLabel.text = symbol + ": " + NumberUtil.formatNumber(balance, 6)
        } else {
            binding.balanceLabel.text =
                symbol +
                ": --"
        }
    }

    private fun updateHeaderText() {
        // Futures accounts hide the batch-settings button.
        if (asset == "ufutures") {
            binding.headerText.text = getString(R.string.contract_account)
            binding.ivStrategySet.visibility = View.GONE
        } else {
            binding.headerText.text = getString(R.string.spot_account)
            binding.ivStrategySet.visibility = View.VISIBLE
        }
        // grid2 gets one label for both assets. Combinations not listed, such as spot with
        // hedgedgrid, keep the previous text.
        if (asset == "spot" && strategy == "martin") {
            binding.strategyText.text = getString(R.string.martin)
        } else if (strategy == "grid2") {
            binding.strategyText.text = getString(R.string.dynamic_grid)
        } else if (asset == "ufutures" && strategy == "martin") {
            binding.strategyText.text = getString(R.string.ufutures_martin)
        } else if (asset == "ufutures" && strategy == "hedgedgrid") {
            binding.strategyText.text = getString(R.string.hedged_grid)
        }
        binding.tvStatus.text =
            if (status ==
                "open"
            ) {
                getString(R.string.start_count)
            } else {
                getString(R.string.stop_count)
            }
    }

    private fun handleStrategyResult(it: ActivityResult) {
        val data = it.data
        if (it.resultCode == Activity.RESULT_OK && data != null) {
            // A missing symbol extra becomes an empty string. martin opens directly; grid2 and
            // hedgedgrid first ask the view model for the existing strategy.
            val symbol = data.getStringExtra("EXTRA_SYMBOL") ?: ""
            if (strategy == "martin") {
                MartinStrategyActivity.start(requireContext(), exchange, asset, symbol)
            } else if (strategy == "grid2" || strategy == "hedgedgrid") {
                viewModel.getTradingStrategy(exchange, asset, strategy, symbol)
            }
        }
    }

    private fun ensureHedgedApplied(function: () -> Unit) {
        // Only ufutures hedgedgrid needs approval. Any applyStatus other than "pass", null
        // included, hands the continuation to getStrategyPermission instead of running it here.
        if (asset == "ufutures" && strategy == "hedgedgrid") {
            val applyStatus = UserDataCenter.getInstance().user?.applyStatus
            if (applyStatus != "pass") {
                viewModel.getStrategyPermission(exchange, asset, strategy, function)
                return
            }
        }
        function.invoke()
    }

    private fun showStrategyFilter() {
        // The callback updates all four filters but persists only asset and strategy, per
        // exchange. quote and status take their field defaults again when the fragment is
        // recreated.
        val popup =
            StrategyFilterPopup(
                requireContext(),
                exchange,
                asset,
                strategy,
                quote,
                status,
                false,
            ) { newAsset, newQuote, newStrategy, newStatus ->
                asset = newAsset
                quote = newQuote
                strategy = newStrategy
                status = newStatus
                DataStoreHelper.put(exchange + "_SP_ASSET", newAsset)
                DataStoreHelper.put(exchange + "_SP_STRATEGY", newStrategy)
                updateHeaderText()
                // Loads with the new values passed directly, which match the fields set just
                // above.
                viewModel.getSymbols(true, exchange, newAsset, newStrategy, newQuote, newStatus)
                updateCoinIcon()
                viewModel.getExchangeBalance(exchange, asset, newQuote, false, balanceMap)
            }
        showPopupSafely(
            XPopup.Builder(requireContext())
                .atView(binding.filterAnchor)
                .hasShadowBg(true)
                .asCustom(popup),
        )
    }

    fun showHedgedApply(applyStatus: String) {
        // Shown only while the activity is neither finishing nor destroyed.
        val dialog = HedgedApplyFragment.newInstance(exchange, applyStatus)
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dialog.show(childFragmentManager, "HedgedApplyFragment")
        }
    }

    private fun showRiskRemind(function: () -> Unit) {
        // Only ufutures hedgedgrid shows the reminder, and only while the boolean stored under
        // this key is false. The continuation is tied to the dialog's dismiss callback, not to a
        // button.
        if (asset == "ufutures" && strategy == "hedgedgrid") {
            val noRemind =
                DataStoreHelper.get(
                    "ufutures_hedgedgrid_SP_STRATEGY_RISK_REMIND",
                    false,
                )
            if (noRemind) {
                function.invoke()
            } else {
                val dialog =
                    RiskRemindFragment.newInstance(
                        "7461",
                        "ufutures_hedgedgrid_SP_STRATEGY_RISK_REMIND",
                    )
                dialog.setDismissCallback {
                    function.invoke()
                }
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    dialog.show(childFragmentManager, "RiskRemindFragment")
                }
            }
        } else {
            function.invoke()
        }
    }

    fun showConfirmDialog(
        title: String?,
        message: String?,
        iconId: Int?,
        positiveText: String,
        negativeText: String,
        block: () -> Unit,
    ) {
        showDialog(
            AppConfirmDialog
                .ConfirmBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setIconResId(iconId)
                .apply { cancelable = true }
                .setPositiveButton(positiveText) {
                    // Dismisses before running block, so block can open another dialog or page.
                    it.dismiss()
                    block.invoke()
                }.setNegativeButton(negativeText)
                .create(),
        )
    }

    fun showRemindDialog(
        title: String?,
        message: String,
        iconId: Int?,
        positiveText: String,
        block: () -> Unit,
    ) {
        showDialog(
            AppRemindDialog
                .RemindBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setIconResId(iconId)
                .setCancelable(true)
                .setPositiveButton(positiveText) {
                    it.dismiss()
                    block.invoke()
                }.create(),
        )
    }

    private fun updateSymbolSubscriptions() {
        // Skipped while hidden. The full symbol list, possibly empty, is sent each time.
        if (!isHidden) {
            val symbolList = ArrayList<String>()
            symbols.forEach {
                symbolList.add(it.symbol)
            }
            viewModel.startTickerSocket(exchange, asset, symbolList)
        }
    }

    private fun stopStrategy(
        symbol: StrategySymbol,
        positionSide: String?,
    ) {
        // The strategy!! calls below cannot fail, because the when branch already matched a
        // non-null string.
        when (symbol.strategy) {
            "martin" -> {
                showRemindDialog(
                    getString(R.string.stop_strategy),
                    getString(R.string.strategy_stop_tip),
                    R.drawable.icon_alert,
                    getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                ) {
                    viewModel.setTradeStatus(symbol.exchange, symbol.asset ?: asset, symbol.strategy!!, symbol.symbol, "close", positionSide)
                }
            }

            "grid2" -> {
                // The volume choice uses the fragment's asset, not the item's: spot passes
                // tradeQty as is, and anything else converts it with toBaseAmount.
                val volume =
                    if (asset ==
                        "spot"
                    ) {
                        symbol.tradeQty
                    } else {
                        ExchangeDataCenter.instance.toBaseAmount(exchange, symbol.symbol, symbol.tradeQty)
                    }
                showDialog(
                    GridStopDialog(requireContext(), symbol.exchange, symbol.asset ?: asset, symbol.symbol, volume) {
                        // The value from the stop dialog goes to setTradeStatus as the extra last
                        // argument.
                        viewModel.setTradeStatus(
                            symbol.exchange,
                            symbol.asset ?: asset,
                            symbol.strategy!!,
                            symbol.symbol,
                            "close",
                            positionSide,
                            it,
                        )
                    },
                )
            }

            "hedgedgrid" -> {
                showDialog(
                    HedgedStopDialog(requireContext()) {
                        viewModel.setTradeStatus(symbol.exchange, symbol.asset ?: asset, symbol.strategy!!, symbol.symbol, "close", positionSide)
                    },
                )
            }
        }
    }

    private fun checkStrategyPrerequisites(function: () -> Unit) {
        val user = UserDataCenter.getInstance()
        val isMember = user.user?.isMembershipValid() == true
        val isApiBind = user.hasValidApiKey()
        // An expired membership is checked before anything else; the dialog's action checks the
        // balance for activation.
        if (user.user?.isMembershipExpired() == true) {
            showDialog(
                ExpireDialog(requireContext()) {
                    viewModel.checkBalanceEnoughToActivate()
                },
            )
            return
        }
        // hasValidApiKey is checked without this exchange. A member with a key only on other
        // exchanges therefore gets a prompt to bind this one.
        if (isMember && isApiBind) {
            val apiKey = user.findExchangeApi(exchange)?.apiKey
            if (apiKey.isNullOrEmpty()) {
                val tips =
                    String.format(
                        getString(R.string.required_exchange_api),
                        Exchange.getExchangeName(requireContext(), exchange),
                    )
                showDialog(
                    OobeConfirmDialog
                        .Builder(requireContext())
                        .setTitle(getString(R.string.reminder))
                        .setMessage(tips)
                        .setNegativeButton(getString(R.string.later))
                        .setPositiveButton(getString(R.string.go_connect)) {
                            it.dismiss()
                            ApiBindActivity.start(requireContext(), exchange)
                        }.create(),
                )
            } else {
                function.invoke()
            }
        } else {
            // A non-member, or a user without any valid key, opens RequiredLoadingActivity
            // instead.
            startActivity(Intent(requireContext(), RequiredLoadingActivity::class.java))
        }
    }

    // Orders positions by current floating profit, highest first.
    fun sortSymbols(list: ArrayList<StrategySymbol>): List<StrategySymbol> =
        list.sortedWith { o1, o2 ->
            val o1Ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, o2.symbol)
            // The o1-named values are computed from o2 and the o2-named values from o1.
            // compareValues(o1profit, o2profit) therefore compares o2 against o1, giving
            // descending profit. Tickers are looked up with the fragment's exchange and asset.
            val o1NewPrice = o1Ticker?.lastPrice ?: "0"
            // No ticker, or a zero last price, counts as 0 profit, so those rows sort with
            // break-even ones.
            val o1profit =
                if (o1NewPrice.toDouble() == 0.0) {
                    0.0
                } else {
                    // Futures: (last − avg) × base long qty + (shortAvg − last) × base short qty,
                    // with empty values read as "0". Example: last 110, avg 100, base qty 2, no
                    // short gives 10 × 2 = 20.
                    if (o2.asset == "ufutures") {
                        val avgPriceLongProfit =
                            BigDecimal(o1NewPrice).subtract(
                                BigDecimal(
                                    o2.avgPrice.ifEmpty { "0" },
                                ),
                            )
                        val qtyLongProfit =
                            ExchangeDataCenter.instance.toBaseAmount(
                                o2.exchange,
                                o2.symbol,
                                o2.tradeQty.ifEmpty { "0" },
                            )
                        val avgPriceShortProfit =
                            BigDecimal(
                                o2.shortAvgPrice.takeIf { !it.isNullOrEmpty() }
                                    ?: "0",
                            ).subtract(BigDecimal(o1NewPrice))
                        val qtyShortProfit =
                            ExchangeDataCenter.instance.toBaseAmount(
                                o2.exchange,
                                o2.symbol,
                                o2.shortTradeQty.takeIf { !it.isNullOrEmpty() } ?: "0",
                            )
                        // Hedged grid adds total_funding_fee and subtracts the absolute
                        // round_profit. For example, 20 + fee 1 − |−3| = 18.
                        if (o2.strategy == "hedgedgrid") {
                            val fee =
                                o2.ext?.get("total_funding_fee")?.asString?.takeIf { it.isNotEmpty() } ?: "0"
                            val culumative =
                                o2.ext?.get("round_profit")?.asString?.takeIf { it.isNotEmpty() } ?: "0"
                            avgPriceLongProfit
                                .multiply(BigDecimal(qtyLongProfit))
                                .add(
                                    avgPriceShortProfit
                                        .multiply(BigDecimal(qtyShortProfit)),
                                ).add(BigDecimal(fee))
                                .subtract(
                                    BigDecimal(culumative).abs(),
                                ).toDouble()
                        } else {
                            (
                                avgPriceLongProfit
                                    .multiply(BigDecimal(qtyLongProfit))
                                    .add(avgPriceShortProfit.multiply(BigDecimal(qtyShortProfit)))
                            ).toDouble()
                        }
                    } else {
                        // Spot: (last − avg) × tradeQty, with no base conversion. For example, (90
                        // − 100) × 3 = −30.
                        BigDecimal(o1NewPrice)
                            .subtract(
                                BigDecimal(
                                    o2.avgPrice.ifEmpty { "0" },
                                ),
                            ).multiply(
                                BigDecimal(o2.tradeQty.ifEmpty { "0" }),
                            ).toDouble()
                    }
                }
            val o2Ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, o1.symbol)
            val o2NewPrice = o2Ticker?.lastPrice ?: "0"
            val o2profit =
                if (o2NewPrice.toDouble() == 0.0) {
                    0.0
                } else {
                    if (o1.asset == "ufutures") {
                        val avgPriceLongProfit =
                            BigDecimal(o2NewPrice).subtract(
                                BigDecimal(
                                    o1.avgPrice.ifEmpty { "0" },
                                ),
                            )
                        val qtyLongProfit =
                            ExchangeDataCenter.instance.toBaseAmount(
                                o1.exchange,
                                o1.symbol,
                                o1.tradeQty.ifEmpty { "0" },
                            )
                        val avgPriceShortProfit =
                            BigDecimal(
                                o1.shortAvgPrice.takeIf { !it.isNullOrEmpty() }
                                    ?: "0",
                            ).subtract(BigDecimal(o2NewPrice))
                        val qtyShortProfit =
                            ExchangeDataCenter.instance.toBaseAmount(
                                o1.exchange,
                                o1.symbol,
                                o1.shortTradeQty.takeIf { !it.isNullOrEmpty() } ?: "0",
                            )
                        if (o1.strategy == "hedgedgrid") {
                            val fee =
                                o1.ext?.get("total_funding_fee")?.asString?.takeIf { it.isNotEmpty() } ?: "0"
                            val culumative =
                                o1.ext?.get("round_profit")?.asString?.takeIf { it.isNotEmpty() } ?: "0"
                            avgPriceLongProfit
                                .multiply(BigDecimal(qtyLongProfit))
                                .add(
                                    avgPriceShortProfit
                                        .multiply(BigDecimal(qtyShortProfit)),
                                ).add(BigDecimal(fee))
                                .subtract(
                                    BigDecimal(culumative).abs(),
                                ).toDouble()
                        } else {
                            (
                                avgPriceLongProfit
                                    .multiply(BigDecimal(qtyLongProfit))
                                    .add(avgPriceShortProfit.multiply(BigDecimal(qtyShortProfit)))
                            ).toDouble()
                        }
                    } else {
                        BigDecimal(o2NewPrice)
                            .subtract(
                                BigDecimal(
                                    o1.avgPrice.ifEmpty { "0" },
                                ),
                            ).multiply(
                                BigDecimal(o1.tradeQty.ifEmpty { "0" }),
                            ).toDouble()
                    }
                }
            // Positive when o1 earns less than o2, which places it later.
            compareValues(
                o1profit,
                o2profit,
            )
        }
}
