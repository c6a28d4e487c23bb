/*
 * Suspends while passing the JSON request straight to apiService.quitGroup.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.quitGroupRequest(request: JsonObject) = apiService.quitGroup(request)
