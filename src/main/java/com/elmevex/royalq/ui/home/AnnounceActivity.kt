package com.elmevex.royalq.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.elmevex.royalq.databinding.ActivityAnnounceBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.home.adapter.AnnounceAdapter
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import com.elmevex.royalq.ui.home.vm.AnnounceActivityViewModel

/**
 * 公告中心：一级菜单作为标签，列出所选标签下的公告，点击进入详情
 */
class AnnounceActivity : BaseActivity<AnnounceActivityViewModel, ActivityAnnounceBinding>() {

    companion object {
        fun start(context: Context, menuId: String, level: String?, title: String?) {
            val intent = Intent(context, AnnounceActivity::class.java)
            intent.putExtra("EXTRA_MENU_ID", menuId)
            intent.putExtra("EXTRA_LEVEL", level)
            intent.putExtra("EXTRA_TITLE", title)
            context.startActivity(intent)
        }
    }

    private val groups = ArrayList<AnnounceTitle>()
    private val list = ArrayList<AnnounceTitle>()
    private lateinit var adapter: AnnounceAdapter

    override fun createViewBinding(): ActivityAnnounceBinding = ActivityAnnounceBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): AnnounceActivityViewModel = AnnounceActivityViewModel()

    override fun initView() {
        vb.titleText.text = intent.getStringExtra("EXTRA_TITLE")
        adapter = AnnounceAdapter(this, list, true)
        vb.announceList.layoutManager = LinearLayoutManager(this)
        vb.announceList.adapter = adapter
    }

    override fun initEvents() {
        vb.toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemClickListener { _, item -> AnnounceDetailActivity.start(this, item.menuid) }
        vb.refreshLayout.setOnRefreshListener { loadList() }
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showGroup(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initData() {
        loadList()
    }

    private fun loadList() {
        viewModel.loadAnnounceList(intent.getStringExtra("EXTRA_MENU_ID") ?: "", intent.getStringExtra("EXTRA_LEVEL"))
    }

    fun showAnnounceList(titles: List<AnnounceTitle>?) {
        vb.refreshLayout.finishRefresh()
        groups.clear()
        titles?.let { groups.addAll(it) }
        vb.tabLayout.removeAllTabs()
        groups.forEach { vb.tabLayout.addTab(vb.tabLayout.newTab().setText(it.content), false) }
        vb.tabLayout.visibility = if (groups.any { !it.children.isNullOrEmpty() }) View.VISIBLE else View.GONE
        if (groups.isNotEmpty()) vb.tabLayout.getTabAt(0)?.select()
        showGroup(0)
    }

    private fun showGroup(position: Int) {
        list.clear()
        val group = groups.getOrNull(position)
        // 没有子菜单时直接列出返回的公告
        if (vb.tabLayout.visibility == View.VISIBLE) group?.children?.let { list.addAll(it) } else list.addAll(groups)
        adapter.notifyDataSetChanged()
        vb.emptyState.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
