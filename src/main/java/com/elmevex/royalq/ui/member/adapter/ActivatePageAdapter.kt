/*
 * Renders a fixed set of four activation pages, each showing a title and a background image. The
 * images come in two sets, one used when the current user's membership is valid and one when it is
 * not. Membership is read from UserDataCenter each time a page is bound, so a change only shows
 * after the pages are bound again. The second image is hidden for valid members and shown
 * otherwise.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemPageActivateBinding
import com.elmevex.royalq.ui.base.BaseViewHolder

class ActivatePageAdapter(val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The lists are rebuilt on every bind, and the four indices line up across titles,
        // inactive images and active images.
        val titles = listOf(
            context.getString(R.string.activate_page_title_0),
            context.getString(R.string.activate_page_title_1),
            context.getString(R.string.activate_page_title_2),
            context.getString(R.string.activate_page_title_3)
        )

        val iconsInactive = listOf(
            R.drawable.activate_page_bg_0_inactive,
            R.drawable.activate_page_bg_1_inactive,
            R.drawable.activate_page_bg_2_inactive,
            R.drawable.activate_page_bg_3_inactive
        )

        val iconsActive = listOf(
            R.drawable.activate_page_bg_0_active,
            R.drawable.activate_page_bg_1_active,
            R.drawable.activate_page_bg_2_active,
            R.drawable.activate_page_bg_3_active
        )

        val binding = holder.binding as ItemPageActivateBinding

        val user = UserDataCenter.getInstance().user
        // A null user counts as having no active membership.
        val isMembershipActive = user?.isMembershipValid() == true

        binding.image2.visibility = if (isMembershipActive) View.GONE else View.VISIBLE

        // Positions other than 0 to 3 leave the text and image as they were, but getItemCount
        // keeps positions in that range.
        when (position) {
            0 -> {
                binding.text.text = titles[0]
                binding.image1.setBackgroundResource(if (isMembershipActive) iconsActive[0] else iconsInactive[0])
            }
            1 -> {
                binding.text.text = titles[1]
                binding.image1.setBackgroundResource(if (isMembershipActive) iconsActive[1] else iconsInactive[1])
            }
            2 -> {
                binding.text.text = titles[2]
                binding.image1.setBackgroundResource(if (isMembershipActive) iconsActive[2] else iconsInactive[2])
            }
            3 -> {
                binding.text.text = titles[3]
                binding.image1.setBackgroundResource(if (isMembershipActive) iconsActive[3] else iconsInactive[3])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemPageActivateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return BaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed at four, matching the size of each list above.
        return 4
    }
}
