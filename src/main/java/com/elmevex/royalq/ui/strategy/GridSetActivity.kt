/*
 * Builds, validates and submits a grid-trading strategy form for one symbol, either spot or
 * "ufutures". initView reads the exchange, market and symbol from the launch intent, then loads
 * price and quantity precision and the base and quote assets from ExchangeDataCenter. Every input
 * has a TextWatcher that re-runs the relevant update*Hint methods and then updateStartButton. That
 * method enables the create button from the same is* predicates the hints use, so a new rule must
 * be added to both. The fields mode, triggerMode, priceDigits, quantityDigits, baseAsset and
 * quoteAsset are shared state read by all the calc and check methods. The confirm dialog's
 * callback builds a GrpcGridSetRequest and passes it to viewModel.setTradingStrategy.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.ActivityGridSetBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.ItemCheckPopup
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.strategy.dialog.GridStartDialog
import com.elmevex.royalq.ui.strategy.model.GrpcGridSetRequest
import com.elmevex.royalq.ui.strategy.vm.GridSetActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import app.util.DecimalInputFilter
import app.event.EventMessage
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap

/**
 * Nothing typed by the user is cached: each calc and check method rereads the EditText text, so
 * the result always reflects the current field contents.
 */
class GridSetActivity : BaseActivity<GridSetActivityViewModel, ActivityGridSetBinding>() {

    /**
     * 交易方式：
     *  - 0：现货，仅报价币（如 USDT）
     *  - 1：现货，仅基础币（如 BTC）
     *  - 2：现货，报价币 + 基础币
     */
    private var mode: Int = 0

    /**
     * 触发方式：
     *  - 0：立即触发
     *  - 1：价格触发（需填写触发价）
     */
    private var triggerMode = 0

    /**
     * Set by refreshSymbolInfo from the symbol info, or 8 when the symbol is not found. It is the
     * scale for price limits, price and investment input filters, the minimum investment and the
     * arithmetic grid step.
     */
    private var priceDigits = 0
    /**
     * Set alongside priceDigits, also defaulting to 8. It bounds the decimals of the quantity and
     * base-amount fields and rounds the per-grid base amount in calcMinAmount.
     */
    private var quantityDigits = 0
    /**
     * Both asset fields stay null until refreshSymbolInfo runs. showCurrencyDialog does nothing
     * while either is null or empty, and the request's invest map skips a null key.
     */
    private var baseAsset: String? = null
    private var quoteAsset: String? = null

    // 交易所
    var exchange: String = "binance"

    // 市场：spot / ufutures
    var assetType: String = "spot"
        /**
         * Only this class can change the market. Most branches test for "ufutures" and treat
         * anything else as spot, but the spot-only hints return early unless the value is exactly
         * "spot".
         */
        private set

    // 交易对
    var symbol: String = "BTCUSDT"

    // 策略ID
    private val strategyId: String = "grid2"

    // 投资额度预设按钮
    private val amountViewList by lazy {
        // The view list is lazy so the binding is only touched after it exists. Its order must
        // match the preset values and index tags assigned in setupAmountPresets.
        listOf(
            vb.tvAmount1,
            vb.tvAmount2,
            vb.tvAmount3,
            vb.tvAmount4,
            vb.tvAmount5
        )
    }

    companion object {
        /**
         * The three extra keys are read back in initView. A null exchange or asset is replaced
         * there by "binance" or "spot".
         */
        fun launch(context: Context, exchange: String?, asset: String?, symbol: String) {
            val starter = Intent(context, GridSetActivity::class.java)
            starter.putExtra("EXTRA_EXCHANGE", exchange)
            starter.putExtra("EXTRA_ASSET", asset)
            starter.putExtra("EXTRA_SYMBOL", symbol)
            context.startActivity(starter)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 读取入参
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        // Each missing extra falls back to a fixed default, so the screen always has a symbol to
        // look up even when launched without arguments.
        assetType = intent?.getStringExtra("EXTRA_ASSET") ?: "spot"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"

        // 设置 Hint
        vb.edtGridCount.hint = "2 - 150"
        // The leverage label is fixed text; no leverage value is read or sent anywhere in this
        // class.
        vb.tvLeverage.text = "${getString(R.string.pub_mess_6)} 1X"
        // The delisting-stop toggle starts selected, so the request sends will_status_check "open"
        // unless the user turns it off.
        vb.ivDelistStop.setSelected(true)

        // Visibility is set first because isMovePriceUpInvalid and showStartConfirmDialog treat
        // the move-price switch as off whenever it is hidden.
        updateVisibilityByAssetType()
        // refreshSymbolInfo must run before anything formats prices. It sets the digit fields,
        // installs the input filters that capture them, and draws the ticker.
        refreshSymbolInfo()
        // The fake-order row starts hidden and unselected, so the submit call sends false with an
        // empty name unless something later shows it.
        resetFakeOrderView()
        // With every field empty, baseFilled is false, so the create button starts disabled.
        updateStartButton()
    }

    override fun initData() {}

    override fun createViewModel(): GridSetActivityViewModel = GridSetActivityViewModel()

    override fun createViewBinding(): ActivityGridSetBinding =
        ActivityGridSetBinding.inflate(LayoutInflater.from(this))

    override fun onResume() {
        super.onResume()
        // The ticker is subscribed on every resume and dropped in onStop, so live prices arrive
        // only while the screen is in the foreground.
        viewModel.subscribeTicker(exchange, assetType, symbol)
    }

    override fun onStop() {
        // Disconnecting before super.onStop pairs with the subscription made in onResume.
        viewModel.disconnect()
        super.onStop()
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // Exchange-info events are matched on exchange and market only, not the symbol. Any
            // update for that market reloads precision, labels and filters.
            val payload = msg.payload as Bundle?
            if (payload?.getString("exchange") == this.exchange && payload?.getString("asset") == this.assetType) {
                refreshSymbolInfo()
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            // Ticker events also need the symbol, compared case-insensitively. A missing symbol in
            // the payload never matches, because a null string does not equal a non-null one.
            val payload = msg.payload as Bundle?
            if (payload?.getString("exchange") == this.exchange && payload?.getString("asset") == this.assetType
                && payload?.getString("symbol").equals(this.symbol, true)
            ) {
                // Only the header price and change labels are redrawn here. Hints that depend on
                // the last price are recomputed at the next edit.
                refreshTicker()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        // Low-price edits re-run both price hints because the range check involves both bounds.
        // updateLowPriceHint must run before updateHighPriceHint so the high hint decides the
        // spacer between the two error rows.
        vb.edtPriceLow.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLowPriceHint()
                // Stop loss is rechecked here because it must stay below the lower bound. Quantity
                // is rechecked because the futures minimum is derived from the lower price.
                updateHighPriceHint() // 检查是否超过最大上限
                updateGridCountHint() // 网格数量
                updateQtyHint()
                updateStopLossHint()
                updateAmountHint()
                updateStartButton()
            }
        })
        // High-price edits recheck take-profit, which must stay above the upper bound, and the
        // amount hint, which compares the top grid with the last price.
        vb.edtPriceHigh.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLowPriceHint()
                updateHighPriceHint() // 检查是否超过最大上限
                updateGridCountHint() // 网格数量
                updateStopProfitHint()
                updateAmountHint()
                updateStartButton()
            }
        })
        // Grid count drives the maximum-count check, the per-grid profit, the minimum investment
        // (grids × minimum amount per grid) and the base-coin minimum.
        vb.edtGridCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateGridCountHint() // 网格数量
                updateInvestmentMinHint()
                updateAmountHint()
                updateStartButton()
            }
        })
        // The quantity field is only visible for futures, and its hint returns early on spot.
        vb.edtQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateQtyHint()
                updateStartButton()
            }
        })
        // A second watcher on this same field is registered further down. Both run on each edit,
        // in the order they were added.
        vb.edtInvestment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateInvestmentMinHint()
                updateStartButton()
            }
        })
        // The base-coin amount only matters in modes 1 and 2, where isAmountFeasible compares it
        // with calcMinAmount.
        vb.edtBaseInvestment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateAmountHint()
                updateStartButton()
            }
        })
        // For spot, the trigger price replaces the last price as the anchor of the allowed range,
        // so both price hints are rechecked. Stop loss and take profit are also compared against
        // it.
        vb.edtTriggerPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLowPriceHint()
                updateHighPriceHint()
                updateTriggerPriceHint()

                updateStopLossHint()
                updateStopProfitHint()
                updateStartButton()
            }
        })
        // Each remaining watcher rechecks its own field and then the create button.
        vb.edtStopLoss.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateStopLossHint()
                updateStartButton()
            }
        })
        vb.edtStopProfit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateStopProfitHint()
                updateStartButton()
            }
        })
        // The move-price value is checked against the upper price only while the move-price switch
        // is visible and on.
        vb.edtMovePriceUp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateMovePriceHint()
                updateStartButton()
            }
        })

        // The grid count is clamped to the 2–150 range only when the field loses focus, so
        // out-of-range values can exist while typing.
        vb.edtGridCount.setOnFocusChangeListener(this::onGridCountFocusChanged)
        // The presets stay selected when onAmountPresetClick fills the field, because it clears
        // focus before calling setText. Only a user typing with focus deselects them.
        vb.edtInvestment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Manual typing keeps focus on the field, so this is the case that deselects every
                // preset.
                if (vb.edtInvestment.hasFocus()) {
                    // 手动输入投资金额时，取消所有预设的选中状态
                    for (v in amountViewList) {
                        v.isSelected = false
                    }
                }
            }
        })
        // The group switches between arithmetic and geometric grids (rbGeometric); onModeChanged
        // reruns the hints that depend on that choice.
        vb.rgGridType.setOnCheckedChangeListener(this::onModeChanged)
        vb.ivMarket.onClick {
            SymbolMarketActivity.start(this, exchange, assetType, symbol)
        }

        vb.ivGridRemind.onClick {
            // The message mixes string resources with inline font tags; showMessageDialog receives
            // it as a single string.
            val message = "<font color='#1943A4'>${getString(R.string.pub_mess_202)}</font><br>" +
                    "${getString(R.string.pub_mess_203)}<br>" +
                    "<font color='#1943A4'>${getString(R.string.eGridHint_16)}<br></font>" +
                    getString(R.string.eGridHint_17)
            showMessageDialog(getString(R.string.pub_mess_14), message)
        }

        // 触发方式说明
        vb.tvStartTrigger.onClick {
            val title = getString(R.string.eGridHint_13)
            val message = getString(R.string.trigger_price_desc)
            showMessageDialog(title, message)
        }
        vb.tvStopTrigger.onClick {
            val title = getString(R.string.eGridHint_18)
            val message = getString(R.string.stop_trigger_desc)
            showMessageDialog(title, message)
        }

        vb.tvStopLoss.onClick {
            val title = getString(R.string.pub_mess_23)
            val message = getString(R.string.stop_loss_desc)
            showMessageDialog(title, message)
        }
        vb.tvStopProfit.onClick {
            val title = getString(R.string.pub_mess_24)
            val message = getString(R.string.stop_profit_desc)
            showMessageDialog(title, message)
        }
        vb.tvDelistStop.onClick {
            val message = getString(R.string.delisting_stop_buy_desc)
            showMessageDialog(null, message)
        }

        // 下架停止
        vb.ivDelistStop.onClick {
            // The toggle's selected state is read directly at submit time to build
            // will_status_check.
            vb.ivDelistStop.setSelected(!vb.ivDelistStop.isSelected())
        }
        // The name row is shown only while the fake-order toggle is selected; its text is sent
        // with the submit call.
        vb.ivFakeOrder.onClick {
            vb.ivFakeOrder.setSelected(!vb.ivFakeOrder.isSelected())
            if (vb.ivFakeOrder.isSelected()) {
                vb.layoutFakeOrderName.visibility = View.VISIBLE
            } else {
                vb.layoutFakeOrderName.visibility = View.GONE
            }
        }

        // 选择币种弹窗
        vb.tvCurrencySelect.onClick {
            // Changing the currency mode through this popup resets both amount fields and the
            // presets.
            showCurrencyDialog()
        }

        // 触发方式
        vb.tvTriggerPrice.onClick {
            // The trigger popup sets triggerMode, which decides whether a trigger price is
            // required.
            showStartTriggerDialog()
        }

        // 高级设置展开/收起
        vb.tvAdv.onClick {
            // Only the arrow icon and the visibility of the advanced section change; no values are
            // cleared when it collapses.
            if (vb.layoutAdv.visibility == View.GONE) {
                vb.layoutAdv.visibility = View.VISIBLE
                vb.tvAdv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_gray), null
                )
            } else {
                vb.layoutAdv.visibility = View.GONE
                vb.tvAdv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_gray), null
                )
            }
        }

        // 向上移动价格开关
        vb.switchMovePriceUp.setOnCheckedChangeListener(this::onMovePriceSwitchChanged)

        // 确定 提交
        vb.layoutCreate.onClick {
            // For futures the callback runs at once. For spot it runs only after the reminder is
            // acknowledged, unless the stored flag says it was already dismissed.
            showStrategyStartDialog(GridSetFeeCheckAction(this))
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshSymbolInfo() {
        // The symbol info may be missing; each use below falls back, so the screen still renders
        // with 8-digit precision and the raw symbol.
        val dc = ExchangeDataCenter.instance
        val info = dc.findSupportedSymbol(exchange, assetType, symbol)
        priceDigits = info?.priceDigits ?: 8
        quantityDigits = info?.quantityDigits ?: 8

        // Futures show the upper-cased symbol plus a suffix string. Spot shows BASE/QUOTE, for
        // example BTC/USDT, or the raw symbol when the info has no entry.
        vb.tvSymbolName.text = if (assetType == "ufutures") {
            symbol.uppercase() + " " + getString(R.string.eGridHint_0)
        } else {
            info?.let {
                "${it.baseAsset?.uppercase()}/${it.quoteAsset?.uppercase()}"
            } ?: symbol.uppercase()
        }
        // A futures logo that is empty or "0" is treated as absent, and the spot logo for the same
        // symbol is tried instead.
        var logoUrl = AppDataCenter.getInstance().findLogo(exchange, assetType, symbol)
        if ((logoUrl.isNullOrEmpty() || logoUrl == "0") && assetType == "ufutures") {
            logoUrl = AppDataCenter.getInstance().findLogo(exchange, "spot", symbol)
        }
        // The image request is made only for a non-empty logo id; otherwise the view keeps
        // whatever it already shows.
        if (!logoUrl.isNullOrEmpty()) {
            Glide.with(this).load("https://api.app.example/sso/image/${logoUrl}").into(vb.ivSymbolLogo)
        }

        // The assets come from separate lookups, not the symbol info above. They feed the unit
        // labels, the currency popup and the keys of the invest map.
        baseAsset = dc.getBaseAsset(exchange, assetType, symbol)
        quoteAsset = dc.getQuoteAsset(exchange, assetType, symbol)
        vb.tvBaseAsset.text = baseAsset?.uppercase()
        vb.tvCurrencySelect.text = quoteAsset?.uppercase()
        vb.tvInvestmentUnit.text = quoteAsset?.uppercase()
        vb.tvBaseInvestmentTitle.text = "${baseAsset?.uppercase()} ${getString(R.string.pub_quantity_2)}"
        vb.tvBaseInvestmentUnit.text = baseAsset?.uppercase()

        // 现货且报价币为USDT时显示投资额度预设
        if (assetType == "spot") {
            // Presets are only turned on here, for spot with a quote asset ending in USDT (any
            // case). Hiding them again is left to showCurrencyDialog.
            if (quoteAsset?.endsWith("USDT", true) == true) {
                vb.layoutAmountPresets.visibility = View.VISIBLE
                setupAmountPresets()
            }
        }
        // Filters capture priceDigits and quantityDigits when they are built, so they must be
        // rebuilt after those fields change.
        setInputFilters()
        refreshTicker()
    }

    fun refreshTicker() {
        val dc = ExchangeDataCenter.instance
        // A missing ticker shows formatted null for the price and treats the change as "0".
        val ticker = dc.getTicker(exchange, assetType, symbol)
        // 最新价
        vb.tvLastPrice.text = NumberUtil.formatNumber(ticker?.lastPrice, priceDigits)
        // 日涨跌
        val changRate = ticker?.priceChangePercent ?: "0"
        // The percent string is divided by 100 before formatting; for example "-1.5" becomes
        // -0.015. Division by 100 always terminates, so the unscaled BigDecimal divide cannot fail
        // on a repeating decimal.
        val percentStr = NumberUtil.formatPercent(
            BigDecimal(changRate).divide(BigDecimal("100")).toPlainString(),
            2, RoundingMode.DOWN, true, true
        )
        vb.tvPriceChange.text = percentStr
        // Zero and positive changes use the green style; only a negative value turns red.
        if (changRate.toDouble() < 0.0) {
            vb.tvPriceChange.setBackgroundResource(R.drawable.rect_r4_red)
            vb.tvPriceChange.setTextColor(ContextCompat.getColor(this, R.color.color_f4354b))
        } else {
            vb.tvPriceChange.setBackgroundResource(R.drawable.rect_r4_green)
            vb.tvPriceChange.setTextColor(ContextCompat.getColor(this, R.color.color_14c175))
        }
    }

    /**
     * 网格最高价上限
     * 合约返回：交易对最大价格
     * 现货返回：触发价（未填写时取最新价）* askMultiplierUp
     */
    fun calcMaxPrice(triggerPrice: String): String? {
        // Futures return the symbol's maximum price as stored, or null when the symbol is unknown;
        // the trigger price is ignored.
        if (assetType == "ufutures") {
            val dc = ExchangeDataCenter.instance
            return dc.findSupportedSymbol(exchange, assetType, symbol)?.maxPrice
        } else {
            // Only a trigger price greater than zero anchors the range; an empty or zero field
            // falls back to the last ticker price.
            val price = if (triggerPrice.isNotEmpty() && triggerPrice.toDouble() > 0) triggerPrice
            else ExchangeDataCenter.instance.getTicker(exchange, assetType, symbol)?.lastPrice
            val dc = ExchangeDataCenter.instance
            val info = dc.findSupportedSymbol(exchange, assetType, symbol)
            // The multiplier defaults to 5.0 when missing. With a last price of 100 and
            // priceDigits 2 the limit is 500.00; rounding down keeps it from exceeding the
            // product.
            val multiplierUp = info?.askMultiplierUp?.toDouble() ?: 5.0
            if (!price.isNullOrEmpty()) {
                val minPrice = BigDecimal(price)
                    .multiply(BigDecimal(multiplierUp))
                    .setScale(priceDigits, RoundingMode.DOWN)
                return minPrice.toPlainString()
            }
        }
        // Null means no limit can be computed, and isHighPriceAboveLimit then reports nothing
        // exceeded.
        return null
    }

    /**
     * 网格最低价下限
     *
     * 合约返回：交易对最小价格
     * 现货返回：触发价（未填写时取最新价）* bidMultiplierDown
     */
    fun calcMinPrice(triggerPrice: String): String? {
        // Futures use the symbol's minimum price; spot uses the anchor price times
        // bidMultiplierDown, defaulting to 0.2. The product is rounded up at priceDigits, so the
        // limit never falls below it.
        if (assetType == "ufutures") {
            val dc = ExchangeDataCenter.instance
            return dc.findSupportedSymbol(exchange, assetType, symbol)?.minPrice
        } else {
            val price = if (triggerPrice.isNotEmpty() && triggerPrice.toDouble() > 0) triggerPrice
            else ExchangeDataCenter.instance.getTicker(exchange, assetType, symbol)?.lastPrice
            val dc = ExchangeDataCenter.instance
            val info = dc.findSupportedSymbol(exchange, assetType, symbol)
            val multiplierDown = info?.bidMultiplierDown?.toDouble() ?: 0.2
            if (!price.isNullOrEmpty()) {
                val minPrice = BigDecimal(price)
                    .multiply(BigDecimal(multiplierDown))
                    .setScale(priceDigits, RoundingMode.UP)
                return minPrice.toPlainString()
            }
        }
        return null
    }

    /**
     * 最小基础币投资数量
     */
    fun calcMinAmount(): String {
        // The grid count is only parsed in mode 1. Every caller reaches that branch only after
        // checking that the grid count is non-empty.
        val count = vb.edtGridCount.text.toString().trim()
        if (mode == 1) {
            // In mode 1 the minimum is the per-grid quote minimum converted to base units at the
            // last price. For example, 5 per grid at a price of 100 with quantityDigits 3 gives
            // 0.050; with 10 grids the result is 0.5.
            val suggestAmount = AppDataCenter.getInstance().resolveMinAmount(exchange, quoteAsset ?: "USDT", symbol)

            val dc = ExchangeDataCenter.instance
            val ticker = dc.getTicker(exchange, assetType, symbol)
            val lastPrice = ticker?.lastPrice
            val info = dc.findSupportedSymbol(exchange, assetType, symbol)
            val minSize = info?.minSize
            // A missing or zero last price makes the conversion impossible, so the symbol's
            // minSize (or "0") is returned instead.
            return if (!lastPrice.isNullOrEmpty() && lastPrice.toDouble() != 0.0) {
                val perLever = BigDecimal(suggestAmount).divide(BigDecimal(lastPrice), quantityDigits, RoundingMode.UP)
                BigDecimal(count)
                    .multiply(perLever)
                    .stripTrailingZeros()
                    .toPlainString()
            } else if (minSize.isNullOrEmpty()) {
                "0"
            } else {
                BigDecimal(minSize).stripTrailingZeros().toPlainString()
            }
        } else {
            // Modes 0 and 2 use the symbol's minSize alone, with trailing zeros stripped, or "0"
            // when it is missing.
            val dc = ExchangeDataCenter.instance
            val info = dc.findSupportedSymbol(exchange, assetType, symbol)
            val minSize = info?.minSize
            return if (minSize.isNullOrEmpty()) "0"
            else BigDecimal(minSize).stripTrailingZeros().toPlainString()
        }
    }

    /**
     * 合约最小开仓数量（兼顾最小名义价值）
     */
    fun calcMinQtyByNotional(): String? {
        // The starting value is the general minimum order quantity. It is replaced only when a
        // usable lower price lets the minimum notional be applied.
        val dc = ExchangeDataCenter.instance
        var baseMinSize = dc.getMinOrderQuantity(exchange, symbol)

        val priceStr = vb.edtPriceLow.text.toString().trim()
        // The lower price is used because a fixed quantity has its smallest value at the lowest
        // grid; meeting the notional there meets it at every grid. A lower price below the allowed
        // limit is ignored.
        if (priceStr.isNotEmpty() && priceStr.toDouble() != 0.0 && !isLowPriceBelowLimit()) {
            val contractSymbolInfo = dc.findSupportedSymbol(exchange, "ufutures", symbol)
            val contractMinSize = contractSymbolInfo?.minSize
            if (!contractMinSize.isNullOrEmpty()) {
                val notional = contractSymbolInfo?.minNotional
                if (!notional.isNullOrEmpty()) {
                    // This statement smart-casts the val to non-null for the lines that follow.
                    contractSymbolInfo!!
                    // Notional quantity = minNotional ÷ lower price, rounded up. For example, 5 ÷
                    // 20 at 3 digits gives 0.250; against a minSize of 0.001 the larger value,
                    // 0.250, is returned.
                    val notionalQty =
                        BigDecimal(notional).divide(BigDecimal(priceStr), contractSymbolInfo.quantityDigits, RoundingMode.UP)
                            .toPlainString()
                    baseMinSize = if (contractSymbolInfo.minSize!!.toDouble() < notionalQty.toDouble()) {
                        notionalQty
                    } else {
                        contractSymbolInfo.minSize
                    }
                }
            }
        }
        return baseMinSize
    }

    /**
     * The result is grid count × per-grid minimum, rounded up at priceDigits; for example, 10
     * grids × 5 gives 50.00 when priceDigits is 2. The grid field must be non-empty, which
     * isInvestmentBelowMinimum checks before calling.
     */
    fun calcMinInvestment(): String {
        val gridCount = vb.edtGridCount.text.toString().trim()
        val value = AppDataCenter.getInstance().resolveMinAmount(exchange, quoteAsset ?: "USDT", symbol)
        return BigDecimal(gridCount)
            .multiply(BigDecimal(value))
            .setScale(priceDigits, RoundingMode.UP)
            .toPlainString()
    }

    /**
     * 最大网格数计算
     */
    fun calcMaxGridCount(): Int {
        // Both price fields must be non-empty numbers. isGridCountOverLimit checks this, and
        // updateGridCountHint calls this method only after that check has returned true.
        val lower = vb.edtPriceLow.text.toString().trim()
        val upper = vb.edtPriceHigh.text.toString().trim()
        val dc = ExchangeDataCenter.instance
        val feeRate = dc.getFeeRate(exchange, assetType)
        val a0 = BigDecimal(lower)
        val an = BigDecimal(upper)
        val baseRadio = BigDecimal(feeRate)
        val minAmount = BigDecimal(lower)
        // A zero lower price would divide by zero in both formulas, so the method reports 0 grids.
        if (a0.toDouble() == 0.0) return 0

        // The arithmetic branch is not capped at 150. That range is enforced only by the grid
        // field's focus handler and the hint text.
        return if (vb.rbGeometric.isChecked) {
            // 等比：取单格收益率仍高于 0.5% 的最大网格数
            var r = 0
            // For each n, the ratio is p = (upper/lower)^(1/n), and the net per-grid return is
            // (lower·p − lower − (lower·p + lower)·fee) ÷ lower. This return falls as n grows, so
            // the first n at or below 0.5% ends the search.
            for (n in 2..150) {
                val p = Math.pow(
                    an.divide(a0, 4, RoundingMode.DOWN).toDouble(),
                    BigDecimal("1").divide(BigDecimal(n.toString()), 10, RoundingMode.DOWN).toDouble()
                )
                val resultLeft = a0.multiply(BigDecimal(p.toString())).subtract(a0)
                val resultRight = a0.multiply(BigDecimal(p.toString())).add(a0).multiply(baseRadio)
                val result = resultLeft.subtract(resultRight).divide(a0, 4, RoundingMode.DOWN)
                // r holds the last n that passed, so if even 2 grids fail the method returns 0 and
                // any entered count is over the limit.
                if (result <= BigDecimal("0.005")) {
                    break
                }
                r = n
            }
            return r
        } else {
            // 等差：(上限 - 下限) / (下限 * (0.5% + 2 * 手续费率))，向下取整
            val baseLimit = BigDecimal(feeRate)
                .multiply(BigDecimal("2"))
                .add(BigDecimal("0.005"))
            // For example, lower 100, upper 200 and fee 0.001 give 100 ÷ (100 × 0.007) = 142.857…,
            // floored to 142.
            val a = BigDecimal(upper).subtract(BigDecimal(lower))
                .divide(minAmount.multiply(baseLimit), 0, RoundingMode.DOWN).toInt()
            return a
        }
    }

    ///////// --- Setup & Validation --- ///////////

    fun setInputFilters() {
        // 价格框
        vb.edtPriceLow.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Assigning the filters array replaces any earlier filters, so repeated calls from
        // refreshSymbolInfo never stack them. Each field is also capped at 10 characters.
        vb.edtPriceLow.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(priceDigits),
            InputFilter.LengthFilter(10)
        )

        vb.edtPriceHigh.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtPriceHigh.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(priceDigits),
            InputFilter.LengthFilter(10)
        )

        // 数量框（合约）
        vb.edtQty.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtQty.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(quantityDigits),
            InputFilter.LengthFilter(10)
        )

        // 投资额度（报价币）
        vb.edtInvestment.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtInvestment.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(priceDigits),
            InputFilter.LengthFilter(10)
        )

        // 投资数量（基础币）
        vb.edtBaseInvestment.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtBaseInvestment.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(quantityDigits),
            InputFilter.LengthFilter(10)
        )

        // 触发价
        vb.edtTriggerPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtTriggerPrice.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(priceDigits),
            InputFilter.LengthFilter(10)
        )

        // 止损价
        vb.edtStopLoss.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtStopLoss.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(priceDigits),
            InputFilter.LengthFilter(10)
        )

        // 止盈价
        vb.edtStopProfit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        vb.edtStopProfit.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(priceDigits),
            InputFilter.LengthFilter(10)
        )
    }

    /**
     * Futures show position side and per-order quantity and hide the quote investment and
     * move-price switch; spot does the reverse. Hiding the switch also switches off its validation
     * and its submission.
     */
    fun updateVisibilityByAssetType() {
        if (assetType == "ufutures") {
            vb.layoutPositionSide.visibility = View.VISIBLE
            vb.tvQtyTitle.visibility = View.VISIBLE
            vb.layoutQty.visibility = View.VISIBLE

            vb.tvCurrencyTitle.visibility = View.GONE
            vb.tvCurrencySelect.visibility = View.GONE
            vb.tvInvestmentTitle.visibility = View.GONE
            vb.layoutInvestment.visibility = View.GONE
            vb.switchMovePriceUp.visibility = View.GONE
        } else {
            vb.layoutPositionSide.visibility = View.GONE
            vb.tvQtyTitle.visibility = View.GONE
            vb.layoutQty.visibility = View.GONE

            vb.tvCurrencyTitle.visibility = View.VISIBLE
            vb.tvCurrencySelect.visibility = View.VISIBLE
            vb.tvInvestmentTitle.visibility = View.VISIBLE
            vb.layoutInvestment.visibility = View.VISIBLE
            vb.switchMovePriceUp.visibility = View.VISIBLE
        }
    }

    /**
     * 根据必填项与各项校验结果刷新创建按钮的可用状态
     */
    private fun updateStartButton() {
        // Every field is read as trimmed text. An empty string means "not filled", and any further
        // parsing happens inside the check methods.
        val lower = vb.edtPriceLow.text.toString().trim()
        val upper = vb.edtPriceHigh.text.toString().trim()
        val grids = vb.edtGridCount.text.toString().trim()
        val qty = vb.edtQty.text.toString().trim()
        val usdt = vb.edtInvestment.text.toString().trim()
        val amount = vb.edtBaseInvestment.text.toString().trim()
        val triggerPrice = vb.edtTriggerPrice.text.toString().trim()

        // 基础必填状态判断
        val baseFilled =
            if (assetType == "ufutures") {
                // 合约：下限、上限、网格数、单笔数量必填
                val req = (lower.isNotEmpty() && upper.isNotEmpty() && grids.isNotEmpty() && qty.isNotEmpty())
                // Any triggerMode other than 0 or 1 leaves the form unfilled.
                when (triggerMode) {
                    0 -> req
                    1 -> req && triggerPrice.isNotEmpty() // 价格触发需要触发价
                    else -> false
                }
            } else {
                // 现货：根据 mode 校验必填
                val req = when (mode) {
                    // Mode 1 needs the base-coin amount instead of the quote investment.
                    1 -> { // 仅基础币：下限/上限/网格数 + 基础币投资数量
                        (lower.isNotEmpty() && upper.isNotEmpty() && grids.isNotEmpty() && amount.isNotEmpty())
                    }

                    // Mode 2 requires both amounts.
                    2 -> { // 双币：下限/上限/网格数 + 两币金额
                        (lower.isNotEmpty() && upper.isNotEmpty() && grids.isNotEmpty() && amount.isNotEmpty() && usdt.isNotEmpty())
                    }

                    else -> { // 仅报价币
                        // Mode 0 and any unknown mode need only the quote investment.
                        if (lower.isNotEmpty() && upper.isNotEmpty() && grids.isNotEmpty() && usdt.isNotEmpty()) {
                            true
                        } else {
                            false
                        }
                    }
                }
                when (triggerMode) {
                    0 -> req
                    1 -> req && triggerPrice.isNotEmpty() // 价格触发需要触发价
                    else -> false
                }
            }
        // Stopping here keeps the parsing in the check methods from running on a half-filled form,
        // and leaves the button disabled.
        if (!baseFilled) {
            vb.layoutCreate.isEnabled = false
            vb.tvCreate.isEnabled = false
            return
        }

        // 价格区间合法性
        val priceLowerIllegal = isLowPriceBelowLimit() || isPriceRangeInvalid()
        val priceUpperIllegal = isHighPriceAboveLimit()
        // 网格数量合法性
        val gridCountIllegal = isGridCountOverLimit()
        // 止损价、止盈价
        val stopLossIllegal = isStopLossInvalid()
        val stopProfitIllegal = isStopProfitInvalid()
        // 向上移动价格
        val movePriceUpNeedFill = isMovePriceUpInvalid()
        // 投资额度/数量合法验证（合约单独校验）
        val minAmountUnfeasible = if (assetType == "ufutures") isQtyBelowMinimum()
        else (mode != 1 && isInvestmentBelowMinimum()) || (mode != 0 && isAmountFeasible())

        // For spot the quote minimum is skipped in mode 1 and the base check is skipped in mode 0;
        // futures check only the per-order quantity. The layout and its text are enabled or
        // disabled together.
        if (!priceLowerIllegal && !priceUpperIllegal && !gridCountIllegal && !stopLossIllegal
            && !stopProfitIllegal && !minAmountUnfeasible && !movePriceUpNeedFill
        ) {
            vb.layoutCreate.isEnabled = true
            vb.tvCreate.isEnabled = true
        } else {
            vb.layoutCreate.isEnabled = false
            vb.tvCreate.isEnabled = false
        }
    }

    /**
     * 最高价超出上限或不高于最低价时显示提示
     */
    private fun updateHighPriceHint() {
        // When both problems apply, the over-limit message wins over the range message.
        val exceed = isHighPriceAboveLimit()
        val lessThenLow = isPriceRangeInvalid()
        if (exceed || lessThenLow) {
            vb.edtPriceHigh.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvPriceHighError.text = if (exceed) {
                val triggerPrice = vb.edtTriggerPrice.text.toString().trim()
                String.format(
                    getString(R.string.max_price_higher),
                    NumberUtil.formatNumber(calcMaxPrice(triggerPrice)),
                    quoteAsset
                )
            } else {
                getString(R.string.trading_prompt_3)
            }
            vb.tvPriceHighError.visibility = View.VISIBLE
            // The spacer is shown only while both price error rows are visible. Since watchers
            // call this method after updateLowPriceHint, its result is the one that stays.
            if (vb.tvPriceLowError.visibility == View.VISIBLE) {
                vb.viewPriceErrorSpace.visibility = View.VISIBLE
            } else {
                vb.viewPriceErrorSpace.visibility = View.GONE
            }
        } else {
            vb.edtPriceHigh.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvPriceHighError.visibility = View.GONE
            vb.viewPriceErrorSpace.visibility = View.GONE
        }
    }

    /**
     * This mirrors updateHighPriceHint, using the computed minimum price and the low error row.
     */
    private fun updateLowPriceHint() {
        val lessThenLimit = isLowPriceBelowLimit()
        val lessThenLow = isPriceRangeInvalid()
        if (lessThenLimit || lessThenLow) {
            vb.edtPriceLow.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvPriceLowError.text = if (lessThenLimit) {
                val triggerPrice = vb.edtTriggerPrice.text.toString().trim()
                String.format(
                    getString(R.string.min_price_lower),
                    NumberUtil.formatNumber(calcMinPrice(triggerPrice)),
                    quoteAsset
                )
            } else {
                getString(R.string.trading_prompt_3)
            }
            vb.tvPriceLowError.visibility = View.VISIBLE
            if (vb.tvPriceHighError.visibility == View.VISIBLE) {
                vb.viewPriceErrorSpace.visibility = View.VISIBLE
            } else {
                vb.viewPriceErrorSpace.visibility = View.GONE
            }
        } else {
            vb.edtPriceLow.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvPriceLowError.visibility = View.GONE
            vb.viewPriceErrorSpace.visibility = View.GONE
        }
    }

    /**
     * 网格数量提示及单格收益率
     */
    @SuppressLint("SetTextI18n")
    private fun updateGridCountHint() {
        // While a price bound is out of its limit, this hint returns early and leaves the grid
        // error and profit rows as they were.
        if (isLowPriceBelowLimit() || isHighPriceAboveLimit()) return
        val exceed = isGridCountOverLimit()
        if (exceed) {
            vb.edtGridCount.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvGridCountError.visibility = View.VISIBLE
            vb.tvGridCountError.text = String.format(
                getString(R.string.grid_num_max),
                calcMaxGridCount()
            )
            vb.tvGridProfit.visibility = View.GONE
        } else {
            vb.edtGridCount.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvGridCountError.visibility = View.GONE

            val lower = vb.edtPriceLow.text.toString().trim()
            val upper = vb.edtPriceHigh.text.toString().trim()
            val grids = vb.edtGridCount.text.toString().trim()
            // Profit is shown only when lower, upper and a positive grid count are all present;
            // otherwise the row is hidden.
            if (lower.isNotEmpty() && upper.isNotEmpty() && grids.isNotEmpty() && grids.toInt() > 0) {
                val a0 = BigDecimal(lower)
                val an = BigDecimal(upper)
                val n = BigDecimal(grids)
                val dc = ExchangeDataCenter.instance
                val feeRatio = BigDecimal(dc.getFeeRate(exchange, assetType))
                vb.tvGridProfit.visibility = View.VISIBLE
                if (vb.rbGeometric.isChecked) {
                    // 等比
                    if (n.toDouble() > 2) {
                        // With more than 2 geometric grids, every grid has the same ratio q, so
                        // one return value is shown. With 2 or fewer, the arithmetic step formula
                        // below is used instead.
                        val q = Math.pow(
                            (an.divide(a0, 4, RoundingMode.DOWN)).toDouble(),
                            BigDecimal("1").divide(n, 10, RoundingMode.DOWN).toDouble()
                        )
                        val lineIncome = a0.multiply(BigDecimal(q.toString()))
                            .subtract(a0)
                            .subtract(a0.multiply(BigDecimal(q.toString())).add(a0).multiply(feeRatio))
                            .divide(a0, 4, RoundingMode.DOWN)
                        vb.tvGridProfit.text = "${getString(R.string.rule_mess_46)}: ${NumberUtil.formatPercent(lineIncome.toPlainString(), 2)}"
                    } else {
                        // Same as the arithmetic lowest-grid formula: step minus fees on buying at
                        // the lower price and selling at lower + step, over the lower price.
                        val line = an.subtract(a0).divide(n, priceDigits, RoundingMode.DOWN)
                        val lineIncome = line.subtract(a0.add(line).add(a0).multiply(feeRatio)).divide(a0, 4, RoundingMode.DOWN)
                        vb.tvGridProfit.text = "${getString(R.string.rule_mess_46)}: ${NumberUtil.formatPercent(lineIncome.toPlainString(), 2)}"
                    }
                } else {
                    // 等差：最低一格收益率
                    val line = an.subtract(a0).divide(n, priceDigits, RoundingMode.DOWN)
                    // For example, lower 100, upper 200, 10 grids and fee 0.001 give a step of
                    // 10.00 and (10 − 210 × 0.001) ÷ 100 = 0.0979.
                    val lineIncome = line
                        .subtract(a0.add(line).add(a0).multiply(feeRatio))
                        .divide(a0, 4, RoundingMode.DOWN)
                    // With more than 2 grids the top grid's return is also shown, and it comes
                    // first in the range. Continuing the example, (10 − 390 × 0.001) ÷ 190 =
                    // 0.0505, so the range is about 5.05% to 9.79%.
                    if (n.toDouble() > 2) {
                        // 最高一格收益率
                        val topLow = an.subtract(line)
                        // topLow is the lower edge of the highest grid: upper price minus one
                        // step.
                        val secondLine = line
                            .subtract(topLow.add(an).multiply(feeRatio))
                            .divide(topLow, 4, RoundingMode.DOWN)
                        vb.tvGridProfit.text =
                            "${getString(R.string.rule_mess_46)}: ${NumberUtil.formatPercent(secondLine.toPlainString(), 2)}-${NumberUtil.formatPercent(lineIncome.toPlainString(), 2)}"
                    } else {
                        vb.tvGridProfit.text = "${getString(R.string.rule_mess_46)}: ${NumberUtil.formatPercent(lineIncome.toPlainString(), 2)}"
                    }
                }
            } else {
                vb.tvGridProfit.visibility = View.GONE
            }
        }
    }

    /**
     * 合约单次数量低于最小开仓数量时显示提示
     */
    private fun updateQtyHint() {
        // Only futures have a per-order quantity, so spot leaves this row untouched.
        if (assetType != "ufutures") return
        val exceed = isQtyBelowMinimum()
        if (exceed) {
            vb.edtQty.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvQtyError.visibility = View.VISIBLE
            // 合约最小开仓数量
            val minValue = calcMinQtyByNotional() ?: "0"
            vb.tvQtyError.text = String.format(
                getString(R.string.min_qty_limit),
                NumberUtil.formatNumber(minValue),
                baseAsset
            )
        } else {
            vb.edtQty.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvQtyError.visibility = View.GONE
        }
    }

    /**
     * 止损价格变更时，刷新止损提示文案
     */
    private fun updateStopLossHint() {
        val exceed = isStopLossInvalid()
        if (exceed) {
            vb.edtStopLoss.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvStopLossError.visibility = View.VISIBLE
            // The message depends on the trigger mode, because in price-trigger mode stop loss is
            // also checked against the trigger price.
            val msg = if (triggerMode == 1) {
                getString(R.string.eGridHint_25)
            } else {
                getString(R.string.eGridHint_24)
            }
            vb.tvStopLossError.text = msg
        } else {
            vb.edtStopLoss.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvStopLossError.visibility = View.GONE
        }
    }

    private fun updateStopProfitHint() {
        val exceed = isStopProfitInvalid()
        if (exceed) {
            vb.edtStopProfit.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvStopProfitError.visibility = View.VISIBLE
            val trigger = vb.edtTriggerPrice.text.toString().trim()
            val profit = vb.edtStopProfit.text.toString().trim()
            val dc = ExchangeDataCenter.instance
            val info = dc.findSupportedSymbol(exchange, assetType, symbol)
            val maxPrice = info?.maxPrice
            // Exceeding the symbol's maximum price takes priority. Otherwise a positive trigger
            // price selects the trigger-related message, and the generic message covers the
            // remaining failures.
            vb.tvStopProfitError.text = if (!maxPrice.isNullOrEmpty() && maxPrice.toDouble() > 0 && (profit.isNotEmpty() && profit.toDouble() > maxPrice.toDouble())) {
                String.format(getString(R.string.stop_profit_higher), NumberUtil.formatNumber(maxPrice), quoteAsset?.uppercase())
            } else if (trigger.isNotEmpty() && trigger.toDouble() > 0.0) {
                getString(R.string.eGridHint_31)
            } else {
                getString(R.string.eGridHint_28)
            }
        } else {
            vb.edtStopProfit.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvStopProfitError.visibility = View.GONE
        }
    }

    /**
     * 投资额低于最小投资额时显示提示
     */
    private fun updateInvestmentMinHint() {
        // Only exactly "spot" has a quote investment field.
        if (assetType != "spot") return
        val lessThanMin = isInvestmentBelowMinimum()
        if (lessThanMin) {
            vb.edtInvestment.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvInvestmentError.visibility = View.VISIBLE
            vb.tvInvestmentError.text = String.format(
                getString(R.string.min_amount),
                NumberUtil.formatNumber(calcMinInvestment()),
                quoteAsset
            )
        } else {
            vb.edtInvestment.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvInvestmentError.visibility = View.GONE
        }
    }

    private fun updateTriggerPriceHint() {
        val triggerPrice = vb.edtTriggerPrice.text.toString().trim()
        val dc = ExchangeDataCenter.instance
        val info = dc.findSupportedSymbol(exchange, assetType, symbol)
        val maxPrice = info?.maxPrice
        // The trigger price is flagged only when the symbol has a positive maximum price and the
        // trigger exceeds it.
        if (!maxPrice.isNullOrEmpty() && maxPrice.toDouble() > 0 && (triggerPrice.isNotEmpty() && triggerPrice.toDouble() > maxPrice.toDouble())) {
            vb.edtTriggerPrice.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvTriggerPriceError.visibility = View.VISIBLE
            vb.tvTriggerPriceError.text = String.format(getString(R.string.trigger_price_higher), NumberUtil.formatNumber(maxPrice), quoteAsset?.uppercase())
        } else {
            vb.edtTriggerPrice.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvTriggerPriceError.visibility = View.GONE
        }
    }

    /**
     * The error row's text comes from the layout; only its visibility and the field color change
     * here.
     */
    private fun updateMovePriceHint() {
        val exceed = isMovePriceUpInvalid()
        if (exceed) {
            vb.edtMovePriceUp.setTextColor(ContextCompat.getColor(this, R.color.error))
            vb.tvMovePriceUpError.visibility = View.VISIBLE
        } else {
            vb.edtMovePriceUp.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvMovePriceUpError.visibility = View.GONE
        }
    }

    /**
     * 根据模式与输入实时更新基础币数量提示
     */
    private fun updateAmountHint() {
        // Only exactly "spot" has a base-coin amount.
        if (assetType != "spot") return
        // isAmountFeasible returns true when there is a problem. The hint row is shown in that
        // case, and the field color stays normal in both branches.
        if (isAmountFeasible()) {
            vb.edtBaseInvestment.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvBaseAmountHint.visibility = View.VISIBLE
            // In mode 2 the hint explains why base coin cannot be used when the grid sits below
            // the market. Modes 0 and 1 always show the minimum base amount.
            if (mode == 2) {
                // 双币：最高一格价格低于最新价时，不支持投入基础币
                val lower = vb.edtPriceLow.text.toString().trim()
                val upper = vb.edtPriceHigh.text.toString().trim()
                val grids = vb.edtGridCount.text.toString().trim()
                val dc = ExchangeDataCenter.instance
                val triggerPrice = dc.getTicker(exchange, assetType, symbol)?.lastPrice
                // If the whole upper bound is below the last price, no grid sells above the
                // market, so no base-coin input is supported.
                if (upper.isNotEmpty() && (triggerPrice != null && triggerPrice.isNotEmpty())
                    && BigDecimal(upper).compareTo(BigDecimal(triggerPrice)) < 0
                ) {
                    vb.tvBaseAmountHint.text = String.format(
                        getString(R.string.base_amount_not_support),
                        baseAsset?.uppercase(),
                        quoteAsset?.uppercase()
                    )
                } else if (upper.isNotEmpty()
                    && lower.isNotEmpty()
                    && BigDecimal(lower).signum() != 0
                    && grids.isNotEmpty()
                    && grids.toInt() > 0
                    && (triggerPrice != null && triggerPrice.isNotEmpty())
                ) {
                    val a0 = BigDecimal(lower)
                    val an = BigDecimal(upper)
                    val n = BigDecimal(grids)
                    // For example, lower 100, upper 200 and 4 grids give q = 2^(1/4) ≈ 1.1892 and
                    // a top lower edge of 100 × q³ ≈ 168.18. A last price of 170 makes base coin
                    // unsupported.
                    if (vb.rbGeometric.isChecked) {
                        // 等比：最高一格下沿 = 下限 * q^(n-1)
                        val q = Math.pow(
                            (an.divide(a0, 4, RoundingMode.DOWN)).toDouble(),
                            BigDecimal("1").divide(n, 10, RoundingMode.DOWN).toDouble()
                        )
                        // With 2 or fewer grids, q^(n−1) equals q anyway, so the single-power
                        // branch gives the same edge.
                        val maxPrice = if (n.compareTo(BigDecimal("2")) > 0) {
                            a0.multiply(BigDecimal(Math.pow(q, (grids.toInt() - 1).toDouble()).toString()))
                        } else {
                            a0.multiply(BigDecimal(q.toString()))
                        }
                        if (maxPrice < BigDecimal(triggerPrice)) {
                            vb.tvBaseAmountHint.text = String.format(
                                getString(R.string.base_amount_not_support),
                                baseAsset?.uppercase(),
                                quoteAsset?.uppercase()
                            )
                        } else {
                            vb.tvBaseAmountHint.text = String.format(getString(R.string.min_amount), NumberUtil.formatNumber(calcMinAmount()), baseAsset)
                        }
                    } else {
                        // 等差：最高一格下沿 = 上限 - (上限 - 下限) / 网格数
                        val maxPrice = an.subtract(an.subtract(a0).divide(n, priceDigits, RoundingMode.DOWN))
                        // For the same inputs, the arithmetic top lower edge is 200 − 100/4 = 175.
                        // That is not below 170, so the minimum amount is shown instead.
                        if (maxPrice < BigDecimal(triggerPrice)) {
                            vb.tvBaseAmountHint.text = String.format(
                                getString(R.string.base_amount_not_support),
                                baseAsset?.uppercase(),
                                quoteAsset?.uppercase()
                            )
                        } else {
                            vb.tvBaseAmountHint.text = String.format(getString(R.string.min_amount), NumberUtil.formatNumber(calcMinAmount()), baseAsset)
                        }
                    }
                } else {
                    vb.tvBaseAmountHint.text = String.format(getString(R.string.min_amount), NumberUtil.formatNumber(calcMinAmount()), baseAsset)
                }
            } else {
                vb.tvBaseAmountHint.text = String.format(getString(R.string.min_amount), NumberUtil.formatNumber(calcMinAmount()), baseAsset)
            }
        } else {
            // When there is no problem the hint row is hidden entirely.
            vb.edtBaseInvestment.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            vb.tvBaseAmountHint.visibility = View.GONE
        }
    }

    /**
     * 当前基础币数量是否不满足开仓要求（用于禁用提交和显示提示）
     */
    fun isAmountFeasible(): Boolean {
        // This method shares the top-grid logic with updateAmountHint. If one changes, the other
        // must change too, or the hint and the button disagree.
        val gridCountStr = vb.edtGridCount.text.toString().trim()
        // Only spot in modes 1 and 2 has a base amount. A null value makes the final comparison
        // false.
        val amountStr =
            if (assetType == "spot" && mode != 0) vb.edtBaseInvestment.text.toString().trim() else null
        // In mode 2, an upper bound below the last price returns true at once. Otherwise, when
        // every range input is present, the result is the top-grid comparison alone; when any is
        // missing, control falls through to the amount check.
        if (mode == 2) {
            val lower = vb.edtPriceLow.text.toString().trim()
            val upper = vb.edtPriceHigh.text.toString().trim()
            val dc = ExchangeDataCenter.instance
            val triggerPrice = dc.getTicker(exchange, assetType, symbol)?.lastPrice
            if (upper.isNotEmpty() && (triggerPrice != null && triggerPrice.isNotEmpty())
                && BigDecimal(upper).compareTo(BigDecimal(triggerPrice)) < 0
            ) {
                return true
            } else {
                if (upper.isNotEmpty() && lower.isNotEmpty() && BigDecimal(lower).signum() != 0 && gridCountStr.isNotEmpty() && gridCountStr.toInt() > 0 && (triggerPrice != null && triggerPrice.isNotEmpty())) {
                    val a0 = BigDecimal(lower)
                    val an = BigDecimal(upper)
                    val n = BigDecimal(gridCountStr)
                    if (vb.rbGeometric.isChecked) {
                        // 等比：最高一格下沿 = 下限 * q^(n-1)
                        val q = Math.pow(
                            (an.divide(a0, 4, RoundingMode.DOWN)).toDouble(),
                            BigDecimal("1").divide(
                                n,
                                10,
                                RoundingMode.DOWN
                            ).toDouble()
                        )
                        // The geometric edge here uses BigDecimal power and is truncated at
                        // priceDigits before being compared with the last price.
                        val maxPrice = if (n.compareTo(BigDecimal("2")) > 0) {
                            a0.multiply(BigDecimal(q.toString()).pow(gridCountStr.toInt() - 1))
                                .setScale(priceDigits, RoundingMode.DOWN)
                        } else {
                            a0.multiply(BigDecimal(q.toString()))
                                .setScale(priceDigits, RoundingMode.DOWN)
                        }
                        return maxPrice < BigDecimal(triggerPrice)
                    } else {
                        // 等差：最高一格下沿 = 上限 - (上限 - 下限) / 网格数
                        val maxPrice = an.subtract(an.subtract(a0).divide(n, priceDigits, RoundingMode.DOWN))
                        return maxPrice < BigDecimal(triggerPrice)
                    }
                }
            }
        }
        // The amount must be non-empty and grids present before calcMinAmount is called, because
        // mode 1 parses the grid count there.
        return amountStr != null && amountStr.isNotEmpty() && gridCountStr.isNotEmpty() && (BigDecimal(amountStr) < BigDecimal(
            calcMinAmount()
        ))
    }

    /**
     * 最低价是否低于允许的下限
     */
    fun isLowPriceBelowLimit(): Boolean {
        val lower = vb.edtPriceLow.text.toString().trim()
        val minLimit = calcMinPrice(vb.edtTriggerPrice.text.toString().trim())
        // An empty field or a missing limit counts as within bounds.
        return if (lower.isNotEmpty() && !minLimit.isNullOrEmpty() && BigDecimal(lower) < BigDecimal(minLimit)) {
            true
        } else {
            false
        }
    }

    /**
     * 最高价是否高于允许的上限
     */
    fun isHighPriceAboveLimit(): Boolean {
        val upper = vb.edtPriceHigh.text.toString().trim()
        val maxLimit = calcMaxPrice(vb.edtTriggerPrice.text.toString().trim())
        // Same rule as the lower check: an empty field or a null limit never reports an error.
        return if (upper.isNotEmpty() && !maxLimit.isNullOrEmpty() && BigDecimal(upper) > BigDecimal(maxLimit)) {
            true
        } else {
            false
        }
    }

    /**
     * 最高价是否不高于最低价
     */
    fun isPriceRangeInvalid(): Boolean {
        val lower = vb.edtPriceLow.text.toString().trim()
        val higher = vb.edtPriceHigh.text.toString().trim()
        // Equal bounds count as invalid, so the upper price must be strictly above the lower
        // price.
        return if (lower.isNotEmpty() && higher.isNotEmpty() && BigDecimal(higher) <= BigDecimal(lower)) {
            true
        } else {
            false
        }
    }

    /**
     * Is the number of grids over the limit
     */
    fun isGridCountOverLimit(): Boolean {
        val lower = vb.edtPriceLow.text.toString().trim()
        val upper = vb.edtPriceHigh.text.toString().trim()
        val grids = vb.edtGridCount.text.toString().trim()
        // Only called with both prices and the grid count present, which also satisfies
        // calcMaxGridCount's need for parseable prices.
        return if (lower.isNotEmpty() && upper.isNotEmpty() && grids.isNotEmpty() && calcMaxGridCount() < BigDecimal(grids).toInt()) {
            true
        } else {
            false
        }
    }

    /**
     * Stop loss must be strictly below the lower price, below a positive trigger price and below
     * the last price. For example, a lower price of 100 with a stop loss of 100 is invalid.
     */
    fun isStopLossInvalid(): Boolean {
        val triggerPrice = vb.edtTriggerPrice.text.toString().trim()
        val stopLoss = vb.edtStopLoss.text.toString().trim()
        val lower = vb.edtPriceLow.text.toString().trim()
        val dc = ExchangeDataCenter.instance
        val currentPrice = dc.getTicker(exchange, assetType, symbol)?.lastPrice
        // An empty stop loss is optional and always valid.
        if (stopLoss.isEmpty()) return false
        if (lower.isNotEmpty() && stopLoss.toDouble() >= lower.toDouble()) {
            return true
        }
        if (triggerPrice.isNotEmpty() && triggerPrice.toDouble() > 0.0 && stopLoss.toDouble() >= triggerPrice.toDouble()) {
            return true
        }
        if (!currentPrice.isNullOrEmpty() && stopLoss.toDouble() >= currentPrice.toDouble()) {
            return true
        }
        return false
    }

    /**
     * Take profit must not exceed the symbol's positive maximum price, and must be strictly above
     * the upper price, a positive trigger price and the last price.
     */
    fun isStopProfitInvalid(): Boolean {
        val triggerPrice = vb.edtTriggerPrice.text.toString().trim()
        val takeProfit = vb.edtStopProfit.text.toString().trim()
        val upper = vb.edtPriceHigh.text.toString().trim()
        val dc = ExchangeDataCenter.instance
        val info = dc.findSupportedSymbol(exchange, assetType, symbol)
        val maxPrice = info?.maxPrice
        val currentPrice = dc.getTicker(exchange, assetType, symbol)?.lastPrice
        // An empty take profit is optional and always valid.
        if (takeProfit.isEmpty()) return false
        if (!maxPrice.isNullOrEmpty() && maxPrice.toDouble() > 0 && (takeProfit.isNotEmpty() && takeProfit.toDouble() > maxPrice.toDouble())) {
            return true
        } else if (upper.isNotEmpty() && takeProfit.toDouble() <= upper.toDouble()) {
            return true
        } else if (triggerPrice.isNotEmpty() && triggerPrice.toDouble() > 0.0 && takeProfit.toDouble() <= triggerPrice.toDouble()) {
            return true
        } else if (!currentPrice.isNullOrEmpty() && takeProfit.toDouble() <= currentPrice.toDouble()) {
            return true
        }
        return false
    }

    /**
     * 开启向上移动时，移动上限是否低于最高价
     */
    fun isMovePriceUpInvalid(): Boolean {
        // A hidden or unchecked switch always passes, which covers futures and spot modes 1 and 2.
        val switchOn = vb.switchMovePriceUp.visibility == View.VISIBLE && vb.switchMovePriceUp.isChecked
        if (!switchOn) return false
        val moveStr = vb.edtMovePriceUp.text.toString().trim()
        val upper = vb.edtPriceHigh.text.toString().trim()
        // An empty move price passes here, and showStartConfirmDialog then submits it as "0".
        return if (moveStr.isEmpty() || upper.isEmpty()) {
            false
        } else {
            moveStr.toDouble() < upper.toDouble()
        }
    }

    fun isQtyBelowMinimum(): Boolean {
        val qty = if (assetType == "ufutures") vb.edtQty.text.toString().trim() else null
        // Spot leaves qty null, so the result is false without a comparison.
        val minQty = calcMinQtyByNotional()
        // 数量小于最小开仓数量时视为不合法
        return if (!qty.isNullOrEmpty() && qty.isNotEmpty() && !minQty.isNullOrEmpty() && (BigDecimal(qty) < BigDecimal(minQty))) {
            true
        } else {
            false
        }
    }

    fun isInvestmentBelowMinimum(): Boolean {
        val count = vb.edtGridCount.text.toString().trim()
        // Only spot modes 0 and 2 have a quote investment. The grid count must be present because
        // calcMinInvestment parses it.
        val value = if (assetType == "spot" && mode != 1) vb.edtInvestment.text.toString().trim() else null
        return if (!value.isNullOrEmpty() && value.isNotEmpty() && count.isNotEmpty() && (BigDecimal(value) < BigDecimal(
                calcMinInvestment()
            ))
        ) {
            true
        } else {
            false
        }
    }

    fun setupAmountPresets() {
        // Each button's tag is its index, which onAmountPresetClick uses to find the clicked
        // button and its value. Listeners are replaced, not added, each time symbol info reloads.
        val presets = listOf("50", "100", "200", "300", "500")
        for ((index, v) in amountViewList.withIndex()) {
            v.text = presets[index]
            v.tag = index
        }
        for (v in amountViewList) v.setOnClickListener { onAmountPresetClick(presets, it) }
    }

    private fun onAmountPresetClick(amountList: List<String>, viewBtn: View) {
        // Clicking a selected preset deselects it and clears the field. Clicking another preset
        // selects only that one and fills in its value; for example, tapping 100 twice leaves the
        // field empty.
        val index = viewBtn.tag as Int
        for ((i, v) in amountViewList.withIndex()) {
            if (i == index) {
                v.isSelected = !v.isSelected
            } else {
                v.isSelected = false
            }
        }
        // Focus is cleared before setText so the focus-gated investment watcher does not undo the
        // selection just made.
        vb.edtInvestment.clearFocus()
        if (amountViewList[index].isSelected) {
            // setText fires the investment watchers, which refresh the minimum hint and the create
            // button. The cursor is then moved to the end.
            vb.edtInvestment.setText(amountList[index])
            vb.edtInvestment.setSelection(vb.edtInvestment.text.length)
        } else {
            vb.edtInvestment.setText("")
        }
    }

    private fun onGridCountFocusChanged(v: View, hasfocus: Boolean) {
        // For example, "1" becomes "2" and "500" becomes "150" when the field loses focus. Each
        // setText re-runs the grid-count watcher.
        if (!hasfocus) {
            val grids = vb.edtGridCount.text.toString()
            if (grids.isNotEmpty() && grids.toInt() < 2) {
                vb.edtGridCount.setText("2")
                vb.edtGridCount.setSelection(vb.edtGridCount.length())
            }
            if (grids.isNotEmpty() && grids.toInt() > 150) {
                vb.edtGridCount.setText("150")
                vb.edtGridCount.setSelection(vb.edtGridCount.length())
            }
        }
    }

    /**
     * 网格类型（等差/等比）选择状态变更
     */
    private fun onModeChanged(group: RadioGroup?, checkedId: Int) {
        // Both the per-grid profit and the top-grid edge depend on whether the grid is geometric.
        // isGridCountOverLimit, inside updateStartButton, also switches formulas.
        updateGridCountHint()
        updateAmountHint()
        updateStartButton()
    }

    /**
     * 向上移动价格开关状态变更
     */
    private fun onMovePriceSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The value field follows the switch. The move-price check and the submitted trailing_up
        // also depend on the switch state.
        vb.edtMovePriceUp.visibility = if (isChecked) View.VISIBLE else View.GONE
        updateMovePriceHint()
        updateStartButton()
    }

    // --- Dialog ---

    @SuppressLint("SetTextI18n")
    private fun showCurrencyDialog() {
        val quote = quoteAsset
        val base = baseAsset
        // The popup needs both asset names, so it does nothing until refreshSymbolInfo has
        // resolved them.
        if (quote.isNullOrEmpty() || base.isNullOrEmpty()) return
        val list = ArrayList<String>()
        list.add(quote.uppercase())
        list.add(base.uppercase())
        // The item order fixes the mode values: 0 is quote only, 1 is base only, and 2 is both.
        list.add("${quote.uppercase()} + ${base.uppercase()}")
        // mode is assigned first, so the watchers triggered by the setText calls below validate
        // against the new mode.
        val itemCheckPopup = ItemCheckPopup(this, list, mode) { index, value ->
            mode = index
            vb.tvCurrencySelect.text = value
            // Presets fill the quote investment, so they are hidden in mode 1 and whenever the
            // quote asset does not end in USDT.
            vb.layoutAmountPresets.visibility =
                if (mode == 1 || quoteAsset?.endsWith("USDT", true) != true) View.GONE else View.VISIBLE
            when (mode) {
                // Mode 1 hides the quote investment and the move-price switch. A hidden switch
                // also makes the move-price check and its submission inactive.
                1 -> {
                    vb.tvBaseInvestmentTitle.text = getString(R.string.pub_quantity_2)
                    vb.tvInvestmentTitle.visibility = View.GONE
                    vb.layoutInvestment.visibility = View.GONE
                    vb.tvBaseInvestmentTitle.visibility = View.VISIBLE
                    vb.layoutBaseInvestment.visibility = View.VISIBLE
                    vb.switchMovePriceUp.visibility = View.GONE
                    vb.edtMovePriceUp.visibility = View.GONE
                }
                // Mode 2 shows both amount fields, each titled with its own asset.
                2 -> {
                    vb.tvInvestmentTitle.text =
                        "${quoteAsset?.uppercase()} ${getString(R.string.pub_quantity_2)}"
                    vb.tvBaseInvestmentTitle.text =
                        "${baseAsset?.uppercase()} ${getString(R.string.pub_quantity_2)}"
                    vb.tvInvestmentTitle.visibility = View.VISIBLE
                    vb.layoutInvestment.visibility = View.VISIBLE
                    vb.tvBaseInvestmentTitle.visibility = View.VISIBLE
                    vb.layoutBaseInvestment.visibility = View.VISIBLE
                    vb.switchMovePriceUp.visibility = View.GONE
                    vb.edtMovePriceUp.visibility = View.GONE
                }
                else -> {
                    vb.tvInvestmentTitle.text = getString(R.string.pub_quantity_2)
                    vb.tvInvestmentTitle.visibility = View.VISIBLE
                    vb.layoutInvestment.visibility = View.VISIBLE
                    vb.tvBaseInvestmentTitle.visibility = View.GONE
                    vb.layoutBaseInvestment.visibility = View.GONE
                    // Returning to mode 0 shows the switch but resets it unchecked. If it was
                    // checked, its listener hides the value field.
                    vb.switchMovePriceUp.visibility = View.VISIBLE
                    vb.switchMovePriceUp.isChecked = false
                }
            }
            // Clearing both fields fires their watchers, so hints and the button are recomputed
            // for the new mode.
            vb.edtInvestment.setText("")
            vb.edtBaseInvestment.setText("")
            for (v in amountViewList) {
                v.setSelected(false)
            }
        }
        // The popup is anchored under the selector and sized to its measured width.
        val popWindow = XPopup.Builder(this)
            .atView(vb.tvCurrencySelect).isDestroyOnDismiss(true).hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .popupWidth(vb.tvCurrencySelect.measuredWidth)
            .asCustom(itemCheckPopup)
        showPopup(popWindow)
    }

    private fun showStartTriggerDialog() {
        val list = ArrayList<String>()
        list.add(getString(R.string.eGridHint_12))
        list.add(getString(R.string.eGridHint_13))
        val itemCheckPopup =
            ItemCheckPopup(this, list, triggerMode) { index, value ->
                triggerMode = index
                vb.tvTriggerPrice.text = value
                // Index 1 requires a trigger price, so the button is rechecked at once to reflect
                // the new requirement.
                if (index == 1) {
                    vb.edtTriggerPrice.visibility = View.VISIBLE
                    updateStartButton()
                } else {
                    // Clearing the text fires the trigger watcher, which rechecks the prices,
                    // stops and button for the immediate mode.
                    vb.edtTriggerPrice.visibility = View.GONE
                    vb.edtTriggerPrice.setText("")
                }
            }
        val popWindow = XPopup.Builder(this)
            .atView(vb.tvTriggerPrice).isDestroyOnDismiss(true).hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .popupWidth(vb.tvTriggerPrice.measuredWidth)
            .asCustom(itemCheckPopup)
        showPopup(popWindow)
    }

    /**
     * Not called anywhere in this class.
     */
    fun showTipDialog() {
        val remindDialog = AppRemindDialog.RemindBuilder(this)
            .setTitle(getString(R.string.pub_mess_34))
            .setMessage(getString(R.string.hint_mess_15))
            .setCloseIconVisible(true)
            .create()
        showDialog(remindDialog)
    }

    /**
     * 明细确认提交
     */
    fun showStartConfirmDialog() {
        // --- 整理入参 ---

        val highPrice = vb.edtPriceHigh.text.toString().trim()
        // Values are captured when the confirm dialog opens. The submit callback uses these
        // copies, not the fields at the time of confirmation.
        val lowPrice = vb.edtPriceLow.text.toString().trim()
        val gridCount = vb.edtGridCount.text.toString().trim()
        // The move price is taken only while the switch is visible and on; null later means
        // trailing_up "0".
        val movePriceUp = if (vb.switchMovePriceUp.visibility == View.VISIBLE && vb.switchMovePriceUp.isChecked) {
            vb.edtMovePriceUp.text.toString().trim()
        } else null
        // 单次数量（合约）
        val qty =
            if (assetType == "ufutures") vb.edtQty.text.toString()
                .trim() else null

        // 现货且含报价币投资
        val quoteInvestment = if (assetType == "spot" && mode != 1) {
            // The quote investment is sent in modes 0 and 2, the base amount in modes 1 and 2, and
            // neither for futures.
            vb.edtInvestment.text.toString().trim()
        } else null

        // 现货且含基础币投资
        val baseInvestment = if (assetType == "spot" && mode != 0) {
            vb.edtBaseInvestment.text.toString().trim()
        } else null

        // 触发价
        val triggerPrice = vb.edtTriggerPrice.text.toString().trim()

        // 止损价、止盈价
        val stopLossPrice = vb.edtStopLoss.text.toString().trim()
        val stopProfitPrice = vb.edtStopProfit.text.toString().trim()

        // "1" marks a geometric grid and "0" an arithmetic grid, matching rbGeometric.
        val type = if (vb.rbGeometric.isChecked) "1" else "0"

        // Spot has no position side. Futures default to LONG when neither BOTH nor SHORT is
        // checked.
        val positionSide = when {
            assetType == "spot" -> null
            vb.rbBoth.isChecked -> "BOTH"
            vb.rbShort.isChecked -> "SHORT"
            else -> "LONG"
        }

        // 展示弹窗
        val dialog = GridStartDialog(
            this,
            exchange,
            assetType,
            symbol,
            lowPrice,
            highPrice,
            gridCount,
            type,
            quoteInvestment,
            baseInvestment,
            qty,
            triggerPrice,
            stopLossPrice,
            stopProfitPrice,
            movePriceUp,
            positionSide,
        ) {
            // --- 整理参数 ---
            val param = GrpcGridSetRequest(exchange, symbol)
            // This callback runs only when GridStartDialog invokes it. Nothing is sent before
            // then.
            param.status = "open"
            param.type = type
            //基础必填
            param.high_price = highPrice
            param.low_price = lowPrice
            param.grid_num = gridCount

            if (assetType == "spot") {
                // 现货：按币种记录投资额
                val actualInvest = HashMap<String, String>()
                // The invest map is keyed by the upper-cased asset. An empty amount or unknown
                // asset leaves its key out, so the map can be empty.
                if (!quoteInvestment.isNullOrEmpty() && !quoteAsset.isNullOrEmpty()) {
                    actualInvest[quoteAsset!!.uppercase()] = quoteInvestment
                }
                if (!baseInvestment.isNullOrEmpty() && !baseAsset.isNullOrEmpty()) {
                    actualInvest[baseAsset!!.uppercase()] = baseInvestment
                }
                param.invest = actualInvest
            } else if (assetType == "ufutures") {
                // 合约：换算单次下单数量
                val dc = ExchangeDataCenter.instance
                // qty is non-null here because it was read for futures. The displayed quantity is
                // converted to contract units before sending.
                val contractQty = dc.toContractQuantity(exchange, symbol, qty!!)
                param.once_qty = contractQty
                // Position side is sent lowercase, for example "long".
                param.position_side = positionSide?.lowercase()
            }
            // 非必填 触发价
            if (triggerPrice.isNotEmpty() && triggerPrice.toDouble() != 0.0) {
                // An empty or zero trigger price is sent as "0", and so are the stop loss and take
                // profit below.
                param.trigger_price = triggerPrice
            } else {
                param.trigger_price = "0"
            }
            if (stopLossPrice.isNotEmpty() && stopLossPrice.toDouble() != 0.0) {
                param.stop_losses_price = stopLossPrice
            } else {
                param.stop_losses_price = "0"
            }
            if (stopProfitPrice.isNotEmpty() && stopProfitPrice.toDouble() != 0.0) {
                param.take_profit_price = stopProfitPrice
            } else {
                param.take_profit_price = "0"
            }
            // A non-null move price turns trailing on even if it is empty, in which case its
            // maximum is sent as "0".
            if (movePriceUp != null) {
                param.trailing_up = "1"
                param.trailing_up_max = movePriceUp.ifEmpty { "0" }
            } else {
                param.trailing_up = "0"
                param.trailing_up_max = "0"
            }
            param.sell_all = "0"
            // The delisting toggle maps to "open" when selected and "close" otherwise.
            val readCheck = if (vb.ivDelistStop.isSelected()) "open" else "close"
            param.will_status_check = readCheck

            // The fake-order flag and name are passed alongside the request; the strategy id is
            // always "grid2".
            this.viewModel.setTradingStrategy(
                exchange, assetType, strategyId, symbol, param,
                vb.ivFakeOrder.isSelected(),
                vb.edtFakeOrderName.text.toString().trim()
            )
        }
        // Only the dialog is shown here; the request is built when it confirms.
        showDialog(dialog)
    }

    private fun showStrategyStartDialog(callback: () -> Unit) {
        // 合约无需弹
        if (assetType == "ufutures") {
            // Futures skip the risk reminder entirely.
            callback.invoke()
        } else {
            // The reminder is skipped once this stored flag is true; it defaults to false, so a
            // fresh install sees it. This method only reads the flag.
            val key = "spot_grid2_SP_STRATEGY_START_REMIND"
            val value = DataStoreHelper.getBoolean(key, false)
            if (value) {
                callback.invoke()
            } else {
                val message = getString(R.string.strategy_mess_2)
                // The reminder has a checkbox, and its listener wraps the callback so
                // acknowledging continues the start flow.
                val dialog = AppRemindDialog.RemindBuilder(this)
                    .setTitle(getString(R.string.strategy_mess_1))
                    .setMessage(message)
                    .setIconResId(R.drawable.ic_warn)
                    .setCloseIconVisible(true)
                    .setCheckboxVisible(true) // 显示复选框
                    .setPositiveButtonWithCheck(getString(R.string.i_know), GridSetStrategyStartDialogListener(callback))
                    .create()
                showDialog(dialog)
            }
        }
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        iconResId: Int?,
        positiveText: String,
        negativeText: String,
        positive: (() -> Unit)
    ) {
        // Only the positive button runs the action; the negative button just closes the dialog.
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(iconResId)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveText, GridSetConfirmDialogListener(positive))
            .setNegativeButton(negativeText)
            .create()
        showDialog(dialog)
    }

    fun showRemindDialog(
        title: String,
        message: String,
        iconResId: Int?,
        positiveText: String,
        positive: (() -> Unit)
    ) {
        // Same as showConfirmDialog, but with a single button.
        val dialog = AppRemindDialog.RemindBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setIconResId(iconResId)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveText, GridSetRemindDialogListener(positive))
            .create()
        showDialog(dialog)
    }

    private fun showMessageDialog(title: String?, message: String) {
        // A null title is allowed; the delisting explanation uses it.
        val remindDialog = AppRemindDialog.RemindBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .create()
        showDialog(remindDialog)
    }

    /**
     * 余额充足时进入确认提交，否则提示前往充值
     */
    fun balanceEnoughStart(enough: Boolean) {
        // When the balance is short, the start flow stops here. The positive button opens the
        // deposit screen with the "VERIFY_TRADE" argument.
        if (enough) {
            showStartConfirmDialog()
        } else {
            showConfirmDialog(
                title = getString(R.string.trading_prompt_33),
                message = getString(R.string.deposit_hint_16),
                iconResId = R.drawable.ic_bal_waring,
                positiveText = getString(R.string.go_deposit),
                negativeText = getString(R.string.later),
                positive = {
                    DepositActivity.start(this, "VERIFY_TRADE")
                }
            )
        }
    }

    /**
     * 假单选项初始化
     */
    fun resetFakeOrderView() {
        // Hides the fake-order row, deselects it and hides its name field, so the submit call
        // sends false unless something shows the row again.
        vb.layoutFakeOrder.visibility = View.GONE
        vb.ivFakeOrder.setSelected(false)
        vb.layoutFakeOrderName.visibility = View.GONE
    }
}
