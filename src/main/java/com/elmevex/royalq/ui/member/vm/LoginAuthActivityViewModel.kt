/*
 * Runs a login screen's verification steps: sending an email code, checking a login code together
 * with Google and email codes, and loading exchange API keys. Each request shows a loading state,
 * runs in viewModelScope and hides it again when done. Results go out through four LiveData fields
 * that observe() connects to LoginAuthActivity. A passed check either opens question setup or
 * stores the account, token and user. The login flag then chooses between navigating at once or
 * fetching API keys first, and the key fetch ends in the same navigation.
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
import com.elmevex.royalq.databinding.ActiityLoginAuthBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.LoginAuthActivity
import com.elmevex.royalq.ui.member.QuestionSetActivity
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtil

class LoginAuthActivityViewModel : BaseViewModel<ActiityLoginAuthBinding>() {

    val codeSent = MutableLiveData<Boolean>()
    val loginSucceeded = MutableLiveData<Boolean>()
    val verifyQuestionUser = MutableLiveData<UserBean>()
    val apiKeyReady = MutableLiveData<Boolean>()


    /**
     * The request runs on IO, and the list is built on Main. A null response still stores an empty
     * list and still sets apiKeyReady, so navigation goes ahead either way.
     */
    fun fetchApiKey() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val rsp = grpcRequest({
                grpcRepository.getApiKey2()
            })
            viewModelScope.launch(Dispatchers.Main) {
                val exchangeApis = ArrayList<ExchangeApi>()
                if (rsp != null) {
                    rsp.dataList?.forEach {
                        val exchangeApi = ExchangeApi(it.exchange, it.apiKeyOverride)
                        // agentGroup is stored as its string form.
                        exchangeApi.agentGroup = it.agentGroup.toString()
                        exchangeApis.add(exchangeApi)
                    }
                }
                UserDataCenter.getInstance().setExchangeApis(exchangeApis)
                apiKeyReady.postValue(true)
                hideLoading()
            }
        }
    }

    fun loginByLoginCode(loginCode: String, googleCode: String, emailCode: String) {
        showLoading()
        viewModelScope.launch {
            val json = JsonObject()
            json.addProperty("login_code", loginCode)
            json.addProperty("google_code", googleCode)
            json.addProperty("email_code", emailCode)
            val result = request({
                apiService.checkLoginCode(json)
            })
            result?.let { authResult ->
                if (!authResult.data.is_verify_question) {
                    verifyQuestionUser.value = authResult.data!!
                } else {
                    val userDataCenter = UserDataCenter.getInstance()
                    userDataCenter.setAccount(authResult.data.username)
                    userDataCenter.setToken(authResult.data.token)
                    userDataCenter.setUser(authResult.data)
                    loginSucceeded.value = true
                }
            }
            // Loading is hidden whether or not the request returned a result.
            hideLoading()
        }
    }

    fun sendEmailCode(email: String, method: String) {
        showLoading()
        // The send button is disabled while the request runs. It is enabled again only on failure,
        // and stays disabled after a successful send.
        binding.tvEmailCodeSend.setEnabled(false)
        viewModelScope.launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("type", 1)
            jsonObject.addProperty("account", email)
            val result = request({
                apiService.sendVerifyCode(jsonObject)
            })
            if (result == null) {
                binding.tvEmailCodeSend.setEnabled(true)
                hideLoading()
                return@launch
            }
            // The timestamp is recorded under the caller's method key before codeSent fires.
            AppDataCenter.getInstance().recordTimestamp(method)
            codeSent.value = true
            binding.sendCodeText.visibility = View.VISIBLE
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val context = activity as LoginAuthActivity
        codeSent.observe(owner) {
            ToastUtil.show(
                context,
                context.getString(R.string.send_email_code_success)
            )
            // If sendCodeManage is null, no countdown starts.
            context.sendCodeManage?.startTimer()
        }
        loginSucceeded.observe(owner) { success ->
            val key = "${UserDataCenter.getInstance().user?.id}_SP_FIRST_LOGIN"
            if (!DataStoreHelper.getBoolean(key, true)) {
                fetchApiKey()
                return@observe
            }
            context.navigateAfterLogin()
        }
        apiKeyReady.observe(owner) {
            context.navigateAfterLogin()
        }
        // The user's loginSecret is passed along with the full user to question setup.
        verifyQuestionUser.observe(owner) { user ->
            QuestionSetActivity.start(
                context,
                user.loginSecret,
                user
            )
        }
    }

}
