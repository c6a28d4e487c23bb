/*
 * Shows who liked an article. Each row gets the liker's avatar (looked up by userId), their
 * nickname, the like date as year-month-day, and the first attached picture when there is one.
 * Besides reading the item, binding compares the row's position with the list size to decide the
 * divider.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elmevex.royalq.databinding.ItemLikeMeBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.ArticleLike
import app.util.ImageLoader
import java.text.SimpleDateFormat
import java.util.Locale

class LikeMeAdapter(
    mContext: Context,
    private val items: ArrayList<ArticleLike>
) : BaseAdapter<ItemLikeMeBinding, ArticleLike>(mContext, items) {

    /**
     * Created on the first bind and reused for every row. Locale.ROOT keeps the date digits
     * independent of the device language.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: ArticleLike, position: Int) {
        val mBinding = holder.binding as ItemLikeMeBinding
        ImageLoader.loadAvatar(mContext, mBinding.civHead, item.userId)
        mBinding.nicknameText.text = item.nickname
        mBinding.timeText.text = sdf.format(item.createdAt)

        // A null or empty list sets GONE explicitly, so a reused row does not keep an earlier
        // row's picture view. Only element 0 is loaded.
        item.pictures.let { pictures ->
            if (pictures.isNullOrEmpty()) {
                mBinding.pictureView.visibility = View.GONE
            } else {
                mBinding.pictureView.visibility = View.VISIBLE

                Glide.with(mContext)
                    .load("https://api.example/sso/image/${pictures.elementAt(0)}")
                    .into(mBinding.pictureView)
            }
        }

        // The divider is shown only on the last row. With 3 items, positions 0 and 1 hide it and
        // position 2 shows it.
        if (position < items.size - 1) {
            mBinding.divider.visibility = View.GONE
        } else {
            mBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemLikeMeBinding {
        return ItemLikeMeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
