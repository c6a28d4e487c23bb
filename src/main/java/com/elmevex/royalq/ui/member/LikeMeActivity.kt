package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivityLikeMeBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.ArticleDetailsActivity
import com.elmevex.royalq.ui.member.adapter.LikeMeAdapter
import com.elmevex.royalq.ui.member.model.ArticleLike
import com.elmevex.royalq.ui.member.vm.LikeActivityViewModel

//赞我的列表页
class LikeMeActivity : BaseActivity<LikeActivityViewModel, ActivityLikeMeBinding>() {

    private val articles = arrayListOf<ArticleLike>()

    private var adapter: LikeMeAdapter? = null

    private var offset = 0

    private val pageSize = 20

    override fun initData() {
        offset = 0
        viewModel.loadLikeMeList(true, pageSize, offset)
        // Opening the list clears the unread like count.
        viewModel.clearUnreadCount()
    }

    override fun initEvents() {
    }

    override fun initView() {
        //recyclerView
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LikeMeAdapter(this, articles)
        adapter?.setOnItemClickListener { _, item ->
            ArticleDetailsActivity.start(this, item.aid, null, null, null)
        }
        vb.recyclerView.adapter = adapter

        vb.refreshLayout.setOnRefreshListener {
            offset = 0
            viewModel.loadLikeMeList(false, pageSize, offset)
        }
        vb.refreshLayout.setOnLoadMoreListener {
            // Offset moves by one page, so 0 becomes 20 and then 40. If a request fails, the
            // offset is not rolled back.
            offset += pageSize
            viewModel.loadLikeMeList(false, pageSize, offset)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun renderArticles(list: List<ArticleLike>?) {
        // offset 0 means a first load or a refresh, so the old rows are dropped before appending.
        // Later pages, for example offset 20 or 40, only add rows.
        if (offset == 0) {
            articles.clear()
        }
        if (!list.isNullOrEmpty()) {
            articles.addAll(list)
        }
        val size = list?.size ?: 0
        // A page shorter than pageSize, for example 12 of 20 or a null list counted as 0, is taken
        // as the last page, and the refresh layout is put into its no-more-data state.
        if (size < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()

        if (articles.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }

    override fun createViewBinding(): ActivityLikeMeBinding {
        return ActivityLikeMeBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): LikeActivityViewModel {
        return LikeActivityViewModel()
    }
}
