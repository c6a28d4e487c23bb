/*
 * Shows HedgedGrid levels as numbered rows of quantity and rate, in either a long or a short row
 * layout. The layout is fixed for the whole adapter by positionSide: "SHORT" selects the short
 * binding and any other value the long one. onBindViewHolder dispatches on the holder class to the
 * matching bind method, and both format the quantity with baseDigits and the rate as a percent
 * through NumberUtil.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.databinding.ItemGridLongBinding
import com.elmevex.royalq.databinding.ItemGridShortBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.strategy.model.HedgedGrid
import com.elmevex.royalq.utils.NumberUtil

class HedgedGridAdapter(
	private val mContext: Context,
	private val positionSide: String,
	private var baseDigits:Int,
	private val list: ArrayList<HedgedGrid>
) : RecyclerView.Adapter<BaseViewHolder>() {


	/**
	 * The two holder classes only mark which binding a holder carries, so onBindViewHolder knows
	 * which binding type to cast to.
	 */
	inner class LongViewHolder(v: ItemGridLongBinding) : BaseViewHolder(v)

	inner class ShortViewHolder(v: ItemGridShortBinding) : BaseViewHolder(v)


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		val inflater = LayoutInflater.from(mContext)
		/**
		 * getItemViewType is not overridden, so all rows share one view type and this check
		 * decides the layout of every row.
		 */
		val vh = if (positionSide == "SHORT") {
			val binding = ItemGridShortBinding.inflate(inflater, parent, false)
			ShortViewHolder(binding)
		} else {
			val binding = ItemGridLongBinding.inflate(inflater, parent, false)
			LongViewHolder(binding)
		}
		return vh
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		val item = list[position]
		when (holder) {
			is LongViewHolder -> {
				val binding = holder.binding as ItemGridLongBinding
				bindLongItem(binding, item, position)
			}

			is ShortViewHolder -> {
				val binding = holder.binding as ItemGridShortBinding
				bindShortItem(binding, item, position)
			}
		}
	}

	override fun getItemCount(): Int = list.size


	/** 绑定多单行 */
	@SuppressLint("SetTextI18n")
	fun bindLongItem(binding: ItemGridLongBinding, item: HedgedGrid,position:Int) {
		// Rows are numbered from 1: position 0 shows "1".
		binding.textView1.text = "${position+1}"
		binding.textView2.text = NumberUtil.formatNumber(item.qty, baseDigits)
		binding.textView3.text = NumberUtil.formatPercent(item.rate)
	}


	/** 绑定空单行 */
	@SuppressLint("SetTextI18n")
	fun bindShortItem(binding: ItemGridShortBinding, item: HedgedGrid,position:Int) {
		binding.textView1.text = "${position+1}"
		binding.textView2.text = NumberUtil.formatNumber(item.qty, baseDigits)
		binding.textView3.text = NumberUtil.formatPercent(item.rate)
	}


}
