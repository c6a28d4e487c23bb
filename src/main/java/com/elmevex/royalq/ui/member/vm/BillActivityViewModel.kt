/*
 * Fetches the user's invite code and the invite host from the API, stores them in the user and app
 * data centers, and reports completion through two LiveData flags. The bill screen refreshes its
 * invite info whenever either flag is set.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityBillBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.BillActivity
import kotlinx.coroutines.launch

class BillActivityViewModel: BaseViewModel<ActivityBillBinding>() {
    val inviteHostLoaded = MutableLiveData<Boolean>()
    val inviteCodeLoaded = MutableLiveData<Boolean>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast lets the observers call refreshInviteInfo and throws if another activity is
        // passed.
        activity as BillActivity
        inviteHostLoaded.observe(owner) { activity.refreshInviteInfo() }
        inviteCodeLoaded.observe(owner) { activity.refreshInviteInfo() }
    }

    fun loadInviteCode() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getInviteCode() })
            result?.let {
                val code = it.data["invite_code"].asString
                UserDataCenter.getInstance().user?.inviteCodeShare = code
                UserDataCenter.getInstance().saveUser()
                // Setting the value dispatches to observers even when it is already true, so each
                // successful load refreshes the screen.
                inviteCodeLoaded.value = true
            }
            // Runs whether or not the request returned a result, pairing with the showLoading
            // above.
            hideLoading()
        }
    }

    fun loadInviteHost() {
        // Only show the loading indicator when no host is cached yet
        val loading = AppDataCenter.getInstance().inviteHost.isNullOrEmpty()
        if (loading) showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getHost() })
            result?.let {
                AppDataCenter.getInstance().saveInviteHost(it.data)
                inviteHostLoaded.value = true
            }
            // Uses the captured flag so the hide always pairs with the earlier show.
            if (loading) hideLoading()
        }
    }
}
