/*
 * Serves InstructorStudentActivity in two ways: it makes sure a NetEase IM session is logged in
 * before running a caller's action, and it loads pages of students into LiveData. loadStudents
 * stores the list and the total count in studentData, and observe forwards them to showStudents
 * once it has been called with that activity. loginIfNeeded reads the IM credentials from
 * UserDataCenter.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorStudentBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorStudentActivity
import com.elmevex.royalq.ui.member.model.InstructorStudent
import kotlinx.coroutines.launch

class InstructorStudentActivityViewModel : BaseViewModel<ActivityInstructorStudentBinding>() {
    private val studentData = MutableLiveData<Pair<List<InstructorStudent>, Int>>()

    /**
     * Runs block at once if NIMClient already reports an account. Otherwise it logs in with the
     * stored id and token and runs block only on success. If a credential is missing or login
     * fails, block never runs and the caller gets no signal.
     */
    fun loginIfNeeded(block: () -> Unit) {
        val userNeteaseId = UserDataCenter.getInstance().user?.im_username
        val userNeteaseToken = UserDataCenter.getInstance().user?.im_token
        val account = NIMClient.getCurrentAccount()
        if (!account.isNullOrEmpty()) {
            block()
            return
        }
        if (userNeteaseId.isNullOrEmpty() || userNeteaseToken.isNullOrEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch {
            val loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(userNeteaseId, userNeteaseToken)
                    .build()
            IMKitClient.loginIM(loginInfo, object : LoginCallback<LoginInfo> {
                override fun onSuccess(info: LoginInfo?) {
                    hideLoading()
                    block()
                }

                // The error code and message are dropped, and only the loading indicator is
                // cleared.
                override fun onError(code: Int, errorMsg: String) {
                    hideLoading()
                }
            })
        }
    }

    fun loadStudents(loading: Boolean, limit: Int, offset: Int) {
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val data =request({ apiService.getInstructorStudents(limit, offset) })
            // A null result leaves studentData unchanged, so showStudents is not called for a
            // failed page.
            if (null != data) {
                studentData.value = Pair(data.data.list,data.data.total)
            }
            if (loading) {
                hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        (activity as InstructorStudentActivity).apply {
            this@InstructorStudentActivityViewModel.studentData.observe(owner) {
                showStudents(it.first, it.second)
            }
        }
    }
}
