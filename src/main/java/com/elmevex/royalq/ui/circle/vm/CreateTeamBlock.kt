/*
 * Creates an advanced IM team owned by the current user and reports the outcome through
 * createTeamResultLiveData: the result on success, null on exception or final failure. Every
 * callback path calls hideLoading first.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.elmevex.royalq.data.UserDataCenter

internal fun CircleHomepageActivityViewModel.createTeamBlock(
        name: String,
        info: String,
        icon: String,
        max: Int?
    ) {
        val fields = HashMap<TeamFieldEnum, Any?>()
        fields[TeamFieldEnum.Name] = name
        fields[TeamFieldEnum.ICON] = icon
        fields[TeamFieldEnum.Introduce] = info
        fields[TeamFieldEnum.VerifyType] = VerifyTypeEnum.Free                 // 自由加入
        fields[TeamFieldEnum.BeInviteMode] = TeamBeInviteModeEnum.NoAuth
        fields[TeamFieldEnum.InviteMode] = TeamInviteModeEnum.All
        // With no max given, the limit is 500; for example, createTeamBlock(n, i, c, null) asks
        // for 500 members.
        fields[TeamFieldEnum.MaxMemberCount] = max ?: 500
        // The starting member list holds only the current user's IM account, and the !! throws if
        // no user is signed in.
        val accounts = ArrayList(listOf(UserDataCenter.getInstance().user!!.im_username))
        TeamRepo.createAdvanceTeam(name, icon, accounts, "", fields, object : FetchCallback<CreateTeamResult?> {

                override fun onSuccess(result: CreateTeamResult?) {

                    hideLoading()
            // LiveData.value may only be set on the main thread, so these callbacks must arrive
            // there.
            createTeamResultLiveData.value = result
        }

        override fun onException(p0: Throwable?) {
            hideLoading()
            createTeamResultLiveData.value = null
        }

        override fun onFailed(p0: Int) {
            hideLoading()
            // Without an explicit limit, retry once with a smaller member limit
            if (max == null) {
                // Only a null max retries, and the retry passes 200, so a limit that was supplied
                // fails directly to null.
                createTeam(name, info, icon, 200)
            } else {
                createTeamResultLiveData.value = null
            }
        }

    })
}
