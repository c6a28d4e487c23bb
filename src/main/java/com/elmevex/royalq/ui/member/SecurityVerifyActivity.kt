/*
 * Collects the email, Google, SMS and Telegram verification codes and the fund password for one
 * sensitive account action, merges them into the caller's request JSON, and submits the result
 * through the view model. Callers launch it through the companion start, which passes the action,
 * the request and an optional serializable extra. Each onResume recomputes which inputs are
 * visible from the action and the user held in UserDataCenter. updateConfirmButton then enables
 * the confirm button only when every visible required input has text, and it reruns on every edit
 * and radio switch. The confirm handler builds a payload for each action, and the key names differ
 * between actions.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import app.util.ClipboardUtil
import app.util.HtmlTextHelper
import app.util.SensitiveMasker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySecurityVerifyBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.model.UserBean
import com.elmevex.royalq.ui.member.vm.SecurityVerifyActivityViewModel
import com.elmevex.royalq.utils.SendCodeManage
import ext.onClick
import java.io.Serializable

/**
 * **SecurityVerifyActivity** (二级安全验证页面)
 *
 * 根据操作类型（EXTRA_ACTION）收集邮箱、Google、短信(SMS)、Telegram 验证码和资金密码，
 * 合并到传入的请求数据（EXTRA_DATA）中并提交。
 *
 * - 动态展示：根据当前操作自动过滤显示验证项（如解绑 API 不需要 Google 验证码）。
 * - 风险规避：5 分钟内已发送过邮箱验证码时先弹出提醒弹窗。
 * - 提现时支持在短信 / Telegram 验证之间切换，支持粘贴 Google 验证码。
 */
class SecurityVerifyActivity : BaseActivity<SecurityVerifyActivityViewModel, ActivitySecurityVerifyBinding>() {

    /** 操作类型标识 (e.g. WITHDRAW) */
    private var action: String? = null

    /** 业务挂载数据 (JSON) */
    private var data: String? = null

    // 各个渠道的倒计时辅助类
    var emailCodeManage: SendCodeManage? = null
        /**
         * Other code can read each helper through its public getter, but only initView assigns
         * them. Their listeners only change the matching send button's text and enabled state.
         */
        private set
    var smsCodeManage: SendCodeManage? = null
        private set
    var telegramCodeManage: SendCodeManage? = null
        private set

    override fun createViewBinding(): ActivitySecurityVerifyBinding {
        return ActivitySecurityVerifyBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): SecurityVerifyActivityViewModel {
        return SecurityVerifyActivityViewModel()
    }

    /**
     * Intent extras are read in initView, so nothing is prepared here.
     */
    override fun initData() {
    }

    override fun initView() {
        // 初始化邮箱验证码倒计时逻辑
        emailCodeManage = SendCodeManage(object : SendCodeManage.CountdownListener {
            // When the countdown ends, the send button shows the get-code label again and can be
            // clicked.
            override fun onFinish() {
                vb.tvEmailCodeSend.text = getString(R.string.get_code)
                vb.tvEmailCodeSend.isEnabled = true
            }

            override fun onTick(secondsRemaining: Int) {
                // resend_time_down is a format string that takes the remaining seconds. For
                // example, 42 gives a resend label that contains 42.
                vb.tvEmailCodeSend.text = String.format(getString(R.string.resend_time_down), secondsRemaining)
            }
        })

        // 初始化短信验证码倒计时逻辑
        smsCodeManage = SendCodeManage(object : SendCodeManage.CountdownListener {
            override fun onFinish() {
                vb.tvSmsCodeSend.text = getString(R.string.get_code)
                vb.tvSmsCodeSend.isEnabled = true
            }

            override fun onTick(secondsRemaining: Int) {
                vb.tvSmsCodeSend.text = String.format(getString(R.string.resend_time_down), secondsRemaining)
            }
        })

        // 初始化 Telegram 验证码倒计时逻辑
        telegramCodeManage = SendCodeManage(object : SendCodeManage.CountdownListener {
            override fun onFinish() {
                vb.tvTelegramCodeSend.text = getString(R.string.get_code)
                vb.tvTelegramCodeSend.isEnabled = true
            }

            override fun onTick(secondsRemaining: Int) {
                vb.tvTelegramCodeSend.text = String.format(getString(R.string.resend_time_down), secondsRemaining)
            }
        })

        // These are read once. Every visibility rule in onResume and every branch of the confirm
        // handler depends on these two fields. If EXTRA_DATA is missing, confirm does nothing.
        action = intent?.getStringExtra("EXTRA_ACTION")
        data = intent?.getStringExtra("EXTRA_DATA")

        // 初始化用户邮箱（脱敏展示）
        val user = UserDataCenter.getInstance().user
        // A null email is passed to maskEmail when no user is stored. This always shows the stored
        // user's address, even for SET_QUESTION, where the code may be sent to the address of the
        // UserBean in the intent.
        vb.textView2.text = SensitiveMasker.maskEmail(user?.email)
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面时重新校准各验证项显隐逻辑
        updateGoogleViews()
        updateMobileViews()
        updateTelegramViews()
        // updateMobileViews has just made the SMS input visible. If the second radio button
        // (Telegram) was already checked, the inputs are swapped back so they match the checked
        // option.
        if (vb.radioGroup.visibility == View.VISIBLE && vb.radioGroup.checkedRadioButtonId == vb.radioButton2.id) {
            setTelegramVisibility(View.VISIBLE)
            setMobileVisibility(View.GONE)
        }
        // These two calls come last because updateConfirmButton reads the visibility that the
        // calls above have just set.
        refreshTradePassword()
        updateConfirmButton()

        // 策略迁移时显示复选框
        if (action == "STRATEGY_MIGRATE") {
            vb.checkBox.visibility = View.VISIBLE
        } else {
            vb.checkBox.visibility = View.GONE
        }
    }

    override fun initEvents() {
        // --- 输入监听：实时更新按钮状态 ---
        vb.edtEmailCode.addTextChangedListener(object : TextWatcher {
            // All five watchers do the same thing: they recompute the confirm button after every
            // edit, so it reflects the current trimmed text.
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        vb.edtSmsCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        vb.edtTelegramCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        vb.edtGoogleCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        vb.edtTradePassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // --- 验证方式切换 ---
        vb.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            // 切换 Telegram 或 短信 验证
            if (checkedId == vb.radioButton2.id) {
                setTelegramVisibility(View.VISIBLE)
                setMobileVisibility(View.GONE)
            } else {
                setTelegramVisibility(View.GONE)
                setMobileVisibility(View.VISIBLE)
            }
            // mobileOk and telOk depend on which code input is visible. For example, switching to
            // Telegram with an empty Telegram field disables confirm when telBotWithdrawCheck is
            // on, even if an SMS code was typed.
            updateConfirmButton()
        }

        // --- 获取邮箱验证码 ---
        vb.tvEmailCodeSend.onClick {
            // 对于设置密保问题，优先使用传递过来的用户邮箱
            val email = if (action == "SET_QUESTION") {
                // For SET_QUESTION the extra is a UserBean. The API 33 overload checks the type,
                // and older versions cast it. Its email is used first, and the stored user's email
                // is the fallback.
                val user = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra("EXTRA_EXTRA", UserBean::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getSerializableExtra("EXTRA_EXTRA") as UserBean?
                }
                user?.email ?: UserDataCenter.getInstance().user?.email
            } else {
                UserDataCenter.getInstance().user?.email
            }
            // With no address available, the click does nothing and shows no message.
            if (email == null) return@onClick

            // 检查发送频率（5分钟冷却窗口）
            val has5MinAction = action?.let { a ->
                val times = AppDataCenter.getInstance().getTimestamps(a)
                // The timestamps stored in AppDataCenter for this action are compared against a
                // window of 300,000 ms. A send 4 minutes ago gives 240,000, which is less than
                // 300,000, so the reminder is shown. A null action or a null list counts as false.
                times?.any { (System.currentTimeMillis() - it.toLong()) < 5 * 60 * 1000 }
            } ?: false

            if (has5MinAction) {
                val remindDialog = AppRemindDialog.RemindBuilder(this)
                    .setMessage(getString(R.string.tips61))
                    .setCloseIconVisible(true)
                    .setPositiveButton(getString(R.string.i_know)) { dialog ->
                        dialog.dismiss()
                        // The code is only sent from the positive button callback, after the
                        // dialog is dismissed.
                        viewModel.sendEmailCode(email, action)
                    }.create()
                showDialog(remindDialog)
            } else {
                viewModel.sendEmailCode(email, action)
            }
        }

        // --- 邮箱验证码收不到时的提示 ---
        vb.tvEmailNotReceive.onClick {
            val message = getString(R.string.email_not_receive_remind)
            showRemindDialog(message)
        }

        vb.tvSmsCodeSend.onClick {
            // Without a stored user or a mobile number, the click returns silently.
            val user = UserDataCenter.getInstance().user ?: return@onClick
            val mobile = user.mobile ?: return@onClick
            viewModel.sendSmsCode(mobile)
        }

        // --- 发送 Telegram 验证码 ---
        vb.tvTelegramCodeSend.onClick {
            // No target is passed; the view model chooses where the Telegram code goes.
            viewModel.sendTelegramCode()
        }

        // 跳转到资金密码设置页
        vb.tvTradePasswordSet.onClick {
            // When the user comes back from this page, onResume calls refreshTradePassword again,
            // so the fund_pwd_set notice reflects the new state.
            startActivity(Intent(this, SetTradePasswordActivity::class.java))
        }

        // 粘贴 Google 验证码
        vb.tvPaste.onClick {
            // Only non-null clipboard text replaces the Google field. setText fires the watcher,
            // so the confirm button updates too.
            val code = ClipboardUtil.readText(this)
            code?.let {
                vb.edtGoogleCode.setText(it)
            }
        }

        // 打开网页重置安全验证方式
        vb.tvSecurityUnavailable.onClick {
            val url = "https://ssr.service.example/safety/resetOption"
            val builder = url.toUri().buildUpon()
            // The parameter is "true" only when the stored user's google_bind is exactly true. A
            // null user or a null flag gives "false".
            builder.appendQueryParameter("isGoogleCode", (UserDataCenter.getInstance().user?.google_bind == true).toString())
            WebBrowserActivity.start(this, builder.build().toString())
        }

        // --- 确认提交 (最终执行操作) ---
        vb.tvConfirm.onClick {
            // The codes are trimmed the same way as in updateConfirmButton, so whitespace-only
            // input counts as empty in both places.
            val emailCode = vb.edtEmailCode.text.toString().trim()
            val googleCode = vb.edtGoogleCode.text.toString().trim()
            val mobileCode = vb.edtSmsCode.text.toString().trim()
            val telegramCode = vb.edtTelegramCode.text.toString().trim()

            val originalDataJson = data
            // Null or empty request data means nothing is submitted.
            if (originalDataJson.isNullOrEmpty()) return@onClick

            // 根据不同的 action 构造最后的业务 payload 并提交
            when (action) {
                "ADD_ADDRESS" -> {
                    // If EXTRA_DATA is malformed JSON, Gson throws here, and nothing in this
                    // handler catches the exception.
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("emailCode", emailCode)
                    if (googleCode.isNotEmpty()) {
                        json.addProperty("googleCode", googleCode)
                    }
                    viewModel.addAddress(json)
                }

                "UPDATE_TRADE_PWD" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("verification_code", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("google_code", googleCode)
                    viewModel.updateTradePwd(json)
                }

                "BIND_MOBILE", "CHANGE_MOBILE" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("email_code", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("google_code", googleCode)
                    viewModel.updateMobile(json)
                }

                "WITHDRAW" -> {
                    val fundCode = vb.edtTradePassword.text.toString().trim()
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("fundCode", fundCode)
                    json.addProperty("emailCode", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("googleCode", googleCode)
                    // The SMS and Telegram codes are checked only for emptiness, not visibility.
                    // Text left in a field that the radio group later hid is therefore sent as
                    // well.
                    if (mobileCode.isNotEmpty()) json.addProperty("mobileCode", mobileCode)
                    if (telegramCode.isNotEmpty()) json.addProperty("telBotCode", telegramCode)
                    viewModel.withdraw(json)
                }

                "UPDATE_PASSWORD" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("email_code", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("google_code", googleCode)
                    viewModel.updatePwd(json)
                }

                "DISMISS_CIRCLE" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("emailCode", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("googleCode", googleCode)
                    // The same EXTRA_EXTRA key holds a String for this action and a UserBean for
                    // SET_QUESTION. The caller picks the type to match the action.
                    val activityId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent?.getSerializableExtra("EXTRA_EXTRA", String::class.java)
                    else
                        @Suppress("DEPRECATION") intent?.getSerializableExtra("EXTRA_EXTRA") as String?
                    viewModel.quitGroup(json, activityId)
                }

                "STRATEGY_MIGRATE" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    // All five members must be present. For a missing member, get returns null,
                    // and the asString call on it throws. No Google code is sent for this action,
                    // and the checkbox state goes along with the email code.
                    val exchange = json.get("exchange").asString
                    val strategy = json.get("strategy").asString
                    val asset = json.get("asset").asString
                    val symbol = json.get("symbol").asString
                    val toExchange = json.get("toExchange").asString
                    viewModel.migrateStrategyData(exchange, strategy, asset, symbol, toExchange, vb.checkBox.isChecked, emailCode)
                }

                "UNBIND_API" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    val exchange = json.get("exchange").asString
                    // The exchange is extracted from the JSON, and the raw request string is also
                    // passed unchanged with the email code. No Google code is sent.
                    viewModel.unBindApi(exchange, originalDataJson, emailCode)
                }

                "SET_QUESTION" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("email_code", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("google_code", googleCode)
                    val baseUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent?.getSerializableExtra("EXTRA_EXTRA", UserBean::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent?.getSerializableExtra("EXTRA_EXTRA") as UserBean?
                    }
                    // The UserBean from the intent may be null when the caller passed no extra.
                    viewModel.setUserQuestion(json, baseUser)
                }

                "WHITELIST", "CLOSE_TELEGRAM_WITHDRAW" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("email_code", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("google_code", googleCode)
                    // Both actions share one settings call that carries the snake_case code keys.
                    viewModel.userInfoSetting(json)
                }

                "EDIT_ADDRESS" -> {
                    val json = Gson().fromJson(originalDataJson, JsonObject::class.java)
                    json.addProperty("emailCode", emailCode)
                    if (googleCode.isNotEmpty()) json.addProperty("googleCode", googleCode)
                    viewModel.editAddress(json)
                }
            }
        }
    }

    /** 根据输入框及显隐状态计算“确认提交”按钮是否可点击 */
    private fun updateConfirmButton() {
        val emailCode = vb.edtEmailCode.text.toString().trim()
        val googleCode = vb.edtGoogleCode.text.toString().trim()
        val fundCode = vb.edtTradePassword.text.toString().trim()
        val mobileCode = vb.edtSmsCode.text.toString().trim()
        val telegramCode = vb.edtTelegramCode.text.toString().trim()

        val requireFund = action == "WITHDRAW"
        // This excludes the same three actions that updateGoogleViews always hides the Google
        // input for.
        val requireGoogle = (action != "UNBIND_API" && action != "CLOSE_TELEGRAM_WITHDRAW" && action != "STRATEGY_MIGRATE")
        // The Google code is mandatory only when the Google input is shown, as decided in
        // updateGoogleViews. A hidden input passes with an empty field.
        val googleOk = !requireGoogle || (vb.linearLayout1.visibility != View.VISIBLE || googleCode.isNotEmpty())
        val fundOk = !requireFund || fundCode.isNotEmpty()
        val user = UserDataCenter.getInstance().user
        val mobile = user?.mobile
        // Example: a WITHDRAW with a bound mobile, the SMS input visible and the SMS field empty
        // gives false. After the user switches to Telegram, edtSmsCode is GONE and this is true.
        val mobileOk = !((requireFund && !mobile.isNullOrEmpty()) && vb.edtSmsCode.visibility == View.VISIBLE) || mobileCode.isNotEmpty()

        val telBotCheck = UserDataCenter.getInstance().user?.props?.info?.get("telBotWithdrawCheck") == true
        // Only a Boolean true stored under telBotWithdrawCheck turns the check on. Any other
        // value, or a missing user or props, leaves telOk true.
        val telOk = !((requireFund && telBotCheck) && vb.edtTelegramCode.visibility == View.VISIBLE) || telegramCode.isNotEmpty()

        // The email code is required for every action, whatever other inputs are shown.
        vb.tvConfirm.isEnabled = emailCode.isNotEmpty() && googleOk && fundOk && mobileOk && telOk
    }

    /**
     * For SET_QUESTION, a non-null google_bind on the intent's UserBean wins over the stored
     * user's flag. For example, false in the intent hides the input even if the stored user is
     * bound. linearLayout1 is the view that updateConfirmButton checks.
     */
    private fun updateGoogleViews() {
        val userFromIntent = if (action == "SET_QUESTION") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("EXTRA_EXTRA", UserBean::class.java)
            } else {
                @Suppress("DEPRECATION") intent?.getSerializableExtra("EXTRA_EXTRA") as UserBean?
            }
        } else null
        // 解绑 API、关闭 Telegram 提现验证和策略迁移不需要 Google 验证
        val isGoogleBound = if (action == "UNBIND_API" || action == "CLOSE_TELEGRAM_WITHDRAW" || action == "STRATEGY_MIGRATE") {
            false
        } else {
            userFromIntent?.google_bind ?: (UserDataCenter.getInstance().user?.google_bind == true)
        }
        if (isGoogleBound) {
            vb.textView7.visibility = View.VISIBLE
            vb.linearLayout1.visibility = View.VISIBLE
        } else {
            vb.textView7.visibility = View.GONE
            vb.linearLayout1.visibility = View.GONE
        }
    }

    /** 控制短信区域显隐 */
    private fun updateMobileViews() {
        val user = UserDataCenter.getInstance().user
        val mobile = user?.mobile

        // 如果是提现且绑定了手机
        if (action == "WITHDRAW" && !mobile.isNullOrEmpty()) {
            // 是否开启了 TG 提现验证 (如果开启了，就显示切换 RadioGroup)
            val telBotWithdrawEnabled = user?.props?.info?.get("telBotWithdrawCheck") == true
            vb.radioGroup.visibility = if (telBotWithdrawEnabled) View.VISIBLE else View.GONE
        } else {
            vb.radioGroup.visibility = View.GONE
        }

        if (action == "WITHDRAW" && !mobile.isNullOrEmpty()) {
            setMobileVisibility(View.VISIBLE)
            // The masked number of the stored user is shown beside the SMS input.
            vb.textView9.text = SensitiveMasker.maskMobile(mobile)
        } else {
            setMobileVisibility(View.GONE)
        }
    }

    /** 手机验证码 UI 一键切换 */
    private fun setMobileVisibility(visibility: Int) {
        // All six SMS views are switched together. The visibility of edtSmsCode is what
        // updateConfirmButton reads.
        vb.textView10.visibility = visibility
        vb.textView9.visibility = visibility
        vb.tvSmsCodeSend.visibility = visibility
        vb.textView13.visibility = visibility
        vb.textView12.visibility = visibility
        vb.edtSmsCode.visibility = visibility
    }

    /**
     * For WITHDRAW, a bound mobile shows SMS, or SMS with a radio switch to Telegram. No mobile
     * with the check on shows Telegram only, and neither input appears when both are absent. At
     * most one of the two inputs is visible after onResume.
     */
    private fun updateTelegramViews() {
        if (action == "WITHDRAW") {
            val user = UserDataCenter.getInstance().user
            val phone = user?.mobile

            // 未绑定手机且开启了 Telegram 提现验证时显示 Telegram 验证码
            if (phone.isNullOrEmpty() && user?.props?.info?.get("telBotWithdrawCheck") == true) {
                setTelegramVisibility(View.VISIBLE)
            } else {
                setTelegramVisibility(View.GONE)
            }
        } else {
            setTelegramVisibility(View.GONE)
        }
    }

    private fun setTelegramVisibility(visibility: Int) {
        // The visibility of edtTelegramCode is what updateConfirmButton reads to decide whether a
        // Telegram code is required.
        vb.textView17.visibility = visibility
        vb.tvTelegramCodeSend.visibility = visibility
        vb.textView15.visibility = visibility
        vb.edtTelegramCode.visibility = visibility
    }

    private fun refreshTradePassword() {
        if (action == "WITHDRAW") {
            vb.textView18.visibility = View.VISIBLE
            vb.linearLayout2.visibility = View.VISIBLE

            val user = UserDataCenter.getInstance().user
            // A null user or a null flag also counts as not set, so the notice is shown.
            if (user?.fund_pwd_set == true) {
                vb.tvTradePwdNotSet.visibility = View.GONE
            } else {
                vb.tvTradePwdNotSet.visibility = View.VISIBLE
                // The LinkMovementMethod lets the links in the HTML text receive taps. The lambda
                // passed below opens the trade-password page.
                vb.tvTradePwdNotSet.movementMethod = LinkMovementMethod.getInstance()
                HtmlTextHelper.setHtmlWithLinks(
                    vb.tvTradePwdNotSet, String.format(getString(R.string.trade_password_not_set), "https://api.service.example")
                ) {
                    startActivity(Intent(this, SetTradePasswordActivity::class.java))
                }
            }
        } else {
            vb.textView18.visibility = View.GONE
            vb.linearLayout2.visibility = View.GONE
        }
    }

    /**
     * No positive button is set, so the dialog offers only its close icon.
     */
    private fun showRemindDialog(remindMessage: String) {
        val remindDialog = AppRemindDialog.RemindBuilder(this)
            .setMessage(remindMessage)
            .setIconResId(R.drawable.ic_smiley_line)
            .setCloseIconVisible(true)
            .create()
        showDialog(remindDialog)
    }

    companion object {
        /**
         * request must be JSON object text, because most branches parse it as a JsonObject. extra
         * is read only for SET_QUESTION (as a UserBean) and DISMISS_CIRCLE (as a String). Other
         * actions ignore it.
         */
        fun start(context: Context, action: String, request: String, extra: Serializable? = null) {
            val intent = Intent(context, SecurityVerifyActivity::class.java)
            intent.putExtra("EXTRA_ACTION", action)
            intent.putExtra("EXTRA_DATA", request)
            intent.putExtra("EXTRA_EXTRA", extra)
            context.startActivity(intent)
        }
    }
}
