/*
 * Passes the JSON request to apiService.sendVerifyCode, returning its JsonObject reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.sendEmailCodeRequest(request: JsonObject): JsonObject =
    apiService.sendVerifyCode(request)
