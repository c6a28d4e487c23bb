/*
 * Runs a screen with a paged, searchable list of instructors filtered by a language code, above a
 * horizontal strip of avatars. initView wires the two adapters to the instructors and
 * instructorIds lists, and initEvents wires search, language picking and navigation. initData asks
 * the view model for the user's identity, their own instructor and the first page. The public
 * update and dialog methods take results back in and mutate the shared lists in place before
 * notifying. Every fresh query resets offset to 0 first, and updateInstructorList relies on that
 * to choose between replacing and appending.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import app.util.ImageLoader
import app.util.LanguageManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.InstructorHeadAdapter
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.member.adapter.InstructorAdapter
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.dialog.InstructorApplyDialog
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.ui.member.model.InstructorStudent
import com.elmevex.royalq.ui.member.model.UserBean
import com.elmevex.royalq.ui.member.vm.InstructorActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.onClick

/**
 * 导师中心页面
 */
class InstructorActivity : BaseActivity<InstructorActivityViewModel, ActivityInstructorBinding>() {

    /**
     * Start index of the next page request: set to 0 by search, refresh, a language change or
     * clearing the search box, and raised by pageSize on each load-more; updateInstructorList
     * reads it to decide whether to replace or append.
     */
    private var offset: Int = 0

    /**
     * Holds a language code taken from LanguageManager or the LanguageActivity result; it is sent
     * as the filter argument of every loadInstructorPage call and shown by name in tvLanguage.
     */
    private var instructorId: String? = null

    private var headAdapter: InstructorHeadAdapter? = null
    /**
     * Readable from outside but only assigned in initView.
     */
    var adapter: InstructorAdapter? = null
        private set

    /**
     * Backing list handed to InstructorAdapter by reference, so it must be changed in place and
     * followed by a notify call, never reassigned.
     */
    private val instructors = arrayListOf<Instructor>()
    private val pageSize: Int = 20
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; results go to handleActivityResult.
     */
    private val resultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        this.handleActivityResult(result)
    }
    /**
     * User ids shown by the head strip; holds either the user's instructors or their students,
     * whichever update method ran last, because both refill this same list.
     */
    private val instructorIds = arrayListOf<String>()

    override fun createViewModel(): InstructorActivityViewModel {
        return InstructorActivityViewModel()
    }

    override fun createViewBinding(): ActivityInstructorBinding {
        return ActivityInstructorBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // The current app language is the initial list filter.
        instructorId = LanguageManager.getLanguage()
        vb.tvLanguage.text = LanguageManager.getLanguageName(this, instructorId)

        vb.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = InstructorAdapter(
            this,
            instructors,
            object : InstructorAdapter.OnInstructorActionListener {
                override fun onItemClick(instructor: Instructor) {
                    InstructorHomeActivity.start(this@InstructorActivity, instructor.userId)
                }

                override fun onAddClick(instructor: Instructor) {
                    // The join flow only runs for a valid membership; otherwise ensureMembership
                    // starts the activation or deposit path instead.
                    ensureMembership {
                        val user: UserBean? = UserDataCenter.getInstance().user
                        // With no user loaded the allowance defaults to 3, which always leads to
                        // the join confirmation unless the instructor check below fires first.
                        val currentCanJoinCount: Int = user?.canJoinCount ?: 3
                        val userInstructor: UserBean? = UserDataCenter.getInstance().user
                        // A user who already has an instructor only gets a reminder with a single
                        // button that closes it, and no join request is sent.
                        if (!userInstructor?.instructor.isNullOrEmpty()) {
                            // 已加入导师
                            val title: String = getString(R.string.reminder)
                            val subtitle: String = getString(R.string.remove_instructor_desc)
                            val positiveText: String = getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                            showRemindDialog(title, subtitle, positiveText) { dialog ->
                                dialog.dismiss()
                            }
                        } else if (currentCanJoinCount > 0) {
                            // 可加入导师
                            val title: String = getString(R.string.add_instructor_title)
                            val message: String = getString(R.string.add_instructor_desc)
                            val positiveText: String = getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                            val negativeText: String = getString(R.string.later)
                            showConfirmDialog(
                                title,
                                message,
                                positiveText,
                                negativeText
                            ) { dialog ->
                                dialog.dismiss()
                                // The join request goes out only after the user confirms; choosing
                                // the negative button sends nothing.
                                viewModel.studentJoinApply(instructor.userId)
                            }
                        } else {
                            // 不可新的导师
                            val title: String =
                                this@InstructorActivity.getString(R.string.cannot_add_instructor)
                            val message: String =
                                getString(R.string.change_instructor_remind)
                            // With no joins left the dialog gets 3 minus the remaining count, so
                            // for canJoinCount 0 it receives 3 and the message is formatted with 3
                            // and 0; a negative count such as -1 would give 4.
                            val dialog: Dialog = InstructorApplyDialog(
                                this@InstructorActivity, 3 - currentCanJoinCount,
                                title, String.format(message, 3, currentCanJoinCount)
                            )
                            showDialog(dialog)
                        }
                    }
                }
            })
        vb.secondRecyclerView.adapter = adapter
        // Pull-to-refresh reloads page one with the current search text; see onRefresh.
        vb.refreshLayout.setOnRefreshListener { refreshLayout ->
            this.onRefresh(refreshLayout)
        }
        vb.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            this.onLoadMore(refreshLayout)
        }
        vb.firstRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The head adapter keeps a reference to instructorIds, so the update methods below only
        // need to refill that list and notify.
        headAdapter = InstructorHeadAdapter(this, instructorIds)
        vb.firstRecyclerView.adapter = headAdapter
    }

    override fun initEvents() {
        vb.edtSearch.setOnEditorActionListener { view, actionId, event ->
            this.onEditorSearch(view, actionId, event)
        }
        vb.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Emptying the search box reloads the first page with no keyword, so clearing the box
            // restores the unfiltered list without a search action.
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString().isNullOrEmpty()) {
                    offset = 0
                    viewModel.loadInstructorPage(true, pageSize, offset, instructorId, null)
                }
            }
        })
        vb.tvLanguage.onClick {
            // The current code goes to the picker; the chosen one comes back through
            // resultLauncher.
            val intent = LanguageActivity.createIntent(this, instructorId)
            resultLauncher.launch(intent)
        }
        vb.ivHomePage.onClick {
            startActivity(Intent(this, InstructorPersonalActivity::class.java))
        }
        // Applying to become an instructor needs a valid membership, like joining one.
        vb.layoutInstructorApply.onClick {
            ensureMembership {
                startActivity(Intent(this, InstructorApplyActivity::class.java))
            }
        }
    }

    override fun initData() {
        viewModel.loadUserInstructorIdentity()
        // The three loads run in this order, and the first page is requested with offset reset so
        // updateInstructorList replaces rather than appends.
        viewModel.loadMineInstructor()
        offset = 0
        viewModel.loadInstructorPage(true, pageSize, offset, instructorId, null)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        // Only redraws the current items with existing data; no page is reloaded.
        if (msg.code == EventCode.REFRESH_MINE_INSTRUCTOR) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 搜索回调
     */
    private fun onEditorSearch(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard search action is consumed; returning false for others lets the field
        // handle them normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            offset = 0
            viewModel.loadInstructorPage(
                true,
                pageSize,
                offset,
                instructorId,
                vb.edtSearch.text.toString().trim()
            )
            return true
        }
        return false
    }

    /**
     * 刷新回调
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        offset = 0
        viewModel.loadInstructorPage(
            false,
            pageSize,
            offset,
            instructorId,
            vb.edtSearch.text.toString().trim()
        )
    }

    /**
     * 加载回调
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pages advance by pageSize, e.g. offset 0, then 20, then 40 with pageSize 20; the keyword
        // and language filter stay the same.
        offset += pageSize
        viewModel.loadInstructorPage(
            false,
            pageSize,
            offset,
            instructorId,
            vb.edtSearch.text.toString().trim()
        )
    }

    /**
     * 处理 Activity 返回结果
     */
    private fun handleActivityResult(result: ActivityResult) {
        // The picker returns the language under the "EXTRA_DATA" key; a cancelled result or
        // missing data leaves everything unchanged.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data!!
            val newLanguage: String? = data.getStringExtra("EXTRA_DATA")
            // Picking the same language again skips the reload; a new one updates the label and
            // restarts from offset 0.
            if (instructorId != newLanguage) {
                instructorId = newLanguage
                vb.tvLanguage.text =
                    LanguageManager.getLanguageName(this, instructorId)
                offset = 0
                viewModel.loadInstructorPage(
                    false,
                    pageSize,
                    offset,
                    instructorId,
                    vb.edtSearch.text.toString().trim()
                )
            }
        }
    }

    /**
     * 检查是否已开通
     */
    private fun ensureMembership(action: () -> Unit) {
        // Expiry is checked before validity, so an expired member sees ExpireDialog, whose
        // callback checks the balance with false; a non-valid member, including a null user,
        // checks it with true; only a valid member runs action.
        val user = UserDataCenter.getInstance().user
        // 已开通，但过期
        if (user?.isMembershipExpired() == true) {
            showDialog(ExpireDialog(this) {
                viewModel.checkBalanceEnoughToActivate(false)
            })
            return
        }
        // 未开通
        val user2 = UserDataCenter.getInstance().user
        if (user2?.isMembershipValid() != true) {
            viewModel.checkBalanceEnoughToActivate(true)
        } else {
            // 已开通
            action()
        }
    }

    /**
     * 显示开通或存款 Dialog
     */
    fun showActivateOrDeposit(isBalanceEnoughToActivate: Boolean, isOpenMembership: Boolean) {
        // Four outcomes: a short balance goes straight to ActivateActivity when the flag is true
        // or to DepositActivity otherwise; with enough balance a confirmation dialog is shown
        // first and leads to the same two screens.
        if (!isBalanceEnoughToActivate) {
            if (isOpenMembership) {
                startActivity(Intent(this, ActivateActivity::class.java))
            } else {
                DepositActivity.starter.start(this, "VERIFY_ACTIVATE")
            }
        } else {
            if (isOpenMembership) {
                val title = getString(R.string.action_required)
                val message = getString(R.string.sufficient_balance_active)
                val negativeText = getString(R.string.later)
                val cancelText = getString(R.string.go_activate)
                // cancelText is passed as positiveString, so the go-activate label is on the
                // button that runs the callback, and later is on the negative one.
                showOobeConfirmDialog(
                    title,
                    message,
                    negativeText,
                    cancelText
                ) { dialog ->
                    dialog.dismiss()
                    startActivity(Intent(this, ActivateActivity::class.java))
                }
            } else {
                val title = getString(R.string.action_required)
                val message = getString(R.string.insufficient_balance_deposit)
                val negativeText = getString(R.string.later)
                val cancelText = getString(R.string.go_deposit)
                showOobeConfirmDialog(
                    title,
                    message,
                    negativeText,
                    cancelText
                ) { dialog ->
                    dialog.dismiss()
                    DepositActivity.starter.start(this, "VERIFY_ACTIVATE")
                }
            }
        }
    }

    /**
     * 我的导师头像列表
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun updateInstructorHeads(instructors: List<Instructor>?, max: Int) {
        // Clears before refilling so a null list empties the strip; updateStudentHeads fills this
        // same list.
        instructorIds.clear()
        instructors?.forEach { instructor ->
            instructorIds.add(instructor.userId)
        }
        headAdapter?.notifyDataSetChanged()
        // Shows max as given, independent of how many avatars are listed.
        vb.quaternaryText.text = "+$max"

        if (instructorIds.isNotEmpty()) {
            vb.fourthLayout.visibility = View.VISIBLE
        } else {
            vb.fourthLayout.visibility = View.GONE
        }
    }

    /**
     * 所有导师列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateInstructorList(instructors: List<Instructor>?) {
        // Offset 0 means a fresh query, so old rows are dropped; any other offset appends the page
        // after the existing rows.
        if (offset == 0) {
            this.instructors.clear()
        }
        instructors?.let {
            this.instructors.addAll(it)
        }
        // Evaluated as (size ?: 0) < pageSize: a full page of 20 keeps load-more enabled, while 7
        // results or a null list marks that there is no more data.
        if (instructors?.size ?: 0 < pageSize) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()

        // An empty list hides the RecyclerView and shows scrollView in its place.
        if (this.instructors.isNotEmpty()) {
            vb.secondRecyclerView.visibility = View.VISIBLE
            vb.scrollView.visibility = View.GONE
        } else {
            vb.secondRecyclerView.visibility = View.GONE
            vb.scrollView.visibility = View.VISIBLE
        }
    }

    /**
     * 我的学生头像列表
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun updateStudentHeads(students: List<InstructorStudent?>?, max: Int) {
        instructorIds.clear()
        // Null entries are skipped, so only students with an object contribute an id.
        students?.filterNotNull()?.forEach { student ->
            instructorIds.add(student.userId)
        }
        headAdapter?.notifyDataSetChanged()
        vb.quaternaryText.text = "+$max"

        if (instructorIds.isNotEmpty()) {
            vb.fourthLayout.visibility = View.VISIBLE
        } else {
            vb.fourthLayout.visibility = View.GONE
        }
    }

    /**
     * 导师申请卡片
     */
    fun updateInstructorCard(instructor: Instructor?) {
        // A non-null instructor hides the apply card, shows the signed-in user's own avatar and
        // nickname, and loads their students; null shows the apply card and loads the user's
        // instructors.
        if (instructor != null) {
            vb.layoutInstructorApply.visibility = View.GONE
            vb.secondLayout.visibility = View.VISIBLE
            vb.secondaryText.text = getString(R.string.instructor_student_detail)
            val user: UserBean? = UserDataCenter.getInstance().user
            ImageLoader.loadAvatar(this, vb.civHeadInstructor, user?.id)
            val user2: UserBean? = UserDataCenter.getInstance().user
            vb.tertiaryText.text = user2?.nickname
            viewModel.loadStudentList()
        } else {
            vb.layoutInstructorApply.visibility = View.VISIBLE
            vb.secondLayout.visibility = View.GONE
            vb.secondaryText.text = getString(R.string.instructor_center_student_list)
            viewModel.loadAllInstructors()
        }
    }

    /**
     * 二次确认 Dialog
     */
    fun showConfirmDialog(
        title: String, message: String, positiveString: String,
        negativeString: String, positiveClickListener: (Dialog) -> Unit
    ) {
        // Only the positive button gets a callback; the negative button just carries its label.
        val builder = AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeString)
            .setPositiveButton(positiveString, positiveClickListener)
        showDialog(builder.create())
    }

    /**
     * 二次确认 Dialog
     */
    fun showOobeConfirmDialog(
        title: String, message: String, negativeString: String,
        positiveString: String, positiveClickListener: (Dialog) -> Unit
    ) {
        val builder = OobeConfirmDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeString)
            .setPositiveButton(positiveString, positiveClickListener)
        showDialog(builder.create())
    }

    /**
     * 提示弹框
     */
    fun showRemindDialog(
        title: String, message: String, positiveString: String,
        positiveClickListener: (Dialog) -> Unit
    ) {
        // A single-button dialog with a visible close icon; the positive callback decides whether
        // it is dismissed.
        val builder = AppRemindDialog.RemindBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveString, positiveClickListener)
        showDialog(builder.create())
    }
}
