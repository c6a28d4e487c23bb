/*
 * Offers a list of quote currencies for multiple selection. Selection is held as positions in
 * selectedPositions, empty until selectPreselected adds the positions whose names appear in
 * preselected. A tap toggles a row, but the last selected row cannot be deselected.
 * getSelectedQuotes maps the held positions back to names for the caller.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemQuoteSelectBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import ext.onClick
import java.util.Locale

class QuoteSelectAdapter(mContext: Context, private val list: ArrayList<String>,
                         private val preselected: List<String>?) :
    BaseAdapter<ItemQuoteSelectBinding, String>(mContext, list) {

    /**
     * Holds indices into list, so it matches the names only while list keeps the same order and
     * contents.
     */
    private val selectedPositions = arrayListOf<Int>()

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemQuoteSelectBinding {
        return ItemQuoteSelectBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemQuoteSelectBinding
        binding.nameText.text = item.uppercase(Locale.ROOT)
        when(item){
            "BTC" ->{
                binding.flagIcon.setImageResource(R.drawable.icon_coin_btc)
            }
            "ETH" ->{
                binding.flagIcon.setImageResource(R.drawable.icon_coin_eth)
            }
            "USDT" ->{
                binding.flagIcon.setImageResource(R.drawable.icon_coin_usdt)
            }
            "IDR" ->{
                binding.flagIcon.setImageResource(R.drawable.icon_coin_idr)
            }
            else -> {
                binding.flagIcon.setImageDrawable(null)
            }
        }
        if(selectedPositions.contains(position)){
            binding.checkIcon.visibility = View.VISIBLE
        }else {
            // INVISIBLE rather than GONE keeps the check icon's space, so the row layout does not
            // shift.
            binding.checkIcon.visibility = View.INVISIBLE
        }
        if(position<list.size-1){
            binding.divider.visibility = View.GONE
        }else{
            binding.divider.visibility = View.VISIBLE
        }
        holder.itemView.onClick {
            // With {2} selected, tapping 2 does nothing because it is the only one, tapping 4
            // gives {2, 4}, and tapping 2 then gives {4}.
            if(selectedPositions.contains(position) && selectedPositions.size > 1){
                selectedPositions.remove(position)
            }else if (!selectedPositions.contains(position)){
                selectedPositions.add(position)
            }

            notifyItemChanged(position)
        }

    }

    /**
     * Names come back in the order they were selected, not in list order.
     */
    fun getSelectedQuotes(): ArrayList<String>{
        val result = arrayListOf<String>()
        for (pos in selectedPositions){
            result.add(list[pos])
        }
        return result
    }
    @SuppressLint("NotifyDataSetChanged")
    fun selectPreselected(){
        val preList = preselected
        // A null or empty preselected list adds nothing, but the adapter is still refreshed.
        if(!preList.isNullOrEmpty()){
            for (i in list.indices){
                // Matching is exact and case-sensitive; positions already held are skipped, so
                // repeated calls add no duplicates.
                if(preList.contains(list[i]) && !selectedPositions.contains(i)){
                    selectedPositions.add(i)
                }
            }
        }
        notifyDataSetChanged()
    }
}
