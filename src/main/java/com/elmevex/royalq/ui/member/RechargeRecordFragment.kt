/*
 * Shows recharge records as a paged list with pull-to-refresh and load-more, and switches to an
 * empty view when there are none. initData and the refresh and load-more listeners set offset and
 * ask the view model for one page. updateList takes a loaded page, merges it into records, closes
 * the indicators and sets which view is visible. offset decides whether a page replaces or extends
 * the list.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.FragmentAssetsRecordBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.member.adapter.AssetsRechargeAdapter
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.ui.member.vm.RechargeRecordFragmentViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 账户-入金
 */
class RechargeRecordFragment : BaseFragment<RechargeRecordFragmentViewModel, FragmentAssetsRecordBinding>() {

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    val records = arrayListOf<Transfer>()
    var adapter: AssetsRechargeAdapter? = null
    val pageSize = 20
    var offset = 0

    private fun onRefresh(layout: RefreshLayout) {
        offset = 0
        viewModel.loadRecords(false, offset, pageSize)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // Each load-more advances by one page, for example 0, then 20, then 40.
        offset += pageSize
        viewModel.loadRecords(false, offset, pageSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<Transfer>?) {
        // An offset of 0 means a first load or a refresh, so old rows are dropped; any other
        // offset appends.
        if (offset == 0) {
            records.clear()
        }
        list?.apply {
            records.addAll(this)
        }
        // A page shorter than pageSize means there is nothing more to load
        if ((list?.size ?: 0) < pageSize) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }

        adapter?.notifyDataSetChanged()

        if (records.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyDataView.root.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyDataView.root.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        offset = 0
        // Only this first load passes true; refresh and load-more pass false.
        viewModel.loadRecords(true, offset, pageSize)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = AssetsRechargeAdapter(requireContext(), records)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

        binding.emptyDataView.tvEmpty.setTextColor(ContextCompat.getColor(requireContext(), R.color.nm_text_list_secondary))
    }

    override fun initListener() {
    }

    override fun createBinding(): FragmentAssetsRecordBinding {
        return FragmentAssetsRecordBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): RechargeRecordFragmentViewModel {
        return RechargeRecordFragmentViewModel()
    }
}
