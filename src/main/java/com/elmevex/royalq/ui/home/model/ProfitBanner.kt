/*
 * Holds one profit banner record; profit and profitRate are strings, while created and id are
 * longs.
 */
package com.elmevex.royalq.ui.home.model

data class ProfitBanner(
    val asset: String,
    val created: Long,
    val email: String,
    val exchange: String,
    val id: Long,
    val isUseAI: Boolean,
    val nickname: String,
    val profit: String,
    val profitRate: String,
    val source: String,
    val strategy: String,
    val symbol: String
)
