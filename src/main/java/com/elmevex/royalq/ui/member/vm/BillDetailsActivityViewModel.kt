/*
 * Fetches the invite code and invite host from the API for the bill details screen and stores them
 * in the shared user and app data singletons. It signals each successful load by setting one of
 * two LiveData flags. Once observe has run, either flag calls the activity's showInviteQrCode. A
 * null response leaves both flags unset, so the QR code is not refreshed.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityBillDetailsBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.BillDetailsActivity
import kotlinx.coroutines.launch

class BillDetailsActivityViewModel : BaseViewModel<ActivityBillDetailsBinding>() {
    val inviteHostDone = MutableLiveData<Boolean>()
    val inviteCodeDone = MutableLiveData<Boolean>()

    fun loadInviteCode() {
        showLoading()
        viewModelScope.launch {
            val response = request({ apiService.getInviteCode() })
            if (response != null) {
                // The code is read from the "invite_code" key of the response data. It is put on
                // the cached user only when one exists, and then saveUser persists it.
                val inviteCode = response.data["invite_code"].asString
                UserDataCenter.getInstance().user?.let {
                    it.inviteCodeShare = inviteCode
                }
                UserDataCenter.getInstance().saveUser()
                inviteCodeDone.value = true
            }
            hideLoading()
        }
    }

    fun loadInviteHost() {
        // The loading dialog is only shown when no host is cached yet
        val isEmpty = AppDataCenter.getInstance().inviteHost.isNullOrEmpty()
        if (isEmpty) {
            showLoading()
        }
        viewModelScope.launch {
            val response = request({ apiService.getHost() })
            if (response != null) {
                AppDataCenter.getInstance().saveInviteHost(response.data)
                inviteHostDone.value = true
            }
            // This reuses the isEmpty value captured before the request, so the dialog is hidden
            // exactly when it was shown, even if the cache was filled in the meantime.
            if (isEmpty) {
                hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as BillDetailsActivity
        inviteHostDone.observe(owner) { mContext.showInviteQrCode() }
        inviteCodeDone.observe(owner) { mContext.showInviteQrCode() }
    }
}
