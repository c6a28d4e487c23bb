/*
 * Holds one transfer record as an immutable value, carrying amounts, balances, rates, parties,
 * addresses and timestamps, and implementing Serializable so an instance can be written and read
 * back through Java serialization.
 */
package com.elmevex.royalq.ui.member.model

import java.io.Serializable

/**
 * Amounts, balances and rates are kept as strings, so they must be parsed before any arithmetic.
 * Only the fields typed String? accept null, and the generated equals and hashCode compare every
 * field.
 */
data class Transfer(
    val account: String,
    val amount: String?,
    val asset: String?,
    val balance: String?,
    val createdAt: Long,
    val exchange: String,
    val extraMoney: String?,
    val flowRate: String?,
    val id: String,
    val kind: String,
    val leaderAmount: String?,
    val leaderNickName: String,
    val leaderUid: String,
    val memAmount: String,
    val memNickName: String?,
    val memUid: String,
    val name: String,
    val opUid: String,
    val oppoNickName: String,
    val opposite: String,
    val orderId: String,
    val oriAmount: String,
    val preBalance: String?,
    val rate: String,
    val salesmanAmount: String,
    val salesmanNickName: String?,
    val salesmanUid: String,
    val starAmount: String,
    val starNickName: String,
    val starUid: String,
    val status: String,
    val sysAmount: String,
    val tranId: String,
    val type: String,
    val updatedAt: Long,
    val userId: String,
    val chain: String,
    val fromAddress: String,
    val toAddress: String,
    val txHash: String?,

    val fee: String?,
    val fromUserName: String?,
    val to: String?,
    val toUserName: String?,
) : Serializable
