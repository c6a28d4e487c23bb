/*
 * Holds one named row with classic and Fibonacci pivot values.
 */
package com.elmevex.royalq.ui.market.model

data class IndicatorPivots(
    val name: String,

    val pivots: Double,
    val fibonacciPivots: Double
)
