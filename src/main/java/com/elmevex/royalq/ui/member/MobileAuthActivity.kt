/*
 * Shows whether a mobile number is bound and routes to bind, change or unbind screens. onResume
 * reads the user again each time the screen comes back, so the status follows changes made in the
 * screens it opens. The selected state of ivSmsStatus stands for bound, and the tap handler
 * branches on it: unbound goes to MobileBindActivity, and bound goes to QuestionAuthActivity when
 * the user has is_verify_question, otherwise to MobileCancelActivity.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityMobileAuthBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import ext.onClick

// 手机验证
class MobileAuthActivity : BaseActivity<BaseViewModel<ActivityMobileAuthBinding>, ActivityMobileAuthBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The step numbers are joined onto translated text, which is why the lint warning is
        // suppressed.
        vb.apiTestConfigHeader.text = "1. "+ getString(R.string.mobile_auth2)
        vb.apiTestReportTitle.text = "2. "+ getString(R.string.mobile_auth3)
    }

    override fun onResume() {
        super.onResume()
        val user = UserDataCenter.getInstance().user
        // A null user counts as unbound, as does a null or empty mobile, and in that case the
        // change option is hidden.
        if(user?.mobile.isNullOrEmpty()){
            vb.tvChangeMobile.visibility = View.GONE
            vb.ivSmsStatus.isSelected = false
        }else{
            vb.tvChangeMobile.visibility = View.VISIBLE
            vb.ivSmsStatus.isSelected = true
        }
    }

    override fun initEvents() {
        onClick(vb.tvChangeMobile) {
            startActivity(Intent(this, ChangeMobileActivity::class.java))
        }
        onClick(vb.ivSmsStatus){
            // This relies on the selected state set in onResume.
            if (vb.ivSmsStatus.isSelected){
                val user = UserDataCenter.getInstance().user
                // A null user falls through to MobileCancelActivity.
                if(user!= null && user.is_verify_question){
                    QuestionAuthActivity.start(this, "UNBIND_MOBILE")
                }else{
                    startActivity(Intent(this, MobileCancelActivity::class.java))
                }
            }else{
                startActivity(Intent(this, MobileBindActivity::class.java))
            }
        }
    }

    override fun createViewModel(): BaseViewModel<ActivityMobileAuthBinding> {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityMobileAuthBinding {
        return ActivityMobileAuthBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
    }
}
