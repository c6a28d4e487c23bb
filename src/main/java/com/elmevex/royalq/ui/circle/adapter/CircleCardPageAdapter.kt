/*
 * Renders one circle as a two-page card. Position 0 inflates ItemPageCard1Binding and position 1
 * inflates ItemPageCard2Binding. This works because getItemViewType returns the position itself,
 * and onCreateViewHolder treats type 1 as page 2 and every other type as page 1. Both pages are
 * filled from the single Circle passed in, which may be null, and both end with a QR code drawn by
 * loadQrCode. Page 1 also reads the current user's nickname from UserDataCenter.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.DensityUtil
import app.util.ImageLoader
import app.util.QrCodeUtils
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemPageCard1Binding
import com.elmevex.royalq.databinding.ItemPageCard2Binding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.Circle

class CircleCardPageAdapter(
    val mContext: Context, val circle: Circle?
) : RecyclerView.Adapter<BaseViewHolder>() {

    inner class Page1ViewHolder(v: ViewBinding) : BaseViewHolder(v)

    inner class Page2ViewHolder(v: ViewBinding) : BaseViewHolder(v)

    @SuppressLint("SetTextI18n")
    private fun bindPage1(binding: ItemPageCard1Binding) {
        binding.tvName.text = circle?.name
        binding.tvId.text = "ID: ${circle?.id}"

        val nickname = UserDataCenter.getInstance().user?.nickname
        /**
         * invite_circle is a format string filled with the viewer's nickname first and the circle
         * owner's nickname second.
         */
        binding.tvShareTitle.text = String.format(
            mContext.getString(R.string.invite_circle),
            nickname,
            circle?.nickname
        )

        ImageLoader.loadAvatar(mContext, binding.civHead, circle?.userId)

        val pictures = circle?.pictures
        /**
         * Only the first picture is used: it is converted to a Long and appended to the image
         * endpoint. A null or empty list shows img_default instead.
         */
        if (!pictures.isNullOrEmpty()) {
            val url =
                "https://api.app.example/sso/image/" + pictures[0].toLong()
            ImageLoader.loadPathImage(mContext, url, DensityUtil.dpToPx(6f), binding.ivHead)
        } else binding.ivHead.setImageResource(R.drawable.img_default)

        loadQrCode(circle?.id, binding.ivQrcode)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPage2(binding: ItemPageCard2Binding) {
        binding.tvName.text = circle?.name
        binding.tvOwnerName.text = mContext.getString(R.string.circle_name) + ": " + circle?.nickname
        loadQrCode(circle?.id, binding.ivQrcode)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder's class, not the position, decides which binding cast runs, so each cast
        // matches what onCreateViewHolder inflated.
        if (holder is Page1ViewHolder) {
            bindPage1(holder.binding as ItemPageCard1Binding)
        } else if (holder is Page2ViewHolder) {
            bindPage2(holder.binding as ItemPageCard2Binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return if (viewType == 1) {
            val binding2 = ItemPageCard2Binding.inflate(inflater, parent, false)
            Page2ViewHolder(binding2)
        } else {
            val binding1 = ItemPageCard1Binding.inflate(inflater, parent, false)
            Page1ViewHolder(binding1)
        }
    }

    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int = position


    fun loadQrCode(id: String?, view: ImageView) {
        // A non-empty inviteHost from AppDataCenter takes priority over the built-in default host.
        var payUrl = if (!AppDataCenter.getInstance().inviteHost.isNullOrEmpty()) {
            AppDataCenter.getInstance().inviteHost!!
        } else "https://www.app.example/s"
        // 去除 /s 后缀
        if (payUrl.endsWith("/s")) payUrl = payUrl.substring(0, payUrl.length - 2)
        val size = DensityUtil.dpToPx(100f)
        // A host ending in /s with id 42 becomes the host without /s plus /community/42. That text
        // is encoded into a square bitmap 100dp on each side.
        val qrBitmap = QrCodeUtils.createQrCode(
            "$payUrl/community/$id", size, size
        )
        view.setImageBitmap(qrBitmap)
    }
}
