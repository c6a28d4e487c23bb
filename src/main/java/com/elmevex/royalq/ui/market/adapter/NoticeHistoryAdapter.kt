/*
 * Shows a history of price-alert messages in a RecyclerView, choosing one of six row layouts per
 * message. getItemViewType picks a layout family from the message's type and scene: single-value
 * rows, fast-move rows or percent-move rows. It also picks a dated or undated variant, depending
 * on whether the row falls on the same day as the row above it. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder routes each holder to its bind function by holder class.
 * Each bind function looks up the quote asset, price precision and display pair through
 * ExchangeDataCenter, fills its views from string resources, and wires the trade button to open
 * the spot market screen.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemNoticeHistoryBinding
import com.elmevex.royalq.databinding.ItemNoticeHistoryRapidBinding
import com.elmevex.royalq.databinding.ItemNoticeHistoryRapidTimeBinding
import com.elmevex.royalq.databinding.ItemNoticeHistorySingleBinding
import com.elmevex.royalq.databinding.ItemNoticeHistorySingleTimeBinding
import com.elmevex.royalq.databinding.ItemNoticeHistoryTimeBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.market.SymbolMarketActivity
import com.elmevex.royalq.ui.market.model.SubscribeMsg
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is stored as passed in and read by position in every callback, so it is the one source
 * for counts, view types and binds. mContext supplies strings, the inflater and the context for
 * the activity launch.
 */
class NoticeHistoryAdapter(val mContext: Context, private val list: ArrayList<SubscribeMsg>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Dated single-value row, view type 1, bound by bindSingleTime.
     */
    inner class TimeSingleViewHolder(v: ItemNoticeHistorySingleTimeBinding) :
        BaseViewHolder(v)

    /**
     * Dated fast-move row, view type 3, bound by bindRapidTime.
     */
    inner class TimeRapidViewHolder(v: ItemNoticeHistoryRapidTimeBinding) :
        BaseViewHolder(v)

    /**
     * Dated percent-move row, view type 5, bound by bindTime.
     */
    inner class TimeMultiViewHolder(v: ItemNoticeHistoryTimeBinding) :
        BaseViewHolder(v)

    /**
     * Undated single-value row, view type 0, and also the fallback for unknown types.
     */
    inner class SingleViewHolder(v: ItemNoticeHistorySingleBinding) :
        BaseViewHolder(v)

    /**
     * Undated fast-move row, view type 2, bound by bindRapid.
     */
    inner class RapidViewHolder(v: ItemNoticeHistoryRapidBinding) :
        BaseViewHolder(v)

    /**
     * Undated percent-move row, view type 4, bound by bindMulti.
     */
    inner class MultiViewHolder(v: ItemNoticeHistoryBinding) :
        BaseViewHolder(v)

    /**
     * Day stamp written only by the dated layouts. It is built once on first use with the device
     * locale and then reused by every bind.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd",Locale.getDefault())
    }

    /**
     * Hour and minute stamp written by all six layouts. Neither format sets a time zone, so
     * msg.created is shown in the device's default zone.
     */
    private val timeFormat by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    /**
     * Binds the dated percent-move row. It handles two kinds of message: a price-line alert with
     * cType diffPercent, and the 24h scenes 10Percent and 5Percent. Any other message routed here
     * sets only the date, time and trade button, and its title and amount views keep whatever text
     * they already hold.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTime(binding: ItemNoticeHistoryTimeBinding, msg: SubscribeMsg) {
        binding.tvDate.text = dateFormat.format(msg.created)
        binding.tvTime.text = timeFormat.format(msg.created)

        // digit holds the quote asset, which each string resource receives as its unit argument.
        // digits is the price precision handed to NumberUtil.formatNumber for every price and
        // amount.
        val digit =
            ExchangeDataCenter.instance.getQuoteAsset(msg.exchange, "spot", msg.symbol)
        val digits =
            ExchangeDataCenter.instance.getPriceDigits(msg.exchange, "spot", msg.symbol)

        // When the symbol isn't found, the pair text stays the raw msg.symbol. When it is found,
        // the text becomes BASE/QUOTE upper-cased with Locale.ROOT, so the device language can't
        // change the letters. A null asset comes out through the string template as the text null.
        val symbol = ExchangeDataCenter.instance.findSupportedSymbol(msg.exchange, "spot", msg.symbol)
        var symbolTxt = msg.symbol
        symbol?.let {
            symbolTxt = "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
        }

        // This test runs before the scene test, so a diffPercent price line is never shown with
        // the 24h wording even if its scene also matches.
        if (msg.msg.type == "priceLine" && msg.msg.cType == "diffPercent") {
            // Each value is parsed from its string form. Text that isn't a decimal number makes
            // the BigDecimal constructor throw NumberFormatException, and the bind fails.
            val price = BigDecimal(msg.msg.price.toString())
            val diff = BigDecimal(msg.msg.diff.toString())
            val triVal = BigDecimal(msg.msg.triVal.toString())
            binding.tvTitle.text = String.format(
                mContext.getString(R.string.raise_fall_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            // Direction comes from comparing triVal with price, not from the sign of diff; only
            // diff's magnitude is shown. compareTo ignores scale, so 105.0 against 105 counts as
            // equal and takes the fall branch with an amount of 0. Example: price 100 and triVal
            // 105 give the raise strings with an amount of 5.
            if (triVal > price) {
                //涨幅
                binding.tvTriggerPrice.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_rate), NumberUtil.formatPercent(diff.abs().toPlainString(), scale = 2), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                //差额
                binding.tvTriggerAmount.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.raise_amount),
                        NumberUtil.formatNumber(triVal.subtract(price).toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Both directions show triVal itself as the last price; only the wording differs.
                binding.tvLastPrice.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }else{
                //跌幅
                binding.tvTriggerPrice.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_rate), NumberUtil.formatPercent(diff.abs().toPlainString(), scale = 2), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                //差额
                binding.tvTriggerAmount.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.fall_amount),
                        NumberUtil.formatNumber(price.subtract(triVal).toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvLastPrice.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }else if(msg.msg.scene == "10Percent" || msg.msg.scene == "5Percent"){
            //涨跌幅
            // rate > 0上涨,< 0下跌
            val rate = BigDecimal(msg.msg.triRate.toString())
            // The formula treats rate as a fraction of the starting price: the start is recovered
            // as triVal divided by one plus the rate.
            val triVal = BigDecimal(msg.msg.triVal.toString())
            // A rate of exactly zero fails this test and takes the fall branch. There fromRate is
            // 1, so the amount is 0.
            if(rate.toDouble() > 0.0){
                binding.tvTitle.text = String.format(
                    mContext.getString(R.string.raise_rate_24h_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.tvTriggerPrice.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.raise_rate_24h),
                        NumberUtil.formatPercent(rate.toPlainString(), 2, RoundingMode.DOWN),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // Example: rate 0.1 and triVal 110 give fromRate 1.1, fromVal 100.0000 and a
                // difference of 10.0000. The quotient keeps 4 decimals rounded toward zero, so
                // rate 0.03 with triVal 100 gives fromVal 97.0873 and a difference of 2.9127
                // before formatNumber applies digits.
                val fromRate = BigDecimal("1").add(rate)
                val fromVal = triVal.divide(fromRate, 4, RoundingMode.DOWN)
                //差额
                val chVal = triVal.subtract(fromVal).toPlainString()
                binding.tvTriggerAmount.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_amount), NumberUtil.formatNumber(chVal, digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvLastPrice.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }else{
                binding.tvTitle.text = String.format(
                    mContext.getString(R.string.fall_rate_24h_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.tvTriggerPrice.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.fall_rate_24h),
                        NumberUtil.formatPercent(rate.abs().toPlainString(), 2, RoundingMode.DOWN),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // For a fall, the start is triVal divided by one minus the rate's magnitude, and
                // the amount is that start minus triVal. Example: rate -0.1 and triVal 90 give
                // fromRate 0.9, 90 / 0.9 = 100.0000 and an amount of 10.0000. A magnitude of
                // exactly 1 makes fromRate zero, and divide throws ArithmeticException.
                val fromRate = BigDecimal("1").subtract(rate.abs())
                val fromVal = triVal.divide(fromRate, 4, RoundingMode.DOWN).subtract(triVal)
                //差额
                val chVal = fromVal.toPlainString()
                binding.tvTriggerAmount.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_amount), NumberUtil.formatNumber(chVal, digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvLastPrice.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
        // The listener is replaced on every bind, so a recycled row opens the market of the
        // message it now shows, not the one it showed before. The market type passed is always
        // spot.
        binding.tvTrade.onClick {
            SymbolMarketActivity.start(
                mContext,
                msg.exchange,
                "spot",
                msg.symbol
            )
        }
    }

    /**
     * Undated counterpart of bindTime for view type 4. Only the hour and minute are written, to
     * titleText. The same branches then fill contentText, remarkText, typeText and dateText in
     * place of the title, rate, amount and last-price views. The two functions repeat the same
     * math and wording choices, so a change in one has to be copied to the other.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMulti(binding: ItemNoticeHistoryBinding, msg: SubscribeMsg) {
        binding.titleText.text = timeFormat.format(msg.created)

        val digit =
            ExchangeDataCenter.instance.getQuoteAsset(msg.exchange, "spot", msg.symbol)
        val digits =
            ExchangeDataCenter.instance.getPriceDigits(msg.exchange, "spot", msg.symbol)

        val symbol = ExchangeDataCenter.instance.findSupportedSymbol(msg.exchange, "spot", msg.symbol)
        var symbolTxt = msg.symbol
        symbol?.let {
            symbolTxt = "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
        }

        // Same precedence as bindTime: the diffPercent price line is checked before the scene.
        if (msg.msg.type == "priceLine" && msg.msg.cType == "diffPercent") {
            val price = BigDecimal(msg.msg.price.toString())
            val diff = BigDecimal(msg.msg.diff.toString())
            val triVal = BigDecimal(msg.msg.triVal.toString())
            binding.contentText.text = String.format(
                mContext.getString(R.string.raise_fall_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            // Example: price 100 and triVal 96 fail this test, so the fall strings show an amount
            // of price minus triVal, which is 4.
            if (triVal > price) {
                //涨幅
                binding.remarkText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_rate), NumberUtil.formatPercent(diff.abs().toPlainString(), scale = 2), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                //差额
                binding.typeText.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.raise_amount),
                        NumberUtil.formatNumber(triVal.subtract(price).toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.dateText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }else{
                //跌幅
                binding.remarkText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_rate), NumberUtil.formatPercent(diff.abs().toPlainString(), scale = 2), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                //差额
                binding.typeText.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.fall_amount),
                        NumberUtil.formatNumber(price.subtract(triVal).toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.dateText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }else if(msg.msg.scene == "10Percent" || msg.msg.scene == "5Percent"){
            //涨跌幅
            // rate > 0上涨,< 0下跌
            val rate = BigDecimal(msg.msg.triRate.toString())
            val triVal = BigDecimal(msg.msg.triVal.toString())
            // A zero or negative triRate takes the fall branch. With zero, fromRate is 1 and the
            // amount is 0.
            if(rate.toDouble() > 0.0){
                binding.contentText.text = String.format(
                    mContext.getString(R.string.raise_rate_24h_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.remarkText.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.raise_rate_24h),
                        NumberUtil.formatPercent(rate.toPlainString(), 2, RoundingMode.DOWN),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // Example: rate 0.05 and triVal 210 give fromRate 1.05, fromVal 200.0000 and a
                // difference of 10.0000.
                val fromRate = BigDecimal("1").add(rate)
                val fromVal = triVal.divide(fromRate, 4, RoundingMode.DOWN)
                //差额
                val chVal = triVal.subtract(fromVal).toPlainString()
                binding.typeText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_amount), NumberUtil.formatNumber(chVal, digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.dateText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.raise_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }else{
                binding.contentText.text = String.format(
                    mContext.getString(R.string.fall_rate_24h_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.remarkText.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.fall_rate_24h),
                        NumberUtil.formatPercent(rate.abs().toPlainString(), 2, RoundingMode.DOWN),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // Example: rate -0.05 and triVal 190 give fromRate 0.95, 190 / 0.95 = 200.0000 and
                // an amount of 10.0000.
                val fromRate = BigDecimal("1").subtract(rate.abs())
                val fromVal = triVal.divide(fromRate, 4, RoundingMode.DOWN).subtract(triVal)
                //差额
                val chVal = fromVal.toPlainString()
                binding.typeText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_amount), NumberUtil.formatNumber(chVal, digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.dateText.text = HtmlCompat.fromHtml(
                    String.format(mContext.getString(R.string.fall_last_price), NumberUtil.formatNumber(triVal.toPlainString(), digits), digit),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
        // Same trade-button wiring as the other binds, replaced on each bind.
        binding.tvTrade.onClick {
            SymbolMarketActivity.start(
                mContext,
                msg.exchange,
                "spot",
                msg.symbol
            )
        }
    }

    /**
     * Binds the undated single-value row, view type 0, used for the 48h high, the 48h low and
     * price-line diffVal alerts. Each of these writes one title and one trigger line, built from
     * triVal, digits and the quote asset. A message matching none of the three branches keeps the
     * old title and trigger text.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSingle(binding: ItemNoticeHistorySingleBinding, msg: SubscribeMsg) {
        binding.tvTime.text = timeFormat.format(msg.created)

        val digit =
            ExchangeDataCenter.instance.getQuoteAsset(msg.exchange, "spot", msg.symbol)
        val digits =
            ExchangeDataCenter.instance.getPriceDigits(msg.exchange, "spot", msg.symbol)

        val symbol = ExchangeDataCenter.instance.findSupportedSymbol(msg.exchange, "spot", msg.symbol)
        var symbolTxt = msg.symbol
        symbol?.let {
            symbolTxt = "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
        }
        // triVal is parsed before any branch, so it must hold a decimal for every message routed
        // here, whatever its scene.
        val triVal = BigDecimal(msg.msg.triVal.toString())
        // The scene tests come first. The price-line test then reads msg.type, the same field
        // getItemViewType reads to route the row here.
        if (msg.msg.scene == "48hHighest") {
            // 新高
            binding.tvTitle.text = String.format(
                mContext.getString(R.string.high_price_48h_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            //现价/区间
            binding.tvTriggerSingle.text = String.format(
                mContext.getString(R.string.high_price_48h),
                NumberUtil.formatNumber(triVal.toPlainString(), digits),
                digit
            )
        }else if(msg.msg.scene == "48hLowest"){
            // 新低
            binding.tvTitle.text = String.format(
                mContext.getString(R.string.low_price_48h_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )

            // The high and low trigger lines are set as plain formatted strings, while the
            // price-line trigger lines are parsed by HtmlCompat.
            binding.tvTriggerSingle.text = String.format(
                mContext.getString(R.string.low_price_48h),
                NumberUtil.formatNumber(triVal.toPlainString(), digits),
                digit
            )
        }else if(msg.type == "priceLine" && msg.msg.cType == "diffVal"){
            // compareTo ignores scale, so a triVal equal to price takes the fall branch. Example:
            // price 50 and triVal 52 give the raise title, with 52 passed through formatNumber
            // using digits.
            if(triVal > BigDecimal(msg.msg.price.toString())){
                //上涨
                binding.tvTitle.text = String.format(
                    mContext.getString(R.string.raise_price_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.tvTriggerSingle.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.raise_price),
                        NumberUtil.formatNumber(triVal.toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }else{
                //下跌
                binding.tvTitle.text = String.format(
                    mContext.getString(R.string.fall_price_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.tvTriggerSingle.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.fall_price),
                        NumberUtil.formatNumber(triVal.toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        // Same trade-button wiring as the other binds.
        binding.tvTrade.onClick {
            SymbolMarketActivity.start(
                mContext,
                msg.exchange,
                "spot",
                msg.symbol
            )
        }
    }

    /**
     * Dated form of bindSingle for view type 1. It also writes the date to tvDate before the time,
     * then runs the same scene and price-line branches on the same views.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSingleTime(binding: ItemNoticeHistorySingleTimeBinding, msg: SubscribeMsg) {
        binding.tvDate.text = dateFormat.format(msg.created)
        binding.tvTime.text = timeFormat.format(msg.created)

        val digit =
            ExchangeDataCenter.instance.getQuoteAsset(msg.exchange, "spot", msg.symbol)
        val digits =
            ExchangeDataCenter.instance.getPriceDigits(msg.exchange, "spot", msg.symbol)

        val symbol = ExchangeDataCenter.instance.findSupportedSymbol(msg.exchange, "spot", msg.symbol)
        var symbolTxt = msg.symbol
        symbol?.let {
            symbolTxt = "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
        }
        // Parsed up front as in bindSingle, so a non-decimal triVal fails the bind for any scene.
        val triVal = BigDecimal(msg.msg.triVal.toString())
        if (msg.msg.scene == "48hHighest") {
            // 新高
            binding.tvTitle.text = String.format(
                mContext.getString(R.string.high_price_48h_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            //现价/区间
            binding.tvTriggerSingle.text = String.format(
                mContext.getString(R.string.high_price_48h),
                NumberUtil.formatNumber(triVal.toPlainString(), digits),
                digit
            )
        }else if(msg.msg.scene == "48hLowest"){
            // 新低
            binding.tvTitle.text = String.format(
                mContext.getString(R.string.low_price_48h_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )

            binding.tvTriggerSingle.text = String.format(
                mContext.getString(R.string.low_price_48h),
                NumberUtil.formatNumber(triVal.toPlainString(), digits),
                digit
            )
        }else if(msg.type == "priceLine" && msg.msg.cType == "diffVal"){
            // Example: price 2.5 and triVal 2.4 fail this test, so the fall title and fall price
            // line are shown with 2.4.
            if(triVal > BigDecimal(msg.msg.price.toString())){
                //上涨
                binding.tvTitle.text = String.format(
                    mContext.getString(R.string.raise_price_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.tvTriggerSingle.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.raise_price),
                        NumberUtil.formatNumber(triVal.toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }else{
                //下跌
                binding.tvTitle.text = String.format(
                    mContext.getString(R.string.fall_price_title),
                    Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
                )
                binding.tvTriggerSingle.text = HtmlCompat.fromHtml(
                    String.format(
                        mContext.getString(R.string.fall_price),
                        NumberUtil.formatNumber(triVal.toPlainString(), digits),
                        digit
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        // Same trade-button wiring, replaced on each bind.
        binding.tvTrade.onClick {
            SymbolMarketActivity.start(
                mContext,
                msg.exchange,
                "spot",
                msg.symbol
            )
        }
    }

    /**
     * Binds the undated fast-move row, view type 2, for stare messages with scene Rapid. Unlike
     * the percent rows it shows no amount: only the rate and triVal as the last price. The rate
     * strings receive the percentage as their only argument, with no quote asset.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRapid(binding: ItemNoticeHistoryRapidBinding, msg: SubscribeMsg) {
        binding.titleText.text = timeFormat.format(msg.created)

        val digit =
            ExchangeDataCenter.instance.getQuoteAsset(msg.exchange, "spot", msg.symbol)
        val digits =
            ExchangeDataCenter.instance.getPriceDigits(msg.exchange, "spot", msg.symbol)

        val symbol = ExchangeDataCenter.instance.findSupportedSymbol(msg.exchange, "spot", msg.symbol)
        var symbolTxt = msg.symbol
        symbol?.let {
            symbolTxt = "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
        }
        val triVal = BigDecimal(msg.msg.triVal.toString())
        //涨跌幅
        // rate > 0上涨,< 0下跌
        val triRate = BigDecimal(msg.msg.triRate.toString())
        // Direction comes from the sign of triRate, and zero counts as a fall. Example: triRate
        // -0.012 fails the test, so the fall strings get its magnitude 0.012, passed to
        // formatPercent with scale 2 and rounding toward zero.
        if(triRate.toDouble() > 0.0){
            binding.contentText.text = String.format(
                mContext.getString(R.string.raise_rate_5min_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            binding.remarkText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_rate_5min),
                    NumberUtil.formatPercent(triRate.toPlainString(), 2, RoundingMode.DOWN)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            //现价
            binding.dateText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_last_price),
                    NumberUtil.formatNumber(triVal.toPlainString(), digits),
                    digit
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }else{
            binding.contentText.text = String.format(
                mContext.getString(R.string.fall_rate_5min_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            binding.remarkText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_rate_5min),
                    NumberUtil.formatPercent(triRate.abs().toPlainString(), 2, RoundingMode.DOWN)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            //现价
            binding.dateText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_last_price),
                    NumberUtil.formatNumber(triVal.toPlainString(), digits),
                    digit
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        // Same trade-button wiring as the other binds.
        binding.tvTrade.onClick {
            SymbolMarketActivity.start(
                mContext,
                msg.exchange,
                "spot",
                msg.symbol
            )
        }
    }

    /**
     * Dated form of bindRapid for view type 3. The date goes to timeText and the hour and minute
     * to titleText. The same triRate branches then fill contentText, remarkText and dateText.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRapidTime(binding: ItemNoticeHistoryRapidTimeBinding, msg: SubscribeMsg) {
        binding.timeText.text = dateFormat.format(msg.created)
        binding.titleText.text = timeFormat.format(msg.created)

        val digit =
            ExchangeDataCenter.instance.getQuoteAsset(msg.exchange, "spot", msg.symbol)
        val digits =
            ExchangeDataCenter.instance.getPriceDigits(msg.exchange, "spot", msg.symbol)

        val symbol = ExchangeDataCenter.instance.findSupportedSymbol(msg.exchange, "spot", msg.symbol)
        var symbolTxt = msg.symbol
        symbol?.let {
            symbolTxt = "${it.baseAsset?.uppercase(Locale.ROOT)}/${it.quoteAsset?.uppercase(Locale.ROOT)}"
        }
        val triVal = BigDecimal(msg.msg.triVal.toString())
        //涨跌幅
        // rate > 0上涨,< 0下跌
        val triRate = BigDecimal(msg.msg.triRate.toString())
        // Zero counts as a fall here as well, matching bindRapid.
        if(triRate.toDouble() > 0.0){
            binding.contentText.text = String.format(
                mContext.getString(R.string.raise_rate_5min_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            binding.remarkText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_rate_5min),
                    NumberUtil.formatPercent(triRate.toPlainString(), 2, RoundingMode.DOWN)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            //现价
            binding.dateText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.raise_last_price),
                    NumberUtil.formatNumber(triVal.toPlainString(), digits),
                    digit
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }else{
            binding.contentText.text = String.format(
                mContext.getString(R.string.fall_rate_5min_title),
                Exchange.getExchangeName(mContext, msg.exchange), symbolTxt
            )
            binding.remarkText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_rate_5min),
                    NumberUtil.formatPercent(triRate.abs().toPlainString(), 2, RoundingMode.DOWN)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            //现价
            binding.dateText.text = HtmlCompat.fromHtml(
                String.format(
                    mContext.getString(R.string.fall_last_price),
                    NumberUtil.formatNumber(triVal.toPlainString(), digits),
                    digit
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        // Same trade-button wiring, replaced on each bind.
        binding.tvTrade.onClick {
            SymbolMarketActivity.start(
                mContext,
                msg.exchange,
                "spot",
                msg.symbol
            )
        }
    }

    // 与上一条同一天时使用不带日期的布局(0/2/4),否则使用带日期的布局(1/3/5)
    override fun getItemViewType(position: Int): Int {
        // The layout family comes from the message kind. Price-line diffVal and stare 48hHighest
        // or 48hLowest share the single-value family; stare Rapid uses the fast-move family; every
        // other message goes to the percent-move family. Example: a stare Rapid message at
        // position 3 on the same day as position 2 returns 2, and on a different day it returns 3.
        val msgType = list[position].type
        val msgSubType = list[position].msg.cType
        val msgSubScene = list[position].msg.scene
        // Position 0 has no row above it, so it always takes a dated layout. Because the result
        // reads the previous item, inserting or removing a row can change the type of the row
        // after it, which then needs rebinding too.
        if (position > 0) {
            // Only the row directly above is compared. A date header appears wherever a row's day
            // differs from its predecessor, so the rows of one day share a single header only when
            // they sit together.
            if (DateUtils.isSameDay(list[position].created, list[position - 1].created)) {
                //priceLine, diffVal
                //stare, 48hHighest
                //stare, 48hLowest
                if ((msgType == "priceLine" && msgSubType == "diffVal")
                    || (msgType == "stare" && msgSubScene == "48hHighest")
                    || (msgType == "stare" && msgSubScene == "48hLowest")
                ) {
                    return 0
                }else if(msgType == "stare" && msgSubScene == "Rapid"){
                    return 2
                }
                // Anything not matched above lands on type 4. That includes messages that
                // bindMulti's branches don't recognise.
                return 4
            }else{
                if ((msgType == "priceLine" && msgSubType == "diffVal")
                    || (msgType == "stare" && msgSubScene == "48hHighest")
                    || (msgType == "stare" && msgSubScene == "48hLowest")
                ) {
                    return 1
                }else if(msgType == "stare" && msgSubScene == "Rapid"){
                    return 3
                }
                // The dated fallback is type 5, bound by bindTime.
                return 5
            }
        } else {
            if ((msgType == "priceLine" && msgSubType == "diffVal")
                || (msgType == "stare" && msgSubScene == "48hHighest")
                || (msgType == "stare" && msgSubScene == "48hLowest")) {
                return 1
            }else if(msgType == "stare" && msgSubScene == "Rapid"){
                return 3
            }
            return 5
        }
    }

    /**
     * Dispatches on holder class rather than re-reading the view type, so each cast matches the
     * binding that holder was built with in onCreateViewHolder. The final branch is reached only
     * by SingleViewHolder, because onCreateViewHolder creates no other holder classes.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is TimeSingleViewHolder) {
            bindSingleTime(holder.binding as ItemNoticeHistorySingleTimeBinding, list[position])
        } else if (holder is TimeRapidViewHolder) {
            bindRapidTime(holder.binding as ItemNoticeHistoryRapidTimeBinding, list[position])
        } else if (holder is TimeMultiViewHolder) {
            bindTime(holder.binding as ItemNoticeHistoryTimeBinding, list[position])
        } else if (holder is MultiViewHolder) {
            bindMulti(holder.binding as ItemNoticeHistoryBinding, list[position])
        } else if (holder is RapidViewHolder) {
            bindRapid(holder.binding as ItemNoticeHistoryRapidBinding, list[position])
        } else {
            bindSingle(holder.binding as ItemNoticeHistorySingleBinding, list[position])
        }
    }

    /**
     * Maps view types 0 to 5 onto the six binding and holder pairs, with odd types as the dated
     * variants. Inflating with the parent and false gives the view layout params from the
     * RecyclerView without attaching it; the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val holder:BaseViewHolder
        when (viewType) {
            0 -> {
                val v = ItemNoticeHistorySingleBinding.inflate(inflater,parent,false)
                holder = SingleViewHolder(v)
            }
            1 -> {
                val v = ItemNoticeHistorySingleTimeBinding.inflate(inflater,parent,false)
                holder = TimeSingleViewHolder(v)
            }
            2 -> {
                val v = ItemNoticeHistoryRapidBinding.inflate(inflater,parent,false)
                holder = RapidViewHolder(v)
            }
            3 -> {
                val v = ItemNoticeHistoryRapidTimeBinding.inflate(inflater,parent,false)
                holder = TimeRapidViewHolder(v)
            }
            4 -> {
                val v = ItemNoticeHistoryBinding.inflate(inflater,parent,false)
                holder = MultiViewHolder(v)
            }
            5 -> {
                val v = ItemNoticeHistoryTimeBinding.inflate(inflater,parent,false)
                holder = TimeMultiViewHolder(v)
            }
            else -> {
                // An unknown type falls back to the undated single-value layout. getItemViewType
                // itself returns only 0 to 5.
                val v = ItemNoticeHistorySingleBinding.inflate(inflater,parent,false)
                holder = SingleViewHolder(v)
            }
        }
        return holder
    }

    /**
     * The count reads the shared list directly, so any change to that list has to be followed by
     * an adapter notification before the next layout pass.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    companion object
}
