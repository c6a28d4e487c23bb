/*
 * Shows circle members in a RecyclerView, grouped by role. The first row of each run of equal
 * roles uses a header layout that also names the role, and every other row uses a plain layout.
 * Row types come from comparing each member's role with the previous one, so the list must already
 * be grouped by role to get one header per role. The circle and the viewer's own membership decide
 * who may manage members, so setting either redraws all rows. Taps on rows the viewer may manage
 * are passed to the listener.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.ImageLoader
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemCircleMemberBinding
import com.elmevex.royalq.databinding.ItemMemberTopBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleMember
import ext.onClick

/**
 * The list is read on every count and bind, so a caller that changes it must notify the adapter.
 */
class CircleMemberAdapter(
    private val context: Context,
    private val members: ArrayList<CircleMember>,
    val listener: OnMemberClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
    }

    /**
     * The circle's userId is compared with the signed-in user's id to decide owner rights; every
     * row's markers depend on it, so the setter refreshes everything.
     */
    var circle: Circle? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The viewer's own membership; the role "admin" grants the same management rights as owning
     * the circle.
     */
    var currentMember: CircleMember? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class TitleViewHolder(v: ViewBinding) : BaseViewHolder(v)

    inner class NormalViewHolder(v: ViewBinding) : BaseViewHolder(v)

    interface OnMemberClickListener {
        fun onMemberClick(position: Int, member: CircleMember, view: View)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always a header, and the short-circuit keeps position - 1 from going below
        // zero. For roles owner, admin, admin, member the types are 1, 1, 0, 1.
        return if (position == 0 || members[position].role != members[position - 1].role) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // View type 1 gets the header layout, and every other value gets the plain row.
        return if (viewType == 1) {
            val binding = ItemMemberTopBinding.inflate(inflater, parent, false)
            TitleViewHolder(binding)
        } else {
            val binding = ItemCircleMemberBinding.inflate(inflater, parent, false)
            NormalViewHolder(binding)
        }
    }

    private fun bindNormalItem(binding: ItemCircleMemberBinding, member: CircleMember, position: Int) {
        ImageLoader.loadAvatar(context, binding.civHead, member.userId)
        binding.tvName.text = member.nickname
        // Only the circle owner or an admin sees the management markers, never on the owner's own row
        if (circle?.userId == UserDataCenter.getInstance().user?.id || currentMember?.role == "admin") {
            if (member.userId != circle?.userId) {
                if (member.mute) {
                    binding.tvMute.visibility = View.VISIBLE
                } else {
                    binding.tvMute.visibility = View.GONE
                }
                binding.ivEdit.visibility = View.VISIBLE
            } else {
                binding.tvMute.visibility = View.GONE
                binding.ivEdit.visibility = View.GONE
            }
        } else {
            binding.tvMute.visibility = View.GONE
            binding.ivEdit.visibility = View.GONE
        }

        // The rights check runs again at tap time, so it uses the circle and currentMember as they
        // are then. The position passed to the listener is the one from bind time.
        binding.layoutContent.onClick {
            if (circle?.userId == UserDataCenter.getInstance().user?.id || currentMember?.role == "admin") {
                if (member.userId != circle?.userId) {
                    listener.onMemberClick(position, member, binding.layoutContent)
                }
            }
        }

        // Only the last row shows its divider: with three members, positions 0 and 1 hide it and
        // position 2 shows it.
        if (position < members.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    private fun bindTitleItem(binding: ItemMemberTopBinding, member: CircleMember, position: Int) {
        // The header label names the role, and any role other than owner or admin is labelled as a
        // member.
        binding.timeText.text = when (member.role) {
            "owner" -> context.getString(com.elmevex.royalq.R.string.creator)
            "admin" -> context.getString(com.netease.yunxin.kit.chatkit.ui.R.string.administrator)
            else -> context.getString(com.elmevex.royalq.R.string.member)
        }
        ImageLoader.loadAvatar(context, binding.civHead, member.userId)
        binding.subtitleText.text = member.nickname

        // Only the circle owner or an admin sees the management markers, never on the owner's own row
        if (circle?.userId == UserDataCenter.getInstance().user?.id || currentMember?.role == "admin") {
            if (member.userId != circle?.userId) {
                if (member.mute) {
                    // In the header layout, titleText serves as the mute marker and icon as the
                    // edit marker, matching tvMute and ivEdit in the plain row.
                    binding.titleText.visibility = View.VISIBLE
                } else {
                    binding.titleText.visibility = View.GONE
                }
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
                binding.icon.visibility = View.GONE
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.icon.visibility = View.GONE
        }

        binding.layoutContent.onClick {
            if (circle?.userId == UserDataCenter.getInstance().user?.id || currentMember?.role == "admin") {
                if (member.userId != circle?.userId) {
                    listener.onMemberClick(position, member, binding.layoutContent)
                }
            }
        }

        if (position < members.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val member = members[position]
        // The casts depend on onCreateViewHolder pairing TitleViewHolder with the header binding
        // and NormalViewHolder with the plain binding.
        if (holder is TitleViewHolder) {
            bindTitleItem(holder.binding as ItemMemberTopBinding, member, position)
        } else if (holder is NormalViewHolder) {
            bindNormalItem(holder.binding as ItemCircleMemberBinding, member, position)
        }
    }

}
