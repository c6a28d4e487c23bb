/*
 * Shows a paged list of comments about the instructor whose id comes in EXTRA_USERID. The list has
 * a horizontal row of star-filter tags and pull-to-refresh with load-more. Each load asks the view
 * model for pageSize items at offset, filtered by userId and starFilter. showComments merges the
 * returned page into comments, which is the same list the adapter draws from. It clears that list
 * when offset is 0, skips blacklisted ids and ends the refresh or load-more state. Events handled
 * in onMessage reload from the first page or drop newly blacklisted comments, and each comment's
 * popup menu offers report and blacklist.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorCommentListBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.CommentTagAdapter
import com.elmevex.royalq.ui.member.adapter.InstructorCommentAdapter
import com.elmevex.royalq.ui.member.dialog.ReportDialog
import com.elmevex.royalq.ui.member.model.InstructorComment
import com.elmevex.royalq.ui.member.vm.InstructorCommentListActivityViewModel
import app.event.EventMessage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.onClick

class InstructorCommentListActivity : BaseActivity<InstructorCommentListActivityViewModel, ActivityInstructorCommentListBinding>(){

    /**
     * A null id hides the comment button and is passed to every load unchanged.
     */
    var userId : String? = null
    /**
     * The number of items asked for per request. A page with fewer items than this means there is
     * no more data.
     */
    val pageSize : Int = 20
    /**
     * The offset of the page being loaded. Setting it to 0 before a load is what makes
     * showComments replace the list instead of appending to it.
     */
    var offset : Int = 0
    /**
     * null means all stars; otherwise it holds one of the tag strings "1" to "5".
     */
    var starFilter : String? = null
    var adapter : InstructorCommentAdapter? = null

    override fun createViewBinding(): ActivityInstructorCommentListBinding {
        return ActivityInstructorCommentListBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): InstructorCommentListActivityViewModel {
        return InstructorCommentListActivityViewModel()
    }

    override fun initData() {
        offset = 0
        // The first argument is true here, on a filter change and on the refresh event, and false
        // for the pull-to-refresh and load-more gestures.
        viewModel.loadCommentList(true, pageSize, offset, userId, starFilter)
    }

    override fun initView() {

        userId = intent?.getStringExtra("EXTRA_USERID")
        // Only the user's own instructor can be commented on from here
        if(userId == null){
            vb.ivComment.visibility = View.GONE
        }else{
            // The button shows only when userId differs from the current user's id and matches
            // their instructor. With no logged-in user, both comparisons are against null, so the
            // button stays hidden.
            if(userId != UserDataCenter.getInstance().user?.id){
                if(userId == UserDataCenter.getInstance().user?.instructor){
                    vb.ivComment.visibility = View.VISIBLE
                }else{
                    vb.ivComment.visibility = View.GONE
                }
            }else{
                vb.ivComment.visibility = View.GONE
            }
        }

        vb.firstRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The tag labels double as the filter values passed to the loads.
        val tagAdapter = CommentTagAdapter(this, arrayListOf("all", "5", "4", "3", "2", "1"),
            object : CommentTagAdapter.OnTagSelectedListener {
                override fun onTagSelected(item: String) {
                    // "all" means no star filter
                    starFilter = if (item == "all") null else item
                    // Resetting the offset makes the next showComments replace the list instead of
                    // appending to it.
                    offset = 0
                    viewModel.loadCommentList(true, pageSize, offset, userId, starFilter)
                }
            })
        vb.firstRecyclerView.adapter = tagAdapter

        vb.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is handed the comments list itself, so changes to it appear after
        // notifyDataSetChanged.
        adapter = InstructorCommentAdapter(this, null, comments, object : InstructorCommentAdapter.OnCommentMoreClickListener {
            override fun onMoreClick(anchor: View, item: InstructorComment) {
                showCommentMenu(anchor, item)
            }
        })
        vb.secondRecyclerView.adapter = adapter

        vb.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        vb.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }

    }

    override fun initEvents() {

        vb.ivComment.onClick {
            InstructorCommentActivity.start(this, userId )
        }

    }

    fun onRefresh(refreshLayout: RefreshLayout){
        offset = 0
        viewModel.loadCommentList(false, pageSize, offset, userId, starFilter)
    }

    fun onLoadMore(refreshLayout: RefreshLayout){
        // With pageSize 20, successive load-mores ask for offsets 20, 40, 60 and so on.
        offset += pageSize
        viewModel.loadCommentList(false, pageSize, offset, userId, starFilter)
    }

    /**
     * Although declared here, it is initialized when the object is constructed, before initView
     * hands it to the adapter.
     */
    val comments = ArrayList<InstructorComment>()

    fun showComments(list : List<InstructorComment>?){
        if(offset == 0){
            comments.clear()
        }
        // Skip blacklisted comments
        val temp = ArrayList<InstructorComment>()
        if (list != null) {
            for(i in list) {
                // The blacklist is matched against the string form of each comment's id.
                if(!AppDataCenter.getInstance().instructorCommentBlacklist.contains(i.id.toString())){
                    temp.add(i)
                }
            }
        }
        comments.addAll(temp)
        // A short page means there is nothing more to load
        if(list?.size ?: 0 < pageSize){
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        }else{
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        refreshList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(){
        adapter?.notifyDataSetChanged()

        // The empty-data layout also appears when every loaded comment was filtered out by the
        // blacklist.
        if(comments.isNotEmpty()){
            vb.secondRecyclerView.visibility = View.VISIBLE
            vb.emptyDataLayout.root.visibility = View.GONE
        }else{
            vb.secondRecyclerView.visibility = View.GONE
            vb.emptyDataLayout.root.visibility = View.VISIBLE
        }

    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // Reloads from the first page, keeping the current star filter.
        if(msg.code == EventCode.REFRESH_INSTRUCTOR_COMMENT){
            offset = 0
            viewModel.loadCommentList(true, pageSize, offset, userId, starFilter)
        }else if(msg.code == EventCode.ADD_INSTRUCTOR_COMMENT_BLACKLIST){

            // Matches are collected first and removed afterwards, so comments is not modified
            // while it is being iterated. offset is left unchanged.
            val tempComments = ArrayList<InstructorComment>()
            for(comment in comments){
                if(AppDataCenter.getInstance().instructorCommentBlacklist.contains(comment.id.toString())){
                    tempComments.add(comment)
                }
            }
            comments.removeAll(tempComments.toSet())
            refreshList()
        }
    }

    fun showCommentMenu(view: View, item: InstructorComment) {

        // The popup is destroyed on dismiss, so a new one is built for every menu tap.
        val popup = XPopup.Builder(this)
            .atView(view)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .asAttachList(
                arrayOf(getString(R.string.txt_report_issue), getString(R.string.txt_blacklist)),
                null,
                { position, _ ->
                    when (position) {
                        0 -> showDialog(ReportDialog(this@InstructorCommentListActivity, { type -> viewModel.reportComment(item.id, type) }))
                        // This only adds the id to the blacklist. The visible list is pruned when
                        // an ADD_INSTRUCTOR_COMMENT_BLACKLIST event reaches onMessage.
                        1 -> AppDataCenter.getInstance().addInstructorCommentBlacklist(item.id.toString())
                    }
                }, R.layout.layout_popup_list, R.layout.item_popup_text
            )
        showPopup(popup)
    }

    companion object {
        /**
         * Only the id is passed, and a null id hides the comment button.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, InstructorCommentListActivity::class.java)
            intent.putExtra("EXTRA_USERID", userId)
            context.startActivity(intent)
        }
    }
}
