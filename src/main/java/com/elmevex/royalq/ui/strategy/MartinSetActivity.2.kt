package com.elmevex.royalq.ui.strategy

import android.text.InputFilter
import android.text.InputType
import android.view.View
import app.util.DecimalInputFilter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class MartinSetActivity : BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {


    var positionSide: String? = null
    var emptyPosition = false
    var strategyMode = 0  // 2 实盘
    var martinSet: MartinSet? = null
    var coverSize = 0
    var lastSelectedOffset = 0
    var exchange = "binance"
    var marketType = "spot"
    var symbolList = arrayListOf<String>()
    var amountScale = 2

    val covers = arrayListOf<MartinSet.Cover>()
    val covers2 = arrayListOf<GrpcMartinSet.Cover>()
    val conditions = arrayListOf<Pair<String, JsonObject>>()

    fun buildGrpcRequest(symbol: String): GrpcMartinSetRequest {

        val firstAmount = binding.editText5.text.toString().trim()
        val leverageRatio = binding.editText8.text.toString().trim()
        val takeProfitRate = binding.editText14.text.toString().trim()
        val takeProfitBack = binding.editText13.text.toString().trim()
        val coverBack = binding.editText1.text.toString().trim()
        val takeProfitRate2 = binding.editText15.text.toString().trim()
        val firstRate = binding.editText10.text.toString().trim()
        val firstOrderDelay = binding.editText7.text.toString().trim()
        val firstPrice = binding.editText16.text.toString().trim()
        val firstGteRice = binding.editText12.text.toString().trim()
        val firstLteRice = binding.editText11.text.toString().trim()
        val coverAutoOpen = if (binding.imageView5.isSelected) "1" else "0"

        // contracts send a quantity converted from the amount, spot sends the amount itself
        val firstOrderAmount = if (marketType == "ufutures") {
            if (coverAutoOpen == "1") {
                // With the auto-open switch on, the first order is twice the entered amount before
                // any contract conversion; 10 becomes 20.
                val qty = BigDecimal(firstAmount).multiply(BigDecimal("2")).toPlainString()
                ExchangeDataCenter.instance.toContractQuantity(exchange, symbolList[0], qty)
            } else {
                ExchangeDataCenter.instance.toContractQuantity(exchange, symbolList[0], firstAmount)
            }
        } else if (coverAutoOpen == "1") {
            BigDecimal(firstAmount).multiply(BigDecimal("2")).toPlainString()
        } else firstAmount


        // First-order rate is sent as a price factor: for SHORT, 1 plus the percentage (2 gives
        // 1.02); otherwise 1 minus it (2 gives 0.98). Empty, a lone dot, zero or below, and for
        // non-SHORT 100 or more, all become "0", since 1 minus 100% or more would be zero or
        // negative.
        val firstRate2 =
            if (firstRate.isEmpty() || firstRate == "." || firstRate.toDouble() <= 0 || (positionSide != "SHORT" && firstRate.toDouble() >= 100))
                "0"
            else
                if (positionSide == "SHORT")
                    BigDecimal("1").add(BigDecimal(firstRate).divide(BigDecimal("100"))).toPlainString()
                else
                    BigDecimal("1").subtract(BigDecimal(firstRate).divide(BigDecimal("100"))).toPlainString()

        val coverList = arrayListOf<GrpcMartinSet.Cover>()


        covers2.forEachIndexed { index, cover ->


            val amount = if (firstAmount.isEmpty() || cover.mut.isEmpty() ) ""
            else
                BigDecimal(cover.mut).multiply(BigDecimal(firstAmount)).setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            // the first four covers take no own take-profit
            val itemTakeProfitRate = if (index < 4) "0"  else cover.take_profit_rate
            // Later covers share the take-profit callback from editText15, given as a percent and
            // sent as a fraction: 0.3 becomes 0.003.
            val itemTakeProfitBack = if (index < 4) "0"  else BigDecimal(takeProfitRate2).divide(BigDecimal("100")).toPlainString()

            // On contracts the cover's spot amount is "0" and its size goes in the trailing
            // quantity field, converted from the computed amount.
            val cover2= if ( marketType ==  "ufutures"){

                GrpcMartinSet.Cover(
                    "0",BigDecimal(coverBack).divide(BigDecimal("100")).toPlainString(),cover.rate, cover.mut, itemTakeProfitRate,itemTakeProfitBack,
                    ExchangeDataCenter.instance.toContractQuantity(exchange, symbolList[0], amount)
                )
            }else{
                GrpcMartinSet.Cover(amount,BigDecimal(coverBack).divide(BigDecimal("100")).toPlainString(),cover.rate, cover.mut, itemTakeProfitRate,itemTakeProfitBack)
            }
            coverList.add(cover2)
        }
        val request = GrpcMartinSetRequest(exchange, symbol)


        // Contracts carry the size in first_qty and pin first_amount to "0"; spot carries the
        // amount in first_amount.
        if (marketType == "ufutures") {
            request.first_amount = "0"
            request.first_qty = firstOrderAmount
        } else {
            request.first_amount = firstOrderAmount
        }
        if (marketType == "ufutures") {
            request.leverage_ratio = if (leverageRatio.isEmpty()) 1 else leverageRatio.toInt()
        }
        request.ext = GrpcMartinSet.Ext(coverAutoOpen)
        request.cover = coverList
        // Both take-profit fields are percentages sent as fractions, 1.3 becoming 0.013.
        // BigDecimal throws on an empty field, so these inputs must be filled before building.
        request.take_profit_back = BigDecimal(takeProfitBack).divide(BigDecimal("100")).toPlainString()
        request.take_profit_rate = BigDecimal(takeProfitRate).divide(BigDecimal("100")).toPlainString()
        request.loop = lastSelectedOffset
        request.first_rate = firstRate2
        // Delay is entered in seconds and sent in milliseconds: 1.5 gives 1500. Empty means no
        // delay.
        request.first_order_delay = if (firstOrderDelay.isEmpty()) 0 else BigDecimal(firstOrderDelay).multiply(BigDecimal("1000")).toLong()
        if (emptyPosition) {
            val useIndicators = if (binding.imageView1.isSelected) "open" else "close"
            request.use_indicators = useIndicators

        }
        request.first_gte_price = if(firstGteRice.isEmpty()) "0" else firstGteRice
        request.first_lte_price = if(firstLteRice.isEmpty()) "0" else firstLteRice
        val coverAutoOpen2 = if (binding.imageView4.isSelected) "open" else "close"
        request.cover_auto_open = coverAutoOpen2

        // Departure limit and settle mode are only set while that section is shown; mode 2 sends
        // "real" with limit 5, mode 1 sends limit 5 and an empty settle mode.
        if (binding.linearLayout22.visibility == View.VISIBLE) {
            request.depart_limit = if (strategyMode == 1 || strategyMode == 2) 5 else 0
            request.settle_mode = if (strategyMode == 2) "real" else ""
        }
        if (conditions.isNotEmpty()) {
            // The first condition's key names the indicator switch; each condition becomes one
            // entry under buy.set, keyed by its lowercased name and holding its params in a
            // one-element array.
            request.use_idc_first_order = conditions[0].first
            // {"buy": {"set": [{"<signal>": [params]}, ...]}}
            val root = JsonObject()
            val buy = JsonObject()
            val set = JsonArray()
            conditions.forEach {
                val item = JsonArray()
                item.add(it.second)
                val json = JsonObject()
                json.add("${it.first.lowercase(Locale.ROOT)}", item)
                set.add(json)
                // These two adds repeat on every pass but only attach the same set and buy objects
                // again, so the final tree holds every condition once.
                buy.add("set", set)
                root.add("buy", buy)
            }
            request.first_order_idc_data = root
            // With indicator conditions the first price is forced to "0"; without them the entered
            // price is used, or "0" when blank.
            request.first_price = "0"
        } else {
            request.use_idc_first_order = "close"
            request.first_price = if (firstPrice.isEmpty()) "0" else firstPrice

        }
        request.will_status_check = if ( binding.imageView2.isSelected) "open" else "close"
        return request
    }

    /**
     * Builds a request from a preset config instead of the form. Covers with an empty back or rate
     * fall back to 0.005 and 0.05; the first four covers again take no own take-profit, later ones
     * default to 0.013 and 0.003.
     */
    fun buildRequestFromConfig(symbol: String): GrpcMartinSetRequest {
        var amount = binding.editText6.text.toString().trim()
        val leverage = binding.editText9.text.toString().trim()
        if (marketType == "ufutures") {
            amount = ExchangeDataCenter.instance.toContractQuantity(exchange, symbolList[0], amount)
        }

        val all = arrayListOf<GrpcMartinSet.Cover>()
        covers.forEachIndexed { index, cover ->
            val takeProfitRate = if (index < 4) "0" else cover.takeProfitRate?.takeIf { it.isNotEmpty() } ?: "0.013"
            val takeProfitBack = if (index < 4) "0" else cover.takeProfitBack?.takeIf { it.isNotEmpty() } ?: "0.003"

            val cover2 = if (marketType == "ufutures") {
                GrpcMartinSet.Cover(
                    "0", cover.back.ifEmpty { "0.005" }, cover.rate.ifEmpty { "0.05" }, cover.mut!!, takeProfitRate, takeProfitBack,
                    ExchangeDataCenter.instance.toContractQuantity(exchange, symbolList[0], cover.amount ?: "0")
                )
            } else {
                GrpcMartinSet.Cover(
                    cover.amount!!, cover.back.ifEmpty { "0.005" }, cover.rate.ifEmpty { "0.05" }, cover.mut!!, takeProfitRate, takeProfitBack
                )
            }
            all.add(cover2)
        }
        val request = GrpcMartinSetRequest(exchange, symbol)
        if (marketType == "ufutures") {
            request.first_amount = "0"
            request.first_qty = amount
            request.leverage_ratio = if (leverage.isEmpty()) 1 else leverage.toInt()
        } else request.first_amount = amount
        request.ext = GrpcMartinSet.Ext("0")
        request.cover = all
        request.take_profit_back = martinSet?.takeProfitBack ?: "0.003"
        request.take_profit_rate = martinSet?.takeProfitRate ?: "0.013"
        // Loop count here comes from coverSize, not the selected offset used by the form path.
        request.loop = coverSize
        request.stop_price = "0"
        request.first_rate = "0"
        request.first_order_delay = 0
        if (emptyPosition) request.use_indicators = martinSet?.useIndicators
        request.will_status_check = "open"

        return request
    }

    /**
     * Any type other than highRisk or lowRisk falls back to the robust label.
     */
    fun getRiskLabel(type: String): String {
        return if (type == "highRisk") {
            getString(R.string.radical)
        } else if (type == "lowRisk") {
            getString(R.string.conservative)
        } else {
            getString(R.string.robust)
        }
    }

    /**
     * Default indicator parameters on the 15m interval. SHORT contracts flip each condition to the
     * overbought side: RSI above 80 instead of below 20, KDJ K at 60 instead of 30. An unknown
     * signal yields an empty object.
     */
    fun buildIndicatorParams(signal: String): JsonObject {
        val jsonObject = JsonObject()
        when (signal.lowercase()) {
            "macd" -> {
                jsonObject.addProperty("type", "dif")
                jsonObject.addProperty("interval", "15m")
                jsonObject.addProperty("value", "0")
                if (marketType == "ufutures" && positionSide == "SHORT") jsonObject.addProperty("direction", "deadLt")
                else jsonObject.addProperty("direction", "globalGt")
            }
            "rsi" -> {
                jsonObject.addProperty("length", "6")
                jsonObject.addProperty("interval", "15m")
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    jsonObject.addProperty("type", "overbuy")
                    jsonObject.addProperty("direction", "gt")
                    jsonObject.addProperty("value", "80")
                } else {
                    jsonObject.addProperty("type", "oversell")
                    jsonObject.addProperty("direction", "lt")
                    jsonObject.addProperty("value", "20")
                }
            }
            "kdj" -> {
                jsonObject.addProperty("type", "k")
                jsonObject.addProperty("interval", "15m")
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    jsonObject.addProperty("value", "60")
                    jsonObject.addProperty("direction", "deadGt")
                } else {
                    jsonObject.addProperty("value", "30")
                    jsonObject.addProperty("direction", "globalLt")
                }
            }
        }
        return jsonObject
    }

    fun getCheckItems(): ArrayList<ItemCheck> {
        val list = arrayListOf<ItemCheck>()
        list.add(ItemCheck("price", getString(R.string.price)))
        list.add(ItemCheck("rsi", "RSI"))
        list.add(ItemCheck("kdj", "KDJ(9,3,3)"))
        list.add(ItemCheck("macd", "MACD(12,26,9)"))
        return list
    }

    /**
     * Percent fields take at most two decimals and four characters, so values like 99.9 or 1.25
     * fit but 100.5 does not.
     */
    fun setupInputFilters() {
        binding.editText2.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.editText2.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        binding.editText14.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.editText14.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        binding.editText13.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.editText13.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        binding.editText1.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.editText1.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        binding.editText15.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.editText15.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))

        binding.editText10.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.editText10.filters = arrayOf(DecimalInputFilter().setDecimalDigits(2), InputFilter.LengthFilter(4))
    }

    fun resetOptionViews() {
        binding.compatLayout1.visibility = View.GONE
        binding.imageView3.isSelected = false
        binding.linearLayout8.visibility = View.GONE
    }
}
