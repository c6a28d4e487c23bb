/*
 * Fetches the data for an instructor profile screen through apiService. Each load shows a loading
 * indicator, publishes its result into a MutableLiveData and then hides the indicator. observe
 * connects every LiveData to the InstructorPersonalActivity, so results reach the screen only
 * after observe has run with a lifecycle owner. Two loads are chained: loadDefaultInstructor
 * refreshes the cached user and sets userId, whose observer calls loadInstructorById, whose result
 * fills instructorInfo and the current-instructor view. checkImLogin runs a callback once an IM
 * account session exists, logging in with the cached credentials when none does.
 */
package com.elmevex.royalq.ui.member.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorPersonalBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorPersonalActivity
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.ui.member.model.InstructorComment
import com.elmevex.royalq.ui.member.model.InstructorStudent
import com.elmevex.royalq.utils.NumberUtil
import util.ToastUtil
import kotlinx.coroutines.launch

class InstructorPersonalActivityViewModel : BaseViewModel<ActivityInstructorPersonalBinding>() {
    val userInstructor = MutableLiveData<Instructor?>()
    val students = MutableLiveData<List<InstructorStudent>>()
    val comments = MutableLiveData<List<InstructorComment>>()
    /**
     * Holds the instructor id from the activation data. Its observer calls loadInstructorById, or
     * only refreshes the view when the id is null or empty.
     */
    val userId = MutableLiveData<String?>()
    val instructorInfo = MutableLiveData<Instructor?>()
    val rewardTotal = MutableLiveData<String?>()
    /**
     * Set only after updateProfile gets a response, so each emission stands for a saved edit and
     * drives the success toast.
     */
    val describe = MutableLiveData<String>()

    fun updateProfile(describe: String) {
        showLoading()
        viewModelScope.launch {
            val request = JsonObject().apply {
                addProperty("describe", describe)
            }
            val res = request({
                apiService.createInstructor(request)
            })
            // The local value changes only when request yields a response; otherwise the screen
            // keeps the old text and no toast appears.
            if (res != null) {
                this@InstructorPersonalActivityViewModel.describe.value = describe
            }
            // Runs whether or not a response arrived, so a null result still clears the indicator.
            hideLoading()
        }
    }


    fun loadDefaultInstructor() {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.getActivate()
            })
            if (res != null) {
                val info = res.data
                val userBean = UserDataCenter.getInstance().user
                // Fields are copied only if a user is cached, but saveUser below is called in
                // either case.
                if (userBean != null) {
                    userBean.userLevel = info.level
                    userBean.expireAt = info.expireAt
                    userBean.autoRenew = info.autoRenew
                    userBean.missReward = info.missReward
                    // A null instructor is stored here as an empty string, while userId below
                    // still receives the raw value, which may be null.
                    userBean.instructor = info.instructor ?: ""
                    userBean.studentTime = info.studentTime
                    userBean.canJoinCount = info.canJoinCount
                }
                UserDataCenter.getInstance().saveUser()
                // Setting this fires the userId observer, which continues into loadInstructorById.
                userId.value = info.instructor
            }
            hideLoading()
        }
    }

    fun loadInstructorById(userId: String) {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.instructorList(1, 0, null, null, userId)
            })
            if (res != null) {
                // Only the first list entry is used; an empty list publishes null so the view can
                // show that there is no current instructor.
                if (res.data.list.isNotEmpty()) {
                    instructorInfo.value = res.data.list[0]
                } else {
                    instructorInfo.value = null
                }
            }
            hideLoading()
        }
    }


    fun loadMyInstructor() {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.instructorList(
                    1,
                    0,
                    null,
                    null,
                    UserDataCenter.getInstance().user?.id
                )
            })
            if (res != null) {
                // Same first-entry rule as loadInstructorById, but the lookup uses the cached
                // user's own id and fills userInstructor.
                if (res.data.list.isNotEmpty()) {
                    userInstructor.value = res.data.list[0]
                } else {
                    userInstructor.value = null
                }
            }
            hideLoading()
        }
    }

    fun loadComments() {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.instructorCommentList(
                    0,
                    5,
                    UserDataCenter.getInstance().user?.id
                )
            })
            if (res != null) {
                comments.value = res.data.list!!
            }
            hideLoading()
        }
    }

    fun loadRewards() {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.getInstructorRewardList(0, 1, 1)
            })
            if (res != null) {
                // totalAmount may be null; the rewardTotal observer then displays it as 0.
                rewardTotal.value = res.data.data?.totalAmount
            }
            hideLoading()
        }
    }

    fun checkImLogin(block: () -> Unit) {
        val imUsername = UserDataCenter.getInstance().user?.im_username
        val imToken = UserDataCenter.getInstance().user?.im_token

        // An IM session is already open, no login needed
        val account = NIMClient.getCurrentAccount()
        if (!account.isNullOrEmpty()) {
            block.invoke()
            return
        }

        // Without both cached credentials nothing happens: no indicator is shown and block is not
        // run.
        if (!imUsername.isNullOrEmpty() && !imToken.isNullOrEmpty()) {
            showLoading()
            viewModelScope.launch {
                val loginInfo =
                    LoginInfo.LoginInfoBuilder.loginInfoDefault(imUsername, imToken).build()
                IMKitClient.loginIM(
                    loginInfo,
                    object : LoginCallback<LoginInfo> {
                        override fun onSuccess(t: LoginInfo?) {
                            hideLoading()
                            block.invoke()
                        }

                        // On failure only the indicator is cleared; block is not invoked and
                        // errorMsg is not shown.
                        override fun onError(code: Int, errorMsg: String) {
                            hideLoading()
                        }
                    })
            }
        }
    }

    fun loadStudents() {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.getInstructorStudents(5, 0)
            })
            if (res != null) {
                students.value = res.data.list!!
            }
            hideLoading()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast requires this view model to be observed from an InstructorPersonalActivity.
        val mContext = activity as InstructorPersonalActivity
        userInstructor.observe(owner, Observer {
            // The field is assigned before the refresh so that updateMyInstructorView reads the
            // new value.
            mContext.myInstructor = it
            mContext.updateMyInstructorView()
        })

        students.observe(owner, Observer {
            mContext.updateStudents(it)
        })

        comments.observe(owner, Observer {
            mContext.updateComments(it)
        })

        userId.observe(owner, Observer {
            if (!it.isNullOrEmpty()) {
                loadInstructorById(it)
            } else {
                mContext.updateCurrentInstructorView()
            }
        })

        instructorInfo.observe(owner, Observer {
            mContext.currentInstructor = it
            mContext.updateCurrentInstructorView()
        })

        rewardTotal.observe(owner, Observer {
            var total = it
            // Null or empty totals become "0" before formatting, so a missing amount still shows
            // the formatted zero followed by USDT.
            if (total.isNullOrEmpty()) {
                total = "0"
            }
            binding.label8.text =
                NumberUtil.formatScaled(total, 6) + " USDT"
        })

        describe.observe(owner, Observer {
            ToastUtil.show(mContext, mContext.getString(R.string.edit_success))
            mContext.profileDialog?.dismiss()
            // Also updates the held instructor so its description matches the saved text; this
            // step does nothing if no instructor is loaded.
            mContext.myInstructor?.describe = it
            // An empty description shows the instructor_no_desc placeholder instead of blank text.
            binding.tvProfile.text = (if (it.isEmpty()) {
                mContext.getString(R.string.instructor_no_desc)
            } else {
                it
            })
        })
    }
}
