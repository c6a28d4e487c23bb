/*
 * Backs the trusted-device screen by calling apiService to load a page of trusted devices or
 * delete all trusts, and reports results through two LiveData fields. observe must run first with
 * a DeviceManageActivity so results reach the screen. A loaded list goes to the activity, and a
 * successful delete forces a logout: the float ticker service stops, user data is cleared, a user
 * refresh is broadcast, the activity stack is closed and login opens.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import app.util.ActivityStack
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityDeviceManageBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.member.DeviceManageActivity
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.model.TrustDevice
import util.ToastUtil
import kotlinx.coroutines.launch

class DeviceManageActivityViewModel : BaseViewModel<ActivityDeviceManageBinding>() {

    val trustDevices = MutableLiveData<List<TrustDevice>>()
    val reloginEvent = MutableLiveData<Boolean>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws if any other activity type is passed in.
        activity as DeviceManageActivity

        trustDevices.observe(owner){
            activity.updateDeviceList(it)
        }
        // Clear the session and send the user back to login
        reloginEvent.observe(owner){
            ToastUtil.show(activity, activity.getString(R.string.plz_relogin))
            val stopIntent  = Intent(activity, FloatWindowTickerService::class.java)
            stopIntent.action = "action_float_show"
             activity.stopService(stopIntent)
            UserDataCenter.getInstance().clearUserData()
            App.post(EventMessage(EventCode.REFRESH_USER))
            ActivityStack.finishAll()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
    }


    fun deleteAllDeviceTrusts(){
        showLoading()
        viewModelScope.launch {
            // Any non-null result counts as success; its content is ignored and only fires the
            // relogin observer.
            request({apiService.deleteTrustDevice()})?.let {
                reloginEvent.value = true
            }
            // Runs whether or not the request returned a result, so the spinner is also hidden
            // after a null result.
            hideLoading()
        }
    }

    fun getDeviceTrustGroups(showLoading:Boolean,limit:Int,offset:Int){
        // The same flag guards the later hideLoading, so the two calls stay paired; a silent
        // refresh passes false and touches neither.
        if (showLoading) showLoading()
        viewModelScope.launch {
            // limit and offset are sent as given.
            request({apiService.getTrustDeviceGroup(limit = limit, offset = offset)})?.let {
                // Setting value directly is allowed because viewModelScope runs on the main
                // thread.
                trustDevices.value = it.data.list!!
            }
            if (showLoading) hideLoading()
        }
    }
}
