/*
 * Pairs a quote with an amount; only first_amount can be reassigned, which also changes equality
 * and hash.
 */
package com.elmevex.royalq.ui.member.model

data class QuoteAmount(val quote: String, var first_amount: String)
