/*
 * Lets the user pick up to seven home shortcut keys from a fixed supported set, and also works as
 * a launcher: outside edit mode, a tap on either grid opens the screen mapped to that key.
 * initData asks the view model for the common list. setSelectedItems replaces the chosen keys, and
 * refreshAvailableItems then rebuilds the other grid as the supported keys minus the chosen ones.
 * In edit mode, taps move keys between the two lists. Tapping the edit label again writes the
 * chosen list as JSON to the data store and posts a refresh event. Both adapters share the
 * activity's own lists, so every change mutates a list in place and then notifies the adapter.
 */
package com.elmevex.royalq.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.ActivityCommonBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.StarBillActivity
import com.elmevex.royalq.ui.home.adapter.CommonEditAdapter
import com.elmevex.royalq.ui.home.model.HomeCommon
import com.elmevex.royalq.ui.home.vm.CommonActivityViewModel
import com.elmevex.royalq.ui.market.AllRemindActivity
import com.elmevex.royalq.ui.member.AssetsActivity
import com.elmevex.royalq.ui.member.BillActivity
import com.elmevex.royalq.ui.member.ExchangeApiActivity
import com.elmevex.royalq.ui.member.InstructorActivity
import com.elmevex.royalq.ui.member.InviterFragment
import com.elmevex.royalq.ui.member.MineSyncActivity
import com.elmevex.royalq.ui.member.TeamBillActivity
import com.elmevex.royalq.widget.NoScrollGridManager
import app.event.EventMessage
import ext.onClick

/**
 * Two-grid editor for the home shortcut list: the top grid holds the chosen keys in order, the
 * bottom grid holds every key from HomeCommon.getSupportList() not yet chosen.
 */
class CommonActivity : BaseActivity<CommonActivityViewModel, ActivityCommonBinding>() {

    /**
     * Starts false, so both adapters are built in view mode. initEvents flips it and pushes the
     * new value to both adapters through setIsEdit.
     */
    private var editMode = false
    private var selectedAdapter: CommonEditAdapter? = null
    private var availableAdapter: CommonEditAdapter? = null
    /**
     * Chosen keys in tap order. This same list object is handed to selectedAdapter, so it is
     * changed in place and each change is followed by notifyDataSetChanged.
     */
    private val selectedItems = ArrayList<String>()
    /**
     * Only ever rebuilt by refreshAvailableItems, never edited directly, which keeps it equal to
     * the supported keys minus selectedItems.
     */
    private val availableItems = ArrayList<String>()

    override fun initData() {
        // Loaded keys reach the grids only through setSelectedItems; until then both lists stay
        // empty.
        viewModel.getCommonList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        vb.recyclerViewSecond.layoutManager = NoScrollGridManager(this, 4)
        selectedAdapter = CommonEditAdapter(this, selectedItems, true, editMode)
        vb.recyclerViewSecond.adapter = selectedAdapter
        // Tapping a chosen key sends it back to the available grid in edit mode, and otherwise
        // opens its screen.
        selectedAdapter!!.setOnItemClickListener { _, it ->
            if (editMode) {
                // remove drops only the first equal key. The available list is then rebuilt, so
                // the key reappears there in supported-list order rather than at the end.
                selectedItems.remove(it)
                selectedAdapter?.notifyDataSetChanged()
                refreshAvailableItems()
            } else {
                openFeature(it)
            }
        }

        vb.recyclerViewFirst.layoutManager = NoScrollGridManager(this, 4)
        availableAdapter = CommonEditAdapter(this, availableItems, false, editMode)
        vb.recyclerViewFirst.adapter = availableAdapter
        availableAdapter!!.setOnItemClickListener { _, it ->
            if (editMode) {
                // Caps the chosen list at seven: with 7 keys the tap is silently ignored, and with
                // 6 it adds the seventh.
                if (selectedItems.size >= 7) return@setOnItemClickListener
                // New keys are appended, so the chosen order is the order in which they were
                // tapped.
                selectedItems.add(it)
                selectedAdapter?.notifyDataSetChanged()
                refreshAvailableItems()
            } else {
                openFeature(it)
            }
        }
    }

    /**
     * The dispatch lives in the companion as extensions on FragmentActivity, so any
     * FragmentActivity can be the receiver; inside this class the activity itself is the receiver.
     */
    companion object {
    /**
     * Keys not listed here, including any added to supportList later, do nothing when tapped
     * outside edit mode. The home tab's shortcut grid (HomeFragment) opens its keys here too.
     */
    fun FragmentActivity.openFeature(key: String) {
        // 公共的点击方法
        when (key) {
            "price_notice" -> {
                // 行情提醒
                val intent = Intent(this, AllRemindActivity::class.java)
                // Most branches start their screen with a bare explicit intent carrying no extras,
                // so the target receives no key or context from here.
                startActivity(intent)
            }
            "team_income" -> {
                // 团队收益
                val intent = Intent(this, TeamBillActivity::class.java)
                startActivity(intent)
            }
            "sync_profit" -> {
                // 跟单
                val intent = Intent(this, StarBillActivity::class.java)
                startActivity(intent)
            }
            "assets" -> {
                // 我的资产
                val intent = Intent(this, AssetsActivity::class.java)
                startActivity(intent)
            }
            "course" -> {
                // 系统课程
                WebBrowserActivity.navigator.start(
                    this,
                    "https://www.tradebot.example/video.html",
                    null,
                    false
                )
            }
            "invite" -> {
                // 邀请推广
                WebBrowserActivity.navigator.start(
                    this,
                    "https://ssr.tradebot.example/personalcenterPage/invitecode")
            }
            "vip" -> {
                // VIP信息
                WebBrowserActivity.navigator.start(
                    this,
                    "https://ssr.tradebot.example/personalcenterPage/vipCenter"
                )
            }
            "help" -> {
                AnnounceListActivity.start(this, "2", "360", getString(R.string.helpTitle), false)
            }
            "sync" -> {
                // 一键跟单
                val intent = Intent(this, MineSyncActivity::class.java)
                startActivity(intent)
            }
            "order_profit" -> {
                // 跟单收益
                val intent = Intent(this, BillActivity::class.java)
                startActivity(intent)
            }
            "api_bind" -> {
                // 交易所API
                val intent = Intent(this, ExchangeApiActivity::class.java)
                startActivity(intent)
            }
            "counselor" -> {
                // 我的辅导员
                showInviterDialog()
            }
            "instructor" -> {
                // 指导老师
                val intent = Intent(this, InstructorActivity::class.java)
                startActivity(intent)
            }
        }

    }

    private fun FragmentActivity.showInviterDialog() {
        val dialog = InviterFragment()
        // Skips the dialog on a finishing or destroyed activity, where showing the fragment would
        // be pointless or fail.
        if (!isFinishing && !isDestroyed) {
            dialog.show(supportFragmentManager, "InviterFragment")
        }
    }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAvailableItems() {
        availableItems.clear()
        // Walks the supported list rather than diffing, so available keys keep the supported
        // order; for example, supported [a,b,c,d] with chosen [c,a] gives [b,d].
        for (item in HomeCommon.getSupportList()) {
            if (!selectedItems.contains(item)) {
                availableItems.add(item)
            }
        }
        availableAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedItems(list: List<String>) {
        // Clears before adding, so a repeated call replaces rather than appends. Keys outside the
        // supported list stay in the chosen grid but have no effect on the available grid.
        selectedItems.clear()
        selectedItems.addAll(list)
        selectedAdapter?.notifyDataSetChanged()
        refreshAvailableItems()
    }

    override fun initEvents() {
        val tvEdit = vb.tvEdit
        tvEdit.onClick {
            // One label toggles between edit and save, with no cancel path, so leaving edit mode
            // always saves whatever is chosen at that moment, even when nothing changed.
            if (!editMode) {
                // 点击进入列表编辑状态
                editMode = true
                tvEdit.text = getString(R.string.save_text)
            } else {
                // 点击保存设置
                editMode = false
                tvEdit.text = getString(R.string.edit_text)
                // Stored as a JSON array of keys under SP_HOME_COMMON. REFRESH_COMMON is posted
                // only after the write.
                val spValue = Gson().toJson(selectedItems)
                DataStoreHelper.putString("SP_HOME_COMMON", spValue)
                App.post(EventMessage(EventCode.REFRESH_COMMON))
            }
            // Runs after either branch so both grids redraw for the new mode.
            selectedAdapter?.setIsEdit(editMode)
            availableAdapter?.setIsEdit(editMode)
        }
    }

    override fun createViewBinding(): ActivityCommonBinding {
        return ActivityCommonBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CommonActivityViewModel {
        return CommonActivityViewModel()
    }

}
