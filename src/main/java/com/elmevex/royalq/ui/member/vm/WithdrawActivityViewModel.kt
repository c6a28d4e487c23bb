/*
 * Loads the user's accounts, address book and withdrawal review window through apiService on
 * viewModelScope, and pushes each result into a LiveData that observe() applies to a
 * WithdrawActivity. Each loader shows a loading indicator before its request and hides it
 * afterwards, whether or not request returned a result. observe() casts the activity to
 * WithdrawActivity and writes the balance, review window and whitelisted addresses into its fields
 * before refreshing its views.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityWithdrawBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.WithdrawActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.AddressBook
import kotlinx.coroutines.launch

class WithdrawActivityViewModel: BaseViewModel<ActivityWithdrawBinding>() {
    val accountList = MutableLiveData<List<Account>>()
    val reviewTimeRange = MutableLiveData<Pair<String?, String?>>()  //加载提币审核时间范围
    /**
     * Pairs the fetched address books with the flag passed to loadAddressList, so the observer
     * knows whether to run the whitelist check.
     */
    val addressList = MutableLiveData<Pair<List<AddressBook>?, Boolean>>()

    fun loadAccount(){
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            })
            result?.let {
                accountList.value = it.data!!
            }
            hideLoading()
        }
    }

    //地址簿列表
    fun loadAddressList(checkWithdrawAddress:Boolean){
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getAddressBooks()
            })
            result?.let {
                addressList.value = Pair(it.data.list,checkWithdrawAddress)
            }
            hideLoading()
        }
    }

    //提币审核时间范围
    fun loadWithdrawReviewTime() {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.sysConfig("customConfig")
            })
            result?.let {
                // 获取 "data" 字段
                val dataJsonElement = it.get("data")
                // The "data" field holds JSON encoded as a string, so it is read as text and
                // parsed a second time below.
                val dataJsonString = dataJsonElement?.asString
                // A null or empty string leaves reviewTimeRange unchanged, so no note text update
                // is triggered.
                if (!dataJsonString.isNullOrEmpty()) {
                    // 解析 "data" 字段中的 JSON 字符串
                    val gson = Gson()
                    val dataJsonObject = gson.fromJson(dataJsonString, JsonObject::class.java)
                    // 获取 "widthLimitDate" 字段下的 "startTime" 和 "endTime"
                    val widthLimitDate = dataJsonObject.getAsJsonObject("widthLimitDate")
                    // If widthLimitDate or either key is absent, the value is null and the
                    // observer keeps the activity's current window field.
                    val startTime = widthLimitDate?.get("startTime")?.asString
                    val endTime = widthLimitDate?.get("endTime")?.asString
                    reviewTimeRange.value = Pair(startTime, endTime)
                }
            }
            hideLoading()
        }
    }

    override fun observe(
        activity: Activity,
        owner: LifecycleOwner
    ) {
        super.observe(activity, owner)
        val theActivity = (activity as WithdrawActivity)
        accountList.observe(owner) {
            for (account in it) {
                // Takes the first account whose asset matches USDT in any letter case; if none
                // matches, maxAmount is left as it was but the balance text is still refreshed.
                if (account.asset.equals("USDT", ignoreCase = true)) {
                    val balance = account.balance
                    // An empty balance string is shown as "0.00".
                    theActivity.maxAmount = if (balance.isEmpty()) "0.00" else balance
                    break
                }
            }
            theActivity.updateBalanceText()
        }

        reviewTimeRange.observe(owner) {
            val (endTime, startTime) = it
            endTime?.also { t->
                theActivity.windowEnd = t
            }
            startTime?.also { t->
                theActivity.windowStart = t
            }
            // The format arguments are supplied in the order minWithdraw, windowEnd, windowStart.
            binding.noteText.text  = String.format(
                theActivity.getString(R.string.coin_out_tip),
                theActivity.minWithdraw,
                theActivity.windowEnd,
                theActivity.windowStart
            )
        }

        addressList.observe(owner) {
            if (theActivity.addressBooks == null) {
                theActivity.addressBooks = ArrayList()
            }
            // The same list instance is reused and emptied on each emission, so only the latest
            // response's entries remain.
            theActivity.addressBooks!!.clear()
            it.first?.forEach { addressBook->
                if (addressBook.white) {
                    theActivity.addressBooks!!.add(addressBook)
                }
            }
            // The whitelist check runs only when loadAddressList was called with true.
            if (it.second) {
                theActivity.checkWhitelistAddress()
            }
        }
    }
}
