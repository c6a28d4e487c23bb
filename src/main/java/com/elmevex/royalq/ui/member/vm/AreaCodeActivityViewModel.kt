/*
 * Loads the supported areas from the API in viewModelScope and publishes them through
 * supportAreas, whose observer stores each list in AppDataCenter and passes it to the
 * AreaCodeActivity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityAreaCodeBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.AreaCodeActivity
import com.elmevex.royalq.ui.member.model.SupportArea
import kotlinx.coroutines.launch

class AreaCodeActivityViewModel : BaseViewModel<ActivityAreaCodeBinding>() {

    val supportAreas: MutableLiveData<List<SupportArea>> = MutableLiveData()

    fun loadSupportAreas() {
        showLoading()
        viewModelScope.launch {
            request(
                { apiService.getSupportAreas() },
            )?.run {
                supportAreas.value = data!!
            }
            // hideLoading runs once request returns, whether or not it produced a result, so a
            // null response still clears the indicator.
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast requires observe to be called with an AreaCodeActivity; any other Activity
        // throws ClassCastException.
        val act = activity as AreaCodeActivity

        supportAreas.observe(owner, Observer {
            AppDataCenter.getInstance().saveAreaCodes(it)
            act.setAreaList(it)
        })
    }
}
