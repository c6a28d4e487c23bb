/*
 * Passes the JSON payload straight to apiService.sendTelegramCode and returns its reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.sendTelegramCodeRequest(request: JsonObject): JsonObject? =
    apiService.sendTelegramCode(request)
