/*
 * Holds one exchange API binding together with account, follower, fee and profit figures as a
 * plain data class, so equality, copy and toString come from its fields. Most values are nullable
 * strings defaulting to null; accountId, openAt, role, star and agentGroup are var and may change
 * after construction.
 */
package com.elmevex.royalq.ui.member.model

/**
 * Only exchange and apiKey lack defaults, so every caller must pass both, though apiKey may be
 * null. openAt defaults to 0 rather than null, and expireDate is a non-null Int defaulting to 0.
 */
data class ExchangeApi(
    val exchange: String,
    val apiKey: String?,
    val secretKey: String? = null,
    val passphrase: String? = null,
    var accountId: String? = null,
    val userId: String? = null,
    val certification: String? = null,
    val CreatedAt: String? = null,
    var openAt: Long? = 0,
    var role: String? = null,
    val content: String? = null,
    val fanCount: String? = null,
    val fanTradeCount: String? = null,
    val followType: String? = null,
    val followValue: String? = null,
    val profitCount: String? = null,
    var star: String? = null,
    val starNickname: String? = null,
    val status: String? = null,
    val totalFan: String?= null,
    val totalFee: String? = null,
    val totalPayFee: String? = null,
    val totalPayProfit: String? = null,
    val totalProfit: String? = null,
    val totalPayProfitUSDT: String? = null,
    val totalPayFeeUSDT: String? = null,
    val tradeCount: String? = null,
    val updatedAt: Long? = null,
    val expireDate: Int = 0,
    val fanLimit: String? = null,
    val username: String? = null,
    val permission: String? = null,
    val label: String? = null,
    val showDetail: String? = null,
    val accountStatus: String? = null,
    val acceptHyw: String? = null,
    val ext: ExtBean? = null,
    val profitRate: String? = null,
    var agentGroup: String? = null
) {
    /**
     * Carries one optional suggestionAmount; since ext itself defaults to null, readers must
     * handle both ext and suggestionAmount being absent.
     */
    data class ExtBean(
        val suggestionAmount: String? = null
    )
}
