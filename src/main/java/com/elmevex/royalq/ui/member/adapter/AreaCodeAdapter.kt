/*
 * Lists the supported areas for choosing a phone area code. Each row shows one SupportArea's
 * English country name and its dialing code, and this adapter adds no click handling to the rows.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemAreaCodeBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.SupportArea
import java.util.ArrayList

class AreaCodeAdapter(mContext: Context, private val list: ArrayList<SupportArea>) :
    BaseAdapter<ItemAreaCodeBinding, SupportArea>(mContext, list){

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemAreaCodeBinding {
        return ItemAreaCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BaseViewHolder,
        item: SupportArea,
        position: Int
    ) {
        holder.binding.run {
            val binding = this as ItemAreaCodeBinding
            binding.textView1.text = item.country_name_en
            // Prefixes the code with a plus sign, so a country_code of 44 is shown as +44.
            binding.textView2.text = "+${item.country_code}"
        }

    }
}
