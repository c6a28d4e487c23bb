/*
 * Hosts one WebView that loads a URL passed in the launching Intent, optionally adding the app
 * language and the login token as query parameters. initView reads the extras, inserts the WebView
 * into the container, applies settings, installs the JS bridge and both clients, then calls
 * loadPage. The clients switch between the progress bar, the page and the network-error layout
 * through the shared loadFailed flag. File inputs in the page pass through a permission request,
 * the system chooser and handleFileResult, which returns URIs through filePathCallback.
 * JSInterface lets the page close, log out, open login, activate or contact support, each only
 * while the current page's host matches the launch URL's host.
 */
package com.elmevex.royalq.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import app.event.EventMessage
import app.util.ActivityStack
import app.util.LanguageManager
import app.util.LogUtils
import com.netease.yunxin.kit.chatkit.ui.common.PermissionUtil
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityWebBrowserBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.LoginActivity
import com.elmevex.royalq.ui.vm.WebBrowserActivityViewModel
import org.json.JSONObject
import util.ToastUtil
import ext.onClick

/**
 * WebView 浏览页，展示 H5 页面。
 *
 * 通过伴生对象 [Navigator] 启动：
 * ```
 * WebBrowserActivity.start(context, url, title)
 * ```
 *
 * @property url 页面地址
 * @property pageTitle 工具栏标题（为空时使用 H5 页面标题）
 * @property appendParams 加载前是否追加 lang / token 参数
 */
class WebBrowserActivity : BaseActivity<WebBrowserActivityViewModel, ActivityWebBrowserBinding>() {

    /** 页面启动器，负责构建 [Intent] 并启动 [WebBrowserActivity]。 */
    companion object navigator {
        /** 创建启动 [WebBrowserActivity] 的意图。 */
        fun createIntent(context: Context, url: String, title: String? = null, appendParams: Boolean? = true): Intent {
            // The three extra keys must match the ones initView reads; a key renamed on one side
            // only makes initView see null for the URL and title, or true for the flag.
            val marqueeTicker = Intent(context, WebBrowserActivity::class.java)
            marqueeTicker.putExtra("EXTRA_URL", url)
            marqueeTicker.putExtra("EXTRA_TITLE", title)
            marqueeTicker.putExtra("EXTRA_APPEND_PARAMS", appendParams)
            return marqueeTicker
        }

        /** 立即启动页面。 */
        fun start(context: Context, url: String, title: String? = null, appendParams: Boolean? = true) {
            context.startActivity(createIntent(context, url, title, appendParams))
        }
    }

    /**
     * Assigned only in initView and cleared in onDestroy, so every other use goes through a null
     * check or a safe call.
     */
    private var webView: WebView? = null
    private var pageTitle: String? = null
    private var url: String? = null
    private var appendParams: Boolean = true
    /**
     * Set by showNetError and reset at the start of loadPage; onProgressChanged reads it at 100%
     * to decide whether the page or the error layout stays visible.
     */
    private var loadFailed = false
    private var uploadCallback: ValueCallback<Uri>? = null
    /**
     * Holds the pending request from onShowFileChooser; every path that answers it, with URIs or
     * null, clears it afterwards.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 注册 [androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult] 启动器，
     * 当 WebView 请求文件选择器（input[type=file]）时使用。
     */
    private val fileChooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            handleFileResult(result)
        }

    /**
     * 初始化页面视图
     */
    @SuppressLint("JavascriptInterface")
    override fun initView() {
        //从启动意图中获取url、title及是否追加token和语言
        url = intent?.getStringExtra("EXTRA_URL")
        pageTitle = intent?.getStringExtra("EXTRA_TITLE")
        // A missing extra, or one stored as null because createIntent got a null flag, falls back
        // to true.
        appendParams = intent?.getBooleanExtra("EXTRA_APPEND_PARAMS", true) ?: true

        val toolbarTitle = vb.titleText
        // Starts empty when no title was passed, so onReceivedTitle can fill it from the page.
        toolbarTitle.text = pageTitle ?: ""

        // Built in code and inserted at index 0 of the container with match-parent (-1) in both
        // directions, so views already in the container are drawn above it.
        val webView = WebView(this)
        this.webView = webView
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled    = false
        vb.container.addView(webView, 0, FrameLayout.LayoutParams(-1, -1))
        // Settings, the bridge and the clients are all applied before loadPage, because loadUrl
        // starts the first request with whatever is configured at that moment.
        configureWebSettings()
        //添加 JS 接口 jsi 对象，供与启动页同域名的 H5 页面调用原生方法
        webView.addJavascriptInterface(JSInterface(), "jsi")
        initWebClient()
        loadPage()
    }

    /**
     * 销毁页面视图
     */
    override fun onDestroy() {
        webView?.let {
            // Loading an empty document stops the current page and its scripts before the view is
            // detached and destroyed.
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.tag = null
            it.clearHistory()
            (it.parent as ViewGroup).removeView(it)
            it.destroy()
            webView = null
        }
        super.onDestroy()
    }

    /**
     * 处理按键事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //WebView 可后退且按下了返回键，则网页后退
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
            // Consumes the back key so the activity stays open while page history remains.
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 页面恢复时以 null 结束尚未完成的文件选择回调。
     */
    override fun onResume() {
        super.onResume()
        // Activity results arrive before onResume, so a chooser result already handled by
        // handleFileResult leaves nothing here; a cancelled chooser leaves the request pending,
        // and it is answered with null at this point.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * 初始化点击事件
     */
    override fun initEvents() {
        vb.toolbar.setNavigationOnClickListener { v ->
            val wv = webView
            // Same rule as the back key: go back in page history first, close the screen only when
            // there is none.
            if (wv != null && wv.canGoBack()) wv.goBack() else finish()
        }
        val retryButton = vb.layoutNetError.tvErrorRefresh
        retryButton.onClick {
            // The button stays disabled until onProgressChanged re-enables it, so repeated taps do
            // not start overlapping loads.
            retryButton.isEnabled = false
            loadPage()
        }
        vb.ivRefresh.onClick {
            // Reload repeats the current page as it is; unlike retry it skips loadPage, so no
            // parameters are added and loadFailed is not reset.
            webView?.reload()
        }
    }

    override fun createViewBinding() =
        ActivityWebBrowserBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel() =
        WebBrowserActivityViewModel()

    override fun initData() {}

    /**
     * 配置 WebView 的 Settings 参数，包括 JS 支持、缓存策略、缩放控制、
     * 文件/图片加载策略及混合内容模式。
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        webView?.settings?.apply {
            javaScriptEnabled      = true
            blockNetworkImage      = false
            cacheMode              = WebSettings.LOAD_DEFAULT
            domStorageEnabled      = true
            // Pinch zoom is supported while the on-screen zoom buttons stay hidden.
            setSupportZoom(true)
            builtInZoomControls    = false
            useWideViewPort        = true
            displayZoomControls    = false
            allowFileAccess        = false
            loadsImagesAutomatically = true
            defaultTextEncodingName  = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    /**
     * 注册 [WebViewClient] 处理页面导航拦截和网络错误，
     * 注册 [WebChromeClient] 处理进度条、标题同步和文件选择器。
     */
    private fun initWebClient() {
        // Nothing is registered when initView has not created the WebView yet.
        val wv = webView ?: return

        //WebViewClient：只允许加载 http/https 链接，其他 scheme 一律拦截不加载，并处理网络错误
        wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                LogUtils.logDebug("url: ${request?.url}", "WebBrowser")
                val url = request?.url?.toString()
                return !(url?.startsWith("http:") == true || url?.startsWith("https:") == true)
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame DNS failures and timeouts switch to the error layout; a failed
                // image or script leaves the page shown.
                if (request?.isForMainFrame == true && error != null
                    && (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP || error.errorCode == WebViewClient.ERROR_TIMEOUT)
                ) {
                    showNetError()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // The older overload has no frame information, so any timeout or host-lookup
                // failure it reports shows the error layout; showNetError only sets a flag and
                // visibility, so reaching it twice changes nothing.
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    showNetError()
                }
            }
        }

        //WebChromeClient：进度条更新、标题同步、控制台日志、文件选择器回调
        wv.webChromeClient = object : WebChromeClient() {

            /** 页面加载进度变化，更新进度条，加载完成后切换到正常视图。 */
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Any progress report re-enables retry, which the retry tap disabled.
                vb.layoutNetError.tvErrorRefresh.isEnabled = true
                // A timeout at 60% calls showNetError; at 100 only the progress bar hides, because
                // loadFailed keeps the error layout up.
                if (newProgress == 100) {
                    vb.progressBar.visibility = View.GONE
                    if (!loadFailed) {
                        vb.layoutNetError.root.visibility = View.GONE
                        vb.container.visibility    = View.VISIBLE
                    }
                } else {
                    if (vb.progressBar.visibility == View.GONE) {
                        vb.progressBar.visibility = View.VISIBLE
                    }
                    vb.progressBar.progress = newProgress
                }
            }

            /** 接收页面标题，非 HTTP URL 且未指定标题时更新工具栏标题。 */
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Titles that look like URLs or are the literal "undefined" are ignored, and a
                // title passed by the caller is never replaced.
                if (title?.startsWith("http://") != true
                    && title?.startsWith("https://") != true
                    && title != "undefined"
                    && pageTitle.isNullOrEmpty()
                ) {
                    vb.titleText.text = title
                }
            }

            /** 拦截控制台消息并输出到日志。 */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LogUtils.logDebug(
                    "${consoleMessage?.messageLevel()}: ${consoleMessage?.lineNumber()} ${consoleMessage?.message()}",
                    "WebBrowser",
                )
                // The default return value lets the message also reach WebView's own console
                // handling.
                return super.onConsoleMessage(consoleMessage)
            }

            /**
             * 拦截 H5 页面的文件选择请求（input[type=file]），
             * 请求存储权限后启动系统文件选择器。
             */
            override fun onShowFileChooser(
                webView        : WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Stored before asking for permission, so the permission result handlers can
                // answer it with null on denial.
                this@WebBrowserActivity.filePathCallback = filePathCallback
                requestStoragePermission {
                    try {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        // Only images are offered; fileChooserParams is not consulted and the
                        // Intent does not allow multiple selection.
                        intent.type = "image/*"
                        fileChooserLauncher.launch(Intent.createChooser(intent, "File Browser"))
                    } catch (e: ActivityNotFoundException) {
                        // When no app can handle the Intent, the request stays pending until
                        // onResume answers it with null.
                        e.printStackTrace()
                    }
                }
                // Returning true tells the WebView this request was taken, so filePathCallback has
                // to be answered later.
                return true
            }
        }
    }

    /**
     * 根据 [appendParams] 决定是否向 URL 追加语言（lang）和用户令牌（token）参数后加载页面。
     *
     * - [appendParams] 为 true 时追加参数（使用 `?` 或 `&` 自动拼接）
     * - token 下发为空时跳过追加
     */
    private fun loadPage() {
        // A null or empty URL loads nothing and leaves loadFailed as it was.
        val targetUrl = url ?: return
        if (targetUrl.isEmpty()) return
        loadFailed = false

        if (appendParams) {
            //获取应用内部设置的显示语言，追加至 URL
            val language = LanguageManager.getLanguage()
            //若 URL 已带参数（即包含 ?），则用 & 拼语言；否则用 ? 起始
            url = if (url!!.contains("?")) "$url&lang=$language" else "$url?lang=$language"
            //获取当前登录用户的身份凭证
            val token = UserDataCenter.getInstance().token
            if (!token.isNullOrEmpty()) {
                url = "$url&token=$token"
            }
        }
        //日志中不输出 token
        LogUtils.logDebug(url!!.substringBefore("&token="), "WebBrowser")
        webView?.loadUrl(url!!)
    }

    /**
     * 处理文件选择结果。
     *
     * 将 [Intent] 返回的文件 URI 转换为 [Array<Uri>] 回传给 WebView。
     */
    private fun handleFileResult(result: ActivityResult) {
        // A cancelled chooser returns here, leaving the request for onResume to answer with null.
        if (result.resultCode != Activity.RESULT_OK
            || (uploadCallback == null && filePathCallback == null)
        ) return

        val intent = result.data ?: return
        // An Intent with no data URI, for example one carrying only clipData, answers nothing
        // here.
        val fileUri = intent.data
        if (fileUri != null) {
            if (filePathCallback != null) {
                // The WebView's array callback takes precedence over the single-URI callback when
                // both are set.
                handleFileIntent(result.data!!)
            } else {
                uploadCallback?.onReceiveValue(fileUri)
                uploadCallback = null
            }
        }
    }

    /**
     * 处理多选文件场景下的 Intent，从 [ClipData] 或 [Intent.dataString] 中
     * 提取文件 URI 数组，回传给 [filePathCallback]。
     */
    private fun handleFileIntent(intent: Intent) {
        val dataString = intent.dataString
        val clipData = intent.clipData
        var results: Array<Uri> = arrayOf()

        // Each clip item becomes one URI, in clip order.
        if (clipData != null) {
            val list = mutableListOf<Uri>()
            for (i in 0 until clipData.itemCount) {
                list.add(clipData.getItemAt(i).uri)
            }
            results = list.toTypedArray()
        }
        if (dataString != null) {
            // When both sources exist, dataString wins: two clip items plus a dataString give a
            // one-element array.
            results = arrayOf(Uri.parse(dataString))
        }
        // handleFileResult only calls this after checking filePathCallback, so the assertion holds
        // on that path.
        filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * 根据 Android 版本请求对应的存储/媒体读取权限。
     *
     * - API 33+ 请求 [Manifest.permission.READ_MEDIA_IMAGES]
     * - API 33 以下请求 [Manifest.permission.READ_EXTERNAL_STORAGE]
     *
     * 授权成功后执行 [addBlock]。
     */
    private fun requestStoragePermission(addBlock: () -> Unit) {
        val block: (Boolean, List<String>, List<String>) -> Unit
        val permissions: Array<String>

        // API 33 replaced broad storage reads with per-media permissions, so image reading asks
        // for READ_MEDIA_IMAGES there.
        if (Build.VERSION.SDK_INT >= 33) {
            block = { staged,
                advanced,
                    debug,
                ->
                onImagePermissionResult(
                    addBlock,
                    staged,
                    advanced,
                    debug,
                )
            }
            permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            block = { staged,
                advanced,
                    debug,
                ->
                onStoragePermissionResult(
                    addBlock,
                    staged,
                    advanced,
                    debug,
                )
            }
            permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Both branches pass the same caller action; only the Boolean first argument of the result
        // decides whether it runs.
        PermissionUtil.requestPermission(this, block, *permissions)
    }

    /**
     * 多媒体权限请求结果回调（API 33+），权限已授予时执行 [addBlock] 启动文件选择器，被拒绝时以 null 结束文件选择回调。
     */
    private fun onImagePermissionResult(
        addBlock: () -> Unit,
        z: Boolean,
        list: List<String>,
        list2: List<String>,
    ) {
        // On denial the pending request is answered with null, so the page's file input can be
        // used again.
        if (z) {
            addBlock()
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * 标准存储权限请求结果回调（API 33 以下），权限已授予时执行 [addBlock] 启动文件选择器，被拒绝时以 null 结束文件选择回调。
     */
    private fun onStoragePermissionResult(
        addBlock: () -> Unit,
        z: Boolean,
        list: List<String>,
        list2: List<String>,
    ) {
        // Same decision as the API 33 handler, kept separate for the older permission.
        if (z) {
            addBlock()
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * 加载失败（DNS 解析失败或连接超时），隐藏 WebView 显示网络错误占位布局。
     */
    private fun showNetError() {
        // Read by onProgressChanged, so the error layout survives the load reaching 100%.
        loadFailed = true
        vb.container.visibility     = View.GONE
        vb.layoutNetError.root.visibility = View.VISIBLE
    }

    /**
     * 根据激活/充值标识打开对应页面。
     *
     * - [verify] 为 true 时跳转激活页，否则跳转充值页
     */
    fun openActivateOrDeposit(verify: Boolean) {
        if (verify) {
            // Passes ActivateActivity an Intent for this screen built through createIntent, with
            // language and token added by default.
            ActivateActivity.start(this, navigator.createIntent(this, "https://ssr.app.example/personalcenterPage/vipCenter"))
        } else {
            DepositActivity.start(this, "VERIFY_ACTIVATE")
        }
    }

    /**
     * H5 页面调用原生能力的桥接类，通过 [WebView.addJavascriptInterface] 注入。
     * H5 端通过 `jsi.方法名()` 调用，方法签名需带 `@JavascriptInterface` 注解。
     */
    inner class JSInterface {

        /**
         * H5 通知关闭当前页面。
         */
        @JavascriptInterface
        fun closeWindow() {
            // JavascriptInterface methods are called off the main thread, so every action goes
            // through trusted, which posts it to the UI thread.
            trusted { finish() }
        }

        /**
         * H5 通知重置邮箱成功，弹出 Toast 提示并发送 [EventCode.REFRESH_USER] 事件刷新用户信息。
         */
        @JavascriptInterface
        fun resetEmailSuccess() {
            trusted {
                ToastUtil.show(this@WebBrowserActivity, getString(R.string.success))
                // The REFRESH_USER event goes through App.post so screens showing user data can
                // reload before this one closes.
                App.post(EventMessage(EventCode.REFRESH_USER))
                finish()
            }
        }

        /**
         * H5 请求原生激活操作。
         */
        @JavascriptInterface
        fun toActive() {
            trusted { viewModel.activate() }
        }

        /**
         * H5 请求跳转原生登录页面，并关闭当前页面。
         */
        @JavascriptInterface
        fun toLogin() {
            trusted {
                startActivity(Intent(this@WebBrowserActivity, LoginActivity::class.java))
                finish()
            }
        }

        /**
         * H5 请求用户退出登录，清除本地缓存、关闭所有页面并跳转登录页。
         */
        @JavascriptInterface
        fun emitLogOut() {
            trusted { doLogOut() }
        }

        /**
         * H5 请求联系客服。
         *
         * @param str 包含 imUserName、msg 的 JSON 字符串
         */
        @JavascriptInterface
        fun toSupport(str: String) {
            //在主线程处理客服请求
            trusted { obtainCustomerService(str) }
        }

        /**
         * 在主线程执行 [action]，仅当当前页面与启动页同域名时；用户跳转到的外部页面不可调用原生方法。
         */
        private fun trusted(action: () -> Unit) = runOnUiThread {
            // A page launched on host A that has navigated to host B gets its call dropped; the
            // stored launch URL still carries the original host after loadPage adds parameters.
            if (Uri.parse(webView?.url ?: "").host == Uri.parse(url ?: "").host) action()
        }

        /**
         * 执行退出登录清理，包括停止悬浮窗服务、清除用户数据、
         * 关闭所有 Activity 并跳转登录页。
         */
        private fun doLogOut() {
            //停止悬浮窗服务
            val floatWindowTickerService = Intent(this@WebBrowserActivity, FloatWindowTickerService::class.java)
            floatWindowTickerService.action = "action_float_show"
            // The service is stopped before user data is cleared and every activity is finished;
            // the login screen starts last, so it is the only screen left.
            stopService(floatWindowTickerService)
            UserDataCenter.getInstance().clearUserData()
            UserDataCenter.getInstance().removeCurrentAccount()
            ActivityStack.finishAll()     //关闭所有页面
            startActivity(Intent(this@WebBrowserActivity, LoginActivity::class.java))
            finish()
        }

        /**
         * 从 JSON 字符串中解析客服账号（未给出时用默认客服账号）和消息内容，发起客服通道请求并执行跳转。
         * 若解析出 msg 则发送 IM 消息，否则跳转客服聊天页面。
         */
        private fun obtainCustomerService(str: String) {
            viewModel.onSupportRequest {
                // The default account comes from AppDataCenter; optString with that fallback keeps
                // it when the JSON has no imUserName.
                var accountId: String? = AppDataCenter.getInstance().withPrefix("support")
                var message: String? = null
                try {
                    val jsonObject = JSONObject(str)
                    accountId = jsonObject.optString("imUserName", accountId)
                    // optString returns an empty string for a missing msg: {"imUserName":"u1"}
                    // opens the chat page with u1, while {"imUserName":"u1","msg":"hi"} sends "hi"
                    // to u1 instead.
                    message = jsonObject.optString("msg")
                } catch (_: Exception) {
                }
                // Malformed JSON is ignored by the empty catch, which leaves the default account
                // and a null message, so the chat page opens.
                if (accountId != null) {
                    if (message.isNullOrEmpty()) {
                        XKitRouter.withKey("imkit://chat/p2pChat.page")
                            .withParam("chat_account_id", accountId)
                            .withContext(this@WebBrowserActivity)
                            .navigate()
                    } else {
                        viewModel.sendSupportMessage(accountId, message)
                    }
                }
            }
        }

    }

}
