package com.elmevex.royalq.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.elmevex.royalq.databinding.ActivityAnnounceDetailBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import com.elmevex.royalq.ui.home.vm.AnnounceDetailActivityViewModel

/**
 * 公告详情：标题、时间和正文（HTML）
 */
class AnnounceDetailActivity : BaseActivity<AnnounceDetailActivityViewModel, ActivityAnnounceDetailBinding>() {

    companion object {
        fun start(context: Context, menuId: String) {
            val intent = Intent(context, AnnounceDetailActivity::class.java)
            intent.putExtra("EXTRA_MENU_ID", menuId)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ActivityAnnounceDetailBinding =
        ActivityAnnounceDetailBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): AnnounceDetailActivityViewModel = AnnounceDetailActivityViewModel()

    override fun initView() {
    }

    override fun initEvents() {
        vb.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        viewModel.loadAnnounceDetail(intent.getStringExtra("EXTRA_MENU_ID") ?: "")
    }

    fun showAnnounceDetail(detail: AnnounceDetail) {
        val docdet = detail.docdet ?: return
        vb.titleText.text = docdet.title
        vb.dateText.text = docdet.showtime ?: docdet.createtime
        vb.contentWebView.loadDataWithBaseURL(null, docdet.content ?: "", "text/html", "utf-8", null)
    }
}
