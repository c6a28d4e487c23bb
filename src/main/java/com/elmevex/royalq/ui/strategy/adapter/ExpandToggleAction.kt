package com.elmevex.royalq.ui.strategy.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemPositionFutureHedgedBinding

/**
 * Toggles one hedged position row, using the visibility of f as the current expanded state.
 */
private class ExpandToggleAction(
    private val binding: ItemPositionFutureHedgedBinding,
    private val adapter: StrategyPositionAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (binding.f.visibility == View.GONE) {
            // Records this row as expanded in the adapter before the views are shown.
            adapter.expandedPosition = position
            binding.f.visibility = View.VISIBLE
            binding.i.visibility = View.VISIBLE
            binding.b.visibility = View.VISIBLE
            binding.n.text = adapter.mContext.getString(R.string.strategy_fold)
            binding.n.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(adapter.mContext, R.drawable.ic_arrow_up_grey), null)
        } else {
            // -1 records that no row is expanded.
            adapter.expandedPosition = -1
            binding.f.visibility = View.GONE
            binding.i.visibility = View.GONE
            binding.b.visibility = View.GONE
            binding.n.text = adapter.mContext.getString(R.string.strategy_unfold)
            binding.n.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(adapter.mContext, R.drawable.ic_arrow_down_grey), null)
        }
    }
}
