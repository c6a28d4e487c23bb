/*
 * Lists pending member applications for one circle in pages of 20 by offset, and lets each entry
 * be passed or rejected through the view model. The circle id arrives in the EXTRA_ID extra set by
 * start. initData and refresh reset offset to 0 and load-more advances it, each before calling
 * groupMember. setMembers, which receives the results, uses that same offset to decide between
 * replacing and appending. The members list is shared with the adapter, so it is mutated in place
 * and the adapter is notified afterwards.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivityMemberApplyBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.MemberApplyAdapter
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.circle.vm.MemberApplyActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MemberApplyActivity : BaseActivity<MemberApplyActivityViewModel, ActivityMemberApplyBinding>() {

    companion object {
        /**
         * id may be null; it is stored as given and forwarded to every view model call.
         */
        fun start(context: Context, id: String?) {
            val intent = Intent(context, MemberApplyActivity::class.java)
            intent.putExtra("EXTRA_ID", id)
            context.startActivity(intent)
        }
    }

    private var circleId: String? = null
    private var offset = 0
    /**
     * Handed to the adapter by reference, so it must be mutated rather than replaced, or the
     * adapter would keep showing the old list.
     */
    val members: ArrayList<CircleMember> = arrayListOf()
    var adapter: MemberApplyAdapter? = null
        private set
    private val pageSize = 20

    override fun initView() {
        circleId = intent?.getStringExtra("EXTRA_ID")
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MemberApplyAdapter(this, members, object : MemberApplyAdapter.ApplyListener {
            override fun onReject(position: Int, item: CircleMember) {
                // "nopass" rejects and "join" in onPass admits; the adapter position goes along so
                // the result can target that row.
                viewModel.changeGroupMember(circleId, item.id, "nopass", position)
            }

            override fun onPass(position: Int, item: CircleMember) {
                viewModel.changeGroupMember(circleId, item.id, "join", position)
            }

        })
        vb.recyclerView.adapter = adapter
        vb.refreshLayout.setOnRefreshListener { onRefresh(it) }
        vb.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    override fun initEvents() {
    }

    override fun createViewBinding(): ActivityMemberApplyBinding {
        return ActivityMemberApplyBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): MemberApplyActivityViewModel {
        return MemberApplyActivityViewModel()
    }

    override fun initData() {
        offset = 0
        // The first argument is true only here and false for refresh and load-more, which marks
        // the initial load.
        viewModel.groupMember(true, pageSize, offset, circleId)
    }

    private fun onRefresh(it: RefreshLayout) {
        offset = 0
        viewModel.groupMember(false, pageSize, offset, circleId)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The offset advances before the request, for example from 0 to 20 for the second page, so
        // setMembers appends instead of clearing.
        offset += pageSize
        viewModel.groupMember(false, pageSize, offset, circleId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMembers(list: List<CircleMember>?) {
        // An offset of 0 means an initial load or a refresh, so old entries are dropped; a null
        // list then leaves the screen empty.
        if (offset == 0) {
            members.clear()
        }
        if (list != null) {
            members.addAll(list)
        }
        // A short page means there is nothing more to load.
        if (list.orEmpty().size < pageSize) {
            // One method serves both gestures, so each branch finishes both. A page of 12 with
            // pageSize 20 marks no more data, while exactly 20 keeps load-more open.
            vb.refreshLayout.finishRefreshWithNoMoreData()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
        // Visibility follows the accumulated list rather than the last page, so an empty later
        // page still shows the earlier rows.
        if (members.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyDataBinding.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyDataBinding.root.visibility = View.VISIBLE
        }
    }
}
