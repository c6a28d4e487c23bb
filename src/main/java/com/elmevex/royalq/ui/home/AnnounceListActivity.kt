package com.elmevex.royalq.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivityAnnounceListBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.adapter.AnnounceAdapter
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import com.elmevex.royalq.ui.home.vm.AnnounceListActivityViewModel

/**
 * 公告列表：按菜单和级别列出公告标题，点击进入详情
 */
class AnnounceListActivity : BaseActivity<AnnounceListActivityViewModel, ActivityAnnounceListBinding>() {

    companion object {
        fun start(context: Context, level: String?, menuId: String, title: String?, timeVisible: Boolean) {
            val intent = Intent(context, AnnounceListActivity::class.java)
            intent.putExtra("EXTRA_LEVEL", level)
            intent.putExtra("EXTRA_MENU_ID", menuId)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_TIME_VISIBLE", timeVisible)
            context.startActivity(intent)
        }
    }

    private val list = ArrayList<AnnounceTitle>()
    private lateinit var adapter: AnnounceAdapter

    override fun createViewBinding(): ActivityAnnounceListBinding =
        ActivityAnnounceListBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): AnnounceListActivityViewModel = AnnounceListActivityViewModel()

    override fun initView() {
        vb.titleText.text = intent.getStringExtra("EXTRA_TITLE")
        adapter = AnnounceAdapter(this, list, intent.getBooleanExtra("EXTRA_TIME_VISIBLE", true))
        vb.announceList.layoutManager = LinearLayoutManager(this)
        vb.announceList.adapter = adapter
    }

    override fun initEvents() {
        vb.toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemClickListener { _, item -> AnnounceDetailActivity.start(this, item.menuid) }
        vb.refreshLayout.setOnRefreshListener { loadList() }
    }

    override fun initData() {
        loadList()
    }

    private fun loadList() {
        viewModel.getAnnounceList(intent.getStringExtra("EXTRA_MENU_ID") ?: "", intent.getStringExtra("EXTRA_LEVEL"))
    }

    fun showAnnounceList(titles: List<AnnounceTitle>?) {
        vb.refreshLayout.finishRefresh()
        list.clear()
        titles?.let { list.addAll(it) }
        adapter.notifyDataSetChanged()
        vb.emptyState.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
