/*
 * Loads one page of transfer records for the user held in UserDataCenter and passes them to the
 * fragment through LiveData. loadRecords requests the page by offset and limit and stores the list
 * in transfers. observe then sends each new list to the fragment's updateList.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentAssetsRecordBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.RechargeRecordFragment
import com.elmevex.royalq.ui.member.model.Transfer
import kotlinx.coroutines.launch

class RechargeRecordFragmentViewModel: BaseViewModel<FragmentAssetsRecordBinding>() {

    val transfers = MutableLiveData<List<Transfer>>()

    fun loadRecords(loading: Boolean, offset: Int, limit: Int) {
        // The loading indicator is shown and hidden only when loading is true, so quiet reloads
        // can pass false.
        if (loading) showLoading()
        viewModelScope.launch {
            // If request returns null, transfers keeps its previous list.
            request({ apiService.transferDw(offset, limit, UserDataCenter.getInstance().user?.id, "d,admind", "finish", "account") })?.let {
                transfers.value = it.data.list!!
            }
            if(loading) hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        (fragment as RechargeRecordFragment).apply {
            transfers.observe(owner, RechargeRecordObserver { updateList(it) })
        }
    }
}
