/*
 * Shows a list of recent sessions and lets the user pick one, returning the chosen RecentContact
 * to the caller under "EXTRA_DATA" with RESULT_OK. initView builds the adapter over the activity's
 * own contacts list, and initData asks the view model to load recent contacts. updateContacts
 * refills that same list in place, so the adapter sees new data without being recreated. The
 * confirm button reads the adapter's selection and finishes only when a row is selected.
 */
package com.elmevex.royalq.nim.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityRecentContactSelectBinding
import com.elmevex.royalq.nim.ui.adapter.RecentContactSelectAdapter
import com.elmevex.royalq.nim.ui.vm.RecentContactSelectActivityViewModel
import com.elmevex.royalq.ui.base.BaseActivity
import ext.onClick

class RecentContactSelectActivity :
    BaseActivity<RecentContactSelectActivityViewModel, ActivityRecentContactSelectBinding>() {

    private var adapter: RecentContactSelectAdapter? = null
    /**
     * This exact instance is handed to the adapter, so it must be mutated in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    private val contacts = ArrayList<RecentContact>()
    override fun initView() {
        vb.listView.layoutManager = LinearLayoutManager(this)
        adapter = RecentContactSelectAdapter(this, contacts)
        vb.listView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateContacts(list: List<RecentContact>?) {
        // Clearing first means each call replaces the list rather than appending; a null list
        // leaves it empty and shows the empty view.
        contacts.clear()
        list?.forEach {
            //添加群会话
            if (it.sessionType == SessionTypeEnum.Team) {
                contacts.add(it)
            } else if (it.sessionType == SessionTypeEnum.P2P) {
                // One-to-one sessions are kept only when the peer is not a system account; any
                // other session type is dropped.
                if (!AppDataCenter.getInstance().isSystemAccount(it.contactId)) {
                    contacts.add(it)
                }

            }
        }
        // The whole list may have changed, so every row is rebound.
        adapter?.notifyDataSetChanged()

        // Only one of the list and the empty view is visible at a time, depending on whether
        // anything survived filtering.
        if (contacts.isNotEmpty()) {
            vb.listView.visibility = View.VISIBLE
            vb.emptyBinding.root.visibility = View.GONE
        } else {
            vb.listView.visibility = View.GONE
            vb.emptyBinding.root.visibility = View.VISIBLE
        }
    }

    override fun createViewBinding(): ActivityRecentContactSelectBinding {
        return ActivityRecentContactSelectBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): RecentContactSelectActivityViewModel {
        return RecentContactSelectActivityViewModel()
    }

    override fun initData() {
        viewModel.loadRecentContacts()

    }
    companion object {}

    override fun initEvents() {
        vb.tvConfirm.onClick {
            // A local copy lets the nullable var be smart-cast.
            val a = adapter
            if (a != null) {
                val item = a.getSelectedItem()
                // Nothing happens if no row is selected, so the screen stays open.
                if (item != null) {
                    val data = Intent()
                    data.putExtra("EXTRA_DATA", item)
                    setResult(RESULT_OK, data)
                    finish()

                }
            }

        }
    }


}
