package com.elmevex.royalq.ui.member.model

/**
 * sp 对应字段
 */
object PropInfo {
    //语言
    const val LANG = "lang"

    //资产是否显示
    const val ASSET_DISPLAY = "assetEyes"

    //我的账户是否显示
    const val ACCOUNT_DISPLAY = "accountEyes"

    //交易所资产是否显示
    const val EXCHANGE_ASSET_DISPLAY = "exchangeEyes"
}
