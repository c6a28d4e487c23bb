/*
 * Shows the user's comments in a paged pull-to-refresh list. Refresh resets offset to 0 and
 * load-more advances it by pageSize before asking the view model for that page. When a page
 * reaches showComments, an offset of 0 first clears items, so a refresh replaces the list while
 * later pages append to it. The adapter is built on this same items list, so changing it and
 * calling notifyDataSetChanged is enough to redraw.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivityCommentMeBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.ArticleDetailsActivity
import com.elmevex.royalq.ui.member.adapter.CommentMeAdapter
import com.elmevex.royalq.ui.member.model.CommentMe
import com.elmevex.royalq.ui.member.vm.CommentMeActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CommentMeActivity : BaseActivity<CommentMeActivityViewModel, ActivityCommentMeBinding>() {
    var adapter: CommentMeAdapter?=null
    private var offset = 0
    /**
     * The adapter holds this exact list, so it must be changed in place and never reassigned.
     */
    val items= ArrayList<CommentMe>()

    private val pageSize = 20


    private fun refresh(refreshLayout: RefreshLayout) {
        offset = 0
        viewModel.loadComments(false, pageSize, offset)
    }
    private fun loadMore(refreshLayout: RefreshLayout) {
        // With pageSize 20, the first load-more asks for offset 20 and the next for offset 40.
        offset += pageSize
        viewModel.loadComments(false, pageSize, offset)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showComments(list: List<CommentMe>?) {
        // Offset 0 comes from the first load or a pull-to-refresh, so the new page replaces what
        // was shown.
        if (offset == 0) {
            items.clear()
        }
        list?.let {
            items.addAll(list)
        }
        // A page shorter than pageSize means there is nothing more to load
        if ((list?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()

        // Emptiness is judged on all pages gathered so far, not just the latest page, so an empty
        // later page keeps the list visible.
        if (!items.isEmpty()) {
            vb.recyclerView.visibility=View.VISIBLE
            vb.emptyData.root.visibility= View.GONE
        } else {
            vb.recyclerView.visibility=View.GONE
            vb.emptyData.root.visibility= View.VISIBLE
        }
    }



    override fun initEvents() {

    }

    override fun initData() {
        offset = 0
        // The first load passes true, where refresh and load-more pass false; it also clears the
        // unread count once.
        viewModel.loadComments(true,pageSize,offset)
        viewModel.clearUnreadCount()
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        this.adapter = CommentMeAdapter(this, items, object :
            CommentMeAdapter.OnReplyListener {
            override fun onReply(item: CommentMe) {
                ArticleDetailsActivity.start(this@CommentMeActivity,item.aid,
                null,null,null)

            }

        })
        vb.recyclerView.adapter = this.adapter
        vb.refreshLayout.setOnRefreshListener { refreshLayout ->
            refresh(refreshLayout)
        }
        vb.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadMore(refreshLayout)
        }
    }

    override fun createViewBinding(): ActivityCommentMeBinding {
        return ActivityCommentMeBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CommentMeActivityViewModel {
        return CommentMeActivityViewModel()
    }
}
