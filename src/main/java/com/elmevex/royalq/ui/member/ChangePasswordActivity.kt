/*
 * Changes the user's password by collecting the old, new and confirmation values, checking the new
 * one locally, and forwarding both passwords to the security verification screen under
 * "UPDATE_PASSWORD". On open, the same kind of reminder dialog as the mobile-change screen is
 * shown. Three text watchers keep the confirm button's enabled state current, and each eye icon
 * toggles masking on its own field.
 */
package com.elmevex.royalq.ui.member

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityChangePasswordBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import util.ToastUtil
import ext.onClick

/**
 * 更改密碼的畫面。
 */
class ChangePasswordActivity : BaseActivity<BaseViewModel<ActivityChangePasswordBinding>, ActivityChangePasswordBinding>() {
    /**
     * This check uses the raw text without trimming, while the confirm handler trims. A field
     * holding only spaces therefore enables the button, but reaches the handler as empty.
     */
    private fun updateSubmitEnabled() {
        val oldPassword = vb.edtOldPassword.text.toString()
        val newPassword = vb.edtNewPassword.text.toString()
        val confirmPassword = vb.edtPasswordConfirm.text.toString()
        vb.tvConfirm.isEnabled =
            oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty()
    }

    override fun createViewBinding(): ActivityChangePasswordBinding = ActivityChangePasswordBinding.inflate(LayoutInflater.from(this))

    /**
     * No requests are made from this screen, so the plain base view model is enough.
     */
    override fun createViewModel() = BaseViewModel<ActivityChangePasswordBinding>()

    override fun initData() {}

    override fun initView() {
        showRemindDialog()
    }

    private fun showRemindDialog() {
        val user = UserDataCenter.getInstance().user
        // As on the mobile screen, a missing user or a missing google binding adds one extra
        // leading string.
        val strContent = if (user != null && user.google_bind) {
            getString(2131886276) + getString(2131888060)
        } else {
            getString(2131886114) + getString(2131886276) + getString(2131888060)
        }

        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setTitle(getString(2131887544))
                .setMessage(strContent)
                .setIconResId(2131231704)
                .setCloseIconVisible(true)
                .setCloseIcon(2131231428) { dialog ->
                    dialog.dismiss()
                    // Closing the reminder also finishes the activity.
                    finish()
                }
                .setCancelable(false)
                .create()
        )
    }


    override fun initEvents() {
        vb.edtOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitEnabled()
            }
        })
        vb.edtNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitEnabled()
            }
        })
        vb.edtPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitEnabled()
            }
        })

        // 眼睛圖示的切換邏輯統一在下方的 togglePasswordVisibility()。
        vb.ivOldPwdHide.onClick {
            // All three icons share one toggle, each passing its own field and icon.
            togglePasswordVisibility(vb.edtOldPassword, vb.ivOldPwdHide)
        }
        vb.ivNewPwdHide.onClick {
            togglePasswordVisibility(vb.edtNewPassword, vb.ivNewPwdHide)
        }
        vb.ivConfirmPwdHide.onClick {
            togglePasswordVisibility(vb.edtPasswordConfirm, vb.ivConfirmPwdHide)
        }

        vb.tvConfirm.onClick {
            val oldPassword = vb.edtOldPassword.text.toString().trim()
            val newPassword = vb.edtNewPassword.text.toString().trim()
            val confirmPassword = vb.edtPasswordConfirm.text.toString().trim()

            // Length is measured after trimming, and 6 to 12 characters inclusive is allowed. For
            // example, "abc12" (5) is rejected and "abcdef" (6) passes.
            if (newPassword.length < 6 || newPassword.length > 12) {
                ToastUtil.show(this, getString(R.string.password_limit_remind))
                return@onClick
            }
            // Both values are trimmed before comparing, so "abcdef " matches "abcdef".
            if (confirmPassword != newPassword) {
                ToastUtil.show(this, getString(R.string.confirm_password_error))
                return@onClick
            }

            val jsonObject = JsonObject()
            // The old password is not checked locally. It is only sent on for verification.
            jsonObject.addProperty("old_password",oldPassword)
            jsonObject.addProperty("new_password",newPassword)
            val jsonString = Gson().toJson(jsonObject)
            SecurityVerifyActivity.start(this, "UPDATE_PASSWORD", jsonString)
        }
    }

    private fun togglePasswordVisibility(editText: EditText, imageView: ImageView) {
        // The comparison is against the shared singleton instance. Any other transformation,
        // including none, takes the else branch and becomes masked. So on a masked field, the
        // first tap reveals the text and the next tap masks it again.
        if (editText.transformationMethod == PasswordTransformationMethod.getInstance()) {
            imageView.setImageResource(2131231468)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            imageView.setImageResource(2131231467)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }


}
