/*
 * Lists exchange ids as selectable rows and greys out those that cannot be used for symbol. For
 * each row bindItem picks a logo, then asks AppDataCenter whether the exchange supports symbol on
 * the "spot" market and UserDataCenter whether an API key is stored; a row is enabled only when
 * both checks pass. A tap goes through selectItem, which records selectedPosition, rebinds the old
 * and new rows so their backgrounds change, and reports the position to the listener.
 * getSelectedItem turns that position back into an exchange id.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemMigrateExchangeBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import app.util.BitmapGrayscale

class ExchangeMigrateAdapter(
    mContext: Context,
    private val symbol: String,
    private val list: ArrayList<String>,
    private val listener: OnExchangeSelectListener
) : BaseAdapter<ItemMigrateExchangeBinding, String>(mContext, list) {

    /**
     * Index into list of the chosen row; -1 means nothing has been chosen yet, and bindItem and
     * getSelectedItem both treat it as no selection.
     */
    private var selectedPosition = -1

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMigrateExchangeBinding {
        return ItemMigrateExchangeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemMigrateExchangeBinding

        // Each id listed here gets its own logo; any other id falls back to one shared default
        // drawable.
        val logoRes = when (item) {
            "bybit" -> 2131231355
            "okx" -> 2131231666
            "mexc" -> 2131231631
            "kucoin" -> 2131231549
            "huobi" -> 2131231518
            "kraken" -> 2131231547
            "coinbasepro" -> 2131231393
            "obnetec" -> 2131231529
            else -> 2131231350
        }

        // Load exchange logo
        val exchangeBitmap = BitmapFactory.decodeResource(mContext.resources, logoRes)
        // The logo is decoded into a Bitmap on every bind because the disabled branches need a
        // bitmap to pass to BitmapGrayscale.toGrayscale rather than a resource id.
        binding.fromText.text = Exchange.getExchangeName(mContext, item)

        // Check if exchange supports the symbol
        val symbolResult = AppDataCenter.getInstance()
            .findSupportSymbol(item, "spot", symbol)

        // The symbol check comes first, so an exchange that lacks the symbol shows that reason
        // even if it also has no API key.
        if (symbolResult == null) {
            // Not supported - disable with gray style

            binding.content.setBackgroundResource(2131230966)

            binding.toText.visibility = View.VISIBLE
            binding.toText.text = mContext.getString(2131887824)
            // With content disabled, touches on it do not trigger the click listener set below, so
            // the row cannot become selected.
            binding.content.isEnabled = false
            binding.fromText.setTextColor(
                ContextCompat.getColor(mContext, 2131099800)
            )
            binding.icon.setImageBitmap(BitmapGrayscale.toGrayscale(exchangeBitmap))
        } else {
            // Check if API key exists
            val api = UserDataCenter.getInstance().findExchangeApi(item)
            // isNullOrEmpty covers both a missing api record and a blank key, so either case
            // disables the row.
            if (api?.apiKey.isNullOrEmpty()) {
                // No API - disable with gray style
                binding.content.setBackgroundResource(2131230966)
                binding.toText.visibility = View.VISIBLE
                binding.toText.text = "API " + mContext.getString(2131888005)
                binding.content.isEnabled = false
                binding.fromText.setTextColor(
                    ContextCompat.getColor(mContext, 2131099800)
                )
                binding.icon.setImageBitmap(BitmapGrayscale.toGrayscale(exchangeBitmap))
            } else {
                // Enabled - set selected/unselected state


                if (selectedPosition == position) {
                    binding.content.setBackgroundResource(2131231150)
                } else {
                    binding.content.setBackgroundResource(2131230959)
                }

                // Every property the disabled branches change is reset here, because a recycled
                // holder may last have shown a disabled row.
                binding.toText.visibility = View.GONE
                binding.content.isEnabled = true
                binding.fromText.setTextColor(
                    ContextCompat.getColor(mContext, com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28)
                )
                binding.icon.setImageBitmap(exchangeBitmap)
            }
        }

        // Set on every bind with the current position captured, so a rebound holder reports its
        // new row.
        binding.content.setOnClickListener {
            selectItem(position, it)
        }
    }

    /**
     * Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and rebinds rows 2
     * and 5, so row 2 gets the plain background; on the first tap previousPosition is -1 and only
     * the new row is rebound.
     */
    private fun selectItem(position: Int, view: View) {
        // Update selection
        val previousPosition = selectedPosition
        selectedPosition = position

        // Refresh UI
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(selectedPosition)

        // Notify listener
        listener.onExchangeSelected(position)
    }

    fun getSelectedItem(): String? {
        // Returns null both before any selection and when list has shrunk below selectedPosition.
        return if (selectedPosition in 0..<list.size) {
            list[selectedPosition]
        } else {
            null
        }
    }

    /**
     * The listener gets a position, not an id; callers can map it with getSelectedItem.
     */
    interface OnExchangeSelectListener {
        fun onExchangeSelected(position: Int)
    }
}
