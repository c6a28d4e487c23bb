/*
 * Renders a list of string keys as rows that can be edited. Each row shows an icon and a label
 * looked up from its key, plus a left marker. Two flags control the marker: isUse picks its image
 * and stays fixed for the life of the adapter, while isEdit decides whether it is shown at all and
 * can be switched later through setIsEdit, which rebinds every row.
 */
package com.elmevex.royalq.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCommonEditBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class CommonEditAdapter(
    mContext: Context,
    list: ArrayList<String>,
    private val isUse: Boolean,
    private var isEdit: Boolean
) : BaseAdapter<ItemCommonEditBinding, String>(mContext, list) {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemCommonEditBinding {
        return ItemCommonEditBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: String,
        position: Int
    ) {
        val binding = holder.binding  as ItemCommonEditBinding

        // Maps the item key to an icon. Two branches pass a numeric resource id directly instead
        // of an R constant. Any key not listed falls to else, so a key like "foo" gets the
        // fallback image, and the label below it gets R.string.more.
        binding.editIcon.setImageResource(
            when(item){
                "price_notice" -> R.drawable.icon_home_notice
                "order_profit" -> R.drawable.icon_home_order
                "api_bind" -> 2131231500
                "assets" -> R.drawable.icon_home_assets
                "counselor" -> R.drawable.icon_home_counselor
                "course" -> R.drawable.icon_home_course
                "help" -> R.drawable.icon_home_help
                "team_income" -> R.drawable.icon_home_income
                "instructor" -> R.drawable.icon_home_instructor
                "invite" -> R.drawable.icon_home_invite
                "vip" -> R.drawable.icon_home_vip
                "sync" -> R.drawable.icon_home_sync
                "sync_profit" -> R.drawable.icon_home_sync_profit
                else -> 2131231508
            }
        )
        // The label uses the same set of keys as the icon mapping above and as HomeCommonAdapter.
        // Adding a key in one place without the others leaves it on the fallback icon or the
        // "more" label in that place.
        binding.labelText.text =
            when(item){
                "price_notice" -> mContext.getString(2131887429)
                "order_profit" -> mContext.getString(2131887467)
                "api_bind" -> mContext.getString(2131886172)
                "assets" -> mContext.getString(2131886197)
                "counselor" -> mContext.getString(2131887229)
                "course" -> mContext.getString(2131887485)
                "help" -> mContext.getString(2131888019)
                "team_income" -> mContext.getString(2131887587)
                "instructor" -> mContext.getString(2131886949)
                "invite" -> mContext.getString(2131886973)
                "vip" -> mContext.getString(2131887111)
                "sync" -> mContext.getString(2131887138)
                "sync_profit" -> mContext.getString(2131887838)
                else -> mContext.getString(R.string.more)
            }

        if(isUse){
            binding.leftIcon.setImageResource(R.drawable.shape_icon_selected)
        }else{
            binding.leftIcon.setImageResource(R.drawable.shape_icon_not_selected)
        }
        // Visibility is set in both branches so that a recycled row never keeps the state from its
        // previous item.
        if(isEdit){
            binding.leftIcon.visibility = View.VISIBLE
        }else{
            binding.leftIcon.visibility = View.GONE
        }
    }

    /**
     * A change in edit mode affects the marker in every row, so the whole list is rebound rather
     * than a range of items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setIsEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }
}
