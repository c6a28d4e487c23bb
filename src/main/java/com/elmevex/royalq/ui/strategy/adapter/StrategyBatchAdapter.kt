/*
 * Shows a list of strategy symbols in four row layouts, chosen by whether the strategy is "martin"
 * and whether the symbol holds a position. onCreateViewHolder builds the layout that
 * getItemViewType picks, and onBindViewHolder sends each holder to its bind method. Each bind
 * method fills the static fields and then calls a matching update method for price and profit.
 * refreshVisibleItems reuses those update methods to refresh only the rows on screen. All rows
 * share the selectedSymbols list: row checkboxes toggle entries, selectAll and clearSelection
 * reset it, and ItemActionListener is told after each toggle whether every row is now selected.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemBatchSpotGridBinding
import com.elmevex.royalq.databinding.ItemBatchSpotGridPositionBinding
import com.elmevex.royalq.databinding.ItemBatchSpotMartinBinding
import com.elmevex.royalq.databinding.ItemBatchSpotMartinPositionBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import com.elmevex.royalq.utils.NumberUtil
import com.google.gson.reflect.TypeToken
import ext.onClick
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * The symbols list passed in is used directly, not copied, so changes the caller makes to it show
 * only after a notify call. darkMode only sets the colour of the "/QUOTE" part of the symbol text.
 */
class StrategyBatchAdapter(
    private val context: Context,
    val symbols: ArrayList<StrategySymbol>,
    val listener: ItemActionListener,
    private val darkMode: Boolean
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Holds symbol strings, not positions, so rows with the same symbol share one checked state.
     * The all-checked test compares this list's size with symbols.size.
     */
    val selectedSymbols: ArrayList<String> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        selectedSymbols.clear()
        for (item in symbols) {
            selectedSymbols.add(item.symbol)
        }
        // A full rebind is needed because every visible checkbox reads its state from
        // selectedSymbols only during binding.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedSymbols.clear()
        // Every row is rebound so each checkbox picks up the now-empty selection.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = symbols.size

    /**
     * Martin rows with a position use type 1 and those without use type 0. Grid2 rows with a
     * position use type 3, and every other row uses type 2. A position means setStatus is "open"
     * or tradeQty is above zero. For example, strategy "grid2" with setStatus "close" and tradeQty
     * "0.5" gives 3, but the same row with tradeQty "" gives 2. These numbers must match the
     * branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val symbolData = symbols[position]
        if (symbolData.strategy == "grid2" && (symbolData.setStatus == "open" ||
                (symbolData.tradeQty.isNotEmpty() && symbolData.tradeQty.toDouble() > 0))) {
            return 3
        }
        if (symbolData.strategy == "martin" && (symbolData.setStatus == "open" ||
                (symbolData.tradeQty.isNotEmpty() && symbolData.tradeQty.toDouble() > 0))) {
            return 1
        }
        return if (symbolData.strategy == "martin") 0 else 2
    }

    /**
     * The holder's class decides which binding cast and bind method run. Each holder class is
     * built only around its own binding type, so the cast matches.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val symbolData = symbols[position]
        if (holder is SpotMartinViewHolder) {
            val binding = holder.binding as ItemBatchSpotMartinBinding
            bindSpotMartin(binding, symbolData, position)
        } else if (holder is SpotMartinPositionViewHolder) {
            val binding = holder.binding as ItemBatchSpotMartinPositionBinding
            bindSpotMartinPosition(binding, symbolData, position)
        } else if (holder is SpotGridViewHolder) {
            val binding = holder.binding as ItemBatchSpotGridBinding
            bindSpotGrid(binding, symbolData, position)
        } else if (holder is SpotGridPositionViewHolder) {
            val binding = holder.binding as ItemBatchSpotGridPositionBinding
            bindSpotGridPosition(binding, symbolData, position)
        }
    }

    /**
     * The else branch covers type 2 and any other value, so every row that is not martin and has
     * no grid2 position gets the plain grid layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> SpotMartinViewHolder(ItemBatchSpotMartinBinding.inflate(inflater, parent, false))
            1 -> SpotMartinPositionViewHolder(
                ItemBatchSpotMartinPositionBinding.inflate(inflater, parent, false)
            )
            3 -> SpotGridPositionViewHolder(
                ItemBatchSpotGridPositionBinding.inflate(inflater, parent, false)
            )
            else -> SpotGridViewHolder(ItemBatchSpotGridBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Updates price and profit text in the visible rows without a full rebind, so checkbox and
     * label views keep their state.
     */
    fun refreshVisibleItems(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        if (symbols.isEmpty()) return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // The layout manager gives -1 when nothing is visible. Positions past the end of symbols
        // can show up if the list shrank before a layout pass, so the method stops instead of
        // indexing out of range.
        if (first < 0 || last < 0 || first > symbols.size - 1 || last > symbols.size - 1 || first > last) {
            return
        }
        // Each row's holder is looked up by adapter position, so extra animating children do not
        // shift it. Only prices are refreshed here; the full bind is not run again.
        for (position in first..last) {
            val symbolData = symbols[position]
            // A holder can be missing while items animate or move between layouts, so that row is
            // skipped.
            val holder = recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder ?: continue
            if (holder is SpotMartinViewHolder) {
                updateMartinPrice(holder.binding as ItemBatchSpotMartinBinding, symbolData)
            } else if (holder is SpotMartinPositionViewHolder) {
                updatePositionPriceForMartin(
                    holder.binding as ItemBatchSpotMartinPositionBinding,
                    symbolData
                )
            } else if (holder is SpotGridViewHolder) {
                updateGridPrice(holder.binding as ItemBatchSpotGridBinding, symbolData)
            } else if (holder is SpotGridPositionViewHolder) {
                updateGridPositionPrice(holder.binding as ItemBatchSpotGridPositionBinding, symbolData)
            }
        }
    }

    /**
     * Fills a martin row that has no position: logo, star badge, loop state, symbol text, depart
     * mode, last price, click handlers and checkbox.
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotMartin(binding: ItemBatchSpotMartinBinding, symbolData: StrategySymbol, position: Int) {
        // Recycled holders keep the previous row's image, so it is cleared when there is no logo.
        if (!symbolData.logo.isNullOrEmpty()) {
            Glide.with(context).load("https://api.tradebot.example/sso/image/" + symbolData.logo)
                .into(binding.avatarImage)
        } else {
            binding.avatarImage.setImageDrawable(null)
        }
        binding.starImage.visibility = if (!symbolData.star.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.loopText.text = if (symbolData.loop == 1) {
            context.getString(R.string.martin_loop_opened)
        } else {
            context.getString(R.string.martin_stop_opened)
        }
        // When the exchange data knows the symbol, the text reads as BASE/QUOTE with the slash and
        // quote in a softer colour. For base "btc" and quote "usdt" it becomes "BTC" followed by a
        // coloured "/USDT". If the exchange data does not know the symbol, the raw symbol string
        // is upper-cased instead.
        val supportedSymbol =
            ExchangeDataCenter.instance
                .findSupportedSymbol(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val symbolText = if (supportedSymbol != null) {
            val cssColor = if (darkMode) "#FFFFFF" else "#666666"
            HtmlCompat.fromHtml(
                supportedSymbol.baseAsset?.uppercase(Locale.ROOT) +
                    "<font color='" + cssColor + "'>/" +
                    supportedSymbol.quoteAsset?.uppercase(Locale.ROOT) + "</font>",
                0
            )
        } else {
            symbolData.symbol.uppercase(Locale.ROOT)
        }
        binding.symbolText.text = symbolText
        val depart = symbolData.departLimit ?: 0
        // A departLimit above 4 turns on the depart setting. A settleMode of "real" then picks
        // state 2, and state 2 is shown with the settle_real string. Null counts as 0, which
        // means none.
        val departState = if (depart > 4 && symbolData.settleMode == "real") {
            2
        } else if (depart > 4) {
            1
        } else {
            0
        }
        binding.departText.text = when (departState) {
            1 -> context.getString(R.string.settle_virtual)
            2 -> context.getString(R.string.settle_real)
            else -> context.getString(R.string.settle_none)
        }
        // Fills the price now so the row is not left blank until the next refreshVisibleItems
        // call.
        updateMartinPrice(binding, symbolData)
        // Handlers are set again on every bind so they capture this row's symbolData and not that
        // of a row the holder showed earlier.
        binding.layoutMarket.onClick {
            listener.onMarketClick(symbolData)
        }
        binding.layoutContainer.onClick {
            listener.onSymbolContainerClick(symbolData, null)
        }
        // The checkbox only reflects state here. Taps go to layoutCheckAll, which changes
        // selectedSymbols and asks for this row to be rebound.
        binding.checkBox.isSelected = selectedSymbols.contains(symbolData.symbol)
        // Toggles this symbol, rebinds the row at the position captured during binding, and
        // reports whether all rows are selected. With 3 symbols and 2 selected, tapping the third
        // makes 3 == 3, so true is passed.
        binding.layoutCheckAll.onClick {
            if (selectedSymbols.contains(symbolData.symbol)) {
                selectedSymbols.remove(symbolData.symbol)
            } else {
                selectedSymbols.add(symbolData.symbol)
            }
            notifyItemChanged(position)
            listener.onCheckAllChanged(selectedSymbols.size == symbols.size)
        }
    }

    /**
     * Fills a martin row that holds a position. It uses asset names and digit counts from
     * ExchangeDataCenter for the labels and formatting, then computes cost from avgPrice and
     * tradeQty.
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotMartinPosition(
        binding: ItemBatchSpotMartinPositionBinding,
        symbolData: StrategySymbol,
        position: Int
    ) {
        if (!symbolData.logo.isNullOrEmpty()) {
            Glide.with(context).load("https://api.tradebot.example/sso/image/" + symbolData.logo)
                .into(binding.avatarImage)
        } else {
            binding.avatarImage.setImageDrawable(null)
        }
        // The base and quote names set the label suffixes, and the digit counts set how many
        // decimals NumberUtil keeps.
        val controller = ExchangeDataCenter.instance
        val baseAsset = controller.getBaseAsset(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val quoteAsset = controller.getQuoteAsset(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val quantityDigits =
            controller.getQuantityDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val priceDigits =
            controller.getPriceDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        binding.badgeImage.visibility = if (!symbolData.star.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvLoop.text = if (symbolData.loop == 1) {
            context.getString(R.string.martin_loop_opened)
        } else {
            context.getString(R.string.martin_stop_opened)
        }
        val supportedSymbol =
            controller.findSupportedSymbol(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val symbolText = if (supportedSymbol != null) {
            val cssColor = if (darkMode) "#FFFFFF" else "#666666"
            HtmlCompat.fromHtml(
                supportedSymbol.baseAsset?.uppercase(Locale.ROOT) +
                    "<font color='" + cssColor + "'>/" +
                    supportedSymbol.quoteAsset?.uppercase(Locale.ROOT) + "</font>",
                0
            )
        } else {
            symbolData.symbol.uppercase(Locale.ROOT)
        }
        binding.tvSymbol.text = symbolText
        val depart = symbolData.departLimit ?: 0
        val departState = if (depart > 4 && symbolData.settleMode == "real") {
            2
        } else if (depart > 4) {
            1
        } else {
            0
        }
        binding.tvMode.text = when (departState) {
            1 -> context.getString(R.string.settle_virtual)
            2 -> context.getString(R.string.settle_real)
            else -> context.getString(R.string.settle_none)
        }
        // Empty strings become "0" because a BigDecimal built from an empty string throws
        // NumberFormatException.
        var avgPrice = symbolData.avgPrice
        if (avgPrice.isEmpty()) {
            avgPrice = "0"
        }
        var tradeQty = symbolData.tradeQty
        if (tradeQty.isEmpty()) {
            tradeQty = "0"
        }
        // Cost is avgPrice times tradeQty, so 2.5 × 4 gives "10.0".
        val totalCost = BigDecimal(avgPrice).multiply(BigDecimal(tradeQty)).toPlainString()
        // Each label ends with the upper-cased asset in parentheses, or with "()" when the asset
        // name is unknown.
        binding.text11.text = context.getString(R.string.quote_label) + "(" + (
            quoteAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        binding.text13.text = context.getString(R.string.trade_quantity_label) + "(" + (
            quoteAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        binding.tvAvgPriceTitle.text = context.getString(2131887417) + "(" + (
            quoteAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        binding.tvAmountTitle.text = context.getString(R.string.total_cost_quote_label) + "(" + (
            baseAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        // INVISIBLE keeps the space for the covers views so the layout does not shift. The count
        // shown is layer minus one, with a floor of 0. For example, "3" shows "2" and "0" shows
        // "0".
        val layer = symbolData.layer
        if (layer.isNullOrEmpty()) {
            binding.tvCoversTitle.visibility = View.INVISIBLE
            binding.tvCovers.visibility = View.INVISIBLE
        } else {
            binding.tvCoversTitle.visibility = View.VISIBLE
            binding.tvCovers.visibility = View.VISIBLE
            binding.tvCovers.text = (if (layer.toString().toInt() > 0) {
                layer.toString().toInt() - 1
            } else {
                0
            }).toString()
        }
        binding.tvAvgPrice.text = NumberUtil.formatNumber(avgPrice, priceDigits)
        binding.tvAmount.text = NumberUtil.formatNumber(tradeQty, quantityDigits)
        binding.text12.text = NumberUtil.formatNumber(totalCost, priceDigits)
        // Fills the last price, floating profit and return rate, which refreshVisibleItems later
        // updates by calling the same method.
        updatePositionPriceForMartin(binding, symbolData)
        // Only this layout wires the badge to onSyncClick. In this layout the badge is the star
        // image that is hidden when star is empty.
        binding.badgeImage.onClick {
            listener.onSyncClick(symbolData)
        }
        binding.linearLayout.onClick {
            listener.onMarketClick(symbolData)
        }
        binding.containerLayout.onClick {
            listener.onSymbolContainerClick(symbolData, null)
        }
        // Here the check image is both the display and the tap target. Its toggle works the same
        // way as in the other layouts.
        binding.ivCheckAll.isSelected = selectedSymbols.contains(symbolData.symbol)
        binding.ivCheckAll.onClick {
            if (selectedSymbols.contains(symbolData.symbol)) {
                selectedSymbols.remove(symbolData.symbol)
            } else {
                selectedSymbols.add(symbolData.symbol)
            }
            notifyItemChanged(position)
            listener.onCheckAllChanged(selectedSymbols.size == symbols.size)
        }
    }

    /**
     * Fills a grid row with no position. This layout has no loop or depart fields, only logo,
     * symbol, price, click handlers and checkbox.
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotGrid(binding: ItemBatchSpotGridBinding, symbolData: StrategySymbol, position: Int) {
        if (!symbolData.logo.isNullOrEmpty()) {
            Glide.with(context).load("https://api.tradebot.example/sso/image/" + symbolData.logo)
                .into(binding.avatarImage)
        } else {
            binding.avatarImage.setImageDrawable(null)
        }
        val supportedSymbol = ExchangeDataCenter.instance
            .findSupportedSymbol(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val symbolText = if (supportedSymbol != null) {
            val cssColor = if (darkMode) "#FFFFFF" else "#666666"
            HtmlCompat.fromHtml(
                supportedSymbol.baseAsset?.uppercase(Locale.ROOT) +
                    "<font color='" + cssColor + "'>/" +
                    supportedSymbol.quoteAsset?.uppercase(Locale.ROOT) + "</font>",
                0
            )
        } else {
            symbolData.symbol.uppercase(Locale.ROOT)
        }
        binding.symbolText.text = symbolText
        updateGridPrice(binding, symbolData)
        binding.layoutMarket.onClick {
            listener.onMarketClick(symbolData)
        }
        binding.layoutContainer.onClick {
            listener.onSymbolContainerClick(symbolData, null)
        }
        binding.checkBox.isSelected = selectedSymbols.contains(symbolData.symbol)
        binding.layoutCheckAll.onClick {
            if (selectedSymbols.contains(symbolData.symbol)) {
                selectedSymbols.remove(symbolData.symbol)
            } else {
                selectedSymbols.add(symbolData.symbol)
            }
            notifyItemChanged(position)
            listener.onCheckAllChanged(selectedSymbols.size == symbols.size)
        }
    }

    /**
     * Fills a grid row with a position. It reads the "invest" entry of ext as a map keyed by
     * upper-cased asset name and uses it to work out the quantity and the profit or quote value
     * shown.
     */
    @SuppressLint("SetTextI18n")
    fun bindSpotGridPosition(
        binding: ItemBatchSpotGridPositionBinding,
        symbolData: StrategySymbol,
        position: Int
    ) {
        if (!symbolData.logo.isNullOrEmpty()) {
            Glide.with(context).load("https://api.tradebot.example/sso/image/" + symbolData.logo)
                .into(binding.avatarImage)
        } else {
            binding.avatarImage.setImageDrawable(null)
        }
        val controller = ExchangeDataCenter.instance
        val baseAsset = controller.getBaseAsset(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val quoteAsset = controller.getQuoteAsset(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val quantityDigits =
            controller.getQuantityDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val priceDigits =
            controller.getPriceDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val supportedSymbol =
            controller.findSupportedSymbol(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val symbolText = if (supportedSymbol != null) {
            val cssColor = if (darkMode) "#FFFFFF" else "#666666"
            HtmlCompat.fromHtml(
                supportedSymbol.baseAsset?.uppercase(Locale.ROOT) +
                    "<font color='" + cssColor + "'>/" +
                    supportedSymbol.quoteAsset?.uppercase(Locale.ROOT) + "</font>",
                0
            )
        } else {
            symbolData.symbol.uppercase(Locale.ROOT)
        }
        binding.symbolText.text = symbolText
        var avgPrice = symbolData.avgPrice
        if (avgPrice.isEmpty()) {
            avgPrice = "0"
        }
        var tradeQty = symbolData.tradeQty
        if (tradeQty.isEmpty()) {
            tradeQty = "0"
        }
        binding.avgPriceLabel.text = context.getString(2131886943) + "(" + (
            quoteAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        binding.tradeQtyLabel.text = context.getString(R.string.trade_quantity_label) + "(" + (
            quoteAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        binding.costLabel.text = context.getString(2131887417) + "(" + (
            quoteAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        binding.quoteLabel.text = context.getString(R.string.total_cost_quote_label) + "(" + (
            baseAsset?.uppercase(Locale.ROOT)
                ?: ""
            ) + ")"
        // A missing or empty profitNum is shown as "0".
        val profitNum = symbolData.profitNum
        binding.profitNumText.text = if (profitNum.isNullOrEmpty()) "0" else profitNum
        // The invest entry's string form is parsed as a JSON object. A missing entry parses as
        // "{}", which gives an empty map. A parse failure gives null, so each lookup below yields
        // null.
        val investMap: Map<String, Any>? = try {
            Gson().fromJson<Map<String, Any>>(
                symbolData.ext?.get("invest")?.toString() ?: "{}",
                object : TypeToken<Map<String, Any>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        // Invest amounts are looked up under the upper-cased asset name. A null asset name or a
        // null map leaves the value null.
        val remainingQuote = quoteAsset?.let { investMap?.get(it.uppercase(Locale.ROOT)) } as String?
        val nextQuantity = baseAsset?.let { investMap?.get(it.uppercase(Locale.ROOT)) } as String?
        var nextQuantityValue = if (nextQuantity.isNullOrEmpty()) {
            tradeQty
        } else {
            BigDecimal(nextQuantity).add(BigDecimal(tradeQty)).toPlainString()
        }
        if (nextQuantityValue.isEmpty()) {
            nextQuantityValue = "0"
        }
        // With a nonzero quote invest amount, the result is that amount minus tradeQty × avgPrice.
        // Otherwise it is zero minus that cost. For example, quote "100", qty 0.5 and avg 40 give
        // 100 − 20.0 = "80.0".
        var floatProfit = if (!remainingQuote.isNullOrEmpty() && remainingQuote.toDouble() != 0.0) {
            BigDecimal(remainingQuote).subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString()
        } else {
            BigDecimal("0").subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString()
        }
        if (floatProfit.isEmpty()) {
            floatProfit = "0"
        }
        binding.avgPriceValue.text = NumberUtil.formatNumber(avgPrice, priceDigits)
        binding.tradeQtyValue.text = NumberUtil.formatNumber(nextQuantityValue, quantityDigits)
        val quoteAssetText = quoteAsset?.uppercase(Locale.ROOT) ?: ""
        // With no nonzero quote invest amount, the row shows the floating profit label and the
        // negative cost computed above. Otherwise it shows the quote label and avgPrice ×
        // tradeQty.
        if (remainingQuote.isNullOrEmpty() || remainingQuote.toDouble() == 0.0) {
            binding.profitLabel.text =
                context.getString(R.string.floating_profit_label) + "(" + quoteAssetText + ")"
            binding.profitValue.text = NumberUtil.formatNumber(floatProfit, priceDigits)
        } else {
            binding.profitLabel.text =
                context.getString(R.string.quote_label) + "(" + quoteAssetText + ")"
            val totalValue = BigDecimal(avgPrice).multiply(BigDecimal(tradeQty)).toPlainString()
            binding.profitValue.text = NumberUtil.formatNumber(totalValue, priceDigits)
        }
        // Fills the last price and the two profit fields, which refreshVisibleItems later updates
        // by calling the same method.
        updateGridPositionPrice(binding, symbolData)
        binding.layoutMarket.onClick {
            listener.onMarketClick(symbolData)
        }
        binding.layoutContainer.onClick {
            listener.onSymbolContainerClick(symbolData, null)
        }
        binding.checkBox.isSelected = selectedSymbols.contains(symbolData.symbol)
        binding.layoutCheckAll.onClick {
            if (selectedSymbols.contains(symbolData.symbol)) {
                selectedSymbols.remove(symbolData.symbol)
            } else {
                selectedSymbols.add(symbolData.symbol)
            }
            notifyItemChanged(position)
            listener.onCheckAllChanged(selectedSymbols.size == symbols.size)
        }
    }

    /**
     * Shows the ticker's last price with the symbol's price digits. A missing ticker shows "0".
     */
    fun updateMartinPrice(binding: ItemBatchSpotMartinBinding, symbolData: StrategySymbol) {
        val controller = ExchangeDataCenter.instance
        val priceDigits =
            controller.getPriceDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val ticker =
            controller.getTicker(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val latestPrice = ticker?.lastPrice ?: "0"
        binding.priceText.text = NumberUtil.formatNumber(latestPrice, priceDigits)
        // The sign of uOrd sets the colour: above 0 is green, below 0 is red, and 0 or a missing
        // ticker uses the neutral text colour.
        val ord = ticker?.uOrd ?: 0
        if (ord > 0) {
            binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.royal_green))
        } else if (ord < 0) {
            binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.royal_red))
        } else {
            binding.priceText.setTextColor(
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        }
    }

    /**
     * Updates the last price, floating profit and return rate of a martin position row. This is
     * called both from binding and from refreshVisibleItems.
     */
    fun updatePositionPriceForMartin(
        binding: ItemBatchSpotMartinPositionBinding,
        symbolData: StrategySymbol
    ) {
        val controller = ExchangeDataCenter.instance
        val priceDigits =
            controller.getPriceDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val latestTicker =
            controller.getTicker(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val latestPrice = latestTicker?.lastPrice ?: "0"
        binding.tvLastPrice.text = NumberUtil.formatNumber(latestPrice, priceDigits)
        val latestOrd = latestTicker?.uOrd ?: 0
        if (latestOrd > 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(context, R.color.royal_green))
        } else if (latestOrd < 0) {
            binding.tvLastPrice.setTextColor(ContextCompat.getColor(context, R.color.royal_red))
        } else {
            binding.tvLastPrice.setTextColor(
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        }
        var avgPrice = symbolData.avgPrice
        if (avgPrice.isEmpty()) {
            avgPrice = "0"
        }
        var tradeQty = symbolData.tradeQty
        if (tradeQty.isEmpty()) {
            tradeQty = "0"
        }
        val totalCost = BigDecimal(avgPrice).multiply(BigDecimal(tradeQty))
        // A last price of 0 means there is no ticker. Profit is then shown as 0, not as −avgPrice
        // × tradeQty. Otherwise profit is (last − avg) × qty, so 42, 40 and 0.5 give 1.0.
        val floatingProfit = if (latestPrice.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            BigDecimal(latestPrice).subtract(BigDecimal(avgPrice)).multiply(BigDecimal(tradeQty))
        }
        // Profit is formatted with up to 6 decimals, rounded toward zero.
        binding.tvProfit.text = NumberUtil.formatNumber(
            floatingProfit.toPlainString(),
            6,
            RoundingMode.DOWN,
            true,
            true
        )
        // A zero cost skips the division, because BigDecimal.divide throws ArithmeticException on
        // a zero divisor. Otherwise the rate keeps 4 decimals rounded down. For example, profit
        // 1.0 over cost 20 gives 0.0500, which formatPercent then formats with 2 digits.
        val returnRate = if (totalCost.toDouble() == 0.0) {
            BigDecimal("0")
        } else {
            floatingProfit.divide(totalCost, 4, RoundingMode.DOWN)
        }
        binding.text14.text = NumberUtil.formatPercent(
            returnRate.toPlainString(),
            2,
            RoundingMode.DOWN,
            true,
            true
        )
        // A closed strategy always uses the neutral colour. Otherwise a negative profit is shown
        // in warning red, and zero or positive profit in green.
        if (symbolData.setStatus == "close") {
            binding.tvProfit.setTextColor(
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else if (floatingProfit.toDouble() < 0) {
            binding.tvProfit.setTextColor(ContextCompat.getColor(context, R.color.royal_red_warning))
        } else {
            binding.tvProfit.setTextColor(ContextCompat.getColor(context, R.color.royal_green))
        }
    }

    /**
     * Works the same way as updateMartinPrice but for the grid row layout: last price text, and a
     * colour from the sign of uOrd.
     */
    fun updateGridPrice(binding: ItemBatchSpotGridBinding, symbolData: StrategySymbol) {
        val controller = ExchangeDataCenter.instance
        val priceDigits =
            controller.getPriceDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val ticker = controller.getTicker(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val latestPrice = ticker?.lastPrice ?: "0"
        binding.priceText.text = NumberUtil.formatNumber(latestPrice, priceDigits)
        val ord = ticker?.uOrd ?: 0
        if (ord > 0) {
            binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.royal_green))
        } else if (ord < 0) {
            binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.royal_red))
        } else {
            binding.priceText.setTextColor(
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        }
    }

    /**
     * Works out total and floating profit for a grid position row. It uses the ticker price, the
     * realized profit, the ext start price and the invest amounts per asset.
     */
    fun updateGridPositionPrice(
        binding: ItemBatchSpotGridPositionBinding,
        symbolData: StrategySymbol
    ) {
        val controller = ExchangeDataCenter.instance
        val priceDigits =
            controller.getPriceDigits(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val ticker = controller.getTicker(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val quoteAsset =
            controller.getQuoteAsset(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val baseAsset = controller.getBaseAsset(symbolData.exchange, symbolData.asset, symbolData.symbol)
        val latestPrice = ticker?.lastPrice ?: "0"
        binding.lastPriceText.text = NumberUtil.formatNumber(latestPrice, priceDigits)
        val latestOrd = ticker?.uOrd ?: 0
        if (latestOrd > 0) {
            binding.lastPriceText.setTextColor(ContextCompat.getColor(context, R.color.royal_green))
        } else if (latestOrd < 0) {
            binding.lastPriceText.setTextColor(ContextCompat.getColor(context, R.color.royal_red))
        } else {
            binding.lastPriceText.setTextColor(
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        }
        var avgPrice = symbolData.avgPrice
        if (avgPrice.isEmpty()) {
            avgPrice = "0"
        }
        var tradeQty = symbolData.tradeQty
        if (tradeQty.isEmpty()) {
            tradeQty = "0"
        }
        val profit = symbolData.profit
        val profitValue = if (profit.isNullOrEmpty()) "0" else profit
        // A missing start_price leaves startPrice null, which later becomes "0" and turns off the
        // floating profit calculation.
        val startPrice = symbolData.ext?.get("start_price")?.asString
        val investMap: Map<String, Any>? = try {
            Gson().fromJson<Map<String, Any>>(
                symbolData.ext?.get("invest")?.toString() ?: "{}",
                object : TypeToken<Map<String, Any>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        val remainingQuote = quoteAsset?.let { investMap?.get(it.uppercase(Locale.ROOT)) } as String?
        val remainingBase = baseAsset?.let { investMap?.get(it.uppercase(Locale.ROOT)) } as String?
        var nextQuantity = if (remainingBase.isNullOrEmpty()) {
            tradeQty
        } else {
            BigDecimal(remainingBase).add(BigDecimal(tradeQty)).toPlainString()
        }
        val floatingProfit = if (!remainingQuote.isNullOrEmpty() && remainingQuote.toDouble() != 0.0) {
            BigDecimal(remainingQuote).subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString()
        } else {
            BigDecimal("0").subtract(BigDecimal(tradeQty).multiply(BigDecimal(avgPrice))).toPlainString()
        }
        // quoteBalance takes its value from remainingBase, and usedQuote from remainingQuote. Each
        // becomes "0" when missing so the BigDecimal math below can parse it.
        val quoteBalance = if (remainingBase.isNullOrEmpty()) "0" else remainingBase
        val usedQuote = if (remainingQuote.isNullOrEmpty()) "0" else remainingQuote
        val resolvedStartPrice = if (startPrice.isNullOrEmpty()) "0" else startPrice
        if (nextQuantity.isEmpty()) {
            nextQuantity = "0"
        }
        var floatingProfitValue = floatingProfit
        if (floatingProfitValue.isEmpty()) {
            floatingProfitValue = "0"
        }
        val realizedProfit = BigDecimal(profitValue)
        var floatingProfitDecimal = BigDecimal("0")
        var totalProfit = realizedProfit
        // Cost is quoteBalance × start price + usedQuote. A base amount of 1, start price 40 and
        // quote amount 100 give 140.
        val totalCost = BigDecimal(quoteBalance)
            .multiply(BigDecimal(resolvedStartPrice))
            .add(BigDecimal(usedQuote))
        // Floating profit is computed only when the last price is positive, the start price is
        // nonzero and the cost is positive. Otherwise the floating value stays 0 and the total
        // equals the realized profit.
        if (latestPrice.toDouble() > 0 && resolvedStartPrice.toDouble() != 0.0 && totalCost.toDouble() > 0) {
            // The value is quantity × last price plus floatingProfitValue, minus cost. With
            // quantity 1.5, price 42, floatingProfitValue 80 and cost 140, that is 63 + 80 − 140 =
            // 3. With realized profit 2, the total becomes 5.
            floatingProfitDecimal = BigDecimal(nextQuantity)
                .multiply(BigDecimal(latestPrice))
                .add(BigDecimal(floatingProfitValue))
                .subtract(totalCost)
                .stripTrailingZeros()
            totalProfit = floatingProfitDecimal.add(BigDecimal(profitValue))
        }
        // floatProfitText shows the total of realized and floating profit, and profitRateText
        // shows only the floating part. Both keep up to 6 decimals rounded toward zero.
        binding.floatProfitText.text = NumberUtil.formatScaled(
            totalProfit.toPlainString(),
            6,
            null,
            RoundingMode.DOWN,
            true,
            true
        )
        binding.profitRateText.text = NumberUtil.formatScaled(
            floatingProfitDecimal.toPlainString(),
            6,
            null,
            RoundingMode.DOWN,
            true,
            true
        )
        // The colour follows the floating part only. A closed strategy uses the neutral colour, a
        // negative value uses warning red, and zero or above uses green.
        if (symbolData.setStatus == "close") {
            binding.profitRateText.setTextColor(
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
        } else if (floatingProfitDecimal.toDouble() < 0) {
            binding.profitRateText.setTextColor(ContextCompat.getColor(context, R.color.royal_red_warning))
        } else {
            binding.profitRateText.setTextColor(ContextCompat.getColor(context, R.color.royal_green))
        }
    }

    companion object

    /**
     * The holder classes add no fields. Each exists so the type checks in onBindViewHolder and
     * refreshVisibleItems can pick the matching binding cast.
     */
    inner class SpotGridViewHolder(v: ItemBatchSpotGridBinding) : BaseViewHolder(v)

    inner class SpotGridPositionViewHolder(v: ItemBatchSpotGridPositionBinding) : BaseViewHolder(v)

    inner class SpotMartinViewHolder(v: ItemBatchSpotMartinBinding) : BaseViewHolder(v)

    inner class SpotMartinPositionViewHolder(v: ItemBatchSpotMartinPositionBinding) : BaseViewHolder(v)

    /**
     * The adapter calls onSymbolContainerClick only with a null action. onSyncClick comes only
     * from the martin position badge. onCheckAllChanged runs after each single-row toggle, but not
     * after selectAll or clearSelection.
     */
    interface ItemActionListener {
        fun onSymbolContainerClick(symbolData: StrategySymbol, action: String?)
        fun onMarketClick(symbolData: StrategySymbol)
        fun onSyncClick(symbolData: StrategySymbol)
        fun onCheckAllChanged(allChecked: Boolean)
    }
}
