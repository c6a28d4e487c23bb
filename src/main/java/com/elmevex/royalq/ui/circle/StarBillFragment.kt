/*
 * Lists the transfer records of one exchange with refresh and load-more paging, and shows a member
 * entry only to a star user. initData requests the first page, the sync settings and the fan
 * count. showTransfers, updateMemberVisibility and updateFanCount are the public methods that take
 * a transfer page, the sync settings and a fan-count reply. offset is read both by the requests
 * and by showTransfers, so each page is merged by the offset in force when it arrives.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import talvivel.Talvivel
import com.elmevex.royalq.databinding.FragmentStarBillBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.adapter.StarBillAdapter
import com.elmevex.royalq.ui.circle.vm.StarBillFragmentViewModel
import com.elmevex.royalq.ui.member.model.Transfer
import ext.onClick

/**
 * 某个交易所下的跟单分成账单（sync_star 转账），以及跟单成员入口
 */
class StarBillFragment : BaseFragment<StarBillFragmentViewModel, FragmentStarBillBinding>() {

    /**
     * Falls back to "binance" when no argument is given, both here and in initView.
     */
    private var exchange: String = "binance"
    private var adapter: StarBillAdapter? = null
    private val transfers = ArrayList<Transfer>()
    /**
     * Start index of the last requested page: refresh resets it to 0 and load-more adds pageSize,
     * giving 0, 20, 40 and so on.
     */
    private var offset = 0
    private val pageSize = 20

    companion object {
        private const val EXTRA_EXCHANGE = "EXTRA_EXCHANGE"

        fun newInstance(exchange: String): StarBillFragment {
            val fragment = StarBillFragment()
            fragment.arguments = Bundle().apply { putString(EXTRA_EXCHANGE, exchange) }
            return fragment
        }
    }

    override fun createViewModel(): StarBillFragmentViewModel {
        return StarBillFragmentViewModel()
    }

    override fun createBinding(): FragmentStarBillBinding {
        return FragmentStarBillBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        exchange = arguments?.getString(EXTRA_EXCHANGE) ?: "binance"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = StarBillAdapter(requireContext(), transfers)
        binding.recyclerView.adapter = adapter
        binding.layoutRefresh.setOnRefreshListener {
            offset = 0
            viewModel.fetchTransfers(false, offset, pageSize, exchange, null, null)
        }
        binding.layoutRefresh.setOnLoadMoreListener {
            // offset is advanced before the request, so showTransfers sees the new value and
            // appends rather than clears.
            offset += pageSize
            viewModel.fetchTransfers(false, offset, pageSize, exchange, null, null)
        }
        // 只有开启了带单（star）的用户才看得到成员入口
        binding.layoutMember.visibility = View.GONE
    }

    override fun initListener() {
        binding.layoutMember.onClick {
            StarMemberActivity.start(requireContext(), exchange)
        }
    }

    override fun initData() {
        offset = 0
        viewModel.fetchTransfers(true, offset, pageSize, exchange, null, null)
        viewModel.fetchSyncSet(exchange, "spot", "martin")
        viewModel.fetchSyncFanCount(exchange, "spot", "martin")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showTransfers(list: List<Transfer>?) {
        // offset 0 replaces the list, a later page appends to it
        if (offset == 0) transfers.clear()
        list?.let { transfers.addAll(it) }
        // A page shorter than pageSize marks the end: with offset 40 and 7 items back, the 7 are
        // appended and further loading is turned off. A null list counts as 0 items, so it also
        // ends paging and, at offset 0, leaves the list empty.
        if ((list?.size ?: 0) < pageSize) {
            binding.layoutRefresh.finishRefreshWithNoMoreData()
            binding.layoutRefresh.finishLoadMoreWithNoMoreData()
        } else {
            binding.layoutRefresh.finishRefresh()
            binding.layoutRefresh.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
        // The empty view and the list are swapped on the merged total, not on the size of this
        // page.
        binding.layoutEmpty.contentLayout.visibility = if (transfers.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (transfers.isEmpty()) View.GONE else View.VISIBLE
    }

    fun updateMemberVisibility(list: List<Talvivel.SyncSetMessage>?) {
        // 与圈子主页相同：角色为 star 且状态为 open 时才是带单人
        val isStar = list?.any { it.role == "star" && it.status == "open" } == true
        // The entry is hidden again when no item has role star and status open, or when the list
        // is null.
        binding.layoutMember.visibility = if (isStar) View.VISIBLE else View.GONE
    }

    fun updateFanCount(message: Talvivel.SyncFanCountMessage?) {
        // SyncFanCountMessage carries no fields in talvivel.proto, so there is no count to show;
        // a reply only confirms that the user has fans to list.
        if (message != null && binding.layoutMember.visibility == View.VISIBLE) {
            // This depends on the member entry already being visible, so a fan-count reply that
            // arrives before updateMemberVisibility shows the entry leaves tvMemberNumTotal
            // hidden.
            binding.tvMemberNumTotal.visibility = View.VISIBLE
        }
    }
}
