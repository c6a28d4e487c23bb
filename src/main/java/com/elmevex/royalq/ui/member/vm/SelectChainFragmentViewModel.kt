package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentSelectChainBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.SelectChainFragment
import com.elmevex.royalq.ui.member.model.Asset
import kotlinx.coroutines.launch

class SelectChainFragmentViewModel : BaseViewModel<FragmentSelectChainBinding>() {

    // LiveData to hold the list of assets
    val assets = MutableLiveData<List<Asset>>()

    /**
     * Fetches the list of assets from the API.
     * If the request is successful, posts the list to the LiveData.
     */
    @Suppress("DEPRECATION")
    fun loadAssetList() {
        // Show loading indicator
        showLoading()
        viewModelScope.launch {
            // The second argument differs from the address request; its effect depends on request.
            val responseData = request({ apiService.getAssets() }, false)
            if (responseData != null) {
                // Post the fetched data to the LiveData
                assets.postValue(responseData.data.list!!)
            }
            // Loading is dismissed on both success and a null response.
            hideLoading()
        }

    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val selectChainFragment = (fragment as SelectChainFragment)
        assets.observe(owner,Observer<List<Asset>>{ list ->
            AppDataCenter.getInstance().assets = list
            selectChainFragment.updateAssets(list)
        })
    }


}
