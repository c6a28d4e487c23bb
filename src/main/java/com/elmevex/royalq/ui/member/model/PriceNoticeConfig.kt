package com.elmevex.royalq.ui.member.model

/**
 * 币种价格推送设置
 */
data class PriceNoticeConfig(
    val created: Long,
    val id: Long,
    val notifyClose: Boolean,
    val updated: Long,
    val userId: String
)
