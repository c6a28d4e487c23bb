/*
 * Shows a horizontal strip of exchange tabs above the saved float symbols for the selected
 * exchange, and lets the user reorder those symbols by dragging. initData fills the tab list,
 * while onResume and every tab click rebuild tickerSymbols from UserDataCenter and switch between
 * the list and the empty view. Both adapters are given exchangeList and tickerSymbols directly, so
 * these lists are changed in place and followed by notify calls instead of being reassigned.
 * Dragging starts only through the adapter's long-click listener, because long-press drag is
 * turned off in the touch callback.
 */
package com.elmevex.royalq.ui.floatwindow

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import app.util.ImageLoaderHolder
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityFloatTickerBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.floatwindow.adapter.ExchangeTabAdapter
import com.elmevex.royalq.ui.floatwindow.adapter.FloatTickerManageAdapter
import com.elmevex.royalq.ui.floatwindow.model.FloatSymbol
import ext.onClick

class FloatTickerListActivity : BaseActivity<BaseViewModel<ActivityFloatTickerBinding>, ActivityFloatTickerBinding>() {
    private var exchangeTabAdapter: ExchangeTabAdapter? = null
    /**
     * Given to ExchangeTabAdapter as its data, so tabs appear only after items are added here and
     * the adapter is notified.
     */
    private val exchangeList = ArrayList<String>()
    /**
     * Replaced by the first loaded exchange in loadExchanges.
     */
    private var currentExchange = "binance"
    /**
     * Given to FloatTickerManageAdapter as its data; loadTickers clears and refills it rather than
     * creating a new list.
     */
    private val tickerSymbols = ArrayList<FloatSymbol>()
    private var tickerManageAdapter: FloatTickerManageAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun loadExchanges() {
        // A null result from filterSupportedExchanges adds nothing, the same as an empty list.
        AppDataCenter.getInstance().filterSupportedExchanges()
            ?.forEach {
                exchangeList.add(it.exchange)
            }
        // The fallback guarantees that exchangeList[0] below exists.
        if (exchangeList.isEmpty()) {
            exchangeList.add("binance")
        }
        // Picks the first tab, which matches ExchangeTabAdapter's initial selectedIndex of 0.
        currentExchange = exchangeList[0]
        tickerManageAdapter?.setExchange(currentExchange)
        exchangeTabAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadTickers() {
        tickerSymbols.clear()
        // Supported spot symbols for the current exchange, filtered again by their own exchange
        // field.
        val convertSymbols =
            UserDataCenter.getInstance().getSupportSymbols(currentExchange, "spot", null).filter { symbol ->
                symbol.exchange == currentExchange
            }
        // Keep only the saved float symbols that are still supported on the current exchange
        UserDataCenter.getInstance().floatSymbols
            .filter { floatSymbol ->
                floatSymbol.exchange == currentExchange
            }
            .forEach {
                // A saved symbol is kept when some supported symbol has the same symbol string,
                // and the saved order is preserved.
                val supportedSymbols = convertSymbols.filter { symbol ->
                    symbol.symbol == it.symbol
                }
                if (supportedSymbols.isNotEmpty()) {
                    tickerSymbols.add(it)
                }
            }
        tickerManageAdapter?.notifyDataSetChanged()
        // With no surviving symbols, the empty-data view replaces the list.
        if (tickerSymbols.isNotEmpty()) {
            vb.priceList.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.priceList.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }

    override fun createViewBinding(): ActivityFloatTickerBinding {
        return ActivityFloatTickerBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel() = BaseViewModel<ActivityFloatTickerBinding>()

    override fun initData() {
        loadExchanges()
    }

    override fun initEvents() {
        // Returning from the selection screen triggers onResume, which reloads the list with any
        // new picks.
        vb.tvAdd.onClick {
            val intent = Intent(this, FloatSymbolSelectActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initView() {
        vb.tickerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        exchangeTabAdapter = ExchangeTabAdapter(this, exchangeList)
        vb.tickerList.adapter = exchangeTabAdapter
        // A tab click moves the highlight, switches the exchange for both this screen and the
        // ticker adapter, and then rebuilds the rows.
        exchangeTabAdapter!!.setOnItemClickListener { position, item ->
            exchangeTabAdapter?.setSelectedPosition(position)
            currentExchange = item
            tickerManageAdapter?.setExchange(currentExchange)
            loadTickers()
        }

        vb.priceList.layoutManager = LinearLayoutManager(this)
        tickerManageAdapter =
            FloatTickerManageAdapter(this, currentExchange, tickerSymbols, ImageLoaderHolder.isNightMode(this))
        vb.priceList.adapter = tickerManageAdapter
        val touchHelper = ItemTouchHelper(touchHelperCallback)
        touchHelper.attachToRecyclerView(vb.priceList)
        // The adapter reports a long click on a row, and DragStartListener starts a drag on that
        // row.
        tickerManageAdapter!!.setListener(DragStartListener(touchHelper))
    }

    /**
     * Rows may move only up or down; swipe flags are 0, so onSwiped has nothing to handle.
     */
    private val touchHelperCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning true tells ItemTouchHelper that the move was applied, so it keeps tracking
            // the dragged row.
            tickerManageAdapter?.moveItem(viewHolder, target)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        // With this off, a drag starts only through touchHelper.startDrag from DragStartListener.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }
    }

    companion object {
        /**
         * Holds only the ItemTouchHelper and forwards each reported row to startDrag.
         */
        class DragStartListener(private val touchHelper: ItemTouchHelper) :
            FloatTickerManageAdapter.OnItemLongClickListener {
            override fun onItemLongClick(holder: RecyclerView.ViewHolder) {
                touchHelper.startDrag(holder)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_EXCHANGE_INFO) {
            // A null payload makes the first comparison false, because currentExchange is never
            // null, so the second getString call runs only on a non-null payload.
            val payload = msg.payload as Bundle?
            if (payload?.getString("exchange") == currentExchange
                && payload.getString("asset") == "spot"
            ) {
                // Only rows are redrawn; tickerSymbols itself is not rebuilt by this event.
                tickerManageAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made on other screens, such as
        // FloatSymbolSelectActivity.
        loadTickers()
    }
}
