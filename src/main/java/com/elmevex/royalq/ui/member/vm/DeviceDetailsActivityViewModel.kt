/*
 * Loads one page of trusted devices, set by limit and offset and optionally narrowed by deviceId,
 * and forwards each list to a DeviceDetailsActivity through trustDevices once observe has been
 * called.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityDeviceDetailsBinding
import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.DeviceDetailsActivity
import com.elmevex.royalq.ui.member.model.TrustDevice
import kotlinx.coroutines.launch

class DeviceDetailsActivityViewModel : BaseViewModel<ActivityDeviceDetailsBinding>() {

    val trustDevices = MutableLiveData<List<TrustDevice>>()

    fun loadTrustDevices(
        loading: Boolean,
        deviceId: String?,
        limit: Int,
        offset: Int
    ) {
        // With loading false the fetch runs without the indicator, and the same flag decides
        // whether it is hidden afterwards.
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val result: ApiListResult<List<TrustDevice>>? = request({
                apiService.getTrustDevices(limit, offset, deviceId = deviceId)
            })
            result?.let {
                // Each result replaces the LiveData's previous list rather than adding to it; a
                // null result leaves it unchanged.
                trustDevices.value = it.data.list!!
            }
            if (loading) {
                hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as DeviceDetailsActivity
        trustDevices.observe(owner, Observer {
            mContext.updateDeviceList(it)
        })
    }
}
