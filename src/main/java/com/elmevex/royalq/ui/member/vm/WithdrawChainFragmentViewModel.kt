/*
 * Fetches the asset list for the withdraw-chain screen and hands it to that fragment. loadAssets
 * runs the request in viewModelScope and posts the result to assets. Observe must be registered
 * for anything to reach the screen; it caches each list in AppDataCenter and passes it to
 * refreshAssets. Because of that cache, later calls skip the loading indicator.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentWithdrawChainBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.WithdrawChainFragment
import com.elmevex.royalq.ui.member.model.Asset

import kotlinx.coroutines.launch

class WithdrawChainFragmentViewModel : BaseViewModel<FragmentWithdrawChainBinding>() {

    val assets = MutableLiveData<List<Asset>>()

    fun loadAssets() {
        // Show the loading indicator only when no assets are cached yet
        val loading = AppDataCenter.getInstance().assets.isNullOrEmpty()
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val response = request({
                apiService.getAssets()
            }, false)

            if (response != null) {
                assets.postValue(response.data.list!!)
            }

            // Hides the indicator only if this call showed it, so refreshes that already had
            // cached assets never touch it.
            if (loading) {
                hideLoading()
            }
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val account = fragment as WithdrawChainFragment
        assets.observe(owner) {
            AppDataCenter.getInstance().assets = it
            account.refreshAssets(it)
        }
    }
}
