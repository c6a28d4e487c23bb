/*
 * Holds one exchange's settings as immutable values, with nullable switches and no logic of its
 * own.
 */
package com.elmevex.royalq.ui.home.model

/**
 * None of these fields has a default, so the nullable switches, permission and maxLeverageRatio
 * must be passed even when null.
 */
data class SupportExchange(
    val created: Long,

    val exchange: String,
    val icon: String,
    val id: Long,
    val sort: String,
    val updated: Long,

    val priceBtn: String,
    val grid2Btn: String,

    val idcSwitch: String?,

    val idcFirstOrderSwitch: String?,
    val uFutureSwitch: String?,

    val ufuturesGridSwitch: String?,

    val UFIdcSwitch: String?,

    val UFIdcFirstOrderSwitch: String?,

    val hedgedgridSwitchPlus: String?,

    //currently supported trading permissions
    val permission: List<String>?,
    //maximum leverage ratio
    val maxLeverageRatio:String?
)
