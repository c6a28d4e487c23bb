/*
 * Binds one row per spot robot running on a single exchange/symbol pair, showing its strategy
 * name, total and seven-day profit rates, and a holdings line. The holdings line comes from the
 * robot's ext JSON together with ExchangeDataCenter lookups for the symbol's asset names and digit
 * counts. When ext has no invested quote amount, the row shows the current base plus quote
 * position. Otherwise it shows the holding cost. Tapping the detail view passes the row's item to
 * PositionListener.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import talvivel.Talvivel
import com.google.gson.Gson
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemSpotRobotPositionBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import com.google.gson.reflect.TypeToken

class SpotRobotPositionAdapter(
    mContext: Context,
    private val exchange: String,
    private val symbol: String,
    private val list: ArrayList<Talvivel.SymbolRobotDetail>,
    val listener: PositionListener
) : BaseAdapter<ItemSpotRobotPositionBinding, Talvivel.SymbolRobotDetail>(mContext, list) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSpotRobotPositionBinding {
        return ItemSpotRobotPositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Talvivel.SymbolRobotDetail, position: Int) {
        val binding = holder.binding as ItemSpotRobotPositionBinding
        // Any strategy other than "martin" is labelled as grid.
        if (item.strategy == "martin") {
            binding.profitText.text = mContext.getString(R.string.key_strategy_spot_martin)
        } else {
            binding.profitText.text = mContext.getString(R.string.key_strategy_grid)
        }
        // Both rates are formatted as percentages with 2 decimals; statusText holds the total rate
        // and timeText the seven-day rate.
        binding.statusText.text = NumberUtil.formatPercent(item.totalProfitRate.toString(), 2)
        binding.timeText.text = NumberUtil.formatPercent(item.sevenDayProfitRate.toString(), 2)

        val utils = ExchangeDataCenter.instance;
        val baseAcc =  utils.getBaseAsset(exchange, "spot", symbol)
        val quoteAcc =  utils.getQuoteAsset(exchange, "spot", symbol)
        val qtyDigit = utils.getQuantityDigits(exchange, "spot", symbol)
        val priceDigit = utils.getPriceDigits(exchange, "spot", symbol)
        // Uppercased so the names can be used as keys into the ext "invest" map; both are null if
        // the lookup returns null.
        val baseAcc0 = baseAcc?.uppercase()
        val quoteAcc0 = quoteAcc?.uppercase()
        if(!item.ext.isNullOrEmpty()){
            try{
                val gson = Gson()
                // Parsing errors, wrong casts and bad numbers below all land in the catch block.
                val extMap: Map<String?, Any?>? = gson.fromJson(
                    item.ext, object: TypeToken<Map<String?, Any?>?>(){}.type
                )
                // Each value must be a JSON string, because a number parsed by Gson is not a
                // String, so the cast throws.
                val qty = extMap?.get("qty") as String?//持仓数量
                val avgPrice = extMap?.get("avg_price") as String?//平均价格
                val investMap = extMap?.get("invest") as Map<String?, Any?>?
                val unqty2 = investMap?.get(quoteAcc0) as String?//投入的计价币
                val unqty1 = investMap?.get(baseAcc0) as String?//投入的基础币
                if(unqty2.isNullOrEmpty() || unqty2.toDouble() == 0.0){
                    // The base position is the invested base plus the held qty. With invest base
                    // "1" and qty "0.5" it is "1.5"; with no invested base it is just qty, or "0".
                    var mPositionBaseAsset: String
                    if(!unqty1.isNullOrEmpty()){
                        mPositionBaseAsset = BigDecimal(unqty1).add(BigDecimal(qty?:"0")).toPlainString()
                    }else{
                        mPositionBaseAsset = qty?:"0"
                    }
                    if(mPositionBaseAsset.isEmpty()){
                        mPositionBaseAsset = "0"
                    }
                    var mPositionQuoteAsset = "0";
                    if(unqty2.isNullOrEmpty() || unqty2.toDouble() == 0.0){
                        // The quote side is the negative cost of the held qty. With qty "0.5" and
                        // avg_price "100" this gives "-50".
                        mPositionQuoteAsset =BigDecimal("0").subtract(BigDecimal(qty?:"0").multiply(BigDecimal(avgPrice?:"0"))).toPlainString()
                    }else{
                        mPositionQuoteAsset = BigDecimal(unqty2).subtract(BigDecimal(qty?:"0").multiply(BigDecimal(avgPrice?:"0"))).toPlainString()
                    }
                    if(mPositionQuoteAsset.isEmpty()){
                        mPositionQuoteAsset = "0"
                    }

                    binding.priceText.text = mContext.getString(R.string.key_current_position)
                    // Quantity is scaled to the symbol's quantity digits and the quote amount to
                    // its price digits, for example "1.5 BASE + -50 QUOTE".
                    binding.symbolText.text = "${NumberUtil.formatScaled(mPositionBaseAsset, qtyDigit)} ${baseAcc0} + ${NumberUtil.formatScaled(mPositionQuoteAsset, priceDigit)} ${quoteAcc0}"
                }else{
                    // An invested quote amount that is present and non-zero switches the row to
                    // show holding cost, in quote units.
                    binding.priceText.text = mContext.getString(R.string.signal_strategy_holding_cost) + "(${quoteAcc0})"
                    binding.symbolText.text = NumberUtil.formatNumber(item.cost.toString(), priceDigit)
                }
            }catch (e:Exception){
                // On failure the price and symbol texts are left as they were before this bind.
                e.printStackTrace()
            }
        }else{
            // Without ext, holding cost is shown the same way as in the non-zero invest case.
            binding.priceText.text = mContext.getString(R.string.signal_strategy_holding_cost) + "(${quoteAcc0})"
            binding.symbolText.text = NumberUtil.formatNumber(item.cost.toString(), priceDigit)
        }

        // Passes the whole item for this row to the listener.
        binding.tvDetail.onClick {
            listener.onItemClick(item)
        }
    }

    interface PositionListener {
        fun onItemClick(item: Talvivel.SymbolRobotDetail)
    }
}
