/*
 * Collects an email address, validates it, and asks the view model to send a password-reset email
 * tagged "FORGOT_PASSWORD". The confirm button is enabled only while the email field has text. On
 * click, the address is trimmed and matched against a pattern, and earlier send timestamps under
 * the same tag decide whether a reminder dialog appears first. SendCodeManage drives a resend
 * countdown through onTick and onFinish, which rewrite the confirm button's label and re-enable
 * it.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityForgotPasswordBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.vm.ForgotPasswordActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import util.ToastUtil
import ext.onClick
import java.util.regex.Pattern

class ForgotPasswordActivity
    : BaseActivity<ForgotPasswordActivityViewModel, ActivityForgotPasswordBinding>(), SendCodeManage.CountdownListener {

    // Created in initView with this activity as the countdown listener; the private setter lets
    // other classes read it but not replace it.
    var sendCodeManager:SendCodeManage?=null
        private set

    override fun createViewModel(): ForgotPasswordActivityViewModel {
        return ForgotPasswordActivityViewModel()
    }

    override fun createViewBinding(): ActivityForgotPasswordBinding {
        return ActivityForgotPasswordBinding.inflate(LayoutInflater.from(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        sendCodeManager= SendCodeManage(this)
        vb.actionText.text=getString(R.string.log_in_up)+" "+getString(R.string.log_in)
    }

    override fun initData() {
    }

    override fun initEvents() {
        vb.edtEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked, so whitespace-only text still enables the button; the
                // click handler's trim then treats that text as empty.
                vb.tvConfirm.isEnabled = !s?.toString().isNullOrEmpty()
            }

        })
        vb.tvConfirm.onClick {
            val email= vb.edtEmail.text.toString().trim()
            if(email.isEmpty()){
                ToastUtil.show(this,getString(R.string.plz_email))
                return@onClick
            }
            // The local part is alphanumeric runs joined by dots, underscores or hyphens, followed
            // by 1 to 63 dotted domain labels and a final alphanumeric label; "name@host" fails
            // because at least one "label." is required.
            val regex = "^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]([-a-zA-Z0-9]*[a-zA-Z0-9])?\\.){1,63}[a-zA-Z0-9]+\$"

            if(!Pattern.matches(regex, email)){
                ToastUtil.show(this,getString(R.string.plz_enter_right_email))
                return@onClick
            }

            // true when an email was already requested within the last five minutes
            var canSend=false
            // Each stored timestamp is compared with now; one recorded 120000 ms ago gives 120000
            // < 300000, so the flag is set.
            AppDataCenter.getInstance().getTimestamps("FORGOT_PASSWORD")?.forEach {
                val canSendTime= System.currentTimeMillis()-it
                if(canSendTime<5*60*1000L){
                    canSend=true
                    return@forEach
                }
            }
            if(canSend){
                // The dialog only delays the request: pressing its button dismisses it and sends
                // the email anyway.
                showDialog(
                    AppRemindDialog.RemindBuilder( this)
                    .setMessage(getString(R.string.toastErr_11))
                    .setCloseIconVisible(true)
                    .setPositiveButton(getString(R.string.i_know)){dialog ->
                        dialog.dismiss()
                        viewModel.sendResetPasswordEmail(email, "FORGOT_PASSWORD")
                    }.create()
                )
            }else{
                viewModel.sendResetPasswordEmail(email, "FORGOT_PASSWORD")
            }

        }
    }

    // remainingSeconds fills the format placeholder in resend_time_down.
    override fun onTick(remainingSeconds: Int) {
        vb.tvConfirm.text=  String.format(getString(R.string.resend_time_down),remainingSeconds)
    }

    override fun onFinish() {
        vb.tvConfirm.isEnabled = true
        vb.tvConfirm.text = getString(R.string.global_def_3)
    }

}
