/*
 * Shows a full-width bottom dialog that renders a risk notice as HTML in a WebView and lets the
 * user confirm it, optionally recording a "don't show again" flag. newInstance stores the menu id
 * and flag key in the arguments, and initView reads them back and prepares the WebView before
 * initData asks the view model to load the announcement for that id. onStart resizes the window
 * every time the dialog starts. The confirm button writes the flag when the box is checked,
 * dismisses, then runs the callback set through setDismissCallback. Links tapped in the page open
 * in an in-app or external browser instead of the WebView.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.BrowserUtils
import app.util.ImageLoaderHolder
import app.util.ScreenMetrics
import ext.onClick
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.FragmentRiskRemindBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.strategy.vm.RiskRemindFragmentViewModel

class RiskRemindFragment : BaseDialogFragment<RiskRemindFragmentViewModel, FragmentRiskRemindBinding>(), LifecycleEventObserver {

    /**
     * Preference key set to true when the user confirms with the checkbox ticked; if it is null,
     * nothing is stored.
     */
    private var noMoreKey: String? = null
    private var menuId: String? = null
    /**
     * Run only by the confirm button, not by the close icon or by a lifecycle-driven dismiss.
     */
    private var dismissCallback: (() -> Unit)? = null

    init {
        // Set in init so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.fullScreenBottomFragment)
    }

    companion object{
        fun newInstance(
            menuId: String,
            noMoreKey:String
        ): RiskRemindFragment{
            val fragment = RiskRemindFragment()
            val bundle = Bundle()
            // These argument keys must match the ones read back in initView.
            bundle.putString("EXTRA_ID", menuId)
            bundle.putString("EXTRA_KEY", noMoreKey)
            fragment.arguments = bundle
            return fragment
        }
    }
    fun setDismissCallback(block:() -> Unit) {
        dismissCallback = block
    }
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        vb.webView.settings.apply {
            javaScriptEnabled = true
            blockNetworkImage = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = false
            useWideViewPort = true
            displayZoomControls = false
            allowFileAccess = false
            loadsImagesAutomatically = true
            defaultTextEncodingName = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }
    fun loadHtml(id: String?) {
        // Text colour follows night mode: white on a dark theme, gray otherwise.
        val color = if (ImageLoaderHolder.isNightMode(requireContext())) {
            "#FFFFFF"
        }else {
            "#666666"
        }
        // The given markup is placed inside the content div, and null gives an empty div; the
        // viewport fixes the scale at 1 so the notice cannot be zoomed.
        val html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>" +
                "<style>p{word-break:break-all;margin: 0;padding: 0;}.content{color:$color;font-size:14px;line-height:1.5em;}body{padding:0 6px 10px 6px}table{max-width:100%}</style></head>" +
                "<body><div class=\"content\">${id ?: ""}</div></body></html>"
        // With no base URL, the markup loads as inline data; relative links in it have nothing to
        // resolve against.
        vb.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
    override fun initView() {
        menuId = arguments?.getString("EXTRA_ID")
        noMoreKey = arguments?.getString("EXTRA_KEY")
        configureWebView()
        // The client is installed here, so links in any later loaded content go through the URL
        // routing below.
        setupWebViewClient()
    }

    /**
     * Runs on every start, so the height is recomputed each time. For example, a 2400 px screen
     * minus a status bar of 80, a title of 150 and a navigation bar of 120 gives a 2050 px dialog
     * pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dialogHeight: Int
        var safeAreaHeight: Int

        safeAreaHeight = ScreenMetrics.getNavigationBarHeight(mContext)
        dialogHeight = ScreenMetrics.getScreenHeight(mContext)
        val statusBarHeight = ScreenMetrics.getStatusBarHeight(dialog?.window,mContext)
        val top = mContext.resources.getDimensionPixelSize(R.dimen.title_height)

        dialog?.window?.apply {
            attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = dialogHeight - statusBarHeight -top -safeAreaHeight
            }
        }
        // 应用属性
        dialog?.window?.attributes = dialog?.window?.attributes

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Closes the dialog when a lifecycle this fragment observes is destroyed.
        if (event == Lifecycle.Event.ON_DESTROY){
            dismiss()
        }
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }
        vb.tvConfirm.onClick {
            // The flag is written only when the box is checked and a key exists; the dialog is
            // dismissed in every case.
            if (vb.checkBox.isChecked){
                noMoreKey?.let {
                    DataStoreHelper.putBoolean(it,true)
                }
            }
            dismiss()
            // The callback runs after dismiss() has been requested.
            dismissCallback?.invoke()
        }
    }

    override fun createViewBinding(): FragmentRiskRemindBinding {
        return FragmentRiskRemindBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): RiskRemindFragmentViewModel {
        return RiskRemindFragmentViewModel()
    }

    private fun setupWebViewClient() {
        vb.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                // URLs containing the fixed prefix open in WebBrowserActivity, and any other
                // non-empty URL goes to BrowserUtils.openUrl; returning true keeps the WebView
                // itself from navigating, and a null or empty URL falls back to the default
                // handling.
                if (url?.contains("https://news.company.example") == true){
                    WebBrowserActivity.navigator.start(requireContext(), url)
                    return true
                }else if (!url.isNullOrEmpty()){
                    BrowserUtils.openUrl(requireContext(),url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun initData() {
        // The local copy allows a smart cast of the mutable property; with no id, nothing is
        // requested.
        val menuId = this.menuId
        if (menuId!=null){
            viewModel.loadAnnounceDetail(menuId)
        }
    }
}
