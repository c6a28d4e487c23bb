/*
 * Fetches deposit data for the deposit dialog and hands it to the dialog through three LiveData
 * holders. Each load method shows a loading indicator, runs its request in viewModelScope, posts
 * any non-null result and hides the indicator. observe must be called with the dialog so those
 * posted values reach it.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentDepositDialogBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.DepositDialogFragment
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.Asset
import kotlinx.coroutines.launch

class DepositDialogFragmentViewModel : BaseViewModel<FragmentDepositDialogBinding>() {
    private val assetList = MutableLiveData<List<Asset>>()
    private val assetAddress = MutableLiveData<String>()
    /**
     * The Boolean is the verify flag passed to loadAccounts, kept with the list so the observer
     * can forward it to refreshBalance.
     */
    private val accountList = MutableLiveData<Pair<Boolean, List<Account>>>()

    /**
     * 加载账户列表
     */
    fun loadAccounts(verify: Boolean) {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getAccounts(UserDataCenter.getInstance().user?.id)
            })
            hideLoading()
            if (result != null) {
                accountList.postValue(Pair(verify, result.data!!))
            }
        }
    }

    /**
     * 获取对应的充值地址
     */
    fun loadAssetAddress(chain: String) {
        showLoading()
        viewModelScope.launch {
            request({
                // The asset is fixed to "USDT"; only the chain comes from the caller.
                apiService.getAssetAddress("USDT", chain)
            })?.let {
                assetAddress.postValue(it.data.address)
            }
            hideLoading()
        }
    }

    /**
     * 加载资产列表
     */
    fun loadAssetList() {
        showLoading()
        viewModelScope.launch {
            request({
                apiService.getAssets()
            }, showError = false)?.let {
                assetList.postValue(it.data.list!!)
            }
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Unchecked cast, so observing from any fragment other than DepositDialogFragment throws
        // ClassCastException.
        val mContext = fragment as DepositDialogFragment

        assetList.observe(owner) { assets ->
            AppDataCenter.getInstance().assets = assets
            mContext.updateChains(assets)
        }

        assetAddress.observe(owner) { address ->
            mContext.showAddress(address)
        }

        accountList.observe(owner) {
            val list = it.second
            for (account in list) {
                val asset = account.asset
                // Takes the first account whose asset matches "USDT" ignoring case, so "usdt" also
                // counts; an empty balance is shown as "0.00".
                if (asset.equals("USDT", true)) {
                    val balance = account.balance
                    mContext.updateBalance(balance.ifEmpty { "0.00" })
                    break
                }
            }
            // Runs even when no USDT account was found, in which case the balance shown is left
            // unchanged.
            mContext.refreshBalance(it.first)
        }
    }
}
