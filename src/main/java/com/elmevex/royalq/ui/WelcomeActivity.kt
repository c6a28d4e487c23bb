/*
 * Shows the pages of WelcomePageAdapter in a ViewPager and leaves for MainActivity when tvStart is
 * tapped.
 */
package com.elmevex.royalq.ui

import android.content.Intent
import android.view.LayoutInflater
import com.elmevex.royalq.databinding.ActivityWelcomeBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.adapter.WelcomePageAdapter
import ext.onClick

/**
 * 首次登录的欢迎页：三页介绍，点击开始进入首页
 */
class WelcomeActivity : BaseActivity<BaseViewModel<ActivityWelcomeBinding>, ActivityWelcomeBinding>() {

    override fun createViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityWelcomeBinding> {
        return BaseViewModel()
    }

    override fun initView() {
        // The adapter takes the activity itself; no data is loaded, since initData is empty.
        vb.viewPager.adapter = WelcomePageAdapter(this)
    }

    override fun initEvents() {
        vb.tvStart.onClick {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing after starting MainActivity keeps back from returning to the welcome
            // pages.
            finish()
        }
    }

    override fun initData() {}
}
