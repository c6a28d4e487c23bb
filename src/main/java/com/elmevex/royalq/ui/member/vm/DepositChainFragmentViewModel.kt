/*
 * Fetches the asset list from the server and hands it to DepositChainFragment. Each delivered list
 * is also cached in AppDataCenter, so later fetches can skip the loading indicator.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentDepositChainBinding
import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.DepositChainFragment
import com.elmevex.royalq.ui.member.model.Asset
import kotlinx.coroutines.launch

class DepositChainFragmentViewModel : BaseViewModel<FragmentDepositChainBinding>() {
    private val assets = MutableLiveData<List<Asset>>()
    fun fetchAssetList() {
        val dataCaches = AppDataCenter.getInstance().assets
        // Only show the loading indicator when nothing is cached yet
        val loading = dataCaches.isNullOrEmpty()

        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val result = request({ apiService.getAssets() }, false)
            result?.run {
                // A null list in a non-null result throws a NullPointerException here.
                assets.postValue(data.list!!)
            }

            // Hides the indicator only when this call showed it, keeping show and hide paired.
            if (loading) {
                hideLoading()
            }
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mContext = fragment as DepositChainFragment
        assets.observe(owner) {
            // The cache is written only inside the observer, so it is updated only while a
            // fragment is observing.
            AppDataCenter.getInstance().assets = it
            mContext.updateAssets(it)
        }
    }
}
