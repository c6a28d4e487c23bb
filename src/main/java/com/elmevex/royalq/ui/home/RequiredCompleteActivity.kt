/*
 * Offers a help link and two buttons that each reopen MainActivity on a chosen page and close this
 * screen. It loads no data and does no view setup.
 */
package com.elmevex.royalq.ui.home

import android.content.Intent
import android.view.LayoutInflater
import com.elmevex.royalq.databinding.ActivityRequiredCompleteBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import ext.onClick

class RequiredCompleteActivity : BaseActivity<BaseViewModel<ActivityRequiredCompleteBinding>, ActivityRequiredCompleteBinding>() {

    override fun createViewBinding(): ActivityRequiredCompleteBinding {
        return ActivityRequiredCompleteBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initEvents() {
        vb.ivDoubt.onClick {
            // Opens a fixed article address in the in-app browser and leaves this screen open
            // underneath.
            WebBrowserActivity.start(this, "https://news.service.example/#/articles/4870")
        }
        vb.tvChooseCircle.onClick {
            // Both buttons start MainActivity with an EXTRA_PAGE value, 2 here and 1 below, and
            // then finish this activity. The key string must match the one MainActivity reads, or
            // it opens on its default page.
            val mainIntent = Intent(this, MainActivity::class.java).apply {
                putExtra("EXTRA_PAGE", 2)
            }
            startActivity(mainIntent)
            finish()
        }
        vb.tvCreateOwner.onClick {
            val mainIntent = Intent(this, MainActivity::class.java).apply {
                putExtra("EXTRA_PAGE", 1)
            }
            startActivity(mainIntent)
            finish()
        }
    }

    override fun createViewModel(): BaseViewModel<ActivityRequiredCompleteBinding> {
        return BaseViewModel()
    }
}
