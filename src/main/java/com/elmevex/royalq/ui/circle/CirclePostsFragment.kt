/*
 * Shows a paged feed of circle articles, hides any whose id is in the app-wide article blacklist,
 * and routes taps to the detail, share, comment, like and per-article action screens. initData and
 * pull-to-refresh start from offset 0, load-more advances offset by pageSize, and showArticles
 * clears the list only when offset is 0. Both showArticles and the blacklist event handler end
 * with refreshEmptyState, which notifies the adapter and switches between the list and the empty
 * view. Blacklisting from the action menu only records the id; rows leave the feed when an
 * ADD_ARTICLE_BLACKLIST event reaches handleEventMessage.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentCirclePostsBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.adapter.CirclePostsAdapter
import com.elmevex.royalq.ui.circle.dialog.ArticleActionDialog
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.vm.CirclePostsFragmentViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import app.event.EventMessage
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CirclePostsFragment : BaseFragment<CirclePostsFragmentViewModel, FragmentCirclePostsBinding>() {

    companion object {
        fun newInstance(): CirclePostsFragment {
            val fragment = CirclePostsFragment()
            return fragment
        }
    }

    var adapter: CirclePostsAdapter? = null
    /**
     * Mutated in place by showArticles and handleEventMessage; initView gives this same instance
     * to the adapter.
     */
    val articles = ArrayList<CircleArticle>()
    private var offset = 0
    private val pageSize = 20

    /**
     * Resets offset so the first showArticles call clears any rows left from earlier.
     */
    override fun initData() {
        this.offset = 0
        viewModel.loadArticles(true, offset, pageSize)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        this.adapter = CirclePostsAdapter(requireContext(), articles, object : CirclePostsAdapter.ArticleActionListener {
            override fun onActionClick(article: CircleArticle) {
                showArticleActions(article)
            }

            override fun onItemClick(article: CircleArticle) {
                ArticleDetailsActivity.start(requireContext(), article.id, article.gid, article, null)
            }

            override fun onShareClick(article: CircleArticle) {
                ArticleShareActivity.start(requireContext(), article.id, article, null)
            }

            override fun onCommentClick(article: CircleArticle) {
                ArticleDetailsActivity.start(requireContext(), article.id, article.gid, article, null, true)
            }

            override fun onLikeChanged(like_id: Long, article_id: Long) {
                viewModel.likeArticle(like_id, article_id)
            }
        })
        binding.recyclerView.adapter = this.adapter
        binding.contentRefreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.contentRefreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    override fun initListener() {
    }

    override fun createBinding(): FragmentCirclePostsBinding {
        return FragmentCirclePostsBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): CirclePostsFragmentViewModel {
        return CirclePostsFragmentViewModel()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        this.offset = 0
        viewModel.loadArticles(false, offset, pageSize)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request: with pageSize 20, pages start at 0, 20 and 40.
        this.offset += pageSize
        viewModel.loadArticles(false, offset, pageSize)
    }

    fun showArticles(articles: List<CircleArticle>?) {
        if (offset == 0) {
            this.articles.clear()
        }
        // Blacklisted articles are not shown
        articles?.forEach {
            if (AppDataCenter.getInstance().articleBlacklist.contains(it.id).not()) {
                this.articles.add(it)
            }
        }
        (articles?.size ?: 0 < pageSize).let {
            if (it) {
                binding.contentRefreshLayout.finishRefreshWithNoMoreData()
                binding.contentRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.contentRefreshLayout.finishRefresh()
                binding.contentRefreshLayout.finishLoadMore()
            }
        }
        refreshEmptyState()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshEmptyState() {
        this.adapter?.notifyDataSetChanged()
        if (articles.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyDataBinding.contentLayout.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyDataBinding.contentLayout.visibility = View.VISIBLE
        }
    }

    private fun showArticleActions(article: CircleArticle) {
        // Both flags compare against the signed-in user's id: joined holds when that user equals
        // the article's groupOwner, and isSelf when it equals the article's userId.
        val joined = article.groupOwner == UserDataCenter.getInstance().user?.id
        val isSelf = article.userId == UserDataCenter.getInstance().user?.id
        var actionDialog: Dialog? = null
        // Each action string from the dialog maps to one branch, and an unrecognized string does
        // nothing.
        actionDialog = ArticleActionDialog(requireContext(), joined, false, isSelf, article.highlight, callback = { action ->
            when (action) {
                "essence" -> {
                    viewModel.highlightArticle(article)
                }
                "complaint" -> {
                    CircleComplaintActivity.start(requireContext(), "article", article.id)
                }
                "delete" -> {
                    // Deletion needs confirmation; the confirm callback dismisses the dialog
                    // itself before asking the view model to delete.
                    showConfirmDialog(getString(R.string.delete_article_tips)) { confirmDialog ->
                        confirmDialog.dismiss()
                        viewModel.deleteArticle(article)
                    }
                }
                "edit" -> {
                    ArticlePublishActivity.start(requireContext(), article.gid, null, article)
                }
                "share" -> {
                    ArticleShareActivity.start(requireContext(), article.id, article, null)
                }
                "blacklist" -> {
                    // No row is removed here; the ADD_ARTICLE_BLACKLIST branch below prunes the
                    // list.
                    AppDataCenter.getInstance().addArticleBlacklist(article.id)
                }
            }
        })
        showDialog(actionDialog)
    }

    /**
     * The cancel button is given no callback here. The confirm button passes the dialog to
     * callback, which must dismiss it.
     */
    private fun showConfirmDialog(message: String, callback: (Dialog) -> Unit) {
        val confirmDialog = AppConfirmDialog.ConfirmBuilder(requireContext())
            .setMessage(message)
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), callback)
            .create()
        showDialog(confirmDialog)
    }

    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        when(msg.code) {
            EventCode.ADD_ARTICLE_BLACKLIST -> {
                // Matches are gathered first and removed afterwards, because removing from
                // articles inside its own forEach would throw ConcurrentModificationException.
                val removingArticles = ArrayList<CircleArticle>()
                articles.forEach {
                    if (AppDataCenter.getInstance().articleBlacklist.contains(it.id)) {
                        removingArticles.add(it)
                    }
                }
                // Rows are removed by equality with the collected elements. refreshEmptyState then
                // redraws the list and shows the empty view if nothing is left.
                this.articles.removeAll(removingArticles.toSet())
                refreshEmptyState()
            }
            else -> {}
        }
    }
}
