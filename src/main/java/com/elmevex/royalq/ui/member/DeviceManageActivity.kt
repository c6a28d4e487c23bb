/*
 * Lists the user's trusted devices with pull-to-refresh, paging, an empty-state view and a
 * delete-all action behind a confirmation dialog. Refresh resets the offset to 0 and load-more
 * moves it forward by pageSize. updateDeviceList uses the offset to decide whether to replace or
 * append rows in the list the adapter shares. Tapping a row opens DeviceDetailsActivity for that
 * device. Confirming the dialog calls deleteAllDeviceTrusts on the view model.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.yunxin.kit.common.ui.R
import com.elmevex.royalq.databinding.ActivityDeviceManageBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.member.adapter.TrustDeviceAdapter
import com.elmevex.royalq.ui.member.model.TrustDevice
import com.elmevex.royalq.ui.member.vm.DeviceManageActivityViewModel
import ext.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout

class DeviceManageActivity : BaseActivity<DeviceManageActivityViewModel, ActivityDeviceManageBinding>() {
    private var adapter: TrustDeviceAdapter? = null
    private var offset = 0
    /**
     * Handed to the adapter in initView. It must be changed in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private var devices = ArrayList<TrustDevice>()
    private val pageSize = 20

    private fun onRefresh(it: RefreshLayout) {
        // Resetting to 0 makes updateDeviceList clear the old rows instead of appending to them.
        offset = 0
        viewModel.getDeviceTrustGroups(false, pageSize, offset)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Moves the offset forward before the request. For example, the second page asks for
        // offset 20.
        offset += pageSize
        viewModel.getDeviceTrustGroups(false, pageSize, offset)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDeviceList(list: List<TrustDevice>?) {
        if (offset == 0) {
            devices.clear()
        }
        list?.let {
            devices.addAll(it)
        }
        // A page shorter than 20 items, or a null page, stops further loading. A full page keeps
        // loading enabled.
        if ((list?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefreshWithNoMoreData()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
        // Empty state depends on the whole accumulated list, not just the last page returned.
        if (devices.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.layoutEmpty.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.layoutEmpty.root.visibility = View.VISIBLE
        }
    }

    /**
     * The callback runs only after the positive button, once the dialog is dismissed. Cancel runs
     * nothing.
     */
    private fun showRemindDialog(callback: () -> Unit) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(getString(2131887551))
                .setMessage(getString(2131887552))
                .setNegativeButton(getString(R.string.cancel))
                .setPositiveButton(getString(R.string.confirm)) {
                    it.dismiss()
                    callback()
                }.create())
    }

    override fun initEvents() {
        vb.ivDelete.onClick {
            showRemindDialog {
                viewModel.deleteAllDeviceTrusts()
            }
        }
    }

    override fun initData() {
        // Starts again from the first page each time initData runs.
        offset = 0
        viewModel.getDeviceTrustGroups(true, pageSize, offset)
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        val deviceAdapter = TrustDeviceAdapter(this, devices)
        // The clicked TrustDevice is passed whole to DeviceDetailsActivity, which loads entries
        // for its deviceId.
        deviceAdapter.setOnItemClickListener { _, item ->
            DeviceDetailsActivity.start(this, item)
        }
        adapter = deviceAdapter
        vb.recyclerView.adapter = adapter

        vb.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        vb.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    override fun createViewBinding(): ActivityDeviceManageBinding =
        ActivityDeviceManageBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): DeviceManageActivityViewModel = DeviceManageActivityViewModel()
}
