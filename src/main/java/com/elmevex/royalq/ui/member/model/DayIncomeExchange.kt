/*
 * Groups daily income per exchange; any exchange field may be null when absent.
 */
package com.elmevex.royalq.ui.member.model

data class DayIncomeExchange(
    val binance: DataBean?,
    val huobi: DataBean?,
    val coinbasepro: DataBean?,
    val obnetec: DataBean?,

    val kraken: DataBean?,
    val bybit: DataBean?,
    val okx: DataBean?,
    val kucoin: DataBean?,
    val mexc: DataBean?
) {
    /**
     * Unlike the outer fields, list and total are non-null.
     */
    data class DataBean(
        val list: List<DayIncome>,
        val total: Int
    )
}
