/*
 * Shows the user's chat teams split into those they created and those they joined, plus a list of
 * groups they may join, and lets them quit or join through a confirmation dialog. initData and
 * pull-to-refresh ask the view model for both lists. updateTeams and updateGroups are the entry
 * points that refill the activity's lists, which the three adapters share, and that toggle section
 * visibility. Groups are filtered by the language chosen on this screen, the user's level and
 * existing membership, then sorted highest level first. Picking a new language through
 * LanguageActivity reloads only the group list.
 */
package com.elmevex.royalq.ui.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityMemberTeamListBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.home.adapter.UserGroupAdapter
import com.elmevex.royalq.ui.home.adapter.UserTeamAdapter
import com.elmevex.royalq.ui.home.model.UserGroup
import com.elmevex.royalq.ui.home.vm.MemberTeamListActivityViewModel
import com.elmevex.royalq.ui.member.LanguageActivity
import com.elmevex.royalq.widget.NoScrollLinearManager
import ext.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.LanguageManager

class MemberTeamListActivity : BaseActivity<MemberTeamListActivityViewModel, ActivityMemberTeamListBinding>() {

    /**
     * Teams created by the current user; this adapter is built without an action listener, unlike
     * the other two.
     */
    private var ownedAdapter: UserTeamAdapter? = null
    /**
     * Public getter with a private setter: outside code can reach this adapter and joinedTeams but
     * cannot replace the adapter.
     */
    var joinedAdapter: UserTeamAdapter? = null
        private set
    var groupAdapter: UserGroupAdapter? = null
        private set
    /**
     * Language code used to filter groups. It is seeded from LanguageManager in initView and
     * replaced only by a result from LanguageActivity.
     */
    private var selectedLanguage: String? = null
    private val ownedTeams = ArrayList<Team>()
    val joinedTeams = ArrayList<Team>()
    val groups = ArrayList<UserGroup>()
    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the activity-result API requires.
     */
    private val languageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLanguageResult(it) }

    override fun initData() {
        viewModel.loadMyTeamList()
        viewModel.loadGroupList()
    }

    override fun initView() {
        selectedLanguage = LanguageManager.getLanguage()
        vb.tvLanguage.text = LanguageManager.getLanguageName(this, selectedLanguage)

        vb.recyclerView1.layoutManager = NoScrollLinearManager(this)
        ownedAdapter = UserTeamAdapter(this, ownedTeams)
        vb.recyclerView1.adapter = ownedAdapter

        vb.recyclerView2.layoutManager = NoScrollLinearManager(this)
        // Quitting a joined team asks first, with the team name as the dialog message.
        joinedAdapter = UserTeamAdapter(this, joinedTeams, object : UserTeamAdapter.TeamActionListener {
            override fun onTeamAction(teamId: String, teamName: String, position: Int) {
                showConfirmDialog(getString(R.string.quit_and_destroy), teamName) { dialog ->
                    dialog.dismiss()
                    // false marks the quit as coming from this list and true marks the group list
                    // below; position is the row index the adapter reported.
                    viewModel.quitTeam(teamId, position, false)
                }
            }
        })
        vb.recyclerView2.adapter = joinedAdapter

        vb.recyclerView3.layoutManager = NoScrollLinearManager(this)
        groupAdapter = UserGroupAdapter(this, groups, object : UserGroupAdapter.GroupActionListener {
            override fun onMemberAction(teamId: String, teamName: String, position: Int) {
                showConfirmDialog(getString(R.string.quit_and_destroy), teamName) { dialog ->
                    dialog.dismiss()
                    viewModel.quitTeam(teamId, position, true)
                }
            }

            // Tapping a group the user is not in asks to join; confirming calls joinTeam with the
            // group's chat id and row.
            override fun onNonMemberAction(teamId: String, teamName: String, position: Int) {
                showConfirmDialog(getString(2131886182), teamName) { dialog ->
                    dialog.dismiss()
                    viewModel.joinTeam(teamId, position)
                }
            }
        })
        vb.recyclerView3.adapter = groupAdapter

        // Pull-to-refresh repeats the same two loads as initData; the layout passed in is not used
        // by onRefresh.
        vb.refreshLayout.setOnRefreshListener { onRefresh(it) }
    }

    override fun initEvents() {
        vb.tvLanguage.onClick {
            // Passes the current language so the picker can show it; the answer arrives in
            // onLanguageResult.
            languageLauncher.launch(LanguageActivity.createIntent(this, selectedLanguage))
        }
    }

    override fun createViewBinding(): ActivityMemberTeamListBinding {
        return ActivityMemberTeamListBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): MemberTeamListActivityViewModel {
        return MemberTeamListActivityViewModel()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadMyTeamList()
        viewModel.loadGroupList()
    }

    private fun onLanguageResult(result: ActivityResult) {
        // Ignores cancelled results and results without an Intent.
        if (result.resultCode == RESULT_OK && result.data != null) {
            val newLanguage = result.data?.getStringExtra("EXTRA_DATA")
            // Reloads only when the code changed. A result with no EXTRA_DATA yields null, which
            // differs from a set language and becomes the filter, after which only groups whose
            // lang is null pass.
            if (selectedLanguage != newLanguage) {
                selectedLanguage = newLanguage
                vb.tvLanguage.text = LanguageManager.getLanguageName(this, selectedLanguage)
                // Only groups depend on language, so the team lists are not reloaded.
                viewModel.loadGroupList()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGroups(data: List<UserGroup>?) {
        groups.clear()
        // Null data is treated as empty, which clears the list and shows the empty view.
        for (item in data.orEmpty()) {
            if (item.lang != selectedLanguage) continue
            val user = UserDataCenter.getInstance().user
            // With no user the level counts as 0, so only groups with level 0 or below pass.
            val userLevel = user?.userLevel ?: 0
            if (userLevel < item.level) continue
            // Drops groups whose chat the user already belongs to; a group with no local team info
            // is kept.
            if (TeamRepo.getTeamInfo(item.chat_id)?.isMyTeam == true) continue
            groups.add(item)
        }
        if (groups.size > 1) {
            // Highest level first: levels 1, 3, 2 become 3, 2, 1, and equal levels keep their
            // filtered order because the sort is stable.
            groups.sortWith(LevelComparator())
        }
        groupAdapter?.notifyDataSetChanged()
        // Exactly one of the group list and the empty view is visible.
        if (groups.isNotEmpty()) {
            vb.recyclerView3.visibility = View.VISIBLE
            vb.emptyDataBinding.root.visibility = View.GONE
        } else {
            vb.recyclerView3.visibility = View.GONE
            vb.emptyDataBinding.root.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTeams(data: List<Team>?) {
        ownedTeams.clear()
        joinedTeams.clear()
        for (item in data.orEmpty()) {
            // Teams created by the current account go to the first section; every other team goes
            // to the joined section, which carries the quit action.
            if (item.getCreator() == NIMClient.getCurrentAccount()) {
                ownedTeams.add(item)
            } else {
                joinedTeams.add(item)
            }
        }
        ownedAdapter?.notifyDataSetChanged()
        joinedAdapter?.notifyDataSetChanged()
        // Each section is hidden when its list is empty, so null data hides both.
        if (ownedTeams.isNotEmpty()) {
            vb.linearLayout1.visibility = View.VISIBLE
        } else {
            vb.linearLayout1.visibility = View.GONE
        }
        if (joinedTeams.isNotEmpty()) {
            vb.linearLayout2.visibility = View.VISIBLE
        } else {
            vb.linearLayout2.visibility = View.GONE
        }
    }

    class LevelComparator : Comparator<UserGroup> {
        override fun compare(o1: UserGroup, o2: UserGroup): Int {
            // Arguments are swapped so the sort runs descending by level.
            return compareValues(o2.level, o1.level)
        }
    }

    /**
     * The listener receives the dialog and must dismiss it itself, as each caller here does. The
     * cancel and confirm labels come from the chat kit UI strings.
     */
    private fun showConfirmDialog(title: String, message: String, listener: (Dialog) -> Unit) {
        val dialog = AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), listener)
            .create()
        showDialog(dialog)
    }

}
