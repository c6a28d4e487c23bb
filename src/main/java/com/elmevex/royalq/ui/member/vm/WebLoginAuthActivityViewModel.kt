package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivityWebLoginAuthBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.WebLoginAuthActivity
import kotlinx.coroutines.launch

/**
 * Confirms a web login from the scanned transaction id.
 */
class WebLoginAuthActivityViewModel: BaseViewModel<ActivityWebLoginAuthBinding>() {

    val loginSuccess = MutableLiveData<Boolean>()

    fun loginByTxId(txId: String){
        showLoading()
        viewModelScope.launch {
            val requestBody = JsonObject().apply {
                addProperty("txId", txId)
            }
            // A null result from request means the request failed, so loginSuccess stays
            // unset and the screen remains open; hideLoading still runs on either path.
            request({ apiService.loginByScan(requestBody) })?.let {
                loginSuccess.value = true
            }
            hideLoading()
        }
    }


    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)

        // The cast throws ClassCastException if this view model is observed from any other
        // activity.
        val act = activity as WebLoginAuthActivity
        // Close the screen once the login request has succeeded
        loginSuccess.observe(owner) {
            act.finish()
        }
    }

}
