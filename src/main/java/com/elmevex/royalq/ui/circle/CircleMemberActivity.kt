/*
 * Shows a paged list of a circle's members and lets the viewer toggle mute, toggle admin or remove
 * each one through a popup menu anchored to the row. initView reads the circle id, circle and
 * viewer's member record from the intent and wires up the list and the refresh callbacks. initData
 * then asks the view model for whatever the intent did not supply. Paging is shared state: offset
 * returns to 0 on refresh and advances by pageSize on load-more, and showMembers treats offset 0
 * as the signal to rebuild the list from scratch.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCircleMemberBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.CircleMemberAdapter
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.circle.vm.CircleMemberActivityViewModel
import com.elmevex.royalq.ui.dialog.ItemAttachPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CircleMemberActivity : BaseActivity<CircleMemberActivityViewModel, ActivityCircleMemberBinding>() {

    /**
     * Any of circleId, circle and member may be null, and the extra keys must match the ones
     * initView reads back.
     */
    companion object {
        fun start(context: Context, circleId: String?, circle: Circle?, member: CircleMember?) {
            with(context) {
                val intent = Intent(this, CircleMemberActivity::class.java)
                intent.putExtra("EXTRA_ID", circleId)
                intent.putExtra("EXTRA_DATA", circle)
                intent.putExtra("EXTRA_ROLE", member)
                startActivity(intent)
            }
        }
    }

    private var circleId: String? = null
    var circle: Circle? = null
    var member: CircleMember? = null
    var adapter: CircleMemberAdapter? = null
    /**
     * Index of the first member to request; only ever set to 0 or increased by pageSize, so it
     * stays a multiple of 20.
     */
    private var offset = 0
    /**
     * Mutated in place by showMembers; initView hands this same instance to the adapter.
     */
    val members = ArrayList<CircleMember>()
    private val pageSize = 20

    /**
     * Relies on initView having already filled circleId, circle and member. With only an id,
     * circle details are fetched; with a circle, members load right away. Roles are requested only
     * when no member record was passed and the id is non-empty.
     */
    override fun initData() {
        if (circleId.isNullOrEmpty().not() && circle == null) {
            viewModel.loadCircleDetail(circleId)
        } else if (circle != null) {
            reloadMembers()
        }
        if (member != null) {
            updateCurrentMember()
        } else {
            circleId?.takeIf { it.isEmpty().not() }?.let { circleId ->
                viewModel.loadGroupRoles(circleId)
            }
        }
    }

    override fun initView() {
        this.circleId = intent?.getStringExtra("EXTRA_ID")
        // API 33 added the typed getSerializableExtra. Older versions need the untyped call plus a
        // nullable cast, which yields null when the extra is absent.
        this.circle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", Circle::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_DATA") as Circle?
        }
        this.member = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_ROLE", CircleMember::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_ROLE") as CircleMember?
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        this.adapter = CircleMemberAdapter(this, members, object : CircleMemberAdapter.OnMemberClickListener {
            override fun onMemberClick(position: Int, member: CircleMember, anchor: View) {
                showMemberMenu(position, member, anchor)
            }
        })
        vb.recyclerView.adapter = this.adapter
        vb.refreshLayout.setOnRefreshListener { onRefresh(it) }
        vb.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    override fun initEvents() {}

    override fun createViewBinding(): ActivityCircleMemberBinding {
        return ActivityCircleMemberBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleMemberActivityViewModel {
        return CircleMemberActivityViewModel()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        offset = 0
        viewModel.loadGroupMembers(false, pageSize, offset, circleId)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request, so with pageSize 20 the second page asks from offset 20 and
        // the third from 40.
        offset += pageSize
        viewModel.loadGroupMembers(false, pageSize, offset, circleId)
    }

    fun updateCurrentMember() {
        this.adapter?.currentMember = member
    }

    /**
     * Pushes the circle into the adapter before loading, and keeps the current offset instead of
     * resetting it.
     */
    fun reloadMembers() {
        this.adapter?.circle = circle
        viewModel.loadGroupMembers(true, pageSize, offset, circleId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showMembers(members: List<CircleMember>?) {
        // Offset 0 means a first load or a refresh, so earlier rows are dropped.
        if (offset == 0) {
            this.members.clear()
            // The circle owner is always listed first
            this.members.add(CircleMember(circle?.userId, circle?.nickname, "owner", false))
        }
        members?.let {
            this.members.addAll(it)
        }
        (members?.size ?: 0 < pageSize).let {
            if (it) {
                vb.refreshLayout.finishRefreshWithNoMoreData()
                vb.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                vb.refreshLayout.finishRefresh()
                vb.refreshLayout.finishLoadMore()
            }
        }
        this.adapter?.notifyDataSetChanged()
    }

    private fun showMemberMenu(position: Int, member: CircleMember, anchor: View) {
        // Titles and icons are paired by index; the titles follow the member's current state, but
        // the three icons stay fixed.
        val titles = ArrayList<String>()
        if (member.mute) {
            titles.add(getString(R.string.voice_closed))
        } else {
            titles.add(getString(R.string.voice_normal))
        }
        if (member.role == "admin") {
            titles.add(getString(R.string.cancel_setting_to_admin))
        } else {
            titles.add(getString(R.string.setting_admin))
        }
        titles.add(getString(R.string.remove))
        val icons = ArrayList<Int>()
        icons.add(R.drawable.ic_voice_close_green)
        icons.add(R.drawable.ic_set_admin)
        icons.add(R.drawable.ic_trash)
        val adapter = ItemAttachPopup(this, titles, icons) { index, _ ->
            when (index) {
                0 -> {
                    viewModel.changeGroupMember(circleId, member.id, member.mute.not(), null, position)
                }
                1 -> {
                    // Any role other than "admin" is switched to admin.
                    val role = if (member.role == "admin") "normal" else "admin"
                    viewModel.changeGroupMember(circleId, member.id, null, role, position)
                }
                2 -> {
                    viewModel.removeMember(circleId, circle?.chatId, member.userId, member.imUsername, position)
                }
            }
        }
        val popupView = XPopup.Builder(this).atView(anchor).isDestroyOnDismiss(true).hasShadowBg(false).popupAnimation(PopupAnimation.ScrollAlphaFromTop).asCustom(adapter)
        showPopup(popupView)
    }
}
