/*
 * Drives a screen that binds a Google authenticator secret: it fetches the secret, sends an email
 * verification code, then submits the secret with both codes. Each request method shows loading,
 * runs the call in viewModelScope and treats a null response as failure. A non-null response is
 * posted to one of three LiveData fields, and hides loading either way. observe connects those
 * fields to the activity's views, its send-code timer and finish.
 */
package com.elmevex.royalq.ui.member.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityGoogleBindBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.GoogleBindActivity
import kotlinx.coroutines.launch
import util.ToastUtil

class GoogleBindActivityViewModel : BaseViewModel<ActivityGoogleBindBinding>() {

    val secretValue = MutableLiveData<String>()
    val emailSent = MutableLiveData<Boolean>()
    val bindSuccess = MutableLiveData<Boolean>()

    fun getGoogleSecret() {
        showLoading()
        viewModelScope.launch {
            val response = request({
                apiService.getGoogleSecret()
            })

            response?.let {
                secretValue.value = it.data
            }

            hideLoading()
        }
    }

    fun sendEmailCode(email: String, method: String) {
        showLoading()
        // The send button is disabled before the request so it cannot be tapped again while it
        // runs. It is re-enabled here only when the response is null; after a success it stays
        // disabled.
        binding.tvEmailCodeSend.isEnabled = false
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("type", 1)
                addProperty("account", email)
            }
            val response = request({ apiService.sendVerifyCode(body) })
            if (response == null) {
                binding.tvEmailCodeSend.isEnabled = true
            } else {
                // The caller's method string is the key under which the send time is recorded.
                AppDataCenter.getInstance().recordTimestamp(method)
                emailSent.value = true
                binding.tvEmailNotReceive.visibility = View.VISIBLE
            }
            hideLoading()
        }
    }

    fun bindGoogleSecret(secret: String, code: String, emailCode: String) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("secret", secret)
                addProperty("code", code)
                addProperty("email_code", emailCode)
            }
            val response = request({ apiService.bindGoogle(body) })
            response?.let {
                // With no cached user the flag is skipped, but saveUser still runs and bindSuccess
                // still fires.
                UserDataCenter.getInstance().user?.google_bind = true
                UserDataCenter.getInstance().saveUser()
                bindSuccess.value = true
            }
            hideLoading()
        }
    }



    @SuppressLint("SetTextI18n")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as GoogleBindActivity
        secretValue.observe(owner) {
            mContext.email = it
            binding.textLabel12.text = mContext.getString(R.string.tv_secret) + ": " + it
            // The secret label is updated even for a null or empty value, but the section under
            // binding.secondLayout is shown only once a non-empty secret arrives.
            if (!it.isNullOrEmpty()) {
                binding.secondLayout.visibility = View.VISIBLE
            }
        }
        // The posted Boolean is never read; any posted value shows the toast and starts the resend
        // timer.
        emailSent.observe(owner) {
            ToastUtil.show(mContext, mContext.getString(R.string.send_email_code_success))
            mContext.sendCodeManage?.startTimer()
        }
        // Any posted value, whatever the Boolean, shows the success toast and closes the activity.
        bindSuccess.observe(owner) {
            ToastUtil.show(mContext, mContext.getString(R.string.bind_google_success))
            mContext.finish()
        }
    }
}
