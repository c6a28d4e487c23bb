/*
 * Shows two lists on one refreshable page: the circles the user manages and the circles the user
 * has joined, each opening the circle homepage on tap. initData and pull-to-refresh request both
 * lists, while load-more requests only the next slice of joined circles. The view model's results
 * come back through renderManagedCircles and renderJoinedCircles, which refill the lists the
 * adapters were built with. The page field is the shared offset that tells renderJoinedCircles
 * whether to replace or append.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.elmevex.royalq.databinding.FragmentCircleManageBinding
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.adapter.CircleJoinedAdapter
import com.elmevex.royalq.ui.circle.adapter.CircleManageAdapter
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.vm.CircleManageFragmentViewModel
import com.elmevex.royalq.widget.NoScrollLinearManager

class CircleManageFragment : BaseFragment<CircleManageFragmentViewModel, FragmentCircleManageBinding>() {

    private var circleAdapter: CircleManageAdapter? = null
    private var joinedAdapter: CircleJoinedAdapter? = null

    /**
     * An item offset, not a page number: it steps 0, 20, 40 as load-more adds pageSize each time,
     * and is reset to 0 on refresh.
     */
    private var page = 0

    private var managedCircles = arrayListOf<Circle>()

    private var joinedCircles = arrayListOf<Circle>()

    private val pageSize = 20

    companion object {
        fun newInstance() = CircleManageFragment()
    }

    override fun initListener() {

    }

    override fun initData() {
        viewModel.getUserCircleList(true)
        page = 0
        viewModel.getJoinedCircleList(true, page, pageSize)
    }

    override fun initView() {
        binding.secondRecyclerView.layoutManager = NoScrollLinearManager(requireContext())
        circleAdapter = CircleManageAdapter(requireContext(), managedCircles)
        binding.secondRecyclerView.adapter = circleAdapter
        circleAdapter!!.setOnItemClickListener { _: Int, t: Circle ->
            CircleHomepageActivity.LAUNCHER.start(requireContext(),t.id)
        }

        binding.recyclerView.layoutManager = NoScrollLinearManager(requireContext())
        joinedAdapter = CircleJoinedAdapter(requireContext(),joinedCircles)
        binding.recyclerView.adapter = joinedAdapter
        joinedAdapter!!.setOnItemClickListener { _: Int, t: Circle ->
            CircleHomepageActivity.LAUNCHER.start(requireContext(),t.id)
        }

        binding.contentRefreshLayout.setOnRefreshListener {
            viewModel.getUserCircleList(false)
            page = 0
            viewModel.getJoinedCircleList(true,page,pageSize)
        }
        binding.contentRefreshLayout.setOnLoadMoreListener {
            // The offset is advanced before the request, so a second load-more after a first gives
            // offset 40.
            page += pageSize
            viewModel.getJoinedCircleList(false,page,pageSize)
        }
    }

    override fun createViewModel(): CircleManageFragmentViewModel {
        return CircleManageFragmentViewModel()
    }

    override fun createBinding(): FragmentCircleManageBinding {
        return FragmentCircleManageBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun renderJoinedCircles(circles:List<Circle>?){
        // An offset of 0 means a fresh load, so the old items are dropped; any other offset
        // appends.
        if (page == 0) {
            joinedCircles.clear()
        }
        circles?.let {
            joinedCircles.addAll(it)
        }
        // A short or null batch ends paging: for example 7 items against a page size of 20, or
        // null counted as 0, marks both refresh and load-more as having no more data.
        if ((circles?.size ?: 0) < pageSize) {
            binding.contentRefreshLayout.finishRefreshWithNoMoreData()
            binding.contentRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.contentRefreshLayout.finishRefresh()
            binding.contentRefreshLayout.finishLoadMore()
        }
        joinedAdapter?.notifyDataSetChanged()
        // The empty-state layout replaces the joined list whenever the accumulated list has no
        // items.
        if (joinedCircles.isNotEmpty()){
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyDataBinding.contentLayout.visibility = View.GONE
        }else{
            binding.recyclerView.visibility = View.GONE
            binding.emptyDataBinding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The managed list is replaced whole and the managed adapter is notified of the change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun renderManagedCircles(circles:List<Circle>?){
        managedCircles.clear()
        circles?.let {
            managedCircles.addAll(it)
        }
        circleAdapter?.notifyDataSetChanged()
        // The managed section's container is hidden entirely when the user manages no circles.
        if (managedCircles.isNotEmpty()){
            binding.linearLayout.visibility = View.VISIBLE
        }else{
            binding.linearLayout.visibility = View.GONE
        }
    }
}
