/*
 * Shows the signed-in user's instructor page: their own avatar and nickname, the instructor
 * currently on display, and, once they have claimed an instructor of their own, a profile plus
 * student, comment and reward sections. initData asks the view model to load data, and the public
 * update methods redraw each section from the data they are given. myInstructor and
 * currentInstructor are read by both instructor view updaters, so the contact-button choice
 * depends on which fields are set when each one runs. The student and comment lists belong to the
 * activity and are handed to adapters in initView, so updates change them in place and then
 * notify. Click handlers open other screens or, through checkImLogin, a one-to-one chat.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorPersonalBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.InstructorCommentAdapter
import com.elmevex.royalq.ui.member.adapter.InstructorStudentAdapter
import com.elmevex.royalq.ui.member.dialog.ProfileDialog
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.ui.member.model.InstructorComment
import com.elmevex.royalq.ui.member.model.InstructorStudent
import com.elmevex.royalq.ui.member.vm.InstructorPersonalActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import app.event.EventMessage
import ext.onClick
import app.util.ImageLoader

/**
 * The binding and view model come from the createViewBinding and createViewModel overrides at the
 * end of the class.
 */
class InstructorPersonalActivity :
    BaseActivity<InstructorPersonalActivityViewModel, ActivityInstructorPersonalBinding>() {

    /**
     * 我的上师，对后面其他操作有影响
     */
    var myInstructor: Instructor? = null
    /**
     * A new dialog is built on every edit click and replaces the one held here.
     */
    var profileDialog: ProfileDialog? = null

    /**
     * 当前上师
     */
    var currentInstructor: Instructor? = null

    /**
     * studentAdapter is given this same list instance, so updateStudents must clear and refill it
     * rather than assign a new list.
     */
    var studentAdapter: InstructorStudentAdapter? = null
    val students = ArrayList<InstructorStudent>()

    var commentAdapter: InstructorCommentAdapter? = null
    val comments = ArrayList<InstructorComment>()

    /**
     * A null list is treated as empty. For example, null leaves comments empty, which hides
     * rvComment and shows the empty-comment layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateComments(comments: List<InstructorComment>?) {
        // The qualified this is needed because the parameter has the same name as the field.
        this@InstructorPersonalActivity.comments.clear()
        this@InstructorPersonalActivity.comments.addAll(comments ?: emptyList())
        commentAdapter?.notifyDataSetChanged()
        if (this@InstructorPersonalActivity.comments.isNotEmpty()) {
            vb.rvComment.visibility = View.VISIBLE
            vb.layoutEmptyComment.root.visibility = View.GONE
        } else {
            vb.rvComment.visibility = View.GONE
            vb.layoutEmptyComment.root.visibility = View.VISIBLE
        }
    }

    /**
     * With no own instructor, the profile and own-instructor content are hidden. Otherwise the
     * profile is filled and students, comments and rewards are loaded, so every call with
     * myInstructor set sends all three requests again.
     */
    fun updateMyInstructorView() {
        if (null == myInstructor) {
            // 未认领上师
            vb.layoutNoMyInstructor.visibility = View.VISIBLE
            vb.layoutMyInstructor.visibility = View.GONE
            vb.layoutProfile.visibility = View.GONE

            vb.layoutMyInstructorContent.visibility = View.GONE
            // If no current instructor is set, the contact views are left alone;
            // updateCurrentInstructorView hides both of them in that case.
            if (null != this@InstructorPersonalActivity.currentInstructor) {
                vb.tvContactInstructor.visibility = View.VISIBLE
                vb.ivContact.visibility = View.GONE
            }
            return
        }
        vb.layoutNoMyInstructor.visibility = View.GONE
        vb.layoutMyInstructor.visibility = View.VISIBLE
        vb.layoutProfile.visibility = View.VISIBLE
        // An empty describe falls back to the empty_profile string, so the profile never shows as
        // blank.
        vb.tvProfile.text =
            myInstructor!!.describe.ifEmpty { getString(R.string.empty_profile) }
        vb.layoutMyInstructorContent.visibility = View.VISIBLE
        if (null != this@InstructorPersonalActivity.currentInstructor) {
            vb.tvContactInstructor.visibility = View.GONE
            vb.ivContact.visibility = View.VISIBLE
        }
        viewModel.loadStudents()
        viewModel.loadComments()
        viewModel.loadRewards()
    }

    /**
     * Shows either the no-instructor placeholder or the instructor card. The card's contact view
     * is the text button while myInstructor is null and the icon once it is set.
     */
    fun updateCurrentInstructorView() {
        if (null == this@InstructorPersonalActivity.currentInstructor) {
            vb.layoutNoInstructor.visibility = View.VISIBLE
            vb.layoutInstructor.visibility = View.GONE // 不显示上师布局
            vb.ivComment.visibility = View.GONE // 不显示评论按钮
            vb.ivContact.visibility = View.GONE // 不显示联系上师按钮
            vb.tvContactInstructor.visibility = View.GONE
        } else {
            vb.layoutNoInstructor.visibility = View.GONE
            vb.layoutInstructor.visibility = View.VISIBLE // 显示上师布局
            vb.ivComment.visibility = View.VISIBLE // 显示评论按钮

            // 未认领上师
            if (null == myInstructor) {
                vb.tvContactInstructor.visibility = View.VISIBLE
                vb.ivContact.visibility = View.GONE
            } else {
                vb.tvContactInstructor.visibility = View.GONE
                vb.ivContact.visibility = View.VISIBLE
            }

            // 名片
            val instructor = this@InstructorPersonalActivity.currentInstructor!!
            // The avatar is looked up by the instructor's userId, the same id later passed to
            // InstructorHomeActivity.
            ImageLoader.loadAvatar(
                this@InstructorPersonalActivity,
                vb.civHeadInstructor,
                instructor.userId
            )
            vb.tvInstructorNickname.text = instructor.nickname
            // memNum is formatted by NumberUtil before it is put into the join_numbers template.
            vb.tvJoinNumbers.text = String.format(
                getString(R.string.join_numbers),
                NumberUtil.formatNumber(instructor.memNum)
            )
        }
    }

    /**
     * The user may be null; the avatar then gets a null id and the nickname is set to null.
     */
    fun updateUserInfo() {
        val user = UserDataCenter.getInstance().user
        ImageLoader.loadAvatar(
            this@InstructorPersonalActivity,
            vb.civHead,
            user?.id
        )
        vb.tvNickname.text = user?.nickname
    }

    /**
     * Same flow as updateComments: null becomes an empty list, and the list and its empty layout
     * swap visibility.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateStudents(students: List<InstructorStudent>?) {
        this@InstructorPersonalActivity.students.clear()
        this@InstructorPersonalActivity.students.addAll(students ?: emptyList())
        studentAdapter?.notifyDataSetChanged()
        if (this@InstructorPersonalActivity.students.isNotEmpty()) {
            vb.rvStudent.visibility = View.VISIBLE
            vb.layoutEmptyStudent.root.visibility = View.GONE
        } else {
            vb.rvStudent.visibility = View.GONE
            vb.layoutEmptyStudent.root.visibility = View.VISIBLE
        }
    }

    /**
     * loadMyInstructor is always requested. The user's instructor field then picks one of three
     * paths: null loads a default instructor, a non-empty id loads that instructor, and an empty
     * string only redraws.
     */
    override fun initData() {
        updateUserInfo()
        viewModel.loadMyInstructor()

        val user = UserDataCenter.getInstance().user
        val instructorId = user?.instructor
        if (null == instructorId) {
            // 没有上师，去加载
            viewModel.loadDefaultInstructor()
        } else { // 有上师，刷新一次数据
            if (instructorId.isNotEmpty()) {
                viewModel.loadInstructorById(instructorId)
            } else {
                // At startup currentInstructor is still null here, so an empty id shows the
                // no-instructor layout and hides the comment and contact buttons.
                updateCurrentInstructorView()
            }
        }
    }

    override fun initView() {
        // 学生列表
        vb.rvStudent.setLayoutManager(NoScrollLinearManager(this))
        studentAdapter = InstructorStudentAdapter(
            this@InstructorPersonalActivity, 5, students,
            object : InstructorStudentAdapter.OnStudentContactListener {
                override fun onContactClick(item: InstructorStudent) {
                    // Navigation runs only inside the callback passed to checkImLogin, which
                    // routes to the chat page with the student's imUsername.
                    viewModel.checkImLogin {
                        XKitRouter.withKey("imkit://chat/p2pChat.page")
                            .withParam("chat_account_id", item.imUsername)
                            .withContext(this@InstructorPersonalActivity)
                            .navigate()
                    }
                }
            }
        )
        vb.rvStudent.setAdapter(studentAdapter)
        // Only the empty-comment placeholder gets its image and text set here, using resource ids
        // written as numbers.
        vb.layoutEmptyComment.ivEmpty.setImageResource(2131231449)
        vb.layoutEmptyComment.tvEmpty.text = getString(2131886698)

        // 评论列表
        vb.rvComment.setLayoutManager(NoScrollLinearManager(this))
        // Like the student adapter, it shares the activity's list, so updateComments' in-place
        // refill is what it displays.
        commentAdapter = InstructorCommentAdapter(
            this@InstructorPersonalActivity, 5, comments
        )
        vb.rvComment.setAdapter(commentAdapter)
    }

    /**
     * The base handler runs first. Only REFRESH_MINE_INSTRUCTOR is acted on, and every other code
     * is ignored.
     */
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        val code = msg.code
        when (code) {
            EventCode.REFRESH_MINE_INSTRUCTOR -> { // 刷新我的上师
                val user = UserDataCenter.getInstance().user
                // The !! operators require both the user and their instructor id to be non-null
                // when this event arrives, or this line throws.
                viewModel.loadInstructorById(user!!.instructor!!)
            }
            else -> {}
        }
    }

    override fun initEvents() {
        vb.layoutStudentTitle.onClick {
            // 全部学生
            startActivity(
                Intent(
                    this@InstructorPersonalActivity,
                    InstructorStudentActivity::class.java
                )
            )
        }
        vb.layoutCommentTitle.onClick {
            // 全部评论
            val user = UserDataCenter.getInstance().user
            // The comment list is opened with the signed-in user's id.
            InstructorCommentListActivity.start(this@InstructorPersonalActivity, user?.id)
        }
        vb.ivComment.onClick {
            // 评论当前上师
            val instructor = currentInstructor
            // ivComment is visible only while currentInstructor is set, so these nullable values
            // are normally filled.
            InstructorCommentActivity.start(
                this@InstructorPersonalActivity,
                instructor?.userId,
                instructor?.nickname,
                instructor?.describe
            )
        }
        // This handler and the next do the same thing. updateCurrentInstructorView shows only one
        // of the two views at a time, depending on myInstructor.
        vb.ivContact.onClick {
            // 联系上师
            viewModel.checkImLogin {
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                    .withParam("chat_account_id", currentInstructor?.imUsername)
                    .withContext(this@InstructorPersonalActivity)
                    .navigate()
            }
        }
        vb.tvContactInstructor.onClick {
            // 联系上师
            viewModel.checkImLogin {
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                    .withParam("chat_account_id", currentInstructor?.imUsername)
                    .withContext(this@InstructorPersonalActivity)
                    .navigate()
            }
        }

        // 找上师
        vb.ivInstructorAdd.onClick {
            startActivity(
                Intent(
                    this@InstructorPersonalActivity,
                    InstructorListActivity::class.java
                )
            )
        }

        // 上师
        vb.layoutInstructor.onClick {
            // The local copy lets the null check smart-cast, which the mutable property cannot do.
            var currentInstructor = this@InstructorPersonalActivity.currentInstructor
            if (null != currentInstructor)
                InstructorHomeActivity.start(this@InstructorPersonalActivity, currentInstructor.userId)
        }

        // 功德
        vb.layoutInstructorReward.onClick {
            startActivity(
                Intent(
                    this@InstructorPersonalActivity,
                    InstructorRewardActivity::class.java
                )
            )
        }

        // 编辑简介
        vb.ivProfileEdit.onClick {
            // The dialog is prefilled with myInstructor's describe, and the entered text goes to
            // updateProfile.
            profileDialog = ProfileDialog(
                    this@InstructorPersonalActivity,
                    getString(R.string.edit_profile),
                    myInstructor?.describe,
                    600
                ) { profile ->
                    viewModel.updateProfile(profile)
                }
            showDialog(profileDialog)
        }
    }

    /**
     * The binding is inflated without a parent; BaseActivity decides how it is attached.
     */
    override fun createViewBinding(): ActivityInstructorPersonalBinding {
        return ActivityInstructorPersonalBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * A new view model instance is made directly, not taken from a provider.
     */
    override fun createViewModel(): InstructorPersonalActivityViewModel {
        return InstructorPersonalActivityViewModel()
    }

}
