/*
 * Lists an instructor's students in a paged, pull-to-refresh list and opens a one-to-one chat with
 * a student on request. initView builds the adapter over the shared students list and wires the
 * refresh and load-more gestures. Those gestures set pageOffset and request pageSize items from
 * the view model. showStudents merges each page into the list, and it relies on pageOffset having
 * been set before the request to decide between replacing and appending.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityInstructorStudentBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.InstructorStudentAdapter
import com.elmevex.royalq.ui.member.model.InstructorStudent
import com.elmevex.royalq.ui.member.vm.InstructorStudentActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class InstructorStudentActivity : BaseActivity<InstructorStudentActivityViewModel, ActivityInstructorStudentBinding>() {
    // region PrivateData

    private val students = arrayListOf<InstructorStudent>()

    /**
     * Start index of the last page requested; 0 means showStudents clears the list before adding.
     */
    private var pageOffset = 0

    private val pageSize = 20

    // endregion

    // region ResourceData

    private var studentAdapter: InstructorStudentAdapter? = null

    // endregion

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun showStudents(items: List<InstructorStudent>?, totalCount: Int) {
        // Only a first page drops the existing rows; any later page is appended after them.
        if (pageOffset == 0) {
            students.clear()
        }
        items?.let { students.addAll(it) }
        // Fewer than pageSize items (20) marks the end: 7 items, or null counted as 0, disable
        // further load-more, while a full 20 keeps it open.
        if ((items?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        // The adapter was built over this same students list, so a data-changed notice is enough
        // to redraw it.
        studentAdapter?.notifyDataSetChanged()
        // The title count comes from totalCount on every page, not from the number of rows loaded
        // so far.
        vb.titleText.text = "${getString(R.string.credit_my_student)} ($totalCount)"
        // The whole content area is hidden when nothing has accumulated, so an empty later page
        // leaves loaded rows visible.
        if (students.isNotEmpty()) {
            vb.contentLayout.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.contentLayout.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }

    private fun loadMoreStudents(refreshLayout: RefreshLayout) {
        // Offsets step by pageSize before the call: 0, then 20, then 40.
        pageOffset += pageSize
        viewModel.loadStudents(false, pageSize, pageOffset)
    }

    private fun refreshStudents(refreshLayout: RefreshLayout) {
        pageOffset = 0
        viewModel.loadStudents(false, pageSize, pageOffset)
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets null as its second argument and shares the students list.
        studentAdapter = InstructorStudentAdapter(this, null, students, object : InstructorStudentAdapter.OnStudentContactListener {
            override fun onContactClick(student: InstructorStudent) {
                // Navigation runs only inside loginIfNeeded's block. The student's imUsername is
                // passed as the chat account id to the p2p chat page.
                viewModel.loginIfNeeded {
                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("chat_account_id", student.imUsername)
                        .withContext(this@InstructorStudentActivity)
                        .navigate()
                }
            }
        })
        vb.recyclerView.adapter = studentAdapter
        vb.refreshLayout.setOnRefreshListener { refreshLayout -> refreshStudents(refreshLayout) }
        vb.refreshLayout.setOnLoadMoreListener { refreshLayout -> loadMoreStudents(refreshLayout) }
    }

    override fun initData() {
        pageOffset = 0
        // Only the first load passes true; refresh and load-more pass false.
        viewModel.loadStudents(true, pageSize, pageOffset)
    }

    override fun createViewBinding(): ActivityInstructorStudentBinding = ActivityInstructorStudentBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): InstructorStudentActivityViewModel = InstructorStudentActivityViewModel()

    override fun initEvents() {

    }
}
