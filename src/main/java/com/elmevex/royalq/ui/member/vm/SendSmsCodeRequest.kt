/*
 * Passes the JSON request to apiService.sendMobileCode, returning its JsonObject reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.sendSmsCodeRequest(request: JsonObject): JsonObject =
    apiService.sendMobileCode(request)
