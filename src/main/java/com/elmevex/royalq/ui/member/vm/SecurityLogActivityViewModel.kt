/*
 * Fetches pages of security log entries and marks them read through the API, handing results to
 * SecurityLogActivity through LiveData. Both request methods launch in viewModelScope, run request
 * with an apiService call, and update logs or readStatus only when the response is non-null.
 * observe casts the activity to SecurityLogActivity, so it must be that activity. Each readStatus
 * update makes the activity mark everything read and posts a SECURITY_UNREAD event carrying false.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.databinding.ActivitySecurityLogBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.SecurityLogActivity
import com.elmevex.royalq.ui.member.model.SecurityLog
import app.event.EventMessage
import kotlinx.coroutines.launch

class SecurityLogActivityViewModel : BaseViewModel<ActivitySecurityLogBinding>() {
    val logs = MutableLiveData<List<SecurityLog>>()
    val readStatus = MutableLiveData<Boolean>()

    /**
     * Passing showLoading as false skips both showing and hiding the loader; limit and offset go
     * to getSecurityLogs unchanged.
     */
    fun getUserActions(showLoading: Boolean, limit: Int, offset: Int) {
        if (showLoading) {
            showLoading()
        }
        viewModelScope.launch {
            val response = request(
                block = { apiService.getSecurityLogs(limit, offset) }
            )
            if (response != null) {
                logs.value = response.data!!
            }
            if (showLoading) {
                hideLoading()
            }
        }
    }

    fun setSecurityLogRead() {
        showLoading()
        viewModelScope.launch {
            // The body is an empty JsonObject with no ids, unlike the details view model, which
            // sends one id.
            val param = JsonObject()
            val response = request(
                block = { apiService.markActionRead(param) }
            )
            if (response != null) {
                readStatus.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val activity = activity as SecurityLogActivity
        logs.observe(owner) {
            activity.showLogs(it)
        }
        readStatus.observe(owner) {
            activity.markAllRead()
            App.post(EventMessage(EventCode.SECURITY_UNREAD, false))
        }
    }

}
