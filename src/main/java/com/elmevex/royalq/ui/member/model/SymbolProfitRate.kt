/*
 * Same shape as SymbolBill but with a profit rate; logo, asset and profitRate may be null.
 */
package com.elmevex.royalq.ui.member.model

data class SymbolProfitRate(val logo: String?, val exchange: String, val asset: String?,
                            val symbol: String, val profitRate: String?)
