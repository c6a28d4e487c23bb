/*
 * Names the three action strings that indicator models store.
 */
package com.elmevex.royalq.ui.market.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object IndicatorAction {
    /**
     * Source retention only, so the marker is erased from compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Name

    const val BUY = "BUY"
    const val NEUTRAL = "NEUTRAL"
    const val SELL = "SELL"
}
