/*
 * Routes to the team chat page for the received account id, using the activity as context. It then
 * switches the join and enter controls on the view model's binding.
 */
package com.elmevex.royalq.ui.circle.vm

import android.view.View
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.databinding.ActivityCircleHomepageBinding
import com.elmevex.royalq.ui.circle.CircleHomepageActivity

/** CircleHomepageActivityViewModel#observe 中进入群聊的观察逻辑 */
class TeamChatNavigator(
    private val activity: CircleHomepageActivity,
    private val viewModel: CircleHomepageActivityViewModel
) {

    /**
     * Navigation happens first, then tvJoinGroup is hidden and tvEnterGroup shown.
     */
    operator fun invoke(data: String) {
        // The same route key and parameter literals appear in TeamChatEnterObserver and
        // JoinTeamResultObserver, so a route change must be made in all three.
        XKitRouter.withKey("imkit://chat/teamChat.page")
            .withParam("chat_account_id", data)
            .withContext(activity)
            .navigate()
        // The cast throws ClassCastException for any other binding type, leaving the views
        // unchanged after navigation started.
        val binding = viewModel.binding as ActivityCircleHomepageBinding
        binding.tvJoinGroup.visibility = View.GONE
        binding.tvEnterGroup.visibility = View.VISIBLE
    }
}
