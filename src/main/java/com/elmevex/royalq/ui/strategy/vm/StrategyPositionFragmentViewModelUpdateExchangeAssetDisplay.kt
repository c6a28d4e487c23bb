/*
 * Sends the exchange asset visibility flag as info.exchangeEyes, then copies it into the cached
 * user and saves that user.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.data.UserDataCenter

// 提交交易所资产显示设置，成功后同步到本地用户信息
internal suspend fun StrategyPositionFragmentViewModel.updateExchangeAssetDisplayCoroutine(showAssets: String) {
    val info = JsonObject()
    info.addProperty("exchangeEyes", showAssets)
    val body = JsonObject()
    body.add("info", info)
    request({ apiService.updateSetting(body) }, false)
        ?.apply {
            var info = UserDataCenter.getInstance().user?.props?.info
            // Creates the info map when it is missing so the put below has a target; nothing is
            // written when user or props is null.
            if (info == null) {
                UserDataCenter.getInstance().user?.props?.info = hashMapOf()
            }
            UserDataCenter.getInstance().user?.props?.info?.put("exchangeEyes", showAssets)
            UserDataCenter.getInstance().saveUser()
        }
    hideLoading()
}
