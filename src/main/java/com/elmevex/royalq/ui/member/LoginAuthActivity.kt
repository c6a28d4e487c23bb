/*
 * Runs the second verification step of a login. The launching screen passes a JSON object as a
 * string extra, and from it the account name, a login code, an email and two flags are read to
 * decide which code inputs are shown. Text watchers on both inputs keep the confirm button enabled
 * only while the required codes are filled, and confirming hands the login code and both entered
 * codes to the view model. The email send button is checked against stored timestamps for the
 * LOGIN_AUTH purpose, and the countdown callbacks rewrite its label. navigateAfterLogin clears the
 * activity stack and routes to the welcome or main screen.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActiityLoginAuthBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.WelcomeActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.vm.LoginAuthActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import app.util.ActivityStack
import app.util.ClipboardUtil
import app.util.LanguageManager
import app.util.SensitiveMasker
import ext.onClick

class LoginAuthActivity : BaseActivity<LoginAuthActivityViewModel, ActiityLoginAuthBinding>(),
    SendCodeManage.CountdownListener {
    companion object {
        /**
         * Serialises the object with toString so it travels in the Intent as a plain string;
         * initView parses it back with Gson under the same EXTRA_DATA key.
         */
        fun start(context: Context, jsonObject: JsonObject) {
            val intent = Intent(context, LoginAuthActivity::class.java)
            intent.putExtra("EXTRA_DATA", jsonObject.toString())
            context.startActivity(intent)
        }
    }

    private var username:String?=null//当前账号
    private var email:String?=null
    /**
     * Token from the earlier login step; confirm does nothing while it is null or empty.
     */
    private var loginCode:String?=null
    /**
     * Nullable flags: only an explicit true shows a section, so a missing key behaves like false.
     */
    private var isEmailCode:Boolean? =null
    private var isGoogleCode:Boolean?=null
    var sendCodeManage: SendCodeManage? = null

    /**
     * Countdown end callback from SendCodeManage: restores the default label and re-enables the
     * send button.
     */
    override fun onFinish() {
        vb.tvEmailCodeSend.text = getString(R.string.get_code)
        vb.tvEmailCodeSend.isEnabled = true
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(remaining: Int) {
        // Puts remaining into the resend string's placeholder, e.g. 42 yields the localized resend
        // text containing 42.
        vb.tvEmailCodeSend.text = String.format(getString(R.string.resend_time_down), remaining)
    }

    override fun initData() {
       
    }

    override fun createViewBinding(): ActiityLoginAuthBinding {
        return ActiityLoginAuthBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): LoginAuthActivityViewModel {
        return LoginAuthActivityViewModel()
    }

    override fun initView() {
        // Created with this activity as its countdown listener before any click handler can use
        // it.
        sendCodeManage = SendCodeManage(this)
        // ✅ 安全获取数据
        val jsonString = intent?.getStringExtra("EXTRA_DATA")
        // A missing or empty extra leaves data null, so every field below stays null and both
        // sections are hidden.
        val data = jsonString?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, JsonObject::class.java) }
        username=data?.get("username")?.asString
        loginCode =data?.get("login_code")?.asString

        email=data?.get("email")?.asString
        isEmailCode=data?.get("isEmailCode")?.asBoolean
        isGoogleCode=data?.get("isGoogleCode")?.asBoolean


        if (isEmailCode==true){
            vb.hintText.visibility= View.VISIBLE
            vb.registerText.visibility= View.VISIBLE
            vb.tvEmailCodeSend.visibility= View.VISIBLE
            vb.sendCodeText.visibility= View.VISIBLE
            vb.edtEmailCode.visibility= View.VISIBLE
            // Only the masked email is displayed; the raw value is kept for sending the code and
            // for the reset link.
            vb.registerText.text=SensitiveMasker.maskEmail(email)
        }else{
            vb.hintText.visibility= View.GONE
            vb.registerText.visibility= View.GONE
            vb.tvEmailCodeSend.visibility= View.GONE
            vb.sendCodeText.visibility= View.GONE
            vb.edtEmailCode.visibility= View.GONE
        }

        // Independent of the email branch, so both, either or neither section can be shown.
        if (isGoogleCode==true){
            vb.errorText.visibility= View.VISIBLE
            vb.inputContainer.visibility= View.VISIBLE
            vb.tvSecurityUnavailable.visibility= View.VISIBLE
        }else{
            vb.errorText.visibility= View.GONE
            vb.inputContainer.visibility= View.GONE
            vb.tvSecurityUnavailable.visibility= View.GONE
        }





    }

    override fun initEvents() {

        /**
         * 监听邮箱验证码和谷歌验证码的变化，决定按钮是否可点击
         */
        vb.edtEmailCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        vb.edtGoogleCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        vb.tvEmailCodeSend.onClick {
            // Local copy gives a stable value that smart-casts to non-null after the empty check.
            val email = email
            if (email.isNullOrEmpty()) return@onClick
            val timestamps = AppDataCenter.getInstance().getTimestamps("LOGIN_AUTH")

            // Too soon means any stored send time lies within the last 5 minutes (300000 ms); e.g.
            // a send 2 minutes ago matches, one 6 minutes ago does not. No stored list counts as
            // not too soon.
            val isTooSoon = timestamps?.any {
                System.currentTimeMillis() - it < 1000 * 60 * 5
            } ?: false
            if (isTooSoon) {
                // The dialog only warns: its positive button still dismisses and then sends the
                // code.
                showDialog(AppRemindDialog.RemindBuilder(this)
                    .setMessage(getString(R.string.code_less_than_3min))
                    .setCloseIconVisible(true)
                    .setPositiveButton(getString(R.string.i_know)) {
                        it.dismiss()

                        viewModel.sendEmailCode(email, "LOGIN_AUTH")
                    }
                    .create())
                return@onClick
            }

            viewModel.sendEmailCode(email, "LOGIN_AUTH")

        }
        vb.tvEmailNotReceive.onClick {
            showRemindDialog(getString(R.string.email_not_receive_remind))
        }

        // Pastes into the Google code input only; setText fires its watcher, so the confirm state
        // updates too.
        vb.tvPaste.onClick {
            val clipboardText = ClipboardUtil.readText(this)
            if (clipboardText != null) {
                vb.edtGoogleCode.setText(clipboardText)
            }
        }
        vb.tvSecurityUnavailable.onClick {

            // 使用 buildUpon() 从基础 URL 开始构建
            val url = "https://ssr.vendor.example/safety/resetOption".toUri()
            val builder = url.buildUpon()

            builder.appendQueryParameter("username", username)
            builder.appendQueryParameter("email", email)
            // appendQueryParameter encodes each value; a null flag is sent as false.
            builder.appendQueryParameter("isGoogleCode", (isGoogleCode ?: false).toString())
            WebBrowserActivity.start(this, builder.build().toString())

        }
        vb.tvConfirm.onClick {
            // account holds the email code and password the Google code; both are trimmed and
            // passed as login code, Google code, email code.
            val account = vb.edtEmailCode.text.toString().trim()
            val password = vb.edtGoogleCode.text.toString().trim()
            val loginCode = loginCode
            if (loginCode.isNullOrEmpty()) {
                return@onClick
            }

            viewModel.loginByLoginCode(loginCode, password, account)
        }
    }

    /**
     * 更新确认按钮的可点击状态
     * 已开启的验证码都不为空时，按钮才可点击
     */
    private fun updateConfirmButton() {
        // Required inputs follow the flags: both true needs both codes, Google only needs the
        // Google code, and any other case, including email only, needs the email code.
        vb.tvConfirm.isEnabled =   if (isEmailCode == true &&isGoogleCode==true) {
            vb.edtEmailCode.text.toString().isNotEmpty() &&
                    vb.edtGoogleCode.text.toString().isNotEmpty()
        } else if (isGoogleCode == true) {
            // 仅开启 Google Code：只校验 Google Code
            vb.edtGoogleCode.text.toString().isNotEmpty()
        } else {
            // 其余情况：只校验邮箱验证码
            vb.edtEmailCode.text.toString().isNotEmpty()
        }
    }


    /**
     * Informational dialog with an icon and close icon and no button, used for the
     * email-not-received hint.
     */
    private fun showRemindDialog(tipMessage: String){
        showDialog(AppRemindDialog.RemindBuilder(this)
            .setMessage(tipMessage)
            .setIconResId(R.drawable.ic_trc20)
            .setCloseIconVisible(true)
            .create())
    }


    fun navigateAfterLogin() {
        val user = UserDataCenter.getInstance().user
        val dataStore = DataStoreHelper
        // The first-login flag is stored per user id and defaults to true; a null user makes the
        // key start with "null".
        val isFirstLogin =
            dataStore.getBoolean(user?.id.toString() + "_SP_FIRST_LOGIN", true)

        ActivityStack.finishAll()
        // Runs after the stack is cleared and before the next screen starts, so that screen is
        // created with the user's saved language.
        UserDataCenter.getInstance().user?.props?.lang?.let { LanguageManager.setLanguage(it) }


        if (isFirstLogin) {
            // Cleared before the welcome screen opens, so later logins of the same user go to the
            // main screen.
            dataStore.putBoolean(UserDataCenter.getInstance().user?.id.toString() + "_SP_FIRST_LOGIN", false)
            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        // Finishes this activity as well, in case the stack clearing did not already end it.
        finish()
    }

}
