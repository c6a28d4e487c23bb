/*
 * Lets the user pick a day, night or system theme and rebuilds the app's screens so the choice
 * takes effect. On each resume, the mode stored in ImageLoaderHolder decides which of three check
 * icons is visible. A tap marks the new choice and stores it through the matching
 * ImageLoaderHolder setter. It then closes every activity and starts a fresh task whose first
 * screen depends on login state.
 */
package com.elmevex.royalq.ui.member

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityThemeModeBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import app.util.ActivityStack
import app.util.ImageLoaderHolder
import ext.onClick

class ThemeModeActivity
    : BaseActivity<BaseViewModel<ActivityThemeModeBinding>, ActivityThemeModeBinding>() {

    override fun createViewBinding() = ActivityThemeModeBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel() = BaseViewModel<ActivityThemeModeBinding>()

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        updateThemeSelection(ImageLoaderHolder.getThemeMode())
    }

    override fun initEvents() {
        onClick(vb.layoutNight) {
            applyTheme("night")
        }
        onClick(vb.layoutDay) {
            applyTheme("day")
        }
        onClick(vb.layoutSystem) {
            applyTheme("system")
        }
    }

    // iconFirst marks day, iconSecond marks night and iconThird marks system; any other value,
    // including null, falls back to the system mark.
    private fun updateThemeSelection(mode: String?) {
        if (mode == "day") {
            vb.iconSecond.visibility = View.INVISIBLE
            vb.iconFirst.visibility = View.VISIBLE
            vb.iconThird.visibility = View.INVISIBLE
        } else if (mode == "night") {
            vb.iconSecond.visibility = View.VISIBLE
            vb.iconFirst.visibility = View.INVISIBLE
            vb.iconThird.visibility = View.INVISIBLE
        } else {
            vb.iconSecond.visibility = View.INVISIBLE
            vb.iconFirst.visibility = View.INVISIBLE
            vb.iconThird.visibility = View.VISIBLE
        }
    }

    private fun applyTheme(mode: String) {
        updateThemeSelection(mode)
        if (mode == "day") {
            ImageLoaderHolder.setDayMode()
        } else if (mode == "night") {
            ImageLoaderHolder.setNightMode()
        } else {
            ImageLoaderHolder.setSystemMode()
        }
        // Restart the app's screens so the new theme is applied everywhere
        ActivityStack.finishAll()
        // Logged-in users go to MainActivity; without a token the register screen is reopened if
        // ActivityStack still finds one, otherwise login.
        val intent = if (!UserDataCenter.getInstance().isTokenEmpty()) {
            Intent(this, MainActivity::class.java)
        } else {
            var registerActivity = ActivityStack.findActivity(RegisterActivity::class.java)
            if (registerActivity != null) {
                Intent(this, RegisterActivity::class.java)
            } else {
                Intent(this, LoginActivity::class.java)
            }
        }
        // CLEAR_TASK together with NEW_TASK drops whatever remains in the task, so the chosen
        // screen starts alone.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // This screen finishes too, so it is not left behind the new task.
        finish()
    }

}
