/*
 * Sends the payload and optional authorization string to apiService.submitProblem, returning its
 * nullable reply.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.submitProblemRequest(request: JsonObject, authorization: String?): JsonObject? =
    apiService.submitProblem(request, authorization)
