/*
 * Shows a paged list of daily income records and opens a detail screen for a tapped day. The view
 * model's countDay call fetches a page at the current offset, and updateList receives the results.
 * offset drives both paging and whether a page replaces the list or extends it. The adapter is
 * bound to the same dayIncomes list that updateList edits in place, so it only redraws after
 * notifyDataSetChanged. Taps on days older than seven days show a toast instead of opening
 * BillDetailsActivity.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentBillCountBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.home.RequiredCompleteActivity
import com.elmevex.royalq.ui.home.RequiredLoadingActivity
import com.elmevex.royalq.ui.member.adapter.BillCountAdapter
import com.elmevex.royalq.ui.member.model.DayIncome
import com.elmevex.royalq.ui.member.vm.BillCountFragmentViewModel
import util.ToastUtil
import ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BillCountFragment :
    BaseFragment<BillCountFragmentViewModel, FragmentBillCountBinding>() {

    /**
     * Shared with BillCountAdapter by reference, so it must be cleared and filled in place rather
     * than reassigned.
     */
    private var dayIncomes: ArrayList<DayIncome> = arrayListOf()
    private var adapter: BillCountAdapter? = null
    /**
     * Row index of the next page to request: 0 on first load and refresh, then grows by pageSize
     * per load-more (0, 20, 40, …).
     */
    private var offset = 0
    private val pageSize = 20
    /**
     * Forwarded to BillDetailsActivity.start in its totalProfit argument.
     */
    var timeRange: String? = null

    override fun initData() {
        offset = 0
        viewModel.countDay(true, offset , pageSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<DayIncome>?) {
        // A null list leaves the current rows untouched but still ends the refresh and load-more
        // spinners below.
        if(list != null) {
            // Only the first page replaces the existing rows, so a refresh does not leave earlier
            // pages behind.
            if (offset == 0) {
                dayIncomes.clear()
            }
            dayIncomes.addAll(list)
        }
        // A short page means the server has run out: with pageSize 20, a page of 20 keeps
        // load-more enabled, while a page of 7 (or null, counted as 0) marks no more data.
        if ((list?.size ?: 0) < pageSize) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
        if(dayIncomes.isNotEmpty()){
            binding.recyclerView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        }else {
            binding.recyclerView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            val isMember = UserDataCenter.getInstance().user?.isMembershipValid() ?: false
            val hasApiKey = UserDataCenter.getInstance().hasValidApiKey()
            if (isMember && hasApiKey) {
                binding.emptyDataView.root.visibility = View.VISIBLE
                binding.tvGetStart.visibility = View.GONE
            } else {
                binding.emptyDataView.root.visibility = View.GONE
                binding.tvGetStart.visibility = View.VISIBLE
            }
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = BillCountAdapter(requireContext(), dayIncomes,
            object : BillCountAdapter.OnDayClickListener{
                override fun onDayClick(timestamp: Long, profit: String) {
                    // Today's date is taken as a calendar day in GMT+08:00. That string is then
                    // parsed with the device's default time zone to get a midnight timestamp.
                    val todayTimestamp = System.currentTimeMillis()
                    val todayStr = SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.ROOT
                    ).apply {
                        timeZone = TimeZone.getTimeZone("GMT+08:00")
                    }.format(todayTimestamp)
                    val todayDate = SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.ROOT
                    ).parse(todayStr)?.time

                    // 7*24*60*60*1000 = 604,800,000 ms, so a day at or before midnight minus seven
                    // days is refused. A timestamp exactly seven days back counts as too old.
                    if (todayDate != null && timestamp <= todayDate - 7 * 24*60*60*1000) {
                        ToastUtil.show(
                            requireContext(),
                            getString(R.string.history_query_limit)
                        )
                    } else {
                        BillDetailsActivity.start(
                            requireContext(),
                            timestamp,
                            profit,
                            timeRange,
                            !((requireActivity() as BillActivity).vb?.tvProfitToday?.isSelected?:true))
                    }
                }
            })
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            offset = 0
            viewModel.countDay(false, offset, pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The offset is advanced before the request, so updateList sees a non-zero offset and
            // appends instead of clearing.
            offset += pageSize
            viewModel.countDay(false, offset, pageSize)
        }
    }

    override fun initListener() {
        binding.tvGetStart.onClick {
            RequiredLoadingActivity.start(requireContext(),
                Intent(requireContext(), RequiredCompleteActivity::class.java))
        }
    }

    override fun createBinding() = FragmentBillCountBinding.inflate(LayoutInflater.from(requireContext()))

    override fun createViewModel() = BillCountFragmentViewModel()
}
