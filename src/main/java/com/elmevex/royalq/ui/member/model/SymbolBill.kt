/*
 * Holds one symbol's total profit on an exchange; logo, asset and totalProfit may be null.
 */
package com.elmevex.royalq.ui.member.model

data class SymbolBill(val logo: String?, val exchange: String, val asset: String?,
                      val symbol: String, val totalProfit: String?)
