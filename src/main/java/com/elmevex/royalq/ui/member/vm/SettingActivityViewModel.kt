/*
 * Backs the settings screen by fetching the latest Android version info, clearing the FCM token
 * and logging out of IM. The version data and the token-deleted flag are pushed into LiveData, and
 * observe() forwards them to the SettingActivity. A completed token deletion triggers the
 * activity's logout.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.ActivitySettingBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.SettingActivity
import kotlinx.coroutines.launch

class SettingActivityViewModel : BaseViewModel<ActivitySettingBinding>() {

    /**
     * Holds the data object returned by the version request; observe() copies it into
     * AppDataCenter and the activity.
     */
    val userInfo = MutableLiveData<JsonObject>()
    val fcmTokenDeleted = MutableLiveData<Boolean>()

    fun deleteFcmToken(fcmToken: String) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject()
            body.addProperty("token", fcmToken)
            // The call's result is ignored, so the local token is cleared and the flag is set once
            // it returns, whatever it returned.
            request({ apiService.deleteFcmToken(body) }, showError = false)
            DataStoreHelper.putString("SP_FCM_TOKEN", "")
            FirebaseMessaging.getInstance().deleteToken()
            fcmTokenDeleted.value = true
        }
    }

    fun checkLastVersion() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getAndroidVersion() }, false)
            // A null result leaves userInfo unchanged, so the observer does not fire.
            result?.let { userInfo.value = it.data!! }
            hideLoading()
        }

    }

    fun logoutIm(block: () -> Unit) {
        val loginInfo = NIMClient.getCurrentAccount()
        // With no current IM account, the callback runs at once and no loading is shown.
        if (loginInfo.isNullOrEmpty()) {
            block.invoke()
            return
        }
        showLoading()
        viewModelScope.launch {
            IMKitClient.logoutIM(object : LoginCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    hideLoading()
                    block.invoke()
                }

                // An error is handled like success, so the caller's block still runs.
                override fun onError(code: Int, errorMsg: String) {
                    hideLoading()
                    block.invoke()
                }
            })
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // This cast requires the observing activity to be a SettingActivity.
        val settingActivity = activity as SettingActivity
        userInfo.observe(owner) {
            AppDataCenter.getInstance().versionConfig = it
            settingActivity.versionInfo = it
            settingActivity.refreshVersionView()
        }
        // This observer ignores the emitted value and logs out on any emission.
        fcmTokenDeleted.observe(owner)
        {
            settingActivity.logout()
        }
    }
}
