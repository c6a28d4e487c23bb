/*
 * Fills one profit-order row per ProfitOrder: exchange icon and name, order id, account type,
 * trading pair, strategy label, direction, time, profit and a derived share. The asset value
 * "ufutures" drives three separate choices in bindItem (account label, pair text, direction
 * block); any other asset is treated as spot. One date formatter is created on first use and
 * shared by all rows.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemBillOrderBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.ProfitOrder
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class BillOrderAdapter(
    mContext: Context, private val list: ArrayList<ProfitOrder>
) : BaseAdapter<ItemBillOrderBinding, ProfitOrder>(mContext, list) {

    /**
     * Locale.ROOT keeps digits and separators independent of the device language; the time zone is
     * the device default.
     */
    private val sdf: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT) }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: ProfitOrder, position: Int) {
        val binding = holder.binding as ItemBillOrderBinding
        binding.iconImage.setImageResource(Exchange.getExchangeIcon(item.exchange))
        binding.text1.text = Exchange.getExchangeName(mContext, item.exchange)
        binding.text3.text = "${mContext.getString(R.string.label_order_id)}：${item.orderId}"
        binding.text8.text = if (item.asset == "ufutures") mContext.getString(R.string.label_futures_account) else mContext.getString(R.string.label_spot_account)
        binding.text7.text = if (item.asset == "ufutures") {
            "${item.symbol.uppercase()} ${mContext.getString(R.string.label_perpetual)}"
        } else {
            // Spot pairs are looked up in the exchange data to show BASE/QUOTE, e.g. "BTC/USDT";
            // with no supported match the raw symbol is shown uppercased.
            ExchangeDataCenter.instance.findSupportedSymbol(
                item.exchange, item.asset, item.symbol
            )?.let { symbol ->
                "${symbol.baseAsset?.uppercase()}/${symbol.quoteAsset?.uppercase()}"
            } ?: item.symbol.uppercase()
        }
        // Unknown strategy codes are shown as their raw text.
        binding.text6.text = when (item.strategy) {
            "grid2" -> mContext.getString(R.string.label_strategy_grid)
            "hedgedgrid" -> mContext.getString(R.string.label_strategy_longshort)
            "martin" -> mContext.getString(R.string.label_strategy_tunnel)
            else -> item.strategy
        }
        if (item.asset == "ufutures") {
            binding.contentLayout.visibility = View.VISIBLE
            // A missing ext map or missing "is_short" key gives null, shown as long; only an
            // explicit true shows short.
            val isShort = item.ext?.get("is_short") as Boolean?
            binding.text4.text = if (isShort == true) {
                mContext.getString(R.string.label_direction_short)
            } else {
                mContext.getString(R.string.label_direction_long)
            }
        } else {
            binding.contentLayout.visibility = View.GONE
        }
        // An orderUpdateAt of 0 means no update time, so the creation time is shown instead.
        binding.text9.text = sdf.format(if (item.orderUpdateAt != 0L) item.orderUpdateAt else item.createdAt)
        val profitValue = item.profit.ifEmpty { "0" }
        binding.text5.text = "${NumberUtil.formatNumber(profitValue, 8)} USDT"
        // The share is profit times 0.2 in BigDecimal, e.g. "12.5" gives "2.50"; an empty profit
        // was mapped to "0" above, giving "0.0".
        val shareProfit = (BigDecimal(profitValue) * BigDecimal("0.2")).toPlainString()
        binding.text2.text = "${NumberUtil.formatNumber(shareProfit, 8)} USDT"
        // Only the last position shows the divider.
        if (position >= list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBillOrderBinding {
        return ItemBillOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
