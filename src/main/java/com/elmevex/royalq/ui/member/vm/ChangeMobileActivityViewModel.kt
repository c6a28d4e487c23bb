/*
 * Sends SMS verification codes for the change-mobile screen and, on success, starts the countdown
 * for the number that received the code. The isNewMobile flag given to sendSmsCode travels through
 * smsCodeSent to observe, which picks either the new-number or the old-number button and timer.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityChangeMobileBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.ChangeMobileActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class ChangeMobileActivityViewModel : BaseViewModel<ActivityChangeMobileBinding>() {

    // true: 新手机验证码已发送；false: 旧手机验证码已发送
    val smsCodeSent = MutableLiveData<Boolean>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as ChangeMobileActivity
        smsCodeSent.observe(owner) { isNewMobile ->
            // Each send button is disabled while its own countdown runs; onFinish enables it again.
            if (isNewMobile) {
                mContext.vb.tvNewSmsCodeSend.isEnabled = false
                mContext.newSmsTimer?.startTimer()
            } else {
                mContext.vb.tvSmsCodeSend.isEnabled = false
                mContext.smsTimer?.startTimer()
            }
        }
    }

    /** 发送手机验证码，mobile 为「区码_号码」 */
    fun sendSmsCode(mobile: String, isNewMobile: Boolean) {
        showLoading()
        viewModelScope.launch {
            val params = JsonObject().apply {
                // Type 2 is sent for both the old and the new number; only the account differs.
                addProperty("type", 2)
                addProperty("account", mobile)
            }
            request({ apiService.sendMobileCode(params) })?.let {
                smsCodeSent.value = isNewMobile
            }
            // Loading is hidden after success or failure. A failed request leaves smsCodeSent
            // unchanged, so no button is disabled.
            hideLoading()
        }
    }
}
