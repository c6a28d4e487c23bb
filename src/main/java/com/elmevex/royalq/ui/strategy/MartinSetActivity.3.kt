package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.TextView
import com.google.gson.l_2
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.model.SupportExchange
import com.elmevex.royalq.ui.strategy.adapter.MartinCoverAmountAdapter
import com.elmevex.royalq.ui.strategy.adapter.MartinSignalEditAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import app.util.DecimalInputFilter
import app.util.LanguageManager

class MartinSetActivity :
    BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {
    var grpcMartinSet: GrpcMartinSet? = null
    var positionSide: String? = null
    var emptyPosition = false
    var strategyMode = 0
    var martinSet: MartinSet? = null
    var coverSize = 0
    var coverAmountAdapter: MartinCoverAmountAdapter? = null
    var signalEditAdapter: MartinSignalEditAdapter? = null
    var exchange = "binance"
    var marketType = "spot"
    var symbolList = ArrayList<String>()
    var futuresScale = 6
    var defaultLeverage = 2
    var amountScale = 2
    val covers = ArrayList<MartinSet.Cover>()
    val covers2 = ArrayList<GrpcMartinSet.Cover>()
    val conditions = ArrayList<Pair<String, l_2>>()
    /**
     * Only the "ufutures" market type counts as futures; every other value is handled as spot.
     */
    fun refreshExchangeViews() {
        val isFutures = marketType == "ufutures"
        binding.linearLayout16.visibility = if (isFutures) View.VISIBLE else View.GONE
        binding.linearLayout17.visibility = if (isFutures) View.VISIBLE else View.GONE
        binding.linearLayout14.visibility = if (isFutures) View.VISIBLE else View.GONE
        binding.linearLayout15.visibility = if (isFutures) View.VISIBLE else View.GONE
        val supportedExchanges = AppDataCenter.getInstance().filterSupportedExchanges()
        if (supportedExchanges != null) {
            for (ex in supportedExchanges) {
                if (ex.getExchange() == exchange) {
                    // emptyPosition keeps its previous value when the current exchange is not in
                    // the supported list or the list is null.
                    emptyPosition = if (isFutures) {
                        Exchange.isIdcUfuturesEnabled(ex)
                    } else {
                        Exchange.isIdcSpotEnabled(ex)
                    }
                    break
                }
            }
        }
        binding.linearLayout2.visibility = if (emptyPosition) View.VISIBLE else View.GONE
        binding.linearLayout13.visibility = if (emptyPosition) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun recalculateCovers() {
        val baseAmountText = binding.editText6.getText().toString().trim()
        val rateText = binding.editText2.getText().toString().trim()
        covers.clear()
        if (martinSet != null && martinSet!!.getCover() != null) {
            for ((i, cover) in martinSet!!.getCover()!!.withIndex()) {
                // The multiple for cover i is the rate raised to i+1: rate 1.5 gives 1.5, 2.25,
                // 3.375 for the first three covers.
                val mutText = if (rateText.isNotEmpty())
                    BigDecimal(rateText).pow(i + 1).toPlainString() else ""
                // Both fields must be filled; an empty or unparseable rate or base amount would
                // otherwise reach BigDecimal, and unparseable text there throws.
                val amountText =
                    if (baseAmountText.isNotEmpty() && rateText.isNotEmpty())
                        // RoundingMode.DOWN truncates, so a cover amount never exceeds multiple
                        // times base: 2.25 times 10.007 at scale 2 is 22.51, not 22.52.
                        BigDecimal(mutText).multiply(BigDecimal(baseAmountText))
                            .setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros()
                            .toPlainString()
                    else
                        ""
                // The computed amount is passed in both amount positions; back, rate and
                // take-profit values are kept from the saved cover.
                covers.add(
                    MartinSet.Cover(
                        amountText, cover.getBack(), cover.getRate(), mutText,
                        cover.getTakeProfitRate(), cover.getTakeProfitBack(), amountText
                    )
                )
            }
        }
        if (coverAmountAdapter != null) {
            coverAmountAdapter!!.notifyDataSetChanged()
        }
    }

    fun syncGrpcCovers() {
        // An empty count is read as zero; non-numeric text would make toInt() throw.
        var coverCountText = binding.editText3.getText().toString().trim()
        if (coverCountText.isEmpty()) {
            coverCountText = "0"
        }
        // Growing keeps the existing covers2 entries and only appends new ones, so edits already
        // made to earlier covers survive a count change.
        if (coverCountText.toInt() > covers2.size) {
            val baseAmountText = binding.editText5.getText().toString().trim()
            // Each appended cover takes values by index from grpcMartinSet first, then from
            // martinSet, then from the fixed defaults below.
            for (i in covers2.size..<coverCountText.toInt()) {
                // Without a saved multiple, the multiple doubles for the first seven covers
                var mutText =
                    if (!grpcMartinSet?.cover.isNullOrEmpty() && i < grpcMartinSet!!.getCover()!!.size &&
                        grpcMartinSet!!.getCover()!![i].mut.isNotEmpty()
                    ) {
                        // A saved non-empty multiple wins; otherwise cover i gets 2^(i+1) for i
                        // below 7 (2, 4, ..., 128) and 1 from the eighth cover on.
                        grpcMartinSet!!.getCover()!![i].mut
                    } else if (i < 7) {
                        BigDecimal("2").pow(i + 1).toPlainString()
                    } else {
                        "1"
                    }
                // With no base amount the cover amount stays empty instead of being computed.
                var amountText = ""
                if (baseAmountText.isNotEmpty()) {
                    // Amount is multiple times base amount, cut down to amountScale digits:
                    // multiple 4, base 12.345, scale 2 gives 49.38.
                    amountText = BigDecimal(mutText).multiply(BigDecimal(baseAmountText))
                        .setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros()
                        .toPlainString()
                }
                var rate =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.getCover()!!.size) grpcMartinSet!!.getCover()!![i].rate
                    else if (martinSet?.getCover() != null && i < martinSet!!.getCover()!!.size) martinSet!!.getCover()!![i].getRate()
                    else null
                var back =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.getCover()!!.size) grpcMartinSet!!.getCover()!![i].back
                    else if (martinSet?.getCover() != null && i < martinSet!!.getCover()!!.size) martinSet!!.getCover()!![i].getBack()
                    else null
                var takeProfitRate =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.getCover()!!.size) grpcMartinSet!!.getCover()!![i].take_profit_rate
                    else if (martinSet?.getCover() != null && i < (martinSet!!.getCover()!!.size)) martinSet!!.getCover()!![i].takeProfitRate
                    else null
                var takeProfitBack =
                    if (grpcMartinSet?.cover != null && i < grpcMartinSet!!.getCover()!!.size) grpcMartinSet!!.getCover()!![i].take_profit_back
                    else if (martinSet?.getCover() != null && i < martinSet!!.getCover()!!.size) martinSet!!.getCover()!![i].takeProfitBack
                    else null
                // Null and empty values both fall back to the defaults, so a blank saved value
                // never reaches a cover.
                if (back == null || back.isEmpty()) {
                    back = "0.005"
                }
                if (rate == null || rate.isEmpty()) {
                    rate = "0.05"
                }
                if (takeProfitRate == null || takeProfitRate.isEmpty()) {
                    takeProfitRate = "0.013"
                }
                if (takeProfitBack == null || takeProfitBack.isEmpty()) {
                    takeProfitBack = "0.003"
                }
                covers2.add(
                    GrpcMartinSet.Cover(
                        amountText, back, rate, mutText, takeProfitRate, takeProfitBack,
                        amountText
                    )
                )
            }
        } else if (coverCountText.toInt() < covers2.size) {
            if (coverCountText.toInt() > 0) {
                val newCovers = ArrayList<GrpcMartinSet.Cover>()
                // Shrinking keeps the first count covers in order and drops the rest.
                newCovers.addAll(covers2.subList(0, coverCountText.toInt()))
                covers2.clear()
                covers2.addAll(newCovers)
            } else {
                covers2.clear()
            }
        }
        // The views in linearLayout23 and linearLayout24 show only when there are more than four
        // covers.
        if (covers2.size > 4) {
            binding.linearLayout23.visibility = View.VISIBLE
            binding.linearLayout24.visibility = View.VISIBLE
        } else {
            binding.linearLayout23.visibility = View.GONE
            binding.linearLayout24.visibility = View.GONE
        }
    }

    fun setCoverLabel(textView: TextView, amount: Int) {
        // Exactly one cover gets its own label; every other count, zero included, gets the general
        // helper text.
        textView.text =
            (if (amount == 1) getString(R.string.one_cover_conditions) else getString(R.string.first_cover_helper))
    }

    fun updateDirectionLabels() {
        // Any side other than LONG or SHORT gets the long texts for three labels and leaves
        // textView21 and textView20 unchanged.
        if (positionSide == "LONG") {
            binding.textView21.setText(getString(R.string.Long_1))
            binding.textView20.setText(getString(R.string.Long_1))
            binding.textView11.setText(getString(R.string.Long_))
            binding.textView9.setText(getString(R.string.Long_3))
            binding.textView19.setText(getString(R.string.Long_8))
        } else if (positionSide == "SHORT") {
            binding.textView21.setText(getString(R.string.short_1))
            binding.textView20.setText(getString(R.string.short_1))
            binding.textView11.setText(getString(R.string.short_2))
            binding.textView9.setText(getString(R.string.Short_3))
            binding.textView19.setText(getString(R.string.short_6))
        } else {
            binding.textView11.setText(getString(R.string.Long_))
            binding.textView9.setText(getString(R.string.Long_3))
            binding.textView19.setText(getString(R.string.Long_8))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSignalViews() {
        if (signalEditAdapter != null) {
            signalEditAdapter!!.notifyDataSetChanged()
        }
        // With no conditions, the empty-state views show and the list is hidden.
        if (conditions.isEmpty()) {
            binding.linearLayout26.visibility = View.VISIBLE
            binding.linearLayout11.visibility = View.VISIBLE
            binding.recyclerView2.visibility = View.GONE
            binding.textView27.visibility = View.GONE
        } else {
            binding.linearLayout26.visibility = View.GONE
            binding.linearLayout11.visibility = View.GONE
            binding.recyclerView2.visibility = View.VISIBLE
            // The RSI-only hint shows only for a single condition named rsi, matched ignoring
            // case.
            if (conditions.size == 1 && conditions[0].first.lowercase() == "rsi") {
                binding.textView27.visibility = View.VISIBLE
            } else {
                binding.textView27.visibility = View.GONE
            }
        }
    }

    fun updateCoverTypeText() {
        // Any mode other than 1 or 2, including the default 0, shows the SmallIncrease text.
        binding.textView30.setText(
            when (strategyMode) {
                1 -> getString(R.string.add_flat)
                2 -> getString(R.string.SmallBtc)
                else -> getString(R.string.SmallIncrease)
            }
        )
    }

    fun refreshSymbolState() {
        if (symbolList.isNotEmpty()) {

            // Both scales come from the first symbol only, even when several symbols are selected.
            futuresScale = ExchangeDataCenter.getInstance().getQuantityDigits(
                exchange, marketType, symbolList[0]
            )
            defaultLeverage = ExchangeDataCenter.getInstance().getPriceDigits(
                exchange, marketType, symbolList[0]
            )
            // Futures amounts use the quantity digits and spot amounts use the price digits; the
            // filters below follow the same split.
            amountScale = if ("ufutures" == marketType) futuresScale else defaultLeverage
            binding.linearLayout19.visibility =
                if (symbolList.size == 1) View.VISIBLE else View.GONE
            // For futures the base asset is shown and for spot the quote asset.
            val quoteAsset =
                if ("ufutures" == marketType)
                    ExchangeDataCenter.getInstance()
                        .getBaseAsset(exchange, marketType, symbolList[0]) else
                    ExchangeDataCenter.getInstance()
                        .getQuoteAsset(exchange, marketType, symbolList[0])
            // An empty asset hides both labels, but textView6 still gets the label text with the
            // empty or null asset appended.
            if (!quoteAsset.isNullOrEmpty()) {
                binding.textView3.visibility = View.VISIBLE
                binding.textView2.visibility = View.VISIBLE
                binding.textView3.text = quoteAsset
                binding.textView2.text = quoteAsset
            } else {
                binding.textView3.visibility = View.GONE
                binding.textView2.visibility = View.GONE
            }
            binding.textView6.text =
                if ("ufutures" == marketType && "SHORT" == positionSide) {
                    // Chinese text is joined without a space; other languages get one space before
                    // the asset.
                    if (LanguageManager.isChinese(LanguageManager.getLanguage())) {
                        getString(R.string.supported_contracts_as_margin_s) + quoteAsset
                    } else {
                        getString(R.string.supported_contracts_as_margin_s) + " " + quoteAsset
                    }
                } else {
                    if (LanguageManager.isChinese(LanguageManager.getLanguage())) {
                        getString(R.string.currency_specifications) + quoteAsset
                    } else {
                        getString(R.string.currency_specifications) + " " + quoteAsset
                    }
                }
        }
        // Filters are applied even with an empty symbol list, then using the current scales, 6 and
        // 2 at first.
        binding.editText6.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editText6.setFilters(if ("ufutures" == marketType)
            arrayOf(
                DecimalInputFilter().setDecimalDigits(futuresScale),
                InputFilter.LengthFilter(10)
            ) else arrayOf(
            DecimalInputFilter().setDecimalDigits(
                defaultLeverage
            ), InputFilter.LengthFilter(10)
        ))
        binding.editText5.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editText5.setFilters(if ("ufutures" == marketType)
            arrayOf(
                DecimalInputFilter().setDecimalDigits(futuresScale),
                InputFilter.LengthFilter(10)
            ) else arrayOf(
            DecimalInputFilter().setDecimalDigits(
                defaultLeverage
            ), InputFilter.LengthFilter(10)
        ))
        // These three fields always use the price-digit scale, whatever the market type.
        binding.editText16.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editText16.setFilters(arrayOf(
            DecimalInputFilter()
                .setDecimalDigits(defaultLeverage), InputFilter.LengthFilter(10)
        ))
        binding.editText12.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editText12.setFilters(arrayOf(
            DecimalInputFilter()
                .setDecimalDigits(defaultLeverage), InputFilter.LengthFilter(10)
        ))
        binding.editText11.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editText11.setFilters(arrayOf(
            DecimalInputFilter()
                .setDecimalDigits(defaultLeverage), InputFilter.LengthFilter(10)
        ))
    }

}
