/*
 * A RecyclerView adapter for editing a list of indicator signals, where each item pairs a name
 * with a mutable JsonObject of settings. getItemViewType maps the name to one of three row kinds,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder picks a bind method by
 * holder class. The bind methods read fields with fallback defaults and render them through
 * translateDirection and setTimeframeText. Taps go to SignalEditListener together with the same
 * pair, so the listener edits the shared JsonObject. Only the RSI value field writes back on its
 * own, through SignalValueWatcher.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemMartinKdjEditBinding
import com.elmevex.royalq.databinding.ItemMartinMacdEditBinding
import com.elmevex.royalq.databinding.ItemMartinRsiEditBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import ext.onClick
import app.util.LogUtils

class MartinSignalEditAdapter : RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The caller's list is stored as is, not copied, so changes made to it elsewhere show up here
     * only after a RecyclerView notify call.
     */
    private val items: ArrayList<Pair<String, JsonObject>>
    val listener: SignalEditListener
    private val context: Context

    companion object

    /**
     * Writes the field's text into the "value" property of the pair's JsonObject after every edit,
     * so the object always holds what the field shows. For example, typing 35 stores the string
     * "35", not a number.
     */
    class SignalValueWatcher(private val pair: Pair<String, JsonObject>) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Both null and empty text become "0", so clearing the field stores "0" rather than
            // removing the property.
            val value = s?.toString()?.ifEmpty { "0" } ?: "0"
            pair.second.addProperty("value", value)
        }
    }

    /**
     * Every click callback receives the item's pair, and changes to its JsonObject are what the
     * adapter reads on the next bind. onRemove receives the position that was captured when the
     * row was bound.
     */
    interface SignalEditListener {
        fun onLineTriggerClick(v: View, pair: Pair<String, JsonObject>)
        fun onTimeframeClick(v: View, pair: Pair<String, JsonObject>)
        fun onConditionClick(v: View, pair: Pair<String, JsonObject>)
        fun onStartConditionClick(pair: Pair<String, JsonObject>)
        fun onRemove(position: Int)
    }

    constructor(
        mContext: Context,
        list: ArrayList<Pair<String, JsonObject>>,
        listener: SignalEditListener
    ) {
        this.context = mContext
        this.items = list
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // These codes must match getItemViewType: 0 is RSI, 1 is MACD and 2 is KDJ. Any other code
        // also builds a MACD row.
        return when (viewType) {
            0 -> {
                RSIViewHolder(
                    ItemMartinRsiEditBinding.inflate(inflater, parent, false)
                )
            }

            1 -> {
                MACDViewHolder(
                    ItemMartinMacdEditBinding.inflate(inflater, parent, false)
                )
            }
            2 -> {
                KDJViewHolder(
                    ItemMartinKdjEditBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                MACDViewHolder(
                    ItemMartinMacdEditBinding.inflate(inflater, parent, false)
                )
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Matching ignores case, so "RSI" gives 0. An unknown name such as "boll" gives 1 and is
        // shown with the MACD layout.
        return when (items[position].first.lowercase()) {
            "rsi" -> 0
            "kdj" -> 2
            "macd" -> 1
            else -> 1
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        LogUtils.logDebug("$position --> " + Gson().toJson(items[position]))

        when (holder) {
            is RSIViewHolder -> {
                bindRsi(holder.binding as ItemMartinRsiEditBinding, items[position], position)
            }

            is KDJViewHolder -> {
                bindKdj(holder.binding as ItemMartinKdjEditBinding, items[position], position)
            }

            is MACDViewHolder -> {
                bindMacd(
                    holder.binding as ItemMartinMacdEditBinding,
                    items[position],
                    position
                )
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindRsi(
        binding: ItemMartinRsiEditBinding,
        pair: Pair<String, JsonObject>,
        position: Int
    ) {

        // If "length" is missing, the text is set to null, which a TextView displays as empty.
        val period = pair.second.get("length")?.asString
        binding.g.text = period
        val intervalRaw = pair.second.get("interval")?.asString ?: "15m"
        setTimeframeText(binding.i, intervalRaw)
        val type = pair.second.get("type")?.asString
        // The overbuy and oversell types lock the value field and give it the disabled background.
        // Any other type shows a direction, which defaults to "lt", and keeps the field editable.
        if (type == "overbuy") {
            binding.f.text = context.getString(R.string.overbuy)
            binding.c.isEnabled = false
            binding.c.setBackgroundResource(R.drawable.bg_rsi_disabled)
        } else if (type == "oversell") {
            binding.f.text = context.getString(R.string.oversell)
            binding.c.isEnabled = false
            binding.c.setBackgroundResource(R.drawable.bg_rsi_disabled)
        } else {
            val directionRaw = pair.second.get("direction")?.asString ?: "lt"
            binding.f.text = translateDirection(directionRaw)
            binding.c.isEnabled = true
            binding.c.setBackgroundResource(R.drawable.bg_rsi_enabled)
        }
        // The default "20" is only displayed. It reaches the JsonObject only if the user edits the
        // field.
        val value = pair.second.get("value")?.asString ?: "20"
        (binding.c.tag as? SignalValueWatcher)?.let { binding.c.removeTextChangedListener(it) }
        // This runs after the old watcher is removed and before the new one is added, so loading
        // the value triggers no write into any item.
        binding.c.setText(value)
        // Each bind replaces the field's watcher, so a recycled row writes only into the
        // JsonObject of the item it shows now.
        val watcher = SignalValueWatcher(pair)
        binding.c.addTextChangedListener(watcher)
        binding.c.tag = watcher

        // Extra views are shown only for items after the first one
        if (position > 0) {
            binding.e.visibility = View.VISIBLE
            binding.b.visibility = View.VISIBLE

        } else {
            binding.e.visibility = View.GONE
            binding.b.visibility = View.GONE
        }

        // Handle remove button
        binding.d.onClick {
            // Uses the position captured when this row was bound, not one looked up at click time.
            listener.onRemove(position)
        }

        binding.g.onClick {
            listener.onLineTriggerClick(binding.g, pair)
        }
        binding.i.onClick {
            listener.onTimeframeClick(binding.i, pair)
        }
        binding.f.onClick {
            listener.onConditionClick(binding.f, pair)
        }
        binding.h.onClick {
            listener.onStartConditionClick(pair)
        }

    }

    /**
     * The order of checks matters. "globalLt" matches "global" before the "lt" test and becomes
     * golden cross, and "deadGt" becomes dead cross. The "lt" and "gt" tests match anywhere in the
     * string, and any unmatched direction is returned unchanged.
     */
    fun translateDirection(direction: String): String {
        val lower = direction.lowercase()
        return when {
            lower.startsWith("global") -> context.getString(R.string.golden_cross)
            lower == "overbuy" -> context.getString(R.string.overbuy)
            lower == "oversell" -> context.getString(R.string.oversell)
            lower.startsWith("dead") -> context.getString(R.string.dead_cross)
            lower.contains("lt") -> context.getString(R.string.direction_lt)
            lower.contains("gt") -> context.getString(R.string.direction_gt)
            else -> direction
        }
    }

    fun bindMacd(binding: ItemMartinMacdEditBinding, pair: Pair<String, JsonObject>, position: Int) {

        val directionRaw = pair.second.get("direction")?.asString ?: "globalGt"
        binding.f.text = translateDirection(directionRaw)
        val value = pair.second.get("value")?.asString ?: "0"
        // The comparison sign comes from the same substring test. With the defaults, "globalGt"
        // and "0" give "> 0", while "deadLt" would give a "<" prefix.
        val isLt = directionRaw.lowercase().contains("lt")
        binding.e.text = (if (isLt) "< " else "> ") + value
        val intervalRaw = pair.second.get("interval")?.asString ?: "15m"
        setTimeframeText(binding.g, intervalRaw)
        // MACD rows attach no text watcher, so their value changes only through the listener's
        // callbacks.
        binding.g.onClick { listener.onTimeframeClick(binding.g, pair) }
        binding.e.onClick { listener.onConditionClick(binding.e, pair) }
    }

    @SuppressLint("SetTextI18n")
    fun bindKdj(binding: ItemMartinKdjEditBinding, pair: Pair<String, JsonObject>, position: Int) {

        val directionRaw = pair.second.get("direction")?.asString ?: "globalLt"
        // With the defaults, this shows "KD" followed by the golden cross string, and the value
        // line shows "≤ 30".
        binding.f.text = "KD " + translateDirection(directionRaw)
        val value = pair.second.get("value")?.asString ?: "30"
        val isLt = directionRaw.lowercase().contains("lt")
        binding.e.text = if (isLt) "≤ $value" else "≥ $value"
        val intervalRaw = pair.second.get("interval")?.asString ?: "15m"
        setTimeframeText(binding.g, intervalRaw)
        binding.g.onClick { listener.onTimeframeClick(binding.g, pair) }
        binding.e.onClick { listener.onConditionClick(binding.e, pair) }
    }

    fun setTimeframeText(
        view: TextView,
        intervalRaw: String
    ) {
        // Only these exact lowercase codes are translated. Any other value, such as "1d" or "15M",
        // is shown raw.
        val text = when (intervalRaw) {
            "15m" -> context.getString(R.string.global_timeFrame_15m)
            "30m" -> context.getString(R.string.global_timeFrame_30m)
            "1h" -> context.getString(R.string.global_timeFrame_1h)
            "4h" -> context.getString(R.string.global_timeFrame_4h)
            "24h" -> context.getString(R.string.global_timeFrame_24h)
            else -> intervalRaw
        }
        view.text = text
    }

    /**
     * These holder classes only mark which layout a row uses. They add no state beyond the binding
     * that onBindViewHolder casts back.
     */
    inner class RSIViewHolder(binding: ItemMartinRsiEditBinding) :
        BaseViewHolder(binding)

    inner class MACDViewHolder(binding: ItemMartinMacdEditBinding) :
        BaseViewHolder(binding)

    inner class KDJViewHolder(binding: ItemMartinKdjEditBinding) :
        BaseViewHolder(binding)


}
