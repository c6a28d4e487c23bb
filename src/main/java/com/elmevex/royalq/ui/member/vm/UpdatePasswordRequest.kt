/*
 * Passes the password JSON straight to apiService.updatePassword and returns its nullable reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.updatePasswordRequest(request: JsonObject): JsonObject? =
    apiService.updatePassword(request)
