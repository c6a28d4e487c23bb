/*
 * Shows a static about page whose rows each open an outside profile or site in a browser or
 * matching app when tapped. The base class drives the lifecycle hooks, and this page only supplies
 * its binding, a plain view model and the click handlers.
 */
package com.elmevex.royalq.ui.member

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.elmevex.royalq.databinding.ActivityAboutUsBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import app.util.BrowserUtils
import ext.onClick

class AboutUsActivity : BaseActivity<BaseViewModel<ActivityAboutUsBinding>, ActivityAboutUsBinding>() {

    override fun initView() {
    }

    override fun initEvents()  {
        // Facebook goes through its own method because it first tries an app scheme, while the
        // other rows pass a web address straight to BrowserUtils.
        vb.layoutFacebook.onClick { openFacebook() }
        vb.layoutTwitter.onClick {
            BrowserUtils.openUrl(this, "https://twitter.com/ExampleOfficial?s=03")
        }
        vb.layoutTelegram.onClick {
            BrowserUtils.openUrl(this, "https://t.me/ExampleOfficialChannel")
        }
        vb.layoutYoutube.onClick {
            BrowserUtils.openUrl(this, "https://youtube.com/channel/UCexampleChannelId0000000")
        }
        vb.layoutWebsite.onClick {
            BrowserUtils.openUrl(this,"https://www.app.example")
        }
    }

    override fun initData() {
    }

    override fun createViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityAboutUsBinding> {
        // A bare BaseViewModel is enough, since the page loads no data and initData is empty.
        return BaseViewModel<ActivityAboutUsBinding>()
    }

    // Tries the Facebook app first, then falls back to the web page
    fun openFacebook() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data =
            Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/100000000000000")
        // startActivity throws when no installed app handles the fb scheme, so control drops into
        // the web fallback on the same Intent. The inner catch swallows a second failure, so a tap
        // with no handler at all does nothing.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            try {
                intent.data = Uri.parse("https://www.facebook.com/100000000000000")
                startActivity(intent)
            } catch (ex: Exception) {
            }
        }
    }
}
