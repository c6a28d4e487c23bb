/*
 * Shows the latest version number and its release notes, and on confirm opens the configured url
 * with an ACTION_VIEW intent. The config is read once in initView, and the notes fall back to the
 * "en-US" entry when the current language has none. When VersionComparator returns exactly 1 for
 * the installed version against "min", forceUpdate is set. This hides the cancel button and makes
 * both back press and a successful url launch call ActivityStack.finishAll rather than only
 * finishing this screen.
 */
package com.elmevex.royalq.ui.member

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.google.gson.JsonObject
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityNewVersionBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import app.util.ActivityStack
import app.util.DeviceInfo
import app.util.LanguageManager
import app.util.VersionComparator
import ext.onClick
import util.ToastUtil

/**
 * Update prompt driven by the versionConfig JSON: "version", "min", "url", and per-language notes
 * keyed by language code.
 */
class NewVersionActivity : BaseActivity<BaseViewModel<ActivityNewVersionBinding>, ActivityNewVersionBinding>() {
    private var versionInfo: JsonObject? = null
    /**
     * Set only in initView and read by openUrl and onBackPressed.
     */
    private var forceUpdate = false

    private fun openUrl(url: String) {
        val uri: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no activity can open the url, the exception is caught, this screen stays open and the
        // url itself is shown in a toast.
        try {
            startActivity(intent)
            if (forceUpdate) {
                ActivityStack.finishAll()
            }else{
                finish()
            }
        } catch (e: Exception) {
            ToastUtil.show(this, url)
        }
    }

    override fun initView() {
        versionInfo = AppDataCenter.getInstance().versionConfig
        val min = versionInfo?.get("min")?.asString
        // A missing or empty "min" and a missing or empty "version" both default to "1.0.0".
        val minVersion = if (min.isNullOrEmpty()) "1.0.0" else min
        var version = "1.0.0"
        versionInfo?.let {
            val versionStr = it.get("version")?.asString
            if (!versionStr.isNullOrEmpty()) {
                version = versionStr
            }
        }

        val lang = LanguageManager.getLanguage()
        // If the current language code has no entry, the "en-US" text is shown. If neither key
        // exists, the notes are empty.
        var versionContent = versionInfo?.get("en-US")?.asString ?: ""
        val langStr = versionInfo?.get(lang)?.asString
        if (!langStr.isNullOrEmpty()) {
            versionContent = langStr
        }
        vb.textFour.text = version
        vb.textThree.text = versionContent

        val appVersion = DeviceInfo.getAppVersion()
        val minCompare = VersionComparator.compareVersions(appVersion, minVersion)
        if (minCompare == 1) {
            forceUpdate = true
            vb.tvCancel.visibility = View.GONE
        }
    }

    override fun initData() {
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The default back handling runs first, so this screen closes either way, and forceUpdate
        // only adds finishAll.
        super.onBackPressed()
        if (forceUpdate) {
            ActivityStack.finishAll()
        }
    }

    override fun initEvents() {
        vb.tvCancel.onClick {
            finish()
        }

        vb.tvConfirm.onClick {
            val url = versionInfo?.get("url")?.asString
            // A config without "url" leaves confirm with no effect.
            if (url != null) {
                openUrl(url)
            }
        }
    }

    override fun createViewModel(): BaseViewModel<ActivityNewVersionBinding> {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityNewVersionBinding {
        return ActivityNewVersionBinding.inflate(LayoutInflater.from(this))
    }
}
