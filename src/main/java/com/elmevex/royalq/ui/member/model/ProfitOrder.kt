package com.elmevex.royalq.ui.member.model

/**
 * 收益订单 model
 */
data class ProfitOrder(
    val createdAt: Long,
    val exchange: String,
    val id: String,
    val orderId: String,
    val profit: String,
    val profitRate: String,
    val symbol: String,
    val userId: String,
    val orderUpdateAt: Long,
    val asset: String?,
    val strategy: String?,
    val ext: Map<String, Any>?
)
