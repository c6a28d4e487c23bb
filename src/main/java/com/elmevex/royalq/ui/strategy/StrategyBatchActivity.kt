/*
 * Shows a filterable, multi-select list of one exchange's strategy symbols for a chosen asset
 * type, strategy and quote currency, and sends batch actions for the selected symbols through the
 * view model. The filter fields feed refreshStrategies, which asks the view model for symbols.
 * updateStrategyList buckets and orders those symbols, refills symbolList, switches between list
 * and empty view and subscribes the ticker socket to the shown symbols. Ticker and exchange-info
 * events repaint rows, and onStop closes the socket. Each batch action narrows the selection to
 * the symbols it applies to, then passes prerequisite checks or a confirmation dialog before
 * calling the view model.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lxj.xpopup.impl.LoadingPopupView
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityStrategyBatchBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.home.adapter.QuoteAdapter
import com.elmevex.royalq.ui.home.model.SupportQuote
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.MineSyncActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.strategy.adapter.StrategyBatchAdapter
import com.elmevex.royalq.ui.strategy.dialog.FirstStartLossDialog
import com.elmevex.royalq.ui.strategy.dialog.StrategyBatchPopup
import com.elmevex.royalq.ui.strategy.dialog.StrategyFilterPopup
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.ui.strategy.vm.StrategyBatchActivityViewModel
import app.event.EventMessage
import util.ToastUtil
import ext.onClick
import app.util.ImageLoaderHolder
import java.math.BigDecimal
import com.lxj.xpopup.XPopup

class StrategyBatchActivity : BaseActivity<StrategyBatchActivityViewModel, ActivityStrategyBatchBinding>() {

    // 策略选择器：交易所、资产类型、策略类型
    private var exchange = AppDataCenter.getInstance().exchange
    private var asset = "spot"
    private var strategy = "martin"

    // 当前选中的报价货币
    private var quote: String? = null

    // 当前运行状态筛选：open=运行中，close=已暂停，null=全部
    private var status: String? = null

    /**
     * Built in initQuoteList; any code that runs before then sees null, so the safe calls on it do
     * nothing.
     */
    private var quoteAdapter: QuoteAdapter? = null
    /**
     * Readable from outside but only assigned here, in initStrategyList.
     */
    var strategyAdapter: StrategyBatchAdapter? = null
        private set

    /**
     * Refilled in place by updateQuoteList, so it stays the same instance that was handed to
     * QuoteAdapter.
     */
    private val quoteList = ArrayList<SupportQuote>()
    /**
     * Refilled in place by updateStrategyList, so it stays the same instance given to
     * StrategyBatchAdapter; showBatchSettingDialog copies it before opening its popup.
     */
    val symbolList = ArrayList<StrategySymbol>()

    /**
     * Built once in initLoadingPopup; showBatchLoading and dismissBatchLoading do nothing while it
     * is still null.
     */
    private var loadingPopup2: LoadingPopupView? = null

    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"
        private const val EXTRA_ASSET = "EXTRA_ASSET"
        private const val EXTRA_STRATEGY = "EXTRA_STRATEGY"
        private const val EXTRA_QUOTE = "EXTRA_QUOTE"
        private const val EXTRA_STATUS = "EXTRA_STATUS"

        /**
         * quote and status may be null: a null or "all" quote falls back to the first supported
         * quote, and a null status shows every bucket.
         */
        fun start(context: Context, exchange: String, asset: String, strategy: String, quote: String?, status: String?) {
            val intent = Intent(context, StrategyBatchActivity::class.java)
            intent.putExtra(EXTRA_EXCHANGE, exchange)
            intent.putExtra(EXTRA_ASSET, asset)
            intent.putExtra(EXTRA_STRATEGY, strategy)
            intent.putExtra(EXTRA_QUOTE, quote)
            intent.putExtra(EXTRA_STATUS, status)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): StrategyBatchActivityViewModel = StrategyBatchActivityViewModel()

    override fun createViewBinding(): ActivityStrategyBatchBinding =
        ActivityStrategyBatchBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        updateQuoteList()
        viewModel.getSupportQuotes()
    }

    override fun initView() {
        // Each extra that is missing falls back to a fixed default, except quote and status, which
        // stay null and mean "not chosen".
        exchange = intent?.getStringExtra(EXTRA_EXCHANGE) ?: "binance"
        asset = intent?.getStringExtra(EXTRA_ASSET) ?: "spot"
        strategy = intent?.getStringExtra(EXTRA_STRATEGY) ?: "martin"
        quote = intent?.getStringExtra(EXTRA_QUOTE)
        status = intent?.getStringExtra(EXTRA_STATUS)

        vb.layoutEmpty.ivEmpty.setImageResource(R.mipmap.ic_arrow_left_theme)

        initQuoteList()
        initStrategyList()
        initLoadingPopup()
    }

    private fun initLoadingPopup() {
        loadingPopup2 = XPopup.Builder(this).asLoading().setTitle(getString(R.string.loading_start))
    }

    fun dismissBatchLoading() {
        loadingPopup2?.let { dismissPopup(it) }
    }

    fun showBatchLoading() {
        loadingPopup2?.let { showPopup(it) }
    }

    private fun initQuoteList() {
        vb.rvQuote.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        quoteAdapter = QuoteAdapter(this, quoteList)
        vb.rvQuote.adapter = quoteAdapter
        // Picking a quote moves the highlight, drops any checked symbols (they belong to the old
        // quote) and reloads the list.
        quoteAdapter!!.setOnItemClickListener { position, item ->
            quoteAdapter?.setSelectedPosition(position)
            quote = item.quote
            strategyAdapter?.clearSelection()
            refreshStrategies()
        }
    }

    override fun onResume() {
        super.onResume()
        // 页面重新可见时刷新策略列表
        refreshStrategies()
    }

    override fun onStop() {
        // Stops ticker updates while hidden; the socket is opened again only by subscribeSymbols,
        // which runs at the end of updateStrategyList.
        viewModel.closeSocket()
        super.onStop()
    }

    private fun initStrategyList() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        strategyAdapter = StrategyBatchAdapter(
            this, symbolList,
            object : StrategyBatchAdapter.ItemActionListener {
                // Grid rows open their detail page only when the strategy is running or holds a
                // positive quantity; martin rows always open and pass along value; rows of any
                // other strategy do nothing.
                override fun onSymbolContainerClick(item: StrategySymbol, value: String?) {
                    if (item.strategy == "grid2") {
                        if (item.setStatus == "open" || (item.tradeQty.isNotEmpty() && item.tradeQty.toDouble() > 0.0))
                            GridStrategyActivity.start(this@StrategyBatchActivity, item.exchange, item.asset, item.symbol)
                    } else if (item.strategy == "martin") {
                        MartinStrategyActivity.start(this@StrategyBatchActivity, item.exchange, item.asset, item.symbol, value)
                    }
                }

                override fun onMarketClick(item: StrategySymbol) {
                    SymbolMarketActivity.start(this@StrategyBatchActivity, item.exchange, item.asset, item.symbol)

                }

                override fun onSyncClick(item: StrategySymbol) {
                    MineSyncActivity.start(this@StrategyBatchActivity, item.exchange)
                }

                // The adapter reports the check-all state; confirm is enabled only while at least
                // one symbol is selected.
                override fun onCheckAllChanged(isAllChecked: Boolean) {
                    vb.tvCheckAll.isSelected = isAllChecked
                    vb.tvConfirm.isEnabled = !strategyAdapter?.selectedSymbols.isNullOrEmpty()
                }
            },
            ImageLoaderHolder.isNightMode(this))
        vb.recyclerView.adapter = strategyAdapter
    }

    override fun initEvents() {
        vb.ivFilter.onClick {
            showStrategyFilterDialog()
        }
        vb.tvCheckAll.onClick {
            // Toggles check-all by hand, then selects or clears every row to match, and re-derives
            // whether confirm is usable.
            vb.tvCheckAll.isSelected = !vb.tvCheckAll.isSelected
            if (vb.tvCheckAll.isSelected) strategyAdapter?.selectAll() else strategyAdapter?.clearSelection()
            vb.tvConfirm.isEnabled = !strategyAdapter?.selectedSymbols.isNullOrEmpty()
        }
        vb.tvConfirm.onClick {
            // A null selection does nothing; an empty list still opens the popup.
            strategyAdapter?.selectedSymbols?.let {
                showBatchSettingDialog(it)
            }
        }
    }

    fun refreshStrategies() {
        // The first argument is always true here; the other arguments are the current filter
        // state, so change the fields before calling this.
        viewModel.getSymbols(true, exchange, asset, strategy, quote, status)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateQuoteList() {
        // Refills the quote chips for the current exchange and asset. If none are known, a single
        // USDT entry keeps the row and quoteList[0] usable.
        quoteList.clear()
        quoteList.addAll(AppDataCenter.getInstance().listSupportQuotes(exchange, asset))
        if (quoteList.isEmpty()) quoteList.add(SupportQuote("USDT", exchange))
        // Example: quote is "BTC" and the list is [USDT, USDC]. indexOfFirst returns -1, so quote
        // becomes USDT and position 0 is highlighted.
        if (quote == null || quote == "all") quote = quoteList[0].quote
        var selectedPosition = quoteList.indexOfFirst { it.quote == quote }
        if (selectedPosition == -1) {
            quote = quoteList[0].quote
            selectedPosition = 0
        }
        quoteAdapter?.setSelectedPosition(selectedPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateStrategyList(list: List<StrategySymbol>?) {
        symbolList.clear()
        val tempList1 = java.util.ArrayList<StrategySymbol>()
        val tempList2 = java.util.ArrayList<StrategySymbol>()
        val tempList3 = java.util.ArrayList<StrategySymbol>()
        val tempList4 = java.util.ArrayList<StrategySymbol>()
        // Sorted by symbol first; the later stable sorts by profit keep this alphabetical order
        // among ties. Rows whose status is not "open" are dropped entirely.
        list?.sortedBy { it.symbol }?.forEach {
            if (it.status == "open") {
                if (it.setStatus == "open") {
                    if ((it.tradeQty.isEmpty() || it.tradeQty.toDouble() == 0.0) && (it.shortTradeQty.isNullOrEmpty() || it.shortTradeQty.toDouble() == 0.0))
                        tempList2.add(it)
                    else
                        tempList1.add(it)
                } else {
                    if ((it.tradeQty.isEmpty() || it.tradeQty.toDouble() == 0.0) && (it.shortTradeQty.isNullOrEmpty() || it.shortTradeQty.toDouble() == 0.0)) {
                        // Paused rows with no position are kept (tempList4) only if the user's
                        // supported symbols for this exchange, asset, quote and strategy include
                        // them; paused rows with a position go to tempList3.
                        if (UserDataCenter.getInstance().getSupportSymbols(exchange, asset, quote, strategy)
                                .filter { supportSymbol -> supportSymbol.symbol == it.symbol }.isNotEmpty()
                        )
                            tempList4.add(it)
                    } else
                        tempList3.add(it)
                }
            }
        }
        // Status "open" shows buckets 1 and 2, "close" shows bucket 3, and null shows all four in
        // that order. Any other status value leaves the list empty.
        if (status == "open" || status == null) {
            symbolList.addAll(sortByProfit(tempList1))
            symbolList.addAll(tempList2)
        }
        if (status == "close" || status == null)
            symbolList.addAll(sortByProfit(tempList3))
        if (status == null)
            symbolList.addAll(tempList4)
        strategyAdapter?.notifyDataSetChanged()
        // The rows were rebuilt, so check-all is reset and confirm follows the adapter's remaining
        // selection.
        vb.tvCheckAll.isSelected = false
        vb.tvConfirm.isEnabled = !strategyAdapter?.selectedSymbols.isNullOrEmpty()
        // 列表非空则显示列表，为空则显示空状态
        if (symbolList.isNotEmpty()) {
            vb.layoutContent.visibility = View.VISIBLE
            vb.layoutEmpty.root.visibility = View.GONE
        } else {
            vb.layoutContent.visibility = View.GONE
            vb.layoutEmpty.root.visibility = View.VISIBLE
        }
        // Resubscribes the ticker socket to exactly the symbols now shown, including when the list
        // is empty.
        subscribeSymbols()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // Events for another exchange or asset are ignored. New exchange info rebinds every row
        // and resubscribes.
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            (msg.payload as Bundle?)?.let {
                val payloadExchange = it.getString("exchange")
                val payloadAsset = it.getString("asset")
                if (payloadExchange == exchange && payloadAsset == asset) {
                    strategyAdapter?.notifyDataSetChanged()
                    subscribeSymbols()
                }
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            (msg.payload as Bundle?)?.let {
                val payloadExchange = it.getString("exchange")
                val payloadAsset = it.getString("asset")
                // Ticker ticks redraw only visible rows, and only while the list is idle, so
                // frequent price pushes don't rebind rows during a scroll.
                if (payloadExchange == exchange && payloadAsset == asset &&
                    vb.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    strategyAdapter?.refreshVisibleItems(
                        vb.recyclerView,
                        vb.recyclerView.layoutManager as LinearLayoutManager
                    )
                }
            }
        }
    }

    private fun showStrategyFilterDialog() {
        StrategyFilterPopup(
            this,
            exchange,
            asset,
            strategy,
            quote,
            status,
            true
        ) { assetNew, quoteNew, strategyNew, statusNew ->
            asset = assetNew
            quote = quoteNew
            strategy = strategyNew
            status = statusNew
            // The new asset may list different quotes, so the quote chosen in the popup is checked
            // again and may fall back to the first entry.
            updateQuoteList()
            strategyAdapter?.clearSelection()
            refreshStrategies()
        }.let { showPopup(XPopup.Builder(this).atView(vb.layoutTop).hasShadowBg(true).asCustom(it)) }
    }

    /**
     * The strategy parameter, not the field, decides which strategy is started. Without enough
     * balance, the confirm dialog only offers the deposit page and nothing is started; otherwise
     * the user confirms before the status is set to "open".
     */
    fun confirmBalanceEnoughStart(strategy: String, requestList: ArrayList<GrpcBaseRequest>, isBalanceEnough: Boolean) {
        if (!isBalanceEnough)
            showConfirmDialog(
                getString(R.string.insuff_margin_hint),
                getString(R.string.balance_insufficient_open_hint),
                R.mipmap.img_warning, getString(R.string.go_deposit), getString(R.string.later)
            ) {
                DepositActivity.starter.start(this, "VERIFY_TRADE")
            }
        else
            showRemindDialog(
                getString(R.string.start_confirm),
                getString(R.string.strategy_start_tip),
                R.mipmap.img_warning, getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
            ) {
                viewModel.setTradeStatus(exchange, strategy, requestList, "open")
            }
    }

    /**
     * The block runs only on the positive button, after the dialog is dismissed; the negative
     * button just closes it.
     */
    private fun showConfirmDialog(title: String, content: String, icon: Int?, positiveText: String, negativeText: String, block: () -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(title)
                .setMessage(content)
                .setIconResId(icon)
                .apply { cancelable = true }
                .setPositiveButton(positiveText) {
                    it.dismiss()
                    block()
                }
                .setNegativeButton(negativeText)
                .create()
        )
    }

    /**
     * A single-button dialog: block runs only when that button is pressed, and cancelling skips
     * it.
     */
    private fun showRemindDialog(title: String, content: String, icon: Int?, rightText: String, block: () -> Unit) {
        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setTitle(title)
                .setMessage(content)
                .setIconResId(icon)
                .setCancelable(true)
                .setPositiveButton(rightText) {
                    it.dismiss()
                    block()
                }
                .create()
        )
    }

    /**
     * 检查启动条件：会员有效 + API 已绑定 + 该交易所已配置 API Key。
     * 通过后执行 block；否则弹对应引导。
     */
    private fun checkStrategyPrerequisites(block: () -> Unit) {
        // A null user counts as inactive. The expiry check comes first, so an expired member sees
        // the renewal dialog rather than the loading page.
        val isMemberActive = UserDataCenter.getInstance().user?.isMembershipValid() ?: false
        val hasApiBound = UserDataCenter.getInstance().hasValidApiKey()
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            // The renewal dialog's action asks the view model whether the balance covers
            // activation; block is not run on this path.
            showDialog(ExpireDialog(this) { viewModel.checkBalanceEnoughToActivate() })
        } else if (!isMemberActive || !hasApiBound) {
            startActivity(Intent(this, RequiredLoadingActivity::class.java))
        } else if (UserDataCenter.getInstance().findExchangeApi(exchange)?.apiKey.isNullOrEmpty()) {
            showDialog(
                OobeConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.invalid_apikey))
                    .setMessage(String.format(getString(R.string.required_exchange_api), Exchange.getExchangeName(this, exchange)))
                    .setNegativeButton(getString(R.string.later))
                    .setPositiveButton(getString(R.string.go_connect)) { dialog ->
                        dialog.dismiss()
                        ApiBindActivity.start(this, exchange)
                    }
                    .create()
            )
        } else {
            block()
        }
    }

    // 跳转开通会员或充值页面
    fun showActivateOrDepositDialog(isActivate: Boolean) {
        // true opens the membership activation page; false opens deposit with the
        // "VERIFY_ACTIVATE" tag.
        if (isActivate) startActivity(Intent(this, ActivateActivity::class.java))
        else DepositActivity.starter.start(this, "VERIFY_ACTIVATE")
    }

    private fun batchSettingStart(symbolList: ArrayList<StrategySymbol>) {
        val list = ArrayList<GrpcBaseRequest>()
        var isOperate = true
        // Only symbols not already running are sent. Example: A open, B close, C with no setStatus
        // gives [B, C], and C aborts the whole batch with a toast.
        symbolList.forEach {
            if (it.setStatus != "open") {
                list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol))
                if (it.setStatus.isNullOrEmpty()) isOperate = false
            }
        }
        // Any selected, non-running symbol with no trade settings blocks the whole batch, so no
        // partial start is sent.
        if (!isOperate) {
            ToastUtil.show(this, getString(R.string.trade_set_tips))
            return
        }
        // If every selected symbol is already running, nothing happens and no message is shown.
        if (list.isNotEmpty()) {
            checkStrategyPrerequisites {
                viewModel.checkBalanceEnoughToStart(strategy, list)
            }
        }
    }

    /**
     * 首次下单起跌设置弹窗，输入为空时上送 "0"。
     */
    private fun batchSettingStartLoss(symbolList: ArrayList<StrategySymbol>) {
        val list = ArrayList<GrpcBaseRequest>()
        var isOperate = true
        // Unlike start, every selected symbol is included whatever its running state, but each
        // still needs trade settings.
        symbolList.forEach {
            list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol))
            if (it.setStatus.isNullOrEmpty()) isOperate = false
        }
        if (!isOperate) {
            ToastUtil.show(this, getString(R.string.trade_set_tips))
            return
        }
        if (list.isNotEmpty()) {
            FirstStartLossDialog(this) { firstPriceRate ->
                viewModel.setFirstStartLoss(exchange, asset, list, firstPriceRate.ifEmpty { "0" })
            }.let { showDialog(it) }
        }
    }

    // 批量暂停策略
    private fun batchSettingStop(symbolList: ArrayList<StrategySymbol>) {
        // The request list is built only after the user confirms, and only running symbols are
        // included; if none are running, nothing is sent.
        showRemindDialog(
            getString(R.string.terminate_hint), getString(R.string.strategy_stop_tip),
            R.mipmap.img_warning, getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
        ) {
            val list = ArrayList<GrpcBaseRequest>()
            symbolList.forEach {
                if (it.setStatus == "open")
                    list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol))
            }
            if (list.isNotEmpty())
                viewModel.setTradeStatus(exchange, strategy, list, "close")
        }
    }

    private fun batchSettingCover(symbolList: ArrayList<StrategySymbol>, coverStatus: String) {
        var isOperate = true
        val list = ArrayList<GrpcBaseRequest>()
        symbolList.forEach {
            // && binds tighter than ||. Opening targets symbols whose coverStatus is "close" or
            // "stop"; closing targets every other value, including null. Symbols already in the
            // requested state are skipped.
            if (coverStatus == "open" && (it.coverStatus == "close" || it.coverStatus == "stop") ||
                (coverStatus == "close" && it.coverStatus != "close" && it.coverStatus != "stop")
            ) {
                list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol))
                // As with start, one targeted symbol without trade settings cancels the whole
                // request.
                if (it.setStatus.isNullOrEmpty()) isOperate = false
            }
        }
        if (!isOperate) {
            ToastUtil.show(this, getString(R.string.trade_set_tips))
            return
        }
        if (list.isNotEmpty())
            // Both branches send the same request and differ only in the warning text shown before
            // it.
            if (coverStatus == "open")
                showRemindDialog(
                    getString(R.string.cover_start_hint), getString(R.string.open_cover_remind),
                    R.mipmap.img_warning, getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                ) {
                    // 发送开启覆盖请求
                    viewModel.setCoverStatus(exchange, list, coverStatus)
                }
            else
                showRemindDialog(
                    getString(R.string.cover_stop_hint), getString(R.string.close_cover_remind),
                    R.mipmap.img_warning, getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                ) {
                    // 发送关闭覆盖请求
                    viewModel.setCoverStatus(exchange, list, coverStatus)
                }
    }

    /**
     * 批量终止(网格策略)
     * @param symbolList 品种列表
     * @param sellAll 为 "1" 时终止并卖出
     */
    private fun gridBatchSettingStop(symbolList: ArrayList<StrategySymbol>, sellAll: String? = null) {
        val list = ArrayList<GrpcBaseRequest>()
        symbolList.forEach {
            // Only running grid strategies can be terminated; when none of the selection is
            // running, a toast is shown instead.
            if (it.setStatus == "open")
                list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol))
        }
        if (list.isEmpty())
            ToastUtil.show(this, getString(R.string.empty_position))
        else
            if (sellAll == "1")
                showRemindDialog(
                    getString(R.string.batch_sell_all_hint), getString(R.string.grid_terminate_sell_desc),
                    R.mipmap.img_warning, getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                ) {
                    // 发送终止并卖出请求
                    viewModel.setTradeStatus(exchange, strategy, list, "close", sellAll)
                }
            else
                showRemindDialog(
                    getString(R.string.batch_terminate_hint), getString(R.string.grid_terminate_desc),
                    R.mipmap.img_warning, getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                ) {
                    // 发送终止请求
                    viewModel.setTradeStatus(exchange, strategy, list, "close")
                }
    }

    /**
     * 批量启动(网格策略)
     */
    private fun gridBatchSettingStart(symbolList: java.util.ArrayList<StrategySymbol>) {
        val list = java.util.ArrayList<GrpcBaseRequest>()
        symbolList.forEach {
            // Only paused grids that still hold a positive quantity are restarted; all other rows
            // are skipped.
            if (it.setStatus == "close" && it.tradeQty.isNotEmpty() && it.tradeQty.toDouble() > 0.0)
                list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol))
        }
        if (list.isEmpty())
            ToastUtil.show(this, getString(R.string.empty_position))
        else
            checkStrategyPrerequisites {
                viewModel.checkBalanceEnoughToStart(strategy, list)
            }
    }

    private fun batchSettingLoop(symbolList: ArrayList<StrategySymbol>, value: Int) {
        var isOperate = true
        val list = ArrayList<GrpcBaseRequest>()
        symbolList.forEach {
            // value 1 (ONCE) targets rows whose loop is 0, and value 0 (LOOP) targets rows whose
            // loop is 1. Rows already at the target, or with any other loop value, are left out.
            if (value == 0 && it.loop == 1 || value == 1 && it.loop == 0) {
                list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol))
                if (it.setStatus.isNullOrEmpty()) isOperate = false
            }
        }
        // Any targeted symbol without trade settings aborts the batch before the view model is
        // called.
        if (!isOperate) {
            ToastUtil.show(this, getString(R.string.trade_set_tips))
            return
        }
        if (list.isNotEmpty())
            viewModel.setStrategyLoop(exchange, list, value)
    }

    private fun batchSettingClosePosition(symbolList: ArrayList<StrategySymbol>) {
        val list = ArrayList<GrpcBaseRequest>()
        symbolList.forEach {
            // Only symbols with a positive long quantity are cleared. Each request carries that
            // symbol's own quantity in its profit settings.
            if (it.tradeQty.isNotEmpty() && it.tradeQty.toDouble() > 0.0) {
                val martinSetRequest = GrpcMartinSetRequest(exchange, null)
                martinSetRequest.m_profit = GrpcMartinSet.MProfit("0", "1", "0", it.tradeQty)
                // The Gson round trip turns the settings object into a JsonObject tree so it can
                // be nested as custom settings; the outer request is then serialized again into
                // the string field of the request.
                val json = Gson().toJson(martinSetRequest)
                val customSettings = Gson().fromJson(json, JsonObject::class.java)
                val grpcStrategyRequest = GrpcStrategyRequest(GrpcStrategyRequest.StrategySettings(GrpcStrategyRequest.CustomSettings(customSettings)))
                list.add(GrpcBaseRequest(exchange, asset, strategy, it.symbol, Gson().toJson(grpcStrategyRequest)))
            }
        }
        if (list.isEmpty())
            ToastUtil.show(this, getString(R.string.empty_position))
        else
            showRemindDialog(
                getString(R.string.position_clearance_hint), getString(R.string.sell_all_tips),
                R.mipmap.img_warning, getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
            ) {
                viewModel.sellAll(list)
            }
    }

    private fun subscribeSymbols() {
        // Copies the symbols into a fresh list, so later changes to symbolList don't reach the
        // list sent to the view model.
        val subscribeList = ArrayList(symbolList.map { it.symbol })
        viewModel.startTickerSocket(exchange, asset, subscribeList)
    }

    private fun showBatchSettingDialog(symbolList: ArrayList<String>) {
        // Snapshot of the shown rows. A refresh while the popup is open clears symbolList in
        // place, but the callback still resolves symbols against this copy.
        val tempList = ArrayList<StrategySymbol>()
        tempList.addAll(this.symbolList)
        StrategyBatchPopup(this, exchange, asset, strategy, quote, status, tempList, symbolList) { name, symbolList ->
            // true = 所选品种均未持仓，否则 false
            var isEmptyPosition = true
            val strategySymbolList = ArrayList<StrategySymbol>()
            tempList.forEach {
                // Maps the selected symbol strings back to their rows. isEmptyPosition becomes
                // false as soon as one matched row has a positive quantity, with an empty quantity
                // read as zero.
                if (symbolList.contains(it.symbol)) {
                    strategySymbolList.add(it)
                    val qty = it.tradeQty.ifEmpty { "0" }.toDouble()
                    if (qty > 0.0) isEmptyPosition = false
                }
            }
            // Martin actions without a branch are ignored. For grid2, only start, terminate and
            // terminate-and-sell have an effect, and any other strategy gets no action.
            if (strategy == "martin")
                when (name) {
                    "START" -> batchSettingStart(strategySymbolList)
                    "PAUSE" -> batchSettingStop(strategySymbolList)
                    "TRADE_SETTING" -> checkStrategyPrerequisites {
                        // Batch trade settings open for the raw selected symbols; isEmptyPosition
                        // tells the settings page whether none of them hold a position.
                        MartinSetActivity.start(this, exchange, asset, symbolList, null, null, isEmptyPosition)
                    }
                    "OPEN_COVER" -> batchSettingCover(strategySymbolList, "open")
                    "CLOSE_COVER" -> batchSettingCover(strategySymbolList, "close")
                    "ONCE" -> batchSettingLoop(strategySymbolList, 1)
                    "LOOP" -> batchSettingLoop(strategySymbolList, 0)
                    "CLEARANCE" -> batchSettingClosePosition(strategySymbolList)
                    "START_PRICE" -> {
                        batchSettingStartLoss(strategySymbolList)
                    }
                }
            else if (strategy == "grid2")
                when (name) {
                    "START" -> gridBatchSettingStart(strategySymbolList)
                    "TERMINATE" -> gridBatchSettingStop(strategySymbolList)
                    "TERMINATE_SELL" -> gridBatchSettingStop(strategySymbolList, "1")
                    else -> {}
                }
        }.let { showPopup(XPopup.Builder(this).hasShadowBg(true).asCustom(it)) }
    }

    /**
     * Orders rows by estimated floating profit, highest first. A missing ticker or a zero last
     * price scores 0.0, and ties keep their earlier alphabetical order.
     */
    private fun sortByProfit(list: java.util.ArrayList<StrategySymbol>): List<StrategySymbol> {
        return list.sortedByDescending {
            val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, it.symbol)
            val lastPrice = ticker?.lastPrice ?: "0"
            if (lastPrice.toDouble() == 0.0) 0.0
            else if (it.asset == "ufutures")
                // hedgedgrid also adds the ext value total_funding_fee and subtracts the absolute
                // ext value round_profit; missing or empty values count as zero.
                if (it.strategy == "hedgedgrid")
                    BigDecimal(lastPrice).subtract(BigDecimal(it.avgPrice.ifEmpty { "0" }))
                        .multiply(BigDecimal(ExchangeDataCenter.instance.toBaseAmount(it.exchange, it.symbol, it.tradeQty.ifEmpty { "0" })))
                        .add(BigDecimal(it.shortAvgPrice?.ifEmpty { "0" } ?: "0").subtract(BigDecimal(lastPrice))
                            .multiply(BigDecimal(ExchangeDataCenter.instance.toBaseAmount(it.exchange, it.symbol, it.shortTradeQty?.ifEmpty { "0" } ?: "0"))))
                        .add(BigDecimal(it.ext?.get("total_funding_fee")?.asString?.ifEmpty { "0" } ?: "0"))
                        .subtract(BigDecimal(it.ext?.get("round_profit")?.asString?.ifEmpty { "0" } ?: "0").abs())
                        .toDouble()
                else
                    BigDecimal(lastPrice).subtract(BigDecimal(it.avgPrice.ifEmpty { "0" }))
                        .multiply(BigDecimal(ExchangeDataCenter.instance.toBaseAmount(it.exchange, it.symbol, it.tradeQty.ifEmpty { "0" })))
                        .add(BigDecimal(it.shortAvgPrice?.ifEmpty { "0" } ?: "0").subtract(BigDecimal(lastPrice))
                            .multiply(BigDecimal(ExchangeDataCenter.instance.toBaseAmount(it.exchange, it.symbol, it.shortTradeQty?.ifEmpty { "0" } ?: "0"))))
                        .toDouble()
            else
                BigDecimal(lastPrice).subtract(BigDecimal(it.avgPrice.ifEmpty { "0" }))
                    .multiply(BigDecimal(it.tradeQty.ifEmpty { "0" }))
                    .toDouble()
        }
    }
}
