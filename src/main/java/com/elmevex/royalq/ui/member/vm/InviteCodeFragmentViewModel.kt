/*
 * Loads the system invite codes from the API and passes them to the invite-code screen through
 * LiveData. fetchInviteCodes shows loading, runs the request in viewModelScope, publishes the
 * returned list, then hides loading. observe must be wired up first so that each new list is
 * stored in AppDataCenter and handed to the fragment.
 */
package com.elmevex.royalq.ui.member.vm

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentInviteCodeBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InviteCodeFragment
import kotlinx.coroutines.launch

class InviteCodeFragmentViewModel : BaseViewModel<FragmentInviteCodeBinding>() {


    val inviteCodes = MutableLiveData<List<String>?>()

    fun fetchInviteCodes() {
        showLoading()
        viewModelScope.launch {
            request({
                apiService.getSystemInviteCodes()
            })?.let {
                // If request yields null, the previous list stays and only the loading indicator
                // is dismissed.
                inviteCodes.value = it.data.list
            }
            hideLoading()
        }
    }



    @SuppressLint("SetTextI18n")
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException for any fragment other than InviteCodeFragment.
        fragment as InviteCodeFragment
        inviteCodes.observe(owner) {
            AppDataCenter.getInstance().assetFilter = it
            fragment.setCodes(it)
        }
    }

}
