/*
 * Holds one tradable symbol's listing, status fields and run count as immutable values.
 */
package com.elmevex.royalq.ui.home.model

/**
 * No field has a default, so the nullable ones still need explicit nulls.
 */
data class SupportSymbol(
    val exchange: String,
    val id: String,
    val logo: String,
    val quote: String,
    val sort: String,
    val status: String,
    val symbol: String,
    val temporaryStatus: String,
    val type: String,
    val willStatus: String?,
    val asset: String?,
    val tradeRunCount:Long,
    //currently supported trading permissions
    val permission: List<String>?
)
