/*
 * Drives the account activation screen. activate() calls the activation endpoint; on a non-null
 * result it extends membership locally and pushes true into activationResult. observe() must
 * receive an ActivateActivity, and any emitted value posts a user-level refresh event and moves
 * that activity on. updateUserCountry() sends the chosen country, then mirrors it into the cached
 * user and saves it.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityActivateBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.ActivateActivity
import kotlinx.coroutines.launch

class ActivateActivityViewModel : BaseViewModel<ActivityActivateBinding>() {

    /**
     * Nullable, but only ever set to true here; the observer ignores the value, so any emission
     * triggers navigation.
     */
    val activationResult = MutableLiveData<Boolean?>()

    /**
     * 启用账号
     */
    fun activate() {
        showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.activate()
            })
            // A null result counts as failure: nothing is emitted, but loading is still hidden
            // below.
            if (result != null) {
                //本地更新等级
                UserDataCenter.getInstance().extendMembership()
                activationResult.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // This cast throws ClassCastException if observe is bound to any other activity.
        val mContext = activity as ActivateActivity
        activationResult.observe(owner) {
            App.post(EventMessage(EventCode.REFRESH_USER_LEVEL))
            mContext.openNextAndFinish()
        }
    }

    /**
     * 设置用户国家
     */
    fun updateUserCountry(country: Int) {
        showLoading()
        viewModelScope.launch {
            val request = JsonObject().apply {
                addProperty("country", country)
            }
            val result = request({
                apiService.updateSetting(request)
            })
            if (result != null) {
                // If user or props is null, this assignment is skipped, but saveUser still runs.
                UserDataCenter.getInstance().user?.props?.country = country
                UserDataCenter.getInstance().saveUser()
            }
            hideLoading()
        }
    }
}
