/*
 * Binds each trusted-device record to one list row, choosing an icon from the device string and
 * showing the device name, the last-update time, the geo-IP label and the IP address. The base
 * adapter calls createBinding to inflate a row and bindItem to fill it.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemTrustDeviceBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.TrustDevice
import java.text.SimpleDateFormat
import java.util.Locale

class TrustDeviceAdapter(mContext: Context, private val list: ArrayList<TrustDevice>) :
    BaseAdapter<ItemTrustDeviceBinding, TrustDevice>(mContext, list) {



    override fun bindItem(holder: BaseViewHolder, item: TrustDevice, position: Int) {

        val binding = holder.binding as ItemTrustDeviceBinding

        // The match ignores case, so "Web PC Chrome" becomes "web pc chrome" and gets the desktop
        // icon, while "Android 14" gets the phone icon.
        val device = item.device.lowercase()
        if (device.contains("web pc")){
            binding.deviceIcon.setImageResource(R.mipmap.ic_qs)
        }else{
            binding.deviceIcon.setImageResource(R.mipmap.ic_phone)
        }

        binding.modelText.text = item.device
        binding.statusText.text = dateFormat.format(item.updated)
        binding.nameText.text = item.geoIp
        binding.timeText.text = item.ip
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemTrustDeviceBinding {
        return ItemTrustDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Built once on the first bind and reused for every row; Locale.ROOT keeps the digits and
     * pattern the same whatever the device locale.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss" , Locale.ROOT)
    }

}
