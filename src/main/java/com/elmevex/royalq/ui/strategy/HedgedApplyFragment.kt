/*
 * Shows a bottom-sheet dialog that renders announcement text in a WebView and lets the user
 * request permission for the futures hedged-grid strategy. newInstance stores the exchange and
 * apply status in the arguments. initView reads them back, sets the confirm button and agreement
 * checkbox from the status, then configures the WebView and its link handling. initData requests
 * the announcement, and loadHtmlContent wraps text in a themed HTML page. Confirm sends the
 * permission request through the view model, and the dialog dismisses itself when a lifecycle it
 * observes reaches ON_DESTROY.
 */
package com.elmevex.royalq.ui.strategy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.FragmentHedgedApplyBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseDialogFragment
import com.elmevex.royalq.ui.strategy.vm.HedgedApplyFragmentViewModel
import ext.onClick
import app.util.BrowserUtils
import app.util.ImageLoaderHolder
import app.util.ScreenMetrics
import app.util.StatusBarUtils

class HedgedApplyFragment : BaseDialogFragment<HedgedApplyFragmentViewModel, FragmentHedgedApplyBinding>(), LifecycleEventObserver {
    /**
     * Falls back to "binance" when the argument is missing, and is sent unchanged with every
     * permission request.
     */
    var exchange = "binance"
    /**
     * Apply status read from the arguments: "new", "reject" and anything else, null included, each
     * select a different button layout in updateActionButtons.
     */
    var status: String? = null
    private fun onAgreeCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // Confirm is usable only while the agreement box is ticked. When status is "new" the box
        // is hidden, so this never runs and confirm keeps its initial disabled state.
        vb.tvConfirm.isEnabled = isChecked
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        with(vb.webView.settings) {
            // Scripts and DOM storage are enabled for the loaded page, while file access stays
            // off.
            javaScriptEnabled = true
            blockNetworkImage = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = false
            // Wide viewport support works with the viewport meta tag that loadHtmlContent writes,
            // which pins the page scale at 1.
            useWideViewPort = true
            displayZoomControls = false
            allowFileAccess = false
            loadsImagesAutomatically = true
            defaultTextEncodingName = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    /**
     * Reads status and touches vb, so it must run after the binding exists; initView calls it
     * right after reading the arguments.
     */
    fun updateActionButtons() {
        // "new" hides the agreement box and gives confirm the confirm-apply label with the ok
        // background and white text.
        if (status == "new") {
            vb.tvConfirm.text = getString(R.string.confirm_apply)
            vb.agreeCheckBox.visibility = View.GONE
            vb.tvConfirm.setBackgroundResource(R.drawable.ramp_url_ok)
            vb.tvConfirm.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c_ffffff)
            )
        } else if (status == "reject") {
            vb.tvConfirm.text = getString(R.string.apply)
            vb.agreeCheckBox.visibility = View.VISIBLE

            vb.tvConfirm.setBackgroundResource(R.drawable.ramp_white_bg2)
            vb.tvConfirm.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.c_ffffff)
            )
        } else {
            vb.tvConfirm.text = getString(R.string.view_apply_authorization)
            vb.agreeCheckBox.visibility = View.VISIBLE
        }
    }

    fun loadHtmlContent(it: String?) {
        // Text colour follows night mode so the injected page matches the app theme.
        val textColor = if (ImageLoaderHolder.isNightMode(requireContext())) "#FFFFFF" else "#666666"
        val fontSize = "14px"
        // Null content renders an empty content div instead of failing.
        val content = it ?: ""
        // Scale is fixed at 1 with user zoom off, and break-all wrapping plus a table max-width
        // keep long words and tables inside the screen width.
        val htmlData = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>" +
                "<style>p{word-break:break-all;margin: 0;padding: 0;}.content{color:" + textColor + ";font-size:" + fontSize + ";line-height:1.5em;}" +
                "body{padding:0 6px 10px 6px}table{max-width:100%}</style></head><body><div class=\"content\">" + content + "</div></body></html>"
        // No base URL is given, and links inside the content are routed by the client set in
        // setupWebViewClient.
        vb.webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
    }

    override fun initView() {
        exchange = arguments?.getString("EXTRA_EXCHANGE") ?: "binance"
        status = arguments?.getString("EXTRA_STATUS")
        // Button state is set before the WebView is configured, using the status read just above.
        updateActionButtons()
        configureWebView()
        setupWebViewClient()
    }

    override fun onStart() {
        super.onStart()
        val screenHeight = ScreenMetrics.getScreenHeight(mContext)
        val navigationBarHeight = ScreenMetrics.getNavigationBarHeight(mContext)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(dialog?.window, mContext)
        // Tab bar height comes from a dimension resource rather than a measured view.
        val fixHeight = mContext.resources.getDimensionPixelSize(R.dimen.tab_layout_height)

        // Bottom-anchored sheet filling the screen minus status bar, tab bar and navigation bar
        dialog?.window?.let { window ->
            window.attributes?.let { attribute ->
                attribute.gravity = Gravity.BOTTOM
                // -1 is MATCH_PARENT, so the sheet spans the full width.
                attribute.width = -1
                // For example, a 2400 px screen with an 80 px status bar, a 150 px tab bar and a
                // 120 px navigation bar gives a 2050 px tall sheet.
                attribute.height = screenHeight - statusBarHeight - fixHeight  - navigationBarHeight
                window.attributes = attribute
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    override fun initEvents() {
        vb.ivClose.onClick {
            dismiss()
        }
        vb.agreeCheckBox.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
            onAgreeCheckedChanged(view, isChecked)
        }
        vb.tvConfirm.onClick {
            // Market type and strategy are fixed, and only the exchange varies between requests.
            viewModel.applyStrategyPermission(exchange, "ufutures", "hedgedgrid")
        }
    }

    override fun createViewBinding(): FragmentHedgedApplyBinding {
        return FragmentHedgedApplyBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): HedgedApplyFragmentViewModel {
        return HedgedApplyFragmentViewModel()
    }

    fun setupWebViewClient() {
        vb.webView.webViewClient = object : WebViewClient() {
            // Each non-empty URL is kept out of the WebView, and returning true stops the WebView
            // from loading it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                return when {
                    // URLs containing the fixed news prefix open in the in-app browser activity.
                    url?.contains("https://news.example") == true -> {
                        WebBrowserActivity.navigator.start(requireContext(), request!!.url.toString())
                        true
                    }

                    // Any other non-empty URL is passed to BrowserUtils.openUrl.
                    request?.url?.toString()?.isNotEmpty() == true -> {
                        BrowserUtils.openUrl(requireContext(), request!!.url.toString())
                        true
                    }

                    else -> {
                        // Only a null or empty URL falls through to default handling.
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        }
    }

    override fun initData() {
        // Requests the announcement with a fixed id.
        viewModel.getAnnounceDetail("7457")
    }

    companion object {
        /**
         * applyStatus may be null, which selects the fallback button layout.
         */
        fun newInstance(exchange: String, applyStatus: String?): HedgedApplyFragment {
            val fragment = HedgedApplyFragment()
            val arguments = Bundle()
            arguments.putString("EXTRA_EXCHANGE", exchange)
            arguments.putString("EXTRA_STATUS", applyStatus)
            fragment.arguments = arguments
            return fragment
        }
    }

    init {
        // The style is set at construction, so it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle)
    }
}
