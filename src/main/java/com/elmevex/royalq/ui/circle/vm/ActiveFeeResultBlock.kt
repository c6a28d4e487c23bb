/*
 * Fetches the system config entry stored under "activate_cost" and returns its raw JSON.
 */
package com.elmevex.royalq.ui.circle.vm

import com.google.gson.JsonObject

internal suspend fun CircleHomepageActivityViewModel.activeFeeResultBlock(): JsonObject {
    return apiService.sysConfig("activate_cost")
}
