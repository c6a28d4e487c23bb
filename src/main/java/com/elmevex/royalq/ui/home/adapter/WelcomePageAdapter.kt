/*
 * Supplies the three fixed pages of a welcome pager, and each position picks its own image, title
 * and description. The first two descriptions embed the active fee from AppDataCenter. Every page
 * uses a plain BaseViewHolder around the same ItemPageWelcomeBinding, so onBindViewHolder alone
 * decides what a page shows.
 */
package com.elmevex.royalq.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ItemPageWelcomeBinding
import com.elmevex.royalq.ui.base.BaseViewHolder

class WelcomePageAdapter(val mContext: Context) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val binding = holder.binding as ItemPageWelcomeBinding
        // The fee is read on every bind, so a fee set later appears when a page is rebound.
        var fee = AppDataCenter.getInstance().activeFee
        // Fall back to the default fee when none is available
        if(fee.isNullOrEmpty()) {
            fee = "120"
        }
        when(position) {
            0 -> {
                binding.image.setBackgroundResource(R.drawable.welcome_pic01)
                binding.text2.text = mContext.getString(R.string.welcome_title_1)
                // String.format fills the description's format argument with the fee, so with no
                // active fee it receives 120.
                binding.text1.text = String.format(mContext.getString(R.string.welcome_charged_desc), fee)
            }
            1 -> {
                binding.image.setBackgroundResource(R.drawable.welcome_pic02)
                binding.text2.text = mContext.getString(R.string.welcome_title_2)
                binding.text1.text = String.format(mContext.getString(R.string.welcome_activated_desc), fee)
            }
            2 -> {
                binding.image.setBackgroundResource(R.drawable.welcome_pic03)
                binding.text2.text = mContext.getString(R.string.welcome_title_3)
                binding.text1.text = mContext.getString(R.string.welcome_content_3)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ItemPageWelcomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // Fixed at 3 to match the three cases in onBindViewHolder; any other position would leave
        // its page unfilled.
        return 3
    }
}
