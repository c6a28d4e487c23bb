/*
 * Pairs an optional summary record with an optional list of DayIncome entries and a non-null
 * total.
 */
package com.elmevex.royalq.ui.member.model

/**
 * Callers must handle data or list being null, while total is always present.
 */
data class TeamIncomeCount(
    val data: Data?,
    val list: List<DayIncome>?,
    val total: Long
) {
    /**
     * Only id and userId are non-null; every figure is a nullable String, so arithmetic needs
     * parsing.
     */
    data class Data(
        val id: String,
        val inviteActivate: String?,
        val inviteNoActivate: String?,
        val inviteProfit: String?,
        val inviteTodayProfit: String?,
        val teamActivate: String?,
        val teamInviteIProfit: String?,
        val teamInviteTodayProfit: String?,
        val teamNoActivate: String?,
        val teamProfit: String?,
        val teamTodayProfit: String?,
        val userId: String
    )
}
