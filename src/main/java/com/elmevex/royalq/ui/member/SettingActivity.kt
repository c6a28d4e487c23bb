/*
 * Settings screen that shows the app version, language, theme and currency, opens a separate
 * screen for each row, and handles logout. initData reuses the cached version config or asks the
 * view model to fetch it, and refreshVersionView turns that config into the update badge. Rows
 * meant for signed-in users are hidden when UserDataCenter has no token. A language change comes
 * back through resultLauncher, which finishes every activity and restarts at a screen chosen from
 * login state. Logout clears user data first; the view model's IM logout callback then stops the
 * float window and opens login.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.util.ActivityStack
import app.util.DeviceInfo
import app.util.ImageLoaderHolder
import app.util.LanguageManager
import app.util.VersionComparator
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySettingBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.floatwindow.FloatWindowSetActivity
import com.elmevex.royalq.ui.floatwindow.FloatWindowTickerService
import com.elmevex.royalq.ui.member.vm.SettingActivityViewModel
import util.ToastUtil
import ext.onClick

class SettingActivity : BaseActivity<SettingActivityViewModel, ActivitySettingBinding>() {

    /**
     * A language change counts only when the result is RESULT_OK with a non-null data intent; any
     * other result leaves this screen as it is. Every activity is finished first so none keeps the
     * old language. The restart target is MainActivity when a token exists, RegisterActivity when
     * ActivityStack still reports one, and LoginActivity otherwise.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            ActivityStack.finishAll()
            val targetClass = if (!UserDataCenter.getInstance().isTokenEmpty()) {
                MainActivity::class.java
            } else if (ActivityStack.findActivity(RegisterActivity::class.java) != null) {
                RegisterActivity::class.java
            } else {
                LoginActivity::class.java
            }
            // NEW_TASK plus CLEAR_TASK makes the target the root of a fresh task, so Back cannot
            // return to a screen from before the change.
            startActivity(Intent(this, targetClass).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
            finish()
        }
    }

    override fun createViewBinding() = ActivitySettingBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): SettingActivityViewModel = SettingActivityViewModel()

    /**
     * Version config read by refreshVersionView and the update click. It is null until initData
     * runs, and stays null if the cache was empty at that point.
     */
    var versionInfo: JsonObject? = null

    override fun initData() {
        versionInfo = AppDataCenter.getInstance().versionConfig
        // On a cache miss nothing on the badge changes here; refreshVersionView is called directly
        // only when a cached config already exists.
        if (versionInfo == null) {
            // Fetch it if it's null
            viewModel.checkLastVersion()
        }else{
            refreshVersionView()
        }
    }

    override fun initView() {
        // Starts with the installed version; refreshVersionView may overwrite it with the config's
        // version.
        vb.textView9.text = "v${DeviceInfo.getAppVersion()}"
        vb.textView4.text = LanguageManager.getLanguageName(this, LanguageManager.getLanguage())

        // Hide theme mode option on lower versions if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The theme row is shown only on API 29 (Q) and newer.
            vb.layoutTheme.visibility = View.VISIBLE
        } else {
            vb.layoutTheme.visibility = View.GONE
        }
        vb.textView2.text = AppDataCenter.getInstance().currency

        // Without a token the user is treated as signed out. The currency, float window, notice
        // and about rows are removed, while logout is made INVISIBLE so it keeps its layout space.
        if ( UserDataCenter.getInstance().isTokenEmpty()){
            vb.layoutCurrency.visibility = View.GONE
            vb.tvFloatWindow.visibility = View.GONE
            vb.tvNotice.visibility = View.GONE
            vb.tvAboutUs.visibility = View.GONE
            vb.tvLogout.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than in initView, so returning from ThemeModeActivity shows
        // the current choice. Any value other than day or night falls back to the system-mode
        // label.
        val themeMode = ImageLoaderHolder.getThemeMode()
        vb.textView8.text = when (themeMode) {
            "day" -> getString(R.string.exchange_switch_theme_bright)
            "night" -> getString(R.string.exchange_switch_theme_night)
            else -> getString(R.string.ThemeSystemMode)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshVersionView() {
        // A missing or empty version string falls back to 1.0.0. When compareVersions(current,
        // new) returns 1, the badge shows and the label switches to the config version: a config
        // version of 2.1.0 makes it read v2.1.0. Any other result hides the badge.
        val newVersion = versionInfo?.get("version")?.asString?.takeIf { it.isNotEmpty() } ?: "1.0.0"
        val curVersion: String = DeviceInfo.getAppVersion()
        if (VersionComparator.compareVersions(curVersion, newVersion) == 1) {
            vb.imageView.visibility = View.VISIBLE
            vb.textView9.text = "v${newVersion}"
        } else {
            vb.imageView.visibility = View.GONE
        }
    }

    override fun initEvents() {
        vb.layoutVersionUpdate.onClick {
            // Re-reads the cached config on each click instead of using the field, but the field
            // must also be non-null for NewVersionActivity to open; otherwise a toast says the app
            // is already current.
            val latestInfo = AppDataCenter.getInstance().versionConfig
            val curVersion: String = DeviceInfo.getAppVersion()
            val newVersion = latestInfo?.get("version")?.asString?.takeIf { it.isNotEmpty() } ?: "1.0.0"
            if(versionInfo!=null&&VersionComparator.compareVersions(curVersion, newVersion) == 1){
                startActivity(Intent(this, NewVersionActivity::class.java))
            }else{
                ToastUtil.show(this, getString(R.string.is_latest_version))
            }
        }
        vb.layoutLanguage.onClick {
            resultLauncher.launch(Intent(this, LanguageActivity::class.java))
        }
        vb.layoutTheme.onClick {
            startActivity(Intent(this, ThemeModeActivity::class.java))
        }
        vb.layoutCurrency.onClick {
            startActivity(Intent(this, CurrencyActivity::class.java))
        }
        vb.tvFloatWindow.onClick {
            startActivity(Intent(this, FloatWindowSetActivity::class.java))
        }
        vb.tvNotice.onClick {
             startActivity(Intent(this, NoticeSetActivity::class.java))
        }
        vb.tvNetworkSet.onClick {
            startActivity(Intent(this, ExchangeNodeActivity::class.java))
        }
        vb.tvAboutUs.onClick {
             startActivity(Intent(this, AboutUsActivity::class.java))
        }
        vb.tvLogout.onClick {
            // When an FCM token is stored, only the view model's deleteFcmToken is called here and
            // logout() is not. logout() runs directly only when the stored token is empty.
            val preFcmToken = DataStoreHelper.get("SP_FCM_TOKEN", "")
            if (preFcmToken.isNotEmpty()) {
                viewModel.deleteFcmToken(preFcmToken)
            } else {
                logout()
            }
        }
    }

    fun logout() {
        // Local user data is cleared before the IM logout starts. Stopping the float window
        // service, finishing all activities and opening LoginActivity all wait for the logoutIm
        // callback.
        UserDataCenter.getInstance().clearUserData()
        viewModel.logoutIm {
            //退出浮窗
            val intent = Intent(this, FloatWindowTickerService::class.java).apply {
                action = "action_float_show"
            }
            stopService(intent)
            ActivityStack.finishAll()
            val targetClass =  LoginActivity::class.java
            startActivity(Intent(this, targetClass))
            finish()
        }
    }
}
