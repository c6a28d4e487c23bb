/*
 * Chart marker that puts the highlighted value, passed through NumberUtil.formatScaled with 5,
 * into the valueText view and sits centred above the touched point.
 */
package com.elmevex.royalq.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.elmevex.royalq.R
import com.elmevex.royalq.utils.NumberUtil

@SuppressLint("ViewConstructor")
class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

	private var valueText: TextView? = findViewById<TextView>(R.id.valueText)

	override fun refreshContent(e: Entry?, highlight: Highlight?) {

		var value : Float? = null
		// Stacked bar entries show the highlighted stack segment's value; other entries show y,
		// and "0" when there is no entry.
		if ((e as BarEntry?)?.yVals != null){
			value = e.yVals[highlight?.stackIndex ?: 0]
		}else{
			value = e?.y
		}

		valueText?.text = NumberUtil.formatScaled(value?.toString() ?: "0", 5)
		super.refreshContent(e, highlight)
	}

	/**
	 * Half the width left and the full height up puts the marker's bottom centre on the point.
	 */
	override fun getOffset(): MPPointF {
		return MPPointF(-(width / 2).toFloat(), -height.toFloat())
	}

}
