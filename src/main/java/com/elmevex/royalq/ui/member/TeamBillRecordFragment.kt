/*
 * Lists transfer records for one type in pages of 20, optionally limited to a single day, with
 * pull-to-refresh and load-more. initView turns the optional timestamp argument into start and end
 * millisecond strings for that day in GMT+08:00. Every loadTransfers call sends those strings
 * along with type. Paging works like the day-income list: offset moves before each request, and
 * showRecords reads it to choose between replacing and appending.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.FragmentTeamBillRecordBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.member.adapter.TeamBillRecordAdapter
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.ui.member.vm.TeamBillRecordFragmentViewModel
import java.util.TimeZone

class TeamBillRecordFragment : BaseFragment<TeamBillRecordFragmentViewModel, FragmentTeamBillRecordBinding>() {

    private var type: String? = null

    /**
     * Bounds of the chosen day as decimal millisecond strings; both stay null when no day was
     * given and are sent that way.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    private var adapter: TeamBillRecordAdapter? = null
    private var offset = 0
    private val pageSize = 20
    private val items = ArrayList<Transfer>()

    override fun createViewModel(): TeamBillRecordFragmentViewModel = TeamBillRecordFragmentViewModel()

    override fun createBinding(): FragmentTeamBillRecordBinding {
        return FragmentTeamBillRecordBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        type = arguments?.getString("EXTRA_TYPE")
        // it is null only without arguments, and -1 is what newInstance stores for a null
        // timestamp. A Bundle lacking EXTRA_TIME returns 0, which passes this check.
        arguments?.getLong("EXTRA_TIME").let {
            if (it != null && it != -1L ) {
                //将这个时间戳转为这一天的开始时间到结束时间的时间戳
                val startTime = java.util.Calendar.getInstance().apply {
                    timeInMillis = it
                    // The zone is set after the instant, so the fields below belong to that
                    // instant's day in GMT+08:00. An instant at 18:30 there yields 00:00:00 and
                    // 23:59:59 of the same date. MILLISECOND is left untouched, so both bounds
                    // keep the input's milliseconds.
                    timeZone = TimeZone.getTimeZone("GMT+08:00")
                    set(java.util.Calendar.HOUR_OF_DAY, 0)
                    set(java.util.Calendar.MINUTE, 0)
                    set(java.util.Calendar.SECOND, 0)
                }
                val endTime = java.util.Calendar.getInstance().apply {
                    timeInMillis = it
                    timeZone = TimeZone.getTimeZone("GMT+08:00")
                    set(java.util.Calendar.HOUR_OF_DAY, 23)
                    set(java.util.Calendar.MINUTE, 59)
                    set(java.util.Calendar.SECOND, 59)
                }
                this.startTime = startTime.timeInMillis.toString()
                this.endTime = endTime.timeInMillis.toString()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = TeamBillRecordAdapter(requireContext(),items)
        binding.recyclerView.adapter = adapter
        //配置下拉刷新和下拉加载更多
        binding.refreshLayout.setOnRefreshListener {
            offset = 0
            // Every page reuses the same day bounds; only offset changes.
            viewModel.loadTransfers(false, offset, pageSize, type, startTime, endTime)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            offset += pageSize
            viewModel.loadTransfers(false, offset, pageSize, type, startTime, endTime)
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        offset = 0
        // First request; the true flag is passed only here.
        viewModel.loadTransfers(true, offset, pageSize, type, startTime, endTime)
    }

    //列表
    @SuppressLint("NotifyDataSetChanged")
    fun showRecords(records:List<Transfer>?) {
        // Offset 0 marks a first load or refresh, so the old list is dropped.
        if (offset == 0) items.clear()
        records?.let { items.addAll(it) }
        // Fewer than 20 records, or a null list, stops load-more.
        if ((records?.size ?: 0) < pageSize) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }else{
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
        if (items.isNotEmpty()){
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyData.root.visibility = View.GONE
        }else{
            binding.recyclerView.visibility = View.GONE
            binding.emptyData.root.visibility = View.VISIBLE
        }
    }

    companion object factory {
        fun newInstance(type: String?,timestamp:Long?): TeamBillRecordFragment {
            val fragment = TeamBillRecordFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_TYPE", type)
            // Null becomes -1, which initView treats as no day filter.
            bundle.putLong("EXTRA_TIME", timestamp ?: -1)
            fragment.arguments = bundle
            return fragment
        }
    }
}
