/*
 * Lets the signed-in user replace their phone number by collecting SMS codes for the old and new
 * numbers and passing them to a security verification screen. `initView` sets up two countdown
 * listeners that rewrite the two send buttons' labels, derives the starting area code from the
 * stored mobile string, and opens a reminder dialog. `initEvents` connects the three input fields
 * to `updateConfirmEnabled`, and sends code requests through the view model. `areaCode` is shared
 * state: the area code picker writes it, and both the new-number code request and the confirm
 * payload read it.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityChangeMobileBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.vm.ChangeMobileActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import app.util.SensitiveMasker
import util.ToastUtil
import ext.onClick

/**
 * 更改手機號碼畫面。
 */
class ChangeMobileActivity : BaseActivity<ChangeMobileActivityViewModel, ActivityChangeMobileBinding>() {
    // 舊手機驗證碼倒數。
    var smsTimer: SendCodeManage? = null

    // 新手機驗證碼倒數。
    var newSmsTimer: SendCodeManage? = null

    // 目前選取的區碼。
    private var areaCode: String? = "886"

    /**
     * The launcher is created as a property initializer so it is registered before the activity
     * starts, as the Activity Result API requires. A cancelled pick, or a result without a "data"
     * extra, leaves `areaCode` unchanged.
     */
    @SuppressLint("SetTextI18n")
    private val areaCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringExtra("data")?.let {
                    areaCode = it
                    // For example, picking "852" sets `areaCode` to "852" and the label to "+852".
                    vb.tvAreaCode.text = "+$areaCode"
                }
            }
        }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Each tick writes the remaining seconds into the `resend_time_down` format. On finish,
        // the button gets a fixed label back and is enabled again so another code can be
        // requested.
        smsTimer = SendCodeManage(object : SendCodeManage.CountdownListener {
            override fun onTick(seconds: Int) {
                vb.tvSmsCodeSend.text = String.format(getString(R.string.resend_time_down), seconds)
            }
            override fun onFinish() {
                vb.tvSmsCodeSend.text = getString(2131886845)
                vb.tvSmsCodeSend.isEnabled = true
            }
        })
        // This second, separate instance lets the old-number and new-number countdowns run and
        // finish independently.
        newSmsTimer = SendCodeManage(object : SendCodeManage.CountdownListener {
            override fun onTick(seconds: Int) {
                vb.tvNewSmsCodeSend.text = String.format(getString(R.string.resend_time_down), seconds)
            }
            override fun onFinish() {
                vb.tvNewSmsCodeSend.text = getString(2131886845)
                vb.tvNewSmsCodeSend.isEnabled = true
            }
        })

        val userModel = UserDataCenter.getInstance().user
        val mobile = userModel?.mobile

        // 手機號碼格式為「區碼_號碼」，取出區碼。
        if (mobile?.indexOf("_") != -1) {
            // If mobile is null, the check above is still true, because null != -1, but this `let`
            // is skipped and `areaCode` keeps "886". Given "852_91234567", `areaCode` becomes
            // "852". A value without "_" skips the whole block.
            mobile?.let {
                areaCode = it.substring(0, it.indexOf("_"))
            }
        }
        // The full stored string, including its area prefix, is passed to the masker.
        vb.fourthLabel.text = SensitiveMasker.maskMobile(mobile)
        vb.tvAreaCode.text = "+$areaCode"

        // The dialog opens each time `initView` runs, before the user can use the form.
        showRemindDialog()
    }

    override fun initEvents() {
        vb.edtSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateConfirmEnabled()
            }
        })

        vb.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateConfirmEnabled()
            }
        })

        vb.edtNewSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateConfirmEnabled()
            }
        })

        vb.tvSmsCodeSend.onClick {
            // The stored mobile is already in "area_number" form, so it is sent unchanged. With no
            // user or no mobile, the click does nothing.
            val mobile = UserDataCenter.getInstance().user?.mobile ?: return@onClick

            viewModel.sendSmsCode(mobile, isNewMobile = false)
        }
        vb.tvNewSmsCodeSend.onClick {
            val newMobile = vb.edtPhone.text.toString().trim()
            // A blank new number stops here with a toast, before any request is made.
            if (newMobile.isEmpty()) {
                ToastUtil.show(this, getString(R.string.plz_enter_phone))
                return@onClick
            }
            // The new number is sent in the same "area_number" form as the stored one, for example
            // "886_912345678".
            viewModel.sendSmsCode("${areaCode}_$newMobile", isNewMobile = true)
        }

        vb.tvSecurityUnavailable.onClick {
            WebBrowserActivity.navigator.start(this, "https://ssr.example/safety/resetOption")
        }

        vb.tvAreaCode.onClick {
            // The chosen code comes back through `areaCodeLauncher`.
            areaCodeLauncher.launch(Intent(this, AreaCodeActivity::class.java))
        }

        // Confirm makes no request here. It only packs the three inputs and hands them to
        // `SecurityVerifyActivity` under "CHANGE_MOBILE". The only check is the non-empty rule
        // that enables this button.
        vb.tvConfirm.onClick {
            val smsCode = vb.edtSmsCode.text.toString().trim()
            // 新手機號碼。
            val mobile = vb.edtPhone.text.toString().trim()
            val smsNewCode = vb.edtNewSmsCode.text.toString().trim()

            val jsonObject = JsonObject()
            // This uses whatever `areaCode` holds at click time, so a later pick overrides the one
            // derived from the old number.
            jsonObject.addProperty("new_mobile","${areaCode}_$mobile")
            jsonObject.addProperty("new_mobile_code",smsNewCode)
            jsonObject.addProperty("old_mobile_code",smsCode)

            val jsonString = Gson().toJson(jsonObject)
            SecurityVerifyActivity.start(this, "CHANGE_MOBILE", jsonString)
        }
    }

    /**
     * The button is enabled only when all three trimmed fields are non-empty, so whitespace-only
     * input counts as empty. It is re-run after every edit in any of the three fields.
     */
    private fun updateConfirmEnabled() {
        val oldSmsCode = vb.edtSmsCode.text.toString().trim()
        val newMobile = vb.edtPhone.text.toString().trim()
        val smsCode = vb.edtNewSmsCode.text.toString().trim()
        vb.tvConfirm.isEnabled = oldSmsCode.isNotEmpty() && newMobile.isNotEmpty() && smsCode.isNotEmpty()
    }

    private fun showRemindDialog() {
        val user = UserDataCenter.getInstance().user
        // When there is no user, or the user has no google binding, one extra string is prepended
        // to the message.
        val strContent = if (user != null && user.google_bind) {
            getString(2131886273) + getString(2131888060)
        } else {
            getString(2131886114) + getString(2131886273) + getString(2131888060)
        }


        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setTitle(getString(2131887544))
                .setMessage(strContent)
                .setIconResId(2131231704)
                .setCloseIconVisible(true)
                .setCloseIcon(2131231428) {
                    // The close icon dismisses the dialog and also finishes the activity, so
                    // closing the reminder leaves the screen.
                    it.dismiss()
                    finish()
                }
                .setCancelable(false)
                .create()
        )
    }

    override fun createViewBinding(): ActivityChangeMobileBinding =
        ActivityChangeMobileBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): ChangeMobileActivityViewModel =
        ChangeMobileActivityViewModel()

    override fun initData() {}
}
