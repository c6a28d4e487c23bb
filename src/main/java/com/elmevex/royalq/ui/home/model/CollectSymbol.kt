/*
 * Pairs the supported symbols with an optional collection of symbol strings.
 */
package com.elmevex.royalq.ui.home.model

data class CollectSymbol(
    val symbols: List<SupportSymbol>,
    val collection: List<String>?
)
