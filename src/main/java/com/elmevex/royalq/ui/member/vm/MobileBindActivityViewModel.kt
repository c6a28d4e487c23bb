/*
 * Drives the phone-binding screen by sending an SMS verification code and loading the area-code
 * and country lists, then publishing the results as LiveData that observe() connects back to
 * MobileBindActivity. A successful area-code load is cached, and the country list is fetched only
 * when no locations are cached yet. Either path ends with the activity loading its default country
 * code. Each request shows loading first and hides it once the request finishes, with or without a
 * result.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMobileBindBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.MobileBindActivity
import com.elmevex.royalq.ui.member.model.Location
import com.elmevex.royalq.ui.member.model.SupportArea
import kotlinx.coroutines.launch

class MobileBindActivityViewModel : BaseViewModel<ActivityMobileBindBinding>() {
    val smsCodeSent = MutableLiveData<Boolean>()
    val supportAreas = MutableLiveData<List<SupportArea>>()
    val locations = MutableLiveData<List<Location>>()

    // 发送短信验证码
    fun sendSmsCode(mobile: String) {
        showLoading()
        // The send button stays disabled while the request runs; it is re-enabled here on
        // failure.
        binding.tvSmsCodeSend.isEnabled = false
        viewModelScope.launch {
            val params = JsonObject().also {
                it.addProperty("type", 2)
                it.addProperty("account", mobile)
            }
            val rs = request({
                apiService.sendMobileCode(params)
            })
            // A null result from request is treated as failure, so the button is re-enabled only
            // then; on success the countdown started by the observer governs it.
            if (rs != null) {
                smsCodeSent.value = true
            } else {
                binding.tvSmsCodeSend.isEnabled = true
            }
            hideLoading()
        }
    }

    fun loadSupportAreas() {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.getSupportAreas()
            })
            if (res != null) {
                supportAreas.value = res.data!!
            }
            hideLoading()
        }
    }

    fun loadLocationList() {
        showLoading()
        viewModelScope.launch {
            request({
                apiService.getCountries()
            })?.let {
                // Locations are cached before publishing, so later area-code loads find them and
                // skip this request.
                AppDataCenter.getInstance().saveLocations(it.data.list)
                locations.value = it.data.list!!
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The smart cast lets the observers below call the activity's own members; any other
        // Activity type fails here.
        activity as MobileBindActivity
        smsCodeSent.observe(owner, Observer {
            activity.sendCodeManage?.startTimer()
        })
        supportAreas.observe(owner, Observer {
            AppDataCenter.getInstance().saveAreaCodes(it)
            AppDataCenter.getInstance().locations.apply {
                // With no cached locations, the default country code waits until the locations
                // observer fires.
                if (this.isNullOrEmpty()) {
                    loadLocationList()
                } else {
                    activity.loadDefaultCountryCode()
                }
            }
        })
        locations.observe(owner, Observer {
            activity.loadDefaultCountryCode()
        })
    }
}
