/*
 * Lets the user choose a six-character trade password and pass it on to security verification. A
 * reminder dialog opens as soon as the view is built, and its close icon ends the activity. Each
 * password field has an eye icon that shows or hides its text. The confirm button turns on only
 * while both fields have text. On confirm, the entry is checked for length and for a match,
 * wrapped in JSON and handed to SecurityVerifyActivity with the "UPDATE_TRADE_PWD" action.
 */
package com.elmevex.royalq.ui.member

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySetTradePasswordBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import util.ToastUtil
import ext.onClick

class SetTradePasswordActivity :
    BaseActivity<BaseViewModel<ActivitySetTradePasswordBinding>, ActivitySetTradePasswordBinding>() {


    override fun createViewBinding(): ActivitySetTradePasswordBinding {
        return ActivitySetTradePasswordBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {

    }

    override fun initView() {
        showRemindDialog()
    }

    override fun createViewModel(): BaseViewModel<ActivitySetTradePasswordBinding> {
        return BaseViewModel()
    }

    private fun toggleTransformation(text: EditText, view: ImageView) {
        // Only the shared password instance counts as masked. Any other method, including none at
        // all, takes the else branch, so that tap masks the text and shows the closed eye.
        text.transformationMethod = if (text.transformationMethod == PasswordTransformationMethod.getInstance()) {
            view.setImageResource(R.mipmap.ic_open_eye)
            HideReturnsTransformationMethod.getInstance()
        } else {
            view.setImageResource(R.mipmap.ic_close_eye)
            PasswordTransformationMethod.getInstance()
        }
    }

    private fun refreshConfirmButton() {
        vb.run {
            // This checks only that both fields are non-empty, untrimmed. Length and match are
            // checked when confirm is tapped.
            tvConfirm.isEnabled =
                edtTradePassword.text.toString().isNotEmpty() && edtTradePwdConfirm.text.toString().isNotEmpty()
        }
    }

    private fun showRemindDialog() {
        // A null user counts as not bound, so the mail-code tip is put in front of the shared
        // reminder text.
        var content = if (UserDataCenter.getInstance().user?.google_bind == true) {
            getString(R.string.dialog_remind_content)+getString(R.string.dialog_remind_content1)
        }else{
            getString(R.string.mail_code_tips) + getString(R.string.dialog_remind_content) + getString(R.string.dialog_remind_content1)
        }
        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setTitle(getString(R.string.main_remind))
                .setMessage(content)
                .setIconResId(R.mipmap.ic_dialog_remind)
                .setCloseIconVisible(true)
                .setCloseIcon(R.mipmap.ic_dialog_close) {
                    it.dismiss()
                    // Closing the reminder also finishes the activity, so the form cannot be used
                    // once the reminder is refused.
                    finish()
                }.setCancelable(false)
                .create(),
        )
    }


    override fun initEvents() {
        vb.edtTradePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher just recomputes the button state from both fields.
                refreshConfirmButton()
            }
        })
        vb.edtTradePwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshConfirmButton()
            }
        })
        vb.ivTradePwdHide.onClick {
            toggleTransformation(vb.edtTradePassword, vb.ivTradePwdHide)
        }
        vb.ivConfirmPwdHide.onClick {
            toggleTransformation(vb.edtTradePwdConfirm, vb.ivConfirmPwdHide)
        }
        vb.tvConfirm.onClick {
            // Both values are trimmed, so " 123456 " passes the length check as "123456".
            val password = vb.edtTradePassword.text.toString().trim()
            val password1 = vb.edtTradePwdConfirm.text.toString().trim()
            // Only the length is checked, with no limit on which characters are allowed. For
            // example, "12345" is rejected and "abc123" is accepted.
            if (password.length != 6) {
                ToastUtil.show(
                    this@SetTradePasswordActivity,
                    getString(R.string.plz_trade_pwd),
                )
                return@onClick
            }
            // The match is tested on the trimmed values, so trailing spaces in the confirm field
            // do not cause a mismatch.
            if (password1 != password) {
                ToastUtil.show(
                    this@SetTradePasswordActivity,
                    getString(R.string.confirm_password_error),
                )
                return@onClick
            }

            val obj = JsonObject()
            obj.addProperty("new_password", password)
            // The password is not saved here. It is sent as {"new_password": …} together with the
            // action key for the verification screen to use.
            SecurityVerifyActivity.start(this@SetTradePasswordActivity,"UPDATE_TRADE_PWD", Gson().toJson(obj))
        }

    }

}
