/*
 * Loads the account list and a USDT deposit address and hands both to a DepositFragment. Each load
 * wraps request in showLoading and hideLoading and stores a non-null result in a LiveData, which
 * observe, given a DepositFragment, forwards to the screen.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentDepositBinding
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.DepositFragment
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.AssetAddress
import kotlinx.coroutines.launch

class DepositFragmentViewModel : BaseViewModel<FragmentDepositBinding>() {

    private val address = MutableLiveData<String>()

    private val accounts = MutableLiveData<List<Account>>()

    /**
     * 获取我的账户列表
     */
    fun loadAccounts() {
        showLoading()
        viewModelScope.launch {
            val result: ApiResult<List<Account>>? = request(
                {
                    val res = apiService.getAccounts(UserDataCenter.getInstance().user?.id)
                    res
                }
            )
            // A null result from request skips the update, but the loading indicator is still
            // hidden below.
            result?.let {
                accounts.value = it.data!!
            }
            hideLoading()
        }
    }

    fun loadAssetAddress(chain: String) {
        showLoading()
        viewModelScope.launch {
            val result: ApiResult<AssetAddress>? = request(
                {
                    apiService.getAssetAddress("USDT", chain)
                }
            )
            result?.let {
                // postValue queues the update for the main thread; the asset is always USDT and
                // only the chain varies.
                address.postValue(it.data.address)
            }
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mContext = fragment as DepositFragment

        accounts.observe(owner, Observer {
            // Every USDT account, matched case-insensitively, writes balance, so with several the
            // last one wins; a null or empty balance shows as 0.00.
            for (account in it) {
                if (account.asset.equals("USDT", true)) {
                    val value = if (account.balance.isNullOrEmpty()) {
                        "0.00"
                    } else {
                        account.balance
                    }
                    mContext.balance = value
                }
            }
            // Runs even when no USDT account exists, leaving balance as it was.
            mContext.updateBalanceTips()
        })
        address.observe(owner, Observer {
            mContext.showAddress(it)
        })
    }

}
