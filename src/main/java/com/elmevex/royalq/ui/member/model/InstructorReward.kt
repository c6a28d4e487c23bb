/*
 * Groups reward entries in list with a total count and a nullable summary, Data, whose totalAmount
 * is held as text.
 */
package com.elmevex.royalq.ui.member.model

data class InstructorReward(
    val data: Data?,
    val list: List<ListBean>,
    val total: Int
){
    data class ListBean(
        val amount: String,
        val id: Long,
        val nickname: String,
        val time: String,
        val type: String,
        val updatedAt: Long,
        val userId: String
    )

    data class Data(
        val totalAmount: String
    )
}
