/*
 * Binds a RecyclerView list of trading-strategy positions, choosing one of six row layouts from
 * each item's asset, strategy and side statuses, and fills it with prices, quantities, profit
 * figures and tag chips. getItemViewType picks the layout, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder hands off to a bind method per layout, which in turn
 * calls the matching update method for the ticker-dependent fields. refreshVisibleItems reruns
 * only those update methods on rows currently on screen, so ticker values can be redrawn without a
 * full rebind. Number strings from the item are set to "0" when empty before BigDecimal
 * arithmetic, asset names and digit counts come from the shared ExchangeDataCenter instance, and
 * taps go to a PositionActionListener. The adapter-wide values positionHide, status and
 * expandedPosition change through setters or taps that call notifyDataSetChanged, so every row is
 * rebound with the new value.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemPositionFutureGridBinding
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

/**
 * Keeps the caller's list by reference and reads it by index in every bind and refresh, so the
 * owner must send a matching notify call after changing it. darkMode is fixed at construction and
 * only colors the quote part of the spot symbol titles, while positionHide can be flipped later
 * through setPositionHide.
 */
class StrategyPositionAdapter(
    val mContext: Context,
    private val list: ArrayList<StrategySymbol>,
    private var positionHide: Boolean,
    val listener: PositionActionListener,
    private val darkMode: Boolean
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Adapter-wide mode read only by the single-side futures martin rows to choose the short or
     * long side. The code compares it with "open" and "close" only, so any other value makes those
     * rows show the long side.
     */
    private var status = "open"
    /**
     * Adapter position of the one hedged-grid row whose extra views are expanded, or -1 for none.
     * A tap in bindFutureHedgedItem sets or clears it before rebinding all rows; it is public, so
     * setting it from outside also needs a notify call to take effect.
     */
    var expandedPosition = -1

    /**
     * The order of the checks matters. "hedgedgrid" is tested first and wins for any asset. A
     * ufutures martin item gets the two-sided layout 3 when longStatus equals shortStatus (both
     * "open", or both null) and the single-side layout 2 otherwise, such as "open" against
     * "close". Anything unmatched, unknown strategies included, falls to 0, the spot martin
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when {
            item.strategy == "hedgedgrid" -> 4
            item.asset == "ufutures" && item.strategy == "martin" -> if (item.longStatus == item.shortStatus) 3 else 2
            item.asset == "spot" && item.strategy == "grid2" -> 1
            item.asset == "ufutures" && item.strategy == "grid2" -> 5
            else -> 0
        }
    }

    /**
     * Maps each view type from getItemViewType to its inflated binding with attachToParent false,
     * since RecyclerView adds the view itself. The numbers here must stay in step with
     * getItemViewType, and the else branch gives type 0 the spot martin holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return when (viewType) {
            1 -> SpotGridViewHolder(ItemPositionSpotGridBinding.inflate(inflater, parent, false))
            2 -> FutureMartinViewHolder(ItemPositionFutureMartinBinding.inflate(inflater, parent, false))
            3 -> FutureMartinBothViewHolder(ItemPositionFutureMartinBothBinding.inflate(inflater, parent, false))
            4 -> FutureHedgedViewHolder(ItemPositionFutureHedgedBinding.inflate(inflater, parent, false))
            5 -> FutureGridViewHolder(ItemPositionFutureGridBinding.inflate(inflater, parent, false))
            else -> SpotMartinViewHolder(ItemPositionSpotMartinBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, then casts the holder's binding
     * to the layout that holder was created with. The hedged binder is the only one that uses the
     * passed position, for its expand toggle.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is SpotMartinViewHolder -> bindSpotMartinItem(holder.binding as ItemPositionSpotMartinBinding, list[position], position)
            is SpotGridViewHolder -> bindSpotGridItem(holder.binding as ItemPositionSpotGridBinding, list[position], position)
            is FutureMartinViewHolder -> bindFutureMartinItem(holder.binding as ItemPositionFutureMartinBinding, list[position])
            is FutureMartinBothViewHolder -> bindFutureMartinBothItem(holder.binding as ItemPositionFutureMartinBothBinding, list[position])
            is FutureHedgedViewHolder -> bindFutureHedgedItem(holder.binding as ItemPositionFutureHedgedBinding, list[position], position)
            is FutureGridViewHolder -> bindFutureGridItem(holder.binding as ItemPositionFutureGridBinding, list[position], position)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Fills a spot martin row: the delisting badge, which of the two position layouts shows, the
     * logo, the symbol title, three tag chips, and the average price, quantity and position
     * amount. It then hands the ticker-driven fields to updateSpotMartinPrices and wires taps to
     * the listener. Each view is set in both branches of every condition because holders are
     * recycled and would otherwise keep the previous item's state.
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotMartinItem(binding: ItemPositionSpotMartinBinding, symbol: StrategySymbol, position: Int) {
        // willStatus "close" shows the delisting badge. The visibility is written in both cases so
        // a recycled row does not keep an earlier badge.
        val isClosing = symbol.willStatus == "close"
        binding.tvDelisting.isVisible = isClosing

        // positionHide swaps layoutPosition for layoutPositionClose. Both get the same tap handler
        // below, so either one calls onPositionClick with a null side.
        if (positionHide) {
            binding.layoutPosition.isVisible = false
            binding.layoutPositionClose.isVisible = true
        } else {
            binding.layoutPosition.isVisible = true
            binding.layoutPositionClose.isVisible = false
        }

        // A non-empty logo name is appended to a fixed image base path and loaded with Glide.
        // Otherwise the drawable is cleared so a recycled row does not show another item's icon.
        if (!symbol.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.host.example/sso/image/" + symbol.logo).into(binding.ivIcon)
        } else {
            binding.ivIcon.setImageDrawable(null)
        }

        // Asset names and digit counts are looked up by exchange, asset class and symbol. The
        // nullable asset names are upper-cased into the column titles, which gives empty
        // parentheses "()" when a lookup returns null.
        val exchangeDataCenter = ExchangeDataCenter.instance
        val baseAsset = exchangeDataCenter.getBaseAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quantityDigits = exchangeDataCenter.getQuantityDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)

        // The sync icon shows only when star holds a non-empty value; its tap is wired to
        // onSyncClick below.
        binding.ivSync.isVisible = symbol.star.isNullOrEmpty().not()

        // loop equal to 1 gives the direction_loop text, and any other value, null included, gives
        // the loop text. The same string also becomes the first tag chip.
        val directionText = if (symbol.loop == 1) mContext.getString(R.string.direction_loop) else mContext.getString(R.string.loop)
        binding.tvLoop.text = directionText

        // When the exchange data knows the symbol, the title is built as HTML so the "/QUOTE" part
        // takes its own color. For base btc and quote usdt it renders BTC followed by /USDT in
        // #666666, or in #FFFFFF in dark mode. Unknown symbols fall back to the raw symbol
        // upper-cased.
        val supportedSymbol = exchangeDataCenter.findSupportedSymbol(symbol.exchange, symbol.asset, symbol.symbol)
        binding.tvSymbol.text = if (supportedSymbol != null) {
            val darkModeColor = if (darkMode) "#FFFFFF" else "#666666"
            HtmlCompat.fromHtml(
                "${supportedSymbol.baseAsset?.uppercase()}" +
                    "<font color='" + darkModeColor + "'>/" +
                    "${supportedSymbol.quoteAsset?.uppercase()}</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            symbol.symbol.uppercase()
        }

        // A departLimit above 4 selects mode 2 when settleMode is "real" and mode 1 otherwise,
        // with null counted as 0. Only mode 0 versus non-zero reaches the text below: departLimit
        // 5 gives sub_bin whatever settleMode is, and departLimit 4 or null gives mode_real.
        val strategyMode = if ((symbol.departLimit ?: 0) > 4 && symbol.settleMode == "real") {
            2
        } else if ((symbol.departLimit ?: 0) > 4) {
            1
        } else {
            0
        }
        val settleMode = if (strategyMode == 0) mContext.getString(R.string.mode_real) else mContext.getString(R.string.sub_bin)
        binding.tvMode.text = settleMode

        // The first test is an exact match on "close", and the when compares the lower-cased value
        // with "stop". So "close" and "Stop" give cover_close, while null or any other value,
        // "CLOSE" included, gives cover_open.
        val coverStatus = symbol.coverStatus?.lowercase()
        val coverText = if (symbol.coverStatus == "close") {
            mContext.getString(R.string.cover_close)
        } else {
            when (coverStatus) {
                "stop" -> mContext.getString(R.string.cover_close)
                else -> mContext.getString(R.string.cover_open)
            }
        }

        // A new FlexboxLayoutManager and tag adapter are created on every bind, so the chips wrap
        // across lines and match the current item: direction, settle mode and cover text, in that
        // order.
        binding.recyclerTag.setLayoutManager(FlexboxLayoutManager(mContext))
        binding.recyclerTag.setAdapter(StrategyTagAdapter(mContext, ArrayList<String>().apply {
            add(directionText)
            add(settleMode)
            add(coverText)
        }))

        // Empty strings become "0" because BigDecimal rejects an empty string with
        // NumberFormatException.
        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }

        // Position amount is average price times quantity, for example 2.5 × 4 = 10.0. It is
        // formatted with the price digits, not the quantity digits.
        val amount = BigDecimal(averagePrice).multiply(BigDecimal(baseAmount))

        // Quote-denominated titles end in the quote asset in parentheses and the quantity title in
        // the base asset, for example "(USDT)" and "(BTC)".
        binding.tvAmountTitle.text = mContext.getString(R.string.sb_position_amount) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.tvProfitTitle.text = mContext.getString(R.string.table_avg_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.tvProfitTitleClose.text = mContext.getString(R.string.table_avg_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.tvAvgPriceTitle.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.tvQtyTitle.text = mContext.getString(R.string.sb_position_quantity) + "(${baseAsset?.uppercase() ?: ""})"
        // Average price and amount use priceDigits, while quantity uses quantityDigits.
        binding.tvAvgPrice.text = NumberUtil.formatNumber(averagePrice, priceDigits)
        binding.tvQty.text = NumberUtil.formatNumber(baseAmount, quantityDigits)
        binding.tvAmount.text = NumberUtil.formatNumber(amount.toPlainString(), priceDigits)

        // Ticker-dependent last price and profit are filled by updateSpotMartinPrices, the same
        // method refreshVisibleItems calls, so bind and refresh render these fields the same way.
        updateSpotMartinPrices(binding, symbol)

        // Listeners are reassigned on each bind so the lambdas capture the current symbol rather
        // than one from an earlier use of the recycled holder.
        binding.ivSync.onClick {
            listener.onSyncClick(symbol)
        }

        binding.layoutMarket.onClick {
            listener.onMarketClick(symbol)
        }

        binding.layoutPosition.onClick {
            listener.onPositionClick(symbol, null)
        }

        binding.layoutPositionClose.onClick {
            listener.onPositionClick(symbol, null)
        }
    }

    /**
     * Fills a spot grid row much like bindSpotMartinItem but without tag chips or a quantity cell.
     * It adds a total-profit and profit-count line and derives the amount cell from the invest map
     * stored in ext, then calls updateSpotGridPrices for the ticker-driven profit.
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotGridItem(binding: ItemPositionSpotGridBinding, symbol: StrategySymbol, position: Int) {
        val isClosing = symbol.willStatus == "close"
        binding.tvDelisting.isVisible = isClosing

        if (positionHide) {
            binding.layoutPosition.isVisible = false
            binding.layoutPositionClose.isVisible = true
        } else {
            binding.layoutPosition.isVisible = true
            binding.layoutPositionClose.isVisible = false
        }

        if (!symbol.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.host.example/sso/image/" + symbol.logo).into(binding.ivIcon)
        } else {
            binding.ivIcon.setImageDrawable(null)
        }

        val exchangeDataCenter = ExchangeDataCenter.instance
        exchangeDataCenter.getBaseAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        exchangeDataCenter.getQuantityDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)

        binding.ivSync.isVisible = symbol.star.isNullOrEmpty().not()

        val supportedSymbol = exchangeDataCenter.findSupportedSymbol(symbol.exchange, symbol.asset, symbol.symbol)
        binding.tvSymbol.text = if (supportedSymbol != null) {
            val darkModeColor = if (darkMode) "#FFFFFF" else "#666666"
            HtmlCompat.fromHtml(
                "${supportedSymbol.baseAsset?.uppercase()}" +
                    "<font color='" + darkModeColor + "'>/" +
                    "${supportedSymbol.quoteAsset?.uppercase()}</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            symbol.symbol.uppercase()
        }

        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }

        binding.tvAvgPriceTitle.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.tvProfitTitle.text = mContext.getString(R.string.table_avg_price) + "(${quoteAsset?.uppercase() ?: ""})"
        // This title joins two labels, total_profit and profit_times, with " / " to match the
        // value line below.
        binding.tvProfitCountTitle.text = mContext.getString(R.string.total_profit) + " / " + mContext.getString(R.string.profit_times)

        // profit and profitNum are nullable, and both null and empty become "0". The profit goes
        // through formatScaled with scale argument 2 and is followed by " USDT / " and the raw
        // count, so the unit text is USDT whatever the quote asset.
        var profit = symbol.profit ?: "0"
        if (profit.isEmpty()) {
            profit = "0"
        }
        var profitNum = symbol.profitNum ?: "0"
        if (profitNum.isEmpty()) {
            profitNum = "0"
        }
        binding.tvProfitCount.text = "${NumberUtil.formatScaled(profit, 2)} USDT / ${profitNum}"
        // ext's "invest" entry is turned back into JSON text and parsed as a string map keyed by
        // asset, for example {"USDT":"1000"}. A missing entry parses as "{}", and any exception
        // during parsing leaves map null, so the lookups below read as absent.
        val map: Map<String?, String?>? = try {
            Gson().fromJson(
                symbol.ext?.get("invest")?.toString() ?: "{}",
                object : TypeToken<Map<String?, String?>?>() {}.type
            )
        } catch (e: Exception) {
            null
        }

        val quoteInvest = map?.get(quoteAsset?.uppercase())
        val amount = if (quoteInvest != null && quoteInvest.isNotEmpty() && quoteInvest.toDouble() != 0.0) {
            BigDecimal(quoteInvest).subtract(BigDecimal(baseAmount).multiply(BigDecimal(averagePrice))).toPlainString()
        } else {
            BigDecimal("0").subtract(BigDecimal(baseAmount).multiply(BigDecimal(averagePrice))).toPlainString()
        }
        val amountText = if (amount.isEmpty()) "0" else amount
        binding.tvAvgPrice.text = NumberUtil.formatNumber(averagePrice, priceDigits)
        // With a non-zero quote invest, the cell is titled as position amount and shows average ×
        // quantity (300 × 2 = 600). Without one, it is retitled as position profit and shows the
        // negative cost computed above (−600).
        if (quoteInvest != null && quoteInvest.isNotEmpty() && quoteInvest.toDouble() != 0.0) {
            binding.tvAmountTitle.text = mContext.getString(R.string.sb_position_amount) + "(${quoteAsset?.uppercase() ?: ""})"
            val positionAmount = BigDecimal(averagePrice).multiply(BigDecimal(baseAmount)).toPlainString()
            binding.tvAmount.text = NumberUtil.formatNumber(positionAmount, priceDigits)
        } else {
            binding.tvAmountTitle.text = mContext.getString(R.string.sb_position_profit) + "(${quoteAsset?.uppercase() ?: ""})"
            binding.tvAmount.text = NumberUtil.formatNumber(amountText, priceDigits)
        }

        // Profit cells are filled by updateSpotGridPrices, which reads the invest map again so it
        // can also run on its own from refreshVisibleItems.
        updateSpotGridPrices(binding, symbol)

        binding.ivSync.onClick {
            listener.onSyncClick(symbol)
        }

        binding.layoutMarket.onClick {
            listener.onMarketClick(symbol)
        }

        binding.layoutPosition.onClick {
            listener.onPositionClick(symbol, null)
        }

        binding.layoutPositionClose.onClick {
            listener.onPositionClick(symbol, null)
        }
    }

    /**
     * Fills a hedged-grid row that carries a long and a short side together. It sets the logo,
     * symbol, run-state icon, both sides' average price, quantity, layer count and trigger price,
     * a combined amount, and the expand state of the row's extra views, then calls
     * updateFutureHedgedPrices. Quantities go through toBaseAmount before use, which the spot
     * binders do not do.
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureHedgedItem(
        binding: ItemPositionFutureHedgedBinding,
        symbol: StrategySymbol,
        position: Int
    ) {
        if (!symbol.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.host.example/sso/image/" + symbol.logo).into(binding.c)
        } else {
            binding.c.setImageDrawable(null)
        }

        val exchangeDataCenter = ExchangeDataCenter.instance
        val baseAsset = exchangeDataCenter.getBaseAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quantityDigits = exchangeDataCenter.getQuantityDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)

        binding.B.text = symbol.symbol.uppercase()

        // setStatus "open" shows icon_play, and any other value, null included, shows icon_exit.
        // Tapping the icon calls onStatusClick with no side.
        binding.d.setImageResource(
            if (symbol.setStatus == "open") R.drawable.icon_play else R.drawable.icon_exit
        )

        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }
        // toBaseAmount takes the exchange and symbol but not the asset class. Its result replaces
        // the string used for display, amount and profit.
        baseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, baseAmount)

        // The short-side fields are nullable, so isNullOrEmpty is used where the long side uses
        // isEmpty; both default to "0".
        var shortAveragePrice = symbol.shortAvgPrice
        if (shortAveragePrice.isNullOrEmpty()) {
            shortAveragePrice = "0"
        }
        var shortBaseAmount = symbol.shortTradeQty
        if (shortBaseAmount.isNullOrEmpty()) {
            shortBaseAmount = "0"
        }
        shortBaseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, shortBaseAmount)

        // At most one row matches expandedPosition. The matching row shows f, i and b with the
        // download_up text and icon_aroow2; every other row hides them and shows download_down2
        // with icon_arrow_down1. Both branches set every view because holders are recycled.
        if (expandedPosition == position) {
            binding.f.isVisible = true
            binding.i.isVisible = true
            binding.b.isVisible = true
            binding.n.text = mContext.getString(R.string.download_up)
            binding.n.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.icon_aroow2),
                null
            )
        } else {
            binding.f.isVisible = false
            binding.i.isVisible = false
            binding.b.isVisible = false
            binding.n.text = mContext.getString(R.string.download_down2)
            binding.n.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.icon_arrow_down1),
                null
            )
        }

        // Each title ends with the quote asset in parentheses except z and A, which carry the
        // sb_position_quantity label and so use the base asset.
        binding.s.text = mContext.getString(R.string.table_long_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.v.text = mContext.getString(R.string.table_avg_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.w.text = mContext.getString(R.string.table_avg_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.l.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.m.text = mContext.getString(R.string.table_grid_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.F.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.G.text = mContext.getString(R.string.table_grid_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.z.text = mContext.getString(R.string.sb_position_quantity) + "(${baseAsset?.uppercase() ?: ""})"
        binding.A.text = mContext.getString(R.string.sb_position_quantity) + "(${baseAsset?.uppercase() ?: ""})"

        binding.j.text = NumberUtil.formatNumber(averagePrice, priceDigits)
        binding.k.text = NumberUtil.formatNumber(shortAveragePrice, priceDigits)
        binding.x.text = NumberUtil.formatNumber(baseAmount, quantityDigits)
        binding.y.text = NumberUtil.formatNumber(shortBaseAmount, quantityDigits)
        // layer and shortLayer are shown as given, or "0" when null; an empty string stays empty.
        binding.o.text = symbol.layer ?: "0"
        binding.p.text = symbol.shortLayer ?: "0"

        val orderPrice = NumberUtil.formatNumber(symbol.trigger_price ?: "", priceDigits)
        binding.D.text = orderPrice
        val shortOrderPrice = NumberUtil.formatNumber(symbol.short_trigger_price ?: "", priceDigits)
        binding.E.text = shortOrderPrice

        // The combined amount adds both sides' cost: long 100 × 2 plus short 110 × 1 gives 310.
        // updateFutureHedgedPrices computes the same sum again as its ROE divisor.
        val amount = BigDecimal(averagePrice).multiply(BigDecimal(baseAmount))
            .add(BigDecimal(shortAveragePrice).multiply(BigDecimal(shortBaseAmount)))
        binding.r.text = NumberUtil.formatNumber(amount.toPlainString(), priceDigits)

        updateFutureHedgedPrices(binding, symbol)

        binding.d.onClick {
            listener.onStatusClick(symbol, null)
        }

        // Toggles the detail section of this item
        binding.n.onClick {
            // Reads f's current visibility to decide. An expanded row collapses to -1, and any
            // other row becomes the expanded one. position is the value captured at bind time, and
            // notifyDataSetChanged rebinds all rows so a previously expanded row collapses too.
            expandedPosition = if (binding.f.isVisible) -1 else position
            notifyDataSetChanged()
        }

        // g goes to onMarketClick and e to onPositionClick with no side; this layout has no
        // per-side position tap.
        binding.g.onClick {
            listener.onMarketClick(symbol)
        }

        binding.e.onClick {
            listener.onPositionClick(symbol, null)
        }
    }

    /**
     * Fills the two-sided futures martin row used when longStatus equals shortStatus. The long and
     * short halves each get their own symbol title, direction, settle mode, cover text, four-chip
     * tag list, average price, quantity and amount, and updateFutureMartinBothPrices computes
     * their profit. Taps on the long views pass "LONG" and taps on the short views pass "SHORT" to
     * onPositionClick.
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureMartinBothItem(binding: ItemPositionFutureMartinBothBinding, symbol: StrategySymbol) {
        val isClosing = symbol.willStatus == "close"
        binding.w.isVisible = isClosing

        // positionHide turns k, f and b off and j, c, i and l on, and does the reverse when the
        // position is shown. In the hidden case b and c use isInvisible, which keeps their space
        // in the layout, while the shown case sets c to isVisible false, which removes it from the
        // layout.
        if (positionHide) {
            binding.k.isVisible = false
            binding.f.isVisible = false
            binding.b.isInvisible = true
            binding.j.isVisible = true
            binding.c.isInvisible = true
            binding.i.isVisible = true
            binding.l.isVisible = true
        } else {
            binding.k.isVisible = true
            binding.f.isVisible = true
            binding.b.isVisible = true
            binding.j.isVisible = false
            binding.c.isVisible = false
            binding.i.isVisible = false
            binding.l.isVisible = false
        }

        // The same logo is loaded into both d and e, or both are cleared when there is no logo.
        if (!symbol.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.host.example/sso/image/" + symbol.logo).into(binding.d)
            Glide.with(mContext).load("https://api.host.example/sso/image/" + symbol.logo).into(binding.e)
        } else {
            binding.d.setImageDrawable(null)
            binding.e.setImageDrawable(null)
        }

        val exchangeDataCenter = ExchangeDataCenter.instance
        val baseAsset = exchangeDataCenter.getBaseAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quantityDigits = exchangeDataCenter.getQuantityDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)

        binding.P.text = symbol.symbol.uppercase()
        binding.Q.text = symbol.symbol.uppercase()

        val longDirection = if (symbol.loop == 1) mContext.getString(R.string.direction_loop) else mContext.getString(R.string.loop)
        binding.z.text = longDirection

        // shortLoop is nullable and only 1 selects direction_loop; null or any other value gives
        // the loop text, mirroring the long side.
        val shortDirection = if (symbol.shortLoop != null && symbol.shortLoop == 1) {
            mContext.getString(R.string.direction_loop)
        } else {
            mContext.getString(R.string.loop)
        }
        binding.A.text = shortDirection

        // Each side's mode uses its own departLimit and settleMode with the same rule as the spot
        // row: above 4 with "real" is 2, above 4 otherwise is 1, and anything else is 0. Only 0
        // maps to mode_real.
        val longSettleMode = if ((symbol.departLimit ?: 0) > 4 && symbol.settleMode == "real") {
            2
        } else if ((symbol.departLimit ?: 0) > 4) {
            1
        } else {
            0
        }
        val shortSettleMode = if ((symbol.shortDepartLimit ?: 0) > 4 && symbol.shortSettleMode == "real") {
            2
        } else if ((symbol.shortDepartLimit ?: 0) > 4) {
            1
        } else {
            0
        }

        val longTagText = if (longSettleMode == 0) mContext.getString(R.string.mode_real) else mContext.getString(R.string.sub_bin)
        binding.B.text = longTagText
        val shortTagText = if (shortSettleMode == 0) mContext.getString(R.string.mode_real) else mContext.getString(R.string.sub_bin)
        binding.C.text = shortTagText

        // The long and short cover texts come from coverStatus and shortCoverStatus respectively,
        // each with the exact "close" test followed by the lower-cased "stop" test.
        val longCoverText = if (symbol.coverStatus == "close") {
            mContext.getString(R.string.cover_close)
        } else {
            when (symbol.coverStatus?.lowercase()) {
                "stop" -> mContext.getString(R.string.cover_close)
                else -> mContext.getString(R.string.cover_open)
            }
        }
        val shortCoverText = if (symbol.shortCoverStatus == "close") {
            mContext.getString(R.string.cover_close)
        } else {
            when (symbol.shortCoverStatus?.lowercase()) {
                "stop" -> mContext.getString(R.string.cover_close)
                else -> mContext.getString(R.string.cover_open)
            }
        }

        // Each side gets its own Flexbox tag list led by its side label: buy_long, then direction,
        // mode and cover for m, and order_short, then the short equivalents for n.
        binding.m.setLayoutManager(FlexboxLayoutManager(mContext))
        val longTags = ArrayList<String>().apply {
            add(mContext.getString(R.string.buy_long))
            add(longDirection)
            add(longTagText)
            add(longCoverText)
        }
        binding.m.setAdapter(StrategyTagAdapter(mContext, longTags))

        binding.n.setLayoutManager(FlexboxLayoutManager(mContext))
        val shortTags = ArrayList<String>().apply {
            add(mContext.getString(R.string.order_short))
            add(shortDirection)
            add(shortTagText)
            add(shortCoverText)
        }
        binding.n.setAdapter(StrategyTagAdapter(mContext, shortTags))

        // Profit cells are filled before the amount cells below. The two steps write different
        // views, so their order does not change the result.
        updateFutureMartinBothPrices(binding, symbol)

        var longAveragePrice = symbol.avgPrice
        if (longAveragePrice.isEmpty()) {
            longAveragePrice = "0"
        }
        var longBaseAmount = symbol.tradeQty
        if (longBaseAmount.isEmpty()) {
            longBaseAmount = "0"
        }
        // Both sides' quantities go through toBaseAmount before multiplying; for example, a long
        // average of 100 with converted quantity 2 gives an amount of 200.
        longBaseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, longBaseAmount)
        val longAmount = BigDecimal(longAveragePrice).multiply(BigDecimal(longBaseAmount))

        var shortAveragePrice = symbol.shortAvgPrice
        if (shortAveragePrice.isNullOrEmpty()) {
            shortAveragePrice = "0"
        }
        var shortBaseAmount = symbol.shortTradeQty
        if (shortBaseAmount.isNullOrEmpty()) {
            shortBaseAmount = "0"
        }
        shortBaseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, shortBaseAmount)
        val shortAmount = BigDecimal(shortAveragePrice).multiply(BigDecimal(shortBaseAmount))

        binding.q.text = mContext.getString(R.string.sb_position_amount) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.r.text = mContext.getString(R.string.sb_position_amount) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.H.text = mContext.getString(R.string.avg_open_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.J.text = mContext.getString(R.string.avg_open_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.u.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.v.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.N.text = mContext.getString(R.string.sb_position_quantity) + "(${baseAsset?.uppercase() ?: ""})"
        binding.O.text = mContext.getString(R.string.sb_position_quantity) + "(${baseAsset?.uppercase() ?: ""})"

        binding.s.text = NumberUtil.formatNumber(longAveragePrice, priceDigits)
        binding.L.text = NumberUtil.formatNumber(longBaseAmount, quantityDigits)
        binding.t.text = NumberUtil.formatNumber(shortAveragePrice, priceDigits)
        binding.M.text = NumberUtil.formatNumber(shortBaseAmount, quantityDigits)
        binding.o.text = NumberUtil.formatNumber(longAmount.toPlainString(), priceDigits)
        binding.p.text = NumberUtil.formatNumber(shortAmount.toPlainString(), priceDigits)

        // g and h both go to onMarketClick. f and i pass "LONG" and k and j pass "SHORT" to
        // onPositionClick, matching the views the positionHide switch above shows in each case: f
        // and k when shown, i and j when hidden.
        binding.g.onClick {
            listener.onMarketClick(symbol)
        }

        binding.h.onClick {
            listener.onMarketClick(symbol)
        }

        binding.f.onClick {
            listener.onPositionClick(symbol, "LONG")
        }

        binding.i.onClick {
            listener.onPositionClick(symbol, "LONG")
        }

        binding.k.onClick {
            listener.onPositionClick(symbol, "SHORT")
        }

        binding.j.onClick {
            listener.onPositionClick(symbol, "SHORT")
        }
    }

    /**
     * Fills the single-side futures martin row used when longStatus differs from shortStatus. It
     * shows whichever side isShort selects, along with a button to open the other side. The side
     * decides the badge color, the tags, and which long or short fields feed the numbers, and the
     * same flag is passed to updateFutureMartinPrices.
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureMartinItem(binding: ItemPositionFutureMartinBinding, symbol: StrategySymbol) {
        val isClosing = symbol.willStatus == "close"
        binding.m.isVisible = isClosing

        if (positionHide) {
            binding.e.isVisible = false
            binding.f.isVisible = true
            binding.b.isInvisible = true
        } else {
            binding.e.isVisible = true
            binding.f.isVisible = false
            binding.b.isVisible = true
        }

        if (!symbol.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.host.example/sso/image/" + symbol.logo).into(binding.c)
        } else {
            binding.c.setImageDrawable(null)
        }

        val exchangeDataCenter = ExchangeDataCenter.instance
        val baseAsset = exchangeDataCenter.getBaseAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val quantityDigits = exchangeDataCenter.getQuantityDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)

        // The row shows the short side when the adapter status is "open" and the short side is
        // open. It also shows the short side when status is "close", the short side is closed, and
        // a non-zero quantity remains. For example, status "close", shortStatus "close" and
        // shortTradeQty "0.5" is short, but with "" the quantity reads 0 and the long side is
        // shown. refreshVisibleItems repeats this exact test, so both must change together.
        val isShort = (status == "open" && symbol.shortStatus == "open") ||
            (status == "close" && symbol.shortStatus == "close" &&
                symbol.shortTradeQty.let { if (it.isNullOrEmpty()) "0" else it }.toDouble() != 0.0)
        val positionSide = if (isShort) mContext.getString(R.string.order_short) else mContext.getString(R.string.buy_long)

        // Short rows get a red order_short badge and the create_other_long button text; long rows
        // get a green buy_long badge and create_other_short, so the button names the opposite
        // side.
        if (isShort) {
            binding.w.text = mContext.getString(R.string.order_short)
            binding.w.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.w.setBackgroundResource(R.drawable.red1_radius2_bg)
            binding.l.text = mContext.getString(R.string.create_other_long)
        } else {
            binding.w.text = mContext.getString(R.string.buy_long)
            binding.w.setTextColor(ContextCompat.getColor(mContext, R.color.green1))
            binding.w.setBackgroundResource(R.drawable.green1_radius2_bg)
            binding.l.text = mContext.getString(R.string.create_other_short)
        }

        binding.x.text = symbol.symbol.uppercase()

        // Direction follows the shown side's loop field: shortLoop for short rows and loop for
        // long rows, where 1 gives direction_loop.
        val directionText = if ((isShort && symbol.shortLoop == 1) || (!isShort && symbol.loop == 1)) {
            mContext.getString(R.string.direction_loop)
        } else {
            mContext.getString(R.string.loop)
        }
        binding.o.text = directionText

        // Mode reads the shown side's departLimit and settleMode, with a null departLimit counted
        // as 0. For example, a short row with shortDepartLimit 6 and shortSettleMode "real" gives
        // mode 2 and the sub_bin text.
        val departLimit = if (isShort) (symbol.shortDepartLimit ?: 0) else (symbol.departLimit ?: 0)
        val settleMode = if (isShort) symbol.shortSettleMode else symbol.settleMode
        val strategyMode = if (departLimit > 4 && settleMode == "real") {
            2
        } else if (departLimit > 4) {
            1
        } else {
            0
        }
        val modeText = if (strategyMode == 0) mContext.getString(R.string.mode_real) else mContext.getString(R.string.sub_bin)
        binding.p.text = modeText

        // Cover text is read from coverStatus whichever side is shown.
        val coverText = if (symbol.coverStatus == "close") {
            mContext.getString(R.string.cover_close)
        } else {
            when (symbol.coverStatus?.lowercase()) {
                "stop" -> mContext.getString(R.string.cover_close)
                else -> mContext.getString(R.string.cover_open)
            }
        }

        // Four chips in order: side label, direction, mode and cover.
        binding.g.setLayoutManager(FlexboxLayoutManager(mContext))
        binding.g.setAdapter(StrategyTagAdapter(mContext, ArrayList<String>().apply {
            add(positionSide)
            add(directionText)
            add(modeText)
            add(coverText)
        }))

        updateFutureMartinPrices(binding, symbol, isShort)

        // Average price and quantity come from the shown side and are defaulted and converted the
        // same way updateFutureMartinPrices does it, so the amount here equals the ROE divisor
        // there.
        val averagePrice = if (isShort) {
            var shortAvg = symbol.shortAvgPrice
            if (shortAvg.isNullOrEmpty()) shortAvg = "0"
            shortAvg
        } else {
            var avg = symbol.avgPrice
            if (avg.isEmpty()) avg = "0"
            avg
        }

        val baseAmount = if (isShort) {
            var shortQty = symbol.shortTradeQty
            if (shortQty.isNullOrEmpty()) shortQty = "0"
            exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, shortQty)
        } else {
            var qty = symbol.tradeQty
            if (qty.isEmpty()) qty = "0"
            exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, qty)
        }

        val amount = BigDecimal(averagePrice).multiply(BigDecimal(baseAmount))

        binding.i.text = mContext.getString(R.string.sb_position_amount) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.s.text = mContext.getString(R.string.avg_open_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.k.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.v.text = mContext.getString(R.string.sb_position_quantity) + "(${baseAsset?.uppercase() ?: ""})"
        binding.j.text = NumberUtil.formatNumber(averagePrice, priceDigits)
        binding.u.text = NumberUtil.formatNumber(baseAmount, quantityDigits)
        binding.h.text = NumberUtil.formatNumber(amount.toPlainString(), priceDigits)

        binding.d.onClick {
            listener.onMarketClick(symbol)
        }

        binding.e.onClick {
            listener.onPositionClick(symbol, if (isShort) "SHORT" else "LONG")
        }

        binding.f.onClick {
            listener.onPositionClick(symbol, if (isShort) "SHORT" else "LONG")
        }

        // Opens the opposite side of the current position
        binding.l.onClick {
            // isShort is captured at this bind, so a later setStatus affects this tap only through
            // the rebind that setStatus triggers.
            listener.onStatusClick(symbol, if (isShort) "LONG" else "SHORT")
        }
    }

    /**
     * Fills a futures grid row whose single net quantity carries the side in its sign: negative is
     * short, positive is long, and zero hides the badge. It shows average price, the absolute
     * position amount and total profit, then calls updateFutureGridPrices.
     */
    @SuppressLint("SetTextI18n")
    fun bindFutureGridItem(binding: ItemPositionFutureGridBinding, symbol: StrategySymbol, position: Int) {
        val isClosing = symbol.willStatus == "close"
        binding.text5.isVisible = isClosing

        // positionHide swaps gridTable for footerLayout; both send taps to onPositionClick with no
        // side.
        if (positionHide) {
            binding.gridTable.isVisible = false
            binding.footerLayout.isVisible = true
        } else {
            binding.gridTable.isVisible = true
            binding.footerLayout.isVisible = false
        }

        if (!symbol.logo.isNullOrEmpty()) {
            Glide.with(mContext).load("https://api.host.example/sso/image/" + symbol.logo).into(binding.avatarImage)
        } else {
            binding.avatarImage.setImageDrawable(null)
        }

        val exchangeDataCenter = ExchangeDataCenter.instance
        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)

        binding.text14.text = symbol.symbol.uppercase()

        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }
        baseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, baseAmount)

        // The converted quantity's sign picks the badge. −2 gives a red order_short badge, 3 gives
        // a green buy_long badge, and 0 hides the badge with "--" and the neutral color.
        if (baseAmount.toDouble() < 0.0) {
            binding.text13.text = mContext.getString(R.string.order_short)
            binding.text13.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.text13.setBackgroundResource(R.drawable.red1_radius2_bg)
            binding.text13.isVisible = true
        } else if (baseAmount.toDouble() > 0.0) {
            binding.text13.text = mContext.getString(R.string.buy_long)
            binding.text13.setTextColor(ContextCompat.getColor(mContext, R.color.green1))
            binding.text13.setBackgroundResource(R.drawable.green1_radius2_bg)
            binding.text13.isVisible = true
        } else {
            binding.text13.text = "--"
            binding.text13.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.text13.isVisible = false
        }

        binding.text2.text = mContext.getString(R.string.sb_position_amount) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.text11.text = mContext.getString(R.string.table_avg_price) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.text4.text = mContext.getString(R.string.table_cycle_profit) + "(${quoteAsset?.uppercase() ?: ""})"
        binding.text10.text = mContext.getString(R.string.total_profit) + " / " + mContext.getString(R.string.profit_times)

        // Same profit line as the spot grid row, except formatScaled gets 6 instead of 2.
        var profit = symbol.profit ?: "0"
        if (profit.isEmpty()) {
            profit = "0"
        }
        var profitNum = symbol.profitNum ?: "0"
        if (profitNum.isEmpty()) {
            profitNum = "0"
        }
        binding.text9.text = "${NumberUtil.formatScaled(profit, 6)} USDT / ${profitNum}"
        binding.text3.text = NumberUtil.formatNumber(averagePrice, priceDigits)

        // The amount uses the absolute quantity, so short positions show a positive value: average
        // 100 with quantity −2 gives 200.
        val positionAmount = NumberUtil.formatNumber(
            BigDecimal(averagePrice)
                .multiply(BigDecimal(baseAmount).abs())
                .toPlainString(),
            priceDigits
        )
        binding.text1.text = positionAmount

        updateFutureGridPrices(binding, symbol)

        // detailLayout goes to onMarketClick; gridTable and footerLayout, whichever is visible, go
        // to onPositionClick.
        binding.detailLayout.onClick {
            listener.onMarketClick(symbol)
        }

        binding.gridTable.onClick {
            listener.onPositionClick(symbol, null)
        }

        binding.footerLayout.onClick {
            listener.onPositionClick(symbol, null)
        }
    }

    /**
     * Redraws the spot grid row's last price and total profit from the current ticker and the
     * invest data in ext. Both bindSpotGridItem and refreshVisibleItems call it, so it reads
     * everything it needs from symbol and the exchange data rather than from the bind.
     */
    @SuppressLint("SetTextI18n")
    fun updateSpotGridPrices(binding: ItemPositionSpotGridBinding, symbol: StrategySymbol) {
        val exchangeDataCenter = ExchangeDataCenter.instance
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val ticker = exchangeDataCenter.getTicker(symbol.exchange, symbol.asset, symbol.symbol)
        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val baseAsset = exchangeDataCenter.getBaseAsset(symbol.exchange, symbol.asset, symbol.symbol)

        // A missing ticker reads as price 0 and change 0. The ticker's percent is divided by 100
        // before formatPercent, so "2.5" becomes 0.025. Dividing a decimal by 100 gives a finite
        // result, so the unscaled divide cannot throw.
        val currentPrice = ticker?.lastPrice ?: "0"
        val priceChangePercent = ticker?.priceChangePercent ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(currentPrice, priceDigits) + "(" +
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(BigDecimal("100")).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true
            ) + ")"

        // uOrd picks the price color and arrow: positive gives green with dex_arrow_up, negative
        // gives red with dex_arrow_down, and zero or no ticker gives the neutral color with the
        // arrow cleared. Clearing it drops any arrow left from the row's previous item.
        val priceTrend = ticker?.uOrd ?: 0
        if (priceTrend > 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            binding.tvLastPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_up),
                null
            )
        } else if (priceTrend < 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.tvLastPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_down),
                null
            )
        } else {
            binding.tvLastPrice.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.tvLastPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }

        val map: Map<String?, String?>? = try {
            Gson().fromJson(
                symbol.ext?.get("invest")?.toString() ?: "{}",
                object : TypeToken<Map<String?, String?>?>() {}.type
            )
        } catch (e: Exception) {
            null
        }

        // invest and baseInvest are the quote-asset and base-asset entries of the same invest map,
        // and start_price is read straight from ext.
        val invest = map?.get(quoteAsset?.uppercase())
        val baseInvest = map?.get(baseAsset?.uppercase())
        val startPrice = symbol.ext?.get("start_price")?.asString

        // Base quantity held including the initially invested base asset
        val positionBase = if (baseInvest != null && baseInvest.isNotEmpty()) {
            // Adds the invested base quantity to the traded quantity: baseInvest 1 and tradeQty 2
            // give 3. With no base entry, the traded quantity is used alone.
            BigDecimal(baseInvest).add(BigDecimal(baseAmount)).toPlainString()
        } else {
            baseAmount
        }
        // Quote left after buying: invest 500 minus 2 × 90 gives 320. With no or zero invest, the
        // result is −180.
        val amount = if (invest != null && invest.isNotEmpty() && invest.toDouble() != 0.0) {
            BigDecimal(invest).subtract(BigDecimal(baseAmount).multiply(BigDecimal(averagePrice))).toPlainString()
        } else {
            BigDecimal("0").subtract(BigDecimal(baseAmount).multiply(BigDecimal(averagePrice))).toPlainString()
        }

        val baseInvestText = if (baseInvest == null || baseInvest.isEmpty()) "0" else baseInvest
        val investText = if (invest == null || invest.isEmpty()) "0" else invest
        val startPriceText = if (startPrice == null || startPrice.isEmpty()) "0" else startPrice
        val positionBaseText = if (positionBase.isEmpty()) "0" else positionBase
        val amountText = if (amount.isEmpty()) "0" else amount

        // Total profit stays 0 unless the price is positive, the start price is non-zero, the
        // starting value is positive, and the held base differs from the invested base. Worked
        // case: baseInvest 1, start 100 and invest 500 give a starting value of 600; position base
        // 3, quote 320 and price 110 give 3 × 110 + 320 − 600 = 50.
        var totalProfit = BigDecimal("0")
        val investAmount = BigDecimal(baseInvestText)
            .multiply(BigDecimal(startPriceText))
            .add(BigDecimal(investText))
        // If tradeQty is 0, the position base equals baseInvest and the last test fails. The row
        // then shows 0 rather than baseInvest × (price − start), which the formula would otherwise
        // yield.
        if (currentPrice.toDouble() > 0 &&
            startPriceText.toDouble() != 0.0 &&
            investAmount.toDouble() > 0 &&
            baseInvestText.toDouble() != positionBaseText.toDouble()
        ) {
            totalProfit = BigDecimal(positionBaseText)
                .multiply(BigDecimal(currentPrice))
                .add(BigDecimal(amountText))
                .subtract(investAmount)
                .stripTrailingZeros()
        }

        // Both profit views get the same value, rounded down at priceDigits with a sign.
        binding.tvProfit.text = NumberUtil.formatNumber(
            totalProfit.toPlainString(),
            priceDigits,
            RoundingMode.DOWN,
            sign = true
        )
        binding.tvProfitClose.text = NumberUtil.formatNumber(
            totalProfit.toPlainString(),
            priceDigits,
            RoundingMode.DOWN,
            sign = true
        )

        // A strategy with setStatus "close" shows profit in the neutral color; otherwise a
        // negative value is red and zero or positive is green.
        if (symbol.setStatus == "close") {
            binding.tvProfit.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.tvProfitClose.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (totalProfit.toDouble() < 0) {
                binding.tvProfit.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
                binding.tvProfitClose.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.tvProfit.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
                binding.tvProfitClose.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }
    }

    /**
     * Redraws the spot martin row's last price, unrealized profit and profit rate from the current
     * ticker; both bindSpotMartinItem and refreshVisibleItems use it.
     */
    @SuppressLint("SetTextI18n")
    fun updateSpotMartinPrices(binding: ItemPositionSpotMartinBinding, symbol: StrategySymbol) {
        val exchangeDataCenter = ExchangeDataCenter.instance
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val ticker = exchangeDataCenter.getTicker(symbol.exchange, symbol.asset, symbol.symbol)

        val currentPrice = ticker?.lastPrice ?: "0"
        val priceChangePercent = ticker?.priceChangePercent ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(currentPrice, priceDigits) + "(" +
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(BigDecimal("100")).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true
            ) + ")"

        val priceTrend = ticker?.uOrd ?: 0
        if (priceTrend > 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            binding.tvLastPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_up),
                null
            )
        } else if (priceTrend < 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.tvLastPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_down),
                null
            )
        } else {
            binding.tvLastPrice.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.tvLastPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }

        // Profit is (price − average) × quantity, and the rate divides it by the cost. Price 110,
        // average 100 and quantity 2 give 20 over 200, which is 0.1000 at scale 4 rounded down. A
        // zero price yields 0 profit, and a zero cost skips a division that would throw.
        val amount = BigDecimal(averagePrice).multiply(BigDecimal(baseAmount))
        val profit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            BigDecimal(currentPrice).subtract(BigDecimal(averagePrice)).multiply(BigDecimal(baseAmount))
        }
        val profitRate = if (amount.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            profit.divide(amount, 4, RoundingMode.DOWN)
        }

        // Both profit views get the same text: the signed profit followed by the rate in
        // parentheses.
        binding.tvProfit.text = NumberUtil.formatNumber(profit.toPlainString(), priceDigits, sign = true) +
            "(" +
            NumberUtil.formatPercent(profitRate.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"

        binding.tvProfitClose.text = NumberUtil.formatNumber(profit.toPlainString(), priceDigits, sign = true) +
            "(" +
            NumberUtil.formatPercent(profitRate.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"

        if (symbol.setStatus == "close") {
            binding.tvProfit.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.tvProfitClose.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (profit.toDouble() < 0) {
                binding.tvProfit.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
                binding.tvProfitClose.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.tvProfit.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
                binding.tvProfitClose.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }
    }

    /**
     * Redraws the single-side futures martin row's price, unrealized profit and leverage-scaled
     * ROE for the side that isShort names. bindFutureMartinItem and refreshVisibleItems must pass
     * the same isShort value that the row was bound with.
     */
    @SuppressLint("SetTextI18n")
    fun updateFutureMartinPrices(
        binding: ItemPositionFutureMartinBinding,
        symbol: StrategySymbol,
        isShort: Boolean
    ) {
        val exchangeDataCenter = ExchangeDataCenter.instance
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val ticker = exchangeDataCenter.getTicker(symbol.exchange, symbol.asset, symbol.symbol)

        // With no ticker the price reads "0", so the profit below drops to 0 through the
        // zero-price check.
        val currentPrice = ticker?.lastPrice ?: "0"
        val priceChangePercent = ticker?.priceChangePercent ?: "0"
        binding.n.text = NumberUtil.formatNumber(currentPrice, priceDigits) + "(" +
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(BigDecimal("100")).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true
            ) + ")"

        val priceTrend = ticker?.uOrd ?: 0
        if (priceTrend > 0) {
            binding.n.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            binding.n.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_up),
                null
            )
        } else if (priceTrend < 0) {
            binding.n.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.n.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_down),
                null
            )
        } else {
            binding.n.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.n.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        val averagePrice = if (isShort) {
            var shortAvg = symbol.shortAvgPrice
            if (shortAvg.isNullOrEmpty()) {
                shortAvg = "0"
            }
            shortAvg
        } else {
            var avg = symbol.avgPrice
            if (avg.isEmpty()) {
                avg = "0"
            }
            avg
        }

        val baseAmount = if (isShort) {
            var shortQty = symbol.shortTradeQty
            if (shortQty.isNullOrEmpty()) {
                shortQty = "0"
            }
            exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, shortQty)
        } else {
            var qty = symbol.tradeQty
            if (qty.isEmpty()) {
                qty = "0"
            }
            exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, qty)
        }

        val amount = BigDecimal(averagePrice).multiply(BigDecimal(baseAmount))
        // Short profit flips the difference: average 100, price 90 and quantity 2 give (100 − 90)
        // × 2 = 20, while a long position with the same numbers gives −20.
        val profit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            if (isShort) {
                BigDecimal(averagePrice).subtract(BigDecimal(currentPrice)).multiply(BigDecimal(baseAmount))
            } else {
                BigDecimal(currentPrice).subtract(BigDecimal(averagePrice)).multiply(BigDecimal(baseAmount))
            }
        }

        // An empty or "0" leverage counts as 1. ROE is profit × leverage ÷ cost at scale 4,
        // rounded down: profit 20, leverage 10 and cost 200 give 1.0000. leverage_ratio is parsed
        // with toInt, so it must be a whole-number string.
        val leverageRatio = symbol.leverage_ratio ?: ""
        val leverage = if (leverageRatio.isEmpty() || leverageRatio.toInt() == 0) "1" else symbol.leverage_ratio!!
        val roe = if (amount.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            profit.multiply(BigDecimal(leverage)).divide(amount, 4, RoundingMode.DOWN)
        }

        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        // Profit keeps 2 decimals when the quote asset equals "USDT" exactly and uses priceDigits
        // otherwise; the comparison is case-sensitive.
        val digits = if (quoteAsset == "USDT") 2 else priceDigits

        binding.q.text = NumberUtil.formatNumber(profit.toPlainString(), digits, sign = true) +
            "(" +
            NumberUtil.formatPercent(roe.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"

        binding.r.text = NumberUtil.formatNumber(profit.toPlainString(), digits, sign = true) +
            "(" +
            NumberUtil.formatPercent(roe.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"

        // The neutral color is used when profit is exactly 0 or the shown side's status is
        // "close"; otherwise a loss is red and a gain is green.
        if (profit.toDouble() == 0.0 || (isShort && symbol.shortStatus == "close") || (!isShort && symbol.longStatus == "close")) {
            binding.q.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.r.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (profit.toDouble() < 0) {
                binding.q.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
                binding.r.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.q.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
                binding.r.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }
    }

    /**
     * Redraws the hedged-grid row's price, combined profit with ROE, a background chosen by state,
     * and each side's profit net of its own round profit.
     */
    @SuppressLint("SetTextI18n")
    fun updateFutureHedgedPrices(binding: ItemPositionFutureHedgedBinding, symbol: StrategySymbol) {
        val exchangeDataCenter = ExchangeDataCenter.instance
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val ticker = exchangeDataCenter.getTicker(symbol.exchange, symbol.asset, symbol.symbol)

        // Only the price is shown here, without change percent or arrow; uOrd still sets its
        // color.
        val currentPrice = ticker?.lastPrice ?: "0"
        binding.q.text = NumberUtil.formatNumber(currentPrice, priceDigits)

        val priceTrend = ticker?.uOrd ?: 0
        if (priceTrend > 0) {
            binding.q.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
        } else if (priceTrend < 0) {
            binding.q.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
        } else {
            binding.q.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        }

        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }
        baseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, baseAmount)

        var shortAveragePrice = symbol.shortAvgPrice
        if (shortAveragePrice.isNullOrEmpty()) {
            shortAveragePrice = "0"
        }
        var shortBaseAmount = symbol.shortTradeQty
        if (shortBaseAmount.isNullOrEmpty()) {
            shortBaseAmount = "0"
        }
        shortBaseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, shortBaseAmount)

        // Long profit is (price − long average) × long quantity and short profit is (short average
        // − price) × short quantity; both are 0 when the price is 0.
        val longProfit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            BigDecimal(currentPrice).subtract(BigDecimal(averagePrice)).multiply(BigDecimal(baseAmount))
        }
        val shortProfit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            BigDecimal(shortAveragePrice).subtract(BigDecimal(currentPrice)).multiply(BigDecimal(shortBaseAmount))
        }

        val amount = BigDecimal(averagePrice).multiply(BigDecimal(baseAmount))
            .add(BigDecimal(shortAveragePrice).multiply(BigDecimal(shortBaseAmount)))

        // round_profit, the per-side round profits and total_funding_fee are read as strings from
        // ext, with missing or empty values as "0".
        val layerProfit = symbol.ext?.get("round_profit")?.asString?.let { if (it.isEmpty()) "0" else it } ?: "0"
        val longLayerProfit = symbol.ext?.get("long_round_profit")?.asString?.let { if (it.isEmpty()) "0" else it } ?: "0"
        val shortLayerProfit = symbol.ext?.get("short_round_profit")?.asString?.let { if (it.isEmpty()) "0" else it } ?: "0"
        val fundingFee = symbol.ext?.get("total_funding_fee")?.asString?.let { if (it.isEmpty()) "0" else it } ?: "0"

        // The round profits are subtracted as absolute values, while the funding fee is added with
        // its sign. Long 20, short −5, fee −1 and round_profit 3 give 20 − 5 − 1 − 3 = 11, and
        // against amount 310 the ROE is 0.0354 at scale 4 rounded down, with no leverage factor.
        // Each side total subtracts only its own round profit.
        val longTotalProfit = longProfit.subtract(BigDecimal(longLayerProfit).abs())
        val shortTotalProfit = shortProfit.subtract(BigDecimal(shortLayerProfit).abs())
        val totalProfit = longProfit.add(shortProfit)
            .add(BigDecimal(fundingFee))
            .subtract(BigDecimal(layerProfit).abs())
        val roe = if (amount.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            totalProfit.divide(amount, 4, RoundingMode.DOWN)
        }

        binding.C.text = NumberUtil.formatScaled(
            totalProfit.toPlainString(),
            4,
            null,
            RoundingMode.DOWN,
            true,
            true
        ) + "(" +
            NumberUtil.formatPercent(roe.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"

        // The closed setStatus is checked first, so a closed row gets the dark gray background
        // even with a loss; otherwise a negative total gives red and anything else gives green.
        when {
            symbol.setStatus == "close" -> {
                binding.h.setBackgroundResource(R.drawable.inner_bg_dark_gray_gradient)
            }

            totalProfit.toDouble() < 0 -> {
                binding.h.setBackgroundResource(R.drawable.inner_bg_red_gradient)
            }

            else -> {
                binding.h.setBackgroundResource(R.drawable.inner_bg_green_gradient)
            }
        }

        // Each side total is formatted at priceDigits, rounded down, and turns neutral when the
        // strategy is closed or the total is exactly 0.
        binding.t.text = NumberUtil.formatNumber(longTotalProfit.toPlainString(), priceDigits, RoundingMode.DOWN, true, true)
        if (symbol.setStatus == "close" || longTotalProfit.toDouble() == 0.0) {
            binding.t.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (longTotalProfit.toDouble() < 0) {
                binding.t.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.t.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }

        binding.u.text = NumberUtil.formatNumber(shortTotalProfit.toPlainString(), priceDigits, RoundingMode.DOWN, true, true)
        if (symbol.setStatus == "close" || shortTotalProfit.toDouble() == 0.0) {
            binding.u.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (shortTotalProfit.toDouble() < 0) {
                binding.u.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.u.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }
    }

    /**
     * Redraws both halves of the two-sided futures martin row. The same price text goes to x and
     * y, and each side's profit and ROE come from its own average and quantity with a shared
     * leverage.
     */
    @SuppressLint("SetTextI18n")
    fun updateFutureMartinBothPrices(binding: ItemPositionFutureMartinBothBinding, symbol: StrategySymbol) {
        val exchangeDataCenter = ExchangeDataCenter.instance
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val ticker = exchangeDataCenter.getTicker(symbol.exchange, symbol.asset, symbol.symbol)

        val currentPrice = ticker?.lastPrice ?: "0"
        val priceChangePercent = ticker?.priceChangePercent ?: "0"
        // x and y get the identical price string, and below, the same color and arrow.
        binding.x.text = NumberUtil.formatNumber(currentPrice, priceDigits) + "(" +
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(BigDecimal("100")).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true
            ) + ")"
        binding.y.text = NumberUtil.formatNumber(currentPrice, priceDigits) + "(" +
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(BigDecimal("100")).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true
            ) + ")"

        val priceTrend = ticker?.uOrd ?: 0
        if (priceTrend > 0) {
            binding.x.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            binding.x.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_up),
                null
            )
            binding.y.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            binding.y.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_up),
                null
            )
        } else if (priceTrend < 0) {
            binding.x.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.x.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_down),
                null
            )
            binding.y.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.y.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_down),
                null
            )
        } else {
            binding.x.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.x.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            binding.y.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.y.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        var longAveragePrice = symbol.avgPrice
        if (longAveragePrice.isEmpty()) {
            longAveragePrice = "0"
        }
        var longBaseAmount = symbol.tradeQty
        if (longBaseAmount.isEmpty()) {
            longBaseAmount = "0"
        }
        longBaseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, longBaseAmount)

        var shortAveragePrice = symbol.shortAvgPrice
        if (shortAveragePrice.isNullOrEmpty()) {
            shortAveragePrice = "0"
        }
        var shortBaseAmount = symbol.shortTradeQty
        if (shortBaseAmount.isNullOrEmpty()) {
            shortBaseAmount = "0"
        }
        shortBaseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, shortBaseAmount)

        // Each side's cost is its average times its converted quantity and serves as that side's
        // ROE divisor; a side with zero cost shows 0 ROE.
        val longAmount = BigDecimal(longAveragePrice).multiply(BigDecimal(longBaseAmount))
        val shortAmount = BigDecimal(shortAveragePrice).multiply(BigDecimal(shortBaseAmount))

        val longProfit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            BigDecimal(currentPrice).subtract(BigDecimal(longAveragePrice)).multiply(BigDecimal(longBaseAmount))
        }
        val shortProfit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            BigDecimal(shortAveragePrice).subtract(BigDecimal(currentPrice)).multiply(BigDecimal(shortBaseAmount))
        }

        // Both sides share leverage_ratio. For example, with leverage 5, a long profit of 10 on
        // cost 200 gives 0.2500, and a short profit of −4 on cost 100 gives −0.2000.
        val leverageRatio = symbol.leverage_ratio ?: ""
        val leverage = if (leverageRatio.isEmpty() || leverageRatio.toInt() == 0) "1" else symbol.leverage_ratio!!
        val longRoe = if (longAmount.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            longProfit.multiply(BigDecimal(leverage)).divide(longAmount, 4, RoundingMode.DOWN)
        }
        val shortRoe = if (shortAmount.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            shortProfit.multiply(BigDecimal(leverage)).divide(shortAmount, 4, RoundingMode.DOWN)
        }

        val quoteAsset = exchangeDataCenter.getQuoteAsset(symbol.exchange, symbol.asset, symbol.symbol)
        val digits = if (quoteAsset == "USDT") 2 else priceDigits

        // D and E both show the long profit, and F and G the short profit.
        binding.D.text = NumberUtil.formatNumber(longProfit.toPlainString(), digits, sign = true) +
            "(" +
            NumberUtil.formatPercent(longRoe.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"
        binding.E.text = NumberUtil.formatNumber(longProfit.toPlainString(), digits, sign = true) +
            "(" +
            NumberUtil.formatPercent(longRoe.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"
        binding.F.text = NumberUtil.formatNumber(shortProfit.toPlainString(), digits, sign = true) +
            "(" +
            NumberUtil.formatPercent(shortRoe.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"
        binding.G.text = NumberUtil.formatNumber(shortProfit.toPlainString(), digits, sign = true) +
            "(" +
            NumberUtil.formatPercent(shortRoe.toPlainString(), 2, RoundingMode.DOWN, true, true) +
            ")"

        // Each side's color depends on its own status and profit: it is neutral when that side is
        // "close" or its profit is exactly 0.
        if (symbol.longStatus == "close" || longProfit.toDouble() == 0.0) {
            binding.D.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.E.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (longProfit.toDouble() < 0) {
                binding.D.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
                binding.E.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.D.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
                binding.E.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }

        if (symbol.shortStatus == "close" || shortProfit.toDouble() == 0.0) {
            binding.F.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.G.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (shortProfit.toDouble() < 0) {
                binding.F.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
                binding.G.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.F.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
                binding.G.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }
    }

    /**
     * Redraws the futures grid row's price and profit, where the sign of the quantity decides the
     * formula.
     */
    @SuppressLint("SetTextI18n")
    fun updateFutureGridPrices(binding: ItemPositionFutureGridBinding, symbol: StrategySymbol) {
        val exchangeDataCenter = ExchangeDataCenter.instance
        val priceDigits = exchangeDataCenter.getPriceDigits(symbol.exchange, symbol.asset, symbol.symbol)
        val ticker = exchangeDataCenter.getTicker(symbol.exchange, symbol.asset, symbol.symbol)

        val currentPrice = ticker?.lastPrice ?: "0"
        val priceChangePercent = ticker?.priceChangePercent ?: "0"
        binding.text6.text = NumberUtil.formatNumber(currentPrice, priceDigits) + "(" +
            NumberUtil.formatPercent(
                BigDecimal(priceChangePercent).divide(BigDecimal("100")).toPlainString(),
                2,
                RoundingMode.DOWN,
                true,
                true
            ) + ")"

        val priceTrend = ticker?.uOrd ?: 0
        if (priceTrend > 0) {
            binding.text6.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            binding.text6.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_up),
                null
            )
        } else if (priceTrend < 0) {
            binding.text6.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
            binding.text6.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.dex_arrow_down),
                null
            )
        } else {
            binding.text6.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.text6.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        var averagePrice = symbol.avgPrice
        if (averagePrice.isEmpty()) {
            averagePrice = "0"
        }
        var baseAmount = symbol.tradeQty
        if (baseAmount.isEmpty()) {
            baseAmount = "0"
        }
        // The quantity is converted with toBaseAmount before the sign test, so the converted
        // value's sign decides the side here, as it does in the bind.
        baseAmount = exchangeDataCenter.toBaseAmount(symbol.exchange, symbol.symbol, baseAmount)

        // For a short (negative quantity), profit is (average − price) × |quantity|: average 100,
        // price 90 and quantity −2 give 20. For a long it is (price − average) × quantity. Both
        // branches equal (price − average) times the signed quantity.
        val profit = if (currentPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else if (baseAmount.toDouble() < 0) {
            BigDecimal(averagePrice).subtract(BigDecimal(currentPrice)).multiply(BigDecimal(baseAmount).abs())
        } else {
            BigDecimal(currentPrice).subtract(BigDecimal(averagePrice)).multiply(BigDecimal(baseAmount))
        }

        binding.text7.text = NumberUtil.formatNumber(
            profit.toPlainString(), priceDigits, RoundingMode.DOWN,
            sign = true
        )
        binding.text8.text = NumberUtil.formatNumber(
            profit.toPlainString(), priceDigits, RoundingMode.DOWN,
            sign = true
        )

        // Closed strategies show profit in the neutral color; otherwise it is red below 0 and
        // green at or above 0.
        if (symbol.setStatus == "close") {
            binding.text7.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            binding.text8.setTextColor(
                ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else {
            if (profit.toDouble() < 0) {
                binding.text7.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
                binding.text8.setTextColor(ContextCompat.getColor(mContext, R.color.money_red))
            } else {
                binding.text7.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
                binding.text8.setTextColor(ContextCompat.getColor(mContext, R.color.money_green))
            }
        }
    }

    /**
     * Redraws ticker-driven fields on the rows now on screen by calling each layout's update
     * method, leaving the logo, tags and listeners from the last bind in place. The list must use
     * a LinearLayoutManager, since that is the type taken here.
     */
    fun refreshVisibleItems(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        if (list.isEmpty()) {
            return
        }

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Returns early when either index is negative (no visible item), lies past the end of the
        // list, or the range is inverted, so list[position] below stays in bounds.
        if (firstVisibleItemPosition < 0 ||
            lastVisibleItemPosition < 0 ||
            firstVisibleItemPosition > list.size - 1 ||
            lastVisibleItemPosition > list.size - 1 ||
            firstVisibleItemPosition > lastVisibleItemPosition
        ) {
            return
        }

        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            val symbol = list[position]
            // The row view is looked up by adapter position, so extra children such as rows being
            // removed or animated are not matched to this symbol.
            val itemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            // Positions without a bound holder are skipped.
            if (itemView == null || recyclerView.getChildViewHolder(itemView) == null) {
                continue
            }

            // Mirrors onBindViewHolder but calls only the update methods. The single-side futures
            // martin case recomputes isShort with the same test as bindFutureMartinItem because
            // the flag is not stored on the holder.
            when (val holder = recyclerView.getChildViewHolder(itemView) as BaseViewHolder) {
                is SpotMartinViewHolder -> updateSpotMartinPrices(holder.binding as ItemPositionSpotMartinBinding, symbol)
                is SpotGridViewHolder -> updateSpotGridPrices(holder.binding as ItemPositionSpotGridBinding, symbol)
                is FutureHedgedViewHolder -> updateFutureHedgedPrices(holder.binding as ItemPositionFutureHedgedBinding, symbol)
                is FutureGridViewHolder -> updateFutureGridPrices(holder.binding as ItemPositionFutureGridBinding, symbol)
                is FutureMartinBothViewHolder -> updateFutureMartinBothPrices(holder.binding as ItemPositionFutureMartinBothBinding, symbol)
                is FutureMartinViewHolder -> {
                    val isShort = (status == "open" && symbol.shortStatus == "open") ||
                        (status == "close" && symbol.shortStatus == "close" &&
                            symbol.shortTradeQty.let { if (it.isNullOrEmpty()) "0" else it }.toDouble() != 0.0)
                    updateFutureMartinPrices(holder.binding as ItemPositionFutureMartinBinding, symbol, isShort)
                }
                else -> Unit
            }

            if (position == lastVisibleItemPosition) {
                return
            }
        }
    }

    /**
     * Rebinds every row so each layout picks up the new flag; every binder except the hedged one
     * reads it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPositionHide(hide: Boolean) {
        positionHide = hide
        notifyDataSetChanged()
    }

    /**
     * Stores the mode that single-side futures martin rows use to pick a side, and rebinds every
     * row so their badges, numbers and buttons switch together.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setStatus(setStatus: String) {
        this.status = setStatus
        notifyDataSetChanged()
    }

    companion object

    /**
     * Callbacks for row taps. orderSide is "LONG", "SHORT", or null where the row has no side;
     * onStatusClick receives the side to open from the single-side martin row and null from the
     * hedged row's status icon.
     */
    interface PositionActionListener {
        fun onStatusClick(symbol: StrategySymbol, orderSide: String?)
        fun onPositionClick(symbol: StrategySymbol, orderSide: String?)
        fun onSyncClick(symbol: StrategySymbol)
        fun onMarketClick(symbol: StrategySymbol)
    }

    /**
     * One holder class per layout. onBindViewHolder and refreshVisibleItems tell them apart by
     * class and cast binding to the matching generated type, so each holder must be created with
     * the binding its class name implies.
     */
    inner class SpotMartinViewHolder(v: ItemPositionSpotMartinBinding) : BaseViewHolder(v)
    inner class SpotGridViewHolder(v: ItemPositionSpotGridBinding) : BaseViewHolder(v)
    inner class FutureMartinViewHolder(v: ItemPositionFutureMartinBinding) : BaseViewHolder(v)
    inner class FutureMartinBothViewHolder(v: ItemPositionFutureMartinBothBinding) : BaseViewHolder(v)
    inner class FutureHedgedViewHolder(v: ItemPositionFutureHedgedBinding) : BaseViewHolder(v)
    inner class FutureGridViewHolder(v: ItemPositionFutureGridBinding) : BaseViewHolder(v)
}
