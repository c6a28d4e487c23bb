/*
 * Shows one trusted device passed in by intent and a paged list of trust devices that the view
 * model loads for that device's deviceId. initData requests the first page at offset 0, and each
 * load-more moves the offset forward by one page. updateDeviceList merges the pages into a list
 * the adapter shares by reference. Pull-to-refresh is disabled, so paging only grows the list.
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.databinding.ActivityDeviceDetailsBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.member.adapter.DeviceDetailsAdapter
import com.elmevex.royalq.ui.member.model.TrustDevice
import com.elmevex.royalq.ui.member.vm.DeviceDetailsActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class DeviceDetailsActivity : BaseActivity<DeviceDetailsActivityViewModel, ActivityDeviceDetailsBinding>() {

    companion object {
        /**
         * TrustDevice goes into the intent as a Serializable, which is how initView reads it back.
         */
        fun start(context: Context, device: TrustDevice) {
            val intent = Intent(context, DeviceDetailsActivity::class.java)
            intent.putExtra("EXTRA_DATA", device)
            context.startActivity(intent)
        }
    }

    private var trustDevice: TrustDevice? = null
    private var adapter: DeviceDetailsAdapter? = null
    /**
     * The start index of the next request: 0 for the first page, then 20, 40 and so on.
     */
    private var offset = 0
    /**
     * The adapter holds this same list, so changing it in place and notifying is enough to redraw.
     */
    private val devices = ArrayList<TrustDevice>()
    private val pageSize = 20
    override fun initEvents() {
    }

    private fun onLoadMore(it: RefreshLayout) {
        offset += pageSize
        viewModel.loadTrustDevices(false, trustDevice?.deviceId, pageSize, offset)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDeviceList(list: List<TrustDevice>?) {
        // An offset of 0 marks the first page, so old rows are cleared before the new ones are
        // appended.
        if (offset == 0) {
            devices.clear()
        }
        list?.let {
            devices.addAll(it)
        }
        // A page shorter than pageSize, with null counted as 0, ends paging. For example, 20 items
        // keep load-more enabled, while 7 items mark no more data.
        if ((list?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefreshWithNoMoreData()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        // API 33 added the typed getSerializableExtra; older versions need the untyped call and a
        // cast.
        trustDevice = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("EXTRA_DATA", TrustDevice::class.java)
        } else {
            intent?.getSerializableExtra("EXTRA_DATA") as TrustDevice?
        }
        vb.tvDevice.text = trustDevice?.device
        // A case-insensitive match on "web pc" picks one icon; every other device name gets the
        // other.
        if (trustDevice?.device?.lowercase()?.contains("web pc") == true) {
            vb.ivDevice.setImageResource(2131231401)
        } else {
            vb.ivDevice.setImageResource(2131231635)
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DeviceDetailsAdapter(this, devices)
        vb.recyclerView.adapter = adapter
        vb.refreshLayout.setEnableRefresh(false)
        vb.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    override fun createViewBinding(): ActivityDeviceDetailsBinding =
        ActivityDeviceDetailsBinding.inflate(LayoutInflater.from(this))

    override fun createViewModel(): DeviceDetailsActivityViewModel = DeviceDetailsActivityViewModel()

    override fun initData() {
        viewModel.loadTrustDevices(true, trustDevice?.deviceId, pageSize, offset)
    }
}
