/*
 * Loads one page of withdrawal records for the current user and shows it on the record screen. The
 * caller chooses offset and limit. Each response replaces the transfers value rather than
 * appending to it, and observe forwards every value to showRecords.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentAssetsRecordBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.WithdrawRecordFragment
import com.elmevex.royalq.ui.member.model.Transfer

import kotlinx.coroutines.launch

class WithdrawRecordFragmentViewModel : BaseViewModel<FragmentAssetsRecordBinding>() {

    val transfers = MutableLiveData<List<Transfer>>()

    fun loadTransfers(showLoading: Boolean, offset: Int, limit: Int) {
        if(showLoading){
            showLoading()
        }

        viewModelScope.launch {
            val response = request({
                apiService.transferDw(
                    offset = offset,
                    limit = limit,
                    userId = UserDataCenter.getInstance().user?.id,
                    type = "w"
                )
            })

            if (response != null) {
                // Setting value directly works because viewModelScope runs on the main thread. A
                // failed request leaves the previous page showing.
                transfers.value = response.data.list!!
            }

            if(showLoading){
                hideLoading()
            }

        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val account = fragment as WithdrawRecordFragment
        transfers.observe(owner) {
            account.showRecords(it)
        }
    }
}
