/*
 * Drives the screen where a user binds, replaces or unbinds an exchange API key for one exchange
 * chosen at launch. initView reads the exchange code and any stored key, then adapts labels, hints
 * and visible sections to that exchange and switches between the stored-key summary and the entry
 * form. initEvents wires the form: text watchers gate the bind button, an email code is requested
 * through the view model, and a QR scan can fill the key fields after a camera permission request.
 * Binding posts a JSON payload plus the email code to the view model, while unbinding goes through
 * SecurityVerifyActivity. initData asks for proxy IPs, and updateProxyIp shows the one that
 * matches this exchange.
 */
package com.elmevex.royalq.ui.member

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityApiBindBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.ProxyIp
import com.elmevex.royalq.ui.member.vm.ApiBindActivityViewModel
import com.elmevex.royalq.ui.scan.QrScannerActivity
import com.elmevex.royalq.utils.SendCodeManage
import app.util.BrowserUtils
import app.util.ClipboardUtil
import app.util.HtmlTextHelper
import app.util.LanguageManager
import org.json.JSONObject
import util.ToastUtil
import ext.onClick

class ApiBindActivity : BaseActivity<ApiBindActivityViewModel, ActivityApiBindBinding>(),
    SendCodeManage.CountdownListener {

    /**
     * Passes the exchange code as the "EXTRA_EXCHANGE" extra, which initView reads back and
     * replaces with "binance" when it is absent.
     */
    companion object Launcher {
        fun start(context: Context, exchange: String) {
            val intent = Intent(context, ApiBindActivity::class.java)
            intent.putExtra("EXTRA_EXCHANGE", exchange)
            context.startActivity(intent)
        }
    }

    /**
     * Stored credentials for this exchange, looked up once in initView. A non-empty apiKey decides
     * whether the summary or the entry form is shown, and agentGroup feeds the bind and unbind
     * payloads.
     */
    private var exchangeApi: ExchangeApi? = null
    /**
     * Address taken from the first proxy entry for this exchange. It stays null until
     * updateProxyIp finds a match, and copyProxyIp does nothing while it is null.
     */
    private var proxyIp: String? = null
    var sendCodeManage: SendCodeManage? = null
        private set
    private var exchange = "binance"

    /**
     * Registered as a field so the launcher exists before the activity starts. Both scanner launch
     * methods send their options through it, and each result goes to onScanResult.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        onScanResult(result)
    }

    override fun initView() {
        // The exchange must be set before the calls below, because the lookup, the tutorial choice
        // and every label branch read it.
        exchange = intent?.getStringExtra("EXTRA_EXCHANGE") ?: "binance"
        exchangeApi = UserDataCenter.getInstance().findExchangeApi(exchange)
        sendCodeManage = SendCodeManage(this)

        // 协议文本支持链接点击
        vb.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        HtmlTextHelper.setHtmlWithLinks(
            vb.tvAgreement,
            String.format(getString(R.string.api_protocol), "https://news.example/#/articles/372")
        )

        // 教程按钮可见性
        val tutorialUrl = getTutorialUrl()
        // The tutorial icon shows only for exchanges that getTutorialUrl maps. Any other code,
        // such as "kucoin" or "mexc", gets null and hides the icon.
        if (tutorialUrl != null) {
            vb.ivVideo.visibility = View.VISIBLE
        } else {
            vb.ivVideo.visibility = View.GONE
        }

        refreshExchangeLabels()
        refreshApiKeyState()
    }

    /**
     * Chooses a tutorial video by exchange and current language. Most branches test
     * LanguageManager.isChinese, while "coinbasepro" and "obnetec" test for the exact "id-ID" tag.
     * Unknown exchanges return null, which both initView and the video click handler treat as no
     * tutorial.
     */
    private fun getTutorialUrl(): String? = when (exchange) {
        "kraken" -> if (LanguageManager.isChinese(LanguageManager.getLanguage())) "https://youtu.be/Gj-WEr-m4vM" else "https://youtu.be/4wciMKg6tjI"
        "coinbasepro" -> if (LanguageManager.getLanguage() == "id-ID") "https://youtu.be/ALzaMgoepTM" else "https://youtu.be/T_N6rtAcYUo"
        "binance" -> if (LanguageManager.isChinese(LanguageManager.getLanguage())) "https://youtu.be/O5qFULS-1HU" else "https://youtu.be/51mX8wjWbH0"
        "okx" -> if (LanguageManager.isChinese(LanguageManager.getLanguage())) "https://youtu.be/Kdru5_jLkPE" else "https://youtu.be/OOpSBrrSf3o"
        "bybit" -> if (LanguageManager.isChinese(LanguageManager.getLanguage())) "https://youtu.be/cMj1eMSTv-c" else "https://youtu.be/ABNRU4YbIwo"
        "huobi" -> if (LanguageManager.isChinese(LanguageManager.getLanguage())) "https://youtu.be/ttYDrN3TtbA" else "https://youtu.be/nBjY2qh9r8s"
        "obnetec" -> if (LanguageManager.getLanguage() == "id-ID") "https://youtu.be/jqgLit_HfCI" else "https://youtu.be/jg48miyupss"
        else -> null
    }

    /**
     * Adapts the static texts to the exchange code. Several sections are only ever set to VISIBLE
     * here and never hidden, so for other exchanges their state comes from the layout.
     */
    fun refreshExchangeLabels() {
        vb.textLabel22.text = String.format(getString(R.string.bind_exchange), com.elmevex.royalq.exchange.model.Exchange.getExchangeName(this, exchange))
        vb.textLabel15.text = when (exchange) {
            "kraken" -> getString(R.string.token_private_key)
            "coinbasepro" -> getString(R.string.api_secret)
            "binance" -> getString(R.string.title_secretKey)
            "bybit" -> getString(R.string.title_secretKey_bybit)
            "obnetec" -> getString(R.string.api_secret)
            else -> getString(R.string.label_secretKey)
        }

        // 仅 Binance / Bybit 显示
        vb.textLabel17.visibility =
            if (exchange == "binance" || exchange == "bybit") View.VISIBLE else View.GONE

        // IP binding hint
        if (exchange == "kraken" || exchange == "obnetec") {
            // Kraken and obnetec get no IP-binding hint. initData skips the proxy fetch for the
            // same two exchanges.
            vb.linearLayout2.visibility = View.GONE
        } else {
            vb.linearLayout2.visibility = View.VISIBLE
            // The fallback text fills the bind string with the exchange's display name twice. For
            // example, "mexc" uses exchange_ip_bind, with the name from Exchange.getExchangeName
            // in both slots.
            vb.textLabel11.text = when (exchange) {
                "coinbasepro" -> getString(R.string.title_api_bind_sign)
                "binance" -> getString(R.string.title_https_bind)
                "bybit" -> getString(R.string.title_https_bind_bybit)
                "huobi" -> getString(R.string.title_api_bind_4)
                else -> String.format(
                    getString(R.string.exchange_ip_bind),
                    com.elmevex.royalq.exchange.model.Exchange.getExchangeName(this, exchange),
                    com.elmevex.royalq.exchange.model.Exchange.getExchangeName(this, exchange)
                )
            }
        }

        // 按交易所调整输入项文案
        when (exchange) {
            "huobi" -> {
                vb.textLabel4.text = getString(R.string.app_asset)
                vb.textLabel3.text = getString(R.string.app_asset)
                vb.edtApiKey.hint = getString(R.string.account_id)
            }
            "bybit" -> {
                vb.textLabel21.text = getString(R.string.page_service_normal)
                vb.textLabel20.text = getString(R.string.page_service_normal)
                vb.edtSecretKey.hint = getString(R.string.label_input_asset_secretKey)
            }
            "kraken" -> {
                vb.textLabel21.text = getString(R.string.page_service_pro)
                vb.textLabel20.text = getString(R.string.page_service_pro)
                vb.edtSecretKey.hint = getString(R.string.label_input_password)
            }
        }

        // OKX / Coinbase Pro / KuCoin 额外输入项
        if (exchange == "okx" || exchange == "coinbasepro" || exchange == "kucoin") {
            // These extra rows hold the passphrase input. The same three exchanges require it in
            // updateBindButtonState and send it as api_client_id_override.
            vb.linearLayout3.visibility = View.VISIBLE
            vb.linearLayout4.visibility = View.VISIBLE
        }

        // Scan QR code button visibility
        if (exchange == "binance" || exchange == "okx" || exchange == "kraken" || exchange == "obnetec") {
            // Scanning is offered only for the four exchanges that onScanResult knows how to
            // parse.
            vb.ivScan.visibility = View.VISIBLE
        }
    }

    /**
     * Toggles between two mutually exclusive groups. With a stored non-empty key, it shows the
     * summary with Replace and Unbind buttons; otherwise it shows the entry form and the Bind
     * button. Only the key is shown in clear text, and secret-type values appear as asterisks.
     */
    fun refreshApiKeyState() {
        val api = exchangeApi
        if (api != null && !api.apiKey.isNullOrEmpty()) {
            vb.compatLayout2.visibility = View.GONE
            vb.linearLayout1.visibility = View.GONE
            vb.tvBind.visibility = View.GONE
            vb.compatLayout1.visibility = View.VISIBLE
            vb.tvReplace.visibility = View.VISIBLE
            vb.tvUnBind.visibility = View.VISIBLE
            vb.textLabel2.text = exchangeApi!!.apiKey
            vb.textLabel19.text = "********"
            if (exchange == "okx" || exchange == "coinbasepro" || exchange == "kucoin") {
                vb.textLabel12.text = "********"
            }
        } else {
            vb.compatLayout2.visibility = View.VISIBLE
            vb.linearLayout1.visibility = View.VISIBLE
            vb.tvBind.visibility = View.VISIBLE
            vb.compatLayout1.visibility = View.GONE
            vb.tvReplace.visibility = View.GONE
            vb.tvUnBind.visibility = View.GONE
        }
    }

    /**
     * Sets up the text watchers and the click handlers for every control on the screen.
     */
    override fun initEvents() {
        // Update bind button state on text change
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit in any of the four inputs, so the bind button's enabled
                // state follows the current field contents.
                updateBindButtonState()
            }
        }

        vb.edtApiKey.addTextChangedListener(textWatcher)
        vb.edtSecretKey.addTextChangedListener(textWatcher)
        vb.edtPassphrase.addTextChangedListener(textWatcher)
        vb.edtEmailCode.addTextChangedListener(textWatcher)

        // 教程
        onClick(vb.ivVideo) {
            val url = getTutorialUrl()
            if (url != null) {
                BrowserUtils.openUrl(this, url)
            }
        }

        // 绑定帮助
        onClick(vb.tvHelp) {
            val url = when (exchange) {
                "binance" -> "https://news.example/#/articles/363"
                "okx" -> "https://news.example/#/articles/5042"
                "bybit" -> "https://news.example/#/articles/5011"
                "coinbasepro" -> "https://news.example/#/articles/3818"
                "kraken" -> "https://news.example/#/articles/4928"
                "huobi" -> "https://news.example/#/articles/361"
                "obnetec" -> "https://news.example/#/articles/4902"
                "kucoin" -> "https://news.example/#/articles/7661"
                "mexc" -> "https://news.example/#/articles/7693"
                else -> null
            }
            if (url != null) {
                // Help pages open in the in-app WebBrowserActivity, while tutorials open through
                // BrowserUtils.
                WebBrowserActivity.navigator.start(this, url)
            }
        }

        // 复制代理 IP
        vb.textLabel6.setOnClickListener { copyProxyIp(it) }

        // 修改
        onClick(vb.tvReplace) {
            // Shows the entry form in place of the summary without clearing exchangeApi, so a
            // later bind or unbind still uses its stored agentGroup.
            vb.compatLayout2.visibility = View.VISIBLE
            vb.linearLayout1.visibility = View.VISIBLE
            vb.tvBind.visibility = View.VISIBLE
            vb.compatLayout1.visibility = View.GONE
            vb.tvReplace.visibility = View.GONE
            vb.tvUnBind.visibility = View.GONE
        }

        // 发送验证码
        onClick(vb.tvEmailCodeSend) {
            // Nothing happens when no user is logged in or the user has no email.
            val user = UserDataCenter.getInstance().user
            if (user != null) {
                val email = user.email
                if (email != null) {
                    // Reads earlier send times stored under the "API_BIND" key. If any of them is
                    // less than 5 * 60 * 1000 = 300000 ms old, a reminder appears first. A send
                    // made four minutes ago shows the dialog, one made six minutes ago does not.
                    val timestamps = AppDataCenter.getInstance().getTimestamps("API_BIND")
                    val shouldShowDialog = timestamps?.any { ts ->
                        val elapsed = System.currentTimeMillis() - ts.toLong()
                        elapsed < 5 * 60 * 1000L
                    } ?: false

                    if (shouldShowDialog) {
                        val remindDialog = AppRemindDialog.RemindBuilder(this)
                            .setMessage(getString(R.string.tips_binding_messages))
                            .setCloseIconVisible(true)
                            .setPositiveButton(getString(R.string.i_know)) { dialog ->
                                dialog.dismiss()
                                // The code is requested only from the positive button handler,
                                // after the dialog is dismissed.
                                viewModel.sendEmailCode(email, "API_BIND")
                            }
                            .create()
                        showDialog(remindDialog)
                    } else {
                        viewModel.sendEmailCode(email, "API_BIND")
                    }
                }
            }
        }

        // 收不到邮件提示
        onClick(vb.tvEmailNotReceive) {
            showRemindDialog(getString(R.string.email_not_receive_remind))
        }

        // 扫码
        onClick(vb.ivScan) {
            requestCameraPermission()
        }

        // 解绑
        onClick(vb.tvUnBind) {
            val confirmText = String.format(
                getString(R.string.unbind_remind),
                com.elmevex.royalq.exchange.model.Exchange.getExchangeName(this, exchange)
            )
            val confirmBtn = getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
            val cancelBtn = getString(com.netease.yunxin.kit.common.ui.R.string.cancel)
            showConfirmDialog(confirmText, confirmBtn, cancelBtn) {
                val params = JsonObject().apply {
                    addProperty("exchange", exchange)
                    // Falls back to group 1 when no stored API record or agentGroup exists.
                    addProperty("agent_group", exchangeApi?.agentGroup?.toInt() ?: 1)
                }
                // The unbind itself is not done here. The payload and the "UNBIND_API" action go
                // to SecurityVerifyActivity.
                SecurityVerifyActivity.start(this, "UNBIND_API", Gson().toJson(params))
            }
        }

        // 绑定
        onClick(vb.tvBind) {
            // Inputs are trimmed before the checks and the payload, so surrounding spaces never
            // reach the server.
            val apiKey = vb.edtApiKey.text.toString().trim()
            val secretKey = vb.edtSecretKey.text.toString().trim()
            val passphrase = vb.edtPassphrase.text.toString().trim()
            val code = vb.edtEmailCode.text.toString().trim()

            // The protocol checkbox is checked only at click time. It does not take part in
            // updateBindButtonState.
            if (!vb.checkBox.isChecked) {
                ToastUtil.show(this, getString(R.string.plz_bind_protocol))
                return@onClick
            }

            // Rejects any key that contains an asterisk, the same character refreshApiKeyState
            // uses to mask stored secrets.
            if (apiKey.contains("*") || secretKey.contains("*")) {
                ToastUtil.show(this, getString(R.string.error_char_remind))
                return@onClick
            }

            val params = JsonObject().apply {
                addProperty("exchange", exchange)
                addProperty("apiKey_override", apiKey)
                addProperty("api_secret_override", secretKey)
                addProperty("agent_group", exchangeApi?.agentGroup?.toInt() ?: 1)
                // Only these three exchanges send the passphrase. For the others, the field's
                // content is ignored.
                if (exchange == "okx" || exchange == "coinbasepro" || exchange == "kucoin") {
                    addProperty("api_client_id_override", passphrase)
                }
                if (exchange == "bybit") {
                    // Bybit always gets the fixed value "v5" for this field.
                    addProperty("api_sub_account_override", "v5")
                }
            }
            val json = GsonBuilder().disableHtmlEscaping().create().toJson(params)
            viewModel.bindApiKey(exchange, json, code)
        }
    }

    override fun initData() {
        // Kraken and obnetec are skipped, matching the hidden IP-binding section for those
        // exchanges in refreshExchangeLabels.
        if (exchange != "kraken" && exchange != "obnetec") {
            // The same fallback as the bind payload, as a string here: a missing record or
            // agentGroup asks for group "1".
            val agentGroup = exchangeApi?.agentGroup ?: "1"
            viewModel.fetchProxyIps(exchange, agentGroup)
        }
    }

    // ---- Helpers ----

    private fun copyProxyIp(v: View) {
        proxyIp?.let { ip ->
            ClipboardUtil.copyText(this, ip)
        }
    }

    /**
     * Keeps the ip of the first entry whose exchange equals this screen's exchange. The loop
     * variable hides the field, which is why the assignment uses this. With no match, the previous
     * value stays and the label shows "" when that value is null.
     */
    fun updateProxyIp(list: List<ProxyIp>) {
        for (proxyIp in list) {
            if (proxyIp.exchange == exchange) {
                this.proxyIp = proxyIp.ip
                break
            }
        }
        vb.textLabel10.text = proxyIp ?: ""
    }

    /**
     * Enables Bind only when every field needed for this exchange is non-empty. For example, on
     * "okx" an empty passphrase keeps it disabled, while on "binance" the passphrase is ignored.
     */
    private fun updateBindButtonState() {
        vb.tvBind.isEnabled = if (exchange == "okx" || exchange == "coinbasepro" || exchange == "kucoin") {
            vb.edtApiKey.text.toString().isNotEmpty()
                    && vb.edtSecretKey.text.toString().isNotEmpty()
                    && vb.edtPassphrase.text.toString().isNotEmpty()
                    && vb.edtEmailCode.text.toString().isNotEmpty()
        } else {
            vb.edtApiKey.text.toString().isNotEmpty()
                    && vb.edtSecretKey.text.toString().isNotEmpty()
                    && vb.edtEmailCode.text.toString().isNotEmpty()
        }
    }

    private fun requestCameraPermission() {
        // From API 33 (TIRAMISU) on, media reads need READ_MEDIA_IMAGES, and older versions ask
        // for READ_EXTERNAL_STORAGE. In both cases the scanner opens only if all requested
        // permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(this, { grantedAll, _, _ ->
                launchScanner(grantedAll)
            }, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            PermissionUtil.requestPermission(this, { grantedAll, _, _ ->
                launchScannerLegacy(grantedAll)
            }, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    private fun launchScannerLegacy(grantedAll: Boolean) {
        if (grantedAll) {
            // Uses the same QR-only options as launchScanner: no beep, camera 0, unlocked
            // orientation and the custom QrScannerActivity.
            val options = ScanOptions()
                .setBeepEnabled(false)
                .setCaptureActivity(QrScannerActivity::class.java)
                .setCameraId(0)
                .setOrientationLocked(false)
                .setDesiredBarcodeFormats("QR_CODE")
            scanLauncher.launch(options)
        }
    }

    private fun launchScanner(grantedAll: Boolean) {
        if (grantedAll) {
            val options = ScanOptions()
                .setBeepEnabled(false)
                .setCaptureActivity(QrScannerActivity::class.java)
                .setCameraId(0)
                .setOrientationLocked(false)
                .setDesiredBarcodeFormats("QR_CODE")
            scanLauncher.launch(options)
        }
    }

    private fun onScanResult(result: ScanIntentResult) {
        // An empty or cancelled scan does nothing. Exchanges not listed below also ignore the
        // content.
        val content = result.contents
        if (!content.isNullOrEmpty()) {
            when (exchange) {
                "binance", "okx" -> {
                    try {
                        // The content must be a JSON object with non-empty "apiKey" and
                        // "secretKey" values. optString returns "" for a missing name, and content
                        // that is not JSON throws and is caught, so both cases end in the
                        // invalid-code toast.
                        val jsonObj = JSONObject(content)
                        val apiKey = jsonObj.optString("apiKey")
                        val secretKey = jsonObj.optString("secretKey")
                        if (!apiKey.isNullOrEmpty() && !secretKey.isNullOrEmpty()) {
                            vb.edtApiKey.setText(apiKey)
                            vb.edtSecretKey.setText(secretKey)
                        } else {
                            ToastUtil.show(this, getString(R.string.invalid_qr_code))
                        }
                    } catch (e: Exception) {
                        ToastUtil.show(this, getString(R.string.invalid_qr_code))
                    }
                }
                "kraken" -> {
                    if (!content.startsWith("kraken://apikey?")) {
                        ToastUtil.show(this, getString(R.string.invalid_qr_code))
                    } else {
                        val params = content.substring(16).split("&")
                        if (params.size < 2 || params[0].length < 4 || params[1].length < 7) {
                            ToastUtil.show(this, getString(R.string.invalid_qr_code))
                        } else {
                            // A fixed 4-character prefix is dropped from the first piece and a
                            // 7-character prefix from the second. The first value goes into the
                            // API key field and the second into the secret field. A piece shorter
                            // than its prefix gets the invalid-code toast above.
                            val privateKey = params[0].substring(4)
                            val apiKey = params[1].substring(7)
                            vb.edtApiKey.setText(privateKey)
                            vb.edtSecretKey.setText(apiKey)
                        }
                    }
                }
                "obnetec" -> {
                    if (!content.contains("#")) {
                        ToastUtil.show(this, getString(R.string.invalid_qr_code))
                    } else {
                        // Text before the first '#' becomes the key and the next piece becomes the
                        // secret. Further pieces are dropped, so "a#b#c" fills "a" and "b".
                        val parts = content.split("#")
                        if (parts.size < 2) {
                            ToastUtil.show(this, getString(R.string.invalid_qr_code))
                        } else {
                            vb.edtApiKey.setText(parts[0])
                            vb.edtSecretKey.setText(parts[1])
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs block only from the positive button, after dismissing the dialog. Cancel and the close
     * icon just close it.
     */
    private fun showConfirmDialog(title: String, confirm: String, cancel: String, block: () -> Unit) {
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(title)
            .setCloseIconVisible(true)
            .setPositiveButton(confirm) { d ->
                d.dismiss()
                block()
            }
            .setNegativeButton(cancel)
            .create()
        showDialog(dialog)
    }

    private fun showRemindDialog(message: String) {
        val dialog = AppRemindDialog.RemindBuilder(this)
            .setMessage(message)
            .setIconResId(R.drawable.icon_toast_gantan)
            .setCloseIconVisible(true)
            .create()
        showDialog(dialog)
    }

    // ---- CountdownListener ----

    override fun onTick(remainSecond: Int) {
        // Called by the countdown with the seconds left, which are formatted into the re_send
        // text.
        vb.tvEmailCodeSend.text = String.format(getString(R.string.re_send), remainSecond)
    }

    override fun onFinish() {
        // Restores the send label and re-enables the button when the countdown ends.
        vb.tvEmailCodeSend.text = getString(R.string.title_send_code)
        vb.tvEmailCodeSend.isEnabled = true
    }

    override fun createViewBinding(): ActivityApiBindBinding = ActivityApiBindBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): ApiBindActivityViewModel = ApiBindActivityViewModel()
}
