/*
 * Loads the USDT deposit address for a chosen chain and the activation fee from the server, and
 * pushes each into LiveData. Once observe has run, changes to either value are forwarded to the
 * DepositActivity screen. The loading indicator is shown before each request and hidden
 * afterwards.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityDepositBinding
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.model.AssetAddress
import kotlinx.coroutines.launch

class DepositActivityViewModel : BaseViewModel<ActivityDepositBinding>() {
    private val address = MutableLiveData<String>()
    private val activeFee = MutableLiveData<String>()

    fun fetchAssetAddress(chain: String) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getAssetAddress("USDT", chain) })
            // If result is null, nothing is published, but the loading indicator is still hidden
            // below.
            result?.run {
                address.postValue(this.data.address)
            }
            hideLoading()
        }
    }

    fun fetchActiveFee() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.sysConfig("activate_cost") })
            result?.run {
                // Falls back to "120" when the server returns no value
                val activeFee = this["data"].asString?.ifEmpty { "120" } ?: "120"
                // The fee is stored in AppDataCenter before the LiveData is set, so it is already
                // saved when the observer fires.
                AppDataCenter.getInstance().saveActiveFee(activeFee)
                this@DepositActivityViewModel.activeFee.value = activeFee
            }

            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException if the host is not a DepositActivity.
        val mContext = activity as DepositActivity
        // The emitted fee itself is ignored; the observer only triggers showActivateTips.
        activeFee.observe(owner) { mContext.showActivateTips() }
        address.observe(owner) { mContext.showAddress(it) }
    }
}
