/*
 * Loads the current user's instructor and inviter, copies the results onto the shared
 * UserDataCenter user and saves it, then publishes them through two LiveData fields. observe()
 * turns those updates into InviterFragment fields, header text and instructor visibility.
 * loadInstructor reuses a cached instructor id when it has one and calls getActivate only when the
 * id is null. ensureImLogin runs a caller's action only once an IM account is logged in.
 */
package com.elmevex.royalq.ui.member.vm

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentInviterBinding
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InviterFragment
import com.elmevex.royalq.ui.member.model.Activate
import com.elmevex.royalq.ui.member.model.UserBean
import kotlinx.coroutines.launch

class InviterFragmentViewModel: BaseViewModel<FragmentInviterBinding>() {

    /**
     * 邀请人信息
     */
    val inviterImUsername: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 指导老师信息
     */
    val instructorUser: MutableLiveData<UserBean> = MutableLiveData<UserBean>()

    /**
     * 获取当前用户的指导老师信息
     */
    fun loadInstructor() {
        showLoading()
        viewModelScope.launch {
            val user = UserDataCenter.getInstance().user
            val instructor = user?.instructor
            if (instructor == null) {
                val response: ApiResult<Activate>? = request({
                    apiService.getActivate()
                })
                // A null result is handled as a failed request: loading is hidden and nothing is
                // posted, so observers keep their previous value.
                if (response == null) {
                    hideLoading()
                    return@launch
                }
                val data = response.data!!
                // Activation fields are copied onto the cached user before saveUser persists them.
                UserDataCenter.getInstance().user?.let {
                    it.userLevel = data.level
                    it.expireAt = data.expireAt
                    it.autoRenew = data.autoRenew
                    it.missReward = data.missReward
                    it.instructor = data.instructor ?: ""
                    it.studentTime = data.studentTime
                    it.canJoinCount = data.canJoinCount
                }
                UserDataCenter.getInstance().saveUser()
                val instructorStr = data.instructor
                // Posting null still triggers the observer, which then calls
                // renderInstructorVisibility for the no-instructor case.
                if (instructorStr.isNullOrEmpty()) {
                    instructorUser.postValue(null)
                    hideLoading()
                    return@launch
                }
                val userResp: ApiResult<UserBean>? = request({
                    apiService.getUserById(instructorStr)
                })
                if (userResp == null) {
                    hideLoading()
                    return@launch
                }
                instructorUser.postValue(userResp.data!!)
                hideLoading()
            } else if (instructor.isNotEmpty()) {
                val userResp: ApiResult<UserBean>? = request({
                    apiService.getUserById(instructor)
                })
                if (userResp == null) {
                    hideLoading()
                    return@launch
                }
                instructorUser.postValue(userResp.data!!)
                hideLoading()
            } else {
                instructorUser.postValue(null)
                hideLoading()
                return@launch
            }
        }
    }

    /**
     * 获取当前用户的邀请人信息
     */
    fun loadInviter() {
        showLoading()
        viewModelScope.launch {
            val response: ApiResult<JsonObject>? = request({
                apiService.getCounsellor()
            })
            if (response == null) {
                hideLoading()
                return@launch
            }
            val jsonObject = response.data

            // Each field uses ?.asString, so a missing key gives null rather than an exception.
            // The object itself is asserted non-null.
            val nickname = jsonObject!!.get("nickname")?.asString
            val inviterCode = jsonObject.get("inviterCode")?.asString
            val imUsername = jsonObject.get("imUsername")?.asString

            val user = UserDataCenter.getInstance().user
            if (user != null) {
                user.inviterNickname = nickname
                user.inviterCode = inviterCode
                user.inviterImUsername = imUsername
            }
            // saveUser runs even when there is no cached user to update.
            UserDataCenter.getInstance().saveUser()
            // The value is posted after the user is saved, so the observer reads the new nickname
            // and code from UserDataCenter.
            inviterImUsername.postValue(imUsername)
            hideLoading()
        }
    }

    /**
     * 保证IM已登录后执行操作
     */
    fun ensureImLogin(block: () -> Unit) {
        val user = UserDataCenter.getInstance().user
        val imUsername = user?.im_username
        val imToken = user?.im_token

        val currentAccount = NIMClient.getCurrentAccount()
        // If an account is already logged in, the block runs at once on the caller's thread and no
        // loading is shown.
        if (!currentAccount.isNullOrEmpty()) {
            block()
            return
        }
        // Without stored IM credentials the block is dropped and nothing is shown.
        if (imUsername.isNullOrEmpty() || imToken.isNullOrEmpty()) {
            return
        }

        showLoading()
        viewModelScope.launch {
            val loginInfo: LoginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(imUsername, imToken).build()
            // The block runs only in onSuccess. On error, loading is hidden and the action is
            // discarded.
            IMKitClient.loginIM(loginInfo, object : LoginCallback<LoginInfo?> {
                override fun onSuccess(data: LoginInfo?) {
                    hideLoading()
                    block()
                }

                override fun onError(code: Int, errorMsg: String) {
                    hideLoading()
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe(
        fragment: Fragment,
        owner: LifecycleOwner,
    ) {
        super.observe(fragment, owner)

        // The cast requires the fragment to be an InviterFragment and throws otherwise.
        val mContext = fragment as InviterFragment

        inviterImUsername.observe(owner, Observer<String?> { imUsername ->
            mContext.inviterImUsername = imUsername

            // 设置页面文案
            val user = UserDataCenter.getInstance().user
            // The text comes from the cached user, not the posted value. A null nickname or code
            // shows as "null", for example "null (null)".
            binding.textView5.text = "${user?.inviterNickname} (${user?.inviterCode})"
        })

        instructorUser.observe(owner, Observer<UserBean?> { user ->
            if (user != null) {
                // 设置指导老师用户信息
                val user1 = UserDataCenter.getInstance().user
                // The instructor's IM name and nickname are stored on the cached user so they
                // persist after saveUser.
                user1?.instructorImUsername = user.im_username
                user1?.instructorNickname = user.nickname
                UserDataCenter.getInstance().saveUser()
                mContext.instructorImUsername = user.im_username
            }
            // This runs for null and non-null values alike, so visibility is refreshed after every
            // instructor load.
            mContext.renderInstructorVisibility()
        })
    }
}
