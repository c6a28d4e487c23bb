/*
 * Shows a row of comment filter tags, keeps one of them highlighted and reports taps to a
 * listener. An item equal to "all" gets view type 1 and the plain tag layout. Every other string
 * gets the star layout. onCreateViewHolder maps the type to a holder class, and onBindViewHolder
 * dispatches on that class to the matching bind method. Both bind methods share selectedPosition:
 * a tap reports the item, stores the tapped index and redraws every row so the old highlight goes
 * away.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCommentTagBinding
import com.elmevex.royalq.databinding.ItemCommentTagStarBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import ext.onClick

class CommentTagAdapter(
    private val mContext: Context,
    val list: ArrayList<String>,
    val listener: OnTagSelectedListener
) : RecyclerView.Adapter<BaseViewHolder>() {
    
    companion object
    
    /**
     * Index of the highlighted tag. Starting at 0 means the first item is highlighted before any
     * tap, and the listener is not called for that initial state.
     */
    private var selectedPosition: Int = 0
    
    /**
     * Type 1 is only for the exact lowercase string "all". For example, ["all", "5", "4"] yields
     * types 1, 0, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            "all" -> 1
            else -> 0
        }
    }
    
    inner class AllViewHolder(v: ItemCommentTagBinding) : BaseViewHolder(v)
    
    inner class StarViewHolder(v: ItemCommentTagStarBinding) : BaseViewHolder(v)
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return when (viewType) {
            1 -> {
                val binding = ItemCommentTagBinding.inflate(inflater, parent, false)
                AllViewHolder(binding)
            }
            else -> {
                val binding = ItemCommentTagStarBinding.inflate(inflater, parent, false)
                StarViewHolder(binding)
            }
        }
    }
    
    /**
     * The binding casts hold because onCreateViewHolder builds each holder class only with its own
     * binding type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is AllViewHolder -> {
                bindAllTag(holder.binding as ItemCommentTagBinding, position)
            }
            is StarViewHolder -> {
                bindStarTag(holder.binding as ItemCommentTagStarBinding, position)
            }
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private fun bindAllTag(binding: ItemCommentTagBinding, position: Int) {
        // Only the item at index 0 shows its divider, whatever its view type.
        if (position == 0) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
        
        if (selectedPosition == position) {
            binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_dddbd8))
            binding.tvTag.setBackgroundResource(R.drawable.comment_tag_selected_bg)
        } else {
            binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_919496))
            binding.tvTag.setBackgroundResource(R.drawable.comment_tag_non_selected_bg)
        }
        
        // The listener gets the raw list string, such as "all", not any displayed text. A full
        // refresh is used because both the previously selected row and the new one must change
        // colour.
        binding.tvTag.onClick {
            val item = list[position]
            listener.onTagSelected(item)
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private fun bindStarTag(binding: ItemCommentTagStarBinding, position: Int) {
        // Star tags use the list string itself as their label.
        val item = list[position]
        binding.tvTag.text = item
        
        if (position == 0) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
        
        if (selectedPosition == position) {
            binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_dddbd8))
            binding.tvTag.setBackgroundResource(R.drawable.comment_tag_selected_bg)
        } else {
            binding.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_919496))
            binding.tvTag.setBackgroundResource(R.drawable.comment_tag_non_selected_bg)
        }
        
        // Same flow as the plain tag: report the item, store its index, then redraw all rows.
        binding.tvTag.onClick {
            listener.onTagSelected(list[position])
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
    
    override fun getItemCount(): Int = list.size
    
    /**
     * Callback for tag taps. It also fires when the already selected tag is tapped, since nothing
     * compares the tap against selectedPosition.
     */
    interface OnTagSelectedListener {
        fun onTagSelected(item: String)
    }
}
