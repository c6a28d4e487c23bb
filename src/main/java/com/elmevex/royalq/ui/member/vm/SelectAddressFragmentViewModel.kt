/*
 * Loads the member's address books from the API, then filters, orders and shows them on the
 * select-address screen. loadAddressList posts the result to addressBooks, and observe must
 * already be registered for the fragment to receive it. On each update the observer refills the
 * fragment's addressBooks list. When the user info has "white" set to true, it keeps only white
 * entries and sorts them with AddressComparator. It then resets the selection and switches between
 * the list and the empty layout.
 */
package com.elmevex.royalq.ui.member.vm

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentSelectAddressBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.SelectAddressFragment
import com.elmevex.royalq.ui.member.model.AddressBook
import kotlinx.coroutines.launch

class SelectAddressFragmentViewModel : BaseViewModel<FragmentSelectAddressBinding>(){

    val addressBooks = MutableLiveData<List<AddressBook>>()

    @Suppress("DEPRECATION")
    fun loadAddressList() {
        showLoading()
        viewModelScope.launch {
            val responseData = request({ apiService.getAddressBooks() })
            if (responseData != null) {
                // 更新 LiveData
                addressBooks.postValue(responseData.data.list!!)
            }
            // Also runs when request returns null, so a failed call does not leave the loader
            // showing.
            hideLoading()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val selectAddressFragment = (fragment as SelectAddressFragment)
        addressBooks.observe(owner,Observer<List<AddressBook>>{ list ->
            selectAddressFragment.addressBooks.clear()
            for (addressBook in list) {
                // Every pass through the loop reads the same user flag, so one list is either
                // filtered completely or not at all.
                val white = UserDataCenter.getInstance().user?.props?.info?.get("white") == true
                if(white){
                    if( addressBook.white){
                        selectAddressFragment.addressBooks.add(addressBook)
                    }
                }else{
                    selectAddressFragment.addressBooks.add(addressBook)
                }

            }
            val white = UserDataCenter.getInstance().user?.props?.info?.get("white") == true
            val default = white
            if(default){
                if(selectAddressFragment.addressBooks.size > 1){
                    selectAddressFragment.addressBooks.sortWith(AddressComparator())
                }
            }
            // Positions from the previous list no longer apply, so the selection is cleared and
            // confirm stays disabled until the user picks again.
            selectAddressFragment.adapter?.setSelectedPosition(-1)
            binding.tvConfirm.isEnabled = false
            selectAddressFragment.adapter?.notifyDataSetChanged()
            if (selectAddressFragment.addressBooks.isNotEmpty()) {
                binding.addressList.visibility = View.VISIBLE
                binding.layoutEmpty.root.visibility = View.GONE
            } else {
                binding.addressList.visibility = View.GONE
                binding.layoutEmpty.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Ranks a non-white entry 0. A white entry ranks 1 if updated in the last 48 hours, and 2 if
     * never updated or updated earlier. Higher ranks come first, so an entry updated three days
     * ago sorts before one updated one day ago.
     */
    private class AddressComparator : Comparator<AddressBook> {
        override fun compare(a: AddressBook, b: AddressBook): Int {
            val a1 = if (a.white) {
                val tempUpdateAddr = a.updateAddr
                if (tempUpdateAddr == null || tempUpdateAddr == 0L) {
                    2 // 没有更新时间
                } else if (System.currentTimeMillis() < tempUpdateAddr + 2 * 24 * 60 * 60 * 1000) {
                    1 // 两天内
                } else {
                    2 // 超过两天
                }
            } else {
                0 // 不是白名单
            }
            val b1 = if (b.white) {
                val tempUpdateAddr = b.updateAddr
                if (tempUpdateAddr == null || tempUpdateAddr == 0L) {
                    2 // 没有更新时间
                } else if (System.currentTimeMillis() >= tempUpdateAddr + 2 * 24 * 60 * 60 * 1000) {
                    2 // 超过两天
                } else {
                    1 // 两天内
                }
            } else {
                0 // 不是白名单
            }
            // 按优先级降序排列
            return compareValues(b1, a1)
        }
    }

}
