/*
 * Unbinds the user's Google secret. unbindGoogleSecret sends the request under a loading
 * indicator; on a non-null result it clears the cached google_bind flag, saves the user and posts
 * to unbindSuccess, while ApiException failures go to unbindError. observe, given a
 * GoogleCancelActivity host, turns those values into a toast and screen closing.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityGoogleCancelBinding
import com.elmevex.royalq.net.error.ApiException
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.GoogleCancelActivity
import com.elmevex.royalq.ui.member.QuestionAuthActivity
import app.util.ActivityStack
import kotlinx.coroutines.launch
import util.ToastUtil

class GoogleCancelActivityViewModel : BaseViewModel<ActivityGoogleCancelBinding>() {

    val unbindSuccess = MutableLiveData<Boolean>()
    val unbindError = MutableLiveData<ApiException>()
    fun unbindGoogleSecret(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            request({ apiService.cancelGoogle(request) }, true, {
                // requestError runs for every failure, but only ApiException instances are
                // published to unbindError.
                requestError(it)
                if (it is ApiException) {
                    unbindError.value = it
                }
            })?.let {
                // If no user is cached, the flag is skipped but saveUser still runs.
                UserDataCenter.getInstance().user?.google_bind = false
                UserDataCenter.getInstance().saveUser()
                unbindSuccess.value = true
            }
            // Runs after request returns, whether or not the let block ran.
            hideLoading()
        }

    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException if the host is any other Activity.
        val host = activity as GoogleCancelActivity

        unbindSuccess.observe(owner, Observer {
            ToastUtil.show(host, host.getString(R.string.unbind_google_success))
            // Also closes the QuestionAuthActivity instance if ActivityStack finds one, so both
            // screens go away together.
            ActivityStack.findActivity(QuestionAuthActivity::class.java)?.finish()
            activity.finish()
        })

        unbindError.observe(owner, Observer {
            // 答案验证错误
            if (it.data == "apiService.answer.verify.error") {
                activity.finish()
            }
        })
    }
}
