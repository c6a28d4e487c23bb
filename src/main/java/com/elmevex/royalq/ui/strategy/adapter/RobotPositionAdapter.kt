/*
 * Shows a list of trading-strategy positions in a RecyclerView, picking one of five row layouts
 * per item from its strategy, asset, quantities and open/close statuses. getItemViewType gives
 * each row a type code, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * uses the holder class to call the matching bind method. Each bind method fills labels from
 * ExchangeDataCenter lookups and then calls its own profit method, which reads the current ticker
 * and computes profit with BigDecimal; empty amount strings are always replaced with "0" first.
 * Rows share expandedPosition, which decides the single expanded row, and positionRowListener,
 * which must be assigned before any row is tapped.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.databinding.ItemPositionFutureHedgedBinding
import com.elmevex.royalq.databinding.ItemPositionFutureMartinBinding
import com.elmevex.royalq.databinding.ItemPositionFutureMartinBothBinding
import com.elmevex.royalq.databinding.ItemPositionSpotGridBinding
import com.elmevex.royalq.databinding.ItemPositionSpotMartinBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import theme.ThemeUtil

/**
 * 机器人仓位适配器
 */
class RobotPositionAdapter(val context: Context, private val list: ArrayList<StrategySymbol>): RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Index of the one row whose detail section is open, or -1 for none. It starts at 0, so the
     * first row opens expanded. Only the spot martin, spot grid and hedged grid bind methods read
     * it; futures martin rows have no expand toggle.
     */
    var expandedPosition = 0

    /**
     * Declared lateinit, so a row tap before it is assigned throws
     * UninitializedPropertyAccessException when the click handler runs.
     */
    lateinit var positionRowListener: PositionRow

    /**
     * The holders add no state of their own. onBindViewHolder checks the holder class to decide
     * how to cast holder.binding.
     */
    inner class SpotMartinViewHolder(v: ItemPositionSpotMartinBinding) : BaseViewHolder(v){}
    inner class SpotGridViewHolder(v: ItemPositionSpotGridBinding) : BaseViewHolder(v){}
    inner class FutureMartinViewHolder(v: ItemPositionFutureMartinBinding) : BaseViewHolder(v){}
    inner class FutureMartinBothViewHolder(v: ItemPositionFutureMartinBothBinding) : BaseViewHolder(v){}
    inner class FutureHedgedViewHolder(v: ItemPositionFutureHedgedBinding) : BaseViewHolder(v){}

    /**
     * Receives the whole StrategySymbol of the tapped row, whichever clickable area of that row
     * was tapped.
     */
    interface PositionRow {
        fun onItemClick(item: StrategySymbol)
    }

    companion object

    override fun getItemCount(): Int = list.size

    /**
     * Type codes are 0 spot martin, 1 spot grid, 2 one-sided futures martin, 3 two-sided futures
     * martin and 4 hedged grid, and they must match onCreateViewHolder. Branch order matters:
     * "hedgedgrid" wins whatever the asset, and a "grid2" item only counts as spot grid if the
     * futures martin check above did not match it.
     */
    override fun getItemViewType(position: Int): Int {
        return when{
            //合约对冲网格
            list[position].strategy == "hedgedgrid" -> 4
            //合约马丁
            list[position].asset == "ufutures" && list[position].strategy == "martin" -> {
                val numOne = if(list[position].tradeQty.isEmpty()){
                    "0"
                } else {
                    list[position].tradeQty
                }
                val numTwo = if(list[position].shortTradeQty.isNullOrEmpty()){
                    "0"
                } else {
                    list[position].shortTradeQty!!
                }

                // The two-sided layout is used when both sides hold a quantity, when the set and
                // both sides are open, or when one side holds a quantity while the other side and
                // the set are open. Example: tradeQty "0.5", shortTradeQty null gives numTwo "0";
                // with setStatus and shortStatus "open" the third clause holds and the type is 3,
                // while with shortStatus "close" and longStatus "close" it falls to 2.
                if((numOne.toDouble() != 0.0 && numTwo.toDouble() != 0.0) || (list[position].setStatus == "open" && list[position].longStatus == "open" && list[position].shortStatus == "open") || (numOne.toDouble() != 0.0 && list[position].setStatus == "open" && list[position].shortStatus == "open") || (numTwo.toDouble() != 0.0 && list[position].setStatus == "open" && list[position].longStatus == "open")){
                    3
                } else {
                    2
                }
            }
            //现货网格
            list[position].strategy == "grid2" -> 1
            //现货马丁
            else -> { 0 }
        }
    }

    /**
     * Only the bind methods that support expansion get the adapter position, because they compare
     * it with expandedPosition and capture it for the toggle click.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is SpotMartinViewHolder) {
            val binding = holder.binding as ItemPositionSpotMartinBinding
            bindSpotMartin(binding, list[position], position)
        } else if (holder is SpotGridViewHolder) {
            val binding = holder.binding as ItemPositionSpotGridBinding
            bindSpotGrid(binding, list[position], position)
        } else if (holder is FutureMartinViewHolder) {
            val binding = holder.binding as ItemPositionFutureMartinBinding
            bindFutureMartin(binding, list[position])
        } else if (holder is FutureMartinBothViewHolder) {
            val binding = holder.binding as ItemPositionFutureMartinBothBinding
            bindFutureMartinBoth(binding, list[position])
        } else if (holder is FutureHedgedViewHolder) {
            val binding = holder.binding as ItemPositionFutureHedgedBinding
            bindFutureHedged(binding, list[position],position)
        }
    }

    /**
     * Inflates with attachToParent false, because RecyclerView attaches the row view itself.
     * Unknown type codes fall back to the spot martin layout, which is the same as code 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val mInflater = LayoutInflater.from(context)
        return when (viewType) {
            1 -> SpotGridViewHolder(ItemPositionSpotGridBinding.inflate(mInflater, parent, false))
            2 -> FutureMartinViewHolder(ItemPositionFutureMartinBinding.inflate(mInflater, parent, false))
            3 -> FutureMartinBothViewHolder(ItemPositionFutureMartinBothBinding.inflate(mInflater, parent, false))
            4 -> FutureHedgedViewHolder(ItemPositionFutureHedgedBinding.inflate(mInflater, parent, false))
            else -> SpotMartinViewHolder(ItemPositionSpotMartinBinding.inflate(mInflater, parent, false))
        }
    }

    /**
     * 现货马丁
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotMartin(binding: ItemPositionSpotMartinBinding, symbol: StrategySymbol, position: Int) {
        // The logo is cleared when absent, so a recycled row does not keep the previous item's
        // image.
        if(!symbol.logo.isNullOrEmpty()){
            Glide.with(context).load("https://api.example/sso/image/" + symbol.logo)
                .into(binding.ivLogo)
        } else {
            binding.ivLogo.setImageDrawable(null)
        }
        // All four lookups use the same (exchange, asset, symbol) key. amountScale and scale are
        // the digit counts later passed to NumberUtil.formatNumber for quantities and prices.
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val amountScale = ExchangeDataCenter.instance.getQuantityDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        binding.ivSync.visibility = if(symbol.star.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(symbol.setStatus == "open") binding.ivStatus.setImageResource(2131231599) else binding.ivStatus.setImageResource(2131231600)
        binding.tvLoop.text = if(symbol.loop == 1) context.getString(2131887662) else context.getString(2131887659)

        val instrument = ExchangeDataCenter.instance.findSupportedSymbol(symbol.exchange,symbol.asset,symbol.symbol)
        // A known instrument is shown as upper-case BASE followed by "/QUOTE" in an HTML font
        // color chosen by dark mode. Without an instrument the raw symbol is shown in upper case.
        binding.tvSymbol.text = instrument?.let {
            val maskBgColor = if (ThemeUtil.isDarkMode(context)){
                "#FFFFFF"
            }else {
                "#666666"
            }
            HtmlCompat.fromHtml("${it.baseAsset?.uppercase()}<font color='${maskBgColor}'>/${it.quoteAsset?.uppercase()}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } ?: symbol.symbol.uppercase()
        // Mode code: 2 when departLimit is over 4 and settleMode is "real", 1 when it is over 4
        // otherwise, and 0 otherwise, with null counting as 0. Example: 5 with "real" gives 2, 5
        // with any other mode gives 1, and 4 gives 0.
        val departLimit = if((symbol.departLimit ?: 0) > 4 && symbol.settleMode == "real"){
            2
        }else {
            if((symbol.departLimit ?: 0) > 4){
                1
            }else {
                0
            }
        }
        binding.tvMode.text = when (departLimit) {
            1 -> context.getString(2131886941)
            2 -> context.getString(2131886942)
            else -> context.getString(2131886603)
        }
        val avgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        val tradeQty = if (symbol.tradeQty.isEmpty()) {
            "0"
        }else {
            symbol.tradeQty
        }
        // Position value is avgPrice times tradeQty, for example "2.5" × "4" = "10.0".
        // toPlainString keeps exponent notation out of the formatter's input, and
        // BigDecimal(String) throws on non-numeric text, which is why empty strings were replaced
        // first.
        val positionValue = BigDecimal(avgPrice).multiply(BigDecimal(tradeQty)).toPlainString()
        // With no holding, the profit block, the detail block and the toggle are all hidden, so
        // expandedPosition has no visible effect on this row. Note that "0.000" also counts as
        // zero.
        if(tradeQty.toDouble() == 0.0){
            binding.layoutProfit.visibility = View.GONE
            binding.layoutDetail.visibility = View.GONE
            binding.tvExpand.visibility = View.GONE
        }else {
            binding.layoutProfit.visibility = View.VISIBLE
            binding.tvExpand.visibility = View.VISIBLE
            // The detail section and the toggle's text and icon come only from whether this row is
            // the expanded one.
            if(expandedPosition == position){
                binding.layoutDetail.visibility = View.VISIBLE
                binding.tvExpand.text = context.getString(2131886500)
                binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, 2131231720), null)
            }else {
                binding.layoutDetail.visibility = View.GONE
                binding.tvExpand.text = context.getString(2131886707)
                binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, 2131231370), null)
            }

            // Each label ends in the asset code in parentheses, for example "(USDT)". When the
            // asset is unknown the parentheses are left empty.
            binding.tvPositionValueLabel.text = "${context.getString(2131887341)}(${quoteAsset?.uppercase() ?: ""})"
            binding.tvAvgPriceLabel.text = "${context.getString(2131886756)}(${quoteAsset?.uppercase() ?: ""})"
            binding.tvQuoteLabel.text = "${context.getString(2131887342)}(${quoteAsset?.uppercase() ?: ""})"
            binding.tvQtyLabel.text = "${context.getString(2131887347)}(${baseAsset?.uppercase() ?: ""})"
            //层数
            if(symbol.layer.isNullOrEmpty()){
                binding.tvLayerLabel.visibility = View.INVISIBLE
                binding.tvLayer.visibility = View.INVISIBLE
            }else {
                binding.tvLayerLabel.visibility = View.VISIBLE
                binding.tvLayer.visibility = View.VISIBLE
                val nextCount = if(Integer.parseInt(symbol.layer) > 0) Integer.parseInt(symbol.layer) - 1 else 0
                binding.tvLayer.text = nextCount.toString()
            }
            binding.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, scale)
            binding.tvQty.text = NumberUtil.formatNumber(tradeQty, amountScale)
            binding.tvPositionValue.text = NumberUtil.formatNumber(positionValue, scale)
        }
        //计算盈亏和盈亏比
        bindSpotMartinProfit(binding, symbol)

        binding.ivStatus.onClick { }
        binding.ivSync.onClick { }
        //点击展开和收起
        binding.tvExpand.onClick {
            expandedPosition = if(binding.layoutDetail.visibility == View.VISIBLE) -1 else position
            notifyDataSetChanged()
        }
        // Both the market area and the whole container report the same symbol to the listener.
        binding.layoutMarket.onClick {
            positionRowListener.onItemClick(symbol)
        }
        binding.layoutContainer.onClick {
            positionRowListener.onItemClick(symbol)
        }
    }

    /**
     * 现货网格
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotGrid(binding: ItemPositionSpotGridBinding, symbol: StrategySymbol, position: Int) {
        // Same logo, lookup and header handling as bindSpotMartin, but without the loop and mode
        // texts.
        if(!symbol.logo.isNullOrEmpty()){
            Glide.with(context).load("https://api.example/sso/image/" + symbol.logo).into(binding.ivLogo)
        } else {
            binding.ivLogo.setImageDrawable(null)
        }
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val amountScale = ExchangeDataCenter.instance.getQuantityDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        binding.ivSync.visibility = if(symbol.star.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(symbol.setStatus == "open") binding.ivStatus.setImageResource(2131231599) else binding.ivStatus.setImageResource(2131231600)

        val instrument = ExchangeDataCenter.instance.findSupportedSymbol(symbol.exchange,symbol.asset,symbol.symbol)
        binding.tvSymbol.text = instrument?.let {
            val maskBgColor = if (ThemeUtil.isDarkMode(context)){
                "#FFFFFF"
            }else {
                "#666666"
            }
            HtmlCompat.fromHtml("${it.baseAsset?.uppercase()}<font color='${maskBgColor}'>/${it.quoteAsset?.uppercase()}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } ?: symbol.symbol.uppercase()

        val avgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        val tradeQty = if (symbol.tradeQty.isEmpty()) {
            "0"
        }else {
            symbol.tradeQty
        }
        // Zero holdings hide the profit, detail and toggle views, just as in the spot martin row.
        if(tradeQty.toDouble() == 0.0){
            binding.layoutProfit.visibility = View.GONE
            binding.layoutDetail.visibility = View.GONE
            binding.tvExpand.visibility = View.GONE
        }else {
            binding.layoutProfit.visibility = View.VISIBLE
            binding.tvExpand.visibility = View.VISIBLE
            if(expandedPosition == position){
                binding.layoutDetail.visibility = View.VISIBLE
                binding.tvExpand.text = context.getString(2131886500)
                binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, 2131231720), null)
            }else {
                binding.layoutDetail.visibility = View.GONE
                binding.tvExpand.text = context.getString(2131886707)
                binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, 2131231370), null)
            }
            binding.tvProfitNumLabel.text = "${context.getString(2131886904)}(${quoteAsset?.uppercase() ?: ""})"
            binding.tvAvgPriceLabel.text = "${context.getString(2131886756)}(${quoteAsset?.uppercase() ?: ""})"
            binding.tvQuoteLabel.text = "${context.getString(2131887342)}(${quoteAsset?.uppercase() ?: ""})"
            binding.tvQtyLabel.text = "${context.getString(2131887347)}(${baseAsset?.uppercase() ?: ""})"
            // profitNum is shown as received, not passed through NumberUtil, with "0" used when it
            // is missing.
            binding.tvProfitNum.text = if(symbol.profitNum.isNullOrEmpty()) "0" else symbol.profitNum
            var invest:Map<String, String>? = null
            // ext["invest"] is parsed as a map from upper-case asset code to amount string. Any
            // parse failure is swallowed and leaves invest null, so both lookups below become
            // null.
            try {
                invest = Gson().fromJson(symbol.ext?.get("invest")?.toString() ?: "{}", object:TypeToken<Map<String, String>>(){}.type)
            }catch (e:Exception){}

            val investPrice = invest?.get(quoteAsset?.uppercase())
            val investBase = invest?.get(baseAsset?.uppercase())
            // Base amount shown is the invested base plus the held quantity, for example
            // investBase "1.5" + tradeQty "0.5" = "2.0". Without an invested base it is tradeQty
            // alone.
            var originAmount = if(investBase != null && investBase.isNotEmpty()){ BigDecimal(investBase).add(BigDecimal(tradeQty)).toPlainString() }else{ tradeQty }
            if(originAmount.isEmpty()) originAmount = "0"
            // Quote side is the invested quote minus the cost of the held base. Example:
            // investPrice "1000", tradeQty 0.5 and avgPrice 200 give 1000 − 100 = 900. With no
            // nonzero invested quote it is 0 − 100 = −100.
            val floatingProfit = if(investPrice != null && investPrice.isNotEmpty() && investPrice.toDouble() != 0.0){ BigDecimal(investPrice).subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString() }else{ BigDecimal("0").subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString() }
            val holdingPnLValue = if(floatingProfit.isEmpty()) "0" else floatingProfit
            binding.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, scale)
            binding.tvQty.text = NumberUtil.formatNumber(originAmount, amountScale)
            // Same nonzero invested-quote test as above. When it holds, the value cell shows cost
            // (avgPrice × tradeQty). Otherwise it switches label and shows holdingPnLValue, which
            // is the negated cost computed above.
            if(investPrice != null && investPrice.isNotEmpty() && investPrice.toDouble() != 0.0){
                binding.tvPositionValueLabel.text = "${context.getString(2131887341)}(${quoteAsset?.uppercase() ?: ""})"
                val cost = BigDecimal(avgPrice).multiply(BigDecimal(tradeQty)).toPlainString()
                binding.tvPositionValue.text = NumberUtil.formatNumber(cost, scale)
            }else {
                binding.tvPositionValueLabel.text = "${context.getString(2131886879)}(${quoteAsset?.uppercase() ?: ""})"
                binding.tvPositionValue.text = NumberUtil.formatNumber(holdingPnLValue, scale)
            }
        }
        //绑定网格收益信息
        bindSpotGridProfit(binding,symbol)

        binding.ivStatus.onClick { }
        binding.ivSync.onClick { }
        //点击展开和收起
        binding.tvExpand.onClick {
            // The toggle checks layoutDetail visibility, which is only VISIBLE for the expanded
            // row with a nonzero quantity.
            expandedPosition = if(binding.layoutDetail.visibility == View.VISIBLE) -1 else position
            notifyDataSetChanged()
        }
        binding.layoutMarket.onClick {
            positionRowListener.onItemClick(symbol)
        }
        binding.layoutContainer.onClick {
            positionRowListener.onItemClick(symbol)
        }
    }

    /**
     * 合约马丁单策略
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureMartin(binding: ItemPositionFutureMartinBinding, symbol: StrategySymbol) {
        // Same logo and lookup setup as the spot rows. The symbol is shown without the colored
        // quote part.
        if(!symbol.logo.isNullOrEmpty()){
            Glide.with(context).load("https://api.example/sso/image/" + symbol.logo).into(binding.ivLogo)
        } else {
            binding.ivLogo.setImageDrawable(null)
        }
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val amountScale = ExchangeDataCenter.instance.getQuantityDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)

        // A row counts as short (direction true) when the short side is open or holds a nonzero
        // quantity, and as long otherwise. Example: shortStatus "close" with shortTradeQty "0.3"
        // still gives short. bindFutureMartinProfit repeats this same test, so the two must stay
        // in sync.
        val shortState = symbol.shortStatus == "open"
        val numTwo = if(symbol.shortTradeQty.isNullOrEmpty()){
            "0"
        } else {
            symbol.shortTradeQty!!
        }

        //空单开启或持有空仓时按做空展示
        val direction = if(shortState || numTwo.toDouble() != 0.0){
            true
        } else {
            false
        }
        //判断买卖方向
        if(direction){
            binding.tvDirection.text = context.getString(2131887566)
            binding.tvDirection.setTextColor(ContextCompat.getColor(context, 2131099817))
            binding.tvDirection.setBackgroundResource(2131230922)
            binding.tvCreateOtherSide.text = context.getString(2131886590)
        }else {
            binding.tvDirection.text = context.getString(2131886236)
            binding.tvDirection.setTextColor(ContextCompat.getColor(context, 2131099728))
            binding.tvDirection.setBackgroundResource(2131230921)
            binding.tvCreateOtherSide.text = context.getString(2131886599)
        }
        //判断状态
        if((direction && symbol.setStatus == "open" && symbol.shortStatus == "open") || (!direction && symbol.setStatus == "open" && symbol.longStatus == "open")){
            binding.ivStatus.setImageResource(2131231599)
        }else {
            binding.ivStatus.setImageResource(2131231600)
        }
        // A null shortLoop counts as not 1, so a short row then shows the same text as loop != 1.
        binding.tvLoop.text = if((direction && symbol.shortLoop != null && symbol.shortLoop!! == 1) || (!direction && symbol.loop == 1)) context.getString(2131887662) else context.getString(2131887659)
        binding.tvSymbol.text = symbol.symbol.uppercase()

        // Same mode coding as the spot martin row, using shortDepartLimit and shortSettleMode for
        // short rows. Example: shortDepartLimit 6 with shortSettleMode "real" gives 2.
        val departLimit = if(direction){
            if((symbol.shortDepartLimit ?: 0) > 4 && symbol.shortSettleMode == "real"){
                2
            }else {
                if((symbol.shortDepartLimit ?: 0) > 4){
                    1
                }else {
                    0
                }
            }
        } else {
            if((symbol.departLimit ?: 0) > 4 && symbol.settleMode == "real"){
                2
            }else {
                if((symbol.departLimit ?: 0) > 4){
                    1
                }else {
                    0
                }
            }
        }
        binding.tvMode.text = when (departLimit) {
            1 -> context.getString(2131886941)
            2 -> context.getString(2131886942)
            else -> context.getString(2131886603)
        }
        //收益数据
        bindFutureMartinProfit(binding, symbol)

        val avgPrice = if (direction){
            if (symbol.shortAvgPrice.isNullOrEmpty()) {
                "0"
            }else {
                symbol.shortAvgPrice!!
            }
        }else {
            if (symbol.avgPrice.isEmpty()) {
                "0"
            }else {
                symbol.avgPrice
            }
        }
        // The quantity of the chosen side is passed through toBaseAmount, which is keyed by
        // exchange and symbol only, before it is formatted.
        val tradeQty = if(direction){
            ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.shortTradeQty.isNullOrEmpty()) "0" else symbol.shortTradeQty!!)
        }else {
            ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.tradeQty.isEmpty()) "0" else symbol.tradeQty)
        }
        binding.tvAvgPriceLabel.text = "${context.getString(2131886756)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQuoteLabel.text = "${context.getString(2131887342)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQtyLabel.text = "${context.getString(2131887347)}(${baseAsset?.uppercase() ?: ""})"

        // The layer comes from the displayed side and is shown minus one, floored at 0, as in the
        // spot martin row. It must parse as an integer.
        val layer = if(direction){
            symbol.shortLayer
        }else {
            symbol.layer
        }
        if(layer.isNullOrEmpty()){
            binding.tvLayerLabel.visibility = View.INVISIBLE
            binding.tvLayer.visibility = View.INVISIBLE
        }else{
            binding.tvLayerLabel.visibility = View.VISIBLE
            binding.tvLayer.visibility = View.VISIBLE
            val nextCount = if(Integer.parseInt(layer) > 0) Integer.parseInt(layer) - 1 else 0
            binding.tvLayer.text = nextCount.toString()
        }
        binding.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, scale)
        binding.tvQty.text = NumberUtil.formatNumber(tradeQty, amountScale)

        binding.layoutMarket.onClick {
            positionRowListener.onItemClick(symbol)
        }
        //点击收益轮播
        binding.layoutLong.onClick {
            val quote = ExchangeDataCenter.instance.getQuoteAsset(symbol.exchange,symbol.asset,symbol.symbol)
            val base = ExchangeDataCenter.instance.getBaseAsset(symbol.exchange,symbol.asset,symbol.symbol)
            if(direction){
                startFutureProfitTurnedPageIntent(context, symbol.symbol, symbol.shortTradeQty.orEmpty(), symbol.shortAvgPrice.orEmpty(), quote, base,"single")
            }else {
                startFutureProfitTurnedPageIntent(context, symbol.symbol, symbol.tradeQty, symbol.avgPrice, quote, base,"single")
            }
        }
        //创建另一方向
        binding.tvCreateOtherSide.onClick {
            // Passes the negated direction: false from a short row and true from a long row.
            startCreateOtherSidePageIntent(context, symbol, !direction)
        }
    }

    /**
     * 合约马丁双向
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureMartinBoth(binding: ItemPositionFutureMartinBothBinding, symbol: StrategySymbol) {
        // No expansion state: both sides are always filled, and every tap area calls the listener.
        if(!symbol.logo.isNullOrEmpty()){
            Glide.with(context).load("https://api.example/sso/image/" + symbol.logo)
                .into(binding.ivLogo)
        } else {
            binding.ivLogo.setImageDrawable(null)
        }
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val amountScale = ExchangeDataCenter.instance.getQuantityDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)

        //判断做多状态
        if(symbol.setStatus == "open" && symbol.longStatus == "open"){
            binding.ivStatus.setImageResource(2131231599)
        }else {
            binding.ivStatus.setImageResource(2131231600)
        }
        //判断做空状态
        if(symbol.setStatus == "open" && symbol.shortStatus == "open"){
            binding.ivShortStatus.setImageResource(2131231599)
        }else {
            binding.ivShortStatus.setImageResource(2131231600)
        }
        binding.tvLoop.text = if(symbol.loop == 1) context.getString(2131887662) else context.getString(2131887659)
        // A null shortLoop counts as not 1, as in the one-sided row.
        binding.tvShortLoop.text = if(symbol.shortLoop != null && symbol.shortLoop!! == 1) context.getString(2131887662) else context.getString(2131887659)

        binding.tvSymbol.text = symbol.symbol.uppercase()

        // Mode codes are worked out separately for each side, using the same rule: over 4 plus
        // "real" gives 2, over 4 gives 1, otherwise 0.
        val longDepartLimit = if((symbol.departLimit ?: 0) > 4 && symbol.settleMode == "real"){
            2
        }else {
            if((symbol.departLimit ?: 0) > 4){
                1
            }else {
                0
            }
        }
        val shortDepartLimit = if((symbol.shortDepartLimit ?: 0) > 4 && symbol.shortSettleMode == "real"){
            2
        }else {
            if((symbol.shortDepartLimit ?: 0) > 4){
                1
            }else {
                0
            }
        }
        binding.tvMode.text = when (longDepartLimit) {
            1 -> context.getString(2131886941)
            2 -> context.getString(2131886942)
            else -> context.getString(2131886603)
        }
        binding.tvShortMode.text = when (shortDepartLimit) {
            1 -> context.getString(2131886941)
            2 -> context.getString(2131886942)
            else -> context.getString(2131886603)
        }
        //收益数据
        bindFutureMartinBothProfit(binding, symbol)

        val longAvgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        // Both quantities go through toBaseAmount. Average prices are used as given, with empty
        // replaced by "0".
        val longTradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.tradeQty.isEmpty()) "0" else symbol.tradeQty)
        val shortAvgPrice = if (symbol.shortAvgPrice.isNullOrEmpty()) {
            "0"
        }else {
            symbol.shortAvgPrice!!
        }
        val shortTradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.shortTradeQty.isNullOrEmpty()) "0" else symbol.shortTradeQty!!)
        // Both sides share one pair, so their labels carry the same quote or base asset.
        binding.tvAvgPriceLabel.text = "${context.getString(2131886756)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvShortAvgPriceLabel.text = "${context.getString(2131886756)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQuoteLabel.text = "${context.getString(2131887342)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvShortQuoteLabel.text = "${context.getString(2131887342)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQtyLabel.text = "${context.getString(2131887347)}(${baseAsset?.uppercase() ?: ""})"
        binding.tvShortQtyLabel.text = "${context.getString(2131887347)}(${baseAsset?.uppercase() ?: ""})"

        //做多层数
        if(symbol.layer.isNullOrEmpty()){
            binding.tvLayerLabel.visibility = View.INVISIBLE
            binding.tvLayer.visibility = View.INVISIBLE
        }else {
            binding.tvLayerLabel.visibility = View.VISIBLE
            binding.tvLayer.visibility = View.VISIBLE
            val nextCount = if(Integer.parseInt(symbol.layer) > 0) Integer.parseInt(symbol.layer) - 1 else 0
            binding.tvLayer.text = nextCount.toString()
        }
        //做空层数
        if(symbol.shortLayer.isNullOrEmpty()){
            binding.tvShortLayerLabel.visibility = View.INVISIBLE
            binding.tvShortLayer.visibility = View.INVISIBLE
        }else {
            binding.tvShortLayerLabel.visibility = View.VISIBLE
            binding.tvShortLayer.visibility = View.VISIBLE
            val nextCount = if(Integer.parseInt(symbol.shortLayer) > 0) Integer.parseInt(symbol.shortLayer) - 1 else 0
            binding.tvShortLayer.text = nextCount.toString()
        }
        binding.tvAvgPrice.text = NumberUtil.formatNumber(longAvgPrice, scale)
        binding.tvQty.text = NumberUtil.formatNumber(longTradeQty, amountScale)

        binding.tvShortAvgPrice.text = NumberUtil.formatNumber(shortAvgPrice, scale)
        binding.tvShortQty.text = NumberUtil.formatNumber(shortTradeQty, amountScale)

        binding.layoutMarket.onClick {
            positionRowListener.onItemClick(symbol)
        }
        binding.layoutLong.onClick {
            positionRowListener.onItemClick(symbol)
        }
        binding.layoutShort.onClick {
            positionRowListener.onItemClick(symbol)
        }
    }

    /**
     * 合约对冲网格
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureHedged(binding: ItemPositionFutureHedgedBinding, symbol: StrategySymbol,position: Int) {
        // Header and status use only setStatus. There are no per-side icons in this layout.
        if(!symbol.logo.isNullOrEmpty()){
            Glide.with(context).load("https://api.example/sso/image/" + symbol.logo)
                .into(binding.ivLogo)
        } else {
            binding.ivLogo.setImageDrawable(null)
        }
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val amountScale = ExchangeDataCenter.instance.getQuantityDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        //设置标题
        binding.tvSymbol.text = symbol.symbol.uppercase()
        //判断状态
        if(symbol.setStatus == "open"){
            binding.ivStatus.setImageResource(2131231599)
        }else {
            binding.ivStatus.setImageResource(2131231600)
        }

        val longAvgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        val longTradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.tradeQty.isEmpty()) "0" else symbol.tradeQty)
        val shortAvgPrice = if (symbol.shortAvgPrice.isNullOrEmpty()) {
            "0"
        }else {
            symbol.shortAvgPrice!!
        }
        val shortTradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.shortTradeQty.isNullOrEmpty()) "0" else symbol.shortTradeQty!!)
        // Expansion shows or hides the long, short and detail sections together. The toggle below
        // reads layoutLong to know the current state.
        if(expandedPosition == position){
            binding.layoutLong.visibility = View.VISIBLE
            binding.layoutShort.visibility = View.VISIBLE
            binding.layoutDetail.visibility = View.VISIBLE
            binding.tvExpand.text = context.getString(2131886500)
            binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, 2131231720), null)
        }else {
            binding.layoutLong.visibility = View.GONE
            binding.layoutShort.visibility = View.GONE
            binding.layoutDetail.visibility = View.GONE
            binding.tvExpand.text = context.getString(2131886707)
            binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, 2131231370), null)
        }
        binding.tvPositionValueLabel.text = "${context.getString(2131887344)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvAvgPriceLabel.text = "${context.getString(2131886756)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvShortAvgPriceLabel.text = "${context.getString(2131886756)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQuoteLabel.text = "${context.getString(2131887342)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvTriggerLabel.text = "${context.getString(2131887257)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvShortQuoteLabel.text = "${context.getString(2131887342)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvShortTriggerLabel.text = "${context.getString(2131887257)}(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQtyLabel.text = "${context.getString(2131887347)}(${baseAsset?.uppercase() ?: ""})"
        binding.tvShortQtyLabel.text = "${context.getString(2131887347)}(${baseAsset?.uppercase() ?: ""})"
        binding.tvAvgPrice.text = NumberUtil.formatNumber(longAvgPrice, scale)
        binding.tvShortAvgPrice.text = NumberUtil.formatNumber(shortAvgPrice, scale)
        binding.tvQty.text = NumberUtil.formatNumber(longTradeQty, amountScale)
        binding.tvShortQty.text = NumberUtil.formatNumber(shortTradeQty, amountScale)
        // Unlike the martin rows, layers here are shown as received, not minus one, with null
        // shown as "0".
        binding.tvLayer.text = symbol.layer ?: "0"
        binding.tvShortLayer.text = symbol.shortLayer ?: "0"
        // A missing trigger price is passed to the formatter as an empty string.
        binding.tvTriggerPrice.text = NumberUtil.formatNumber(symbol.trigger_price ?: "", scale)
        binding.tvShortTriggerPrice.text = NumberUtil.formatNumber(symbol.short_trigger_price ?: "", scale)
        //标的持有额
        val singleDeposit = BigDecimal(longAvgPrice).multiply(BigDecimal(longTradeQty)).add(BigDecimal(shortAvgPrice).multiply(BigDecimal(shortTradeQty))).toPlainString()
        binding.tvPositionValue.text = NumberUtil.formatNumber(singleDeposit, scale)
        //计算盈亏和盈亏比
        bindHedgedProfit(binding, symbol)

        binding.ivStatus.onClick { }

        //点击展开和收起
        binding.tvExpand.onClick {
            // Collapses everything when this row's sections are showing, and otherwise makes this
            // the only expanded row. Every row is then rebound.
            expandedPosition = if(binding.layoutLong.visibility == View.VISIBLE) -1 else position
            notifyDataSetChanged()
        }

        binding.layoutMarket.onClick {
            positionRowListener.onItemClick(symbol)
        }
        binding.layoutLong.onClick {
            positionRowListener.onItemClick(symbol)
        }
        binding.layoutShort.onClick {
            positionRowListener.onItemClick(symbol)
        }
    }

    /**
     * 现货网格绑定现价、总收益和浮动盈亏
     */
    fun bindSpotGridProfit(binding: ItemPositionSpotGridBinding, symbol: StrategySymbol) {
        // With no ticker, the price is "0" and uOrd is 0, so the price gets the neutral color.
        // Positive uOrd picks one color and negative another.
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val ticker = ExchangeDataCenter.instance.getTicker(symbol.exchange,symbol.asset,symbol.symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(symbol.exchange,symbol.asset,symbol.symbol)
        val nowPrice = ticker?.lastPrice ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(nowPrice, scale)
        //设置当前价格的颜色
        val uOrd = ticker?.uOrd ?: 0
        val colorRes = when {
            uOrd > 0 -> 2131099761
            uOrd < 0 -> 2131099817
            else -> com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
        }
        binding.tvLastPrice.setTextColor(ContextCompat.getColor(context, colorRes))

        val avgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        val tradeQty = if (symbol.tradeQty.isEmpty()) {
            "0"
        }else {
            symbol.tradeQty
        }
        //网格已获利润
        val gridProfit = if(symbol.profit.isNullOrEmpty()) "0" else symbol.profit!!

        var invest:Map<String, String>? = null
        try {
            // Same swallowed-failure parse of ext["invest"] as in bindSpotGrid. The values are
            // recomputed here because this method is called separately.
            invest = Gson().fromJson(symbol.ext?.get("invest")?.toString() ?: "{}", object:TypeToken<Map<String, String>>(){}.type)
        }catch (e:Exception){}
        val investPrice = invest?.get(quoteAsset?.uppercase())
        val investBase = invest?.get(baseAsset?.uppercase())
        // The start price from ext is used to value the initial base investment in quote terms.
        val startPrice = symbol.ext?.get("start_price")?.asString

        // Same formulas as bindSpotGrid: base is invested base plus held quantity, and quote is
        // invested quote minus held cost. Without a nonzero invested quote the quote side is 0
        // minus the cost.
        val mPositionBaseAsset = if(!investBase.isNullOrEmpty()){ BigDecimal(investBase).add(BigDecimal(tradeQty)).toPlainString() }else{ tradeQty }
        val mPositionQuoteAsset = if(!investPrice.isNullOrEmpty() && investPrice.toDouble() != 0.0){ BigDecimal(investPrice).subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString() }else{ BigDecimal("0").subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString() }
        val investBaseQty = if(investBase.isNullOrEmpty()) "0" else investBase
        val investQuoteQty = if(investPrice.isNullOrEmpty()) "0" else investPrice
        val basePrice = if(startPrice.isNullOrEmpty()) "0" else startPrice
        val baseQty = if(mPositionBaseAsset.isEmpty()) "0" else mPositionBaseAsset
        val quoteQty = if(mPositionQuoteAsset.isEmpty()) "0" else mPositionQuoteAsset

        var totalProfit = BigDecimal(gridProfit)
        var floatProfit = BigDecimal("0")
        //初始投入按起始价折算
        val totalInvest = BigDecimal(investBaseQty).multiply(BigDecimal(basePrice)).add(BigDecimal(investQuoteQty))
        // Floating profit is worked out only when the price, start price and investment are all
        // usable. Otherwise it stays 0 and the total equals gridProfit. Continuing the example:
        // tradeQty 0.5 at avg 90 gives baseQty 1.5 and quoteQty 155; at now 110 this is 165 + 155
        // − 300 = 20, and with gridProfit 5 the total is 25.
        if(nowPrice.toDouble() > 0.0 && basePrice.toDouble() != 0.0 && totalInvest.toDouble() > 0.0) {
            floatProfit = BigDecimal(baseQty).multiply(BigDecimal(nowPrice)).add(BigDecimal(quoteQty)).subtract(totalInvest).stripTrailingZeros()
            totalProfit = floatProfit.add(BigDecimal(gridProfit))
        }
        // Both values are cut to 6 decimals, rounding toward zero.
        binding.tvTotalProfit.text = NumberUtil.formatDecimal(totalProfit.toPlainString(), 6, null, RoundingMode.DOWN, true, true)
        binding.tvFloatProfit.text = NumberUtil.formatDecimal(floatProfit.toPlainString(), 6, null, RoundingMode.DOWN, true, true)
        // A closed set or zero floating profit gets the neutral style. Otherwise the background
        // and text color follow the sign of the floating profit.
        when {
            symbol.setStatus == "close" || floatProfit.toDouble() == 0.0 -> {
                binding.layoutProfit.setBackgroundResource(2131231027)
                binding.tvFloatProfit.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            }
            floatProfit.toDouble() < 0.0 -> {
                binding.layoutProfit.setBackgroundResource(2131231028)
                binding.tvFloatProfit.setTextColor(ContextCompat.getColor(context, 2131099818))
            }
            else -> {
                binding.layoutProfit.setBackgroundResource(2131231029)
                binding.tvFloatProfit.setTextColor(ContextCompat.getColor(context, 2131099761))
            }
        }
    }

    /**
     * 现货马丁绑定现价、盈亏和盈亏比
     */
    fun bindSpotMartinProfit(binding: ItemPositionSpotMartinBinding, symbol: StrategySymbol) {
        // The price display and uOrd coloring are the same as in bindSpotGridProfit.
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val ticker = ExchangeDataCenter.instance.getTicker(symbol.exchange,symbol.asset,symbol.symbol)
        val nowPrice = ticker?.lastPrice ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(nowPrice, scale)
        val uOrd = ticker?.uOrd ?: 0
        val colorRes = when {
            uOrd > 0 -> 2131099761
            uOrd < 0 -> 2131099817
            else -> com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
        }
        binding.tvLastPrice.setTextColor(ContextCompat.getColor(context, colorRes))

        val avgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        val tradeQty = if (symbol.tradeQty.isEmpty()) {
            "0"
        }else {
            symbol.tradeQty
        }
        val cost = BigDecimal(avgPrice).multiply(BigDecimal(tradeQty))
        //计算盈亏点差
        val profit = if (nowPrice.toDouble() == 0.0){
            BigDecimal("0")
        }else{
            BigDecimal(nowPrice).subtract(BigDecimal(avgPrice)).multiply(BigDecimal(tradeQty))
        }
        binding.tvProfit.text = NumberUtil.formatSignedNumber(profit.toPlainString(), 6, RoundingMode.DOWN, true, true)
        //计算盈亏比
        val profitRate = if (cost.toDouble() == 0.0){
            BigDecimal("0")
        }else {
            profit.divide(cost, 4, RoundingMode.DOWN)
        }
        binding.tvProfitRate.text = NumberUtil.formatPercent(profitRate.toPlainString(), 2)
        // A closed set or zero profit gets the neutral style. Otherwise the background and text
        // color follow the sign of profit.
        when {
            symbol.setStatus == "close" || profit.toDouble() == 0.0 -> {
                binding.layoutProfit.setBackgroundResource(2131231027)
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            }
            profit.toDouble() < 0.0 -> {
                binding.layoutProfit.setBackgroundResource(2131231028)
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, 2131099818))
            }
            else -> {
                binding.layoutProfit.setBackgroundResource(2131231029)
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, 2131099761))
            }
        }
    }

    /**
     * 合约对冲网格绑定现价、盈亏和盈亏比
     */
    @SuppressLint("SetTextI18n")
    fun bindHedgedProfit(binding: ItemPositionFutureHedgedBinding, symbol: StrategySymbol) {
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val ticker = ExchangeDataCenter.instance.getTicker(symbol.exchange,symbol.asset,symbol.symbol)
        val nowPrice = ticker?.lastPrice ?: "0"

        //设置现价
        binding.tvLastPrice.text = NumberUtil.formatNumber(nowPrice, scale)
        val uOrd = ticker?.uOrd ?: 0
        val colorRes = when {
            uOrd > 0 -> 2131099761
            uOrd < 0 -> 2131099817
            else -> com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
        }
        binding.tvLastPrice.setTextColor(ContextCompat.getColor(context, colorRes))

        // Both sides' quantities go through toBaseAmount, matching the values bindFutureHedged
        // shows.
        val longAvgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        val longTradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.tradeQty.isEmpty()) "0" else symbol.tradeQty)
        val shortAvgPrice = if (symbol.shortAvgPrice.isNullOrEmpty()) {
            "0"
        }else {
            symbol.shortAvgPrice!!
        }
        val shortTradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.shortTradeQty.isNullOrEmpty()) "0" else symbol.shortTradeQty!!)

        //做多收益点 (现价 - 做多均价) * 做多仓位
        val longAvg = if (nowPrice.toDouble() == 0.0){
            BigDecimal("0")
        }else{
            BigDecimal(nowPrice).subtract(BigDecimal(longAvgPrice)).multiply(BigDecimal(longTradeQty))
        }
        //做空收益点 (做空均价 - 现价) * 做空仓位
        val shortAvg = if (nowPrice.toDouble() == 0.0){
            BigDecimal("0")
        }else{
            BigDecimal(shortAvgPrice).subtract(BigDecimal(nowPrice)).multiply(BigDecimal(shortTradeQty))
        }
        //标的持有额
        val singleDeposit = BigDecimal(longAvgPrice).multiply(BigDecimal(longTradeQty)).add(BigDecimal(shortAvgPrice).multiply(BigDecimal(shortTradeQty)))
        // Realized round profits come from ext. A missing or empty value counts as "0", and only
        // the absolute value is subtracted below.
        val extBuyProfit = symbol.ext?.get("round_profit")?.asString

        val buyProfit = if(extBuyProfit.isNullOrEmpty()){
            "0"
        } else {
            extBuyProfit
        }
        val extLongProfit = symbol.ext?.get("long_round_profit")?.asString

        val longProfit = if(extLongProfit.isNullOrEmpty()){
            "0"
        } else {
            extLongProfit
        }
        val extShortProfit = symbol.ext?.get("short_round_profit")?.asString

        val shortProfit = if(extShortProfit.isNullOrEmpty()){
            "0"
        } else {
            extShortProfit
        }

        //计算多单盈亏
        val longExcess = longAvg.subtract(BigDecimal(longProfit).abs())
        //计算空单盈亏
        val shortExcess = shortAvg.subtract(BigDecimal(shortProfit).abs())
        //计算总盈亏
        val totalExcess = longAvg.add(shortAvg).subtract(BigDecimal(buyProfit).abs())
        //计算总盈亏比
        val totalExcessRatio = if(singleDeposit.toDouble() == 0.0){
            BigDecimal("0")
        } else {
            totalExcess.divide(singleDeposit,4,RoundingMode.DOWN)
        }

        // Shown as amount(percent), with the amount cut to 4 decimals, unlike the 6 decimals used
        // for each side.
        binding.tvTotalProfit.text = "${NumberUtil.formatDecimal(totalExcess.toPlainString(), 4, null, RoundingMode.DOWN, true, true)}(${NumberUtil.formatPercent(totalExcessRatio.toPlainString(), 2)})"
        //盈亏背景
        if(symbol.setStatus == "close" || totalExcess.toDouble() == 0.0){
            binding.layoutProfit.setBackgroundResource(2131231027)
        }else {
            if(totalExcess.toDouble() < 0.0){
                binding.layoutProfit.setBackgroundResource(2131231028)
            }else {
                binding.layoutProfit.setBackgroundResource(2131231029)
            }
        }

        binding.tvLongProfit.text = NumberUtil.formatDecimal(longExcess.toPlainString(), 6, null, RoundingMode.DOWN, true, true)
        when {
            symbol.setStatus == "close" || longExcess.toDouble() == 0.0 -> {
                binding.tvLongProfit.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            }
            longExcess.toDouble() < 0.0 -> {
                binding.tvLongProfit.setTextColor(ContextCompat.getColor(context, 2131099818))
            }
            else -> {
                binding.tvLongProfit.setTextColor(ContextCompat.getColor(context, 2131099761))
            }
        }
        binding.tvShortProfit.text = NumberUtil.formatDecimal(shortExcess.toPlainString(), 6, null, RoundingMode.DOWN, true, true)
        when {
            symbol.setStatus == "close" || shortExcess.toDouble() == 0.0 -> {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            }
            shortExcess.toDouble() < 0.0 -> {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(context, 2131099818))
            }
            else -> {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(context, 2131099761))
            }
        }
    }

    /**
     * 合约马丁单策略绑定现价和盈亏
     */
    fun bindFutureMartinProfit(binding: ItemPositionFutureMartinBinding, symbol: StrategySymbol) {
        // Price display and uOrd coloring are the same as in the other profit methods.
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val ticker = ExchangeDataCenter.instance.getTicker(symbol.exchange,symbol.asset,symbol.symbol)
        val nowPrice = ticker?.lastPrice ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(nowPrice, scale)
        val uOrd = ticker?.uOrd ?: 0
        val colorRes = when {
            uOrd > 0 -> 2131099761
            uOrd < 0 -> 2131099817
            else -> com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
        }
        binding.tvLastPrice.setTextColor(ContextCompat.getColor(context, colorRes))

        // Repeats bindFutureMartin's direction test, so the profit is for the side that row shows.
        val numTwo = if(symbol.shortTradeQty.isNullOrEmpty()) "0" else symbol.shortTradeQty!!
        //空单开启或持有空仓时按做空展示
        val direction = symbol.shortStatus == "open" || numTwo.toDouble() != 0.0
        val avgPrice = if (direction) {
            if (symbol.shortAvgPrice.isNullOrEmpty()) "0" else symbol.shortAvgPrice!!
        }else if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        // The short quantity is the raw numTwo string, and the long quantity uses tradeQty with
        // empty replaced by "0". Both go through toBaseAmount.
        val tradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (direction) numTwo else if (symbol.tradeQty.isEmpty()) "0" else symbol.tradeQty)
        BigDecimal(avgPrice).multiply(BigDecimal(tradeQty))
        //计算多单盈亏点差
        val longExcess = if (java.lang.Double.parseDouble(nowPrice) == 0.0){
            BigDecimal("0")
        }else if (direction){
            BigDecimal(avgPrice).subtract(BigDecimal(nowPrice)).multiply(BigDecimal(tradeQty))
        }else{
            BigDecimal(nowPrice).subtract(BigDecimal(avgPrice)).multiply(BigDecimal(tradeQty))
        }
        binding.tvProfit.text = NumberUtil.formatSignedNumber(longExcess.toPlainString(), 6, RoundingMode.DOWN , true,true)

        // A closed set or zero profit gets the neutral color. Otherwise the color follows the
        // sign. No ratio is shown for one-sided rows.
        when {
            symbol.setStatus == "close" || longExcess.toDouble() == 0.0 -> {
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            }
            longExcess.toDouble() < 0.0 -> {
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, 2131099818))
            }
            else -> {
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, 2131099761))
            }
        }
    }


    /**
     * 合约马丁双向绑定现价、盈亏和盈亏比
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureMartinBothProfit(binding: ItemPositionFutureMartinBothBinding, symbol: StrategySymbol) {
        val scale = ExchangeDataCenter.instance.getPriceDigits(symbol.exchange,symbol.asset,symbol.symbol)
        val ticker = ExchangeDataCenter.instance.getTicker(symbol.exchange,symbol.asset,symbol.symbol)
        val nowPrice = ticker?.lastPrice ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(nowPrice, scale)
        val uOrd = ticker?.uOrd ?: 0
        val colorRes = when {
            uOrd > 0 -> 2131099761
            uOrd < 0 -> 2131099817
            else -> com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
        }
        binding.tvLastPrice.setTextColor(ContextCompat.getColor(context, colorRes))

        val avgPrice = if (symbol.avgPrice.isEmpty()) {
            "0"
        }else {
            symbol.avgPrice
        }
        // Long and short amounts are rebuilt here the same way bindFutureMartinBoth builds them
        // for display.
        val tradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.tradeQty.isEmpty()) "0" else symbol.tradeQty)

        val shortAvgPrice = if (symbol.shortAvgPrice.isNullOrEmpty()) {
            "0"
        }else {
            symbol.shortAvgPrice!!
        }
        val shortTradeQty = ExchangeDataCenter.instance.toBaseAmount(symbol.exchange, symbol.symbol, if (symbol.shortTradeQty.isNullOrEmpty()) "0" else symbol.shortTradeQty!!)
        //计算做多仓位价格
        val longCost = BigDecimal(avgPrice).multiply(BigDecimal(tradeQty))
        //做空仓位价格
        val shortCost = BigDecimal(shortAvgPrice).multiply(BigDecimal(shortTradeQty))
        //计算多单盈亏点差
        val longExcess = if (java.lang.Double.parseDouble(nowPrice) == 0.0){
            BigDecimal("0")
        }else{
            BigDecimal(nowPrice).subtract(BigDecimal(avgPrice)).multiply(BigDecimal(tradeQty))
        }
        //计算空单盈亏点差
        val shortExcess = if (java.lang.Double.parseDouble(nowPrice) == 0.0){
            BigDecimal("0")
        }else{
            BigDecimal(shortAvgPrice).subtract(BigDecimal(nowPrice)).multiply(BigDecimal(shortTradeQty))
        }
        //计算多单盈亏比
        val longExcessRatio = if (longCost.toDouble() == 0.0){
            BigDecimal("0")
        }else {
            longExcess.divide(longCost,4, RoundingMode.DOWN)
        }
        //计算空单盈亏比(当前盈亏 / 做空仓位价格)
        val shortExcessRatio = if (shortCost.toDouble() == 0.0){
            BigDecimal("0")
        }else {
            shortExcess.divide(shortCost,4, RoundingMode.DOWN)
        }
        // Each side is shown as a signed amount followed by a signed percent in parentheses.
        binding.tvProfit.text = "${NumberUtil.formatSignedNumber(longExcess.toPlainString(), 6, RoundingMode.DOWN, true, true)}(${NumberUtil.formatSignedPercent(longExcessRatio.toPlainString(), 2, RoundingMode.DOWN, true, true)})"
        binding.tvShortProfit.text = "${NumberUtil.formatSignedNumber(shortExcess.toPlainString(), 6, RoundingMode.DOWN, true, true)}(${NumberUtil.formatSignedPercent(shortExcessRatio.toPlainString(), 2, RoundingMode.DOWN, true, true)})"

        // Unlike the hedged row, a side also gets the neutral color when that side's own status is
        // "close".
        when {
            symbol.setStatus == "close" || symbol.longStatus == "close" || longExcess.toDouble() == 0.0 -> {
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            }
            longExcess.toDouble() < 0.0 -> {
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, 2131099818))
            }
            else -> {
                binding.tvProfit.setTextColor(ContextCompat.getColor(context, 2131099761))
            }
        }
        when {
            symbol.setStatus == "close" || symbol.shortStatus == "close" || shortExcess.toDouble() == 0.0 -> {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
            }
            shortExcess.toDouble() < 0.0 -> {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(context, 2131099818))
            }
            else -> {
                binding.tvShortProfit.setTextColor(ContextCompat.getColor(context, 2131099761))
            }
        }
    }
}
