/*
 * Fetches the current user's asset accounts and finished transfers through apiService and saves
 * the asset-display setting both on the server and in the cached user. Each call runs in
 * viewModelScope and wraps its API call in request, treating a null result as a failed call and
 * skipping the update. Results are published through the accounts and transfers LiveData, which
 * observe() forwards to AssetsActivity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityAssetsBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.AssetsActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.ui.member.model.UserBean
import kotlinx.coroutines.launch

class AssetsActivityViewModel : BaseViewModel<ActivityAssetsBinding>() {
    val accounts = MutableLiveData<List<Account>>()
    val transfers = MutableLiveData<List<Transfer>>()

    fun loadAccounts() {
        showLoading()
        viewModelScope.launch {
            val listApiResult = request({
                val user: UserBean? = UserDataCenter.getInstance().user
                // With no cached user, a null id is sent.
                apiService.getAccounts(if (user == null) null else user.id)
            })
            // A non-null result with null data throws here through !!, so hideLoading is not
            // reached.
            if (listApiResult != null) accounts.value = listApiResult.data!!
            hideLoading()
        }
    }

    fun loadTransfers(loading: Boolean, offset: Int, limit: Int, min: String?, max: String?) {
        // The same flag gates both showLoading and hideLoading, so the indicator is always shown
        // and hidden in pairs.
        if (loading) showLoading()
        viewModelScope.launch {
            // Only transfers with status "finish" are requested; min and max are passed through
            // unchanged, null included.
            val resp = request({
                val user: UserBean? = UserDataCenter.getInstance().user
                apiService.transfer(offset,
                    limit,
                    if (user == null) null else user.id,
                    null,
                    "finish",
                    null,
                    null,
                    min,
                    max)
            })
            if (resp != null) transfers.value = resp.data.list!!
            if (loading) hideLoading()
        }
    }

    fun updateAssetDisplay(display: String) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject()
            val info = JsonObject()
            info.addProperty("assetEyes", display)
            body.add("info", info)
            val jsonObjectApiResult = request({
                apiService.updateSetting(body)
            }, false)
            if (jsonObjectApiResult != null) {
                // Mirror the new setting in the cached user and persist it.
                val user: UserBean? = UserDataCenter.getInstance().user
                val infoMap = user?.props?.info
                // Creates the info map when it is absent so the put below has a target; if the
                // user or props is null, both lines do nothing, yet saveUser still runs.
                if (infoMap == null) UserDataCenter.getInstance().user?.props?.info = HashMap<String, Any?>()
                UserDataCenter.getInstance().user?.props?.info?.put("assetEyes", display)
                UserDataCenter.getInstance().saveUser()
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException unless the activity is an AssetsActivity.
        val assetsActivity = activity as AssetsActivity
        accounts.observe(owner, Observer { accounts: List<Account> ->
            for (item in accounts) {
                // A USDT balance goes to totalAmount and an RP balance to balance, with an empty
                // string shown as "0.00"; other assets are ignored, and a repeated asset keeps its
                // last value.
                if (item.asset.equals("USDT", ignoreCase = true)) assetsActivity.totalAmount = if (item.balance.isNotEmpty()) item.balance else "0.00" else if (item.asset.equals(
                        "RP",
                        ignoreCase = true)
                ) assetsActivity.balance = if (item.balance.isNotEmpty()) item.balance else "0.00"
            }
            // Runs even for an empty list, redrawing the previous values.
            assetsActivity.updateBalanceDisplay()
        })
        transfers.observe(owner, Observer { list: List<Transfer> -> assetsActivity.showTransfers(list) })
    }
}
