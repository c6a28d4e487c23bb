/*
 * Checks with the server that an email address exists, then asks the server to send a
 * password-reset mail, and reports the outcome through two LiveData fields. sendResetPasswordEmail
 * runs the two requests one after the other inside viewModelScope, while the loading indicator
 * shows and the confirm view is toggled. observe turns the LiveData into toasts and starts the
 * host activity's timer, so it must be called with a ForgotPasswordActivity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityForgotPasswordBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.ForgotPasswordActivity
import kotlinx.coroutines.launch
import util.ToastUtil

class ForgotPasswordActivityViewModel : BaseViewModel<ActivityForgotPasswordBinding>() {
    
    val resetSuccess = MutableLiveData<Boolean>()
    /**
     * Holds the server's "id" value when the check's status is not "true". observe shows a
     * wrong-format toast for one specific value and an unregistered-email toast for every other
     * value, including null.
     */
    val errorMessage = MutableLiveData<String?>()

    fun sendResetPasswordEmail(email: String, method: String) {
        showLoading()
        // The field stays disabled until a request fails or the check is rejected, which blocks
        // duplicate requests while one is in flight.
        binding.tvConfirm.isEnabled = false
        
        viewModelScope.launch {
            val checkEmailResult = request(
                { apiService.checkEmailExist(email) }
            )
            
            checkEmailResult?.let { r ->
                val jsonObj = r.data as JsonObject
                // Status is compared as the string "true", so a missing field gives null and goes
                // to the else branch like a rejection.
                val status = jsonObj.get("status")?.asString
                val errorParam = jsonObj.get("id")?.asString
                
                // The reset mail is only requested once the address is confirmed by the server
                if (status == "true") {
                    val jsonObject = JsonObject().apply {
                        addProperty("email", email)
                    }
                    
                    val sendEmailResult = request(
                        { apiService.resetPasswordByEmail(jsonObject) }
                    )
                    
                    sendEmailResult?.let {
                        // The timestamp is keyed by the caller's method string and recorded before
                        // resetSuccess is set, so it exists before the observer runs.
                        AppDataCenter.getInstance().recordTimestamp(method)
                        resetSuccess.value = true
                    }
                    if (sendEmailResult == null) {
                        binding.tvConfirm.isEnabled = true
                    }
                } else {
                    binding.tvConfirm.isEnabled = true
                    errorMessage.value = errorParam
                }
            }
            
            // A failed check leaves checkEmailResult null and skips the let block, so the field is
            // re-enabled here; a failed reset request after a successful check re-enables it
            // above.
            if (checkEmailResult == null) {
                binding.tvConfirm.isEnabled = true
            }
            
            // Runs on every path that reaches the end of the coroutine, whether or not the
            // requests succeeded.
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        
        // The cast fails for any other activity type.
        val forgotPwdActivity = activity as ForgotPasswordActivity
        
        errorMessage.observe(owner) { errorParam ->
            if (errorParam == "apiService.context.invalid_body_param.app_error") {
                ToastUtil.show(forgotPwdActivity, forgotPwdActivity.getString(R.string.plz_enter_right_email))
            } else {
                ToastUtil.show(forgotPwdActivity, forgotPwdActivity.getString(R.string.email_unregistered))
            }
        }
        
        resetSuccess.observe(owner) {
            ToastUtil.show(forgotPwdActivity, forgotPwdActivity.getString(R.string.send_reset_email_success))
            
            // If sendCodeManager is null, no timer starts, but the success toast has still been
            // shown.
            forgotPwdActivity.sendCodeManager?.startTimer()
        }
    }
}
