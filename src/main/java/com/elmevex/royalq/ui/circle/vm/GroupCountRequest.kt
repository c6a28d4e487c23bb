/*
 * A suspending request that passes the circle id to apiService.getGroupCount and returns the JSON
 * result without inspecting it.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.net.model.ApiResult

/**
 * CircleHomepageActivityViewModel#groupCount 的协程块（仅请求部分）。
 */
class GroupCountRequest(
    private val viewModel: CircleHomepageActivityViewModel,
    private val id: String
) {
    suspend operator fun invoke(): ApiResult<com.google.gson.JsonObject> =
        viewModel.apiService.getGroupCount(id)
}
