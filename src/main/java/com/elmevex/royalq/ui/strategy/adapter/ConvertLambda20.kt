/*
 * Toggles a list item open or shut, judging its state only by the binding's f view while showing
 * or hiding i and b along with it. Opening records this item's position in the adapter's shared
 * expandedPosition and gives the n label collapse text with an up chevron; closing reverses all of
 * it.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R.drawable
import com.elmevex.royalq.R.string
import com.elmevex.royalq.databinding.ItemPositionFutureHedgedBinding

internal class ConvertLambda20 internal constructor(
	private val `$vb`: ItemPositionFutureHedgedBinding,
	private val `this$0`: RobotPositionAdapter,
	private val `$position`: Int,
) : () -> Unit {
	override operator fun invoke() {
		// 8 equals View.GONE.
		if (`$vb`.f.getVisibility() == 8) {
			`this$0`.expandedPosition = `$position`
			`$vb`.f.setVisibility(View.VISIBLE)
			`$vb`.i.setVisibility(View.VISIBLE)
			`$vb`.b.setVisibility(View.VISIBLE)
			`$vb`.n.setText(`this$0`.context.getString(string.collapse))
			`$vb`.n.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
				ContextCompat.getDrawable(`this$0`.context, drawable.ic_chevron_up), null)
		} else {
			// -1 means no item is expanded.
			`this$0`.expandedPosition = -1
			`$vb`.f.setVisibility(View.GONE)
			`$vb`.i.setVisibility(View.GONE)
			`$vb`.b.setVisibility(View.GONE)
			`$vb`.n.setText(`this$0`.context.getString(string.expand))
			`$vb`.n.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
				ContextCompat.getDrawable(`this$0`.context, drawable.ic_chevron_down), null)
		}
	}
}
