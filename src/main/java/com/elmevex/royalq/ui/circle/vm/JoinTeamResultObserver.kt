/*
 * Converts the pair's Int code to Short and branches on it. Only the 809 branch uses the pair's
 * first value, as the chat account id for the team chat route. That branch is also the only one
 * that touches the binding held by the view model.
 */
package com.elmevex.royalq.ui.circle.vm

import android.view.View
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCircleHomepageBinding
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import util.ToastUtil

/** CircleHomepageActivityViewModel#observe 中加入群聊结果的观察逻辑：809 时进入群聊，801 提示人数已满，其余提示加入失败 */
class JoinTeamResultObserver(
    private val activity: CircleHomepageActivity,
    private val viewModel: CircleHomepageActivityViewModel
) {

    operator fun invoke(data: Pair<String, Int?>) {
        // A null code stays null and falls through to the join-failed toast. toShort keeps only
        // the low 16 bits, so 66345 (65536 + 809) also matches 809.
        val code = data.second?.toShort()
        // On 809, this opens the team chat and swaps tvJoinGroup for tvEnterGroup, the same as
        // TeamChatNavigator.
        if (code != null && code == 809.toShort()) {
            XKitRouter.withKey("imkit://chat/teamChat.page")
                .withParam("chat_account_id", data.first)
                .withContext(activity)
                .navigate()
            // If the view model's binding is another type, this cast throws ClassCastException
            // after navigation has already been started.
            val binding = viewModel.binding as ActivityCircleHomepageBinding
            binding.tvJoinGroup.visibility = View.GONE
            binding.tvEnterGroup.visibility = View.VISIBLE
        } else if (code != null && code == 801.toShort()) {
            ToastUtil.show(activity, activity.getString(R.string.group_member_limit))
        } else {
            ToastUtil.show(activity, activity.getString(R.string.join_failed))
        }
    }
}
