/*
 * Shows a centered, full-width dialog for one price alert described by a JSON object: its creation
 * time, a title naming the exchange and pair, and detail rows picked by the alert's type, cType
 * and scene fields. onCreate sizes the window, then showNotice reads the shared fields, looks up
 * the quote asset, price digits and pair names in ExchangeDataCenter for the spot market, and
 * passes them to one of five binders. Each binder sets the visibility of the same four detail
 * views so that only its own rows show. Both action buttons dismiss the dialog and open the
 * symbol's market screen, and a destroyed observed lifecycle also dismisses it.
 */
package com.elmevex.royalq.ui.market.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogPriceNoticeBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import ext.onClick

/**
 * jsonObject is read again by every binder and by the click handlers. A key absent from it makes
 * the lookup return null, so each read falls back to its default value.
 */
class PriceNoticeDialog(
    val mContext: Context,
    val jsonObject: JsonObject,
) : Dialog(mContext, 2131951906), LifecycleEventObserver {

    /**
     * Inflated with no parent at construction time, so the views exist before onCreate runs and
     * the binders can fill them.
     */
    private val binding = DialogPriceNoticeBinding.inflate(LayoutInflater.from(mContext))

    init {
        // The content view is set in init, before show() triggers onCreate, so window sizing and
        // binding in onCreate act on a dialog that already has its layout.
        this.setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reassigning window.attributes is what applies the new gravity and size. Editing the
        // fetched params object alone does not push the change to the window.
        window?.let { window ->
            val attributes = window.attributes
            attributes?.gravity = Gravity.CENTER
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
        showNotice()
        bindClickListeners()
    }

    private fun showNotice() {
        // The exchange and symbol defaults here are the same ones the click handlers use, so the
        // text and the opened market screen refer to the same symbol.
        val exchange = jsonObject["exchange"]?.asString ?: "binance"
        val marketType = "spot"
        val symbol = jsonObject["symbol"]?.asString ?: "BTCUSDT"
        val type = jsonObject["type"]?.asString // priceLine stare
        val cType = jsonObject["cType"]?.asString // diffVal diffPercent
        val scene = jsonObject["scene"]?.asString //涨跌  Rapid 5Percent 10Percent 48hLowest 48hHighest
        // A missing created value becomes 0L, which SimpleDateFormat treats as epoch milliseconds
        // and renders as the epoch start in the device time zone.
        val createdTime = jsonObject["created"]?.asLong ?: 0L
        binding.secondTextView.text =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(createdTime)

        val exchangeDataCenter = ExchangeDataCenter.instance
        val quoteAsset = exchangeDataCenter.getQuoteAsset(exchange, marketType, symbol)
        val digits = exchangeDataCenter.getPriceDigits(exchange, marketType, symbol)

        // If the symbol is supported, the pair shows as upper-case BASE/QUOTE; otherwise the raw
        // symbol string from the JSON is shown as it is.
        val exchangeSymbol = exchangeDataCenter.findSupportedSymbol(exchange, marketType, symbol)
        val pair = if (exchangeSymbol != null) {
            "${exchangeSymbol.baseAsset?.uppercase(Locale.ROOT)}/${exchangeSymbol.quoteAsset?.uppercase(Locale.ROOT)}"
        } else {
            symbol
        }

        // The branches are tried in order and at most one binder runs. For a type/cType/scene
        // combination that none of them matches, the title and detail views keep whatever the
        // inflated layout holds.
        if (type == "priceLine" && cType == "diffVal") {
            bindPriceValue(quoteAsset, exchange, pair, digits)
        } else if (type == "priceLine" && cType == "diffPercent") {
            bindPricePercent(quoteAsset, exchange, pair, digits)
        } else if (type == "stare" && (scene == "48hHighest" || scene == "48hLowest")) {
            bindStareState(quoteAsset, exchange, pair, digits)
        } else if (type == "stare" && scene == "Rapid") {
            bindRate5Min(quoteAsset, exchange, pair, digits)
        } else if (type == "stare" && (scene == "10Percent" || scene == "5Percent")) {
            bindRate24h(quoteAsset, exchange, pair, digits)
        }
    }

    /**
     * Fills a 24h change alert: a percent row, an amount row and a last-price row. triRate is a
     * signed fraction, and triVal is the price after the move.
     */
    private fun bindRate24h(
        quoteAsset: String?,
        exchange: String,
        pair: String,
        digits: Int,
    ) {
        binding.sixthTextView.visibility = View.VISIBLE
        binding.fifthTextView.visibility = View.VISIBLE
        binding.firstTextView.visibility = View.VISIBLE
        binding.seventhTextView.visibility = View.GONE
        val triRate = jsonObject["triRate"]?.asDouble ?: 0.0
        val triVal = jsonObject["triVal"]?.asDouble ?: 0.0
        // Building from the double's string form keeps short decimals exact, e.g. 0.1 becomes 0.1
        // rather than the binary expansion that BigDecimal(double) would produce.
        val rate = BigDecimal(triRate.toString())
        val triValDecimal = BigDecimal(triVal.toString())
        val upperQuoteAsset = quoteAsset?.uppercase(Locale.ROOT) ?: ""
        // Only a strictly positive rate counts as a rise. A zero rate falls through to the fall
        // texts, and its fall amount works out to triVal / 1 - triVal = 0.
        if (rate.toDouble() > 0.0) {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.raise_rate_24h_title),
                Exchange.getExchangeName(mContext, exchange),
                pair
            )
            // For a rise, the amount row computes triVal - triVal / (1 + rate) at scale 4,
            // rounding down. For example, triVal 110 with rate 0.1 gives 110 / 1.1 = 100.0000, so
            // the amount is 10.0000.
            binding.sixthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_rate_24h),
                    NumberUtil.formatPercent(rate.toPlainString(), 2, RoundingMode.DOWN),
                    upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Amount risen since the price before the rate change
            binding.fifthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_amount),
                    NumberUtil.formatNumber(
                        triValDecimal.subtract(
                            triValDecimal.divide(
                                BigDecimal("1").add(rate),
                                4,
                                RoundingMode.DOWN
                            )
                        ).toPlainString(),
                        digits
                    ), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The last-price row shows triVal itself, formatted to the symbol's price digits.
            binding.firstTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_last_price),
                    NumberUtil.formatNumber(triValDecimal.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.fall_rate_24h_title),
                Exchange.getExchangeName(mContext, exchange),
                pair
            )
            // The percent uses |rate|, so it shows without a sign. For a fall, the amount row
            // below computes triVal / (1 - |rate|) - triVal. For example, triVal 90 with rate -0.1
            // gives 90 / 0.9 = 100.0000, so the amount is 10.0000.
            binding.sixthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_rate_24h),
                    NumberUtil.formatPercent(rate.abs().toPlainString(), 2, RoundingMode.DOWN),
                    upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Amount fallen since the price before the rate change
            binding.fifthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_amount),
                    NumberUtil.formatNumber(
                        triValDecimal.divide(
                            BigDecimal("1").subtract(rate.abs()),
                            4,
                            RoundingMode.DOWN
                        ).subtract(triValDecimal).toPlainString(), digits
                    ), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.firstTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_last_price),
                    NumberUtil.formatNumber(triValDecimal.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * Fills a rapid-move alert. It works like the 24h binder but hides the amount row, and its
     * percent strings take only the percent with no quote asset.
     */
    private fun bindRate5Min(
        quoteAsset: String?,
        exchange: String,
        pair: String,
        digits: Int,
    ) {
        binding.sixthTextView.visibility = View.VISIBLE
        binding.fifthTextView.visibility = View.GONE
        binding.firstTextView.visibility = View.VISIBLE
        binding.seventhTextView.visibility = View.GONE
        val triRate = jsonObject["triRate"]?.asDouble ?: 0.0
        val triVal = jsonObject["triVal"]?.asDouble ?: 0.0
        val triValDecimal = BigDecimal(triVal.toString())
        val rate = BigDecimal(triRate.toString())
        val upperQuoteAsset = quoteAsset?.uppercase(Locale.ROOT) ?: ""
        // As in the 24h binder, a zero rate goes to the fall branch.
        if (rate.toDouble() > 0) {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.raise_rate_5min_title), Exchange.getExchangeName(mContext, exchange), pair
            )
            binding.sixthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_rate_5min),
                    NumberUtil.formatPercent(rate.toPlainString(), 2, RoundingMode.DOWN)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.firstTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_last_price),
                    NumberUtil.formatNumber(triValDecimal.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.fall_rate_5min_title), Exchange.getExchangeName(mContext, exchange), pair
            )
            binding.sixthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_rate_5min),
                    NumberUtil.formatPercent(rate.abs().toPlainString(), 2, RoundingMode.DOWN)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.firstTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_last_price),
                    NumberUtil.formatNumber(triValDecimal.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * Fills a fixed price-line alert: only the title and the seventh row are visible, and that row
     * shows the trigger price triVal.
     */
    private fun bindPriceValue(
        quoteAsset: String?,
        exchange: String,
        pair: String,
        digits: Int,
    ) {
        binding.sixthTextView.visibility = View.GONE
        binding.fifthTextView.visibility = View.GONE
        binding.firstTextView.visibility = View.GONE
        binding.seventhTextView.visibility = View.VISIBLE
        val current = jsonObject["price"]?.asDouble ?: 0.0
        val triVal = jsonObject["triVal"]?.asDouble ?: 0.0
        val currentBig = BigDecimal(current.toString())
        val triValBig = BigDecimal(triVal.toString())
        val upperQuoteAsset = quoteAsset?.uppercase(Locale.ROOT) ?: ""
        // Kotlin's > on BigDecimal uses compareTo, so scale is ignored. For example, 1.0 and 1.00
        // count as equal and select the fall texts. With triVal 105 and price 100, the rise texts
        // are used.
        if (triValBig > currentBig) {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.raise_price_title),
                Exchange.getExchangeName(mContext, exchange),
                pair
            )
            binding.seventhTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_price),
                    NumberUtil.formatNumber(triValBig.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.fall_price_title),
                Exchange.getExchangeName(mContext, exchange),
                pair
            )
            binding.seventhTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_price),
                    NumberUtil.formatNumber(triValBig.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * Fills a percent price-line alert with percent, amount and last-price rows. The direction
     * comes from comparing triVal with price, not from the sign of diff.
     */
    private fun bindPricePercent(
        quoteAsset: String?,
        exchange: String,
        pair: String,
        digits: Int,
    ) {
        binding.sixthTextView.visibility = View.VISIBLE
        binding.fifthTextView.visibility = View.VISIBLE
        binding.firstTextView.visibility = View.VISIBLE
        binding.seventhTextView.visibility = View.GONE
        val current = jsonObject["price"]?.asDouble ?: 0.0
        val triVal = jsonObject["triVal"]?.asDouble ?: 0.0
        val diff = jsonObject["diff"]?.asDouble ?: 0.0
        val currentBig = BigDecimal(current.toString())
        val diffBig = BigDecimal(diff.toString())
        val triValBig = BigDecimal(triVal.toString())
        // This single title string serves both directions; only the rows below switch between rise
        // and fall texts.
        binding.thirdTextView.text = String.format(
            mContext.getString(R.string.raise_fall_title),
            Exchange.getExchangeName(mContext, exchange),
            pair
        )

        val upperQuoteAsset = quoteAsset?.uppercase(Locale.ROOT) ?: ""
        // diff is shown as its absolute value in both branches, so the chosen string carries the
        // direction. This call uses the two-argument formatPercent, unlike the rate binders, which
        // pass RoundingMode.DOWN.
        if (triValBig > currentBig) {
            binding.sixthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_rate),
                    NumberUtil.formatPercent(diffBig.abs().toPlainString(), 2),upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // The rise amount is triVal - price. For example, triVal 105 and price 100 give 5,
            // formatted to the symbol's digits.
            binding.fifthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_amount),
                    NumberUtil.formatNumber(triValBig.subtract(currentBig).toPlainString(), digits),
                    upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            binding.firstTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_last_price),
                    NumberUtil.formatNumber(triValBig.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.sixthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_rate),
                    NumberUtil.formatPercent(diffBig.abs().toPlainString(), 2),
                    upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // price - triVal is positive in this branch, or zero when they are equal, so the fall
            // amount is shown without a sign.
            binding.fifthTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_amount),
                    NumberUtil.formatNumber(currentBig.subtract(triValBig).toPlainString(), digits),
                    upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // As in the rise branch, the last-price row shows triVal, not the price field.
            binding.firstTextView.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_last_price),
                    NumberUtil.formatNumber(triValBig.toPlainString(), digits), upperQuoteAsset
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * Fills a 48h high or low alert. scene is read again here, and because showNotice calls this
     * only for those two scenes, one of the two branches always sets the texts.
     */
    private fun bindStareState(quoteAsset: String?, exchange: String, pair: String, digits: Int) {
        binding.sixthTextView.visibility = View.GONE
        binding.fifthTextView.visibility = View.GONE
        binding.firstTextView.visibility = View.GONE
        binding.seventhTextView.visibility = View.VISIBLE
        val scene = jsonObject["scene"]?.asString
        val triVal = jsonObject["triVal"]?.asDouble ?: 0.0
        val triValBig = BigDecimal(triVal.toString())
        val upperQuoteAsset = quoteAsset?.uppercase(Locale.ROOT) ?: ""
        if (scene == "48hHighest") {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.high_price_48h_title), Exchange.getExchangeName(mContext, exchange), pair
            )
            // This text is plain String.format output, not passed through HtmlCompat like the
            // other binders' rows, so any markup in these strings is not parsed.
            binding.seventhTextView.text = String.format(
                mContext.getString(R.string.high_price_48h), NumberUtil.formatNumber(triValBig.toPlainString(), digits), upperQuoteAsset
            )
        } else if (scene == "48hLowest") {
            binding.thirdTextView.text = String.format(
                mContext.getString(R.string.low_price_48h_title), Exchange.getExchangeName(mContext, exchange), pair
            )
            binding.seventhTextView.text = String.format(
                mContext.getString(R.string.low_price_48h), NumberUtil.formatNumber(triValBig.toPlainString(), digits), upperQuoteAsset
            )
        }
    }

    /**
     * Close only dismisses. The trade and view handlers below both dismiss first and then open the
     * market screen for the same exchange and symbol on the spot market.
     */
    private fun bindClickListeners() {
        binding.ivClose.onClick {
            dismiss()
        }

        // The exchange and symbol are re-read with the same defaults as showNotice, so the opened
        // screen matches the pair shown in the dialog.
        binding.tvTrade.onClick {
            dismiss()
            val exchange = jsonObject["exchange"]?.asString ?: "binance"
            val symbol = jsonObject["symbol"]?.asString ?: "BTCUSDT"
            SymbolMarketActivity.start(mContext, exchange, "spot", symbol)
        }

        binding.tvView.onClick {
            dismiss()
            val exchange = jsonObject["exchange"]?.asString ?: "binance"
            val symbol = jsonObject["symbol"]?.asString ?: "BTCUSDT"
            SymbolMarketActivity.start(mContext, exchange, "spot", symbol)
        }
    }

    /**
     * Events arrive only after the dialog has been added as an observer to some lifecycle. The
     * isShowing check keeps an already closed dialog from being dismissed again when its owner is
     * destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && this.isShowing) {
            dismiss()
        }
    }
}
