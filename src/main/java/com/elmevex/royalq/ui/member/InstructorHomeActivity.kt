/*
 * Shows an instructor's profile page. The instructor id comes from the launching intent, and the
 * view model is asked for that instructor's detail and, when needed, for the current user's own
 * instructor. The bind and refresh methods read the shared `detail` field and fill the view
 * binding with the profile, the star rating, the comments and the linked circle. `headAdapter` and
 * `commentAdapter` hold the same `memberIds` and `comments` lists, which are cleared and refilled
 * in place before each notify. Adding an instructor goes through a membership check first, and
 * event-bus messages re-run the action-button and comment refreshes.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import app.util.ImageLoader
import com.bumptech.glide.Glide
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorHomeBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.CircleApplyActivity
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.adapter.CircleHeadAdapter
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.member.adapter.InstructorCommentAdapter
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.dialog.InstructorApplyDialog
import com.elmevex.royalq.ui.member.model.InstructorComment
import com.elmevex.royalq.ui.member.model.InstructorDetail
import com.elmevex.royalq.ui.member.vm.InstructorHomeActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import com.elmevex.royalq.widget.NoScrollLinearManager

class InstructorHomeActivity :
    BaseActivity<InstructorHomeActivityViewModel, ActivityInstructorHomeBinding>() {

    companion object {
        /**
         * The user id is stored under "EXTRA_DATA", the same key `initView` reads back into
         * `instructorId`.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, InstructorHomeActivity::class.java)
            intent.putExtra("EXTRA_DATA", userId)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in `initView` from the intent and passed to `loadInstructorDetail` in `initData`.
     * It is compared with the current user's id and instructor to decide which buttons show.
     */
    private var instructorId: String? = null
    /**
     * Read by `bindCircle`, `refreshComments`, `bindInstructorInfo` and the click handlers, each
     * of which tolerates a null value through safe calls.
     */
    var detail: InstructorDetail? = null
    private var headAdapter: CircleHeadAdapter? = null
    /**
     * This same list instance is given to `CircleHeadAdapter` in `initView`, so `bindCircle` must
     * mutate it rather than replace it.
     */
    private val memberIds = ArrayList<String>()
    private var commentAdapter: InstructorCommentAdapter? = null
    /**
     * Shared with `InstructorCommentAdapter`. It holds `detail`'s comments minus those whose id is
     * in the app-wide blacklist.
     */
    private val comments = ArrayList<InstructorComment>()

    override fun createViewBinding(): ActivityInstructorHomeBinding {
        return ActivityInstructorHomeBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): InstructorHomeActivityViewModel {
        return InstructorHomeActivityViewModel()
    }

    /**
     *  验证是否会员，通过后再执行后续操作
     */
    private fun activateWizard(block: () -> Unit) {
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            showDialog(ExpireDialog(this) {
                viewModel.checkBalanceEnoughToActivate(false)
            })
            return
        }
        if (UserDataCenter.getInstance().user?.isMembershipValid() == true) {
            block()
            return
        }
        // Also reached when there is no user, since both `== true` tests fail on null.
        viewModel.checkBalanceEnoughToActivate(true)
    }

    /**
     *  again 为 true 时去激活会员，否则去充值；balanceEnough 为 true 时先弹框确认
     */
    fun balanceEnoughActivate(balanceEnough: Boolean, again: Boolean) {
        if (!balanceEnough) {
            if (again) {
                startActivity(Intent(this, ActivateActivity::class.java))
            } else {
                DepositActivity.starter.start(this, "VERIFY_ACTIVATE")
            }
        } else {
            if (again) {
                showOobeConfirmDialog(
                    getString(R.string.action_required),
                    getString(R.string.sufficient_balance_active),
                    getString(R.string.later),
                    getString(R.string.go_activate),
                ) { dialog ->
                    dialog.dismiss()
                    startActivity(Intent(this, ActivateActivity::class.java))
                }
            } else {
                showOobeConfirmDialog(
                    getString(R.string.action_required),
                    getString(R.string.insufficient_balance_deposit),
                    getString(R.string.later),
                    getString(R.string.go_deposit),
                ) { dialog ->
                    dialog.dismiss()
                    DepositActivity.starter.start(this, "VERIFY_ACTIVATE")
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindCircle() {
        if (this.detail?.group == null) {
            vb.layoutCircle.visibility = View.GONE
            vb.thirdSection.visibility = View.VISIBLE
            return
        }
        var group = this.detail?.group
        vb.layoutCircle.visibility = View.VISIBLE
        vb.thirdSection.visibility = View.GONE
        // Only the first picture id is loaded, appended to the image endpoint. The circle drawable
        // covers both loading and failure.
        if (group?.pictures.isNullOrEmpty()) {
            vb.avatar.setImageResource(R.drawable.ic_circle_avatar)
        } else {
            Glide.with(this)
                .load("https://api.service.example/sso/image/${group?.pictures?.get(0)}")
                .placeholder(R.drawable.ic_circle_avatar)
                .error(R.drawable.ic_circle_avatar)
                .into(vb.avatar)
        }
        vb.label4.text = group?.name
        // Refilled from the group's members so the head list matches the current `detail`.
        memberIds.clear()
        group?.members?.forEach {
            memberIds.add(it.userId)
        }
        headAdapter?.notifyDataSetChanged()
        val text = String.format(mContext.getString(R.string.join_numbers), group?.memberNum.toString())
        vb.subtitle.text = text
        vb.icon8.visibility = if (group?.star == true) View.VISIBLE else View.GONE
        // Any type other than exactly "paid", including null, gets the free label.
        if (group?.type == "paid") {
            vb.label1.text = mContext.getString(R.string.paid)
            vb.label1.setBackgroundResource(R.drawable.bg_orange_label)
        } else {
            vb.label1.text = mContext.getString(R.string.free)
            vb.label1.setBackgroundResource(R.drawable.bg_green_label)
        }
        val user = UserDataCenter.getInstance().user
        // The apply button is hidden on the viewer's own profile or once `joinStatus` is "join",
        // compared case-insensitively. The circle card click depends on this visibility.
        if (this.instructorId == user?.id || group?.joinStatus?.lowercase() == "join") {
            vb.tvCircleApply.visibility = View.GONE
        } else {
            vb.tvCircleApply.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshComments() {
        comments.clear()
        this.detail?.comments?.forEach {
            if (!AppDataCenter.getInstance().instructorCommentBlacklist.contains(it.id.toString())) {
                comments.add(it)
            }
        }
        commentAdapter?.notifyDataSetChanged()
        // The empty view also shows when `detail` is null or every comment was filtered out.
        if (comments.isNotEmpty()) {
            vb.firstList.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.firstList.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }

    fun bindInstructorInfo() {
        ImageLoader.loadAvatar(this, vb.civHeadInstructor, this.detail?.userId, true)
        vb.label5.text = this.detail?.nickname
        vb.label6.text = this.detail?.describe
        vb.label3.text = NumberUtil.formatAbbreviated(this.detail?.memNum)
        // A null, empty or zero rate is shown as "5.0". For example, rate "3.6" selects
        // `icon3`–`icon5` (thresholds 1, 2, 3) and leaves `icon6` and `icon7` unselected.
        var rate: String = if (this.detail?.rate.isNullOrEmpty() || (this.detail?.rate?.toDouble() == 0.0)) {
            "5.0"
        } else {
            this.detail?.rate ?: "5.0"
        }
        vb.label7.text = NumberUtil.formatNumber(rate, 1)
        vb.icon3.isSelected = rate.toDouble() >= 1
        vb.icon4.isSelected = rate.toDouble() >= 2
        vb.icon5.isSelected = rate.toDouble() >= 3
        vb.icon6.isSelected = rate.toDouble() >= 4
        vb.icon7.isSelected = rate.toDouble() >= 5
    }

    fun updateInstructorActions() {
        // When the viewer's instructor is this one, contact and remove show and add hides.
        // Otherwise add hides only on the viewer's own profile.
        if (UserDataCenter.getInstance().user?.instructor == this.instructorId) {
            vb.tvInstructorAdd.visibility = View.GONE
            vb.ivContact.visibility = View.VISIBLE
            vb.ivInstructorRemove.visibility = View.VISIBLE
        } else {
            if (UserDataCenter.getInstance().user?.id == this.instructorId) {
                vb.tvInstructorAdd.visibility = View.GONE
            } else {
                vb.tvInstructorAdd.visibility = View.VISIBLE
            }
            vb.ivContact.visibility = View.GONE
            vb.ivInstructorRemove.visibility = View.GONE
        }
    }

    /**
     * The positive button hands the dialog to `block`, which must dismiss it itself, as both
     * callbacks in `balanceEnoughActivate` do.
     */
    private fun showOobeConfirmDialog(
        title: String,
        message: String,
        negative: String,
        positive: String,
        block: (Dialog) -> Unit,
    ) {
        showDialog(
            OobeConfirmDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative)
                .setPositiveButton(positive) {
                    block(it)
                }
                .create()
        )
    }

    /**
     * The dialog is dismissed before the optional `block` runs. With no `block`, the button only
     * closes it.
     */
    fun showRemindDialog(
        title: String?,
        message: String,
        positiveText: String,
        block: (() -> Unit)? = null,
    ) {
        showDialog(
            AppRemindDialog.RemindBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setCloseIconVisible(true)
                .setPositiveButton(positiveText) {
                    it.dismiss()
                    block?.invoke()
                }.create()
        )
    }

    /**
     * The positive button dismisses and then runs `block`; the negative button has no action of
     * its own.
     */
    private fun showConfirmDialog(
        title: String?,
        message: String?,
        positiveText: String,
        negativeText: String,
        block: () -> Unit,
    ) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setCloseIconVisible(true)
                .setPositiveButton(positiveText) {
                    it.dismiss()
                    block()
                }
                .setNegativeButton(negativeText)
                .create()
        )
    }

    /**
     * If the user has no instructor recorded, it is loaded through the view model; otherwise the
     * buttons are updated now. The detail load always follows.
     */
    override fun initData() {
        if (UserDataCenter.getInstance().user?.instructor == null) {
            viewModel.loadMineInstructor()
        } else {
            updateInstructorActions()
        }
        viewModel.loadInstructorDetail(this.instructorId)
    }

    /**
     * Both adapters are wired to the shared lists here, so later binds only refill those lists and
     * notify.
     */
    override fun initView() {
        this.instructorId = intent?.getStringExtra("EXTRA_DATA")
        vb.secondList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        headAdapter = CircleHeadAdapter(mContext, memberIds, 4)
        vb.secondList.adapter = headAdapter

        vb.emptyData.ivEmpty.setImageResource(R.drawable.ic_empty_comment)
        vb.emptyData.tvEmpty.text = getString(R.string.no_comments_yet)
        vb.firstList.layoutManager = NoScrollLinearManager(this)
        commentAdapter = InstructorCommentAdapter(this, 5, comments)
        vb.firstList.adapter = commentAdapter
    }

    override fun initEvents() {
        vb.ivContact.onClick {
            // The peer chat opens only inside the `loginIm` callback, addressed to `detail`'s
            // `imUsername`.
            viewModel.loginIm {
                val loadPage = XKitRouter.withKey("imkit://chat/p2pChat.page")
                loadPage.withParam("chat_account_id", this.detail?.imUsername)
                    .withContext(this)
                    .navigate()
            }
        }
        vb.tvInstructorAdd.onClick {
            activateWizard {
                // Falls back to 3 when there is no user or `canJoinCount` is null.
                val activeStudents = UserDataCenter.getInstance().user?.canJoinCount ?: 3
                val userInstructor = UserDataCenter.getInstance().user?.instructor
                // A user who already has an instructor gets a failure notice instead of an
                // application.
                if (!userInstructor.isNullOrEmpty()) {
                    showRemindDialog(
                        getString(R.string.apply_joining_failed),
                        getString(R.string.remove_instructor_desc),
                        getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                    )
                    return@activateWizard
                }
                // With a positive count, confirming sends `studentJoinApply` for this instructor;
                // a null `instructorId` sends nothing.
                if (activeStudents > 0) {
                    showConfirmDialog(
                        getString(R.string.apply_joining),
                        getString(R.string.joining_message),
                        getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                        getString(R.string.later),
                    ) {
                        this.instructorId?.let { viewModel.studentJoinApply(it) }
                    }
                    return@activateWizard
                }
                // Reached when `activeStudents` is 0 or less. For 0, `activeCount` is 3 and the
                // text is formatted with 3 and 0.
                val tips = String.format(getString(R.string.change_instructor_remind), 3, activeStudents)
                val activeCount = 3 - activeStudents
                showDialog(
                    InstructorApplyDialog(this, activeCount, getString(R.string.cannot_add_instructor), tips)
                )
            }
        }
        vb.ivInstructorRemove.onClick {
            val userStudentCount = UserDataCenter.getInstance().user?.canJoinCount ?: 3
            // With `canJoinCount` 1, `activeCount` is 2, the dialog gets 3 and the text gets 0.
            // With 5, `activeCount` is 0, the dialog gets 1 and the text gets 4.
            val activeCount = if (userStudentCount > 3) 0 else 3 - userStudentCount
            showDialog(
                InstructorApplyDialog(
                    this,
                    activeCount + 1,
                    getString(R.string.change_instructor_title),
                    String.format(getString(R.string.change_instructor_remind), 3, userStudentCount - 1)
                ) {
                    viewModel.studentQuit()
                }
            )
        }
        vb.layoutCommentTitle.onClick {
            InstructorCommentListActivity.start(this, this.instructorId)
        }
        vb.tvCircleApply.onClick {
            // Members (joinStatus "join") and the circle's owner go to its homepage; everyone else
            // goes to the apply screen.
            if (detail?.group?.joinStatus?.lowercase() == "join" ||
                detail?.group?.userId == UserDataCenter.getInstance().user?.id
            ) {
                CircleHomepageActivity.LAUNCHER.start(this, detail?.group?.id)
            } else {
                CircleApplyActivity.launcher.launchWithId(this, detail?.group?.id)
            }
        }
        vb.layoutCircle.onClick {
            // Navigates only while the apply button is hidden, which `bindCircle` sets for the
            // viewer's own profile or a joined circle.
            if (vb.tvCircleApply.visibility == View.GONE) {
                CircleHomepageActivity.LAUNCHER.start(this, detail?.group?.id)
            }
        }
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // `REFRESH_MINE_INSTRUCTOR` re-evaluates the action buttons, and the blacklist event
        // re-filters comments; other codes are left to the base class.
        if (msg.code == EventCode.REFRESH_MINE_INSTRUCTOR) {
            updateInstructorActions()
        } else if (msg.code == EventCode.ADD_INSTRUCTOR_COMMENT_BLACKLIST) {
            refreshComments()
        }
    }
}
