/*
 * Runs the email check that comes before changing the account email. The screen shows the user's
 * masked address and sends a code through the view model. SendCodeManage callbacks drive the
 * resend countdown label. The typed code goes on to the next screen as a JSON string. A
 * non-cancelable remind dialog opens while the view is set up. Sending first warns if a code went
 * out in the last five minutes. Confirming routes to the security question step when the user has
 * one, and to the email change screen otherwise.
 */
package com.elmevex.royalq.ui.member

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityEmailAuthBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.vm.EmailAuthActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import app.util.SensitiveMasker
import ext.onClick

class EmailAuthActivity : BaseActivity<EmailAuthActivityViewModel, ActivityEmailAuthBinding>(), SendCodeManage.CountdownListener {

    /**
     * Countdown helper created in initView with this activity as its listener, so onTick and
     * onFinish below receive its callbacks; other classes can read it but only this class assigns
     * it.
     */
    var sendCodeManage: SendCodeManage? = null
        private set

    private fun showRemindDialog() {
        val user = UserDataCenter.getInstance()
        // A user with google_bind true gets the message without the helper prefix; a null user or
        // a false flag takes the longer else branch.
        val message = if (user.user?.google_bind == true) {
            getString(R.string.safety_auth_mail_remind_ga) + getString(R.string.safety_auth_mail_remind)
        } else {
            getString(R.string.helper) + getString(R.string.safety_auth_mail_remind_ga) + getString(R.string.safety_auth_mail_remind)
        }

        // The dialog is not cancelable, so its close icon is the way out, and that icon also
        // finishes the activity, leaving the email check entirely.
        val dialog = AppRemindDialog.RemindBuilder(this)
            .setTitle(getString(R.string.remind_title))
            .setMessage(message)
            .setIconResId(R.drawable.img_top)
            .setCloseIconVisible(true)
            .setCloseIcon(R.drawable.icon_close) {
                it.dismiss()
                finish()
            }
            .setCancelable(false)
            .create()
        showDialog(dialog)
    }

    private fun showRemind(message: String) {
        val dialog = AppRemindDialog.RemindBuilder(this)
            .setMessage(message)
            .setIconResId(R.drawable.img_top)
            .setCloseIconVisible(true)
            .create()
        showDialog(dialog)
    }

    override fun initData() {
    }

    override fun createViewBinding(): ActivityEmailAuthBinding {
       return  ActivityEmailAuthBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel() = EmailAuthActivityViewModel()

    /**
     * sec is substituted into the resend_time_down format string on every tick, replacing the send
     * label until onFinish restores it.
     */
    override fun onTick(sec: Int) {
        vb.tvEmailCodeSend.text = String.format(getString(R.string.resend_time_down), sec)
    }

    /**
     * Restores the send label and re-enables the button so another code can be requested.
     */
    override fun onFinish() {
        vb.tvEmailCodeSend.text = getString(R.string.send_code)
        vb.tvEmailCodeSend.isEnabled = true
    }

    override fun initView() {
        sendCodeManage = SendCodeManage(this)
        // The email may be null when no user is loaded; it goes to maskEmail as is.
        vb.labelTwo.text = SensitiveMasker.maskEmail(UserDataCenter.getInstance().user?.email)
        showRemindDialog()
    }

    override fun initEvents() {
        vb.edtEmailCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable or empty text disables confirm; whitespace alone counts as
                    // non-empty here, although the confirm handler trims it away.
                    vb.tvConfirm.isEnabled = !s?.toString().isNullOrEmpty()
                }
            },
        )

        // 发送验证码按钮
        vb.tvEmailCodeSend.onClick {
            // With no user or no email the tap does nothing.
            val user = UserDataCenter.getInstance().user
            user?.email?.let { email ->
                val timestamps = AppDataCenter.getInstance().getTimestamps("EMAIL_AUTH")
                // a code sent within the last five minutes is still valid
                val otpActive = timestamps?.any { System.currentTimeMillis() - it.toLong() < 5 * 60 * 1000L } ?: false
                // Both branches send with the EMAIL_AUTH scene; the active case only waits for the
                // user to press the acknowledge button, and closing the dialog another way sends
                // nothing.
                if (otpActive) {
                    showDialog(
                        AppRemindDialog.RemindBuilder(this)
                            .setMessage(getString(R.string.otp_remind))
                            .setCloseIconVisible(true)
                            .setPositiveButton(getString(R.string.i_know)) {
                                it.dismiss()
                                viewModel.sendEmailCode(email, "EMAIL_AUTH")
                            }.create(),
                    )
                } else {
                    viewModel.sendEmailCode(email, "EMAIL_AUTH")
                }
            }
        }

        vb.tvEmailNotReceive.onClick {
            showRemind(getString(R.string.email_not_receive_remind))
        }

        vb.tvSecurityUnavailable.onClick {
            WebBrowserActivity.navigator.start(this, "https://ssr.service.example/safety/resetOption")
        }

        // 下一步按钮
        vb.tvConfirm.onClick {
            val input = vb.edtEmailCode.text.toString().trim()
            // The trimmed code is the only field, verification_code, in the JSON passed on.
            val request = JsonObject().apply {
                addProperty("verification_code", input)
            }
            // A true is_verify_question flag inserts the question step with the RESET_EMAIL scene;
            // a false flag or a null user goes straight to ChangeEmailActivity.
            if (UserDataCenter.getInstance().user?.is_verify_question == true) {
                QuestionAuthActivity.start(this, "RESET_EMAIL", Gson().toJson(request))
            } else {
                ChangeEmailActivity.start(this, Gson().toJson(request))
            }

        }
    }
}
