/*
 * Loads a circle's pending member applications and sends member status changes, passing results
 * through LiveData to MemberApplyActivity. groupMember fetches a page and puts the list into
 * members; changeGroupMember posts a new status and, if the request returns data, emits the row
 * position and status through statusChange. Results reach the screen only once observe has
 * attached its observers.
 */
package com.elmevex.royalq.ui.circle.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.event.EventMessage
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.databinding.ActivityMemberApplyBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.MemberApplyActivity
import com.elmevex.royalq.ui.circle.model.CircleMember
import kotlinx.coroutines.launch

class MemberApplyActivityViewModel : BaseViewModel<ActivityMemberApplyBinding>() {
    val members = MutableLiveData<List<CircleMember>>()

    // list position of the changed member and its new status
    val statusChange = MutableLiveData<Pair<Int, String>>()

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as MemberApplyActivity
        members.observe(owner) { data ->
            mContext.setMembers(data)
        }

        // The position indexes the activity's current members list, so it must still match that
        // list; the item is changed in place and the whole adapter redrawn.
        statusChange.observe(owner) { (position, status) ->
            mContext.members[position].status = status
            mContext.adapter?.notifyDataSetChanged()
            App.post(EventMessage(EventCode.REFRESH_CIRCLE_APPLY))
        }
    }


    fun groupMember(loading: Boolean, limit: Int, offset: Int, id: String?) {
        if (loading)
            showLoading()
        viewModelScope.launch {
            // Offset is passed before limit, the reverse of this method's parameter order.
            val data = request({ apiService.groupMember(offset, limit, id, "apply") })
            // Null means the request returned no data, so members keeps its last value.
            if (null != data) {
                members.value = data.data.list!!
            }
            if (loading)
                hideLoading()
        }
    }

    fun changeGroupMember(circleId: String?, id: Long?, status: String, position: Int) {
        showLoading()
        viewModelScope.launch {
            val query = JsonObject()
            // A null circleId leaves gid as a null property.
            query.addProperty("gid", circleId?.toLong())
            query.addProperty("id", id)
            query.addProperty("status", status)
            val data = request({
                apiService.addGroupMember(query)
            })
            if (null != data) {
                // Only a non-null response updates the row, so the old status stays shown
                // otherwise.
                statusChange.value = Pair(position, status)
            }
            hideLoading()
        }
    }

}
