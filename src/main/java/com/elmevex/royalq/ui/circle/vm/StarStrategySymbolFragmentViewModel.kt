/*
 * Loads account, sync-set, trade-set and symbol data for StarStrategySymbolFragment and hands the
 * results to it through LiveData fields. REST calls go through request/apiService on the main
 * dispatcher. gRPC calls go through grpcRequest/grpcRepository on IO. Each loader shows the
 * loading indicator before launching and hides it when the call ends. observe must receive a
 * StarStrategySymbolFragment, because it casts to that type and binds every field to one of its
 * callbacks. The two balance checks only fetch accounts; the threshold comparison happens in the
 * observers.
 */
package com.elmevex.royalq.ui.circle.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStarStrategySymbolBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.StarStrategySymbolFragment
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.strategy.model.MartinSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarStrategySymbolFragmentViewModel :
    BaseViewModel<FragmentStarStrategySymbolBinding>() {
    val mineSyncSets = MutableLiveData<List<Talvivel.SyncSetMessage>>()
    val starSyncSets = MutableLiveData<List<Talvivel.SyncSetMessage>>()
    val tradeSets = MutableLiveData<List<MartinSet>>()
    val supportLoaded = MutableLiveData<Boolean>()
    val startAccounts =
        MutableLiveData<List<Account>>()
    val activateAccounts =
        MutableLiveData<List<Account>>()


    /**
     * The activation fee is requested and cached only when AppDataCenter has none. A missing value
     * is saved as an empty string, which leaves the observer to use its fallback fee.
     */
    fun checkBalanceEnoughToActivate() {
        showLoading()
        viewModelScope.launch {
            val activeFee = AppDataCenter.getInstance().activeFee
            if (activeFee.isNullOrEmpty()) {
                //get activate fee
                val fee = request({
                    apiService.sysConfig("activate_cost")
                })
                AppDataCenter.getInstance().saveActiveFee(fee?.get("data")?.asString ?: "")
            }
            val result = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            }, false)
            result?.let {
                activateAccounts.value = it.data!!
            }
            hideLoading()
        }
    }

    fun checkBalanceEnoughToStart() {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            })
            result?.let {
                startAccounts.value = it.data!!
            }
            hideLoading()
        }
    }


    fun getMineSyncSet(exchange: String, asset: String, strategy: String) {
        showLoading()
        // The coroutine runs on IO, so the result is published with postValue. hideLoading is
        // launched separately on Main instead of being called from the IO coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val reply = grpcRequest({
                grpcRepository.getSyncSet2(
                    exchange,
                    asset,
                    strategy,
                    UserDataCenter.getInstance().user?.id
                )
            })
            reply?.let {
                mineSyncSets.postValue(it.dataList)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }


    /**
     * Same gRPC call as getMineSyncSet, except that star, which may be null, is passed in place of
     * the current user's id.
     */
    fun getStarSyncSet(exchange: String, asset: String, strategy: String, star: String?) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val reply = grpcRequest({
                grpcRepository.getSyncSet2(exchange, asset, strategy, star)
            })
            reply?.let {
                starSyncSets.postValue(it.dataList)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }


    fun getSupportSymbols() {
        // isEmpty is captured before the request, so hideLoading runs only when showLoading did.
        // It still runs after saveSupportSymbols has filled the cache, and a refresh over cached
        // symbols shows no indicator.
        val isEmpty = AppDataCenter.getInstance().supportSymbols.isNullOrEmpty()
        if (isEmpty) {
            showLoading()
        }

        viewModelScope.launch {
            val reply = request({
                apiService.getCollectSymbols(true)
            })
            reply?.let {
                AppDataCenter.getInstance().saveSupportSymbols(it.data.symbols)
                UserDataCenter.getInstance().setCollectSymbolIds(it.data.collection)
                // This is set to true on every successful reply, so the fragment's
                // refreshSymbolList runs after each load, not just the first.
                supportLoaded.value = true
            }
            if (isEmpty) {
                hideLoading()
            }
        }
    }

    fun getTradeSet(exchange: String, asset: String, userId: String?) {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getTradeSet(exchange, null, userId, asset)
            })
            result?.let {
                tradeSets.value = it.data!!
            }
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        // super.observe runs first so the base bindings are in place before the fragment-specific
        // ones.
        super.observe(fragment, owner)
        (fragment as StarStrategySymbolFragment).apply {
            tradeSets.observe(owner) {
                onMartinSetsChanged(it)
            }
            supportLoaded.observe(owner) {
                refreshSymbolList()
            }

            starSyncSets.observe(owner) {
                updateSyncMessage(it)
            }

            // Results from getMineSyncSet go to updatePeerSyncMessage, and results from
            // getStarSyncSet go to updateSyncMessage.
            mineSyncSets.observe(owner) {
                updatePeerSyncMessage(it)
            }

            startAccounts
                .observe(owner) {
                    // The balance starts as "0" when no account passes the check. When several
                    // pass, the last one wins. An empty balance becomes "0.00" so that
                    // toBigDecimal does not throw.
                    var balance = "0"
                    it.forEach { account ->
                        if (account.asset.equals("", true)) {
                            balance = account.balance.ifEmpty { "0.00" }
                        }
                    }
                    // BigDecimal >= compares numerically, ignoring scale: "2.00" gives true and
                    // "1.99" gives false.
                    handleStrategySync(balance.toBigDecimal() >= "2".toBigDecimal())
                }

            activateAccounts
                .observe(owner) {
                    var balance = "0"
                    it.forEach { account ->
                        if (account.asset.equals("", true)) {
                            balance = account.balance.ifEmpty { "0.00" }
                        }
                    }
                    // The cached fee is used when present, otherwise "120". For example, a balance
                    // of "150" against "120" passes true to handleActivation.
                    val fee = AppDataCenter.getInstance().activeFee.let { activeFee ->
                        if (activeFee.isNullOrEmpty()) "120" else activeFee
                    }
                    handleActivation(balance.toBigDecimal() >= fee.toBigDecimal())

                }

        }

    }
}
