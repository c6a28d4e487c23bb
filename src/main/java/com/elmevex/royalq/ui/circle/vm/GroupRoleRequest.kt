/*
 * Queries the circle's members for id, filtered by the current user's id, and returns the API list
 * result as it comes.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.circle.model.CircleMember

/**
 * CircleHomepageActivityViewModel#groupRole 的协程块（仅请求部分），按当前用户 id 查询圈子成员。
 */
class GroupRoleRequest(
    private val viewModel: CircleHomepageActivityViewModel,
    private val id: String
) {
    suspend operator fun invoke(): ApiListResult<List<CircleMember>> {
        // The last argument is null when UserDataCenter holds no user, because of the safe call on
        // user.
        return viewModel.apiService.groupMember(
            0,
            1,
            id,
            null,
            UserDataCenter.getInstance().user?.id
        )
    }
}
