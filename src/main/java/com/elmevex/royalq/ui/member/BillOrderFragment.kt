/*
 * Shows a paged list of profit orders for one asset and, optionally, one day. newInstance packs
 * both into arguments, and initView turns them into the asset and a "start-end" millisecond range.
 * initData, onRefresh and onLoadMore ask the view model for pageSize rows at offset. updateList
 * merges each page into orders, the list the adapter shares.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.elmevex.royalq.databinding.FragmentBillOrderBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.member.adapter.BillOrderAdapter
import com.elmevex.royalq.ui.member.model.ProfitOrder
import com.elmevex.royalq.ui.member.vm.BillOrderFragmentViewModel

import java.util.Calendar
import java.util.TimeZone

import com.scwang.smart.refresh.layout.api.RefreshLayout

class BillOrderFragment : BaseFragment<BillOrderFragmentViewModel, FragmentBillOrderBinding>() {

	private val orders = arrayListOf<ProfitOrder>()
	private val pageSize = 20
	/**
	 * Offset of the page last requested; updateList reads it to decide whether the page replaces
	 * or extends the list.
	 */
	private var offset = 0
	private var timeRange: String? = null
	private var asset: String = "spot"
	private var adapter: BillOrderAdapter? = null

	override fun createBinding(): FragmentBillOrderBinding {
		return FragmentBillOrderBinding.inflate(LayoutInflater.from(requireContext()))
	}

	override fun createViewModel(): BillOrderFragmentViewModel {
		return BillOrderFragmentViewModel()
	}

	override fun initData() {
		offset = 0
		// Only this first load passes true; refresh and load-more pass false.
		viewModel.loadProfitOrders(true, pageSize, offset, timeRange, asset)
	}

	override fun initView() {
		asset = arguments?.getString(EXTRA_ASSET) ?: "spot"
		val time = arguments?.getLong(EXTRA_TIME)
		// -1 is the marker newInstance stores for "no timestamp", and the query is then not
		// limited to one day.
		timeRange = if (time == null || time == -1L) null else {
			// Both bounds fall on the same calendar day in UTC+8. For example, a timestamp at
			// 18:00 UTC is already the next day there, so the range covers that next day from
			// 00:00:00 to 23:59:59.
			val startCalar = Calendar.getInstance().apply {
				timeInMillis = time
				timeZone = TimeZone.getTimeZone("GMT+08:00")
				set(Calendar.HOUR_OF_DAY, 0)
				set(Calendar.MINUTE, 0)
				set(Calendar.SECOND, 0)
			}
			val endCalar = Calendar.getInstance().apply {
				timeInMillis = time
				timeZone = TimeZone.getTimeZone("GMT+08:00")
				set(Calendar.HOUR_OF_DAY, 23)
				set(Calendar.MINUTE, 59)
				set(Calendar.SECOND, 59)
			}
			"${startCalar.timeInMillis}-${endCalar.timeInMillis}"
		}

		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		adapter = BillOrderAdapter(requireContext(), orders)
		binding.recyclerView.adapter = adapter
		binding.refreshLayout.setOnRefreshListener {
			onRefresh(it)
		}
		binding.refreshLayout.setOnLoadMoreListener {
			onLoadMore(it)
		}
	}

	override fun initListener() {

	}

	private fun onRefresh(refreshLayout: RefreshLayout) {
		offset = 0
		viewModel.loadProfitOrders(false, pageSize, offset, timeRange, asset)
	}

	private fun onLoadMore(refreshLayout: RefreshLayout) {
		// Advances by one page: 0, 20, 40 and so on.
		offset += pageSize
		viewModel.loadProfitOrders(false, pageSize, offset, timeRange, asset)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun updateList(list: List<ProfitOrder>?) {
		// A page fetched at offset 0 replaces the list, and any later page is appended.
		if (offset == 0) orders.clear()
		list?.let { orders.addAll(it) }
		// A short page ends paging: 20 rows keep load-more active, while 7 rows or a null list
		// mark no more data.
		if ((list?.size ?: 0) < pageSize) {
			binding.refreshLayout.finishRefresh()
			binding.refreshLayout.finishLoadMoreWithNoMoreData()
		} else {
			binding.refreshLayout.finishRefresh()
			binding.refreshLayout.finishLoadMore()
		}
		adapter?.notifyDataSetChanged()
		if (orders.isNotEmpty()) {
			binding.recyclerView.visibility = View.VISIBLE
			binding.scrollView.visibility = View.GONE
		} else {
			binding.recyclerView.visibility = View.GONE
			binding.scrollView.visibility = View.VISIBLE
		}
	}

	companion object {

		private const val EXTRA_ASSET = "EXTRA_ASSET"
		private const val EXTRA_TIME = "EXTRA_TIME"

		fun newInstance(asset: String, timestamp: Long?): BillOrderFragment {
			val fragment = BillOrderFragment()
			fragment.arguments = Bundle().apply {
				putString(EXTRA_ASSET, asset)
				// A null timestamp is stored as -1 because a Bundle long cannot hold null.
				putLong(EXTRA_TIME, timestamp ?: -1L)
			}
			return fragment
		}
	}
}
