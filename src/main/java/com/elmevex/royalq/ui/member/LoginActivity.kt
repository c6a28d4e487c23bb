/*
 * Runs the login screen. It enables the login button only when both fields hold text, offers saved
 * accounts in a popup under the account field, and toggles password visibility. Tapping login
 * reads the trimmed fields and opens a CaptchaFragment; viewModel.login runs only when that
 * fragment's callback fires with a key and number. onLoginSuccess clears the activity stack and
 * applies the user's language. It then opens the welcome screen on that user's first login, or the
 * main screen otherwise.
 */
package com.elmevex.royalq.ui.member

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.XPopup
import app.util.ActivityStack
import app.util.DeviceInfo
import app.util.HtmlTextHelper
import app.util.LanguageManager
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityLoginBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.WelcomeActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.ItemCheckPopup
import com.elmevex.royalq.ui.member.vm.LoginActivityViewModel
import ext.onClick

class LoginActivity : BaseActivity<LoginActivityViewModel, ActivityLoginBinding>() {

    /**
     * Holds the most recent captcha dialog; others can read it, but only showCaptcha sets it,
     * creating a new one on each login tap.
     */
    var captchaFragment: CaptchaFragment? = null
        private set

    /** 更新按钮可用状态 */
    private fun updateLoginButtonState() {
        // Checks the raw text, so whitespace alone enables the button even though the login click
        // trims the values it sends.
        vb.tvLogin.isEnabled =
            !vb.edtAccount.text.isNullOrEmpty() && !vb.edtPassword.text.isNullOrEmpty()
    }

    /**
     * 显示账号下拉选择 Popup
     */
    private fun showAccountBookDialog() {
        val accountList = UserDataCenter.getInstance().accountList
        // indexOf returns -1 when the typed account is not in the saved list, and that -1 is
        // passed on as the checked position.
        val check = accountList.indexOf(vb.edtAccount.text.toString())

        // Choosing an entry only writes it into the account field; the account TextWatcher then
        // re-evaluates the login button.
        val itemCheckPopup = ItemCheckPopup(this@LoginActivity, accountList, check) { position, item ->
            vb.edtAccount.setText(item)
        }

        showPopup(
            XPopup.Builder(this@LoginActivity)
                .atView(vb.layoutAccount)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(vb.layoutAccount.measuredWidth)
                .asCustom(itemCheckPopup)
        )
    }

    override fun initView() {
        // 设置可点击的链接
        vb.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // The format call puts the two link targets into the login_protocol string, and the
        // LinkMovementMethod set above lets those links respond to taps.
        HtmlTextHelper.setHtmlWithLinks(
            vb.tvAgreement,
            java.lang.String.format(
                getString(R.string.login_protocol),
                "https://news.example/#/articles/368",
                "https://news.example/#/articles/370"
            )
        )
        vb.forgotText.text = "v${DeviceInfo.getAppVersion()}"
    }

    override fun initData() {
        // 1. 账号回显
        vb.edtAccount.setText(UserDataCenter.getInstance().account)

        // 2. 是否显示下拉图标
        if (UserDataCenter.getInstance().accountList.isNotEmpty()) {
            // The dropdown icon appears only when at least one saved account exists.
            vb.firstIcon.visibility = View.VISIBLE
        } else {
            vb.firstIcon.visibility = View.GONE
        }
    }

    override fun initEvents() {
        // 输入框监听
        vb.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Both fields use the same check, so an edit to either one refreshes the button state.
            override fun afterTextChanged(s: Editable?) = updateLoginButtonState()
        })
        vb.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateLoginButtonState()
        })

        // 注册跳转
        vb.tvRegister.onClick {
            startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
        }

        // 设置跳转
        vb.ivSet.onClick {
            startActivity(Intent(this@LoginActivity, SettingActivity::class.java))
        }

        // 忘记密码跳转
        vb.tvForgetPassword.onClick {
            startActivity(Intent(this@LoginActivity, ForgotPasswordActivity::class.java))
        }

        // 账号下拉点击
        vb.layoutAccount.onClick { showAccountBookDialog() }

        // 切换密码可见与隐藏
        vb.secondIcon.setOnClickListener {
            // The equality check relies on getInstance returning a shared instance; the icon is
            // swapped together with the mode.
            if (vb.edtPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                vb.secondIcon.setImageResource(R.drawable.view_open_selector)
                vb.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                vb.secondIcon.setImageResource(R.drawable.view_close_selector)
                vb.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        // 登录按钮点击
        vb.tvLogin.onClick {
            // Values are captured at tap time, so edits made while the captcha is open do not
            // change what login receives.
            val account = vb.edtAccount.text.toString().trim()
            val password = vb.edtPassword.text.toString().trim()

            showCaptcha { key, number ->
                viewModel.login(account, password, key, number)
            }
        }
    }

    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): LoginActivityViewModel {
        return LoginActivityViewModel()
    }

    /**
     * 显示验证码对话框
     */
    private fun showCaptcha(callback : (key: String, number: Int) -> Unit) {
        captchaFragment = CaptchaFragment().apply {
            setCaptchaCallback(object : CaptchaFragment.CaptchaCallback {
                override fun onCaptchaVerified(key: String, number: Int) {
                    callback(key, number)
                }
            })
        }
        // The dialog is only shown while the activity is not finishing or destroyed; the fragment
        // is created and stored either way.
        if (!isFinishing && !isDestroyed) {
            captchaFragment?.show(supportFragmentManager, "CaptchaFragment")
        }
    }


    /**
     * 登陆成功后的跳转
     */
    fun onLoginSuccess() {
        // 判断是否第一次登录
        val firstLogin = DataStoreHelper.getBoolean("${UserDataCenter.getInstance().user?.id}_SP_FIRST_LOGIN", true)

        // 清理旧 Activity
        ActivityStack.finishAll()

        // 设置语言
        UserDataCenter.getInstance().user?.props?.lang?.let { LanguageManager.setLanguage(it) }

        // The flag is keyed by user id and defaults to true, so a user with no stored flag sees
        // the welcome screen once, and the flag is cleared before that screen starts.
        if (firstLogin) {
            DataStoreHelper.putBoolean("${UserDataCenter.getInstance().user?.id}_SP_FIRST_LOGIN", false)
            startActivity(Intent(this@LoginActivity, WelcomeActivity::class.java))
        } else {
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
        }
        // ActivityStack.finishAll already ran; finishing here as well closes this screen after the
        // next one has been started.
        finish()
    }
}
