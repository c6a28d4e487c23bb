/*
 * Pairs a time label with an income total; both may be null.
 */
package com.elmevex.royalq.ui.member.model

data class DayIncome(
    val time: String?,
    val total: String?
)
