/*
 * String codes for batch strategy actions, plus a source-retained annotation so lint can check
 * annotated Strings against them.
 */
package com.elmevex.royalq.ui.strategy.model

import androidx.annotation.StringDef

object BatchSetting {
    const val START = "START"   //启动
    const val PAUSE = "PAUSE"       //暂停
    const val TERMINATE = "TERMINATE"    //终止
    const val CLOSE_COVER = "CLOSE_COVER"    //平仓
    const val OPEN_COVER = "OPEN_COVER"    //开仓
    const val CLEARANCE = "CLEARANCE"    //清仓
    const val START_PRICE = "START_PRICE"   //启动价格
    const val TRADE_SETTING = "TRADE_SETTING"   //持仓设置
    const val LOOP = "LOOP"   //循环
    const val ONCE = "ONCE"   //单次
    const val TERMINATE_SELL = "TERMINATE_SELL" //终止并清仓

    /**
     * All eleven constants are listed; a new constant left out here gets flagged by lint wherever
     * it is used.
     */
    @StringDef(START, PAUSE, TERMINATE, CLOSE_COVER, OPEN_COVER, CLEARANCE, START_PRICE, TRADE_SETTING, LOOP, ONCE, TERMINATE_SELL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Name
}
