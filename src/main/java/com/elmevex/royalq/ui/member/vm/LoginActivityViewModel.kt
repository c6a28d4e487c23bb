/*
 * Drives the login screen: login sends the credentials and the captcha slide offset, then routes
 * the response into one of four LiveData outcomes, which observe turns into actions on
 * LoginActivity. A successful login stores account, token and user in UserDataCenter. The success
 * observer then either calls onLoginSuccess at once or first runs getApiKey, whose completion
 * posts mainNavigation and so reaches onLoginSuccess. The activity passed to observe is cast to
 * LoginActivity without a check.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityLoginBinding
import com.elmevex.royalq.net.error.ApiException
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.member.LoginAuthActivity
import com.elmevex.royalq.ui.member.QuestionSetActivity
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivityViewModel : BaseViewModel<ActivityLoginBinding>() {
    private val loginSuccess = MutableLiveData<Boolean>()
    private val authRequired = MutableLiveData<UserBean>()  // 需要二次验证
    private val loginError = MutableLiveData<Throwable>()  // 登录失败
    private val questionSetRequired = MutableLiveData<UserBean>()  // 需要设置问题
    private val mainNavigation = MutableLiveData<Boolean>()

    /**
     * 拉取交易所API
     */
    fun getApiKey() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val resp = grpcRequest({ grpcRepository.getApiKey2() })
            viewModelScope.launch(Dispatchers.Main) {
                // A null response gives an empty list, so the stored exchange APIs are replaced
                // and navigation still happens.
                val exchangeApis = if (resp == null) {
                    mutableListOf()
                } else {
                    resp.dataList?.map { item ->
                        ExchangeApi(item.exchange, item.apiKeyOverride).apply {
                            // Built with a string template, so whatever agentGroup holds is stored
                            // as its text form.
                            agentGroup = "${item.agentGroup}"
                        }
                    }?.toMutableList() ?: mutableListOf()
                }
                // Stores an ArrayList copy of the mapped list.
                UserDataCenter.getInstance().setExchangeApis(ArrayList(exchangeApis))
                mainNavigation.postValue(true)
                hideLoading()
            }
        }
    }

    fun login(email: String, password: String, key: String, offsetX: Int) {
        showLoading()
        viewModelScope.launch {
            val request = JsonObject().apply {
                addProperty("login_id", email)
                addProperty("password", password)
                addProperty("captcha_key", key)
                addProperty("captcha_x", offsetX)
                addProperty("api_version", 1)
            }
            val resp = request(
                { apiService.login(request) }, true,
                { error ->
                    loginError.setValue(error)
                })
            resp?.let {
                // A non-empty login_code means a second-factor step. With no code,
                // is_verify_question false means security questions must be set. Only when it is
                // true is the session stored and success posted.
                if (it.data.login_code.isNullOrEmpty()) {
                    if (!it.data.is_verify_question) {
                        questionSetRequired.setValue(it.data)
                    } else {
                        UserDataCenter.getInstance().apply {
                            setAccount(it.data.username)
                            setToken(it.data.token)
                            setUser(it.data)
                        }
                        loginSuccess.setValue(true)
                    }
                } else {
                    authRequired.setValue(it.data)
                }
            }
            // Runs on every path, including failure, so the loading state always ends.
            hideLoading()
        }
    }

    override fun observe(
        activity: Activity,
        owner: LifecycleOwner
    ) {
        super.observe(activity, owner)
        val activity = activity as LoginActivity
        loginSuccess.observe(owner) {
            activity.captchaFragment?.dismiss()
            // The flag is kept per user id and defaults to true, so a user with no stored flag
            // goes straight to onLoginSuccess without fetching exchange APIs.
            val key = "${UserDataCenter.getInstance().user?.id}_SP_FIRST_LOGIN"
            val isFirstLogin: Boolean = DataStoreHelper.getBoolean(key, true)
            if (!isFirstLogin) {
                getApiKey()
            } else {
                activity.onLoginSuccess()
            }
        }
        mainNavigation.observe(owner) {
            activity.onLoginSuccess()
        }
        loginError.observe(owner) {
            // A captcha error shakes the captcha and leaves the fragment open for a retry; any
            // other error resets and closes it before the shared error handling.
            if (it is ApiException && it.msg == "captcha.error") {
                activity.captchaFragment?.shakeCaptcha()
            } else {
                activity.captchaFragment?.resetProgress()
                activity.captchaFragment?.dismiss()
                requestError(it)
            }
        }
        authRequired.observe(owner) {
            activity.captchaFragment?.resetProgress()
            activity.captchaFragment?.dismiss()
            // Passes the second-factor details from the login response on to LoginAuthActivity.
            val request = JsonObject().apply {
                addProperty("username", it.username)
                addProperty("login_code", it.login_code)
                addProperty("isGoogleCode", it.isGoogleCode)
                addProperty("isEmailCode", it.isEmailCode)
                addProperty("email", it.email)
            }
            LoginAuthActivity.start(activity, request)
        }
        questionSetRequired.observe(owner) {
            activity.captchaFragment?.dismiss()
            // Opens question setup with the response's loginSecret and the whole user data.
            QuestionSetActivity.start(activity, it.loginSecret, it)
        }
    }
}
