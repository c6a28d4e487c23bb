/*
 * Shows the user's security log as a paged list that grows as the user loads more. initData and
 * pull-to-refresh request offset 0, and load-more moves the offset forward by pageSize before
 * requesting. showLogs takes each delivered page, keeps only known event types and either replaces
 * or appends to logs, the list the adapter shows. Tapping a row opens its details and marks that
 * entry read locally; Read all asks the view model, and markAllRead sets every loaded entry as
 * read.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivitySecurityLogBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.SecurityLogAdapter
import com.elmevex.royalq.ui.member.model.SecurityLog
import com.elmevex.royalq.ui.member.vm.SecurityLogActivityViewModel
import ext.onClick

class SecurityLogActivity : BaseActivity<SecurityLogActivityViewModel, ActivitySecurityLogBinding>() {

    /**
     * The adapter is given this same list, and showLogs and markAllRead change it in place and
     * then notify, so it must not be replaced with a new list.
     */
    private val logs = ArrayList<SecurityLog>()
    private var adapter: SecurityLogAdapter? = null
    /**
     * markAllRead sets this and every showLogs call clears it, so Read all reaches the view model
     * again only after new data has arrived.
     */
    private var allRead: Boolean = false
    /**
     * Offset of the most recently requested page; showLogs uses 0 to choose between replacing and
     * appending.
     */
    private var pageOffset = 0
    private val pageSize = 20

    override fun createViewModel(): SecurityLogActivityViewModel {
        return SecurityLogActivityViewModel()
    }

    override fun createViewBinding(): ActivitySecurityLogBinding {
        return ActivitySecurityLogBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        pageOffset = 0
        viewModel.getUserActions(true, pageSize, pageOffset)
    }

    override fun initView() {
        // 确保使用线性布局管理器
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SecurityLogAdapter(this, logs, object : SecurityLogAdapter.ItemClickListener{
            override fun onItemClick(position: Int, item: SecurityLog) {
                // The entry is marked read at once and only its row is redrawn, without waiting on
                // the details screen.
                SecurityLogDetailsActivity.start(this@SecurityLogActivity, item)
                // 标记为已读并更新UI
                item.is_read = true
                adapter?.notifyItemChanged(position)
            }

        })
        vb.recyclerView.adapter = adapter
        
        vb.refreshLayout.setOnRefreshListener {
            pageOffset = 0
            viewModel.getUserActions(false, pageSize, pageOffset)
        }
        vb.refreshLayout.setOnLoadMoreListener {
            // The offset advances before the request, so after the first page the next call asks
            // for 20 items from offset 20.
            pageOffset += pageSize
            viewModel.getUserActions(false, pageSize, pageOffset)
        }
    }

    override fun initEvents() {
        vb.tvReadAll.onClick {
            if (!allRead) {
                viewModel.setSecurityLogRead()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showLogs(logsList: List<SecurityLog>?) {
        allRead = false
        // Offset 0 means a first load or refresh, so old rows are dropped; any other offset
        // appends.
        if (pageOffset == 0) {
            logs.clear()
        }

        logsList?.forEach {
            // Only these nine types are kept, so a page can add fewer rows than it returned.
            if (it.type == "login"
                || it.type == "changePwd"
                || it.type == "changeFundPwd"
                || it.type == "changeEmail"
                || it.type == "googleBind"
                || it.type == "googleCancel"
                || it.type == "openAddrWhite"
                || it.type == "closeAddrWhite"
                || it.type == "withdraw") {
                logs.add(it)
            }
        }

        // The end check uses the unfiltered page size: a full page of 20 with 5 filtered out still
        // allows more loading, while 19 or fewer, or null, stops it.
        if ((logsList?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }

        adapter?.notifyDataSetChanged()

        // Emptiness is judged after filtering, so pages holding only other types show the empty
        // view.
        if (logs.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyDataBinding.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyDataBinding.root.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun markAllRead() {
        // Only the loaded entries and the flag change here; nothing is requested from the view
        // model.
        allRead = true
        logs.forEach {
            it.is_read = true
        }
        adapter?.notifyDataSetChanged()
    }
}
