/*
 * Wraps nullable daily income entries and summary, plus a non-null total count.
 */
package com.elmevex.royalq.ui.member.model

data class DayIncomeCount(
    val data: Data?,
    val list: List<DayIncome>?,
    val total: Long
) {
    data class Data(
        val today: String,
        val total: String
    )
}
