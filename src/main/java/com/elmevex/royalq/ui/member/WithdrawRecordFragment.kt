/*
 * Shows the user's withdrawal transfers as a paged list with pull-to-refresh and load-more. offset
 * is the one piece of state shared by the listeners and showRecords: refresh resets it to 0 and
 * load-more raises it by pageSize, both before calling the view model. When showRecords later gets
 * a page, an offset of 0 means a fresh first page, so the old rows are dropped. Any other offset
 * means the page is appended. The size of the page decides whether more can be loaded, and the
 * total row count decides between the list and the empty view.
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
import com.elmevex.royalq.ui.member.adapter.AssetsWithdrawAdapter
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.ui.member.vm.WithdrawRecordFragmentViewModel

class WithdrawRecordFragment : BaseFragment<WithdrawRecordFragmentViewModel, FragmentAssetsRecordBinding>() {

    private val records = ArrayList<Transfer>()
    private var adapter: AssetsWithdrawAdapter? = null
    /**
     * Start index of the most recently requested page, e.g. 0, then 20, then 40 as load-more
     * fires.
     */
    private var offset = 0
    private val pageSize = 20

    @SuppressLint("NotifyDataSetChanged")
    fun showRecords(list: List<Transfer>?) {
        // Must be read before any new request changes offset, since it tells a first page from a
        // later one.
        if (offset == 0) records.clear()
        list?.let { records.addAll(it) }

        // A page shorter than pageSize, such as 7 rows, or a null list, is read as the last page,
        // so load-more is turned off until the next refresh.
        if ((list?.size ?: 0) < pageSize) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        adapter?.notifyDataSetChanged()

        // Depends on the whole accumulated list, not the page just received, so an empty later
        // page keeps the rows already shown.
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
        viewModel.loadTransfers(true, offset, pageSize)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = AssetsWithdrawAdapter(requireContext(), records)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            // Reset to 0 so that the reply replaces the list.
            offset = 0
            viewModel.loadTransfers(false, offset, pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request, so the second page asks for offset 20 with a pageSize of
            // 20.
            offset += pageSize
            viewModel.loadTransfers(false, offset, pageSize)
        }
        binding.emptyDataView.tvEmpty.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
    }

    override fun initListener() {}

    override fun createBinding(): FragmentAssetsRecordBinding {
        return FragmentAssetsRecordBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): WithdrawRecordFragmentViewModel {
        return WithdrawRecordFragmentViewModel()
    }
}
