/*
 * Drives the circle member screen. Each public method shows loading and calls the server through
 * request inside viewModelScope. On a non-null result it posts to one of six private LiveData
 * fields, then hides loading. observe casts the activity to CircleMemberActivity and binds those
 * fields to its circle, current member and members list. Remove, mute and role calls report the
 * list position the caller passed, and the observers edit members at that index, so the position
 * must still match the activity's list when the reply arrives.
 */
package com.elmevex.royalq.ui.circle.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonObject
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCircleMemberBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleMemberActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleMember
import kotlinx.coroutines.launch

class CircleMemberActivityViewModel : BaseViewModel<ActivityCircleMemberBinding>() {

    /**
     * Asks circleList for one page of one item filtered by id. The observer takes the first circle
     * and calls reloadMembers. hideLoading runs once request returns, whether or not the result
     * was null.
     */
    fun loadCircleDetail(id: String?){
        showLoading()
        viewModelScope.launch {
            request({
                apiService.circleList(0, 1, null, true, null, null, null, null, null, id)
            })?.run {
                circles.value = data.list
            }
            hideLoading()
        }
    }
    /**
     * 加载圈成员
     */
    fun loadGroupMembers(loading: Boolean, limit: Int, offset: Int, id: String?) {
        // The loading flag lets paging calls fetch without a spinner; both showLoading and
        // hideLoading check it, so they stay paired.
        if (loading)
            showLoading()
        viewModelScope.launch {
            request({
                apiService.groupMember(offset, limit, id)
            })?.run {
                groupMembers.value = data.list!!
            }

            if (loading)
                hideLoading()
        }
    }

    /**
     * 加载权限信息
     */
    fun loadGroupRoles(id: String?) {
        showLoading()
        viewModelScope.launch {
            request({
                val bean = UserDataCenter.getInstance().user
                // Asks for one row of circle id filtered by the signed-in user's id (null when no
                // user is stored). The observer treats that row as the current member.
                apiService.groupMember(0, 1, id, null, bean?.id)
            })?.run {
                roleMembers.value = data.list!!
            }
            hideLoading()
        }
    }

    /**
     * 退圈
     */
    fun removeMember(circleId: String?, teamId: String?, userId: String?, userImUsername: String?, position: Int) {
        showLoading()
        viewModelScope.launch {
            val json = JsonObject().apply {
                // A null circleId gives a null gid, while text that is not a number makes toLong
                // throw.
                addProperty("gid", circleId?.toLong())
                addProperty("userId", userId)
            }

            request({
                apiService.quitGroup(json)
            })?.run {
                // The chat team removal is attempted only when both ids are present.
                // removedPosition is posted at once and does not wait for that removal's callback.
                if (!teamId.isNullOrEmpty() && !userImUsername.isNullOrEmpty()) {
                    removeTeamMember(teamId, userImUsername)
                }
                removedPosition.value = position
            }
            hideLoading()
        }
    }

    /**
     * Wraps the one member in a list for TeamRepo.removeMembers. Every callback branch calls
     * hideLoading, which balances this method's own showLoading.
     */
    private fun removeTeamMember(teamId: String, member:String) {
        showLoading()
        viewModelScope.launch {
            val list = ArrayList<String>()
            list.add(member)
            TeamRepo.removeMembers(teamId, list, object : FetchCallback<Void> {
                override fun onSuccess(data: Void?) {
                    hideLoading()
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                }
            })
        }
    }

    /**
     * 禁言成员
     * 发言权限发生改变
     */
    fun changeGroupMember(circleId: String?, id: Long?, mute: Boolean?, role: String?, position: Int) {
        showLoading()
        viewModelScope.launch {
            val json = JsonObject().apply {
                addProperty("gid", circleId?.toLong())
                addProperty("id", id)
                // mute takes precedence, so role is not sent when mute is given. With both null,
                // only gid and id are sent.
                if (mute != null) {
                    addProperty("mute", mute)
                } else {
                    if (role != null) {
                        addProperty("role", role)
                    }
                }
            }
            request({
                apiService.addGroupMember(json)
            })?.run {
                // Posts the same field that was sent, so the observer changes only what the server
                // was asked to change.
                if (mute != null) {
                    muteChange.value = Pair(position, mute)
                } else {
                    if (role != null) {
                        roleChange.value = Pair(position, role)
                    }
                }
            }
            hideLoading()
        }
    }

    /**
     * Each field is written only by the methods above and read only by the observers in observe.
     */
    private val circles: MutableLiveData<List<Circle>> = MutableLiveData()
    private val roleMembers: MutableLiveData<List<CircleMember>> = MutableLiveData()
    private val groupMembers: MutableLiveData<List<CircleMember>> = MutableLiveData()
    private val removedPosition: MutableLiveData<Int> = MutableLiveData()
    private val roleChange: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    private val muteChange: MutableLiveData<Pair<Int, Boolean>> = MutableLiveData()

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        (activity as CircleMemberActivity).run {
            circles.observe(owner) {
                // A null or empty reply leaves the current circle unchanged.
                if (!it.isNullOrEmpty()) {
                    circle = it[0]
                    reloadMembers()
                }
            }
            roleMembers.observe(owner) {
                if (it.isNotEmpty()) {
                    member = it[0]
                    updateCurrentMember()
                }
            }
            groupMembers.observe(owner) {
                showMembers(it)
            }
            removedPosition.observe(owner) {
                // Drops the row at the caller's position, then posts REFRESH_CIRCLE_INFO so other
                // listeners can reload the circle summary.
                members.removeAt(it)
                adapter?.notifyDataSetChanged()
                App.post(
                    EventMessage(EventCode.REFRESH_CIRCLE_INFO)
                )
            }
            muteChange.observe(owner) {
                members[it.first].mute = it.second
                this.adapter?.notifyDataSetChanged()
            }
            roleChange.observe(owner) {
                members[it.first].role = it.second
                //role --> owner > admin > member
                if (members.size > 1) {
                    // Sorts by rank, descending. For example, roles member, owner, admin get ranks
                    // 0, 2, 1 and end up as owner, admin, member. Kotlin's sortWith is stable, so
                    // members with equal rank keep their order.
                    members.sortWith { m, m2 ->
                        val m1Type = if (m.role == "owner") 2 else if (m.role == "admin") 1 else 0
                        val m2Type = if (m2.role == "owner") 2 else if (m2.role == "admin") 1 else 0
                        compareValues(m2Type, m1Type)
                    }
                }
                this.adapter?.notifyDataSetChanged()
            }
        }
    }
}
