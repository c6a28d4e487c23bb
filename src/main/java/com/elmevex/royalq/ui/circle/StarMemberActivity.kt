/*
 * Lists the fans of one exchange in pages. Refresh reloads from offset 0, load-more moves offset
 * on by pageSize before calling getSyncFans, and showMembers clears or appends by the offset in
 * force when a page arrives. start is the entry point and carries the exchange as an intent extra.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import talvivel.Talvivel
import com.elmevex.royalq.databinding.ActivityStarMemberBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.StarMemberAdapter
import com.elmevex.royalq.ui.circle.vm.StarMemberActivityViewModel

/**
 * 带单人在某个交易所的跟单成员（fans）列表
 */
class StarMemberActivity : BaseActivity<StarMemberActivityViewModel, ActivityStarMemberBinding>() {

    /**
     * Used when the intent has no exchange extra.
     */
    private var exchange: String = "binance"
    private var adapter: StarMemberAdapter? = null
    private val members = ArrayList<Talvivel.SyncSetMessage>()
    private var offset = 0
    private val pageSize = 20

    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"

        fun start(context: Context, exchange: String) {
            val intent = Intent(context, StarMemberActivity::class.java)
            intent.putExtra(EXTRA_EXCHANGE, exchange)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ActivityStarMemberBinding {
        return ActivityStarMemberBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): StarMemberActivityViewModel {
        return StarMemberActivityViewModel()
    }

    override fun initView() {
        exchange = intent?.getStringExtra(EXTRA_EXCHANGE) ?: "binance"
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = StarMemberAdapter(this, members)
        vb.recyclerView.adapter = adapter
        vb.refreshLayout.setOnRefreshListener {
            offset = 0
            // Resetting offset first makes showMembers replace the list with this page.
            viewModel.getSyncFans(false, exchange, "spot", "martin", offset, pageSize)
        }
        vb.refreshLayout.setOnLoadMoreListener {
            // offset is advanced before the request, for example from 0 to 20, so the reply is
            // appended.
            offset += pageSize
            viewModel.getSyncFans(false, exchange, "spot", "martin", offset, pageSize)
        }
    }

    override fun initEvents() {}

    override fun initData() {
        offset = 0
        viewModel.getSyncFans(true, exchange, "spot", "martin", offset, pageSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showMembers(list: List<Talvivel.SyncSetMessage>?) {
        // A reply at offset 0 drops the earlier members first; a null list adds nothing.
        if (offset == 0) members.clear()
        list?.let { members.addAll(it) }
        // Fewer items than pageSize, or null, ends paging: 20 items keep load-more on, while 5
        // turn it off.
        if ((list?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefreshWithNoMoreData()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        // The whole list is redrawn after each page, since clearing and appending both change it.
        adapter?.notifyDataSetChanged()
    }
}
