/*
 * Drives the exchange API binding screen: it loads proxy IPs, sends an email verification code and
 * submits the API key, each between showLoading and hideLoading. Results reach the screen only
 * through three LiveData fields, which observe connects to ApiBindActivity, so observe must run
 * first for results to take effect. A successful bind stores the exchange API for the user, posts
 * a refresh event and closes the activity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityApiBindBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.ApiBindActivity
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.ProxyIp
import app.event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import util.ToastUtil

class ApiBindActivityViewModel : BaseViewModel<ActivityApiBindBinding>() {

    val proxyIps = MutableLiveData<List<ProxyIp>>()
    val emailCodeSent = MutableLiveData<Boolean>()
    val bindResult = MutableLiveData<String>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws unless the hosting activity is an ApiBindActivity.
        val mContext = activity as ApiBindActivity
        proxyIps.observe(owner) { mContext.updateProxyIp(it) }
        emailCodeSent.observe(owner) {
            ToastUtil.show(mContext, mContext.getString(R.string.send_email_code_success))
            mContext.sendCodeManage?.startTimer()
        }
        bindResult.observe(owner) {
            ToastUtil.show(mContext, mContext.getString(R.string.bind_success))
            // The value is the same set string passed to bindApiKey, so that string must be JSON
            // carrying the exchange and apiKey_override keys read here.
            val json = JSONObject(it)
            val exchange = json.optString("exchange")
            val apiKey = json.optString("apiKey_override")
            UserDataCenter.getInstance().saveExchangeApi(exchange, ExchangeApi(exchange, apiKey))
            App.post(EventMessage(EventCode.REFRESH_EXCHANGE_API))
            mContext.finish()
        }
    }

    fun fetchProxyIps(exchange: String, agentGroup: String) {
        showLoading()
        viewModelScope.launch {
            // When request yields null the list keeps its old value and only the loading indicator
            // is cleared.
            request({ apiService.getProxyIps(agentGroup, exchange) })
                ?.let { proxyIps.value = it.data!! }
            hideLoading()
        }
    }

    fun sendEmailCode(email: String, method: String) {
        showLoading()
        // The button is re-enabled only if the request returns null; on success it is left
        // disabled here.
        binding.tvEmailCodeSend.isEnabled = false
        viewModelScope.launch {
            val request = JsonObject().apply {
                addProperty("type", 1)
                addProperty("account", email)
            }
            val result = request({ apiService.sendVerifyCode(request) })
            if (result == null) binding.tvEmailCodeSend.isEnabled = true
            else {
                // The timestamp is recorded under the caller's method key, and the activity's
                // resend timer starts once the emailCodeSent observer runs.
                AppDataCenter.getInstance().recordTimestamp(method)
                emailCodeSent.value = true
                binding.tvEmailNotReceive.visibility = View.VISIBLE
            }
            hideLoading()
        }
    }

    fun bindApiKey(exchange: String, set: String, emailCode: String) {
        showLoading()
        // Work runs on the IO dispatcher, so the result goes out with postValue and hideLoading is
        // switched back to the main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            grpcRequest({ grpcRepository.setApiKey2(exchange, set, emailCode) })?.let {
                // Store the current time as the spot and futures balance times for this exchange
                DataStoreHelper.putLong("${UserDataCenter.getInstance().user?.id}_${exchange}_spot_SP_EXCHANGE_BALANCE_TIME", System.currentTimeMillis())
                DataStoreHelper.putLong("${UserDataCenter.getInstance().user?.id}_${exchange}_ufutures_SP_EXCHANGE_BALANCE_TIME", System.currentTimeMillis())
                bindResult.postValue(set)
            }
            // Reached whether or not the bind returned a result.
            viewModelScope.launch(Dispatchers.Main) { hideLoading() }
        }
    }
}
