/*
 * Unbinds the user's mobile number in two steps: sendSmsCode requests a verification code, then
 * cancelMobile submits the cancellation parameters. Both calls show loading, run the request in
 * viewModelScope and report their outcome through LiveData fields. observe() links those fields to
 * MobileCancelActivity, so it must be called before results arrive for the timer and screen
 * closing to happen.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ActivityStack
import com.google.gson.JsonObject
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityMobileCancelBinding
import com.elmevex.royalq.net.error.ApiException
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.MobileCancelActivity
import com.elmevex.royalq.ui.member.QuestionAuthActivity
import kotlinx.coroutines.launch

class MobileCancelActivityViewModel : BaseViewModel<ActivityMobileCancelBinding>() {

    val codeSent = MutableLiveData<Boolean>()
    val cancelSuccess = MutableLiveData<Boolean>()
    val apiError = MutableLiveData<ApiException>()

    fun cancelMobile(params: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request(
                block = { apiService.cancelMobile(params) },
                showError = true,
                error = { e ->
                    requestError(e)
                    if (e is ApiException) {
                        // Only ApiException failures reach apiError; the observer below checks its
                        // data to decide whether to close the screen.
                        apiError.value = e
                    }
                }
            )
            if (result != null) {
                // 解绑成功，更新本地用户数据
                UserDataCenter.getInstance().user?.mobile = null
                // Saves right after clearing mobile, so the stored user no longer carries the
                // number.
                UserDataCenter.getInstance().saveUser()
                cancelSuccess.value = true
            }
            // Runs after both success and failure, since request reports errors through onError
            // and returns null.
            hideLoading()
        }
    }

    fun sendSmsCode(mobile: String) {
        showLoading()
        // Disabled before the request starts so a second tap cannot send another code while this
        // one runs.
        binding.textFour.isEnabled = false
        viewModelScope.launch {
            val params = JsonObject()
            params.addProperty("type", 2)
            params.addProperty("account", mobile)
            val result = request(
                block = { apiService.sendMobileCode(params) }
            )
            if (result != null) {
                // Set only on success, so the countdown timer starts only when a code was actually
                // sent.
                codeSent.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if observe is given any other Activity.
        val mobileCancelActivity = activity as MobileCancelActivity
        codeSent.observe(owner) {
            mobileCancelActivity.sendCodeManager?.startTimer()
        }
        cancelSuccess.observe(owner) {
            // Also closes QuestionAuthActivity if it is still on the stack, so leaving this screen
            // does not return to it.
            ActivityStack.findActivity(QuestionAuthActivity::class.java)?.finish()
            mobileCancelActivity.finish()
        }
        apiError.observe(owner) { e ->
            if (e.data == "apiService.answer.verify.error") {
                mobileCancelActivity.finish()
            }
        }
    }
}
