/*
 * Keeps an address-book screen in step with the server through two LiveData channels that observe
 * wires to the activity. loadAddressList replaces the activity's list wholesale. deleteAddress
 * removes one entry locally, but only after the server request returns non-null. Both paths end in
 * refreshList.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivityAddressManageBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.AddressManageActivity
import com.elmevex.royalq.ui.member.model.AddressBook
import kotlinx.coroutines.launch

class AddressManageActivityViewModel : BaseViewModel<ActivityAddressManageBinding>() {

    val addressList: MutableLiveData<List<AddressBook>> = MutableLiveData()
    val removedAddress: MutableLiveData<AddressBook> = MutableLiveData()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val manageActivity = activity as AddressManageActivity
        addressList.observe(owner) { list ->
            manageActivity.addressList.clear()
            manageActivity.addressList.addAll(list)
            manageActivity.refreshList()
        }

        removedAddress.observe(owner) {
            // List.remove drops the first element equal to the deleted entry. If none matches,
            // nothing is removed, but the list is still refreshed.
            manageActivity.addressList.remove(it)
            manageActivity.refreshList()
        }
    }

    fun deleteAddress(addressBook: AddressBook) {
        showLoading()
        viewModelScope.launch {
            // The body sent is {"ids": [id]}, a one-element array holding this address's id.
            val idArr = JsonArray()
            idArr.add(addressBook.id)

            val json = JsonObject()
            json.add("ids", idArr)
            val result = request({ apiService.deleteAddressBook(json) })
            if (result != null) {
                // A null result leaves the local list untouched, so a failed delete never
                // disappears from the screen.
                removedAddress.value = addressBook
            }
            hideLoading()
        }
    }

    fun loadAddressList() {
        showLoading()
        viewModelScope.launch {
            val result =
                request({ apiService.getAddressBooks() })
            if (result != null) {
                addressList.value = result.data.list!!
            }
            hideLoading()
        }
    }
}
