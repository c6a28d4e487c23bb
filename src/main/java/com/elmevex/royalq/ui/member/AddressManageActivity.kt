/*
 * Lists the user's saved addresses and lets them add, edit and delete entries and switch each
 * entry's whitelist flag. initView reads the asset from the launching intent and binds the adapter
 * to addressList. initData and every REFRESH_ADDRESS event ask the view model to load the list.
 * Whitelist switches are not applied here: they are packed into a JSON body and passed to
 * SecurityVerifyActivity under "EDIT_ADDRESS". Deletes go to the view model only after a confirm
 * dialog.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityAddressManageBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.adapter.AddressManageAdapter
import com.elmevex.royalq.ui.member.model.AddressBook
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.vm.AddressManageActivityViewModel
import app.event.EventMessage
import ext.onClick

class AddressManageActivity :
    BaseActivity<AddressManageActivityViewModel, ActivityAddressManageBinding>() {

    /**
     * Read from the "EXTRA_DATA" extra in initView and is null when the launcher passed none. It
     * is forwarded to AddAddressActivity when adding a new address.
     */
    private var asset: Asset? = null
    private var adapter: AddressManageAdapter? = null
    /**
     * The adapter holds this same list instance, so entries must be changed in place and then
     * refreshList called. Replacing the list would leave the adapter showing stale data.
     */
    val addressList = ArrayList<AddressBook>()

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        adapter?.notifyDataSetChanged()
        // Toggles between the list and the empty layout. For example, zero entries hides the
        // RecyclerView and shows layoutEmpty.
        if (addressList.isNotEmpty()) {
            vb.addressList.visibility = View.VISIBLE
            vb.layoutEmpty.root.visibility = View.GONE
        } else {
            vb.addressList.visibility = View.GONE
            vb.layoutEmpty.root.visibility = View.VISIBLE
        }
    }

    /**
     * The positive button passes its dialog to onConfirm, which must dismiss it itself.
     */
    private fun showDeleteConfirmDialog(onConfirm: (Dialog) -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(getString(R.string.are_you_sure_delete_the_address))
                .setMessage(getString(R.string.address_delete_tips))
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(
                    getString(com.netease.yunxin.kit.common.ui.R.string.confirm),
                    onConfirm
                ).create()
        )
    }

    private fun showWhitelistRemindDialog() {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(getString(R.string.whitelist_mode_disabled))
                .setMessage(getString(R.string.whitelist_mode_disabled_tips))
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(R.string.open_whitelist)) {
                    it.dismiss()
                    startActivity(Intent(this, AddressWhitelistActivity::class.java))
                }.create()
        )
    }

    override fun initView() {
        // API 33 and above use the typed overload, and older versions use the deprecated one with
        // a cast. Both give null when the extra is absent.
        asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", Asset::class.java)
        } else {
            @Suppress("DEPRECATION") intent?.getSerializableExtra("EXTRA_DATA") as Asset?
        }

        vb.addressList.layoutManager = LinearLayoutManager(this)
        adapter = AddressManageAdapter(this, addressList)
        vb.addressList.adapter = adapter
        // adapter was assigned just above, so the non-null assertion holds here.
        adapter!!.setActionListener(object : AddressManageAdapter.AddressActionListener {
            override fun onWhitelistAdd(item: AddressBook) {
                // Whitelist changes are only allowed once the whitelist mode is enabled
                val user = UserDataCenter.getInstance().user
                // Counts as enabled only when the "white" entry equals Boolean true. A missing
                // user, missing props or a non-Boolean value all mean disabled, and a reminder
                // dialog is shown instead.
                val enabled = user?.props?.info?.get("white") == true
                if (!enabled) {
                    showWhitelistRemindDialog()
                    return
                }
                val array = JsonArray()
                array.add(item.id)
                // For an item with id 5 this builds {"ids":[5],"update":{"white":true}}.
                val jsonObject = JsonObject()
                jsonObject.apply {
                    add("ids", array)
                    add("update", JsonObject().apply {
                        addProperty("white", true)
                    })
                }
                // The change is only sent through the verification screen, which receives the
                // action name and the serialized body.
                SecurityVerifyActivity.start(
                    this@AddressManageActivity,
                    "EDIT_ADDRESS",
                    Gson().toJson(jsonObject)
                )
            }

            override fun onEdit(item: AddressBook) {
                AddAddressActivity.start(this@AddressManageActivity, item)
            }

            override fun onDelete(position: Int, item: AddressBook) {
                // The dialog is dismissed before the delete request is issued.
                showDeleteConfirmDialog {
                    it.dismiss()
                    viewModel.deleteAddress(item)
                }
            }

            // Same gate and body as onWhitelistAdd, except the update sets "white" to false.
            override fun onWhitelistRemove(position: Int, item: AddressBook) {
                val user = UserDataCenter.getInstance().user
                val enabled = user?.props?.info?.get("white") == true
                if (!enabled) {
                    showWhitelistRemindDialog()
                    return
                }
                val array = JsonArray()
                array.add(item.id)
                val jsonObject = JsonObject()
                jsonObject.apply {
                    add("ids", array)
                    add("update", JsonObject().apply {
                        addProperty("white", false)
                    })
                }
                SecurityVerifyActivity.start(
                    this@AddressManageActivity,
                    "EDIT_ADDRESS",
                    Gson().toJson(jsonObject)
                )
            }
        })
    }

    override fun onMessage(msg: EventMessage) {
        // The base class handles the message first, and only REFRESH_ADDRESS triggers a reload
        // here.
        super.onMessage(msg)
        if (msg.code == EventCode.REFRESH_ADDRESS) {
            viewModel.loadAddressList()
        }
    }

    override fun initEvents() {
        vb.ivWhitelist.onClick {
            startActivity(Intent(this, AddressWhitelistActivity::class.java))
        }

        vb.ivAddressAdd.onClick {
            // Passes null as the address, so no existing entry is given to edit, along with the
            // current asset.
            AddAddressActivity.start(this, null, asset)
        }
    }

    override fun createViewBinding(): ActivityAddressManageBinding {
        return ActivityAddressManageBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): AddressManageActivityViewModel {
        return AddressManageActivityViewModel()
    }

    override fun initData() {
        viewModel.loadAddressList()
    }

    companion object AddressLauncher {
        /**
         * asset may be null, and initView then reads null back from "EXTRA_DATA".
         */
        fun start(context: Context, asset: Asset?) {
            val intent = Intent(context, AddressManageActivity::class.java)
            intent.putExtra("EXTRA_DATA", asset)
            context.startActivity(intent)
        }
    }

}
