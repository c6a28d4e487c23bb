/*
 * Runs a two-step sign-up screen. The first panel collects a region, picked in a separate
 * activity, and an invite code, and its Next button switches to a second panel for email, email
 * code, passwords and the agreement checkbox. Text watchers and the checkbox recompute whether
 * Next and Register are enabled after each edit. Sending an email code first validates the
 * address, and may ask for confirmation when a recent send is on record, before handing off to the
 * view model. Register checks the password rules, then opens a captcha dialog whose callback
 * passes every field plus the captcha result to the view model's signup.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityRegisterBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.member.vm.RegisterActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import app.util.ActivityStack
import app.util.DeviceInfo
import app.util.HtmlTextHelper
import util.ToastUtil
import ext.onClick
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<RegisterActivityViewModel, ActivityRegisterBinding>(),SendCodeManage.CountdownListener {
    /**
     * Region id returned by the location picker; it stays null until a region is chosen, and
     * updateNextButton keeps Next disabled while it is null or empty.
     */
    private var regionId: String?=null
    /**
     * Built with this activity as its countdown listener, so its ticks arrive in onTick and
     * onFinish below; readable from outside but assigned only in initView.
     */
    var sendCodeManager:SendCodeManage?=null
        private set
    /**
     * Holds the latest captcha dialog; each call to showCaptchaDialog replaces it with a new
     * instance.
     */
    var captchaFragment: CaptchaFragment? = null
        private set
    override fun createViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): RegisterActivityViewModel {
        return RegisterActivityViewModel()
    }

    override fun initView() {
        // Link movement is required for the links placed by setHtmlWithLinks to react to taps
        // rather than render as inert text.
        vb.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance())
        HtmlTextHelper.setHtmlWithLinks(vb.tvAgreement, String.format(
            getString(R.string.register_protocol),
            "https://news.company.example/#/articles/368",
            "https://news.company.example/#/articles/370"
        ))
        vb.textView9.text=("v${DeviceInfo.getAppVersion()}")
        sendCodeManager= SendCodeManage(this)
    }

    override fun initEvents() {
        vb.edtInviteCode.doAfterTextChanged { updateNextButton() }
        vb.edtEmail.doAfterTextChanged { updateRegisterButton() }
        vb.edtEmailCode.doAfterTextChanged { updateRegisterButton() }
        vb.edtPassword.doAfterTextChanged { updateRegisterButton() }
        vb.edtPasswordConfirm.doAfterTextChanged { updateRegisterButton() }
        vb.checkBox.setOnCheckedChangeListener { _, _ -> updateRegisterButton() }
        vb.tvLogin.onClick {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        vb.ivReturn.onClick {
            showLoginPanel()
        }
        vb.ivSet.onClick {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        vb.tvLocation.onClick {
            // Passes the current regionId, possibly null, to the picker; the chosen item comes
            // back through locationLauncher into onLocationResult.
            locationLauncher.launch(LocationActivity.createIntent(this,regionId))
        }
        vb.tvNoInviteCode.onClick {
            showInviteCodeDialog()
        }
        vb.tvNext.onClick {
            showRegisterPanel()
        }
        vb.ivPasswordHide.setOnClickListener { view ->
            togglePasswordVisible(view)
        }
        vb.ivConfirmPwdHide.setOnClickListener { view ->
            toggleConfirmPasswordVisible(view)
        }
        vb.tvEmailCodeSend.onClick {
            val email = vb.edtEmail.text.toString().trim()
            if (email.isEmpty()) {
                ToastUtil.show(this, getString(R.string.plz_email))
                return@onClick
            }
            val isValidEmail = Pattern.matches(
                "^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]([-a-zA-Z0-9]*[a-zA-Z0-9])?\\.){1,63}[a-zA-Z0-9]+\$",
                email
            )
            if (!isValidEmail) {
                ToastUtil.show(this, getString(R.string.plz_enter_right_email))
                return@onClick
            }
            // With no stored timestamps the let block is skipped and the code is sent at once; a
            // timestamp from four minutes ago gives a difference of 240000 ms, under the 300000 ms
            // limit, so the confirmation dialog is shown instead.
            var shouldConfirm = false
            // A code sent within the last five minutes asks for confirmation before resending
            AppDataCenter.getInstance().getTimestamps("REGISTER")?.let { timestamps ->
                shouldConfirm = timestamps.any { it -> System.currentTimeMillis() - it < 5 * 60 * 1000 }
            }
            if (shouldConfirm) {
                val m = getString(R.string.i_know)
                showDialog(
                    AppRemindDialog.RemindBuilder(this@RegisterActivity)
                        .setMessage(getString(2131886694))
                        .setCloseIconVisible(true)
                        .setPositiveButton(m) { dialog ->
                            dialog.dismiss()
                            // The send runs only inside the positive button's handler, after the
                            // dialog is dismissed.
                            viewModel.sendEmailCode(email, "REGISTER")
                        }
                        .create()
                )
            } else {
                viewModel.sendEmailCode(email, "REGISTER")
            }
        }
        vb.tvEmailNotReceive.onClick {
            val message = getString(R.string.email_not_receive_remind)
            showRemindDialog(message)
        }
        vb.tvRegister.onClick {
            val email = vb.edtEmail.text.toString().trim()
            val emailCode = vb.edtEmailCode.text.toString().trim()
            val pwd1 = vb.edtPassword.text.toString().trim()
            val pwd2 = vb.edtPasswordConfirm.text.toString().trim()
            val inviteCode = vb.edtInviteCode.text.toString().trim()
            // Length is checked after trimming and both bounds are inclusive: 5 characters are
            // rejected, while 6 through 12 are accepted.
            if (pwd1.length < 6 || pwd1.length > 12) {
                ToastUtil.show(this, getString(R.string.login_password_limit))
                return@onClick
            }
            if (pwd2 != pwd1) {
                ToastUtil.show(this, getString(R.string.repeat_password_error))
                return@onClick
            }
            // Signup runs only once the captcha reports success; regionId is parsed as an integer
            // here, and it is non-null when this panel is reached through Next, which requires a
            // chosen region.
            showCaptchaDialog { captchaKey, randStr ->
                viewModel.signup(
                    email,
                    emailCode,
                    pwd1,
                    inviteCode,
                    regionId!!.toInt(),
                    captchaKey,
                    randStr
                )
            }
        }
    }

    override fun initData() {

    }
    @SuppressLint("SetTextI18n")
    override fun onTick(secondsLeft: Int) {
        // The resource string is expected to hold one integer placeholder that takes the remaining
        // seconds.
        vb.tvEmailCodeSend.text = String.format(getString(R.string.resend_time_down),secondsLeft)
    }
    override fun onFinish() {
        // Restores the send label and re-enables the button once the countdown ends.
        vb.tvEmailCodeSend.text = getString(2131886845)
        vb.tvEmailCodeSend.isEnabled = true
    }
    fun goToMain() {
        // Clears the tracked activities first, then starts the main screen and closes this one, so
        // back navigation cannot return to sign-up.
        ActivityStack.finishAll()
        startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
        finish()
    }
    /**
     * This and showRegisterPanel toggle the same four views in opposite ways, so exactly one of
     * the two panels is visible at a time.
     */
    private fun showLoginPanel() {
        vb.tvLogin.visibility=View.VISIBLE
        vb.ivReturn.visibility=View.GONE
        vb.layout.visibility=View.VISIBLE
        vb.scrollView.visibility=View.GONE
    }
    private fun showRegisterPanel() {
        vb.tvLogin.visibility=View.GONE
        vb.ivReturn.visibility=View.VISIBLE
        vb.layout.visibility=View.GONE
        vb.scrollView.visibility=View.VISIBLE
    }
    private fun showCaptchaDialog(callback: ((captchaKey: String,randStr:Int) -> Unit)) {
        captchaFragment=CaptchaFragment()
        captchaFragment!!.setCaptchaCallback(object : CaptchaFragment.CaptchaCallback {
            override fun onCaptchaVerified(key: String, randStr: Int) {
                callback.invoke(key,randStr)
            }
        })
        // A fragment transaction on a finishing or destroyed activity can throw, so the dialog is
        // only shown while the activity is alive.
        if (!isFinishing && !isDestroyed) {
            captchaFragment?.show(supportFragmentManager, "CaptchaFragment")
        }
    }
    private fun showRemindDialog(message:String){
        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setMessage(message)
                .setIconResId(2131231704)
                .setCloseIconVisible(true)
                .create()
        )
    }
    private fun showInviteCodeDialog() {
        val dialog = InviteCodeFragment()
        dialog.bindSelectionCallback(object : InviteCodeFragment.CodeSelectionListener {
            override fun onCodeSelected(inviteCode: String?) {
                // A null or empty selection leaves any invite code already typed unchanged.
                if (!inviteCode.isNullOrEmpty()) {
                    vb.edtInviteCode.setText(inviteCode)
                }
            }
        })
        if (!isFinishing && !isDestroyed) {
            dialog.show(supportFragmentManager, "InviteCodeFragment")
        }
    }
    private fun togglePasswordVisible(view: View?) {
        switchPasswordTransformation(vb.edtPassword, vb.ivPasswordHide)
    }
    private fun toggleConfirmPasswordVisible(view: View?) {
        switchPasswordTransformation(vb.edtPasswordConfirm, vb.ivConfirmPwdHide)
    }
    /**
     * Declared as a property so it is registered during construction, before the activity starts,
     * as the Activity Result API requires.
     */
    private val locationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onLocationResult(result) }
    private fun onLocationResult(result: ActivityResult) {
        // A cancelled picker or a result without data leaves the current region untouched.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            val data: Intent? = result.getData()
            // API 33 and above use the typed getSerializableExtra overload; older versions use the
            // untyped call with a cast.
            val selectedItem: ItemCheck? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data!!.getSerializableExtra(
                    "EXTRA_DATA",
                    ItemCheck::class.java
                )
                else data!!.getSerializableExtra("EXTRA_DATA") as ItemCheck?
            regionId=selectedItem?.data
            // If the returned extra is missing, regionId becomes null and the following update
            // disables Next again.
            vb.tvLocation.setText(selectedItem?.content)
            updateNextButton()
        }
    }
    private fun switchPasswordTransformation(editText: EditText, eye: ImageView) {
        // Compares against the shared singleton instance, so any other transformation, including
        // none, counts as visible, and the first tap then hides the text.
        val isHidden = editText.transformationMethod == PasswordTransformationMethod.getInstance()
        if (isHidden) {
            eye.setImageResource(2131231468)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            eye.setImageResource(2131231467)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }
    private fun updateNextButton() {
        val code = vb.edtInviteCode.text.toString()
        val hasRegion = !regionId.isNullOrEmpty()
        val hasCode = code.isNotEmpty()
        // Next needs both a region and an untrimmed, non-empty invite code.
        vb.tvNext.isEnabled = (hasRegion && hasCode)
    }
    private fun updateRegisterButton() {
        val email = vb.edtEmail.text.toString()
        val emailCode = vb.edtEmailCode.text.toString()
        val pwd = vb.edtPassword.text.toString()
        val pwdConfirm = vb.edtPasswordConfirm.text.toString()
        val checked = vb.checkBox.isChecked
        // Register is enabled only when all four fields are non-empty and the agreement box is
        // checked; the length and match rules are enforced later, on tap.
        vb.tvRegister.isEnabled = (email.isNotEmpty() && emailCode.isNotEmpty() && pwd.isNotEmpty() && pwdConfirm.isNotEmpty() && checked)
    }
}
