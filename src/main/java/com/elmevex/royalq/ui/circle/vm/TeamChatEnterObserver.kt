/*
 * Routes to the team chat page for the received account id, with the activity as context. It then
 * changes view visibility through the binding stored on the view model.
 */
package com.elmevex.royalq.ui.circle.vm

import android.view.View
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.databinding.ActivityCircleHomepageBinding
import com.elmevex.royalq.ui.circle.CircleHomepageActivity

/** CircleHomepageActivityViewModel#observe 中进入群聊的观察逻辑 */
class TeamChatEnterObserver(
    private val activity: CircleHomepageActivity,
    private val viewModel: CircleHomepageActivityViewModel
) {

    /**
     * Same navigation as TeamChatNavigator, but this hides tvCreateGroup and shows tvMineGroup.
     */
    operator fun invoke(data: String) {
        // The route key and chat_account_id parameter must stay identical to the literals in
        // TeamChatNavigator and JoinTeamResultObserver.
        XKitRouter.withKey("imkit://chat/teamChat.page")
            .withParam("chat_account_id", data)
            .withContext(activity)
            .navigate()
        // A binding of another type throws ClassCastException here, after navigation was already
        // requested, so no visibility change happens.
        val binding = viewModel.binding as ActivityCircleHomepageBinding
        binding.tvCreateGroup.visibility = View.GONE
        binding.tvMineGroup.visibility = View.VISIBLE
    }
}
