/*
 * Toggles a list item open or shut, reading its current state from whether the binding's g view is
 * gone. Opening saves this item's position in the adapter's shared expandedPosition and switches
 * the o label to collapse text with an up chevron; closing undoes both.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R.drawable
import com.elmevex.royalq.R.string
import com.elmevex.royalq.databinding.ItemPositionSpotMartinBinding

internal class ConvertLambda3 internal constructor(
	private val `$vb`: ItemPositionSpotMartinBinding,
	private val `this$0`: RobotPositionAdapter,
	private val `$position`: Int,
) : () -> Unit {
	override operator fun invoke() {
		// 8 equals View.GONE.
		if (`$vb`.g.getVisibility() == 8) {
			`this$0`.expandedPosition = `$position`
			`$vb`.g.setVisibility(View.VISIBLE)
			`$vb`.o.setText(`this$0`.context.getString(string.collapse))
			`$vb`.o.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
				ContextCompat.getDrawable(`this$0`.context, drawable.ic_chevron_up), null)
		} else {
			// -1 means no item is expanded.
			`this$0`.expandedPosition = -1
			`$vb`.g.setVisibility(View.GONE)
			`$vb`.o.setText(`this$0`.context.getString(string.expand))
			`$vb`.o.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
				ContextCompat.getDrawable(`this$0`.context, drawable.ic_chevron_down), null)
		}
	}
}
