/*
 * Lists, un-whitelists or deletes address book entries through the API and hands each successful
 * result to the screen through private LiveData. Each action shows loading, runs its request in
 * viewModelScope, publishes only when the request returns a non-null result, then hides loading.
 * observe must receive an AddressWhitelistActivity. Its observers edit that activity's
 * whitelistItems and redraw the list; after a change they also clear the check-all toggle and post
 * REFRESH_ADDRESS.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.databinding.ActivityAddressWhitelistBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.AddressWhitelistActivity
import com.elmevex.royalq.ui.member.model.AddressBook
import app.event.EventMessage
import kotlinx.coroutines.launch

class AddressWhitelistActivityViewModel : BaseViewModel<ActivityAddressWhitelistBinding>() {

    private val addressList = MutableLiveData<List<AddressBook>>()

    private val whiteRemovedList = MutableLiveData<List<AddressBook>>()

    private val deletedList = MutableLiveData<List<AddressBook>>()

    fun loadAddressList() {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getAddressBooks()
            })
            result?.let {
                addressList.value = it.data.list!!
            }
            hideLoading()
        }
    }

    fun removeAddressWhite(selectList: List<AddressBook>) {
        showLoading()
        viewModelScope.launch {
            // The body becomes {"ids": [...], "update": {"white": false}}, and it is sent even
            // when no selected entry is white and the array is empty.
            val array = JsonArray()
            selectList.forEach {
                if (it.white) {
                    array.add(it.id)
                }
            }
            // only the whitelisted entries are switched back to non-white
            val body = JsonObject().apply {
                add("ids", array)
                add("update", JsonObject().apply {
                    addProperty("white", false)
                })
            }
            val result = request({
                apiService.updateAddressBook(body)
            })
            result?.let {
                // The whole selection is published, not only the white entries, and the observer
                // matches by id, so entries that were already non-white stay as they are.
                whiteRemovedList.value = selectList
            }
            hideLoading()
        }
    }

    fun deleteAddresses(list: List<AddressBook>) {
        showLoading()
        viewModelScope.launch {
            val ids = JsonArray()
            // Every given entry is deleted, whatever its white flag.
            list.forEach {
                ids.add(it.id)
            }
            val body = JsonObject().apply {
                add("ids", ids)
            }
            val result = request({
                apiService.deleteAddressBook(body)
            })
            result?.let {
                this@AddressWhitelistActivityViewModel.deletedList.value = list
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException for any other activity type.
        with(activity as AddressWhitelistActivity) {
            addressList.observe(owner) {
                // The clear runs even when the value is null, which leaves the list empty.
                whitelistItems.clear()
                it?.let {
                    whitelistItems.addAll(it)
                }
                refreshList()
            }
            whiteRemovedList.observe(owner) {
                // Each item is checked against each removed entry, so 20 items and 5 removed
                // entries make 100 id checks.
                whitelistItems.forEach { selected ->
                    it.forEach { removed ->
                        if (selected.id == removed.id) {
                            selected.white = false
                        }
                    }
                }
                binding.tvCheckAll.isSelected = false
                refreshList()
                App.post(EventMessage(EventCode.REFRESH_ADDRESS))
            }
            deletedList.observe(owner) {
                // removeAll matches by AddressBook equality, not by id as the observer above does.
                whitelistItems.removeAll(it)
                binding.tvCheckAll.isSelected = false
                refreshList()
                App.post(EventMessage(EventCode.REFRESH_ADDRESS))
            }
        }
    }

}
