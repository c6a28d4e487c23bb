/*
 * Passes the mobile-update JSON straight to apiService.updateMobile and returns its reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.updateMobileRequest(request: JsonObject): JsonObject? =
    apiService.updateMobile(request)
