/*
 * Shows a paged, searchable list of instructors filtered by language, and lets a member apply to
 * join one. The offset field drives paging: every full reload (first load, pull-to-refresh, search
 * submit, cleared search box, language change) sets it to 0, and load-more advances it by
 * pageSize. updateInstructorList then uses it to decide whether to replace the rows or append to
 * them. Adding an instructor first goes through activateWizard's membership check, and
 * balanceEnoughActivate is the public entry that turns a balance result into a navigation or a
 * prompt.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import app.util.LanguageManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityInstructorListBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.member.adapter.InstructorAdapter
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.ui.member.dialog.InstructorApplyDialog
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.ui.member.vm.InstructorListActivityViewModel
import ext.onClick

class InstructorListActivity : BaseActivity<InstructorListActivityViewModel, ActivityInstructorListBinding>() {
    /**
     * Created in initView; the notify calls use ?. so they do nothing before that.
     */
    private var adapter: InstructorAdapter? = null
    /**
     * Index of the first row in the most recently requested page; 0 means the list is being
     * rebuilt from scratch.
     */
    private var offset = 0
    /**
     * Passed to the adapter when it is built; updateInstructorList changes this list in place and
     * then notifies the adapter, rather than handing it a new list.
     */
    private val instructors = arrayListOf<Instructor>()
    /**
     * Load-more requests step the offset 0, 20, 40, and so on.
     */
    private val pageSize = 20
    /**
     * Stays null until initView reads the current language, and is later replaced by a choice
     * returned from languageLauncher.
     */
    private var language: String? = null

    override fun createViewModel() = InstructorListActivityViewModel()
    override fun createViewBinding() = ActivityInstructorListBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        offset = 0
        // The first load sends a null search term, whereas refresh and load-more send the trimmed
        // box text, which is "" when the box is empty.
        viewModel.loadInstructorList(true, pageSize, offset, language, null)
    }

    override fun initView() {
        language = LanguageManager.getLanguage()
        vb.tvLanguage.text = LanguageManager.getLanguageName(this, language)

        vb.list.layoutManager = LinearLayoutManager(this)
        adapter = InstructorAdapter(this, instructors, object : InstructorAdapter.OnInstructorActionListener {
            override fun onAddClick(item: Instructor) {
                activateWizard {
                    // If there is no user or no count, the balance defaults to 3, so the apply
                    // path is offered.
                    val balance = UserDataCenter.getInstance().user?.canJoinCount ?: 3
                    val mineInstructorString = UserDataCenter.getInstance().user?.instructor
                    // A user who already has an instructor only gets a reminder that closes
                    // itself; no apply request is sent.
                    if (!mineInstructorString.isNullOrEmpty()) {
                        showAppRemindDialog(getString(R.string.reminder), getString(R.string.remove_instructor_desc), getString(com.netease.yunxin.kit.common.ui.R.string.confirm)) { dialog ->
                            dialog.dismiss()
                        }
                    } else {
                        if (balance > 0) {
                            val msg: String = getString(R.string.add_instructor_desc)
                            val btnYes: String = getString(com.netease.yunxin.kit.common.ui.R.string.confirm)
                            val btnNo: String = getString(R.string.later)
                            showAppConfirmDialog(getString(R.string.add_instructor_title), msg, btnYes, btnNo) { dialog ->
                                dialog.dismiss()
                                viewModel.submitJoinApply(item.userId)
                            }
                        } else {
                            // A balance of 0 passes 3 to the dialog and a balance of -1 passes 4;
                            // the message is formatted with 3 and the current balance.
                            showDialog(InstructorApplyDialog(this@InstructorListActivity,
                                3 - balance,
                                getString(R.string.cannot_add_instructor),
                                String.format(getString(R.string.change_instructor_remind), 3, balance)))
                        }
                    }
                }
            }

            override fun onItemClick(item: Instructor) {
                InstructorHomeActivity.start(this@InstructorListActivity, item.userId)
            }
        })
        vb.list.adapter = adapter

        vb.refreshLayout.setOnRefreshListener { refreshLayout ->
            offset = 0
            // Pull-to-refresh restarts from offset 0, so updateInstructorList clears the old rows
            // before adding the new page.
            viewModel.loadInstructorList(false, pageSize, offset, language, vb.edtSearch.text.toString().trim())
        }

        vb.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            offset += pageSize
            viewModel.loadInstructorList(false, pageSize, offset, language, vb.edtSearch.text.toString().trim())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessage(msg: EventMessage) {
        // Calls super first, then redraws the rows when the user's own instructor changes, without
        // fetching them again.
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_MINE_INSTRUCTOR) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initEvents() {
        vb.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                offset = 0
                // Returning true consumes the search action; any other IME action returns false
                // and is passed on.
                viewModel.loadInstructorList(true, pageSize, offset, language, vb.edtSearch.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }

        vb.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Cleared search box: reload the unfiltered list
                if (s?.toString().isNullOrEmpty()) {
                    // Only a truly empty box triggers this; a box holding only spaces is not
                    // empty, so it does not reload here.
                    offset = 0
                    viewModel.loadInstructorList(true, pageSize, offset, language, null)
                }
            }
        })

        vb.tvLanguage.onClick {
            // The picker opens with the current language; its result comes back through
            // languageLauncher.
            languageLauncher.launch(LanguageActivity.createIntent(this, language))
        }
    }

    /**
     * Runs onValid only for a valid membership. An expired one shows ExpireDialog, whose callback
     * checks the balance with false. Any other state, including a null user (null == true is
     * false, null != true is true), checks the balance with true.
     */
    fun activateWizard(onValid: () -> Unit) {
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) {
            showDialog(ExpireDialog(this@InstructorListActivity) {
                viewModel.checkBalanceEnoughToActivate(false)
            })
        } else if (UserDataCenter.getInstance().user?.isMembershipValid() != true) {
            viewModel.checkBalanceEnoughToActivate(true)
        } else {
            onValid()
        }
    }

    /**
     * Covers four cases. Low balance goes straight to ActivateActivity if the flag is true, or to
     * deposit if false. Enough balance shows a confirm dialog first, and that dialog leads to the
     * same two screens.
     */
    fun balanceEnoughActivate(hasEnoughBalance: Boolean, isActivated: Boolean) {
        if (!hasEnoughBalance) {
            if (isActivated) {
                startActivity(Intent(this@InstructorListActivity, ActivateActivity::class.java))
            } else {
                DepositActivity.start(this, "VERIFY_ACTIVATE")
            }
        } else {
            if (isActivated) {
                val msg: String = getString(R.string.sufficient_balance_active)
                val btnYes: String = getString(R.string.go_activate)
                val btnNo: String = getString(R.string.later)
                // showOobeConfirmDialog takes the negative text before the positive one, so btnNo
                // comes first here.
                showOobeConfirmDialog(getString(R.string.action_required), msg, btnNo, btnYes) { dialog ->
                    dialog.dismiss()
                    startActivity(Intent(this@InstructorListActivity, ActivateActivity::class.java))
                }
            } else {
                val msg: String = getString(R.string.insufficient_balance_deposit)
                val btnYes: String = getString(R.string.go_deposit)
                val btnNo: String = getString(R.string.later)
                showOobeConfirmDialog(getString(R.string.action_required), msg, btnNo, btnYes) { dialog ->
                    dialog.dismiss()
                    DepositActivity.start(this, "VERIFY_ACTIVATE")
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateInstructorList(instructors: List<Instructor>?) {
        // At offset 0 the earlier rows are dropped; at any other offset the page is appended.
        if (offset == 0) {
            this.instructors.clear()
        }
        instructors?.apply { this@InstructorListActivity.instructors.addAll(this) }
        // A page shorter than pageSize means there is nothing more to load
        if ((instructors?.size ?: 0) < pageSize) {
            // A null page counts as size 0, which also marks that there is no more data.
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }

        adapter?.notifyDataSetChanged()

        // The empty view depends on the whole accumulated list, not on the size of this page.
        if (this.instructors.isNotEmpty()) {
            vb.list.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.list.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }

    /**
     * Takes the positive text before the negative one, the opposite order from
     * showOobeConfirmDialog.
     */
    private fun showAppConfirmDialog(title: String, message: String, positiveButtonText: String, negativeButtonText: String, onPositiveButtonClicked: (Dialog) -> Unit) {
        val dialog = AppConfirmDialog.ConfirmBuilder(this@InstructorListActivity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeButtonText)
            .setPositiveButton(positiveButtonText, onPositiveButtonClicked)
            .create()
        showDialog(dialog)
    }

    private fun showOobeConfirmDialog(title: String, message: String, negativeButtonText: String, positiveButtonText: String, onPositiveButtonClicked: (Dialog) -> Unit) {
        val dialog = OobeConfirmDialog.Builder(this@InstructorListActivity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeButtonText)
            .setPositiveButton(positiveButtonText, onPositiveButtonClicked)
            .create()
        showDialog(dialog)
    }

    /**
     * Has one button plus a close icon, so the dialog can also be dismissed without the callback.
     */
    private fun showAppRemindDialog(title: String, message: String, positiveButtonText: String, onPositiveButtonClicked: (Dialog) -> Unit) {
        val dialog = AppRemindDialog.RemindBuilder(this@InstructorListActivity)
            .setTitle(title)
            .setMessage(message)
            .setCloseIconVisible(true)
            .setPositiveButton(positiveButtonText, onPositiveButtonClicked)
            .create()
        showDialog(dialog)
    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity starts, which the Activity Result API requires.
     */
    private val languageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // A missing EXTRA_DATA extra gives null, which then counts as a different language if
            // one was set.
            val selected = result.data?.getStringExtra("EXTRA_DATA")
            // Choosing the same language again keeps the current list and scroll position, with no
            // reload.
            if (language != selected) {
                language = selected
                vb.tvLanguage.text = LanguageManager.getLanguageName(this, language)
                offset = 0
                viewModel.loadInstructorList(false, pageSize, offset, language, vb.edtSearch.text.toString().trim())
            }
        }
    }
}
