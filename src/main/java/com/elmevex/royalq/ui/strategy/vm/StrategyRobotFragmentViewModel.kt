/*
 * Loads the data a strategy-robot screen needs over REST and gRPC, puts the results into LiveData,
 * and has observe() turn each emission into a call on the fragment. Activation checking caches the
 * fee, then loads accounts, and the accounts observer compares the USDT balance with that fee. The
 * permission and strategy lookups run on IO, post their results, then hide loading on Main.
 * observe() must receive a StrategyRobotFragment, since it casts to one and calls its methods.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.JsonObject
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStrategyRobotBinding
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.StrategyRobotFragment
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StrategyRobotFragmentViewModel : BaseViewModel<FragmentStrategyRobotBinding>() {

    /**
     * Holds the keys exchange, asset, strategy, symbol and tradeSet, each of which the observer
     * reads back with asString.
     */
    val tradeSettings = MutableLiveData<JsonObject>()
    /**
     * The fee is saved before accounts is set in the same coroutine, so the accounts observer can
     * read the cached fee.
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            if (AppDataCenter.getInstance().activeFee.isNullOrEmpty()) {
                val result = request<JsonObject>({
                    apiService.sysConfig("activate_cost")
                })
                // Falls back to 120 when the server returns no activation fee
                AppDataCenter.getInstance().saveActiveFee(
                    result?.get("data")?.asString.takeIf { !it.isNullOrEmpty() } ?: "120")
            }
            request<ApiResult<List<Account>>>({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)?.let {
                // Set with value rather than postValue because this coroutine runs on
                // viewModelScope's main dispatcher.
                accounts.value = it.data!!
            }
            hideLoading()
        }
    }

    val accounts = MutableLiveData<List<Account>>()


    /**
     * The Triple holds the exchange, the permission response, and the callback to run when no
     * hedged application dialog is needed.
     */
    val permissionResult = MutableLiveData<Triple<String, Talvivel.StrategyPermissionResp, () -> Unit>>()


    fun getStrategyPermission(
        exchange: String,
        asset: String,
        strategy: String,
        block: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            grpcRequest({
                grpcRepository.getStrategyPermission2(exchange, asset, strategy)
            })?.let {
                // The response's applyStatus is copied into the cached user and saved before the
                // result is posted.
                UserDataCenter.getInstance().user?.apply {
                    applyStatus = it.applyStatus
                }
                UserDataCenter.getInstance().saveUser()
                // Uses postValue because this code runs on the IO dispatcher.
                permissionResult.postValue(Triple(exchange, it, block))
            }
            // hideLoading() is switched back to Main, and it runs even when the request returned null.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }


    fun getTradingStrategy(exchange: String, asset: String, strategy: String, symbol: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            grpcRequest({
                grpcRepository.getTradingStrategies2(
                    exchange,
                    asset,
                    strategy,
                    symbol
                )
            })?.takeIf { it.dataCount > 0 }?.let {
                tradeSettings.postValue(JsonObject().apply {
                    addProperty("exchange", exchange)
                    addProperty("asset", asset)
                    addProperty("strategy", strategy)
                    addProperty("symbol", symbol)
                    // Only the first strategy entry's tradeSet is passed on; an empty data list
                    // posts nothing.
                    addProperty("tradeSet", it.getData(0).strategySettings.customSettings.tradeSet)
                })
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        fragment as StrategyRobotFragment
        tradeSettings.observe(owner) {
            val exchange = it.get("exchange").asString
            val asset = it.get("asset").asString
            val strategy = it.get("strategy").asString
            val symbol = it.get("symbol").asString
            val tradeSet = it.get("tradeSet").asString
            fragment.openStrategy(exchange, asset, strategy, symbol, tradeSet)
        }
        accounts.observe(owner) {
            // If no USDT account exists, the balance stays "0". If there are several, the last one
            // wins.
            var balance = "0"
            var isEmpty = false
            for (account in it) {
                if (account.asset.equals("USDT", ignoreCase = true)) {
                    isEmpty = account.balance.isEmpty()
                    balance = (if (isEmpty) "0.00" else account.balance)
                }
            }
            val fee =
                AppDataCenter.getInstance().activeFee.takeIf { !it.isNullOrEmpty() } ?: "120"
            // A balance of "150.5" against a fee of "120" gives 1, "120" against "120" gives 0,
            // and "100" gives -1. So the fragment gets true exactly when the balance is at least
            // the fee.
            val compareTo = BigDecimal(balance).compareTo(BigDecimal(fee))
            fragment.openActivateOrDeposit(compareTo > -1)
        }
        permissionResult.observe(owner) {
            // The dialog appears only when the response asks for a permission check and the status
            // is not "pass". In every other case the stored callback runs.
            if (it.second.isCheckPermission && it.second.applyStatus != "pass") {
                fragment.showHedgedApplyDialog(it.first, it.second.applyStatus)
            } else {
                it.third.invoke()
            }
        }
    }
}
