/*
 * Loads the asset list from the API and publishes it through assetList. Once observe has run, each
 * emitted list is stored in the AppDataCenter singleton and then passed to the activity's
 * selectMatchingAsset.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityAddAddressBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.AddAddressActivity
import com.elmevex.royalq.ui.member.model.Asset
import kotlinx.coroutines.launch

class AddAddressActivityViewModel : BaseViewModel<ActivityAddAddressBinding>() {

    val assetList: MutableLiveData<List<Asset>> = MutableLiveData()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast means observe only works with an AddAddressActivity; any other activity throws
        // ClassCastException.
        val addressActivity = activity as AddAddressActivity
        assetList.observe(owner) { list ->
            AppDataCenter.getInstance().assets = list
            addressActivity.selectMatchingAsset(list)
        }
    }

    fun loadAssetList() {
        viewModelScope.launch {
            val response =
                request({ apiService.getAssets() })
            if (response != null) {
                // A null response skips this, so the observer does not fire and the stored assets
                // keep their previous value.
                assetList.value = response.data.list!!
            }
            // This runs on both the success path and the null-response path. loadAssetList itself
            // never calls showLoading.
            hideLoading()
        }
    }
}
