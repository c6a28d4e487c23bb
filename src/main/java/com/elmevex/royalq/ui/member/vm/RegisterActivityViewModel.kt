/*
 * Drives the registration screen: checking an email, sending its verification code, submitting the
 * signup, and fetching exchange API keys afterwards. Each network method puts its outcome into one
 * of the LiveData fields, and observe() reacts to those fields by showing toasts, controlling the
 * activity's captcha fragment and resend timer, or navigating. The usual order is sendEmailCode,
 * then signup, then either question setup or, for a returning user, getApiKey before the main
 * screen. observe() casts its activity to RegisterActivity, so it must be given one.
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
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityRegisterBinding
import com.elmevex.royalq.net.error.ApiException
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.QuestionSetActivity
import com.elmevex.royalq.ui.member.RegisterActivity
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtil

class RegisterActivityViewModel : BaseViewModel<ActivityRegisterBinding>() {
    /**
     * These fields are written by the request methods and read only in observe(). emailCheckResult
     * carries the server's user id when the email is already registered.
     */
    val emailCodeSent = MutableLiveData<Boolean>()
    val emailCheckResult = MutableLiveData<String>()
    val signupSucceeded = MutableLiveData<Boolean>()
    val signupError = MutableLiveData<Throwable>()
    val userForQuestions = MutableLiveData<UserBean>()
    val keyReady = MutableLiveData<Boolean>()

    fun getApiKey() {
        //请求注册交易所
        showLoading()
        // The fetch runs on the IO dispatcher. Building the list and hiding the loader are
        // switched back to Main in a nested launch.
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({
                grpcRepository.getApiKey2()
            })

            viewModelScope.launch(Dispatchers.Main) {
                val list = ArrayList<ExchangeApi>()
                // A null response leaves the list empty. The empty list is still stored and
                // keyReady still fires, so navigation happens either way.
                response?.dataList?.forEach {
                    val exchange = it.exchange
                    val apiKeyOverride = it.apiKeyOverride
                    val exchangeApi = ExchangeApi(exchange, apiKeyOverride)
                    exchangeApi.agentGroup = it.agentGroup.toString()
                    list.add(exchangeApi)
                }

                UserDataCenter.getInstance().setExchangeApis(list)
                // The keyReady observer sends the user to the main screen.
                keyReady.postValue(true)
                hideLoading()
            }

        }
    }

    fun sendEmailCode(email: String, method: String) {
        showLoading()
        // The button is re-enabled only on the failure paths and the already-registered path
        // below. After a successful send it is left disabled here.
        binding.tvEmailCodeSend.isEnabled = false
        viewModelScope.launch {
            // 先检查邮箱是否已注册
            val emailExitResult = request({
                apiService.checkEmailExist(email)
            })

            // A null result means the request failed, so the button is restored and the flow
            // stops.
            if (emailExitResult == null) {
                binding.tvEmailCodeSend.isEnabled = true
                hideLoading()
                return@launch
            }

            val data = emailExitResult.data as JsonObject
            val status = data.get("status")?.asString
            val userId = data.get("id")?.asString

            // 邮箱已注册
            if (status == "true") {
                binding.tvEmailCodeSend.isEnabled = true
                emailCheckResult.value = userId
                hideLoading()
                return@launch
            }

            // 邮箱未注册，发送验证码
            val params = JsonObject().apply {
                addProperty("type", 1)
                addProperty("account", email)
            }

            val result = request({
                apiService.sendVerifyCode(params)
            })

            if (result == null) {
                binding.tvEmailCodeSend.isEnabled = true
            } else {
                // The send time is recorded under the caller's method key, only after the code was
                // sent.
                AppDataCenter.getInstance().recordTimestamp(method)
                emailCodeSent.value = true
                binding.tvEmailNotReceive.visibility = View.VISIBLE
            }

            hideLoading()
        }
    }

    fun signup(
        email: String,
        emailCode: String,
        password: String,
        invitationCode: String,
        countryId: Int,
        key: String,
        offsetX: Int
    ) {
        showLoading()
        viewModelScope.launch {
            // captcha_key and captcha_x carry the captcha key and horizontal offset passed in by
            // the caller.
            val params = JsonObject().apply {
                addProperty("email", email)
                addProperty("verification_code", emailCode)
                addProperty("password", password)
                addProperty("invite_code", invitationCode)
                addProperty("country", countryId)
                addProperty("captcha_key", key)
                addProperty("captcha_x", offsetX)
            }

            // Failures go to signupError so its observer can choose between shaking the captcha
            // and dismissing it.
            val result = request(
                { apiService.signUp(params) },
                error = { signupError.value = it }
            )

            result?.let { response ->
                val user = response.data
                UserDataCenter.getInstance().setAccount(user.username)

                // Users without verified security questions go to question setup without a stored
                // token. Only verified users get their token and user saved before signupSucceeded
                // fires.
                if (!user.is_verify_question) {
                    userForQuestions.value = response.data!!
                } else {
                    UserDataCenter.getInstance().setToken(user.token)
                    UserDataCenter.getInstance().setUser(user)
                    signupSucceeded.value = true
                }
            }

            // The loader is hidden on both success and failure.
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val regActivity = activity as RegisterActivity
        emailCheckResult.observe(owner) { str ->
            if (str == "apiService.context.invalid_body_param.app_error") {
                ToastUtil.show(activity, activity.getString(R.string.plz_enter_right_email))
            } else {
                ToastUtil.show(
                    activity,
                    activity.getString(R.string.email_has_register)
                )
            }
        }

        emailCodeSent.observe(owner) {
            ToastUtil.show(activity, activity.getString(R.string.send_email_code_success))
            regActivity.sendCodeManager?.startTimer()
        }

        signupSucceeded.observe(owner) { succeeded ->
            regActivity.captchaFragment?.dismiss()

            // The first-login flag is keyed by user id and defaults to true. When it is missing or
            // true, the user goes straight to main. When it is false, API keys are fetched first
            // and the keyReady observer navigates.
            val user = UserDataCenter.getInstance().user
            val isFirstLogin = DataStoreHelper.getBoolean(
                "${user?.id}_SP_FIRST_LOGIN", true
            )

            if (!isFirstLogin) {
                getApiKey()
            } else {
                regActivity.goToMain()
            }
        }

        keyReady.observe(owner) {
            regActivity.goToMain()
        }

        // A "captcha.error" message keeps the captcha open and shakes it so the user can retry.
        // Other errors reset and dismiss it, and code 416 is shown as a region-not-open toast
        // instead of the generic handler.
        signupError.observe(owner) { throwable ->
            if (throwable is ApiException && throwable.msg == "captcha.error") {
                regActivity.captchaFragment?.shakeCaptcha()
            } else {
                regActivity.captchaFragment?.resetProgress()
                regActivity.captchaFragment?.dismiss()

                if (throwable is ApiException && throwable.code == 416) {
                    ToastUtil.show(regActivity, regActivity.getString(R.string.region_not_open))
                } else {
                    requestError(throwable)
                }
            }
        }

        userForQuestions.observe(owner) { user ->
            regActivity.captchaFragment?.dismiss()
            // The registration activity is finished after starting question setup, so Back does
            // not return to it.
            QuestionSetActivity.start(regActivity, user.signupSecret, user)
            regActivity.finish()
        }
    }
}
