/*
 * Holds the data for the member team list screen. It runs three IM SDK team calls (apply to join,
 * list joined teams, quit) and one server request for user groups. Each call shows the loading
 * indicator, hides it in every callback branch, and posts its outcome to a LiveData field.
 * observe() then routes each field to the activity, which redraws lists, opens a chat, or removes
 * a row and reloads. observe() must run before results arrive, since nothing else reads the
 * fields.
 */
package com.elmevex.royalq.ui.home.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityMemberTeamListBinding
import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.MemberTeamListActivity
import com.elmevex.royalq.ui.home.model.UserGroup
import util.ToastUtil
import kotlinx.coroutines.launch

class MemberTeamListActivityViewModel : BaseViewModel<ActivityMemberTeamListBinding>() {

    val teamList: MutableLiveData<List<Team>> = MutableLiveData()
    val userGroupList: MutableLiveData<List<UserGroup>> = MutableLiveData()
    /**
     * Holds the list position of the joined row and the team id used to open its chat.
     */
    val joinResult: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    /**
     * Holds the team id and the SDK failure code; the code is null when the call threw instead of
     * failing with a code.
     */
    val joinError: MutableLiveData<Pair<String, Int?>> = MutableLiveData()
    val quitResult: MutableLiveData<Triple<Int, Boolean, Boolean>> = MutableLiveData() // position, success, isGroup

    fun joinTeam(teamId: String, position: Int) {
        showLoading()
        viewModelScope.launch {
            NIMClient.getService(TeamService::class.java)
                .applyJoinTeam(teamId, null)
                .setCallback(object : RequestCallback<Team> {
                    override fun onSuccess(param: Team?) {
                        hideLoading()
                        joinResult.value = Pair(position, teamId)
                    }

                    override fun onException(exception: Throwable?) {
                        hideLoading()
                        joinError.value = Pair(teamId, null)
                    }

                    override fun onFailed(code: Int) {
                        hideLoading()
                        // Both sides are truncated to Short before comparing, so only codes whose
                        // low 16 bits equal 809 take the success path.
                        if (code.toShort() == 809.toShort()) {
                            // 809 按加入成功处理
                            joinResult.value = Pair(position, teamId)
                        } else {
                            joinError.value = Pair(teamId, code)
                        }
                    }
                })
        }
    }

    fun loadMyTeamList() {
        showLoading()
        viewModelScope.launch {
            TeamRepo.getTeamList(object : FetchCallback<List<Team>> {
                override fun onSuccess(data: List<Team>?) {
                    hideLoading()
                    // The SDK may deliver null here, and it is passed to updateTeams unchanged.
                    teamList.value = data
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                    // Both failure paths publish null, so the activity cannot tell an error from
                    // an empty or null success.
                    teamList.value = null
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                    teamList.value = null
                }
            })
        }
    }

    fun loadGroupList() {
        showLoading()
        viewModelScope.launch {
            val result: ApiListResult<List<UserGroup>>? = request({
                // Asks for page 0 with a size of 200, so at most 200 groups are loaded in one
                // call.
                apiService.getUserGroups(0, 200)
            })
            // A null result leaves userGroupList untouched, so the screen keeps its previous
            // groups.
            result?.let {
                userGroupList.value = it.data.list!!
            }
            // Runs after request returns, whether the result was null or not.
            hideLoading()
        }
    }

    fun quitTeam(teamId: String, position: Int, isGroup: Boolean) {
        showLoading()
        viewModelScope.launch {
            TeamRepo.quitTeam(teamId, object : FetchCallback<Void> {
                override fun onSuccess(data: Void?) {
                    hideLoading()
                    // On success the team's recent conversation is deleted before the quit result
                    // is published.
                    NIMClient.getService(MsgService::class.java)
                        .deleteRecentContact2(teamId, SessionTypeEnum.Team)
                    quitResult.value = Triple(position, true, isGroup)
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                    quitResult.value = Triple(position, false, isGroup)
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                    quitResult.value = Triple(position, false, isGroup)
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast requires the caller to be MemberTeamListActivity and throws ClassCastException
        // for any other activity.
        val mContext = activity as MemberTeamListActivity

        teamList.observe(owner) { list ->
            mContext.updateTeams(list)
        }

        userGroupList.observe(owner) { list ->
            mContext.updateGroups(list)
        }

        // After a join succeeds, opens the team chat with the team id as the account id. It then
        // drops the joined row from the groups list and refetches groups from the server.
        joinResult.observe(owner) { pair ->
            XKitRouter.withKey("imkit://chat/teamChat.page")
                .withParam("chat_account_id", pair.second)
                .withContext(mContext)
                .navigate()
            // pair.first must still be a valid index in groups. For example, if position 2 was
            // tapped but the list shrank to two items meanwhile, removeAt throws.
            mContext.groups.removeAt(pair.first)
            mContext.groupAdapter?.notifyDataSetChanged()
            loadGroupList()
        }

        joinError.observe(owner) { pair ->
            if (pair.second?.toShort() == 801.toShort()) {
                ToastUtil.show(mContext, mContext.getString(R.string.group_member_limit))
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.join_failed))
            }
        }

        quitResult.observe(owner) { result ->
            if (result.second) {
                ToastUtil.show(mContext, mContext.getString(R.string.quit_success))
                // The isGroup flag picks which list, adapter and reload apply. true means the
                // groups list and loadGroupList; false means joinedTeams and loadMyTeamList.
                if (result.third) {
                    mContext.groups.removeAt(result.first)
                    mContext.groupAdapter?.notifyDataSetChanged()
                    loadGroupList()
                } else {
                    mContext.joinedTeams.removeAt(result.first)
                    mContext.joinedAdapter?.notifyDataSetChanged()
                    loadMyTeamList()
                }
            } else {
                // A failed quit only shows a message; no list is changed or reloaded.
                ToastUtil.show(mContext, mContext.getString(R.string.quit_failed))
            }
        }
    }
}
