/*
 * Describes one asset on a chain, its status, and its withdrawal and deposit limits and fees.
 */
package com.elmevex.royalq.ui.member.model

import java.io.Serializable

/**
 * Amounts are held as strings, not numbers; only depositMin, name and reRuler may be null.
 */
data class Asset(
    val asset: String,
    val chain: String,
    val id: Long,
    val status: String,
    val withdrawExempt: String,
    val withdrawExemptToday: String,
    val withdrawFee: String,
    val withdrawInnerExempt: String,
    val withdrawInnerExemptToday: String,
    val withdrawInnerFee: String,
    val withdrawMin: String,
    val withdrawWLimit: String,
    val depositMin: String?,
    val activeIcon: Int,
    val name: String?,
    val reRuler: String?
) : Serializable
