/*
 * Lists chat groups with a join or leave button per row, on top of BaseAdapter. Each row looks up
 * its team by chat_id in TeamRepo. If the team is not available yet, an async fetch starts and the
 * row is rebound on success, so its avatar and button can change after it first appears. Button
 * taps go to the GroupActionListener, which carries out any membership change.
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
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemUserTeamBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.UserGroup
import app.util.DensityUtil
import ext.onClick

class UserGroupAdapter(mContext: Context, private val list: ArrayList<UserGroup>, val listener: GroupActionListener): BaseAdapter<ItemUserTeamBinding, UserGroup>(mContext, list) {

    override fun bindItem(holder: BaseViewHolder, item: UserGroup, position: Int) {
        val binding = holder.binding as ItemUserTeamBinding
        // This returns null while the team is not available, and the code below then runs with a
        // null group until the fetch callback triggers a rebind.
        var group = TeamRepo.getTeamInfo(item.chat_id)
        if(group == null) {
            // Team not cached yet: fetch it and rebind this row once it arrives
            TeamRepo.getTeamInfo(item.chat_id, object : FetchCallback<Team> {
                // Rebinding this position runs bindItem again, which repeats the TeamRepo lookup.
                override fun onSuccess(data: Team?) {
                    notifyItemChanged(position)
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })
        }
        // With a null group the icon model is null, and the default team avatar is shown because
        // it is set as both placeholder and error image.
        Glide.with(mContext).load(group?.icon).transform(CenterCrop(), RoundedCorners(DensityUtil.dpToPx(5F)))
            .placeholder(R.drawable.ic_default_team_avatar)
            .error(R.drawable.ic_default_team_avatar)
            .into(binding.avatarIcon)
        binding.nameText.text = item.name
        // There are three cases. The group's creator gets no button, and a member gets a red leave
        // button. Anyone else gets a blue join button, and so does a row whose group is still
        // null, as long as the current account is non-null.
        if (group?.creator == NIMClient.getCurrentAccount()) {
            binding.tvStatus.visibility = View.GONE
        } else if(group?.isMyTeam == true) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = mContext.getString(R.string.leave_group)
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_bf3725))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_bf3725_half_corners)
            // The listener receives the position captured at bind time, together with the chat id
            // and the group name.
            binding.tvStatus.onClick {
                listener.onMemberAction(item.chat_id, item.name, position)
            }
        } else {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = mContext.getString(R.string.join_group)
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_546af7))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_546af7_half_corners)
            binding.tvStatus.onClick {
                listener.onNonMemberAction(item.chat_id, item.name, position)
            }
        }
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
     * These are the callbacks for the status button: onMemberAction comes from the leave button
     * and onNonMemberAction from the join button.
     */
    interface GroupActionListener {
        fun onMemberAction(chatID: String, teamName: String, position: Int)
        fun onNonMemberAction(chatID: String, teamName: String, position: Int)
    }
}
