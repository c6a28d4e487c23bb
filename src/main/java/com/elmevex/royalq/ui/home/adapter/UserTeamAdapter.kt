/*
 * Lists the given teams as rows with an avatar, a name and a leave button, built on BaseAdapter's
 * createBinding and bindItem hooks. Each Team object is already at hand, so a row is bound in one
 * pass with no fetch or rebind. Taps on the leave button go to the optional TeamActionListener.
 */
package com.elmevex.royalq.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.model.Team
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemUserTeamBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import app.util.DensityUtil
import ext.onClick

/**
 * listener defaults to null, and in that case the leave button still shows but tapping it does
 * nothing.
 */
class UserTeamAdapter(mContext: Context, private val list: ArrayList<Team>, val listener: TeamActionListener? = null): BaseAdapter<ItemUserTeamBinding, Team>(mContext, list) {

    override fun bindItem(holder: BaseViewHolder, item: Team, position: Int) {
        val binding = holder.binding as ItemUserTeamBinding
        Glide.with(mContext).load(item.icon).transform(CenterCrop(), RoundedCorners(DensityUtil.dpToPx(5F)))
            .placeholder(R.drawable.ic_default_team_avatar)
            .error(R.drawable.ic_default_team_avatar)
            .into(binding.avatarIcon)
        binding.nameText.text = item.name
        // The team's creator sees no button, and every other viewer gets the red leave button.
        if (item.creator == NIMClient.getCurrentAccount()) {
            binding.tvStatus.visibility = View.GONE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = mContext.getString(R.string.leave_group)
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_bf3725))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_bf3725_half_corners)
            binding.tvStatus.onClick {
                listener?.onTeamAction(item.id, item.name, position)
            }
        }
        // The divider appears only between rows and is hidden on the last one.
        if (position < list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemUserTeamBinding {
        return ItemUserTeamBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    /**
     * Receives the team id, the team name and the bound position when leave is tapped.
     */
    interface TeamActionListener {
        fun onTeamAction(teamID: String, teamName: String, position: Int)
    }
}
