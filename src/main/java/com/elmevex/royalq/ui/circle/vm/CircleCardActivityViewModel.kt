/*
 * Loads one circle by its code and the invite host from the API, and posts the results to
 * LiveData. observe() ties that LiveData to a CircleCardActivity, which stores the first circle
 * and refreshes its adapter. The invite host is also cached in AppDataCenter. Each loader shows
 * the loading indicator before its coroutine and hides it once the request finishes.
 */
package com.elmevex.royalq.ui.circle.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityCircleCardBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleCardActivity
import com.elmevex.royalq.ui.circle.model.Circle
import kotlinx.coroutines.launch

class CircleCardActivityViewModel : BaseViewModel<ActivityCircleCardBinding>() {
    val circleList: MutableLiveData<List<Circle>> = MutableLiveData()
    val inviteResult: MutableLiveData<String> = MutableLiveData()

    fun loadCircleDetail(code: String?) {
        showLoading()
        viewModelScope.launch {
            val response = request({
                // Only the last argument carries the circle code.
                apiService.circleList(0, 1, null, true, null, null, null, null, null, code)
            })
            response?.apply {
                circleList.value = this.data.list
            }
            hideLoading()
        }
    }

    fun inviteHost() {
        val host = AppDataCenter.getInstance().inviteHost
        // Only show the loading indicator when no host has been cached yet
        val showLoading = host.isNullOrEmpty()
        if (showLoading) showLoading()
        viewModelScope.launch {
            val response = request({
                apiService.getHost()
            })
            response?.apply {
                inviteResult.value = data!!
            }
            // Hides the indicator only if this call showed it, so show and hide stay paired.
            if (showLoading) hideLoading()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // This cast throws if observe is called with any other activity type.
        activity as CircleCardActivity
        circleList.observe(owner) {
            // A null or empty list leaves the current circle unchanged.
            if (!it.isNullOrEmpty()) {
                activity.circle = it[0]
                activity.adapter?.notifyDataSetChanged()
            }
        }

        inviteResult.observe(owner) {
            // Caching the host means later inviteHost calls skip the loading indicator.
            AppDataCenter.getInstance().saveInviteHost(it)
            activity.adapter?.notifyDataSetChanged()
        }
    }
}
