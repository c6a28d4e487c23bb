/*
 * Routes the trade-password update to apiService.resetFundPassword, returning its nullable JSON
 * reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.updateTradePasswordRequest(request: JsonObject): JsonObject? =
    apiService.resetFundPassword(request)
