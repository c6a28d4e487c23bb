/*
 * Shows a list of string keys as home shortcut rows, each with an icon and a label chosen by the
 * key. Keys that are not recognized show a fallback icon and the R.string.more label. The same key
 * set and mapping are also written out in CommonEditAdapter.
 */
package com.elmevex.royalq.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemHomeCommonBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class HomeCommonAdapter(
    mContext: Context,
    list: ArrayList<String>
) : BaseAdapter<ItemHomeCommonBinding, String>(mContext, list) {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemHomeCommonBinding {
        return ItemHomeCommonBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: String,
        position: Int
    ) {
        val binding = holder.binding as ItemHomeCommonBinding

        // The icon is chosen by key. "api_bind" and the else branch use raw numeric resource ids
        // rather than R constants. A key such as "unknown" reaches else and shows the fallback
        // image.
        binding.imageView.setImageResource(
            when (item) {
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
        // The label lookup uses the same keys as the icon lookup. Any key added to one mapping
        // must also be added to the other, or the row pairs a real icon with the "more" label, or
        // the reverse.
        binding.textView.text =
            when (item) {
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
    }
}
