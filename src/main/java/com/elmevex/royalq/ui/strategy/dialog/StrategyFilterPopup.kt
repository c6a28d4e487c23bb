/*
 * Shows a drop-down filter for the robots on one exchange. It lets the user pick a market type, a
 * quote asset and a strategy, or in batch mode a run status in place of the market and quote
 * grids. onCreate fills four FilterSelectAdapter lists from AppDataCenter and from the constructor
 * values, and each selection listener writes straight back into the mutable properties asset,
 * quoteAsset, strategy and setStatus. Changing the asset rebuilds the quote and strategy lists,
 * because both depend on it. Tapping confirm closes the popup and hands the four current values to
 * callback.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.impl.PartShadowPopupView
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.strategy.adapter.FilterSelectAdapter
import com.elmevex.royalq.ui.strategy.model.FilterSelect
import com.elmevex.royalq.widget.NoScrollGridView
import com.elmevex.royalq.widget.NoScrollListView
import ext.onClick

@SuppressLint("ViewConstructor")
class StrategyFilterPopup(
    val mContext: Context,
    val exchange: String,
    var asset: String,
    var strategy: String,
    var quoteAsset: String?,
    var setStatus: String?,
    val batchSet: Boolean,
    val callback: (String, String?, String, String?) -> Unit
) : PartShadowPopupView(mContext), LifecycleEventObserver {

    override fun getImplLayoutId(): Int = 2131493495

    override fun onCreate() {
        super.onCreate()
        val tvAssetTitle = findViewById<TextView>(R.id.tvAssetTitle)!!
        val tvQuoteTitle = findViewById<TextView>(R.id.tvQuoteTitle)!!
        val tvStatusTitle = findViewById<TextView>(R.id.tvStatusTitle)!!
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)!!
        val gridAsset = findViewById<NoScrollGridView>(R.id.gridAsset)!!
        val gridQuote = findViewById<NoScrollGridView>(R.id.gridQuote)!!
        val listStrategyView = findViewById<NoScrollListView>(R.id.listStrategy)!!
        val gridStatus = findViewById<NoScrollGridView>(R.id.gridStatus)!!
        // batchSet swaps the asset and quote sections for the status section, while the strategy
        // list stays visible in both modes.
        if (batchSet) {
            tvAssetTitle.visibility = View.GONE
            tvQuoteTitle.visibility = View.GONE
            tvStatusTitle.visibility = View.VISIBLE
            gridStatus.visibility = View.VISIBLE
            gridAsset.visibility = View.GONE
            gridQuote.visibility = View.GONE
        } else {
            tvAssetTitle.visibility = View.VISIBLE
            tvQuoteTitle.visibility = View.VISIBLE
            tvStatusTitle.visibility = View.GONE
            gridStatus.visibility = View.GONE
            gridAsset.visibility = View.VISIBLE
            gridQuote.visibility = View.VISIBLE
        }

        var assetAdapter: FilterSelectAdapter?
        var quoteAssetAdapter: FilterSelectAdapter? = null
        var strategyAdapter: FilterSelectAdapter? = null
        val listAsset = ArrayList<FilterSelect>()
        val listQuoteAsset = ArrayList<FilterSelect>()
        val listStrategy = ArrayList<FilterSelect>()
        val listStatus = ArrayList<FilterSelect>()

        listAsset.addAll(getAssetList())

        // The starting selection is the last item whose data equals asset, falling back to index
        // 0, the spot entry, when asset matches none.
        assetAdapter = FilterSelectAdapter(
            mContext,
            listAsset.indexOfLast { it.data == asset }.coerceAtLeast(0),
            listAsset,
            object : FilterSelectAdapter.OnFilterSelectListener {
                override fun onFilterSelected(item: FilterSelect) {
                    // asset must be set before the rebuilds below, since getQuoteList,
                    // getStrategyList and indexOfStrategy all read it.
                    asset = item.data!!
                    listQuoteAsset.clear()
                    listQuoteAsset.addAll(getQuoteList())
                    val quoteIndex = listQuoteAsset.indexOfQuoteAsset()
                    // Indexing cannot fail because getQuoteList never returns an empty list. If
                    // the old quoteAsset is not offered for the new asset, the first item is
                    // taken, which is "all" when there are two or more quotes.
                    quoteAsset = listQuoteAsset[quoteIndex].data
                    quoteAssetAdapter?.updateSelection(quoteIndex)

                    listStrategy.clear()
                    listStrategy.addAll(getStrategyList())
                    // Looks for the new asset joined with the old strategy, e.g. "ufutures_martin"
                    // after switching from spot martin, and falls back to the first robot.
                    val strategyIndex = listStrategy.indexOfStrategy()
                    // Takes the text after the first underscore of "<asset>_<strategy>", so
                    // "spot_martin" gives "martin". With an empty robot list the current strategy
                    // is kept.
                    if (listStrategy.isNotEmpty()) {
                        strategy = listStrategy[strategyIndex].data!!.split("_")[1]
                    }
                    strategyAdapter?.updateSelection(strategyIndex)
                }
            }
        )
        gridAsset.adapter = assetAdapter
        listQuoteAsset.addAll(getQuoteList())
        quoteAssetAdapter = FilterSelectAdapter(
            mContext,
            listQuoteAsset.indexOfQuoteAsset(),
            listQuoteAsset,
            object : FilterSelectAdapter.OnFilterSelectListener {
                override fun onFilterSelected(item: FilterSelect) {
                    quoteAsset = item.data
                }
            })
        gridQuote.adapter = quoteAssetAdapter

        listStrategy.addAll(getStrategyList())
        strategyAdapter = FilterSelectAdapter(
            mContext,
            listStrategy.indexOfStrategy(),
            listStrategy,
            object : FilterSelectAdapter.OnFilterSelectListener {
                override fun onFilterSelected(item: FilterSelect) {
                    // Only strategy changes here; asset stays as last set by the asset grid.
                    strategy = item.data!!.split("_")[1]
                }
            })
        listStrategyView.adapter = strategyAdapter

        listStatus.addAll(getStatusList())
        gridStatus.adapter = FilterSelectAdapter(
            mContext,
            listStatus.indexOfStatus(),
            listStatus,
            object : FilterSelectAdapter.OnFilterSelectListener {
                override fun onFilterSelected(item: FilterSelect) {
                    // data is null for the batch-only "all" entry, so picking it clears setStatus.
                    setStatus = item.data
                }
            })
        tvConfirm.onClick {
            // The callback gets the values as they stand at confirm, so closing without confirm
            // never calls it.
            dismiss()
            callback(asset, quoteAsset, strategy, setStatus)
        }
    }

    private fun getAssetList(): ArrayList<FilterSelect> {
        val list = ArrayList<FilterSelect>()
        list.add(FilterSelect(mContext.getString(R.string.spot), "spot"))
        // Spot is always offered. The futures entry is added only when the current exchange is in
        // the supported list and has ufutures enabled, so a null list or no match leaves spot
        // alone.
        AppDataCenter.getInstance().filterSupportedExchanges()?.find {
            it.exchange == exchange
        }?.let { supportExchange ->
            if (Exchange.isUfuturesEnabled(supportExchange)) {
                list.add(FilterSelect(mContext.getString(R.string.future), "ufutures"))
            }
        }
        return list
    }

    private fun getQuoteList(): ArrayList<FilterSelect> {
        val list = ArrayList<FilterSelect>()
        val assets = AppDataCenter.getInstance().listSupportQuotes(exchange, asset)
        assets.forEach {
            list.add(FilterSelect(it.quote.uppercase(), it.quote))
        }
        // The list never comes back empty. With no quotes it falls back to USDT alone, and with
        // two or more it gets an "all" entry at the front, e.g. USDT and BUSD give all, USDT,
        // BUSD.
        if (list.isEmpty()) {
            list.add(FilterSelect("USDT", "USDT"))
        } else if (list.size > 1) {
            list.add(0, FilterSelect(mContext.getString(R.string.all), "all"))
        }
        return list
    }

    // Last matching position, or 0 when nothing matches
    private fun List<FilterSelect>.indexOfQuoteAsset(): Int {
        // A null quoteAsset matches nothing, so it selects index 0.
        return indexOfLast { it.data != null && it.data == quoteAsset }.coerceAtLeast(0)
    }

    // Item data has the form "<asset>_<strategy>"
    private fun getStrategyList(): ArrayList<FilterSelect> {
        val list = ArrayList<FilterSelect>()
        AppDataCenter.getInstance().listRobots(exchange, asset).forEach {
            // grid2 matches for any asset, and combinations not listed still appear, with an empty
            // label.
            val name = when {
                it.asset == "spot" && it.strategy == "martin" -> mContext.getString(2131887596)
                it.strategy == "grid2" -> mContext.getString(2131887592)
                it.asset == "ufutures" && it.strategy == "martin" -> mContext.getString(2131887598)
                it.asset == "ufutures" && it.strategy == "hedgedgrid" -> mContext.getString(2131887594)
                else -> ""
            }
            list.add(FilterSelect(name, "${it.asset}_${it.strategy}"))
        }
        return list
    }

    private fun List<FilterSelect>.indexOfStrategy(): Int {
        // The key is built from asset and strategy as they stand at call time, so after an asset
        // change it mixes the new asset with the old strategy.
        return indexOfLast { it.data == "${asset}_${strategy}" }.coerceAtLeast(0)
    }

    private fun getStatusList(): ArrayList<FilterSelect> {
        val list = ArrayList<FilterSelect>()
        list.add(FilterSelect(mContext.getString(R.string.running), "open", 2131231674))
        list.add(
            FilterSelect(
                mContext.getString(R.string.stopped),
                "close",
                2131231675
            )
        )
        // The "all" entry carries null data, so it matches a null setStatus in indexOfStatus. It
        // is only offered in batch mode.
        if (batchSet) {
            list.add(FilterSelect(mContext.getString(R.string.all), null, 2131231673))
        }
        return list
    }

    private fun List<FilterSelect>.indexOfStatus(): Int {
        // Outside batch mode a null setStatus matches nothing and selects the running entry at
        // index 0.
        return indexOfLast { it.data == setStatus }.coerceAtLeast(0)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Closes the popup when the observed owner is destroyed, but only if it is still showing.
        if (Lifecycle.Event.ON_DESTROY == event) {
            if (isShow) {
                dismiss()
            }
        }
    }
}
