/*
 * Shows a team's income as a paged list of days, plus today's profit and balance, which the user
 * can mask. The type and tag from the arguments go with every teamCountDay request, and the
 * results are drawn by showList and updateProfit. Refresh and load-more share one offset, and
 * showList reads that offset to decide whether to replace the list or append to it, so offset must
 * be set before each request. Tapping a day or the today row opens TeamBillDetailsActivity with
 * that day's timestamp, but a day a week or more old only shows a toast.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.FragmentTeamBillBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.member.adapter.BillCountAdapter
import com.elmevex.royalq.ui.member.model.DayIncome
import com.elmevex.royalq.ui.member.vm.TeamBillFragmentViewModel
import com.elmevex.royalq.utils.NumberUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import util.ToastUtil
import ext.onClick

class TeamBillFragment : BaseFragment<TeamBillFragmentViewModel, FragmentTeamBillBinding>() {

    /**
     * Read in initView and passed unchanged to every teamCountDay call; type is also handed to
     * TeamBillDetailsActivity.
     */
    private var type: String? = null
    private var tag: String? = null

    //盈利
    private var profitValue: String? = null
    //余额
    private var balanceValue: String? = null

    private val items = ArrayList<DayIncome>()

    private var adapter: BillCountAdapter? = null

    private val pageSize = 20
    /**
     * Row index of the next page: 0 on the first load or a refresh, then 20, 40 and so on as
     * load-more fires.
     */
    private var offset = 0

    override fun createViewModel(): TeamBillFragmentViewModel = TeamBillFragmentViewModel()

    override fun createBinding(): FragmentTeamBillBinding {
        return FragmentTeamBillBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        type = arguments?.getString("EXTRA_TYPE")
        tag = arguments?.getString("EXTRA_TAG")
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = BillCountAdapter(requireContext(),items,object : BillCountAdapter.OnDayClickListener{
            override fun onDayClick(timestamp: Long, profit:String) {
                //点击日期，这里判断这个日期有没有超过一星期，如果大于一星期则提示，如果小于一星期，则跳转到TeamBillDetailsActivity
                val now = System.currentTimeMillis()
                // Today's calendar date as seen in GMT+08:00, written as text so the time of day
                // is dropped.
                val todayDate = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).apply {
                    timeZone = TimeZone.getTimeZone("GMT+08:00")
                }.format(now)

                // This formatter has no zone set, so parsing gives midnight of that date in the
                // device's default zone.
                val weekStart = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
                    .parse(todayDate)?.time

                // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which fits in an Int. A day stamped
                // at or before seven days before that midnight gets the toast, and one stamped a
                // millisecond later opens details. A null parse skips the check.
                if (weekStart != null && timestamp <= weekStart - 7 * 24 * 60 * 60 * 1000) {
                    ToastUtil.show(requireContext(), getString(R.string.history_query_limit))
                } else {
                    TeamBillDetailsActivity.start(requireContext(),type,timestamp)
                }
            }
        })
        binding.recyclerView.adapter = adapter
        //配置下拉刷新和下拉加载更多
        binding.refreshLayout.setOnRefreshListener {
            offset = 0
            viewModel.teamCountDay(false,offset,pageSize,type,tag)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            offset += pageSize
            viewModel.teamCountDay(false,offset,pageSize,type,tag)
        }
        binding.tvProfitToday.isSelected = true
    }

    override fun initListener() {
        binding.tvProfitToday.onClick {
            binding.tvProfitToday.isSelected = !binding.tvProfitToday.isSelected
            updateProfit(profitValue,balanceValue)
        }
        binding.layoutToday.onClick {
            //点击今日，跳转到今日的TeamBillDetailsActivity
            val now = System.currentTimeMillis()
            val todayDate = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
            }.format(now)

            val weekStart = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
                .parse(todayDate)?.time
            // Opens details at the same midnight the day-click limit uses; weekStart is passed
            // even if the parse gave null.
            TeamBillDetailsActivity.start(requireContext(),type,weekStart)
        }
    }

    override fun initData() {
        offset = 0
        // First load; the first argument is true only here and false for refresh and load-more.
        viewModel.teamCountDay(true,offset,pageSize,type,tag)
    }

    //展示列表
    @SuppressLint("NotifyDataSetChanged")
    fun showList(list:List<DayIncome>?) {
        // Offset 0 means this page answers a first load or refresh, so old rows are dropped; any
        // other offset appends.
        if (offset == 0)
            items.clear()
        list?.let {
            items.addAll(it)
        }
        // A short page ends paging: 20 rows keep load-more enabled, while 13 rows or a null list
        // mark no more data.
        if ((list?.size ?: 0) < pageSize) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }else{
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
        // Chosen from the whole accumulated list, not just this page.
        if (items.isNotEmpty()){
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyData.root.visibility = View.GONE
        }else{
            binding.recyclerView.visibility = View.GONE
            binding.emptyData.root.visibility = View.VISIBLE
        }
    }

    //展示盈利和余额，未选中时隐藏
    @SuppressLint("SetTextI18n")
    fun updateProfit(profit: String?, balance:String?) {
        // Stored even while masked, so the tvProfitToday toggle can redraw the latest values
        // without a new request.
        profitValue = profit
        balanceValue = balance
        if (binding.tvProfitToday.isSelected) {
            binding.tvProfitToday.text = NumberUtil.formatNumber(profit, NumberUtil.getPricePrecision(profit))
            binding.tvBalanceToday.text = NumberUtil.formatNumber(balance, NumberUtil.getPricePrecision(balance))
            // Converted amounts are shown only when a rate is known.
            if (AppDataCenter.getInstance().rate != null) {
                binding.tvProfitConverted.visibility = View.VISIBLE
                binding.tvBalanceConverted.visibility = View.VISIBLE
                binding.tvProfitConverted.text = "≈ ${AppDataCenter.getInstance().formatAmount(profit)}"
                binding.tvBalanceConverted.text = "≈ ${AppDataCenter.getInstance().formatAmount(balance)}"
            }else{
                binding.tvProfitConverted.visibility = View.GONE
                binding.tvBalanceConverted.visibility = View.GONE
            }
        }else{
            // Masking replaces all four texts but leaves the converted views' visibility as it
            // was.
            binding.tvProfitToday.text = "********"
            binding.tvBalanceToday.text = "********"
            binding.tvProfitConverted.text = "********"
            binding.tvBalanceConverted.text = "********"
        }
    }

    companion object factory {
        /**
         * Sets the two argument keys that initView reads.
         */
        fun newInstance(type: String, tag: String): TeamBillFragment {
            val fragment = TeamBillFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_TYPE", type)
            bundle.putString("EXTRA_TAG", tag)
            fragment.arguments = bundle
            return fragment
        }
    }

}
