/*
 * Fetches the invite host and the user's invite code for the share fragment, caches each result,
 * then signals the fragment through two LiveData flags. Each fetch runs in viewModelScope through
 * request, and a null result leaves the cache untouched and no flag set. observe must receive a
 * MartinShareFragment, since it casts to one, and either flag firing makes that fragment rebuild
 * its share QR codes.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMartinShareBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.dialog.MartinShareFragment
import kotlinx.coroutines.launch

class MartinShareFragmentViewModel : BaseViewModel<FragmentMartinShareBinding>() {

    val inviteHostReady = MutableLiveData<Boolean>()
    val inviteCodeReady = MutableLiveData<Boolean>()

    fun fetchInviteHost() {
        // Only show the loading indicator when no host is cached yet
        val needsLoading = AppDataCenter.getInstance().inviteHost.isNullOrEmpty()
        if (needsLoading) {
            showLoading()
        }
        viewModelScope.launch {
            val result = request({ apiService.getHost() })
            if (result != null) {
                AppDataCenter.getInstance().saveInviteHost(result.data)
                inviteHostReady.value = true
            }
            // needsLoading is read once, so hideLoading runs only if showLoading did, even if the
            // cache fills meanwhile.
            if (needsLoading) {
                hideLoading()
            }
        }
    }

    fun fetchInviteCode() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getInviteCode() })
            if (result != null) {
                val inviteCode = result.data.get("invite_code").asString
                // With no loaded user the code is not kept, yet saveUser still runs and the flag
                // still fires.
                UserDataCenter.getInstance().user?.inviteCodeShare = inviteCode
                UserDataCenter.getInstance().saveUser()
                inviteCodeReady.value = true
            }
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val shareFragment = fragment as MartinShareFragment
        inviteHostReady.observe(owner) {
            shareFragment.generateShareQrCodes()
        }
        inviteCodeReady.observe(owner) {
            shareFragment.generateShareQrCodes()
        }
    }

}
