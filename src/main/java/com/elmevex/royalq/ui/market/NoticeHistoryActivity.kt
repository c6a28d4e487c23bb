/*
 * Shows the alert message history as a paged list with pull-to-refresh and load-more, and opens
 * AllRemindActivity for editing alerts. Each load asks the view model for pageSize items at
 * pageOffset. The result comes back through showMessages, which replaces the list when pageOffset
 * is 0 and appends to it otherwise.
 */
package com.elmevex.royalq.ui.market

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivityNoticeHistoryBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.market.adapter.NoticeHistoryAdapter
import com.elmevex.royalq.ui.market.model.SubscribeMsg
import com.elmevex.royalq.ui.market.vm.NoticeHistoryActivityViewModel
import ext.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NoticeHistoryActivity : BaseActivity<NoticeHistoryActivityViewModel, ActivityNoticeHistoryBinding>() {

    private var adapter: NoticeHistoryAdapter? = null
    /**
     * Offset of the page most recently requested; 0 means the next result replaces the list.
     */
    private var pageOffset = 0
    private val pageSize = 20
    private val messages = ArrayList<SubscribeMsg>()

    override fun createViewModel(): NoticeHistoryActivityViewModel {
        return NoticeHistoryActivityViewModel()
    }

    override fun createViewBinding(): ActivityNoticeHistoryBinding {
        return ActivityNoticeHistoryBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = NoticeHistoryAdapter(this, messages)
        vb.recyclerView.adapter = adapter

        vb.refreshLayout.setOnRefreshListener { onRefresh(it) }
        vb.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    override fun initEvents() {
        onClick(vb.ivEdit) { startActivity(Intent(this, AllRemindActivity::class.java)) }
    }

    override fun initData() {
        pageOffset = 0
        viewModel.loadSubscribeMsgList(true, pageSize, pageOffset)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageOffset = 0
        viewModel.loadSubscribeMsgList(false, pageSize, pageOffset)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances by one page before the request, e.g. from 0 to 20 for the second page.
        pageOffset += pageSize
        viewModel.loadSubscribeMsgList(false, pageSize, pageOffset)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showMessages(messages: List<SubscribeMsg>?) {
        // Only a first page replaces existing rows; later pages are appended.
        if (pageOffset == 0) {
            this.messages.clear()
        }

        messages?.let { this.messages.addAll(it) }
        // 返回条数不足一页时视为没有更多数据
        if ((messages?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.resetNoMoreData()
            vb.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
        if (this.messages.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }
}
