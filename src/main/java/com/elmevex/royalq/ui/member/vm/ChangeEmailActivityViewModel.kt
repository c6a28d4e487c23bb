/*
 * Drives a change-email screen in two steps: sending a verification code to a new address once it
 * passes an existence check, then submitting the email change. Each operation shows loading, runs
 * its requests in viewModelScope and treats a null request result as failure. Outcomes are posted
 * to LiveData fields, which observe turns into toasts, starting the resend timer and closing
 * activities. Whatever the outcome, each path hides loading at its end.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ActivityStack
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityChangeEmailBinding
import com.elmevex.royalq.net.error.ApiException
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.ChangeEmailActivity
import com.elmevex.royalq.ui.member.EmailAuthActivity
import com.elmevex.royalq.ui.member.QuestionAuthActivity
import util.ToastUtil
import kotlinx.coroutines.launch

class ChangeEmailActivityViewModel : BaseViewModel<ActivityChangeEmailBinding>() {

    val sendCodeSuccess = MutableLiveData<Boolean>()
    val emailErrorCode = MutableLiveData<String?>()
    val resetSuccess = MutableLiveData<Boolean>()
    val apiError = MutableLiveData<ApiException>()

    /**
     * The method value is the key passed to recordTimestamp once a code is sent. The send button
     * is disabled for the duration and re-enabled on every failure path.
     */
    fun sendEmailCode(email: String, method: String) {
        showLoading()
        binding.tvEmailCodeSend.isEnabled = false
        viewModelScope.launch {
            val emailJson = request({
                apiService.checkEmailExist(email)
            })
            if (emailJson == null) {
                binding.tvEmailCodeSend.isEnabled = true
                hideLoading()
                return@launch
            }
            val dataJson = emailJson.data
            val status = dataJson["status"]?.asString
            val errorCode = dataJson["id"]?.asString
            // Only the string "true" stops the flow: the id is posted to emailErrorCode and no
            // code is sent. A missing status falls through to sending.
            if (status == "true") {
                binding.tvEmailCodeSend.isEnabled = true
                emailErrorCode.value = errorCode
                hideLoading()
                return@launch
            }

            val param = JsonObject().apply {
                // The body carries type 1 and the new address as the account.
                addProperty("type", 1)
                addProperty("account", email)
            }
            val json = request({
                apiService.sendVerifyCode(param)
            })
            if (json == null) {
                binding.tvEmailCodeSend.isEnabled = true
            } else {
                // On success the send button stays disabled, and the hint about not receiving the
                // email is shown.
                AppDataCenter.getInstance().recordTimestamp(method)
                sendCodeSuccess.value = true
                binding.tvEmailNotReceive.visibility = View.VISIBLE
            }
            hideLoading()
        }
    }

    fun updateEmail(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val json = request({
                apiService.updateEmail(request)
            }, error = {
                requestError(it)
                if (it is ApiException) apiError.value = it
            })
            if (json != null) {
                // Runs only after a non-null result: the cached user's email is taken from the
                // submitted body's "email" field and then saved.
                UserDataCenter.getInstance().user?.apply {
                    email = request["email"].asString
                }
                UserDataCenter.getInstance().saveUser()
                resetSuccess.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val ac = activity as ChangeEmailActivity
        emailErrorCode.observe(owner) {
            // This one id shows the "enter a correct email" message; any other id, null included,
            // shows "already registered".
            if (it == "apiService.context.invalid_body_param.app_error") {
                ToastUtil.show(ac, ac.getString(R.string.plz_enter_right_email))
            } else {
                ToastUtil.show(ac, ac.getString(R.string.email_has_register))
            }
        }
        sendCodeSuccess.observe(owner) {
            ToastUtil.show(ac, ac.getString(R.string.send_email_code_success))
            ac.sendCodeManage?.startTimer()
        }
        resetSuccess.observe(owner) {
            ToastUtil.show(ac, ac.getString(R.string.reset_email_success))
            // Closes the question-auth and email-auth screens if they are on the stack, then this
            // screen.
            ActivityStack.findActivity(QuestionAuthActivity::class.java)?.finish()
            ActivityStack.findActivity(EmailAuthActivity::class.java)?.finish()
            ac.finish()
        }
        apiError.observe(owner) {
            // A wrong email code closes this screen and question auth; a failed answer check
            // closes only this screen; a duplicate email shows a toast; other values do nothing
            // here.
            when (it.data) {
                "apiService.user.verified_email_code.error" -> {
                    ac.finish()
                    ActivityStack.findActivity(QuestionAuthActivity::class.java)?.finish()
                }

                "apiService.answer.verify.error" -> {
                    ac.finish()
                }

                "apiService.user.email.exist.error" -> {
                    ToastUtil.show(ac, ac.getString(R.string.email_has_register))
                }

                else -> {}
            }
        }
    }
}
