/*
 * Chooses the first screen from the stored token and closes itself; the view and event hooks stay
 * empty because the activity only routes.
 */
package com.elmevex.royalq.ui

import android.content.Intent
import android.view.LayoutInflater
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySplashBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.LoginActivity

/**
 * 启动页（Launcher）：有登录凭证进入首页，否则进入登录页。
 * 推送点开时带来的 extras（如 payload、msgType）原样交给首页处理。
 */
class SplashActivity : BaseActivity<BaseViewModel<ActivitySplashBinding>, ActivitySplashBinding>() {

    override fun createViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivitySplashBinding> {
        return BaseViewModel()
    }

    override fun initView() {}

    override fun initEvents() {}

    override fun initData() {
        val target = if (!UserDataCenter.getInstance().isTokenEmpty()) {
            MainActivity::class.java
        } else {
            LoginActivity::class.java
        }
        val next = Intent(this, target)
        // Extras are copied only when the launching intent has any; without them the next screen
        // starts with a bare intent.
        intent?.extras?.let { next.putExtras(it) }
        startActivity(next)
        // finish removes the splash from the back stack, so pressing back does not return to it.
        finish()
    }
}
