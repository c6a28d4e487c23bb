/*
 * Sends an email verification code and tells the email-auth screen when it went out. sendEmailCode
 * disables the send control, posts a request with type 1 and the address, and on a non-null result
 * records a timestamp under the given method key, shows a label and sets successLiveData. On
 * failure it re-enables the control instead. observe turns each success into a toast and a
 * countdown start on the activity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityEmailAuthBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.EmailAuthActivity
import kotlinx.coroutines.launch
import util.ToastUtil

class EmailAuthActivityViewModel : BaseViewModel<ActivityEmailAuthBinding>() {

    val successLiveData = MutableLiveData<Boolean>()

    fun sendEmailCode(email: String, method: String) {
        showLoading()
        // Disabled before the request so repeated taps cannot send twice; only the failure branch
        // turns it back on.
        binding.labelThree.isEnabled = false
        viewModelScope.launch {
            val obj = JsonObject()
            obj.addProperty("type", 1)
            obj.addProperty("account", email)
            val res = request({
                apiService.sendVerifyCode(obj)
            })
            if (res != null) {
                // The timestamp is stored under the caller's method key before success is
                // signalled.
                AppDataCenter.getInstance().recordTimestamp(method)
                successLiveData.value = true
                binding.labelFive.visibility = View.VISIBLE
            } else {
                binding.labelThree.isEnabled = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException for any other activity; the cast also lets the observer reach
        // sendCodeManage.
        activity as EmailAuthActivity

        successLiveData.observe(owner) {
            ToastUtil.show(activity, activity.getString(R.string.send_email_code_success))
            activity.sendCodeManage?.startTimer()
        }
    }

}
