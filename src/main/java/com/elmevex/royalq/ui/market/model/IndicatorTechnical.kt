/*
 * Holds one named indicator reading with its value and action string.
 */
package com.elmevex.royalq.ui.market.model

data class IndicatorTechnical(
    val name: String,
    val value: Double,
    val action: String,
)
