/*
 * Backs the instructor comment screen. Each load or submit method shows loading, runs an
 * apiService call through request in viewModelScope, writes the result into one private LiveData,
 * then hides loading. observe links those LiveData to InstructorCommentActivity. That activity
 * renders the instructor and the user's existing comment, and on a successful submit it toasts,
 * posts a refresh event and closes.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorCommentBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorCommentActivity
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.ui.member.model.InstructorComment
import app.event.EventMessage
import kotlinx.coroutines.launch
import util.ToastUtil

class InstructorCommentActivityViewModel : BaseViewModel<ActivityInstructorCommentBinding>() {
    private val comment = MutableLiveData<InstructorComment>()

    private val instructor = MutableLiveData<Instructor>()
    private val submitSuccess = MutableLiveData<Boolean>()

    fun loadMineInstructorInfo(instructorUserId: String?) {
        showLoading()
        viewModelScope.launch {
            val data = request({
                val apiClient = apiService
                apiClient.instructorList(1, 0, null, null, instructorUserId)
            })

            // A null result from request leaves instructor unchanged. A response with an empty
            // list posts null, which reaches showInstructor as two null strings.
            data?.let {
                if (data.data.list.isNotEmpty()) {
                    instructor.value = data.data.list[0]
                } else {
                    instructor.value = null
                }
            }

            // Runs whether or not request returned data, so the loading indicator is cleared after
            // an empty result too.
            hideLoading()
        }
    }

    fun commentInstructor(star: Int, content: String) {
        showLoading()
        viewModelScope.launch {
            val param = JsonObject()
            param.addProperty("star", star)
            param.addProperty("content", content)
            val data = request({
                apiService.addInstructorComment(param)
            })

            data?.let {
                // Only true is ever posted, so the observer in observe treats any emission as
                // success.
                submitSuccess.value = true
            }

            hideLoading()
        }
    }

    fun loadMineInstructorComment(instructorUserId: String?) {
        showLoading()
        viewModelScope.launch {
            val data = request({
                val apiClient = apiService
                // Only the current user's own comment on this instructor is requested
                val uid = UserDataCenter.getInstance().user?.id
                apiClient.instructorCommentList(0, 1, instructorUserId, null, uid)
            })

            // A null result keeps the previous comment; an empty list clears it to null for
            // bindComment.
            data?.let {
                if (data.data.list.isNotEmpty()) {
                    comment.value = data.data.list[0]
                } else {
                    comment.value = null
                }
            }

            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)

        // The cast throws if this ViewModel is observed from any other Activity type.
        val act = activity as InstructorCommentActivity
        comment.observe(owner) {
            act.bindComment(it)
        }

        instructor.observe(owner) {
            act.showInstructor(it?.nickname, it?.describe)
        }

        submitSuccess.observe(owner) {
            ToastUtil.show(act, act.getString(R.string.submit_success))
            // Tells any subscriber of REFRESH_INSTRUCTOR_COMMENT to reload before this screen
            // closes.
            App.post(EventMessage(EventCode.REFRESH_INSTRUCTOR_COMMENT))
            act.finish()
        }
    }
}
