/*
 * Passes the settings JSON straight to apiService.updateSetting and returns its nullable reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.updateSettingRequest(request: JsonObject): JsonObject? =
    apiService.updateSetting(request)
