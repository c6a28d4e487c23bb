package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityLocationBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.LocationActivity
import com.elmevex.royalq.ui.member.model.Location
import kotlinx.coroutines.launch

class LocationActivityViewModel : BaseViewModel<ActivityLocationBinding>() {

    val locations = MutableLiveData<List<Location>>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as LocationActivity
        locations.observe(owner) { mContext.setLocations(it) }
    }

    /** 地点列表：saved to AppDataCenter, then shown; a failure keeps the cached list on screen */
    fun loadLocationList() {
        viewModelScope.launch {
            request({ apiService.getCountries() })?.let {
                AppDataCenter.getInstance().saveLocations(it.data.list)
                locations.value = it.data.list
            }
        }
    }
}
