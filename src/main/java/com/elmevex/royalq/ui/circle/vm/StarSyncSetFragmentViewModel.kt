/*
 * Backs the star sync settings screen by loading and saving sync sets over gRPC and checking
 * whether the user's USDT balance covers the activation fee. Results travel through LiveData
 * fields that observe() wires to StarSyncSetFragment callbacks, so observe() must run before any
 * result can reach the screen. checkBalanceEnoughToActivate stores the fee in AppDataCenter before
 * it fetches accounts, because the accounts observer reads that stored fee.
 */
package com.elmevex.royalq.ui.circle.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentStarSyncSetBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.StarSyncSetFragment
import com.elmevex.royalq.ui.member.model.Account
import util.ToastUtil
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarSyncSetFragmentViewModel : BaseViewModel<FragmentStarSyncSetBinding>() {
    val syncSets = MutableLiveData<List<Talvivel.SyncSetMessage>>()
    val setSuccess = MutableLiveData<Boolean>()
    val accounts = MutableLiveData<List<Account>>()
    fun getSyncSet(exchange: String, asset: String, strategy: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({ grpcRepository.getSyncSet2(exchange, asset, strategy, UserDataCenter.getInstance().user?.id) })

            response?.let {
                syncSets.postValue(it.dataList)
            }
            // Loading is hidden on the main thread whether or not a response arrived.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun setSync(exchange: String, asset: String, strategy: String, set: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({ grpcRepository.setSync2(exchange, asset, strategy, set) })

            response?.let {
                // Only true is ever posted, and the observer reacts to any emission by showing a
                // toast and finishing the activity.
                setSuccess.postValue(true)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast requires the owning fragment to be a StarSyncSetFragment.
        val f = fragment as StarSyncSetFragment
        syncSets.observe(owner) {
            f.applySyncSet(it?.toMutableList())
        }
        setSuccess.observe(owner) {
            ToastUtil.show(f.requireContext(), f.getString(R.string.set_success))
            f.requireActivity().finish()
        }
        accounts.observe(owner) {
            var have_usdt_balance = "0"
            // If several USDT entries exist, the last one wins; with none, the balance stays "0".
            for (item in it) {
                if (item.asset.equals("USDT", ignoreCase = true)) {
                    have_usdt_balance = item.balance.ifEmpty { "0.00" }
                }
            }
            // A missing fee becomes empty and then defaults to 120, so a balance of "150" gives
            // 150 >= 120 and navigateToActivate(true).
            val activie_fee = AppDataCenter.getInstance().activeFee ?: ""

            f.navigateToActivate(
                BigDecimal(have_usdt_balance) >= BigDecimal(activie_fee.ifEmpty { "120" })
            )
        }
    }

    fun checkBalanceEnoughToActivate(){
        viewModelScope.launch {
            // load the activation fee once, falling back to 120 when the server gives none
            if(AppDataCenter.getInstance().activeFee.isNullOrEmpty()){
                val res = request({ apiService.sysConfig("activate_cost") })
                var cost = "120"
                val data = res?.get("data")?.asString
                if(!data.isNullOrEmpty()){
                    cost = data
                }
                AppDataCenter.getInstance().saveActiveFee(cost)
            }
            val resPerpetual = request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)
            if (resPerpetual != null) {
                // viewModelScope runs on the main dispatcher, so the value is set directly, which
                // triggers the balance check in observe().
                accounts.value = resPerpetual.data!!
            }
        }


    }
}
