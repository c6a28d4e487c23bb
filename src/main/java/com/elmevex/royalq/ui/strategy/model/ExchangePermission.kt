/*
 * Permission codes for exchange strategy kinds, split into spot and futures variants plus price
 * notification, with a lint-checked annotation that restricts annotated Strings to these values.
 */
package com.elmevex.royalq.ui.strategy.model

import androidx.annotation.StringDef

object ExchangePermission {
    /**
     * Values are camelCase and compared as exact strings, unlike the upper-case codes in
     * BatchSetting.
     */
    const val SPOT = "spot"   //现货
    const val MARTIN_SPOT = "martinSpot"  //现货马丁
    const val IDCFIRSTORDER_SPOT = "idcFirstOrderSpot"  //idc首单现货
    const val IDC_SPOT = "idcSpot"  //idc现货
    const val GRID2_SPOT = "grid2Spot"  //网格现货
    const val INDICATOR_SPOT = "indicatorSpot"  //指标现货
    const val UFUTURES = "ufutures"  //合约
    const val MARTIN_UFUTURES = "martinUfutures"  //合约马丁
    const val IDCFIRSTORDER_UFUTURES = "idcFirstOrderUfutures"  //idc首单合约
    const val IDC_UFUTURES = "idcUfutures"  //idc合约
    const val HEDGEDGRID_UFUTURES = "hedgedgridUfutures"  //对冲网格合约
    const val GRID2_UFUTURES = "grid2Ufutures"  //网格合约
    const val INDICATOR_UFUTURES = "indicatorUfutures"  //指标合约
    const val PRICENOTIFICATION = "priceNotification"  //价格提醒

    /**
     * Covers all fourteen constants; SOURCE retention makes the check lint-only, leaving no trace
     * at runtime.
     */
    @StringDef(SPOT, MARTIN_SPOT, IDCFIRSTORDER_SPOT, IDC_SPOT, GRID2_SPOT, INDICATOR_SPOT, UFUTURES, MARTIN_UFUTURES, IDCFIRSTORDER_UFUTURES, IDC_UFUTURES, HEDGEDGRID_UFUTURES, GRID2_UFUTURES, INDICATOR_UFUTURES, PRICENOTIFICATION)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Name
}
