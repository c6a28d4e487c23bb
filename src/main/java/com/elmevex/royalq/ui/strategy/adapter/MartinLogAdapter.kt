/*
 * Shows a list of strategy event records in a RecyclerView and turns each record's JSON reason
 * payload into an icon and a one-line localized description. getItemViewType marks a row as a
 * header (type 1) when it starts a new day, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the row to bindTitle or bindNormal. Both binders parse the reason into a
 * map and a trade-set object and, for perpetual futures, decide whether the record is long or
 * short. They then branch on the record's direction to describeTradeSet, describeEvent,
 * translateError or inline text. Price and quantity precision and symbol metadata come from the
 * ExchangeDataCenter singleton.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import json.GsonTypeAdapter
import talvivel.Talvivel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemMartinLogBinding
import com.elmevex.royalq.databinding.ItemMartinLogTitleBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.utils.NumberUtil
import app.util.DateUtils
import org.json.JSONObject
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is held by reference and read at bind time. getItemViewType compares each record with
 * the one before it, so each day gets exactly one header only when that day's records sit next to
 * each other in the list.
 */
class MartinLogAdapter(
    private val mContext: Context,
    private val list: ArrayList<Talvivel.EventDetail>
) : RecyclerView.Adapter<BaseViewHolder>() {
    
    /**
     * Both formatters use Locale.ROOT, so digits do not follow the device language, and they use
     * the default time zone. format receives item.timestamp as epoch milliseconds.
     */
    val dateSdf by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }
    val timeSdf by lazy { SimpleDateFormat("HH:mm:ss", Locale.ROOT) }
    /**
     * This one Gson instance parses reason maps, trade sets and error bodies. It is built lazily
     * on first use, with the GsonTypeAdapter factory registered on top of a plain Gson.
     */
    val gson: Gson by lazy { GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter(Gson())).create() }

    /**
     * Looks for custom_settings.trade_set under strategy_settings, either inside a nested "set"
     * value or at the top level of the reason. A malformed reason, a missing key or an empty
     * result all give null instead of an exception.
     */
    fun parseTradeSet(item: Talvivel.EventDetail): GrpcMartinSetRequest? {
        var tradeSetJson: String? = null
        try {
            val reasonObject = JSONObject(item.reason)
            // optString returns an empty string when "set" is absent, so that case reads
            // strategy_settings from the reason itself. When "set" is present, its text is parsed
            // again as its own JSON object.
            val strategySetting = ( if (reasonObject.optString("set").isNotEmpty()) {
                JSONObject(reasonObject.optString("set")).optJSONObject("strategy_settings")
            }else{
                reasonObject.optJSONObject("strategy_settings")
            })?.optJSONObject("custom_settings")
            // Stays null when any object along the path is missing, because every step uses the
            // opt lookups and safe calls.
            tradeSetJson = strategySetting?.optJSONObject("trade_set")?.toString()
        } catch (_: Exception) { }
        // Null or empty JSON yields null. Otherwise Gson maps the trade_set object onto
        // GrpcMartinSetRequest.
        return if (tradeSetJson.isNullOrEmpty()) null
        else gson.fromJson(tradeSetJson, GrpcMartinSetRequest::class.java)
    }

    /**
     * Picks one change to describe, testing fields in a fixed order: loop, first_price,
     * cover_status, depart_limit, m_cover, m_profit, then set_status. The first one present
     * decides the result and returns at once. Every test also requires cover to be null, so a set
     * carrying cover, or a null tradeSet, gets the generic modify text and icon.
     */
    fun describeTradeSet(item: Talvivel.EventDetail, tradeSet: GrpcMartinSetRequest?): Pair<Int, String> {
        var desc: String
        var icon: Int
        val exchangeDataCenter = ExchangeDataCenter.instance
        // Precision is looked up per exchange, asset and symbol. Every number below is rounded
        // with these two values through NumberUtil.formatScaled.
        val priceDigits = exchangeDataCenter.getPriceDigits(item.exchange,item.asset,item.symbol)
        val quantityDigits = exchangeDataCenter.getQuantityDigits(item.exchange,item.asset,item.symbol)

        val hasCover = tradeSet?.cover != null
        val coverStatus = tradeSet?.cover_status
        val setStatus = tradeSet?.set_status
        val firstPrice = tradeSet?.first_price
        val loop = tradeSet?.loop
        val departLimit = tradeSet?.depart_limit
        val mCover = tradeSet?.m_cover
        val mProfit = tradeSet?.m_profit

        // These defaults are what the method returns when no field matches.
        desc = mContext.getString(R.string.modify_trade_set)
        icon = R.drawable.ic_martin_trade_set

        // A loop of 1 appends the yes text. Any other value, including 0, appends the no text.
        if (!hasCover && loop != null) {
            desc = if (loop == 1) {
                mContext.getString(R.string.modify_trade_set) + " " + mContext.getString(R.string.martin_loop_yes)
            } else {
                mContext.getString(R.string.modify_trade_set) + " " + mContext.getString(R.string.martin_loop_no)
            }
            return Pair(icon, desc)
        }

        // 指定首次买价
        if (!hasCover && !firstPrice.isNullOrEmpty()) {
            // Any zero form, such as "0" or "0.000", parses to 0.0 and reads as cancelling the
            // first price. Other values are shown rounded to priceDigits.
            if (firstPrice.toDouble() == 0.0) {
                desc = mContext.getString(R.string.cancel_first_price)
            } else {
                desc = String.format(mContext.getString(R.string.modify_first_price), NumberUtil.formatScaled(firstPrice, priceDigits))
            }
            return Pair(icon, desc)
        }

        if (!hasCover && !coverStatus.isNullOrEmpty()) {
            // Only the exact lowercase "open" counts as opening. Any other non-empty status is
            // shown as closing, with the thaw icon.
            if (coverStatus == "open") {
                desc = mContext.getString(R.string.open_cover)
                icon = R.drawable.ic_martin_transfer_to_future
            } else {
                desc = mContext.getString(R.string.close_cover)
                icon = R.drawable.ic_martin_thaw_cover
            }
            return Pair(icon, desc)
        }

        if (!hasCover && departLimit != null) {
            // A positive limit counts as enabled, and zero or a negative value as disabled. The
            // settle-mode suffix is added only when the limit is enabled and settle_mode is
            // exactly "real".
            icon =  if (departLimit > 0) {
                R.drawable.ic_martin_depart_open
            }else{
                R.drawable.ic_martin_depart_close
            }
            desc = if (departLimit > 0 && tradeSet?.settle_mode == "real") {
                mContext.getString(R.string.martin_depart_limit) + ": " + mContext.getString(R.string.martin_depart_open) + "-"+mContext.getString(R.string.martin_depart_real)
            }else if (departLimit > 0){
                mContext.getString(R.string.martin_depart_limit) + ": " + mContext.getString(R.string.martin_depart_open)
            }else{
                mContext.getString(R.string.martin_depart_limit) + ": " + mContext.getString(R.string.close)
            }
            return Pair(icon, desc)
        }

        if (!hasCover && mCover != null) {
            // A missing or empty price becomes "0", which later shows as the now_buy text instead
            // of a number.
            val coverPrice = mCover.cover_price?.ifEmpty { "0" } ?: "0"
            val coverAmount: String
            // The amount's source depends on the asset. Perpetual futures read cover_qty, a
            // quantity, and every other asset reads cover_amount, a value.
            if (item.asset == "ufutures") {
                // For these two exchange identifiers, cover_qty is a contract count, so it is
                // multiplied by the symbol's contractSize ("1" when the symbol is unknown). For
                // example, cover_qty "3" with contractSize "0.01" gives "0.03" after
                // stripTrailingZeros.
                if (item.exchange == "huobi" || item.exchange == "okx") {
                    val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol(item.exchange, item.asset, item.symbol)
                    val ctVal = supportedSymbol?.contractSize ?: "1"
                    val ctNum = mCover.cover_qty?.ifEmpty { "0" } ?: "0"
                    coverAmount = (BigDecimal(ctNum).multiply(BigDecimal(ctVal))).stripTrailingZeros().toPlainString()
                } else {
                    coverAmount = mCover.cover_qty?.ifEmpty { "0" } ?: "0"
                }
            } else {
                coverAmount = mCover.cover_amount?.ifEmpty { "0" } ?: "0"
            }
            // A zero amount means the manual cover was cancelled. Otherwise an order line is built
            // with the price, or now_buy when the price is zero, plus the amount.
            if (coverAmount.toDouble() == 0.0) {
                desc = mContext.getString(R.string.cancel_manual_cover)
                icon = R.drawable.ic_martin_cover_buy_cancel
            } else {
                val priceDisplay = if(coverPrice.toDouble() == 0.0){ mContext.getString(R.string.now_buy)
                }else{ NumberUtil.formatScaled(coverPrice, priceDigits)}
                // A futures quantity is rounded with quantityDigits, while a spot amount is
                // rounded with priceDigits, matching the unit each one is in.
                if (item.asset == "ufutures") {
                    // 以 xx 价格 xx 量委托买入
                    desc = mContext.getString(R.string.oder_buy)+ " - "+ mContext.getString(R.string.at_price)+ ": " + priceDisplay + " - " + mContext.getString(R.string.quantity)+": " + NumberUtil.formatScaled(coverAmount, quantityDigits)
                }else{
                    // 以 xx 价格 xx 额委托买入
                    desc = mContext.getString(R.string.oder_buy)+ " - "+ mContext.getString(R.string.at_price)+ ": " + priceDisplay + " - " + mContext.getString(R.string.amount)+": " + NumberUtil.formatScaled(coverAmount, priceDigits)
                }
                icon = R.drawable.ic_martin_order_buy
            }
            return Pair(icon, desc)
        }

        // Uses the same contract conversion as the cover branch, applied to mProfit.qty. Here qty
        // is only checked for empty, with no null fallback.
        if (!hasCover && mProfit != null) {
            val profitPrice = mProfit.profit_price?.ifEmpty { "0" } ?: "0"
            var profitQty: String = "0"
            if (item.asset == "ufutures" && (item.exchange == "huobi" || item.exchange == "okx")) {
                val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol(item.exchange, item.asset, item.symbol)
                val ctVal = supportedSymbol?.contractSize ?: "1"
                val ctNum = mProfit.qty
                profitQty = (BigDecimal(if (ctNum.isEmpty()) "0" else ctNum).multiply(BigDecimal(ctVal))).stripTrailingZeros().toPlainString()
            } else {
                profitQty = mProfit.qty.ifEmpty { "0" }
            }
            // A zero quantity reads as cancelling the manual close. Otherwise the sell line shows
            // the price, or now_buy when it is zero, and the close quantity rounded to
            // quantityDigits.
            if (profitQty.toDouble() == 0.0) {
                desc = mContext.getString(R.string.cancel_manual_close)
                icon = R.drawable.ic_martin_profit_cancel
            } else {
                desc = mContext.getString(R.string.oder_sell) +" - "+ mContext.getString(R.string.at_price) +": "+ (if(profitPrice.toDouble() == 0.0){ mContext.getString(R.string.now_buy) }else{ NumberUtil.formatScaled(profitPrice, priceDigits)}) + " - "+ mContext.getString(R.string.close_quantity)+": " + NumberUtil.formatScaled(profitQty, quantityDigits)
                icon = R.drawable.ic_martin_order_sell
            }
            return Pair(icon, desc)
        }

        // This test comes last. Only "open" means start, and any other non-null value means stop.
        // When setStatus is also null, the defaults set above are returned.
        if (!hasCover && setStatus != null) {
            icon = if (setStatus == "open") {
                desc = mContext.getString(R.string.start_strategy)
                R.drawable.ic_martin_trade_start
            } else {
                desc = mContext.getString(R.string.stop_strategy)
                R.drawable.ic_martin_trade_stop
            }
        }
        return Pair(icon, desc)
    }

    /**
     * Treats a record as short when any one of four signals says so: a reason field starting with
     * "short_", the direction "SHORT TRADE STOP", a trade set whose short part is non-null, or a
     * positionSide of SHORT in any letter case. A reason that is not JSON only turns off the first
     * signal.
     */
    fun isShortPosition(
        item: Talvivel.EventDetail,
        tradeSet: GrpcMartinSetRequest?,
        positionSide: String?
    ): Boolean {
        val isShortReason = try {
            val jsonObject = JSONObject(item.reason)
            val reason = jsonObject.optString("reason")
            reason != null && reason.startsWith("short_")
        } catch (e: Exception) {
            false
        }
        val direction = item.direction
        return isShortReason ||
               direction == "SHORT TRADE STOP" ||
               tradeSet?.short != null ||
               positionSide?.uppercase(Locale.ROOT) == "SHORT"
    }

    /**
     * Builds the icon and text for records that no fixed direction handles, keyed on reasonMap's
     * lowercased "action". update, stop, trigger and m are handled. Any other or missing action
     * leaves both values null, and the binders then change nothing.
     */
    fun describeEvent(
        item: Talvivel.EventDetail,
        reasonMap: Map<String, Any>?,
        isShortPosition: Boolean //是否是空单事件
    ): Pair<Int?, String?> {
        val exchangeDataCenter = ExchangeDataCenter.instance
        val priceDigits = exchangeDataCenter.getPriceDigits(item.exchange,item.asset,item.symbol)
        val quantityDigits = exchangeDataCenter.getQuantityDigits(item.exchange,item.asset,item.symbol)

        var icon: Int? = null
        var desc: String? = null
        // 提前提取 action 字段
        val action = (reasonMap?.get("action") as String?)?.lowercase(Locale.ROOT)
        when (action) {
            "update" -> {
                val side = reasonMap?.get("side") as String?
                val triggerPrice = reasonMap?.get("trigger_price") as String?
                val idcSet = reasonMap?.get("idcSet_scene") as String?
                val idc1 = reasonMap?.get("idc_scene") as String?
                val idcReach = reasonMap?.get("idc_reach")
                val idcNewDone = reasonMap?.get("idc_new_done")
                val isFirstOrderCheck = reasonMap?.get("is_first_order_check")
                val idcWhere = reasonMap?.get("idc_where")
                val idcReset = reasonMap?.get("idc_reset")

                // The flags are compared with true, so only a parsed boolean true counts as
                // reached. A string "true" does not.
                val isReach = idcReach == true || idcNewDone == true
                // idcSet_scene is checked first, then a missing idc_scene, then idc_scene's value.
                // With neither scene key present, the record is a plain trigger-price update, and
                // its side decides buy or sell wording.
                when {
                    idcSet != null -> {
                        icon = R.drawable.ic_martin_idc_update
                        if (idcSet == "update") {
                            // In this branch, idc_where of first_order wins over the reach and
                            // reset flags. It shows the waiting indicator from firstOrderTrigger,
                            // or the generic first-order text when none is found.
                            if (idcWhere == "first_order") {
                                val strategy = firstOrderTrigger(reasonMap)
                                desc = if (strategy != null) {
                                    String.format(mContext.getString(R.string.first_order_wait_trigger), strategy.uppercase(Locale.ROOT))
                                } else {
                                    mContext.getString(R.string.idc_first_order)
                                }
                            } else if (isReach) {
                                desc = mContext.getString(R.string.idc_reach)
                            } else if (idcReset == true) {
                                desc = mContext.getString(R.string.idc_reset)
                            } else {
                                desc = mContext.getString(R.string.depart_buy)+": " +NumberUtil.formatScaled(triggerPrice, priceDigits)
                            }
                        } else if (idcSet == "reduce") {
                            desc = mContext.getString(R.string.idc_reduce)
                        }
                    }
                    idc1 == null -> {
                        val sideUp = side?.uppercase(Locale.ROOT)
                        val isUfutures = item.asset == "ufutures"
                        // Counts as sell wording in three cases: a SELL on a long futures
                        // position, a BUY on a short futures position, or any SELL on a
                        // non-futures asset. For example, a futures short with side "buy" gets the
                        // sell icon and the depart_sell text.
                        val isShort = (isUfutures && !isShortPosition && sideUp == "SELL") ||
                                (isUfutures && isShortPosition && sideUp == "BUY") ||
                                (!isUfutures && sideUp == "SELL")
                        if (isShort) {
                            icon = R.drawable.ic_martin_order_sell_dynamics
                            desc = mContext.getString(R.string.depart_sell)+" - " + mContext.getString(R.string.trigger_price) +": "+ NumberUtil.formatScaled(triggerPrice, priceDigits)
                        } else {
                            icon = R.drawable.ic_martin_idc_update
                            desc = mContext.getString(R.string.depart_buy) +" - " + mContext.getString(R.string.trigger_price) +": "+ NumberUtil.formatScaled(triggerPrice, priceDigits)
                        }
                    }
                    else -> {
                        icon = R.drawable.ic_martin_idc_update
                        // idc_scene values other than update and reduce set the icon but leave
                        // desc null. The binder then skips the row's update, because it needs both
                        // values.
                        when (idc1) {
                            "update" -> {
                                // This branch reads is_first_order_check, where the idcSet_scene
                                // branch reads idc_where, for the same first-order case.
                                if (isFirstOrderCheck == true) {
                                    desc = mContext.getString(R.string.idc_first_order)
                                } else if (isReach) {
                                    desc = mContext.getString(R.string.idc_reach)
                                } else if (idcReset == true) {
                                    desc = mContext.getString(R.string.idc_reset)
                                } else {
                                    desc = mContext.getString(R.string.depart_buy)+": " +NumberUtil.formatScaled(triggerPrice, priceDigits)
                                }
                            }
                            "reduce" -> {
                                desc = mContext.getString(R.string.idc_reduce)
                            }
                        }
                    }
                }
            }
            "stop" -> {
                icon = R.drawable.ic_martin_trade_stop
                desc = mContext.getString(R.string.stop_strategy)
            }
            "trigger" -> {
                val tStatus = reasonMap?.get("status") as String?
                val tSide = reasonMap?.get("side") as String?
                var tAvgPrice = reasonMap?.get("avg_price") as String? ?: "0"
                var tExecQty = reasonMap?.get("executed_qty") as String? ?: "0"

                // For perpetual futures, the executed quantity goes through toBaseAmount before
                // display, with the exchange and symbol of the record.
                if(item.asset == "ufutures"){
                    tExecQty = exchangeDataCenter.toBaseAmount(item.exchange, item.symbol, tExecQty)
                }

                // Status is compared without regard to case. NEW means the order was placed, and
                // EXPIRED gets the warn icon. Any other status, including a missing one, is shown
                // as filled, with executed quantity and average price.
                val isNew = tStatus?.uppercase(Locale.ROOT) == "NEW"

                val isSell = tSide?.uppercase(Locale.ROOT) == "SELL"
                desc = if (isNew) {
                    if (isSell) {
                        icon = R.drawable.ic_martin_sell_new
                        mContext.getString(R.string.place_order_sell)+" - "+ mContext.getString(R.string.place_order_success)
                    } else {
                        icon = R.drawable.ic_martin_buy_new
                        mContext.getString(R.string.place_order_buy) +" - "+ mContext.getString(R.string.place_order_success)
                    }
                } else if (tStatus?.uppercase(Locale.ROOT) == "EXPIRED") {
                    icon = R.drawable.ic_martin_warn
                    if (isSell){
                        mContext.getString(R.string.sell_expired)+" - "+ mContext.getString(R.string.order_expired)
                    }else{
                        mContext.getString(R.string.buy_expired)+" - "+ mContext.getString(R.string.order_expired)
                    }
                } else {
                    if (isSell) {
                        icon = R.drawable.ic_martin_sell_new
                        mContext.getString(R.string.sold) +" - "+mContext.getString(R.string.executed_quantity) + ": " + NumberUtil.formatScaled(tExecQty, quantityDigits)+ ", " + mContext.getString(R.string.executed_price) + ": " + NumberUtil.formatScaled(tAvgPrice, priceDigits)
                    } else {
                        icon = R.drawable.ic_martin_buy_new
                        mContext.getString(R.string.buy) +" - "+mContext.getString(R.string.executed_quantity) + ": " + NumberUtil.formatScaled(tExecQty, quantityDigits)+ ", " + mContext.getString(R.string.executed_price) + ": " + NumberUtil.formatScaled(tAvgPrice, priceDigits)
                    }
                }
            }
            "m" -> {
                // Works like trigger, with one difference: the icon and leading word follow the
                // same position-aware sell test used in update, while sold or buy follows the raw
                // side. For example, a futures short with side BUY gets the sell icon and reads
                // oder_sell, then buy, then quantity and price.
                val mStatus = reasonMap?.get("status") as String?
                val mSide = reasonMap?.get("side") as String?
                var mAvgPrice = reasonMap?.get("avg_price") as String? ?: "0"
                var mExecQty = reasonMap?.get("executed_qty") as String? ?: "0"

                val isUfutures = item.asset == "ufutures"
                if(isUfutures){
                    mExecQty = exchangeDataCenter.toBaseAmount(item.exchange, item.symbol, mExecQty)
                }

                val isNew = mStatus?.uppercase(Locale.ROOT) == "NEW"
                val sideUp = mSide?.uppercase(Locale.ROOT)
                val isLongShort = isUfutures && !isShortPosition && sideUp == "SELL"
                val isLongShortBuy = isUfutures && isShortPosition && sideUp == "BUY"
                val isBinanceLongShort = !isUfutures && sideUp == "SELL"
                icon = if (isLongShort || isLongShortBuy || isBinanceLongShort)  R.drawable.ic_martin_order_sell else R.drawable.ic_martin_order_buy
                // A NEW order shows only the placement wording for its raw side, with no quantity
                // or price.
                desc = if (isNew) {
                    if(sideUp == "SELL"){
                        mContext.getString(R.string.place_order_sell) +" - "+ mContext.getString(R.string.place_order_success)
                    }else{
                        mContext.getString(R.string.place_order_buy) +" - "+ mContext.getString(R.string.place_order_success)
                    }
                } else {
                    val longOrShortStr = if(isLongShort || isLongShortBuy || isBinanceLongShort){
                        mContext.getString(R.string.oder_sell)
                    }else{
                        mContext.getString(R.string.oder_buy)
                    }
                    if(sideUp == "SELL"){
                        longOrShortStr + " - " + mContext.getString(R.string.sold)+" - " + mContext.getString(R.string.executed_quantity) + ": " + NumberUtil.formatScaled(mExecQty, quantityDigits) +  ", " + mContext.getString(R.string.executed_price) + ": " + NumberUtil.formatScaled(mAvgPrice, priceDigits)
                    }else{
                        longOrShortStr + " - " + mContext.getString(R.string.buy)+" - " + mContext.getString(R.string.executed_quantity) + ": " + NumberUtil.formatScaled(mExecQty, quantityDigits) +  ", " + mContext.getString(R.string.executed_price) + ": " + NumberUtil.formatScaled(mAvgPrice, priceDigits)
                    }
                }
            }
        }
        return Pair(icon, desc)
    }

    // 取首单买入条件中最后一个指标名称及其方向
    private fun firstOrderTrigger(reasonMap: Map<String, Any>?): String? {
        // Converts indicators_data to a JsonObject through toJsonTree and reads buy.set, using
        // only its first element. Each of rsi, macd and kdj that is present overwrites the result,
        // so a set[0] holding rsi and kdj with kdj direction "dead_x" yields "KDJ" plus the
        // dead-cross text.
        val indicatorsData = reasonMap?.get("indicators_data") ?: return null
        val jsonObj = try {
            gson.fromJson(Gson().toJsonTree(indicatorsData), JsonObject::class.java)
        } catch (_: Exception) { return null }

        val buyArray = try {
            jsonObj?.getAsJsonObject("buy")?.getAsJsonArray("set")
        } catch (_: Exception) { return null }
        // A missing or empty set array returns null, and the caller then shows the generic
        // first-order text.
        if (buyArray == null || buyArray.size() <= 0) return null

        var indicator: String? = null

        try {
            for (ind in listOf("rsi", "macd", "kdj")) {
                // A missing indicator key is skipped. A present but empty array still names the
                // indicator, without a direction suffix.
                val arr = buyArray[0].asJsonObject.get(ind)?.asJsonArray ?: continue
                val direction = if (arr.size() > 0) {
                    arr[0].asJsonObject.get("direction")?.asString
                } else {
                    null
                }
                indicator = when {
                    direction?.lowercase(Locale.ROOT)?.startsWith("global") == true ->
                        "${ind.uppercase(Locale.ROOT)} ${mContext.getString(R.string.idc_strategy_global)}"
                    direction?.lowercase(Locale.ROOT)?.startsWith("dead") == true ->
                        "${ind.uppercase(Locale.ROOT)} ${mContext.getString(R.string.idc_strategy_dead)}"
                    else -> ind.uppercase(Locale.ROOT)
                }
            }
        } catch (_: Exception) { }
        return indicator
    }
    
    /**
     * Both holders reuse BaseViewHolder. onBindViewHolder casts the binding back to the type
     * inflated for that holder.
     */
    inner class TitleViewHolder(v:ItemMartinLogTitleBinding): BaseViewHolder(v)
    inner class NormalViewHolder(v:ItemMartinLogBinding): BaseViewHolder(v)

    /**
     * Chooses the binder from the holder's class, which onCreateViewHolder fixed from the view
     * type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(holder){
            is TitleViewHolder -> {
                bindTitle(holder.binding as ItemMartinLogTitleBinding, list[position], position)
            }
            is NormalViewHolder -> {
                bindNormal(holder.binding as ItemMartinLogBinding, list[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // View type 1 from getItemViewType gets the header layout, and every other value gets the
        // normal row layout.
        val holder = if(viewType == 1) {
            val binding = ItemMartinLogTitleBinding.inflate(inflater, parent, false)
            TitleViewHolder(binding)
        }else{
            val binding = ItemMartinLogBinding.inflate(inflater, parent, false)
            NormalViewHolder(binding)
        }
        return holder
    }

    /**
     * Fills a header row: date and time, exchange icon, symbol label, a long or short tag for
     * futures, then a description chosen by direction. The body mirrors bindNormal, so a change to
     * one usually needs the same change in the other.
     */
    @SuppressLint("SetTextI18n")
    fun bindTitle(binding: ItemMartinLogTitleBinding, item: Talvivel.EventDetail,position:Int) {

        binding.date.text = dateSdf.format(item.timestamp)
        binding.time.text = timeSdf.format(item.timestamp)
        binding.exchangeIcon.setImageResource(Exchange.getExchangeIcon(item.exchange))
        
        // Perpetual futures show the raw symbol plus the perpetual label. Other assets show
        // BASE/QUOTE when ExchangeDataCenter knows the symbol, and the raw symbol in upper case
        // when it does not.
        val symbolText = if(item.asset == "ufutures") {
            item.symbol.uppercase(Locale.ROOT) + " " + mContext.getString(R.string.martin_perpetual)
        } else {
            val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol(item.exchange, item.asset, item.symbol)
             if(supportedSymbol != null) "${supportedSymbol.baseAsset?.uppercase(Locale.ROOT)}/${supportedSymbol.quoteAsset?.uppercase(Locale.ROOT)}" else item.symbol.uppercase(Locale.ROOT)
        }

        // A reason that fails to parse leaves reasonMap null. Every later lookup then yields null,
        // and the row falls back to default wording.
        var reasonMap: Map<String, Any>? = null
        try { 
            reasonMap = gson.fromJson(item.reason, ReasonMapTypeForTitle().type) 
        } catch (_: Exception) { }
        val positionSide = reasonMap?.get("positionSide") as String?

        var tradeSet: GrpcMartinSetRequest? = null
        // For a short futures record, tradeSet is narrowed to its short part, so describeTradeSet
        // reads the short-side settings, and the tag shows red floor text. Otherwise the tag shows
        // green long text. Non-futures rows hide the tag and never count as short.
        val isShortPosition = if(item.asset == "ufutures"){
            binding.sideTag.visibility = View.VISIBLE
            tradeSet = parseTradeSet(item)
            val shortPosition = isShortPosition(item, tradeSet,  positionSide)
            when {
                shortPosition -> {
                    tradeSet = tradeSet?.short
                    binding.sideTag.text = mContext.getString(R.string.floor)
                    binding.sideTag.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                    binding.sideTag.setBackgroundResource(R.drawable.shape_status_bg3)
                }
                else -> {
                    binding.sideTag.text = mContext.getString(R.string.long_order)
                    binding.sideTag.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                    binding.sideTag.setBackgroundResource(R.drawable.shape_status_bg1)
                }
            }
            shortPosition
        }else{
            binding.sideTag.visibility = View.GONE
            tradeSet = parseTradeSet(item)
            false
        }

        // Fixed directions are worded here. Every other direction goes to describeEvent, which
        // reads reasonMap's action instead.
        when (item.direction) {
            "TRADE SET" -> {
                val action = describeTradeSet(item, tradeSet)
                binding.actionIcon.setImageResource(action.first)
                binding.description.text = "$symbolText ${action.second}"
            }
            "TRADE START" -> {
                binding.actionIcon.setImageResource(R.drawable.ic_martin_trade_start)
                binding.description.text = symbolText+ " " + mContext.getString(R.string.start_strategy)
            }
            "COULD NOT BUY", "COULD NOT SELL" -> {
                binding.actionIcon.setImageResource(R.drawable.ic_martin_warn)
                // The wording follows the reason's side, not the direction label, so a missing
                // side gets the buy wording. An empty translation drops the " - " suffix.
                val side = reasonMap?.get("side") as String?
                val errorTranslation = translateError(item, reasonMap?.get("error") as String?, side)
                val description = if (side?.uppercase(Locale.ROOT) == "SELL") {
                    if (errorTranslation.isNotEmpty()) "$symbolText ${mContext.getString(R.string.could_not_sell)} - $errorTranslation" else "$symbolText ${mContext.getString(R.string.could_not_sell)}"
                } else {
                    if (errorTranslation.isNotEmpty()) "$symbolText ${mContext.getString(R.string.could_not_buy)} - $errorTranslation" else "$symbolText ${mContext.getString(R.string.could_not_buy)}"
                }
                binding.description.text = description
            }
            "TRADE STOP", "SHORT TRADE STOP", "LONG TRADE STOP" -> {
                binding.actionIcon.setImageResource(R.drawable.ic_martin_trade_stop)
                val stopReason = reasonMap?.get("stop_reason") as String?
                val originalReason = reasonMap?.get("reason") as String?
                val description = when {
                    stopReason == "symbol_will_close" -> symbolText+ " " + mContext.getString(R.string.symbol_will_close)
                    originalReason == "strategy_migrate_out" -> {
                        val toExchange = reasonMap?.get("to_exchange") as String?
                        val toName = toExchange?.let { Exchange.getExchangeName(mContext, it) } ?: ""
                        String.format(mContext.getString(R.string.strategy_migrate_out), Exchange.getExchangeName(mContext, item.exchange), symbolText, toName, toName)
                    }
                    originalReason == "strategy_migrate_in" -> {
                        val fromExchange = reasonMap?.get("from_exchange") as String?
                        val fromName = fromExchange?.let { Exchange.getExchangeName(mContext, it) } ?: ""
                        String.format(mContext.getString(R.string.strategy_migrate_in), fromName, symbolText, Exchange.getExchangeName(mContext, item.exchange))
                    }
                    else -> symbolText+ " " + mContext.getString(R.string.stop_strategy)
                }
                binding.description.text = description
            }
            else -> {
                val action = describeEvent(item, reasonMap, isShortPosition)
                // When describeEvent returns null for either part, the icon and description keep
                // what the view already shows.
                if(action.first != null && action.second != null){
                    binding.actionIcon.setImageResource(action.first!!)
                    binding.description.text = symbolText + " " + action.second
                }
            }
        }

        // 只在不是最后一项时，设置分割线，最后一项设置底部补位
        if (position < list.size - 1) {
            binding.divider.visibility = View.VISIBLE
            binding.bottomSpace.visibility = View.GONE
        } else {
            binding.divider.visibility = View.GONE
            binding.bottomSpace.visibility = View.VISIBLE
        }
    }

    /**
     * Fills a normal row in the same way as bindTitle, but shows only the time, not the date.
     */
    @SuppressLint("SetTextI18n")
    fun bindNormal(binding: ItemMartinLogBinding, item: Talvivel.EventDetail,position:Int) {

        binding.time.text = timeSdf.format(item.timestamp)
        binding.exchangeIcon.setImageResource(Exchange.getExchangeIcon(item.exchange))
        
        val symbolText = if(item.asset == "ufutures") {
            item.symbol.uppercase(Locale.ROOT) + " " + mContext.getString(R.string.martin_perpetual)
        } else {
            val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol(item.exchange, item.asset, item.symbol)
             if(supportedSymbol != null) "${supportedSymbol.baseAsset?.uppercase(Locale.ROOT)}/${supportedSymbol.quoteAsset?.uppercase(Locale.ROOT)}" else item.symbol.uppercase(Locale.ROOT)
        }

        var reasonMap: Map<String, Any>? = null
        try { 
            // The TypeToken class here differs from bindTitle's, but it describes the same
            // Map<String, Any> type.
            reasonMap = gson.fromJson(item.reason, ReasonMapTypeForNormal().type) 
        } catch (_: Exception) { }
        val positionSide = reasonMap?.get("positionSide") as String?

        var tradeSet: GrpcMartinSetRequest? = null
        val isShortPosition = if(item.asset == "ufutures"){
            binding.sideTag.visibility = View.VISIBLE
            tradeSet = parseTradeSet(item)
            val shortPosition = isShortPosition(item, tradeSet,  positionSide)
            when {
                shortPosition -> {
                    tradeSet = tradeSet?.short
                    binding.sideTag.text = mContext.getString(R.string.floor)
                    binding.sideTag.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                    binding.sideTag.setBackgroundResource(R.drawable.shape_status_bg3)
                }
                else -> {
                    binding.sideTag.text = mContext.getString(R.string.long_order)
                    binding.sideTag.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                    binding.sideTag.setBackgroundResource(R.drawable.shape_status_bg1)
                }
            }
            shortPosition
        }else{
            binding.sideTag.visibility = View.GONE
            tradeSet = parseTradeSet(item)
            false
        }

        when (item.direction) {
            "TRADE SET" -> {
                val action = describeTradeSet(item, tradeSet)
                binding.actionIcon.setImageResource(action.first)
                binding.description.text = "$symbolText ${action.second}"
            }
            "TRADE START" -> {
                binding.actionIcon.setImageResource(R.drawable.ic_martin_trade_start)
                binding.description.text = symbolText+ " " + mContext.getString(R.string.start_strategy)
            }
            "COULD NOT BUY", "COULD NOT SELL" -> {
                binding.actionIcon.setImageResource(R.drawable.ic_martin_warn)
                val side = reasonMap?.get("side") as String?
                val errorTranslation = translateError(item, reasonMap?.get("error") as String?, side)
                val description = if (side?.uppercase(Locale.ROOT) == "SELL") {
                    if (errorTranslation.isNotEmpty()) "$symbolText ${mContext.getString(R.string.could_not_sell)} - $errorTranslation" else "$symbolText ${mContext.getString(R.string.could_not_sell)}"
                } else {
                    if (errorTranslation.isNotEmpty()) "$symbolText ${mContext.getString(R.string.could_not_buy)} - $errorTranslation" else "$symbolText ${mContext.getString(R.string.could_not_buy)}"
                }
                binding.description.text = description
            }
            "TRADE STOP", "SHORT TRADE STOP", "LONG TRADE STOP" -> {
                binding.actionIcon.setImageResource(R.drawable.ic_martin_trade_stop)
                val stopReason = reasonMap?.get("stop_reason") as String?
                val originalReason = reasonMap?.get("reason") as String?
                val description = when {
                    stopReason == "symbol_will_close" -> symbolText+ " " + mContext.getString(R.string.symbol_will_close)
                    originalReason == "strategy_migrate_out" -> {
                        val toExchange = reasonMap?.get("to_exchange") as String?
                        val toName = toExchange?.let { Exchange.getExchangeName(mContext, it) } ?: ""
                        String.format(mContext.getString(R.string.strategy_migrate_out), Exchange.getExchangeName(mContext, item.exchange), symbolText, toName, toName)
                    }
                    originalReason == "strategy_migrate_in" -> {
                        val fromExchange = reasonMap?.get("from_exchange") as String?
                        val fromName = fromExchange?.let { Exchange.getExchangeName(mContext, it) } ?: ""
                        String.format(mContext.getString(R.string.strategy_migrate_in), fromName, symbolText, Exchange.getExchangeName(mContext, item.exchange))
                    }
                    else -> symbolText+ " " + mContext.getString(R.string.stop_strategy)
                }
                binding.description.text = description
            }
            else -> {
                val action = describeEvent(item, reasonMap, isShortPosition)
                if(action.first != null && action.second != null){
                    binding.actionIcon.setImageResource(action.first!!)
                    binding.description.text = symbolText + " " + action.second
                }
            }
        }

        // 只在不是最后一项时，设置分割线，最后一项设置底部补位
        if (position < list.size - 1) {
            binding.divider.visibility = View.VISIBLE
            binding.bottomSpace.visibility = View.GONE
        } else {
            binding.divider.visibility = View.GONE
            binding.bottomSpace.visibility = View.VISIBLE
        }
    }

    /**
     * Maps raw error text to a localized message by substring, testing the branches top to bottom.
     * Text that fits several groups gets the earliest one, and some codes count only for a given
     * item.exchange or item.asset. A null or empty error gives "". Unmatched text is returned as
     * is, apart from the ip filtering below.
     */
    fun translateError(item: Talvivel.EventDetail, error: String?, side: String?): String {
        return when {
            error.isNullOrEmpty() ->  ""
            // 余额不足 (多个交易所)
            error.contains("Account has insufficient balance for requested action") ||
            error.contains("account-frozen-balance-insufficient-error") ||
            error.contains("account-frozen-account-inexistent-error") ||
            error.contains("Insufficient funds") ||
            error.contains("Insufficient balance") ||
            error.contains("EOrder:Insufficient funds") ||
            (item.exchange == "bybit" && (error.contains("170033") || error.contains("170131"))) ||
            (item.exchange == "okx" && error.contains("51008")) ||
            error.contains("Insufficient position") ||
            error.contains("Oversold")-> {
                // A sell side names the base coin from ExchangeDataCenter, since the coin is what
                // runs short. Every other side, including null, gets the balance message.
                when (side?.uppercase(Locale.ROOT)) {
                    "SELL" -> {
                        val baseCoin = ExchangeDataCenter.instance.getBaseAsset(item.exchange,item.asset,item.symbol)?.uppercase(Locale.ROOT)
                        String.format(mContext.getString(R.string.insufficient_qty),  Exchange.getExchangeName(mContext, item.exchange), baseCoin)
                    }
                    else -> String.format(mContext.getString(R.string.insufficient_balance),  Exchange.getExchangeName(mContext, item.exchange))
                }
            }
            // 可用保证金不足
            error.contains("Margin is insufficient") ||
            error.contains("Insufficient margin available")||
            (item.exchange == "bybit" && error.contains("110007")) -> {
                // Only the exchange name is filled into the margin message. Side is not used here.
                String.format(mContext.getString(R.string.insufficient_margin), Exchange.getExchangeName(mContext, item.exchange))
            }
            // 持仓不足
            error.contains("ReduceOnly Order is rejected")||
            error.contains("Insufficient open positions to be closed.")||
            (item.exchange == "bybit" && error.contains("110017"))||
            (item.exchange == "okx" && error.contains("51169"))->String.format(mContext.getString(R.string.insufficient_position), Exchange.getExchangeName(mContext, item.exchange))
            // 数量不足
            error.contains("MIN_NOTIONAL") ||
            error.contains("order-value-min-error")||
            error.contains("funds is too small")||
            error.contains("Minimum order")||
            error.contains("Order minimum not met")||
            (item.exchange == "bybit" && (error.contains("170140") || error.contains("12136")|| error.contains("170136")))||
            (item.exchange == "okx" && error.contains("51020"))||
            error.contains("-4164") ||
            error.contains("The quantity is below the minimum requirement")||
            error.contains("The minimum transaction volume")->mContext.getString(R.string.insufficient_amount)

            // Signature, key and credential substrings, plus codes tied to particular exchange
            // identifiers, map to the generic API error message.
            error.contains("-1022") || error.contains("-2014") || error.contains("api-signature-not-valid") || error.contains("Invalid API Key")||
            error.contains("Invalid credentials") ||
            error.contains("Invalid key")||(item.exchange == "bybit" && (error.contains("10003") || error.contains("10004")|| error.contains("33004")))||
            (item.exchange == "okx" && (error.contains("50111")|| error.contains("50113")||error.contains("50119")))||
            (item.exchange == "mexc" && (error.contains("10072")|| error.contains("700001") ||error.contains("730706"))) -> mContext.getString(R.string.exchange_api_error)
            // 密码错误
            error.contains("Invalid Passphrase") || (item.exchange == "okx" && error.contains("50105"))-> mContext.getString(R.string.exchange_passphrase_error)
            // IP错误
            error.contains("-2015") || error.contains("API key has no permission") || error.contains("Invalid API Key") || error.contains("Incorrect IP address")||
            error.contains("Forbidden") || error.contains("IP does not match IP whitelist")||
            error.contains("EGeneral:Permission denied") ||
            (item.exchange == "bybit" && (error.contains("10005") || error.contains("10010")))||
            (item.exchange == "okx" && (error.contains("50114")|| error.contains("50110")))||
            error.contains("KC-API")||
            (item.exchange == "mexc" && (error.contains("700006")|| error.contains("730702")))-> mContext.getString(R.string.exchange_api_invalid)
            // 权限不足
            error.contains("No permission")||(item.exchange == "okx" && error.contains("50120"))-> mContext.getString(R.string.exchange_invalid_permission)
            // 账户模式错误
            (item.exchange == "bybit" && (error.contains("10008") || error.contains("100028"))) || (item.exchange == "okx" && error.contains("51010"))-> mContext.getString(R.string.exchange_account_mode_error)
            // 净持仓和单笔持仓不一致
            (item.asset == "ufutures" && error.contains("-4061")) ||
            error.contains("Order's position side does not match user's setting.") ||
            error.contains("One-way mode currently; Unavailable to place orders in hedge mode.")||
            (item.exchange == "bybit" && error.contains("10001"))||
            (item.exchange == "okx" && error.contains("51000"))->mContext.getString(R.string.position_side_limit)
            // 杠杆不匹配
            error.contains("The leverage for new orders does not match current positions.") ->mContext.getString(R.string.leverage_not_match)
            (item.exchange == "binance")&&error.contains("-2027") -> mContext.getString(R.string.max_leverage_ratio)
            // Returning "" makes the caller show only the could-not-buy or could-not-sell text,
            // with no suffix.
            error.contains("Order does not exist") || error.contains("record invalid") -> ""//订单不存在或记录无效不翻译
            else -> {
                var result: String = error
                // A JSON error body is rebuilt without its "ip" key, with each value written
                // through toString. For example, {"msg":"m","ip":"x"} becomes {"msg":"m"}. A body
                // that does not parse as a map ends up as "".
                if(error.contains("\"ip\":")){//去掉错误信息中的ip字段，解析失败时返回空
                    var filtered = ""
                    try {
                        val map: Map<String, Any>? = gson.fromJson(error, ErrorMapType().type)
                        if(map != null){
                            val jsonObject = JsonObject()
                            for((k,v) in map){
                                if(k != "ip") {
                                    jsonObject.addProperty(k, v.toString())
                                }
                            }
                            filtered = jsonObject.toString()
                        }
                    } catch (_: Exception) { }
                    result = filtered
                }
                result
            }
        }
    }

    /**
     * Returns 1 for a row that starts a day group: position 0 always, and a later position when
     * DateUtils.isSameDay says it differs from the previous record. A zero timestamp on either
     * side gives 0, so records without a time never start a new group.
     */
    override fun getItemViewType(position: Int): Int {
        var isFirstItem = false
        if(position != 0){
            val lastItem = list[position-1]
            val currentItem = list[position]
            val lastItemTimestamp = lastItem.timestamp
            val currentTimestamp = currentItem.timestamp
            if(currentTimestamp == 0L || lastItemTimestamp == 0L){
                isFirstItem = false
            }else{
                isFirstItem = !DateUtils.isSameDay(lastItemTimestamp,currentTimestamp)
            }
        }else{
            isFirstItem = true
        }
        return if(isFirstItem){
            1
        }else{
            0
        }
    }

    override fun getItemCount(): Int {
        // The count follows the live list, so changes to it must be followed by a notify call for
        // the rows to match.
        return list.size
    }

    /**
     * Subclassing TypeToken keeps the generic Map<String, Any> type at runtime, so Gson builds a
     * map instead of failing on an erased type.
     */
    private class ReasonMapTypeForTitle : TypeToken<Map<String, Any>>()
    private class ReasonMapTypeForNormal : TypeToken<Map<String, Any>>()
    private class ErrorMapType : TypeToken<Map<String, Any>>()

    companion object
}
