/*
 * Backs the circle settings screen, loading and editing a circle, counting applications, and
 * handling the user's exit from it. Each server action shows loading, calls the base class's
 * request helper inside viewModelScope, and puts any non-null result into a LiveData field before
 * hiding loading. observe then passes those values to the CircleSettingActivity or its binding.
 * Leaving is chained: quitGroup fills quitTeamId, whose observer either calls quitTeam for the
 * linked IM team or closes the screens at once. quitTeam's outcome in quitSuccess then closes
 * them.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import app.util.ActivityStack
import util.ToastUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCircleSettingBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.CircleSettingActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleMember
import kotlinx.coroutines.launch

class CircleSettingActivityViewModel : BaseViewModel<ActivityCircleSettingBinding>() {
    
    /**
     * Holds the list returned for the requested circle; the observer ignores a null or empty list
     * and uses only element 0.
     */
    val circles = MutableLiveData<List<Circle>?>()
    val members = MutableLiveData<List<CircleMember>>()
    val memExamine = MutableLiveData<Boolean>()
    val applyCount = MutableLiveData<Int>()
    /**
     * Set only after the server accepts the exit; a null or empty value means there is no IM team
     * to leave.
     */
    val quitTeamId = MutableLiveData<String?>()
    /**
     * Its observer closes the screens on any value, so false leads to the same exit path as true.
     */
    val quitSuccess = MutableLiveData<Boolean>()

    fun circleDetail(id: String?) {
        showLoading()
        viewModelScope.launch {
            // The id is passed as the last argument, and the observer reads only the first item of
            // the returned list.
            val result = request({ apiService.circleList(0, 1, null, true, null, null, null, null, null, id) })
            result?.let {
                circles.value = it.data.list
            }
            hideLoading()
        }
    }

    /**
     * Sends the circle's current fields with the new memExamine flag through createGroup. The
     * local flag changes only after a non-null result, so the toggle keeps its old state if the
     * call fails.
     */
    fun editGroup(circle: Circle, memExamine: Boolean) {
        showLoading()
        viewModelScope.launch {
            val jsonObject = JsonObject().apply {
                addProperty("name", circle.name)
                addProperty("info", circle.info)
                addProperty("type", circle.type)
                addProperty("lang", circle.lang)
                addProperty("memExamine", memExamine)
                addProperty("articlePower", circle.articlePower)
                // circle.id is a String here; a non-numeric value makes toLong throw
                // NumberFormatException.
                addProperty("id", circle.id.toLong())
                addProperty("chatId", circle.chatId)

                val picturesArray = JsonArray()
                // Picture ids are sent as numbers; a null pictures list sends an empty array.
                circle.pictures?.forEach { picture ->
                    picturesArray.add(picture.toLong())
                }
                add("pictures", picturesArray)
            }

            val result = request({ apiService.createGroup(jsonObject) })
            result?.let {
                // The qualified this is required because the memExamine parameter shadows the
                // field of the same name.
                this@CircleSettingActivityViewModel.memExamine.value = memExamine
            }
            hideLoading()
        }
    }

    fun groupApplyCount(id: String?) {
        showLoading()
        viewModelScope.launch {
            // Only the total of this "apply" query is used; a null total leaves the badge at its
            // previous value.
            val result = request({ apiService.groupMember(0, 1, id, "apply") })

            result?.data?.total?.let { total ->
                applyCount.value = total
            }

            hideLoading()
        }
    }

    fun groupRole(id: String?) {
        showLoading()
        viewModelScope.launch {
            val userId = UserDataCenter.getInstance().user?.id
            // The current user's id is passed, so the first returned member is this user's own
            // record in the circle.
            val result = request({ apiService.groupMember(0, 1, id, null, userId) })

            result?.let {
                // The !! throws if the response list is null.
                members.value = it.data.list!!
            }

            hideLoading()
        }
    }

    fun loginIm(block: () -> Unit) {
        val account = UserDataCenter.getInstance().user?.im_username
        val token = UserDataCenter.getInstance().user?.im_token
        // An existing IM session runs block at once without showing loading.
        if (!NIMClient.getCurrentAccount().isNullOrEmpty()) {
            block()
            return
        }
        // If the account or token is missing, nothing happens and block never runs; block also
        // never runs when login fails.
        if (!account.isNullOrEmpty() && !token.isNullOrEmpty()) {
            showLoading()
            viewModelScope.launch {
                val loginInfo = LoginInfo.LoginInfoBuilder
                    .loginInfoDefault(account, token)
                    .build()
                IMKitClient.loginIM(loginInfo, object : LoginCallback<LoginInfo> {
                    override fun onSuccess(info: LoginInfo?) {
                        hideLoading()
                        block()
                    }
                    override fun onError(code: Int, errorMsg: String) {
                        hideLoading()
                    }
                })
            }
        }
    }

    fun quitGroup(id: String?, teamId: String?) {
        showLoading()
        viewModelScope.launch {
            val jsonObject = JsonObject().apply {
                // A null id is sent as a null gid.
                addProperty("gid", id?.toLong())
            }

            val response = request({ apiService.quitGroup(jsonObject) })

            response?.let {
                quitTeamId.value = teamId
            }

            hideLoading()
        }
    }

    fun quitTeam(teamId: String) {
        showLoading()
        viewModelScope.launch {
            // On success the team's recent-contact session is deleted before quitSuccess is set.
            TeamRepo.quitTeam(teamId, object : FetchCallback<Void> {
                override fun onSuccess(param: Void?) {
                    hideLoading()
                    NIMClient.getService(MsgService::class.java)
                        .deleteRecentContact2(teamId , SessionTypeEnum.Team)
                    quitSuccess.value = true
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                    quitSuccess.value = false
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                    quitSuccess.value = false
                }
            })
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException unless this view model is observed from a
        // CircleSettingActivity.
        val mContext = activity as CircleSettingActivity

        circles.observe(owner) { circles ->
            if (!circles.isNullOrEmpty()) {
                mContext.circle = circles[0]
                mContext.bindCircleInfo()
            }
        }

        members.observe(owner) { members ->
            if (members.isNotEmpty()) {
                mContext.circleMember = members[0]
                mContext.updateControlVisibility()
            }
        }

        memExamine.observe(owner) { memExamine ->
            binding.ivApplyStatus.isSelected = memExamine
        }

        applyCount.observe(owner) { count ->
            binding.textOne.text = if (count > 0) count.toString() else ""
        }

        quitTeamId.observe(owner) { id ->
            App.post(EventMessage(EventCode.REFRESH_CIRCLE))
            // A linked IM team is left as well before the screen closes
            if (!id.isNullOrEmpty()) {
                quitTeam(id)
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.success))
                // The circle homepage is finished too, but only if ActivityStack still holds it.
                ActivityStack.findActivity(CircleHomepageActivity::class.java)?.finish()
                mContext.finish()
            }
        }

        quitSuccess.observe(owner) {
            ToastUtil.show(mContext, mContext.getString(R.string.success))
            ActivityStack.findActivity(CircleHomepageActivity::class.java)?.finish()
            mContext.finish()
        }
    }
}
