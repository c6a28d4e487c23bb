/*
 * Backs the mine sync fragment. It loads sync sets and cancels a sync over gRPC on the IO
 * dispatcher, and fetches account balances through the API service on the view model scope. Each
 * result is stored in a private LiveData. observe connects those LiveData to callbacks on a
 * MineSyncFragment, so it must run before results arrive for the fragment to see them. Every
 * request calls showLoading first and hideLoading after its response is handled. The balance
 * checks compare the USDT balance with 2 to start a sync, or with the activation fee to activate.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentMineSyncBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.MineSyncFragment
import com.elmevex.royalq.ui.member.model.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineSyncFragmentViewModel : BaseViewModel<FragmentMineSyncBinding>() {

    private val syncSets = MutableLiveData<List<Talvivel.SyncSetMessage>?>()

    private val closeSignal = MutableLiveData<Boolean?>()

    private val balanceResult = MutableLiveData<Pair<String, List<Account>>>()

    private val accountList = MutableLiveData<List<Account>?>()

    fun getSyncSet(exchange: String, asset: String, strategy: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The user id may be null when no user is stored, and it is passed through as is.
            val resp = grpcRequest({ grpcRepository.getSyncSet2(exchange, asset, strategy, UserDataCenter.getInstance().user?.id) })
            if (resp != null) {
                // A null response posts nothing, so the fragment keeps its current sync sets.
                syncSets.postValue(resp.getDataList())
            }
            // The work runs on IO, so hideLoading is moved back to the main dispatcher.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun cancelSync(exchange: String, asset: String, strategy: String, set: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val resp = grpcRequest({ grpcRepository.setSync2(exchange, asset, strategy, set) })
            if (resp != null) {
                // Only a non-null response emits the close signal; the value itself is never read
                // by the observer.
                closeSignal.postValue(true)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    // check balance is enough for start
    fun checkBalanceEnoughToStart(star: String) {
        showLoading()
        viewModelScope.launch {
            val resp = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            })
            if (resp != null) {
                // The star argument travels with the accounts so the observer can pass it back to
                // startSync.
                balanceResult.value = Pair(star, resp.data!!)
            }
            hideLoading()
        }
    }

    // check balance is enough for activate
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            val activeFee = AppDataCenter.getInstance().activeFee
            // The fee is fetched only when none is cached. If the response is null, has no data,
            // or has empty data, the cached fee falls back to "120".
            if (activeFee.isNullOrEmpty()) {
                val resp = request({
                    apiService.sysConfig("activate_cost")
                })
                //parse data
                var cost = "120"
                if (resp != null) {
                    val costElem = resp.get("data")
                    if (costElem != null) {
                        val costStr = costElem.asString
                        if (!costStr.isNullOrEmpty()) {
                            cost = costStr
                        }
                    }
                }
                AppDataCenter.getInstance().saveActiveFee(cost)
            }
            val resp = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)
            if (resp != null) {
                accountList.value = resp.data!!
            }
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Throws ClassCastException if the fragment is any other type.
        val f = fragment as MineSyncFragment
        syncSets.observe(owner, Observer { data ->
            f.bindSyncSet(data)
        })
        closeSignal.observe(owner, Observer {
            f.setStatus("close")
        })
        balanceResult.observe(owner, Observer { data ->
            var usdt = "0"
            for (i in data.second) {
                if (i.asset.equals("USDT", true)) {
                    usdt = i.balance
                    if (usdt.isEmpty()) {
                        usdt = "0.00"
                    }
                }
            }
            val bd = usdt.toBigDecimal()
            // A result above -1 means the balance is at least 2. For example, "2.00" compares as 0
            // and gives true, while "1.99" gives false.
            f.startSync(data.first, bd.compareTo(2.toBigDecimal()) > -1)
        })
        accountList.observe(owner, Observer { data ->
            var usdt = "0"
            for (i in data!!) {
                if (i.asset.equals("USDT", true)) {
                    usdt = i.balance
                    if (usdt.isEmpty()) {
                        usdt = "0.00"
                    }
                }
            }

            // A null or empty cached fee is treated as "120". A balance of "150" then compares as
            // 1, so activation is allowed.
            val activeFee = AppDataCenter.getInstance().activeFee?.ifEmpty { "120" } ?: "120"
            val bd = usdt.toBigDecimal()
            f.balanceEnoughActivate(bd.compareTo(activeFee.toBigDecimal()) > -1)
        })
    }

}
