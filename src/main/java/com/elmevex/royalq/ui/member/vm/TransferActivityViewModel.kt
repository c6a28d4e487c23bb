/*
 * Fetches the current user's accounts, the address book and user-search results through apiService
 * inside viewModelScope coroutines, and publishes each result to its own LiveData. observe then
 * routes those values into a TransferActivity. Account results set its maxAmount from the USDT
 * balance. Address results rebuild its addressBooks from entries flagged white and may trigger a
 * submit. Search results go to checkAccount.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityTransferBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.TransferActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.AddressBook
import kotlinx.coroutines.launch

class TransferActivityViewModel : BaseViewModel<ActivityTransferBinding>() {
    val accountsLiveData = MutableLiveData<List<Account>>()
    fun loadAccount() {
        hideLoading()
        viewModelScope.launch {
            // A result is published only when request returns non-null; otherwise the LiveData
            // keeps its previous value.
            val res = request({
                var user = UserDataCenter.getInstance().user
                apiService.getAccounts(user?.id)
            })
            if (res != null) {
                accountsLiveData.value = res.data!!
            }

            hideLoading()
        }
    }


    /**
     * The Boolean carries loadAddressList's check argument, so the observer knows whether to
     * submit once the list is refreshed.
     */
    val addressListLiveData = MutableLiveData<Pair<List<AddressBook>, Boolean>>()
    fun loadAddressList(check: Boolean) {
        hideLoading()
        viewModelScope.launch {
            val res = request({
                apiService.getAddressBooks()
            })
            if (res != null) {
                addressListLiveData.value = Pair(res.data.list, check)
            }

            hideLoading()
        }
    }


    val userFoundLiveData = MutableLiveData<Boolean>()
    fun searchUser(account: String) {
        hideLoading()
        viewModelScope.launch {
            val term = JsonObject().apply {
                addProperty("term", account)
            }
            val res = request({
                apiService.searchUsers(term)
            })
            if (res != null) {
                // A search returning at least one entry counts as found; an empty result gives
                // false.
                var userFound = res.data.size() > 0
                userFoundLiveData.value = userFound
            }

            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws if observe is given any other Activity.
        val act = activity as TransferActivity
        accountsLiveData.observe(owner) {
            for (account in it) {
                // Matching is case-insensitive and the first USDT account wins. An empty balance
                // becomes "0.00". With no USDT account, maxAmount is left unchanged but the hint
                // is still refreshed.
                if (account.asset.equals("USDT", true)) {
                    var balance = account.balance
                    act.maxAmount = if (balance.isEmpty()) "0.00" else balance
                    break
                }
            }
            act.refreshAmountHint()
        }

        addressListLiveData.observe(owner) {
            if (act.addressBooks == null) {
                act.addressBooks = arrayListOf()
            }
            // The list is cleared before refilling, so entries from an earlier load do not
            // survive.
            act.addressBooks!!.clear()
            it.first.forEach {
                if (it.white) {//只在列表中存在时，才可转账
                    act.addressBooks!!.add(it)
                }
            }
            // Submitting only after filtering means validation sees the freshly loaded list.
            if (it.second) {
                act.validateAndSubmit()
            }
        }
        userFoundLiveData.observe(owner) {
            act.checkAccount(it)
        }
    }
}
