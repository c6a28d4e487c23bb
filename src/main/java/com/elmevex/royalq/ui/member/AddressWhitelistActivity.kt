/*
 * Shows the user's address book as a multi-select list, with a switch for the account-wide
 * whitelist flag and buttons to whitelist, un-whitelist or delete the selected entries. The switch
 * state comes from the "white" key in the cached user's props info map, and the same check gates
 * both the add and remove actions. Turning the whitelist on or off and adding entries are not sent
 * directly: a JSON parameter string is built and handed to SecurityVerifyActivity with an action
 * tag, while removal and deletion go straight to the view model. Incoming events either reload the
 * list (REFRESH_ADDRESS) or re-read the switch (REFRESH_WHITELIST).
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityAddressWhitelistBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.adapter.AddressWhitelistAdapter
import com.elmevex.royalq.ui.member.model.AddressBook
import com.elmevex.royalq.ui.member.vm.AddressWhitelistActivityViewModel
import util.ToastUtil
import ext.onClick

/**
 * 地址簿/白名单管理Activity
 */
class AddressWhitelistActivity : BaseActivity<AddressWhitelistActivityViewModel,ActivityAddressWhitelistBinding>() {

    /**
     * The adapter reads this list by reference, so changes made to it show on screen only after
     * refreshList calls notifyDataSetChanged.
     */
    val whitelistItems = ArrayList<AddressBook>()
    private var adapter: AddressWhitelistAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        // Selection is cleared before redrawing, so choices made on the previous contents don't
        // carry over to the reloaded list.
        adapter?.clearSelection()
        adapter?.notifyDataSetChanged()
        
        if (whitelistItems.isNotEmpty()) {
            vb.whitelistList.visibility = View.VISIBLE
            vb.emptyState.root.visibility = View.GONE
        } else {
            vb.whitelistList.visibility = View.GONE
            vb.emptyState.root.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        updateWhitelistSwitch()

        // The switch is set from cached user data first, so it is correct even before the address
        // list arrives.
        viewModel.loadAddressList()
    }

    private fun updateWhitelistSwitch() {
        val user = UserDataCenter.getInstance().user
        // Comparing with == true makes a null user, missing props or info, a missing key or a
        // non-Boolean value all count as off.
        val isOpen = user?.props?.info?.get("white") == true
        vb.ivWhitelist.isSelected = isOpen
    }

    override fun initView() {
        // 初始化RecyclerView
        vb.whitelistList.layoutManager = LinearLayoutManager(this@AddressWhitelistActivity)
        
        // 设置适配器
        adapter = AddressWhitelistAdapter(this@AddressWhitelistActivity, whitelistItems)
        vb.whitelistList.adapter = adapter

        adapter!!.setSelectionListener(object : AddressWhitelistAdapter.SelectionListener{
            override fun onSelectionChanged(
                selectedCount: Int,
                isAllSelected: Boolean
            ) {
                // Keeps the check-all toggle in step when the user selects or deselects items one
                // by one; the count is not used.
                vb.tvCheckAll.isSelected = isAllSelected
            }

        })
    }

    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_ADDRESS) {
            viewModel.loadAddressList()
        }else if (msg.code == EventCode.REFRESH_WHITELIST) {
            updateWhitelistSwitch()
        }
    }

    override fun initEvents() {

        vb.ivWhitelist.onClick {
            // The switch view's selected state stands for the current whitelist state. It is not
            // flipped here; it changes when updateWhitelistSwitch re-reads the user data, for
            // example on a REFRESH_WHITELIST event.
            val on = vb.ivWhitelist.isSelected
            if (on) {
                showCloseWhitelistDialog {
                    // Builds {"info":{"white":false}} for the "WHITELIST" action; whether the
                    // change is applied is left to SecurityVerifyActivity.
                    val obj = JsonObject()
                    obj.addProperty("white", false)
                    val paramsObj = JsonObject()
                    paramsObj.add("info", obj)
                    val jsonString = Gson().toJson(paramsObj)
                    SecurityVerifyActivity.start(this, "WHITELIST", jsonString)
                }
            } else {
                showOpenWhitelistDialog {
                    // Same payload shape as the close branch, with "white" set to true.
                    val obj = JsonObject()
                    obj.addProperty("white", true)
                    val paramsObj = JsonObject()
                    paramsObj.add("info", obj)
                    val jsonString = Gson().toJson(paramsObj)
                    SecurityVerifyActivity.start(this, "WHITELIST", jsonString)
                }
            }
        }

        vb.tvCheckAll.onClick {
            // The toggle flips first, and the selection is then made to match its new state.
            vb.tvCheckAll.isSelected = !vb.tvCheckAll.isSelected
            if (vb.tvCheckAll.isSelected) {
                adapter?.selectAll()
            } else {
                adapter?.clearSelection()
            }
        }
        
        vb.ivWhitelistRemove.onClick {
            val selectedItems = adapter?.getSelectedItems()
            if (selectedItems.isNullOrEmpty()) return@onClick
            // Nothing happens unless at least one selected entry is already whitelisted.
            var hasWhiteAddr: Boolean = false
            for (item in selectedItems) {
                if (item.white) {
                    hasWhiteAddr = true
                    break
                }
            }
            if (!hasWhiteAddr) return@onClick
            val user = UserDataCenter.getInstance().user
            val isOpen = user?.props?.info?.get("white") == true
            // With the whitelist switched off, the user gets a toast and nothing is changed.
            if (!isOpen) {
                ToastUtil.show(this, getString(R.string.whitelist_off_limit))
                return@onClick
            }
            // Only whitelisted entries are passed on, as whole AddressBook objects rather than
            // ids. For example, selecting three entries of which one is whitelisted sends a
            // one-item list.
            val ids = ArrayList<AddressBook>()
            for (item in selectedItems) {
                if (item.white) {
                    ids.add(item)
                }
            }
            viewModel.removeAddressWhite(ids)
        }
        
        vb.ivWhitelistAdd.onClick {
            val selectedItems = adapter?.getSelectedItems()
            if (selectedItems.isNullOrEmpty()) return@onClick
            // Only ids of entries not yet whitelisted are collected. For example, selecting A
            // (whitelisted) and B (not) gives [B.id]; if every selected entry is already
            // whitelisted, the click ends at the isEmpty check, before the switch is consulted.
            val ids = JsonArray()
            for (item in selectedItems) {
                if (!item.white) {
                    ids.add(item.id)
                }
            }
            if (ids.isEmpty) return@onClick
            val user = UserDataCenter.getInstance().user
            val isOpen = user?.props?.info?.get("white") == true
            if (!isOpen) {
                ToastUtil.show(this, getString(R.string.whitelist_off_limit))
                return@onClick
            }

            // Sends {"ids":[...],"update":{"white":true}} under the "EDIT_ADDRESS" action to the
            // verification screen.
            val update = JsonObject()
            update.addProperty("white", true)
            val paramsObj = JsonObject()
            paramsObj.add("ids", ids)
            paramsObj.add("update", update)
            val jsonString = Gson().toJson(paramsObj)
            SecurityVerifyActivity.start(this, "EDIT_ADDRESS", jsonString)
        }
        
        vb.ivDelete.onClick {
            val items = adapter?.getSelectedItems()
            // The selected items are captured when the button is clicked; the deletion itself runs
            // only after the user confirms.
            if (items != null) {
                showConfirmDialog {dialog->
                    dialog.dismiss()
                    viewModel.deleteAddresses(items)
                }
            }
        }
    }

    override fun createViewBinding(): ActivityAddressWhitelistBinding {
        return ActivityAddressWhitelistBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): AddressWhitelistActivityViewModel {
        return AddressWhitelistActivityViewModel()
    }

    /**
     * Here the callback receives the dialog and must dismiss it itself, whereas the two whitelist
     * dialogs dismiss before calling back.
     */
    private fun showConfirmDialog(callback: (Dialog) -> Unit) {
        showDialog(AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(getString(R.string.delete_address))
            .setMessage(getString(R.string.delete_address_tips))
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm)) { dialog ->
                callback(dialog)
            }.create())
    }

    /**
     * Dismisses the dialog before running the callback, so the verification screen opens with the
     * dialog already closed.
     */
    private fun showCloseWhitelistDialog(callback: () -> Unit) {
        showDialog(AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(getString(R.string.security_close_wl))
            .setMessage(getString(R.string.security_close_wl_tips))
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(R.string.close_whitelist)) {
                it.dismiss()
                callback()
            }.create())
    }

    private fun showOpenWhitelistDialog(callback: () -> Unit) {
        showDialog(AppConfirmDialog.ConfirmBuilder(this)
            .setTitle(getString(R.string.str_whitelist_open))
            .setMessage(getString(R.string.str_whitelist_open_tips))
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(R.string.open_whitelist)) {
                it.dismiss()
                callback()
            }.create())
    }
}
