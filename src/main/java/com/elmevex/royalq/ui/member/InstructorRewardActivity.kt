/*
 * Shows an instructor's reward records as a paged, pull-to-refresh list, with a total in the
 * title. initView gives the adapter the same rewards list that showRewards later fills. It also
 * hooks the refresh and load-more gestures, which set pageOffset and ask the view model for one
 * page of pageSize items. showRewards reads pageOffset to tell a first page from a later one, so
 * the offset must be set before each request.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityInstructorRewardBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.InstructorRewardAdapter
import com.elmevex.royalq.ui.member.model.InstructorReward
import com.elmevex.royalq.ui.member.vm.InstructorRewardActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout

class InstructorRewardActivity : BaseActivity<InstructorRewardActivityViewModel, ActivityInstructorRewardBinding>() {
    // region PrivateData

    private val rewards = arrayListOf<InstructorReward.ListBean>()

    /**
     * Start index of the last page requested; 0 marks a first page, which showRewards replaces
     * rather than appends to.
     */
    private var pageOffset = 0

    private val pageSize = 20

    // endregion

    // region ResourceData

    private var rewardAdapter: InstructorRewardAdapter? = null

    // endregion

    @SuppressLint("NotifyDataSetChanged")
    fun showRewards(items: List<InstructorReward.ListBean>?, total: String?) {
        // On a first page the old rows are dropped and the title total is redrawn; a null or empty
        // total is formatted as "0".
        if (pageOffset == 0) {
            rewards.clear()
            vb.titleText.text = NumberUtil.formatScaled(if (total.isNullOrEmpty()) "0" else total, 6, 2)
        }
        items?.let { rewards.addAll(it) }
        // A page shorter than pageSize is treated as the last: with pageSize 20, 13 items (or
        // null, counted as 0) end load-more, while exactly 20 keeps it open.
        if ((items?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        // The adapter holds this same rewards list, so it only needs to be told the data changed.
        rewardAdapter?.notifyDataSetChanged()
        // Visibility follows the accumulated list, not the last page, so an empty later page keeps
        // the earlier rows on screen.
        if (rewards.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }

    private fun loadMoreRewards(refreshLayout: RefreshLayout) {
        // The offset advances before the request: from 0, the first load-more asks for offset 20,
        // the next for 40.
        pageOffset += pageSize
        viewModel.fetchReward(false, pageSize, pageOffset)
    }

    private fun refreshRewards(refreshLayout: RefreshLayout) {
        pageOffset = 0
        viewModel.fetchReward(false, pageSize, pageOffset)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        vb.subtitleText.text = "${getString(R.string.credit_total_rewards)} (USDT)"
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        rewardAdapter = InstructorRewardAdapter(this, rewards)
        vb.recyclerView.adapter = rewardAdapter
        vb.refreshLayout.setOnRefreshListener { refreshLayout -> refreshRewards(refreshLayout) }
        vb.refreshLayout.setOnLoadMoreListener { refreshLayout -> loadMoreRewards(refreshLayout) }
    }

    override fun initData() {
        pageOffset = 0
        // Only this first load passes true; refresh and load-more pass false.
        viewModel.fetchReward(true, pageSize, pageOffset)
    }

    override fun createViewBinding(): ActivityInstructorRewardBinding = ActivityInstructorRewardBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): InstructorRewardActivityViewModel = InstructorRewardActivityViewModel()

    override fun initEvents() {

    }
}
