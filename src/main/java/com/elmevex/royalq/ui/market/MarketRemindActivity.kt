/*
 * Shows and edits price reminders for one exchange, asset and symbol. The screen has three modes:
 * a single on/off "stare" subscription with three sub-switches and a trigger frequency, a
 * target-price reminder, and a percent-band reminder. Live ticker events redraw the price header
 * and both previews. Create, delete and switch actions go to the view model, which reports back
 * through the public setPriceSubscribeList, onPriceSubscribeAdded, onPriceSubscribeDeleted and
 * onPriceSubscribeUpdated callbacks. The stare record is kept in currentSubscribe, and every other
 * reminder is kept in subscribeList.
 */
package com.elmevex.royalq.ui.market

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
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMarketRemindBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.BottomCheckDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.market.adapter.RemindWarnAdapter
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.ui.market.vm.MarketRemindActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import app.event.EventMessage
import util.ToastUtil
import ext.onClick
import app.util.DecimalInputFilter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class MarketRemindActivity : BaseActivity<MarketRemindActivityViewModel, ActivityMarketRemindBinding>() {

    companion object {
        /**
         * Null extras are allowed: initView replaces a missing exchange, asset or symbol with its
         * default, and a null type makes switchMode open the stare mode.
         */
        fun start(context: Context, exchange: String?, asset: String?, symbol: String?, type: String? = null) {
            val intent = Intent(context, MarketRemindActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            intent.putExtra("EXTRA_ASSET", asset)
            intent.putExtra("EXTRA_SYMBOL", symbol)
            intent.putExtra("EXTRA_TYPE", type)
            context.startActivity(intent)
        }
    }
    
    /**
     * These defaults stay in effect only when the launching intent leaves the matching extra out.
     */
    private var exchange = "binance"
    private var asset = "spot"
    private var symbol = "BTCUSDT"
    private var amountPrecision = 0
    private var pricePrecision = 0
    /**
     * Changed only in place (clear, addAll, add, removeAll) and never reassigned, because this
     * instance is handed to the adapter and refreshSubscribeList only notifies it.
     */
    val subscribeList = ArrayList<PriceSubscribe>()
    /**
     * The stare record. Its id, or null when none exists, is passed to every stareSubscribe call,
     * and refreshSwitches reads its status and config to set the switches.
     */
    var currentSubscribe: PriceSubscribe? = null
    private var adapter: RemindWarnAdapter? = null
    /**
     * Holds one of "once", "1preDay" or "repeat". It is reset from currentSubscribe in
     * refreshSwitches, and any other value is shown with the repeat label.
     */
    private var triggerType = "repeat"

    override fun createViewModel(): MarketRemindActivityViewModel {
        return MarketRemindActivityViewModel()
    }

    override fun createViewBinding(): ActivityMarketRemindBinding {
        return ActivityMarketRemindBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE")?: "binance"
        asset = intent?.getStringExtra("EXTRA_ASSET")?: "spot"
        symbol = intent?.getStringExtra("EXTRA_SYMBOL") ?: "BTCUSDT"
        val type = intent?.getStringExtra("EXTRA_TYPE")
        // Must run before any preview is drawn, because it sets pricePrecision and the decimal
        // filter on the price field.
        refreshSymbolInfo()
        switchMode(type)

        vb.edtPercent.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Accepts at most 2 decimals and 4 characters, so "12.5" and "100" fit. The watcher then
        // clamps the value to the range 1..100.
        vb.edtPercent.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(2),
            InputFilter.LengthFilter(4)
        )

        val recyclerView = vb.recyclerView
        recyclerView.layoutManager = NoScrollLinearManager(this)
        adapter = RemindWarnAdapter(this, subscribeList, object : RemindWarnAdapter.OnDeleteListener {
            override fun onDelete(item: PriceSubscribe) {
                viewModel.delPriceSubscribe(item)
            }
        })
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Paired with disconnect in onStop, so the ticker feed is reopened each time the screen
        // returns to the foreground.
        viewModel.subscribe(exchange, asset, symbol)
    }

    override fun onStop() {
        viewModel.disconnect()
        super.onStop()
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // A missing payload gives a null Bundle. The comparisons below then fail and the event
            // is ignored.
            val data = msg.payload as Bundle?
            if (data?.getString("exchange") == exchange && data?.getString("asset") == asset) {
                refreshSymbolInfo()
            }
        } else if (msg.code == EventCode.REFRESH_EXCHANGE_TICKER) {
            val data = msg.payload as Bundle?
            if (data?.getString("exchange") == exchange && data?.getString("asset") == asset && data?.getString("symbol").equals(symbol, true)) {
                refreshTicker()
            }
        }
    }

    private fun refreshTicker() {
        val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
        vb.fifthTextView.text = NumberUtil.formatNumber(ticker?.lastPrice, pricePrecision)
        // The sign of uOrd picks the colour: negative gives the sell colour, positive the buy
        // colour, and zero or no ticker the neutral text colour.
        if ((ticker?.uOrd ?: 0) < 0) {
            vb.fifthTextView.setTextColor(ContextCompat.getColor(this, R.color.price_depth_sell))
        } else if ((ticker?.uOrd ?: 0) > 0) {
            vb.fifthTextView.setTextColor(ContextCompat.getColor(this, R.color.price_depth_buy))
        } else {
            vb.fifthTextView.setTextColor(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28))
        }
        val priceChangePercent = ticker?.priceChangePercent ?: "0"
        // html color string without the alpha channel
        val c = if (priceChangePercent.toDouble() < 0) {
            "#${Integer.toHexString(ContextCompat.getColor(this, R.color.price_depth_sell) and 0x00ffffff)}"
        } else if (priceChangePercent.toDouble() > 0) {
            "#${Integer.toHexString(ContextCompat.getColor(this, R.color.price_depth_buy) and 0x00ffffff)}"
        } else {
            "#${Integer.toHexString(ContextCompat.getColor(this, com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28) and 0x00ffffff)}"
        }
        // The change percent is turned into a fraction before formatting, for example "2.5"
        // becomes 0.025. It is wrapped in a font tag coloured by c.
        vb.firstTextView.text = HtmlCompat.fromHtml("≈ ${AppDataCenter.getInstance().formatAmount(ticker?.lastPrice)} <font color='$c'>${NumberUtil.formatPercent(BigDecimal(priceChangePercent).divide(BigDecimal("100")).toPlainString(), 2, RoundingMode.DOWN, true, true)}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The previews depend on the latest price, so both are recomputed on every tick. Each one
        // returns early unless its mode is selected.
        refreshPricePreview()
        refreshPercentPreview()
    }

    override fun initData() {
        refreshTicker()
        viewModel.getPriceSubscribe(exchange, symbol)
    }

    private fun refreshSymbolInfo() {
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)
        amountPrecision = ExchangeDataCenter.instance.getQuantityDigits(exchange, asset, symbol)
        pricePrecision = ExchangeDataCenter.instance.getPriceDigits(exchange, asset, symbol)

        // Falls back to the raw symbol when either asset name is missing. Otherwise it shows, for
        // example, "BTC/USDT".
        val s = if (baseAsset.isNullOrEmpty() || quoteAsset.isNullOrEmpty()) {
            symbol
        } else {
            "${baseAsset.uppercase(Locale.ROOT)}/${quoteAsset.uppercase(Locale.ROOT)}"
        }
        vb.eighthTextView.text = s

        vb.edtPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Rebuilt on every exchange-info refresh so that the allowed decimals follow the current
        // price precision.
        vb.edtPrice.filters = arrayOf(
            DecimalInputFilter().setDecimalDigits(pricePrecision),
            InputFilter.LengthFilter(10)
        )
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun refreshSubscribeList() {
        // Notifies the whole list because this method follows every kind of change: full replace,
        // add and delete.
        adapter?.notifyDataSetChanged()
        if (subscribeList.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyDataLayout.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyDataLayout.root.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPricePreview() {
        // Runs only in price mode, which is marked by the ivPriceSet selection.
        if (!vb.ivPriceSet.isSelected) {
            return
        }
        val priceString = vb.edtPrice.text.toString().trim()
        val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
        val lastPrice = ticker?.lastPrice ?: "0"
        // An empty field shows a formatted zero and hides the direction icon.
        if (priceString.isEmpty()) {
            vb.thirdTextView.text = AppDataCenter.getInstance().formatAmount("0")
            vb.fourthImage.visibility = View.GONE
        } else {
            // A target above the last price shows the high icon. A target equal to or below it
            // shows the low icon.
            if (priceString.toDouble() > lastPrice.toDouble()) {
                vb.thirdTextView.text = "≈ ${AppDataCenter.getInstance().formatAmount(priceString)}"
                vb.fourthImage.visibility = View.VISIBLE
                vb.fourthImage.setImageResource(R.drawable.ic_market_remind_high)
            } else {
                vb.thirdTextView.text = "≈ ${AppDataCenter.getInstance().formatAmount(priceString)}"
                vb.fourthImage.visibility = View.VISIBLE
                vb.fourthImage.setImageResource(R.drawable.ic_market_remind_low)
            }
        }
    }

    private fun refreshPercentPreview() {
        // Runs only in percent mode. An empty field leaves the old band text as it was, and the
        // watcher hides secondSection instead.
        if (!vb.ivPercentSet.isSelected) {
            return
        }
        val percentString = vb.edtPercent.text.toString().trim()
        val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
        val lastPrice = ticker?.lastPrice ?: "0"
        if (percentString.isNotEmpty()) {
            val p0 = BigDecimal(lastPrice)
            // Dividing by 100 always gives an exact result. A percent of 5 becomes 0.05, so with a
            // last price of 200 the band is 190 to 210.
            val p1 = BigDecimal(percentString).divide(BigDecimal("100"))
            val high = p0.add(p0.multiply(p1))
            val low = p0.subtract(p0.multiply(p1))
            // Both bounds are truncated with RoundingMode.DOWN to the pair's price precision.
            vb.seventhTextView.text = NumberUtil.formatNumber(high.toPlainString(), pricePrecision, RoundingMode.DOWN)
            vb.sixthTextView.text = NumberUtil.formatNumber(low.toPlainString(), pricePrecision, RoundingMode.DOWN)
        }
    }

    private fun refreshCreateButton() {
        // In percent mode the button needs percent text. In every other mode, stare included, it
        // follows the price field.
        if (vb.ivPercentSet.isSelected) {
            vb.tvCreateRemind.isEnabled = vb.edtPercent.text.toString().length > 0
        } else {
            vb.tvCreateRemind.isEnabled = vb.edtPrice.text.toString().length > 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        vb.edtPercent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs before clamping, so it reflects whatever text was typed, including values
                // that are then replaced.
                refreshCreateButton()
                val str = vb.edtPercent.text.toString().trim()
                // keep the percentage within 1..100
                if (str.isNotEmpty() && str.toDouble() < 1.0) {
                    // setText runs this watcher again with the clamped value. That second pass
                    // then shows the section and draws the preview.
                    vb.edtPercent.setText("1")
                    vb.edtPercent.setSelection(vb.edtPercent.text.length)
                } else if (str.isNotEmpty() && str.toDouble() > 100.0) {
                    vb.edtPercent.setText("100")
                    vb.edtPercent.setSelection(vb.edtPercent.text.length)
                } else if (str.isNotEmpty()) {
                    vb.secondSection.visibility = View.VISIBLE
                    refreshPercentPreview()
                } else {
                    vb.secondSection.visibility = View.GONE
                }
            }
        })

        vb.edtPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both updates run on every edit, including the clears made by switchMode and
                // onPriceSubscribeAdded.
                refreshCreateButton()
                refreshPricePreview()
            }
        })

        vb.ivExplain.onClick {
            showExplainDialog()
        }

        vb.ivStareSet.onClick {
            switchMode("stare")
        }

        vb.ivPriceSet.onClick {
            switchMode("diffVal")
        }

        vb.ivPercentSet.onClick {
            switchMode("diffPercent")
        }

        vb.ivStareSwitch.onClick {
            // The master switch turns all three sub-switches on or off together.
            val status = if (vb.ivStareSwitch.isSelected) {
                vb.ivStareSwitch.isSelected = false
                vb.ivRaiseFallSwitch.isSelected = false
                vb.ivUpDownSwitch.isSelected = false
                vb.ivHighLowSwitch.isSelected = false
                "close"
            } else {
                vb.ivStareSwitch.isSelected = true
                vb.ivRaiseFallSwitch.isSelected = true
                vb.ivUpDownSwitch.isSelected = true
                vb.ivHighLowSwitch.isSelected = true
                "open"
            }
            // The last three arguments are "close" flags: closing sends true for all three, and
            // opening sends false for all three.
            viewModel.stareSubscribe(currentSubscribe?.id, exchange, asset, symbol, status, triggerType, status == "close", status == "close", status == "close")
        }

        vb.ivRaiseFallSwitch.onClick {
            toggleSwitch(vb.ivRaiseFallSwitch)
        }

        vb.ivUpDownSwitch.onClick {
            toggleSwitch(vb.ivUpDownSwitch)
        }

        vb.ivHighLowSwitch.onClick {
            toggleSwitch(vb.ivHighLowSwitch)
        }

        vb.layoutFrequency.onClick {
            // The chosen frequency is saved first, then sent together with the current switch
            // states. The flags are negated because the call expects "close" values.
            showFrequencyDialog { value ->
                triggerType = value
                val status = if (vb.ivStareSwitch.isSelected) "open" else "close"
                viewModel.stareSubscribe(currentSubscribe?.id, exchange, asset, symbol, status, triggerType, !vb.ivRaiseFallSwitch.isSelected, !vb.ivUpDownSwitch.isSelected, !vb.ivHighLowSwitch.isSelected)
            }
        }

        vb.tvCreateRemind.onClick {
            // at most 10 reminders
            if (subscribeList.size >= 10) {
                ToastUtil.show(this@MarketRemindActivity, getString(R.string.price_set_max))
                return@onClick
            }
            // The last price is read when the button is clicked, and this captured value becomes
            // the reminder's base price.
            val ticker = ExchangeDataCenter.instance.getTicker(exchange, asset, symbol)
            val lastPrice = ticker?.lastPrice ?: "0"
            if (vb.ivPercentSet.isSelected) {
                val percentString = vb.edtPercent.text.toString().trim()
                // Stored as a fraction, so typing 5 sends 0.05.
                val p1 = BigDecimal(percentString).divide(BigDecimal("100")).toDouble()
                val alert = subscribeList.any {
                    // A percent reminder counts as a duplicate only if both its base price and its
                    // fraction equal the current ones.
                    it.config.price.toDouble() == lastPrice.toDouble() && it.config.priceDiff.toDouble() == p1
                }
                if (alert) {
                    ToastUtil.show(this@MarketRemindActivity, getString(R.string.percent_set_exit))
                    return@onClick
                }
                viewModel.priceSubscribe(exchange, asset, symbol, "diffPercent", lastPrice.toDouble(), p1)
            } else {
                val priceString = vb.edtPrice.text.toString().trim()
                // A target equal to the current last price is rejected before any duplicate check.
                if (priceString.toDouble() == lastPrice.toDouble()) {
                    ToastUtil.show(this@MarketRemindActivity, getString(R.string.price_set_limit))
                    return@onClick
                }
                // an existing reminder targets price + priceDiff
                val alert = subscribeList.any {
                    val target = if (it.config.priceDiff.toDouble() > 0) {
                        BigDecimal(it.config.price).add(BigDecimal(it.config.priceDiff))
                    } else {
                        BigDecimal(it.config.price).add(BigDecimal(it.config.priceDiff))
                    }
                    it.config.type != "diffPercent" && target.toDouble() == priceString.toDouble()
                }
                if (alert) {
                    ToastUtil.show(this@MarketRemindActivity, getString(R.string.price_set_exit))
                    return@onClick
                }
                // Sent as a signed offset from the last price: with a last price of 100 and a
                // target of 105 the diff is 5, and with a target of 95 it is -5. This price plus
                // diff is the sum the duplicate check rebuilds.
                val priceDiffVal = BigDecimal(priceString).subtract(BigDecimal(lastPrice)).toDouble()
                viewModel.priceSubscribe(exchange, asset, symbol, "diffVal", lastPrice.toDouble(), priceDiffVal)
            }
        }
    }

    /**
     * Clearing the active field triggers its watcher, which refreshes the button and preview
     * state.
     */
    private fun switchMode(type: String?) {
        if (type == "diffPercent") {
            vb.ivStareSet.isSelected = false
            vb.ivPriceSet.isSelected = false
            vb.ivPercentSet.isSelected = true
            vb.fifthSection.visibility = View.GONE
            vb.sixthSection.visibility = View.VISIBLE
            vb.fourthSection.visibility = View.GONE
            vb.thirdSection.visibility = View.VISIBLE
            vb.edtPercent.setText("")
        } else if (type == "diffVal") {
            vb.ivStareSet.isSelected = false
            vb.ivPriceSet.isSelected = true
            vb.ivPercentSet.isSelected = false
            vb.fifthSection.visibility = View.GONE
            vb.sixthSection.visibility = View.VISIBLE
            vb.fourthSection.visibility = View.VISIBLE
            vb.thirdSection.visibility = View.GONE
            vb.edtPrice.setText("")
        } else {
            // Any type other than "diffPercent" or "diffVal", null included, opens stare mode.
            // This branch leaves thirdSection and fourthSection as they were.
            vb.ivStareSet.isSelected = true
            vb.ivPriceSet.isSelected = false
            vb.ivPercentSet.isSelected = false
            vb.fifthSection.visibility = View.VISIBLE
            vb.sixthSection.visibility = View.GONE
        }
    }
    
    fun setPriceSubscribeList(list: List<PriceSubscribe>) {
        // 盯盘提醒只有一条，其余为价格提醒
        currentSubscribe = list.firstOrNull { it.type == "stare" }
        subscribeList.clear()
        // The filter keeps the server order for the price and percent reminders shown in the list.
        subscribeList.addAll(list.filter { it.type != "stare" })
        refreshSubscribeList()
        refreshSwitches()
    }

    fun onPriceSubscribeAdded(item: PriceSubscribe) {
        subscribeList.add(item)
        refreshSubscribeList()
        // Both inputs are cleared after a successful add, whichever mode created the reminder.
        vb.edtPrice.setText("")
        vb.edtPercent.setText("")
    }

    fun onPriceSubscribeDeleted(item: PriceSubscribe) {
        // Matches by id, so every entry with that id is removed even if it appears more than once.
        subscribeList.removeAll { it.id == item.id }
        refreshSubscribeList()
    }

    fun onPriceSubscribeUpdated(item: PriceSubscribe) {
        // Replaces the whole stare record, so the switches and frequency always show the server's
        // copy.
        currentSubscribe = item
        refreshSwitches()
    }

    fun refreshSwitches() {
        vb.ivStareSwitch.isSelected = currentSubscribe?.status == "open"
        // A sub-switch is on only when its close flag is exactly false. A true flag, a null config
        // or a null subscription all leave it off.
        vb.ivRaiseFallSwitch.isSelected = !(currentSubscribe?.config?.rapidClose != false)
        vb.ivUpDownSwitch.isSelected = !(currentSubscribe?.config?.wideChangeClose != false)
        vb.ivHighLowSwitch.isSelected = !(currentSubscribe?.config?.lowHigh48hClose != false)
        // A missing record or a missing priceTrigConf resets the frequency to "repeat".
        triggerType = currentSubscribe?.config?.priceTrigConf ?: "repeat"
        vb.fourthTextView.text = if (triggerType == "once") {
            getString(R.string.market_remind_once)
        } else if (triggerType == "1preDay") {
            getString(R.string.market_remind_once_one)
        } else {
            getString(R.string.market_remind_repeat)
        }
    }

    private fun toggleSwitch(view: ImageView) {
        view.isSelected = !view.isSelected
        // The master switch follows the sub-switches: it is open if any one of them is on, and
        // closed once all three are off.
        val status = if (vb.ivRaiseFallSwitch.isSelected || vb.ivUpDownSwitch.isSelected || vb.ivHighLowSwitch.isSelected) {
            vb.ivStareSwitch.isSelected = true
            "open"
        } else {
            vb.ivStareSwitch.isSelected = false
            "close"
        }
        viewModel.stareSubscribe(currentSubscribe?.id, exchange, asset, symbol, status, triggerType, !vb.ivRaiseFallSwitch.isSelected, !vb.ivUpDownSwitch.isSelected, !vb.ivHighLowSwitch.isSelected)
    }

    private fun showFrequencyDialog(callback: (String) -> Unit) {
        val titles = ArrayList<ItemCheck>()
        titles.add(ItemCheck("once", getString(R.string.market_remind_once)))
        titles.add(ItemCheck("1preDay", getString(R.string.market_remind_once_one)))
        titles.add(ItemCheck("repeat", getString(R.string.market_remind_repeat)))
        // Preselects the option for the current trigger. An unknown value falls back to index 0,
        // which is "once".
        val i = titles.indexOfFirst { it.data == triggerType }
        showDialog(BottomCheckDialog(this, getString(R.string.monitoring_frequency), if (i < 0) 0 else i, titles) {
            callback(it.data)
        })
    }

    /**
     * A static legend dialog. It uses only string resources and does not depend on any state of
     * the screen.
     */
    private fun showExplainDialog() {
        showDialog(AppRemindDialog
            .RemindBuilder(this)
            .setTitle(getString(R.string.market_remind_legend_title))
            .setMessage(getString(R.string.market_remind_legend_intro))
            .create())
    }
}
