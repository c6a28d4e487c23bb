/*
 * Pairs a grid level's index with its price, kept as unparsed text.
 */
package com.elmevex.royalq.ui.strategy.model

data class GridPrice(
    val index: Int,
    val price: String
)
