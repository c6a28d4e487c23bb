/*
 * Shows trusted device records, one row per TrustDevice, with its location, IP address and last
 * update time. Rows are created and bound through BaseAdapter.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemDeviceRecordBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.TrustDevice
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceDetailsAdapter(
    mContext: Context,
    private val list: ArrayList<TrustDevice>
) : BaseAdapter<ItemDeviceRecordBinding, TrustDevice>(mContext, list) {
    /**
     * Created on first use and reused for every row. Locale.ROOT keeps the formatted time
     * independent of the device language.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT) }

    override fun bindItem(holder: BaseViewHolder, item: TrustDevice, position: Int) {
        val binding = holder.binding as ItemDeviceRecordBinding
        // The time goes to the third column, the geolocation to the first and the raw IP to the
        // second.
        binding.thirdText.text = dateFormat.format(item.updated)
        binding.firstText.text = item.geoIp
        binding.secondText.text = item.ip
    }
    
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemDeviceRecordBinding {
        return ItemDeviceRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
    
}
