/*
 * Takes the first member of each non-empty list as the activity's circleMember and sets manager
 * status when its role is "admin". It then applies the mute state and publish visibility; an empty
 * list changes nothing.
 */
package com.elmevex.royalq.ui.circle.vm

import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.model.CircleMember

internal class CircleMembersObserver(private val mContext: CircleHomepageActivity) :
    Function1<List<CircleMember>, Unit> {
    override fun invoke(members: List<CircleMember>) {
        if (members.isNotEmpty()) {
            val circleMember = members[0]
            mContext.circleMember = circleMember
            mContext.setManager(circleMember.role == "admin")

            // 根据成员信息更新静音状态
            mContext.setFirstLoad(circleMember.mute)
            // 更新发布权限
            mContext.updatePublishVisibility()
        }
    }
}
