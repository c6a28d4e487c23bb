/*
 * Saves the exchangeEyes display value on the server and, on success, stores it in the cached user
 * and saves that user.
 */
package com.elmevex.royalq.ui.home.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.data.UserDataCenter

internal suspend fun StrategyHomeFragmentViewModel.updateAssetDisplay(display: String) {
    val info = JsonObject().apply {
        addProperty("exchangeEyes", display)
    }
    val request = JsonObject().apply {
        add("info", info)
    }
    val resp = request({ updateExchangeAssetRequest(request) }, false)
    if (resp != null) {
        val info = UserDataCenter.getInstance().user?.props?.info
        // The info map is created when absent so the put has a target. A null user or props skips
        // both steps.
        if (null == info) {
            UserDataCenter.getInstance().user?.props?.info = HashMap()
        }
        UserDataCenter.getInstance().user?.props?.info?.put("exchangeEyes", display)
        UserDataCenter.getInstance().saveUser()
    }
    // Loading is hidden whether or not the update succeeded.
    hideLoading()
}
