/*
 * Submits the question payload, authorized with a Bearer token when a user is given, stores that
 * user on a non-null result, then hides loading.
 */
package com.elmevex.royalq.ui.member.vm

import com.google.gson.JsonObject
import com.elmevex.royalq.ui.member.model.UserBean

suspend fun SecurityVerifyActivityViewModel.setUserQuestion(userBean: UserBean?, request: JsonObject) {
        val authorization = userBean?.let { "Bearer ${it.token}" }
        val result = request({
            submitProblemRequest(request, authorization)
        })
        if (result != null) {
            // The parameter shadows the property, hence this.
            this.userBean.value = userBean
        }
        hideLoading()
    }
