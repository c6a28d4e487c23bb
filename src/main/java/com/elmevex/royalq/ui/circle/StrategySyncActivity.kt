/*
 * Screen for editing one exchange's sync setting and saving it through the view model. The setting
 * holds a strategy count, an on/off toggle, a symbol blacklist and a first amount for each quote
 * asset. start puts the exchange, star and fee-rate extras on the intent, and initView reads them
 * back and seeds one default quote row. initData then asks the view model for two sync sets.
 * showFeeRate and applySyncSet fill the screen from lists of sync messages matched on exchange.
 * The two pickers replace the quote rows or the blacklist in place, and confirm checks every row
 * and the count before building the JSON sent to saveSync.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityStrategySyncBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.FirstAmountEditAdapter
import com.elmevex.royalq.ui.circle.vm.StrategySyncActivityViewModel
import com.elmevex.royalq.ui.member.adapter.SymbolGridAdapter
import com.elmevex.royalq.ui.member.model.QuoteAmount
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import util.ToastUtil
import ext.onClick

class StrategySyncActivity : BaseActivity<StrategySyncActivityViewModel, ActivityStrategySyncBinding>() {

    /**
     * Used until initView reads the intent extra, and every lookup, adapter and save call is keyed
     * on it.
     */
    private var exchange: String = "binance"

    /**
     * Gson serializes this list whole on confirm as quote_option, so each row's fields become the
     * JSON keys.
     */
    private val quoteAmounts = arrayListOf<QuoteAmount>()
    /**
     * Changed only with clear and addAll, so the list object given to SymbolGridAdapter stays the
     * same one.
     */
    private val blacklist = arrayListOf<String>()

    private var firstAmountAdapter: FirstAmountEditAdapter? = null
    private var symbolAdapter: SymbolGridAdapter? = null

    private var star: String? = null
    private var feeRate: String? = null

    companion object {
        /**
         * These extra keys must match the ones initView reads, or the screen falls back to its
         * defaults.
         */
        fun start(context: Context, exchange: String, star: String?, feeRate: String?) {
            val intent = Intent(context, StrategySyncActivity::class.java).apply {
                putExtra("EXTRA_EXCHANGE", exchange)
                putExtra("EXTRA_STAR", star)
                putExtra("EXTRA_FEE_RATE", feeRate)
            }
            context.startActivity(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val quoteSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onQuoteResult(result) }

    @SuppressLint("NotifyDataSetChanged")
    private fun onQuoteResult(result: ActivityResult) {
        // For each returned quote, the first amount comes from this exchange's minimum, then the
        // default exchange's, then "0". A null or empty result counts as missing at each step. An
        // empty selection still leaves one row with the hard-coded quote, so a successful result
        // never leaves the list empty.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val quotes = result.data?.getStringArrayListExtra("EXTRA_SELECTED")
            quoteAmounts.clear()
            quotes?.forEach { quote ->
                var defaultFirstAmount =
                    AppDataCenter.getInstance().resolveMinAmount(exchange, quote) ?: ""
                if (defaultFirstAmount.isEmpty()) {
                    defaultFirstAmount =
                        AppDataCenter.getInstance().resolveMinAmount("binance", quote) ?: "0"
                }
                quoteAmounts.add(QuoteAmount(quote, defaultFirstAmount))
            }
            if (quoteAmounts.isEmpty()) {
                var defaultFirstAmount =
                    AppDataCenter.getInstance().resolveMinAmount(exchange, "USDT") ?: ""
                if (defaultFirstAmount.isEmpty()) {
                    defaultFirstAmount =
                        AppDataCenter.getInstance().resolveMinAmount("binance", "USDT") ?: "0"
                }
                quoteAmounts.add(QuoteAmount("USDT", defaultFirstAmount))
            }
            firstAmountAdapter?.notifyDataSetChanged()
            refreshSymbols()
        }
    }

    /**
     * Keeps only blacklisted symbols whose spot quote asset, compared in upper case, is still
     * among the selected quotes. For example, with quotes [USDT] a symbol quoted in another asset
     * is dropped. A symbol with no known quote asset is dropped too, because the list never
     * contains null.
     */
    private fun refreshSymbols() {
        val quotes = quoteAmounts.map { it.quote.uppercase() }
        if (blacklist.isNotEmpty()) {
            val newSymbols = mutableListOf<String>()
            blacklist.forEach { symbol ->
                val quote = ExchangeDataCenter.instance
                    .getQuoteAsset(exchange, "spot", symbol)
                if (quotes.contains(quote?.uppercase())) {
                    newSymbols.add(symbol)
                }
            }
            blacklist.clear()
            blacklist.addAll(newSymbols)
            symbolAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val symbolSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onBlacklistResult(result) }

    /**
     * Unlike the quote result, the selection replaces the blacklist as it stands, so an empty
     * selection empties it.
     */
    private fun onBlacklistResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val symbols = result.data?.getStringArrayListExtra("EXTRA_SELECTED")
            blacklist.clear()
            symbols?.let { blacklist.addAll(it) }
            symbolAdapter?.notifyDataSetChanged()
        }
    }

    fun showFeeRate(data: List<Talvivel.SyncSetMessage>?) {
        // Uses the first message for this exchange. A null list, no match, or a null or empty rate
        // all show "0" after formatting.
        val sync = data?.firstOrNull {
            it.exchange == exchange
        }
        var rate = sync?.rate ?: "0"
        if (rate.isEmpty()) rate = "0"
        vb.valueText.text = NumberUtil.formatNumber(rate)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun applySyncSet(data: List<Talvivel.SyncSetMessage>?) {
        // With no matching message it returns before changing anything, so the default row from
        // initView stays.
        val sync = data?.firstOrNull { it.exchange == exchange } ?: return
        vb.edtStrategyCount.setText(sync.num ?: "")
        vb.sleepTimeSwitch.isSelected = sync.syncOpenDouble == "1"
        val blacklist = sync.blacklist
        // The blacklist is replaced only when the message has a non-empty comma-separated value;
        // otherwise the current one is kept.
        if (!blacklist.isNullOrEmpty()) {
            this.blacklist.clear()
            this.blacklist.addAll(blacklist.split(","))
            symbolAdapter?.notifyDataSetChanged()
        }

        // This clears the rows whenever a match exists. If quoteOption is empty or every entry is
        // rejected, the list ends up empty and no default row is added back.
        quoteAmounts.clear()

        if (!sync.quoteOption.isNullOrEmpty()) {
            try {
                val ja = JSONArray(sync.quoteOption)
                for (i in 0 until ja.length()) {
                    val jo: JSONObject = ja.getJSONObject(i)
                    // The snake_case key is read first and the camelCase key is the fallback. For
                    // example, {"quote":"A","firstAmount":"5"} gives row A/5, while an amount of
                    // "0" or no quote skips the entry. A malformed array or a non-numeric amount
                    // throws, which ends the loop but keeps the rows already added.
                    var amount = if (jo.has("first_amount")) jo.optString("first_amount") else null
                    if (amount == null && jo.has("firstAmount")) amount = jo.optString("firstAmount")
                    val quote = if (jo.has("quote")) jo.optString("quote") else null
                    if (quote != null && amount != null && amount.toDouble() > 0) {
                        quoteAmounts.add(QuoteAmount(quote, amount))
                    }
                }
            } catch (ignore: Exception) {
            }
        }
        firstAmountAdapter?.notifyDataSetChanged()
    }

    override fun initData() {
        // Both loads use the same market and strategy strings that confirm passes to saveSync.
        viewModel.loadStarSyncSet(exchange, "spot", "martin", star)
        viewModel.loadSyncSet(exchange, "spot", "martin")
    }

    override fun initView() {


        // exchange and star are read here, and initData uses them, so these reads must happen
        // before initData runs.
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        star = intent?.getStringExtra("EXTRA_STAR")
        feeRate = intent?.getStringExtra("EXTRA_FEE_RATE")


        quoteAmounts.clear()
        var defaultFirstAmount = AppDataCenter.getInstance().resolveMinAmount(exchange, "USDT") ?: ""
        if (defaultFirstAmount.isEmpty()) {
            defaultFirstAmount = AppDataCenter.getInstance().resolveMinAmount("binance", "USDT") ?: "0"
        }
        quoteAmounts.add(QuoteAmount("USDT", defaultFirstAmount))

        vb.recyclerView.layoutManager = NoScrollLinearManager(this)
        firstAmountAdapter = FirstAmountEditAdapter(
            this,
            exchange,
            quoteAmounts,
            object : FirstAmountEditAdapter.OnDeleteListener {
                // Removes the row by adapter position, then prunes the blacklist to the quotes
                // that remain.
                override fun onDelete(quote: String, position: Int) {
                    quoteAmounts.removeAt(position)
                    firstAmountAdapter?.notifyDataSetChanged()
                    refreshSymbols()
                }
            })
        vb.recyclerView.adapter = firstAmountAdapter

        // 黑名单
        symbolAdapter = SymbolGridAdapter(this, exchange, blacklist)
        vb.gridView.adapter = symbolAdapter
    }

    override fun initEvents() {
        vb.edtStrategyCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field counts as 0. A positive count gets the normal colour and anything
                // else turns red; this only colours the text, and confirm checks the count again.
                val value = if (s.isNullOrEmpty()) "0" else s.toString()
                if (value.toInt() > 0) {
                    vb.edtStrategyCount.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
                        )
                    )
                } else {
                    vb.edtStrategyCount.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.r_ff2222
                        )
                    )
                }
            }
        })

        vb.tvAddQuote.onClick {
            val quotes = quoteAmounts.mapTo(ArrayList()) { it.quote }
            // Sends the current quote names so the picker gets the existing selection; its result
            // goes to onQuoteResult.
            quoteSelectLauncher.launch(QuoteSelectActivity.createIntent(this, exchange, quotes))
        }

        vb.tvAddBlacklist.onClick {
            val quotes = quoteAmounts.mapTo(ArrayList()) { it.quote }
            symbolSelectLauncher.launch(QuoteSymbolSelectActivity.createIntent(this, exchange, quotes, blacklist))
        }

        // Whether the switch is selected is the only state behind sync_open_double: "1" when
        // selected, "0" otherwise.
        vb.sleepTimeSwitch.setOnClickListener {
            vb.sleepTimeSwitch.isSelected = !vb.sleepTimeSwitch.isSelected
        }

        vb.tvConfirm.onClick {
            for (item in quoteAmounts) {
                var notional = ""
                // The minimum notional comes from this exchange and falls back to the default
                // exchange only when it is empty. A null first lookup leaves notional as "", which
                // skips the minimum comparison.
                var minNotional = ExchangeDataCenter.instance
                    .getMinNotionalByQuote(exchange, item.quote)
                if (minNotional != null) {
                    if (minNotional.isEmpty()) {
                        minNotional =
                            ExchangeDataCenter.instance.getMinNotionalByQuote("binance", item.quote)
                    }
                    if (minNotional != null) notional = minNotional
                }
                // An empty first amount always fails. For example, with notional "10.00" and an
                // amount of "5", 5 < 10 fails and the toast shows "10". The first failing row
                // stops the whole save.
                if (item.first_amount.isEmpty() ||
                    (notional.isNotEmpty() && item.first_amount.toDouble() < notional.toDouble())
                ) {
                    val msgTemplate = mContext.getString(R.string.first_amount_min)
                    // This line runs for an empty first_amount too, when notional may still be "",
                    // so BigDecimal is built only when notional is not empty.
                    val number = if (notional.isEmpty()) notional
                    else BigDecimal(notional).stripTrailingZeros().toPlainString()
                    val quote = item.quote.uppercase()
                    val msg = String.format(msgTemplate, number, quote)
                    ToastUtil.show(this, msg)
                    return@onClick
                }
            }
            // The count is trimmed, empty becomes "0", and it must be positive before anything is
            // sent.
            var num = vb.edtStrategyCount.text.toString().trim()
            if (num.isEmpty()) num = "0"
            if (num.toInt() <= 0) {
                ToastUtil.show(this, getString(R.string.strategy_count_min))
                return@onClick
            }
            val sync = if (vb.sleepTimeSwitch.isSelected) "1" else "0"
            val sb = StringBuilder()
            // Joins the symbols in upper case with commas and no trailing comma, so [ab, cd]
            // becomes "AB,CD".
            blacklist.forEachIndexed { index, symbol ->

                sb.append(symbol.uppercase())
                if (index < blacklist.size - 1) sb.append(",")
            }

            // role and status are fixed values. quote_option is itself a JSON string stored as a
            // string property, so its array arrives double-encoded inside the outer JSON.
            val jo = JsonObject()
            jo.addProperty("star", star)

            jo.addProperty("role", "fan")
            jo.addProperty("status", "open")
            jo.addProperty("num", num)
            jo.addProperty("sync_open_double", sync)
            jo.addProperty("blacklist", sb.toString())
            val jaOption = Gson().toJson(quoteAmounts)
            jo.addProperty("quote_option", jaOption)
            viewModel.saveSync(exchange, "spot", "martin", Gson().toJson(jo))
        }
    }

    override fun createViewBinding(): ActivityStrategySyncBinding =
        ActivityStrategySyncBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): StrategySyncActivityViewModel = StrategySyncActivityViewModel()
}
