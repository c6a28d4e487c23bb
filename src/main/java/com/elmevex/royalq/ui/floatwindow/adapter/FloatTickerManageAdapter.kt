/*
 * Binds the editable list of floating-ticker symbols for one exchange, with controls to remove a
 * row, pin it to the top or drag it. Each change to the list goes through saveAndRestart. That
 * call merges this exchange's list with the stored symbols of other exchanges, saves the result,
 * and asks FloatWindowTickerService to update when floating display is on. Dragging starts through
 * the listener given to setListener, and moveItem carries out each step of the move.
 */
package com.elmevex.royalq.ui.floatwindow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemFloatTickerManageBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.floatwindow.model.FloatSymbol
import ext.onClick
import java.util.Collections
import java.util.Locale

/**
 * 悬浮行情管理适配器
 */
class FloatTickerManageAdapter(
    @param:SuppressLint("StaticFieldLeak")
    private val context: Context,
    private var exchange: String,
    private val list: ArrayList<FloatSymbol>,
    private val darkMode: Boolean
) :
    BaseAdapter<ItemFloatTickerManageBinding, FloatSymbol>(context, list) {
    /**
     * Gets long presses on the move handle. While it is null, the press is still consumed but
     * nothing starts.
     */
    private var listener: OnItemLongClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(holder: BaseViewHolder, item: FloatSymbol, position: Int) {
        val vb = holder.binding as ItemFloatTickerManageBinding


        // "ufutures" shows the uppercased symbol. Other assets that have a supported-symbol entry
        // show the base, then a smaller, coloured "/QUOTE". Anything else falls back to the
        // uppercased symbol.
        vb.tvSymbol.text = when (item.asset) {
            "ufutures" -> {
                item.symbol.uppercase(Locale.ROOT)
            }

            else -> ExchangeDataCenter.instance.findSupportedSymbol(item.exchange, item.asset, item.symbol)?.let { symbol ->
                val textColor = if (darkMode) "#FFFFFF" else "#666666"
                HtmlCompat.fromHtml(
                    "${symbol.baseAsset?.uppercase(Locale.ROOT)}<font color='${textColor}'><small>/${symbol.quoteAsset?.uppercase(Locale.ROOT)}</small></font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } ?: item.symbol.uppercase(Locale.ROOT)
        }

        //删除
        vb.ivRemove.onClick {
            // The position is read at click time, not bind time, because earlier removals shift
            // the rows. NO_POSITION means the row is no longer bound to a place.
            val removePosition = holder.bindingAdapterPosition
            if (removePosition != RecyclerView.NO_POSITION) {
                list.removeAt(removePosition)
                notifyDataSetChanged()
                saveAndRestart()
            }
        }
        //置顶
        vb.ivToTop.onClick {
            // Row 0 is already on top, so nothing happens for it. A row at position 3 is taken out
            // and put back at index 0, which pushes old rows 0 to 2 down by one.
            if (holder.bindingAdapterPosition > 0) {
                list.removeAt(holder.bindingAdapterPosition).also {
                    list.add(0, it)
                }
                notifyDataSetChanged()
                saveAndRestart()
            }
        }
        //移动
        vb.ivMove.setOnLongClickListener {
            listener?.onItemLongClick(holder)
            // Returning true consumes the long press, so no other long-click handling runs.
            true
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFloatTickerManageBinding = ItemFloatTickerManageBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    interface OnItemLongClickListener {
        fun onItemLongClick(holder: RecyclerView.ViewHolder)
    }

    //移动
    fun moveItem(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val fromPosition = source.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // The swap runs only when both indices are below the list size. Each call swaps two
        // entries and saves, so a drag across several rows saves once per step.
        if (fromPosition < (list.size) && toPosition < (list.size)) {
            //交换前后的数据
            Collections.swap(list, fromPosition, toPosition)
            //刷新RecyclerView对应item的数据
            notifyItemMoved(fromPosition, toPosition)
            saveAndRestart()
        }
    }

    fun setListener(listener: OnItemLongClickListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setExchange(exchange: String) {
        // The exchange decides which stored entries saveAndRestart replaces, so it has to match
        // the exchange of the list contents.
        this.exchange = exchange
        notifyDataSetChanged()
    }

    private fun saveAndRestart() {
        val allSymbolList = ArrayList<FloatSymbol>()
        //剔除当前交易所标的
        UserDataCenter.getInstance().floatSymbols.forEach {
            // Stored symbols of other exchanges are kept and this list is added after them. With
            // stored [A on x, B on y], exchange y and list [C, D], the saved result is [A, C, D].
            if (it.exchange != exchange) {
                allSymbolList.add(it)
            }
        }
        allSymbolList.addAll(list)
        UserDataCenter.getInstance().setFloatSymbols(allSymbolList)
        // The flag is keyed by the current user's id. The service is sent the update action only
        // while floating display is on.
        if (DataStoreHelper.getBoolean("${UserDataCenter.getInstance().user?.id}_SP_FLOAT_DISPLAY", false)) {
            val serviceIntent = Intent(context, FloatWindowTickerService::class.java)
            serviceIntent.action = "action_float_update"
            context.startService(serviceIntent)
        }
    }
}
