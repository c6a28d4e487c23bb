/*
 * Sends an email verification code with type 1, updates the screen by result, and hides loading
 * either way.
 */
package com.elmevex.royalq.ui.member.vm

import android.view.View
import com.google.gson.JsonObject
import com.elmevex.royalq.data.AppDataCenter

suspend fun SecurityVerifyActivityViewModel.sendEmailCodeRoutine(email: String, method: String?) {
    val request = JsonObject().apply {
        addProperty("type", 1)
        addProperty("account", email)
    }
    val response = request({ sendEmailCodeRequest(request) })
    // A null response re-enables the send button so the user can try again.
    if (response == null) {
        binding.tvEmailCodeSend.isEnabled = true
    } else {
        if (method != null) {
            AppDataCenter.getInstance().recordTimestamp(method)
        }

        emailCodeSent.value = true
        binding.tvEmailNotReceive.visibility = View.VISIBLE
    }
    hideLoading()
}
