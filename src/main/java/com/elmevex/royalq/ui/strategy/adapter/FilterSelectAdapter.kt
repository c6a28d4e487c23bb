/*
 * Shows FilterSelect entries as rows with a name and an optional icon, highlighting the row at
 * index selection. getView reuses row views through a ViewHolder kept in the view tag, hides the
 * icon when an item has none, and picks one of two backgrounds by comparing position with
 * selection. A tap moves the highlight through updateSelection, which redraws the whole list, and
 * then passes the tapped FilterSelect to the listener.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.strategy.model.FilterSelect
import ext.onClick

class FilterSelectAdapter(
	val mContext: Context,
	private var selection: Int,
	private val list: ArrayList<FilterSelect>,
	private val listener: OnFilterSelectListener
) : BaseAdapter() {

	private val mInflater by lazy {
		LayoutInflater.from(mContext)
	}

	override fun getCount(): Int {
		return list.size
	}

	override fun getItem(position: Int): Any {
		return list[position]
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val holder: ViewHolder
		val finalView: View
		if (convertView == null) {
			finalView = mInflater.inflate(
				2131493281, parent, false
			)
			holder = ViewHolder()
			holder.layout = finalView.findViewById(R.id.content)
			holder.title = finalView.findViewById(2131298034)
			holder.icon = finalView.findViewById(R.id.icon)
			finalView.tag = holder
		} else {
			finalView = convertView
			holder = finalView.tag as ViewHolder
		}

		val item = list[position]
		holder.title?.text = item.name
		val iconResId = item.iconResId

		// Visibility is set in both branches so a recycled row that had an icon does not show it
		// for an item without one.
		if (iconResId != null) {
			holder.icon?.visibility = View.VISIBLE
			holder.icon?.setImageResource(iconResId)
		} else {
			holder.icon?.visibility = View.GONE
		}

		if (selection == position) {
			holder.layout?.setBackgroundResource(2131231151)
		} else {
			holder.layout?.setBackgroundResource(2131230959)
		}

		// updateSelection runs before the listener, so the highlight has already moved when
		// onFilterSelected is called.
		holder.layout?.onClick {
			updateSelection(position)
			listener.onFilterSelected(item)
		}

		return finalView
	}

	/**
	 * Also callable from outside; notifyDataSetChanged makes every visible row go through getView
	 * again, which repaints both the old and the new highlighted row.
	 */
	fun updateSelection(selection: Int) {
		this.selection = selection
		notifyDataSetChanged()
	}

	inner class ViewHolder {
		var layout: LinearLayout? = null
		var title: TextView? = null
		var icon: ImageView? = null
	}


	interface OnFilterSelectListener {

		fun onFilterSelected(filter: FilterSelect)

	}

}
