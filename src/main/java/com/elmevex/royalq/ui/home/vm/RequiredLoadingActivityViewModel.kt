/*
 * Loads what RequiredLoadingActivity needs and hands results back through three LiveData fields.
 * account, getActivate and getApiKey each launch a coroutine in viewModelScope and write into
 * accounts, activated or apiKeyReady. observe turns each change into a call on the activity.
 * observe casts the activity to RequiredLoadingActivity, so it must be given one.
 */
package com.elmevex.royalq.ui.home.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.elmevex.royalq.App
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityRequiredLoadingBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.ExchangeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequiredLoadingActivityViewModel : BaseViewModel<ActivityRequiredLoadingBinding>() {
    val activated = MutableLiveData<Boolean>()
    val accounts = MutableLiveData<List<Account>>()
    val apiKeyReady = MutableLiveData<Boolean>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as RequiredLoadingActivity
        // The value is ignored, so any set, even false, calls onActivated.
        activated.observe(owner, Observer { mContext.onActivated() })
        accounts.observe(owner, Observer { accounts ->
            var usdtBalance: String? = null
            // With several USDT accounts the last one wins; a null list or no USDT account passes
            // null on.
            accounts?.forEach { acc ->
                if (acc.asset.equals("USDT", ignoreCase = true)) {
                    // An empty balance string is shown as "0.00".
                    usdtBalance = acc.balance.ifEmpty { "0.00" }
                }
            }
            mContext.showUsdtBalance(usdtBalance)
        })
        apiKeyReady.observe(owner, Observer {
            // Broadcasts REFRESH_EXCHANGE_API app-wide before telling the activity.
            App.post(EventMessage(EventCode.REFRESH_EXCHANGE_API))
            mContext.onExchangeApiRefreshed()
        })
    }

    fun account() {
        viewModelScope.launch {
            // A cached fee skips the sysConfig request.
            var fee = AppDataCenter.getInstance().activeFee
            if (fee.isNullOrEmpty()) {
                val activeFeeResult = request({ apiService.sysConfig("activate_cost") })
                // Falls back to the default fee when the server sends none
                fee = activeFeeResult?.get("data")?.asString?.takeIf { it.isNotEmpty() } ?: "120"
                // Saved so later calls reuse the fee.
                AppDataCenter.getInstance().saveActiveFee(fee)
            }

            // showError = false keeps failures quiet; a null result sets accounts to null, shown
            // as a null balance.
            val result = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, showError = false)
            accounts.value = result?.data
        }
    }

    fun getActivate() {
        viewModelScope.launch {
            val activateRes = request({ apiService.getActivate() })
            // A failed request leaves activated unset, so onActivated is not called.
            activateRes?.let { res ->
                val data = res.data
                // Fields are copied only when a user exists, but saveUser and activated still run.
                UserDataCenter.getInstance().user?.run {
                    userLevel = data.level
                    expireAt = data.expireAt
                    autoRenew = data.autoRenew
                    missReward = data.missReward
                    instructor = data.instructor ?: ""
                    studentTime = data.studentTime
                    canJoinCount = data.canJoinCount
                }
                UserDataCenter.getInstance().saveUser()
                activated.value = true
            }
        }
    }

    fun getApiKey() {
        // Runs on IO, so LiveData is updated with postValue, not value.
        viewModelScope.launch(Dispatchers.IO) {
            grpcRequest({ grpcRepository.getApiKey2() })?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    val list = it.dataList.mapTo(ArrayList<ExchangeApi>()) { item ->
                        ExchangeApi(item.exchange, item.apiKeyOverride).apply {
                            // agentGroup is kept in its string form.
                            agentGroup = item.agentGroup.toString()
                        }
                    }
                    UserDataCenter.getInstance().setExchangeApis(list)
                }

                // Posted from the IO coroutine right after the Main coroutine is launched, not
                // after it finishes.
                apiKeyReady.postValue(true)
            }
        }
    }
}
