/*
 * Pairs a quote with its exchange, and the other fields default to null.
 */
package com.elmevex.royalq.ui.home.model

data class SupportQuote(
    val quote:String,
    val exchange: String,
    val firstAmountSgt:String? = null,
    val icon:String? = null,
    val asset:String? = null
)
