/*
 * Backs the instructor home screen. It loads the user's activation data and an instructor's
 * detail, applies to join or leave an instructor as a student, logs in to the instant-messaging
 * service, and checks whether the balance covers the activation fee. Each network call runs in
 * viewModelScope through request and publishes its result into a LiveData field. observe connects
 * those fields to InstructorHomeActivity methods, so it must receive that activity or the cast
 * fails. Joining and quitting also update and save the cached user in UserDataCenter.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorHomeBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorHomeActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.InstructorDetail
import util.ToastUtil
import java.math.BigDecimal
import kotlinx.coroutines.launch

class InstructorHomeActivityViewModel: BaseViewModel<ActivityInstructorHomeBinding>() {
    val mineInstructorName = MutableLiveData<String>()
    val instructorDetail = MutableLiveData<InstructorDetail>()
    val quitSuccess = MutableLiveData<Boolean>()
    val joinSuccess = MutableLiveData<Boolean>()
    /**
     * first is the showConfirmDialog flag passed through unchanged from
     * checkBalanceEnoughToActivate; second is the fetched account list.
     */
    val balanceCheckResult = MutableLiveData<Pair<Boolean, List<Account>>>()

    fun loadMineInstructor() {
        showLoading()
        viewModelScope.launch {
            val r = request({
                apiService.getActivate()
            })

            // A null result skips every update, but hideLoading below still runs, so the indicator
            // never stays up.
            r?.let {
                UserDataCenter.getInstance().user?.apply {
                    userLevel = it.data.level
                    expireAt = it.data.expireAt
                    autoRenew = it.data.autoRenew
                    missReward = it.data.missReward
                    // The cached user stores a null instructor as an empty string, while
                    // mineInstructorName below receives the raw, possibly null value.
                    instructor = it.data.instructor ?: ""
                    studentTime = it.data.studentTime
                    canJoinCount = it.data.canJoinCount
                }
                UserDataCenter.getInstance().saveUser()
                mineInstructorName.value = r.data.instructor
            }
            hideLoading()
        }
    }

    fun loadInstructorDetail(userId: String?) {
        showLoading()
        viewModelScope.launch {
            val r = request({
                apiService.getInstructorDetail(userId)
            })

            r?.let {
                instructorDetail.value = r.data
            }
            hideLoading()
        }
    }

    /**
     * Runs block at once when NIMClient already reports a current account. Otherwise it logs in
     * with the cached im_username and im_token and runs block only on success. If either
     * credential is missing, nothing happens and block never runs.
     */
    fun loginIm(block: () -> Unit) {
        val user = UserDataCenter.getInstance().user
        val imUsername = user?.im_username
        val imToken = user?.im_token
        val currentAccount = NIMClient.getCurrentAccount()
        if(!currentAccount.isNullOrEmpty()){
            block.invoke()
            return
        }
        if(!imUsername.isNullOrEmpty() && !imToken.isNullOrEmpty()){
            showLoading()
            viewModelScope.launch {
                val loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(imUsername, imToken).build()
                IMKitClient.loginIM(loginInfo, object : LoginCallback<LoginInfo?> {
                    override fun onSuccess(data: LoginInfo?) {
                        hideLoading()
                        block.invoke()
                    }
                    // On failure only the indicator is hidden; block is not called.
                    override fun onError(errorCode: Int, errorMsg: String) {
                        // 登录失败处理
                        hideLoading()
                    }
                })
            }
        }
    }

    fun studentJoinApply(userId: String) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("instructor", userId)
            }
            val r = request({
                apiService.applyStudent(body)
            })

            r?.let {
                UserDataCenter.getInstance().user?.apply {
                    instructor = userId
                    // A null canJoinCount counts as 3, so a first join leaves 2; a stored 1
                    // becomes 0.
                    val count = canJoinCount?:3
                    canJoinCount = count - 1
                    // Saving happens inside apply, so nothing is saved when no cached user exists.
                    UserDataCenter.getInstance().saveUser()
                }
                joinSuccess.value = true
            }
            hideLoading()
        }
    }

    fun studentQuit() {
        showLoading()
        viewModelScope.launch {
            val r = request({
                apiService.removeStudent()
            })

            r?.let {
                UserDataCenter.getInstance().user?.apply {
                    // An empty string is the same "no instructor" form that loadMineInstructor
                    // stores for null.
                    instructor = ""
                    UserDataCenter.getInstance().saveUser()
                }
                quitSuccess.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val act = activity as InstructorHomeActivity
        mineInstructorName.observe(owner) {
            act.updateInstructorActions()
        }
        instructorDetail.observe(owner) {
            act.detail = it
            act.bindInstructorInfo()
            act.bindCircle()
            act.refreshComments()
        }
        quitSuccess.observe(owner) {
            // The event lets other screens reload the user's instructor; the activity then redraws
            // its own actions.
            App.post(EventMessage(EventCode.REFRESH_MINE_INSTRUCTOR))
            act.updateInstructorActions()
        }
        joinSuccess.observe(owner) {
            ToastUtil.show(act, act.getString(R.string.add_instructor_success))
            App.post(EventMessage(EventCode.REFRESH_MINE_INSTRUCTOR))
        }
        balanceCheckResult.observe(owner) {
            val asset = it.second
            var balance = "0"
            // If several accounts match, the last one wins. A matching account with an empty
            // balance counts as 0.00, and with no match the balance stays 0.
            for (a in asset) {
                if (a.asset.equals("", true)) {
                    balance = a.balance.ifEmpty { "0.00" }
                }
            }

            // A null or empty cached fee falls back to 120. compareTo > -1 means balance >= fee
            // and ignores scale, so a balance of 120.00 against a fee of 120 counts as enough.
            val fee = AppDataCenter.getInstance().activeFee.let { activeFee -> if (activeFee.isNullOrEmpty()) "120" else activeFee }
            act.balanceEnoughActivate(BigDecimal(balance).compareTo(BigDecimal(fee)) > -1, it.first)
        }
    }


    fun checkBalanceEnoughToActivate(showConfirmDialog: Boolean) {
        viewModelScope.launch {
            // Fetch and cache the activation fee when it is not known yet
            if(AppDataCenter.getInstance().activeFee.isNullOrEmpty()){
                // If the config request fails or has no data, an empty fee is saved, so the next
                // call fetches again and the observer meanwhile uses 120.
                var fee = ""
                request({
                    apiService.sysConfig("activate_cost")
                })?.apply {
                    fee = get("data")?.asString ?: ""
                }
                AppDataCenter.getInstance().saveActiveFee(fee)
            }
            // balanceCheckResult is set only when the accounts request succeeds, so on failure the
            // activity gets no callback. Unlike the other calls, no loading indicator is shown.
            request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)?.let {
                balanceCheckResult.value = Pair(showConfirmDialog, it.data)
            }
        }
    }

}
