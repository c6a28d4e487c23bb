/*
 * Fetches the country list, caches it and publishes it to the security center screen.
 * getLocationList shows loading, saves the result in AppDataCenter and in locations, and then
 * hides loading inside the same coroutine. observe makes each new list trigger
 * showRealNameAuthIfNeeded on the activity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivitySecurityCenterBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.SecurityCenterActivity
import com.elmevex.royalq.ui.member.model.Location
import kotlinx.coroutines.launch

class SecurityCenterActivityViewModel: BaseViewModel<ActivitySecurityCenterBinding>() {

    val locations = MutableLiveData<List<Location>>()

    fun getLocationList() {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getCountries() })?.let {
                AppDataCenter.getInstance().saveLocations(it.data.list)
                locations.value = it.data.list!!
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        (activity as SecurityCenterActivity).apply {
            // The emitted list is ignored, and only its arrival prompts the check.
            locations.observe(owner, SecurityCenterObserver { showRealNameAuthIfNeeded() })
        }
    }
}
