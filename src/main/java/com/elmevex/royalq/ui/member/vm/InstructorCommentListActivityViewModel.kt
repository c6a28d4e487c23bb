/*
 * Fetches pages of instructor comments and submits comment reports, publishing the results through
 * two LiveData fields. Each call runs its API request in a viewModelScope coroutine through the
 * inherited request wrapper. It writes a field only when the response is non-null. observe
 * connects the fields to the screen, which then shows the list or a toast.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityInstructorCommentListBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorCommentListActivity
import com.elmevex.royalq.ui.member.model.InstructorComment
import kotlinx.coroutines.launch
import util.ToastUtil

class InstructorCommentListActivityViewModel :
    BaseViewModel<ActivityInstructorCommentListBinding>() {
    val commentList = MutableLiveData<List<InstructorComment>>()
    val reportSuccess = MutableLiveData<Boolean>()

    /**
     * Sends cmtId and reason as a JSON body, and hides the loading indicator once the request
     * returns, whether or not a response came back.
     */
    fun reportComment(cmtId: Long, reason: String) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("cmtId", cmtId)
                addProperty("reason", reason)
            }
            val resp = request({ apiService.reviewInstructorComment(body) })
            if (resp != null) {
                reportSuccess.value = true
            }
            hideLoading()
        }
    }

    /**
     * The loading flag controls both showing and hiding the indicator, so a silent reload leaves
     * it untouched.
     */
    fun loadCommentList(loading: Boolean, limit: Int, offset: Int, userId: String?, star: String?) {
        if (loading) showLoading()
        viewModelScope.launch {
            val resp = request({
                apiService.instructorCommentList(offset, limit, userId, star)
            })
            if (resp != null) {
                commentList.value = resp.data.list!!
            }
            if (loading) hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast requires observe to be called from an InstructorCommentListActivity, and any
        // other activity throws.
        val mContext = activity as InstructorCommentListActivity
        commentList.observe(owner){
            mContext.showComments(it)
        }
        reportSuccess.observe(owner) {
            ToastUtil.show(
                mContext, mContext.getString(R.string.submit_success)
            )
        }
    }
}
