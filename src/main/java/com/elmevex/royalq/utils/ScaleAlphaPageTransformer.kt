/*
 * Scales and fades ViewPager2 pages by their distance from the center, each effect enabled
 * separately by the constructor flags. The centered page is drawn at full size and opacity, and
 * pages one slot away shrink to 0.8 and fade to 0.7.
 */
package com.elmevex.royalq.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScaleAlphaPageTransformer(private val alpha: Boolean, private val scale: Boolean) :
    ViewPager2.PageTransformer {

    companion object {
        private const val SCALE = 0.8f
        private const val SCALE_TEMP = 0.19999999f
        private const val MIN_ALPHA = 0.7f
        private const val ALPHA_TEMP = 0.3f
    }

    override fun transformPage(page: View, position: Float) {
        var pagePosition = position
        if (pagePosition < -1f) {
            pagePosition = -1f
        } else if (pagePosition > 1f) {
            pagePosition = 1f
        }
        // Position is clamped to [-1, 1], so tempScale is 1 - |position|. It is 1 at the center
        // and 0 one page away, giving a scale from 0.8 up to about 1.0 and an alpha from 0.7 up to
        // 1.0.
        val tempScale = if (pagePosition < 0f) 1f + pagePosition else 1f - pagePosition
        if (scale) {
            val slope = SCALE_TEMP
            val scaleValue = SCALE + tempScale * slope
            page.scaleX = scaleValue
            page.scaleY = scaleValue
        }
        if (alpha) {
            val slope = ALPHA_TEMP
            val alphaValue = MIN_ALPHA + tempScale * slope
            page.alpha = alphaValue
        }
    }
}
