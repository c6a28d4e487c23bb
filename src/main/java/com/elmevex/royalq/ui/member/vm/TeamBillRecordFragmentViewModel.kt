/*
 * Loads one page of transfers with status "finish" for the current user, optionally bounded by min
 * and max. It posts the page into records, which TeamBillRecordFragment renders via showRecords.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentTeamBillRecordBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.TeamBillRecordFragment
import com.elmevex.royalq.ui.member.model.Transfer
import kotlinx.coroutines.launch

class TeamBillRecordFragmentViewModel : BaseViewModel<FragmentTeamBillRecordBinding>() {
    val records = MutableLiveData<List<Transfer>>()
    fun loadTransfers(loading: Boolean, offset: Int, limit: Int, type: String?, min: String?, max: String?) {
        if (loading) showLoading()
        viewModelScope.launch {
            val result = request({
                // The user id comes from UserDataCenter at call time and is null when no user is
                // held there.
                apiService.transfer(
                    offset, limit, UserDataCenter.getInstance().user?.id, type, "finish",
                    null, null, min, max
                )
            })
            if (result != null) {
                // Each call replaces the previous value, so showRecords sees only the latest page.
                records.value = result.data.list!!
            }
            if (loading) hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mContext = fragment as TeamBillRecordFragment
        // The cast requires a TeamBillRecordFragment; any other fragment type throws.
        records.observe(owner) { mContext.showRecords(it) }
    }
}
