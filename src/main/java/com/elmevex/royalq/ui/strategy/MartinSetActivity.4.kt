package com.elmevex.royalq.ui.strategy

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.strategy.adapter.MartinCoverAmountAdapter
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.vm.MartinSetActivityViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class MartinSetActivity: BaseActivity<MartinSetActivityViewModel, ActivityMartinSetBinding>() {
    private var futuresSet: GrpcMartinSet? = null
    private var grpcMartinSet: GrpcMartinSet? = null
    private var positionSide: String? = null
    private var emptyPosition = false
    private var strategyMode = 0
    // <editor-fold defaultstate="collapsed" desc="策略">
    private var martinSet: MartinSet? = null
    private var coverSize = 0
    private var coverAmountAdapter: MartinCoverAmountAdapter? = null
    private var lastSelectedOffset = 0
    private var exchange = "binance"
    private var marketType = "spot"
    private var symbolList = ArrayList<String>()
    private var defaultLeverage = 2
    private var amountScale = 2
    private var riskLevel = "mediumRisk"
    private val covers2 = ArrayList<GrpcMartinSet.Cover>()
    private val conditions: ArrayList<Pair<String, JsonObject>> = ArrayList()
    private fun initCurrentSet() {
        val listMartinSets = AppDataCenter.getInstance().listMartinSets(marketType)
        for (item in listMartinSets) {
            if (item.type == "mediumRisk") {
                martinSet = item
                break
            }
        }
        // Prefers the "mediumRisk" preset, then the first preset listed, then a built default, so
        // martinSet is never null after this.
        if (martinSet == null && listMartinSets.isNotEmpty()) {
            martinSet = listMartinSets[0]
        }
        if (martinSet == null) {
            martinSet = buildDefaultSet()
        }
        coverSize = martinSet?.loop ?: 0
        riskLevel = martinSet?.type ?: "mediumRisk"
        bindMartinSet()
        // A loaded grpcMartinSet fills the views elsewhere; only the preset path fills them here.
        if (grpcMartinSet == null) {
            updateViews()
        }
    }
    // </editor-fold>
    private fun updateViews() {
        if (symbolList.isEmpty()) return
        val openDouble = grpcMartinSet?.ext?.open_double
        vb.imageView5.isSelected = openDouble == "1"
        // Needs symbolList non-empty, ensured by the early return. For ufutures the stored
        // first_qty is converted to a base amount; other markets read first_amount directly. Both
        // are force-unwrapped, so a loaded set must carry the field its market uses.
        var firstAmount = if (grpcMartinSet == null)AppDataCenter.getInstance().resolveSymbol(exchange, marketType, symbolList[0]) else if (marketType == "ufutures") ExchangeDataCenter.getInstance().toBaseAmount(exchange, symbolList[0],grpcMartinSet!!.first_qty!!)  else grpcMartinSet!!.first_amount!!
        // With open_double set to "1" the stored amount covers both sides, so the field shows
        // half, cut down to amountScale places: 10.005 at scale 2 gives 5. An empty amount falls
        // back to the resolved symbol default.
        firstAmount = if (firstAmount.isNotEmpty())if (openDouble == "1")BigDecimal(firstAmount).divide(BigDecimal("2"), amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString() else firstAmount else AppDataCenter.getInstance().resolveSymbol(exchange, marketType, symbolList[0])
        vb.editText5.setText(firstAmount)
        if (vb.linearLayout14.visibility == View.VISIBLE) {
            vb.editText8.setText( if (futuresSet?.leverage_ratio != null && futuresSet?.leverage_ratio!!.isNotEmpty() && futuresSet?.leverage_ratio!!.toInt() != 0) futuresSet?.leverage_ratio else "1")
        }
        vb.imageView1.isSelected = grpcMartinSet == null || grpcMartinSet?.use_indicators == "open"
        val cutLossRate = grpcMartinSet?.take_profit_rate ?: (martinSet?.takeProfitRate ?: "0.013")
        // Rates are stored as fractions and shown as percent at two places: 0.013 shows as 1.3.
        vb.editText14.setText(BigDecimal(cutLossRate).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        val cutLossBack = grpcMartinSet?.take_profit_back ?: (martinSet?.takeProfitBack ?: "0.003")
        vb.editText13.setText(BigDecimal(cutLossBack).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        covers2.clear()
        grpcMartinSet?.cover?.let { covers2.addAll(it) }
        if (covers2.isEmpty()) {
            // Default covers: each step doubles the first order amount
            martinSet?.cover?.forEachIndexed { index, cover ->
                val itemMut = BigDecimal("2").pow(index + 1).toPlainString()
                // The multiplier is 2^(index+1), so with firstAmount 10 the covers get 20, 40, 80
                // and so on, rounded down to amountScale places.
                val amount = if (firstAmount.isNotEmpty())BigDecimal(itemMut).multiply(BigDecimal(firstAmount)).setScale(amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString() else ""
                // Empty or null values fall back to back 0.005, rate 0.05, take profit 0.013 and
                // take profit back 0.003.
                covers2.add(GrpcMartinSet.Cover(amount,cover.back.ifEmpty { "0.005" },cover.rate.ifEmpty { "0.05" },itemMut,cover.takeProfitRate?.ifEmpty { "0.013" } ?: "0.013",cover.takeProfitBack?.ifEmpty { "0.003" } ?: "0.003",amount))
            }
        }
        vb.editText3.setText(covers2.size.toString())
        vb.editText1.setText(BigDecimal(if(covers2.isNotEmpty())covers2[0].back else "0.005").multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        // Reads take_profit_back from the fifth cover only; with fewer than five covers or an
        // empty value it shows the 0.005 default, i.e. 0.5.
        vb.editText16.setText(BigDecimal((if (covers2.size < 5 || covers2[4].take_profit_back.isEmpty()) "0.005" else covers2[4].take_profit_back)).multiply(
            BigDecimal("100")
        ).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        val firstPrice = if (grpcMartinSet?.first_price.isNullOrEmpty()) "0" else grpcMartinSet?.first_price!!
        if (firstPrice.toDouble() > 0) {
            // defaultLeverage is used here as the decimal scale for prices, so 123.456 shows as
            // 123.45 while it stays 2.
            vb.editText15.setText(BigDecimal(firstPrice).setScale(defaultLeverage, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
        } else{
            vb.editText15.setText("")
        }
        lastSelectedOffset = grpcMartinSet?.loop ?: 0
        setCoverLabel(vb.textView16, lastSelectedOffset)
        vb.imageView2.isSelected = futuresSet?.will_status_check != "close"
        // The first-order options are only shown when loop is 0, which is also the value when no
        // set is loaded.
        if (lastSelectedOffset == 0) {
            vb.compatLayout2.visibility = View.VISIBLE
            vb.imageView4.isSelected = grpcMartinSet?.cover_auto_open != "close"
            val firstGtePrice = if (grpcMartinSet?.first_gte_price.isNullOrEmpty()) "0" else grpcMartinSet?.first_gte_price!!
            val firstLtePrice = if (grpcMartinSet?.first_lte_price.isNullOrEmpty()) "0" else grpcMartinSet?.first_lte_price!!
            if (firstGtePrice.toDouble() > 0) {
                vb.editText12.setText(BigDecimal(firstGtePrice).setScale(defaultLeverage, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            } else {
                vb.editText12.setText("")
            }
            if (firstLtePrice.toDouble() > 0) {
                vb.editText11.setText(BigDecimal(firstLtePrice).setScale(defaultLeverage, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            } else {
                vb.editText11.setText("")
            }
            // first_rate
            val firstRate = if (grpcMartinSet?.first_rate.isNullOrEmpty()) "0" else grpcMartinSet?.first_rate!!
            if (firstRate.toDouble() == 0.0) {
                vb.editText10.setText("")
            } else {
                // For a ufutures SHORT position first_rate sits above 1 and the field shows the
                // rise in percent, e.g. 1.02 gives 2; otherwise it sits at or below 1 and shows
                // the drop, e.g. 0.97 gives 3. A rate on the wrong side of 1 leaves the field
                // empty.
                if (marketType == "ufutures" && positionSide == "SHORT") {
                    if (firstRate.toDouble() < 1) {
                        vb.editText10.setText("")
                    } else {
                        vb.editText10.setText(BigDecimal(firstRate).subtract(BigDecimal(1)).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
                    }
                } else {
                    if (firstRate.toDouble() > 1) {
                        vb.editText10.setText("")
                    } else {
                        vb.editText10.setText(BigDecimal(1).subtract(BigDecimal(firstRate)).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
                    }
                }
            }
            //FirstOrderDelay
            val firstOrderDelay = if (grpcMartinSet?.first_order_delay.isNullOrEmpty()) "0" else grpcMartinSet?.first_order_delay!!
            if (firstOrderDelay.toDouble() == 0.0) {
                vb.editText7.setText("")
            } else {
                // first_order_delay is stored in milliseconds and shown in whole seconds rounded
                // down: 2500 shows as 2.
                vb.editText7.setText(BigDecimal(firstOrderDelay).divide(BigDecimal("1000"), 0, RoundingMode.DOWN).toPlainString())
            }
        } else {
            vb.compatLayout2.visibility = View.GONE
        }
        // Mode 2 needs depart_limit above 4 and settle_mode "real"; depart_limit above 4 alone
        // gives mode 1; anything else, including no loaded set, gives mode 0.
        strategyMode = if ((grpcMartinSet?.depart_limit ?: 0) > 4 && grpcMartinSet?.settle_mode == "real") {
            2
        } else {
            if ((grpcMartinSet?.depart_limit ?: 0) > 4) {
                1
            } else{
                0
            }
        }
        updateCoverTypeText()
        val list = arrayListOf("rsi", "macd", "kdj")
        // Indicator conditions are collected only when use_idc_first_order is neither "open" nor
        // "close". conditions is never cleared here, so each call adds to what earlier calls left.
        if (grpcMartinSet?.use_idc_first_order != "open" && grpcMartinSet?.use_idc_first_order != "close") {
            grpcMartinSet?.first_order_idc_data?.buy?.set?.forEach { item ->
                list.forEach { i ->
                    if (item[i] != null) {
                        val list1 = ArrayList<JsonObject>()
                        // Each indicator entry is turned back into JSON and parsed again as a list
                        // of objects. Only the first object of each indicator is kept, e.g.
                        // ("rsi", first rsi object).
                        Gson().fromJson<List<JsonObject>>(
                            Gson().toJson(item[i]),
                            object : TypeToken<List<JsonObject>>() {}.type
                        )?.let { list1.addAll(it) }
                        if (list1.isNotEmpty()) {
                            conditions.add(Pair(i, list1[0]))
                        }
                    }
                }
            }
        }
        if (conditions.isEmpty()) {
            vb.textView28.setText(getString(2131887981))
        } else {
            // The label shows the check item that matches the first collected indicator name.
            getCheckItems().forEach { item ->
                if (item.data == conditions[0].first) {
                    vb.textView28.setText(item.content)
                }
            }
        }
        updateSignalViews()
    }
}
