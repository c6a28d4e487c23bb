/*
 * Sends an SMS code with type 2; smsCodeSent becomes true only on a non-null response, and loading
 * is always hidden.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject

suspend fun SecurityVerifyActivityViewModel.sendSmsCodeRoutine(mobile: String) {
    val request = JsonObject().apply {
        addProperty("type", 2)
        addProperty("account", mobile)
    }
    request({ sendSmsCodeRequest(request) })?.let {
        smsCodeSent.value = true
    }
    hideLoading()
}
