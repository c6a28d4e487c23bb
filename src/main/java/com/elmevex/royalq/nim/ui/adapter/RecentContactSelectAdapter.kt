/*
 * Binds each recent session row with an avatar and a name, plus a check mark that shows a single
 * selected row. One-to-one rows take user info from ChatRepo, and team rows take team info from
 * TeamRepo. The list is shared with the owning activity, which refills it. Selection is tracked by
 * position, and getSelectedItem is how the activity reads the user's choice.
 */
package com.elmevex.royalq.nim.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemRecentContactSelectBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class RecentContactSelectAdapter(
    mContext: Context,
    private val list: ArrayList<RecentContact>,
) :
    BaseAdapter<ItemRecentContactSelectBinding, RecentContact>(mContext, list) {

    /**
     * -1 means nothing selected; otherwise it is an index into list.
     */
    private var selectedPosition = -1

    fun getSelectedItem(): RecentContact? {
        // Guards against a stale position after the list is refilled. For example, if row 5 was
        // selected and the list now has 3 items, this returns null instead of throwing.
        if (selectedPosition < 0 || selectedPosition >= list.size) return null
        return list[selectedPosition]
    }


    override fun createBinding(parent: ViewGroup, viewType: Int): ItemRecentContactSelectBinding {
        return ItemRecentContactSelectBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: RecentContact, position: Int) {
        val binding = holder.binding as ItemRecentContactSelectBinding
        if (item.sessionType == SessionTypeEnum.P2P) {
            val userInfo = ChatRepo.getUserInfo(item.contactId)
            Glide.with(mContext)
                .load(userInfo?.avatar)
                .placeholder(R.drawable.avatar_male)
                .error(R.drawable.avatar_male)
                .into(binding.avatarView)
            binding.nameView.text = userInfo?.name ?: ""


        } else if (item.sessionType == SessionTypeEnum.Team) {
            // When the team is not yet available locally, the async overload fetches it. Meanwhile
            // the row shows the default header and an empty name.
            var teamInfo = TeamRepo.getTeamInfo(item.contactId)
            if (teamInfo == null) TeamRepo.getTeamInfo(item.contactId,
                object : FetchCallback<Team?> {
                    override fun onSuccess(param: Team?) {
                        // Rebinding the row makes the synchronous lookup run again with the
                        // fetched team. Failures leave the defaults in place.
                        notifyItemChanged(position)
                    }

                    override fun onException(exception: Throwable?) {}
                    override fun onFailed(code: Int) {}
                })
            Glide.with(mContext)
                .load(teamInfo?.icon)
                .placeholder(R.drawable.default_team_header)
                .error(R.drawable.default_team_header)
                .into(binding.avatarView)
            binding.nameView.text = teamInfo?.name ?: ""
        }
        // INVISIBLE rather than GONE keeps the row's layout from shifting when the selection
        // moves.
        if (position == selectedPosition) {
            binding.checkView.visibility = View.VISIBLE
        } else {
            binding.checkView.visibility = View.INVISIBLE
        }

        // position is captured when the row is bound. Clicking row 2 after row 0 rebinds row 0 to
        // hide its check and row 2 to show it. On the first selection, the old position is -1 and
        // only one row is rebound.
        holder.itemView.setOnClickListener {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            if (oldSelectedPosition != -1) notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
        }

    }

}
