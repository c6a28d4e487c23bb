/*
 * Passes the withdrawal JSON straight to apiService.withdraw and returns its nullable reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.withdrawRequest(request: JsonObject): JsonObject? =
    apiService.withdraw(request)
