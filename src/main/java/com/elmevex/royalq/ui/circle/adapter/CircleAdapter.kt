/*
 * Binds Circle items into ItemCircleBinding rows by overriding BaseAdapter's createBinding and
 * bindItem hooks. bindItem fills each row in turn: name, info and member count, cover image,
 * member avatar strip, paid or free label, enter or join button, star badge, two profit rates,
 * exchange strip and the last-row spacer. Both horizontal strips get a new LinearLayoutManager and
 * a new child adapter on every bind. Every branch sets both of its outcomes, so recycled rows
 * carry no stale state.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemCircleBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.utils.NumberUtil
import app.util.DensityUtil
import app.util.ImageLoader

/**
 * context3 and circles keep the same constructor arguments that also go to the base class, for use
 * inside bindItem.
 */
class CircleAdapter(mContext: Context, list: ArrayList<Circle>): BaseAdapter<ItemCircleBinding, Circle>(mContext, list) {
    private val context3 = mContext
    private val circles = list


    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemCircleBinding {
        return ItemCircleBinding.inflate(LayoutInflater.from(context3), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: Circle, position: Int) {
        val binding = holder.binding as ItemCircleBinding
        binding.textView2.text = item.name // 名称
        binding.textView4.text = item.info // 说明
        // memberNum becomes a string, goes through NumberUtil.formatNumber, and then fills the
        // join_numbers format string.
        binding.textView3.text = String.format(context3.getString(R.string.join_numbers), NumberUtil.formatNumber(item.memberNum.toString()))

        val pictures = item.pictures
        // Only the first picture id is used for the cover. With no pictures the row falls back to
        // empty_img, which replaces a recycled row's old cover.
        if(!pictures.isNullOrEmpty()){
            // 有图片，应该只显示一张
            val picUrl = pictures[0]
            val url = "https://api.circle-app.example/sso/image/$picUrl"

            ImageLoader.loadPathImage(context3, url, DensityUtil.dpToPx(6f), binding.imageView)
        }else{
            binding.imageView.setImageResource(R.drawable.empty_img)
        }

        
        // 初始化头像列表
        val members = item.members
        // The avatar strip is hidden when there are no members. Otherwise the members' user ids go
        // to CircleHeadAdapter in list order.
        if(members.isNullOrEmpty()){
            binding.recyclerView2.visibility = View.GONE
        }else{
            binding.recyclerView2.visibility = View.VISIBLE
            binding.recyclerView2.layoutManager = LinearLayoutManager(context3, LinearLayoutManager.HORIZONTAL, false)
            val uids = ArrayList<String>()
            members.forEach {
                uids.add(it.userId)
            }

            binding.recyclerView2.adapter = CircleHeadAdapter(context3, uids)
        }

        // An exact, case-sensitive "paid" gives the orange paid label. Any other value, including
        // null, gives the blue free label.
        if(item.type == "paid"){
            binding.textView1.text = context3.getString(R.string.label_paid_circle)
            binding.textView1.setBackgroundResource(R.drawable.bg_orange)
        }else{
            binding.textView1.text = context3.getString(R.string.label_free_circle)
            binding.textView1.setBackgroundResource(R.drawable.bg_blue)
        }

        
        // 已经加入，或者是自己也属于自己的，那就是显示进入

        val joinStatus = item.joinStatus?.lowercase()

        if(joinStatus == "join"){
            binding.textView7.text = context3.getString(R.string.label_into_circle)
            binding.textView7.isSelected = false
        }else{
            // 如果没有加入，
            val joinUserId = item.userId
            val user = UserDataCenter.getInstance().user

            // The circle's owner also sees the enter label even without a join status. isSelected
            // is false for enter and true for join.
            if(joinUserId == user?.id){
                // 是自己的圈子
                binding.textView7.text = context3.getString(R.string.label_into_circle)
                binding.textView7.isSelected = false
            }else{
                // 不是自己的，
                // 又不属于即将加入
                binding.textView7.text = context3.getString(R.string.label_add_circle)
                binding.textView7.isSelected = true
            }
        }

        // star is compared with true, so a null value hides the badge.
        binding.textView8.visibility = if(item.star==true) View.VISIBLE else View.GONE

        val profitRate7d = item.profitRate7Day
        // A missing or empty rate is shown as "0", formatted by NumberUtil.formatPercent to two
        // decimals.
        val rate7d = if(profitRate7d.isNullOrEmpty()) "0" else profitRate7d
        binding.textView6.text = NumberUtil.formatPercent(rate7d, 2)

        val profitRate = item.profitRate
        val rate = if(profitRate.isNullOrEmpty()) "0" else profitRate
        binding.textView5.text = NumberUtil.formatPercent(rate, 2)

        // 交易所列表
        val exchanges = item.syncOpenExchanges
        if(exchanges.isNullOrEmpty()){
            binding.recyclerView1.visibility = View.GONE
        }else{
            binding.recyclerView1.visibility = View.VISIBLE
            binding.recyclerView1.layoutManager = LinearLayoutManager(context3, LinearLayoutManager.HORIZONTAL, false)

            // The exchange names are copied one by one into a new ArrayList for
            // CircleExchangeAdapter.
            val exchangeNames = ArrayList<String>()
            exchanges.forEach {
                exchangeNames.add(it)
            }
            binding.recyclerView1.adapter = CircleExchangeAdapter(context3, exchangeNames)
        }

        // 处理分割线
        if(position<circles.size-1){
            binding.spacerView.visibility = View.GONE
        }else{
            binding.spacerView.visibility = View.VISIBLE
        }
    }
}
