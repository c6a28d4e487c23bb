/*
 * Runs the setup screen for a hedged grid strategy on one symbol. It reads the exchange and symbol
 * from the launch intent, shows the symbol's price data, and collects grid count, order quantity,
 * take-profit rate, an optional stop amount and a fake-order option. The grids list holds one rate
 * and one quantity per grid: rebuildGridList resizes it from the text fields, the grid editor
 * opened through gridLauncher can replace it, and calcMinOrderQty, the margin estimate and the
 * start request all read it. Starting goes through a reminder dialog, the view model's balance
 * check and a confirm dialog before the compounded long and short grids are sent. onMessage
 * refreshes the symbol and ticker views when a matching event arrives.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import app.event.EventMessage
import app.util.DecimalInputFilter
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.ActivityHedgedSetBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.strategy.dialog.HedgedGridRemindDialog
import com.elmevex.royalq.ui.strategy.dialog.HedgedStartDialog
import com.elmevex.royalq.ui.strategy.model.GrpcHedgedSetRequest
import com.elmevex.royalq.ui.strategy.model.HedgedGrid
import com.elmevex.royalq.ui.strategy.vm.HedgedSetActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import ext.onClick
import util.ToastUtil

/**
 * 对冲网格
 */
class HedgedSetActivity : BaseActivity<HedgedSetActivityViewModel, ActivityHedgedSetBinding>() {
    // 交易所
    var exchange = "binance"
    // 交易对类型
    var assetType = "ufutures"
    // 策略类型
    val strategyType = "hedgedgrid"

    // 交易对
    var symbol = "BTCUSDT"
    /**
     * Set from ExchangeDataCenter in refreshSymbolInfo. Used in the minimum-quantity messages, so
     * it stays null until that first refresh has run.
     */
    private var baseAsset : String? = null
    /**
     * Set alongside baseAsset. Used as the unit suffix of the estimated margin, where an empty
     * string is shown if it is null.
     */
    var quoteAsset : String? = null

    // 交易对价格精度
    var priceDigits = 0
    // 交易对数量精度
    var qtyDigits = 0

    // 网格信息
    private val grids = ArrayList<HedgedGrid>()
    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * activity is started. Every result goes through applyGridResult, which ignores cancelled or
     * empty results.
     */
    private val gridLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        applyGridResult(result)
    }

    /**
     * Builds the launch intent. A null exchange or symbol is stored as-is, and initView then falls
     * back to "binance" and "BTCUSDT".
     */
    companion object {
        // 启动页面
        fun start(context: Context, exchange: String?, symbol: String?) {
            val intent = Intent(context, HedgedSetActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putExtra("EXTRA_SYMBOL", symbol)
            context.startActivity(intent)
        }
    }

    /**
     * Inflates the layout behind the vb binding that every other method reads and writes.
     */
    override fun createViewBinding(): ActivityHedgedSetBinding {
        return ActivityHedgedSetBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): HedgedSetActivityViewModel {
        return HedgedSetActivityViewModel()
    }

    /**
     * Left empty. All screen setup happens in initView.
     */
    override fun initData() {
    }

    /**
     * The order matters here. The grid count is set to 5 before calcMinOrderQty runs, so that call
     * takes its grid branch. Because grids is still empty at that point, it uses the 0.99
     * multiplier. rebuildGridList then creates five grids at rate 0.01, each holding the full
     * entered quantity.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"

        // 网格数量 提示文字
        vb.edtGridCount.hint = "2 - 30"
        // 杠杆倍数 1X
        vb.tvLeverage.text= "1X"
        // 网格数量
        vb.edtGridCount.setText("5")
        // 下单数量
        vb.edtQty.setText(calcMinOrderQty() ?: "")
        // 止盈
        vb.edtTakeProfit.setText("1.3")

        // 交易对信息
        refreshSymbolInfo()

        // 隐藏伪单
        resetFakeOrderViews()

        // 输入框过滤规则
        setupInputFilters()

        // 网格信息
        rebuildGridList()

        // 创建网格按钮
        updateCreateButton()
    }

    /**
     * Each field's watcher refreshes its own error first, then the grid list, then the margin
     * estimate (which reads the rebuilt grids), then the button. The take-profit watcher skips the
     * grid and margin steps because neither depends on that value.
     */
    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        // 网格数量
        vb.edtGridCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 更新网格数量异常提示
                updateGridCountError()
                // A new grid count or quantity resizes and requantifies the grids, so the margin
                // estimate that follows sees the new values.
                rebuildGridList()
                // 更新预估
                updateEstimateMargin()
                // 更新下单按钮状态
                updateCreateButton()
            }
        })

        // 下单数量
        vb.edtQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 更新数量格式异常提示
                updateQtyError()
                // Each grid's qty is overwritten with the full typed quantity, not a share of it.
                rebuildGridList()
                // 更新预估
                updateEstimateMargin()
                // 更新下单按钮状态
                updateCreateButton()
            }
        })

        // 止盈
        vb.edtTakeProfit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 更新止盈异常提示
                updateTakeProfitError()
                // 更新下单按钮状态
                updateCreateButton()
            }
        })

        // 对冲网格说明
        vb.ivDoubt.onClick {
            WebBrowserActivity.start(this, "https://news.company.example/#/articles/7473")
        }

        // 对冲网格详情
        vb.ivDetails.onClick {
            WebBrowserActivity.start(this, "https://news.company.example/#/articles/7465")
        }

        // 交易对行情信息跳转
        vb.ivMarket.onClick {
            SymbolMarketActivity.start(this, exchange, assetType, symbol)
        }

        // 伪单开关
        vb.ivFakeOrder.onClick {
            // The selected state of this view is the fake-order flag that showStartConfirmDialog
            // later passes to setTradingStrategy.
            vb.ivFakeOrder.isSelected = !vb.ivFakeOrder.isSelected
            if (vb.ivFakeOrder.isSelected) {
                vb.layoutFakeOrderInput.visibility = View.VISIBLE
            } else {
                vb.layoutFakeOrderInput.visibility = View.GONE
            }
        }

        // 网格设置
        vb.tvGridSet.onClick {
            // Hands the current grids to the grid editor. The edited list comes back through
            // gridLauncher into applyGridResult.
            gridLauncher.launch(HedgedGridActivity.createIntent(this, exchange, assetType, symbol, grids))
        }

        // 止损金额说明
        vb.tvStopAmountTitle.onClick {
            showRemindDialog(getString(R.string.stop_amount_remind))
        }

        // 止损循环开关
        vb.ivStopLoop.onClick {
            // The selected state is read as the stop-loop flag when the request is built. Selected
            // maps to sd_stop "0", unselected to "1".
            vb.ivStopLoop.isSelected = !vb.ivStopLoop.isSelected
        }

        // 创建网格
        vb.layoutCreate.onClick {
            // These checks repeat the field validation but also reject an empty or lone "." entry,
            // which isQtyInvalid and isTakeProfitInvalid treat as not invalid.
            val qty = vb.edtQty.getText().toString().trim()
            val takeProfitRate = vb.edtTakeProfit.getText().toString().trim()
            // Falls back to "0" when no minimum is known, so any positive quantity passes.
            val minQty = calcMinOrderQty() ?: "0"
            if (qty.isEmpty() || qty == "." || qty.toDouble() < minQty.toDouble()) {
                ToastUtil.show(this, String.format(getString(R.string.min_qty_limit), NumberUtil.formatNumber(minQty), baseAsset?.uppercase()))
                return@onClick
            }
            // The take-profit value is a percent, so anything below 1.0 (for example "0.5") is
            // refused. showStartConfirmDialog later divides the value by 100.
            if (takeProfitRate.isEmpty() || takeProfitRate == "." || takeProfitRate.toDouble() < 1.0) {
                ToastUtil.show(this, getString(R.string.profit_rate_tips1))
                return@onClick
            }
            // The balance check only starts after the reminder dialog is confirmed, or right away
            // once the user has turned that reminder off.
            showStrategyStartDialog {
                viewModel.checkBalanceEnoughToStart()
            }
        }
    }

    /**
     * 余额检查结果：足够则弹出启动确认，否则提示去充值
     */
    fun balanceEnoughStart(isBalanceEnough: Boolean) {
        // true leads to the start confirmation. false leads to a dialog whose positive button
        // opens the deposit screen, and its negative button just closes it.
        if (isBalanceEnough) {
            showStartConfirmDialog()
        } else {
            showConfirmDialog(
                getString(R.string.insufficient_balance),
                getString(R.string.insufficient_balance_tips),
                R.drawable.ic_insufficient_balance,
                getString(R.string.go_deposit),
                getString(R.string.later)
            ) {
                DepositActivity.start(this, "VERIFY_TRADE")
            }
        }
    }

    /**
     * 页面回显
     */
    @SuppressLint("SetTextI18n")
    private fun refreshSymbolInfo() {
        // 交易对精度
        val exchangeSymbol = ExchangeDataCenter.instance.findSupportedSymbol(exchange, assetType, symbol)
        // Unknown symbols fall back to 8 digits of price and quantity precision. The input filters
        // are rebuilt below with these values.
        priceDigits = exchangeSymbol?.priceDigits ?: 8
        qtyDigits = exchangeSymbol?.quantityDigits ?: 8
        // Futures symbols show the raw symbol plus a perpetual label. Other asset types show
        // base/quote when the symbol is known.
        vb.tvSymbol.text = if (assetType == "ufutures") {
            "${symbol.uppercase()} ${getString(R.string.str_perpetual)}"
        } else {
            exchangeSymbol?.let {
                "${it.baseAsset?.uppercase()}/${it.quoteAsset?.uppercase()}"
            } ?: symbol.uppercase()
        }

        // 加载图标
        var logo: String? = AppDataCenter.getInstance().findLogo(exchange, assetType, symbol)
        // A futures logo that is null, empty or "0" is looked up again under "spot" for the same
        // symbol.
        if ((logo.isNullOrEmpty() || logo == "0") && assetType == "ufutures") {
            // 期货的logo为空，使用现货的logo
            logo = AppDataCenter.getInstance().findLogo(exchange, "spot", symbol)
        }
        if (!logo.isNullOrEmpty()) {
            Glide.with(this).load("https://api.company.example/sso/image/$logo").into(vb.ivLogo)
        }

        // These are cached for the minimum-quantity and margin texts. They may be null if the data
        // center lacks the symbol.
        baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, assetType, symbol)
        quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, assetType, symbol)
        vb.tvBaseAsset.text = baseAsset?.uppercase()
        vb.tvQuoteAsset.text = quoteAsset?.uppercase()

        // 设置输入框的精度
        setupInputFilters()

        // 更新 Ticker数据
        updateTicker()
    }

    /**
     * 更新 Ticker信息
     */
    private fun updateTicker() {
        // 更新 Ticker数据
        val ticker = ExchangeDataCenter.instance.getTicker(exchange, assetType, symbol)
        // A missing ticker gives formatNumber a null, and the change percent below defaults to
        // "0".
        vb.tvLastPrice.text = NumberUtil.formatNumber(ticker?.lastPrice, priceDigits)
        val changePercentValue = ticker?.priceChangePercent ?: "0"
        // The raw change is in percent units. For example, "-2.5" becomes -0.025 before
        // formatting, and the red styling below is chosen because the value is negative.
        vb.tvPriceChange.text = NumberUtil.formatPercent(BigDecimal(changePercentValue).divide(BigDecimal("100")).toPlainString(), 2, RoundingMode.DOWN, true, true)
        if (changePercentValue.toDouble() < 0) {
            vb.tvPriceChange.setBackgroundResource(R.drawable.re_f6465d_r4_bg)
            vb.tvPriceChange.setTextColor(ContextCompat.getColor(this, R.color.color_f6465d))
        } else {
            vb.tvPriceChange.setBackgroundResource(R.drawable.re_2ebd85_r4_bg)
            vb.tvPriceChange.setTextColor(ContextCompat.getColor(this, R.color.color_2ebd85))
        }
        // 更新预估
        updateEstimateMargin()
    }

    /**
     * Hides the fake-order tips and input and clears the toggle, so a new screen always starts
     * with fake orders off.
     */
    private fun resetFakeOrderViews() {
        vb.layoutFakeOrderTips.visibility = View.GONE
        vb.ivFakeOrder.isSelected = false
        vb.layoutFakeOrderInput.visibility = View.GONE
    }

    /**
     * Called from initView and again from refreshSymbolInfo, so the filter arrays are replaced
     * with the latest qtyDigits and priceDigits. The stop amount takes price precision. Take
     * profit allows 2 decimals within 4 characters, such as "1.30".
     */
    private fun setupInputFilters() {
        val decimalInputFilterQty = DecimalInputFilter().setDecimalDigits(qtyDigits)
        vb.edtQty.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtQty.setFilters(arrayOf(decimalInputFilterQty, InputFilter.LengthFilter(10)))

        val decimalInputFilterPrice = DecimalInputFilter().setDecimalDigits(priceDigits)
        vb.edtStopAmount.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtStopAmount.setFilters(arrayOf(decimalInputFilterPrice, InputFilter.LengthFilter(10)))

        val decimalInputFilterProfit = DecimalInputFilter().setDecimalDigits(2)
        vb.edtTakeProfit.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        vb.edtTakeProfit.setFilters(arrayOf(decimalInputFilterProfit, InputFilter.LengthFilter(4)))
    }

    /**
     * Starts from the exchange minimum. With a grid count above 0 and a known minSize, notional
     * and price, it compounds each grid's (1 - rate) from the ticker price; an empty rate counts
     * as 0.01. Example: rates 0.01 and 0.02 give 0.99 × 0.98 = 0.9702. A ticker of 100 gives a
     * price of 97.02. With minNotional 5 and 3 quantity digits, 5 / 97.02 rounds up to 0.052. That
     * replaces minSize when minSize is smaller.
     */
    private fun calcMinOrderQty() : String? {
        // 数量不能小于最小交易数量
        var minOrderQty = ExchangeDataCenter.instance.getMinOrderQuantity(exchange, symbol)
        // An empty field counts as 0 grids, which skips the notional calculation and returns the
        // exchange minimum unchanged.
        val gridCount = vb.edtGridCount.getText().toString().trim().ifEmpty { "0" }.toInt()
        if (gridCount > 0) {
            // 网格数量大于0个
            // 以第一格为基准，其他格子在上一格基础上计算
            // 第一格： 1 - 网格距离
            // 其他格子： 上一格的结果 * (1 - 网格距离)
            // 没有网格时使用 0.99
            val multiplyPrice = if (grids.isNotEmpty()) {
                val priceList = mutableListOf<String>()
                grids.forEachIndexed { index, it ->
                    if (index == 0) {
                        // 第一格： 1 - 网格距离
                        val price = BigDecimal("1").subtract(BigDecimal(it.rate?.takeIf { it.isNotEmpty() } ?: "0.01")).toPlainString()
                        priceList.add(price)
                    } else {
                        // 其他格子： 上一格的结果 * (1 - 网格距离)
                        val price = BigDecimal("1").subtract(BigDecimal(it.rate?.takeIf { it.isNotEmpty() } ?: "0.01")).multiply(BigDecimal(priceList[index-1])).toPlainString()
                        priceList.add(price)
                    }
                }
                priceList[priceList.lastIndex].takeIf { it.isNotEmpty() } ?: "0.99"
            } else "0.99"

            // If there is no ticker, price stays null and the notional branch is skipped.
            val tickerPrice = ExchangeDataCenter.instance.getTicker(exchange, assetType, symbol)?.lastPrice
            var price : String? = tickerPrice
            if (multiplyPrice.toDouble() != 0.0 && tickerPrice != null && tickerPrice.isNotEmpty()) {
                price = BigDecimal(tickerPrice).multiply(BigDecimal(multiplyPrice)).toPlainString()
            }
            // Precision and notional limits are always looked up under "ufutures", not under the
            // current assetType.
            val item = ExchangeDataCenter.instance.findSupportedSymbol(exchange, "ufutures", symbol)
            val minSize = item?.minSize
            if (minSize != null && minSize.isNotEmpty()) {
                val minNotional = item?.minNotional
                if (minNotional != null && minNotional.isNotEmpty() && price != null && price.isNotEmpty() && price.toDouble() != 0.0) {
                    val minQty = BigDecimal(minNotional).divide(BigDecimal(price), item!!.quantityDigits, RoundingMode.UP).toPlainString()
                    minOrderQty = if (item.minSize!!.toDouble() < minQty.toDouble()) minQty else item.minSize
                }
            }
        }
        return minOrderQty
    }

    /**
     * Range 2 to 30 inclusive. An empty field is not flagged here; updateCreateButton handles it.
     */
    private fun updateGridCountError() {
        if (isGridCountInvalid()) {
            vb.edtGridCount.setTextColor(ContextCompat.getColor(this, R.color.color_e44e50))
            vb.tvGridCountError.visibility = View.VISIBLE
            vb.tvGridCountError.text = getString(R.string.str_total_grid) + ": 2 - 30"
        } else {
            vb.edtGridCount.setTextColor(ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            vb.tvGridCountError.visibility = View.GONE
        }
    }

    private fun isGridCountInvalid(): Boolean {
        val gridCount = vb.edtGridCount.getText().toString().trim()
        // Both ends are inclusive, so "2" and "30" are valid while "1" and "31" are flagged.
        return gridCount.isNotEmpty() && (gridCount.toInt() < 2 || gridCount.toInt() > 30)
    }

    private fun updateQtyError() {
        if (isQtyInvalid()) {
            vb.edtQty.setTextColor(ContextCompat.getColor(this, R.color.color_e44e50))
            vb.tvQtyError.visibility = View.VISIBLE
            // Here the minimum is inserted unformatted, while the create-button toast passes it
            // through NumberUtil.formatNumber.
            vb.tvQtyError.text = String.format(getString(R.string.min_qty_limit), calcMinOrderQty(), baseAsset?.uppercase())
        } else {
            vb.edtQty.setTextColor(ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            vb.tvQtyError.visibility = View.GONE
        }
    }

    /**
     * Recomputes the minimum from the current grids and ticker on every call, so a price change
     * can turn a valid quantity invalid.
     */
    private fun isQtyInvalid(): Boolean {
        val qty = vb.edtQty.getText().toString().trim()
        var minQty = calcMinOrderQty() ?: "0"
        return qty.isNotEmpty() && qty != "." && qty.toDouble() < minQty.toDouble()
    }

    private fun updateTakeProfitError() {
        if (isTakeProfitInvalid()) {
            vb.edtTakeProfit.setTextColor(ContextCompat.getColor(this, R.color.color_e44e50))
            vb.tvTakeProfitError.visibility = View.VISIBLE
        } else {
            vb.edtTakeProfit.setTextColor(ContextCompat.getColor(this, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            vb.tvTakeProfitError.visibility = View.GONE
        }
    }

    private fun isTakeProfitInvalid(): Boolean {
        val takeProfitPercentage = vb.edtTakeProfit.getText().toString().trim()
        // Empty and "." count as valid here. The create click rejects them separately.
        return takeProfitPercentage.isNotEmpty() && takeProfitPercentage != "." && takeProfitPercentage.toDouble() < 1.0
    }

    /**
     * The layout and its label are enabled and disabled together. Any empty field, or any of the
     * three checks failing, disables both.
     */
    private fun updateCreateButton() {
        val gridNumberStr = vb.edtGridCount.getText().toString().trim()
        val gridQtyStr = vb.edtQty.getText().toString().trim()
        val takeProfitPercentageStr = vb.edtTakeProfit.getText().toString().trim()
        if (gridNumberStr.isEmpty() || gridQtyStr.isEmpty() || takeProfitPercentageStr.isEmpty() ) {
            vb.layoutCreate.isEnabled = false
            vb.tvCreate.isEnabled = false
            return
        }

        if (isGridCountInvalid() || isQtyInvalid() || isTakeProfitInvalid()) {
            vb.layoutCreate.isEnabled = false
            vb.tvCreate.isEnabled = false
        } else {
            vb.layoutCreate.isEnabled = true
            vb.tvCreate.isEnabled = true
        }
    }

    /**
     * Sums ticker × (1 + rate) × qty over every grid. For example, with a ticker of 100 and two
     * grids of rate 0.01 and qty 0.1, the total is 10.1 + 10.1 = 20.2. That sum is rounded up to
     * priceDigits and followed by the quote asset.
     */
    private fun updateEstimateMargin() {
        val gridNumberStr = vb.edtGridCount.getText().toString().trim()
        val gridQtyStr = vb.edtQty.getText().toString().trim()
        if (gridNumberStr.isEmpty() || gridQtyStr.isEmpty()) {
            vb.tvEstimateMargin.text = ""
            return
        }

        var viewQuote = BigDecimal("0")
        val tickerPrice = ExchangeDataCenter.instance.getTicker(exchange, assetType, symbol)?.lastPrice
        // Without a last price the estimate is blanked rather than computed at zero.
        if (tickerPrice.isNullOrEmpty()) {
            vb.tvEstimateMargin.text = ""
            return
        }
        grids.forEach {
            viewQuote = viewQuote.add(BigDecimal(tickerPrice).multiply(BigDecimal("1").add(BigDecimal(it.rate))).multiply(BigDecimal(it.qty)))
        }
        vb.tvEstimateMargin.text = "${NumberUtil.formatNumber(viewQuote.toPlainString(), priceDigits, RoundingMode.UP)} ${quoteAsset?.uppercase() ?: ""}"
    }

    /**
     * A grid count of 0, or a quantity of "0" or ".", leaves the list untouched. Otherwise every
     * grid gets the full quantity, the list is cut to the count, or new grids are added at rate
     * 0.01.
     */
    private fun rebuildGridList() {
        val gridCount = vb.edtGridCount.getText().toString().trim().ifEmpty { "0" }.toInt()
        val gridQtyStr = vb.edtQty.getText().toString().trim().ifEmpty { "0" }
        // 格数和数量变动，更新每个网格的数量
        if (gridCount == 0 || gridQtyStr == "0" || gridQtyStr == ".") {
            return
        }
        // 重新分配数量
        grids.forEach {
            // Normalises the typed text through BigDecimal, so for example "1." is stored as "1".
            it.qty = BigDecimal(gridQtyStr).toPlainString()
        }
        if (gridCount < grids.size) {
            // 网格数量减少，删除多余的网格
            val newGrids = mutableListOf<HedgedGrid>()
            // Copied before clearing, because subList is a view of grids and clearing grids would
            // invalidate it.
            newGrids.addAll(grids.subList(0, gridCount))
            grids.clear()
            grids.addAll(newGrids)
        } else if (gridCount > grids.size) {
            // 创建新的网格
            for (i in grids.size until gridCount) {
                grids.add(HedgedGrid((0.01).toString(), gridQtyStr))
            }
        }
        // Looks for a grid from index 2 on whose rate is 1 or more. If one is found, the grid
        // count is set to that index, dropping that grid and all later ones. The setText triggers
        // the grid-count watcher again, which rebuilds with the shorter list.
        grids.forEachIndexed { index, it ->
            if (index > 1 &&  it.rate!!.toDouble() >= 1) {
                vb.edtGridCount.setText(index.toString())
                vb.edtGridCount.setSelection(vb.edtGridCount.getText().length)
                return
            }
        }
    }

    /**
     * Replaces grids with the edited list. It does not touch the grid-count or quantity text, but
     * refreshes the margin, the quantity error and the button, because the minimum quantity
     * depends on the grid rates.
     */
    private fun applyGridResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        if (result.data == null) {
            return
        }
        // 获取返回的网格设置数据
        val resultList = result.data!!.getSerializableExtra("EXTRA_GRIDS") as ArrayList<HedgedGrid>?
        if (resultList != null) {
            grids.clear()
            grids.addAll(resultList)
            updateEstimateMargin()
            updateQtyError()
            updateCreateButton()
        }
    }

    /**
     * The take-profit percent is divided by 100, so "1.3" becomes "0.013". Long rates compound (1
     * + rate) and short rates compound (1 - rate). For example, rates 0.01 and 0.02 give long 1.01
     * then 1.0302, and short 0.99 then 0.9702. Every grid keeps its own qty.
     */
    private fun showStartConfirmDialog() {
        val gridCount = vb.edtGridCount.getText().toString().trim()
        val qty = vb.edtQty.getText().toString().trim()
        val takeProfit = vb.edtTakeProfit.getText().toString().trim()
        val takeProfitRate = BigDecimal(takeProfit).divide(BigDecimal("100")).toPlainString()
        val stopAmount = vb.edtStopAmount.getText().toString().trim() // 止损／风控金额
        val stopLoop = vb.ivStopLoop.isSelected // 止损循环开关

        showDialog(HedgedStartDialog(this, exchange, assetType, symbol, gridCount, qty, takeProfitRate, stopAmount) {
            // 策略启动弹窗中点击确定
            run {
                // The request is built only after the start dialog is confirmed, so it uses the
                // field and grid values read when this dialog was opened.
                val request = GrpcHedgedSetRequest(exchange, symbol)
                request.status = "open"
                // 止盈比率
                request.take_profit_rate = takeProfitRate
                // 触发价格
                request.trigger_price = "0"
                // 全部卖出
                request.sell_all = "0"
                // 止损／风控金额
                request.sd_stop_loss_value = stopAmount.ifEmpty { "0" }
                // 止损循环: 0开 1关
                request.sd_stop = if (stopLoop) "0" else "1"
                // 多头网格
                val longGridSet = ArrayList<HedgedGrid>()
                // 空头网格
                var shortGrids = ArrayList<HedgedGrid>()
                grids.forEachIndexed { index, it ->
                    if (index == 0) {
                        val longRate = BigDecimal("1").add(BigDecimal(it.rate!!)).toPlainString()
                        longGridSet.add(HedgedGrid(longRate, it.qty!!))
                        val shortRate = BigDecimal("1").subtract(BigDecimal(it.rate!!)).toPlainString()
                        shortGrids.add(HedgedGrid(shortRate, it.qty!!))
                    } else {
                        val longRate = BigDecimal("1").add(BigDecimal(it.rate!!)).multiply(BigDecimal(longGridSet[index-1].rate)).toPlainString()
                        longGridSet.add(HedgedGrid(longRate, it.qty!!))
                        val shortRate = BigDecimal("1").subtract(BigDecimal(it.rate!!)).multiply(BigDecimal(shortGrids[index-1].rate)).toPlainString()
                        shortGrids.add(HedgedGrid(shortRate, it.qty!!))
                    }
                }
                request.long_grid_set = longGridSet
                request.short_grid_set = shortGrids
                // The fake-order flag and text go to the view model alongside the request, not
                // inside it.
                viewModel.setTradingStrategy(exchange, assetType, strategyType, symbol, request, vb.ivFakeOrder.isSelected, vb.edtFakeOrder.getText().toString().trim())
            }
        })
    }

    /**
     * The positive button dismisses the dialog before running block. The negative button only
     * closes it, and tapping outside also closes it because cancelable is true.
     */
    fun showConfirmDialog(title: String?, message: String?, iconId: Int?, positiveText: String, negativeText: String, block: () -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setIconResId(iconId)
                .apply { cancelable = true }
                .setPositiveButton(positiveText) {
                    it.dismiss()
                    block()
                }
                .setNegativeButton(negativeText)
                .create()
        )
    }

    private fun showRemindDialog(text: String) {
        showDialog(AppRemindDialog.RemindBuilder(this).setMessage(text).create())
    }

    /**
     * 未勾选不再提醒时，先弹出策略启动提醒
     */
    private fun showStrategyStartDialog(block: () -> Unit) {
        // A stored true means the user has switched off the strategy reminder, so block runs at
        // once. Otherwise block runs from the reminder dialog's callback.
        if (DataStoreHelper.getBoolean("ufutures_hedgedgrid_SP_STRATEGY_START_REMIND", false)) {
            block()
        } else {
            showDialog(HedgedGridRemindDialog(this) {
                block()
            })
        }
    }

    /**
     * Subscribes each time the screen comes back to the front. This pairs with closeConnection in
     * onStop.
     */
    override fun onResume() {
        super.onResume()
        // 订阅实时数据
        viewModel.subscribe(exchange, assetType, symbol)
    }

    override fun onStop() {
        // 关闭连接
        viewModel.closeConnection()
        super.onStop()
    }

    /**
     * 事件通知
     */
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // Exchange-info events are matched on exchange and asset type only, so any symbol update
        // for that market refreshes the whole symbol block.
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // 更新交易所信息
            val bundle = msg.payload as Bundle?
            val exchange = bundle?.getString("exchange")
            val assetType = bundle?.getString("asset")
            if (exchange == this.exchange && assetType == this.assetType) {
                // 刷新交易对信息
                refreshSymbolInfo()
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            // 更新交易所 Ticker数据
            val bundle = msg.payload as Bundle?
            val exchange = bundle?.getString("exchange")
            val assetType = bundle?.getString("asset")
            val symbol = bundle?.getString("symbol")
            // Ticker events must also match the symbol, ignoring case. updateTicker then also
            // refreshes the margin estimate.
            if (exchange == this.exchange && assetType == this.assetType && symbol.equals(this.symbol, ignoreCase = true)) {
                // 刷新行情
                updateTicker()
            }
        }
    }

}
