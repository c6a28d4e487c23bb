/*
 * Names the home entry keys as string constants and builds two ordered lists from them: a default
 * set of seven and a supported set of thirteen. Each call returns a new ArrayList, so a caller can
 * change its result without changing what later calls return. The @Name annotation is kept only in
 * source, where lint can check that an annotated string is one of these fourteen keys.
 */
package com.elmevex.royalq.ui.home.model

import androidx.annotation.StringDef

object HomeCommon {

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        API_BIND,
        ORDER_PROFIT,
        TEAM_INCOME,
        ASSETS,
        VIP,
        SYNC_INCOME,
        SYNC,
        COUNSELOR,
        INSTRUCTOR,
        TICKER_REMIND,
        COURSE,
        INVITE_FRIEND,
        MORE,
        HELP
    )
    annotation class Name


    const val API_BIND = "api_bind"                  //API绑定
    const val ORDER_PROFIT = "order_profit"         //交易收益
    const val TEAM_INCOME = "team_income"           //团队收益
    const val ASSETS = "assets"                     //资产，持仓信息
    const val VIP = "vip"                     //会员中心
    /**
     * The stored string is "sync_profit", so any comparison must use that value rather than the
     * constant's name.
     */
    const val SYNC_INCOME = "sync_profit"             //同步自建模型
    const val SYNC = "sync"                 //同步更多机器人
    const val COUNSELOR = "counselor"         //交易诊断
    const val INSTRUCTOR = "instructor"       //安全手册
    const val TICKER_REMIND = "price_notice"    //价格提醒
    const val COURSE = "course"                 //小白教程
    const val HELP = "help"
    const val INVITE_FRIEND = "invite"
    const val MORE = "more"

    //默认加载的数据
    fun getDefaultList(): ArrayList<String> {
        // The order of the adds is the order returned, and every key here also appears in the
        // supported list.
        var defaultList = ArrayList<String>()
        defaultList.add(API_BIND)
        defaultList.add(ORDER_PROFIT)
        defaultList.add(TEAM_INCOME)
        defaultList.add(ASSETS)
        defaultList.add(INVITE_FRIEND)
        defaultList.add(HELP)
        defaultList.add(INSTRUCTOR)
        return defaultList
    }

    //支持的加载类型
    fun getSupportList(): ArrayList<String> {
        // Adds the seven default keys plus COURSE, VIP, SYNC_INCOME, SYNC, COUNSELOR and
        // TICKER_REMIND, keeping this order.
        var supportList = ArrayList<String>()
        supportList.add(API_BIND)
        supportList.add(ORDER_PROFIT)
        supportList.add(TEAM_INCOME)
        supportList.add(ASSETS)
        supportList.add(INVITE_FRIEND)
        supportList.add(COURSE)
        supportList.add(HELP)
        supportList.add(VIP)
        supportList.add(SYNC_INCOME)
        supportList.add(SYNC)
        supportList.add(COUNSELOR)
        supportList.add(INSTRUCTOR)
        supportList.add(TICKER_REMIND)
        return supportList
    }

}
