/*
 * Binds a list of circle posts to a RecyclerView and picks one of three row layouts by how many
 * pictures a post has: none, one, or several. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching binding inside a marker holder class, and onBindViewHolder checks that
 * class to route to bindTextItem, bindImageItem or bindGridItem. Each bind fills the shared
 * header, content and counter views, posts a check that reveals a "more" label once the text is
 * laid out, and wires clicks to ArticleActionListener. Like taps change the CircleArticle in the
 * list itself and refresh the views directly, so later rebinds show the new state.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elmevex.royalq.databinding.ItemPostsGridBinding
import com.elmevex.royalq.databinding.ItemPostsImageBinding
import com.elmevex.royalq.databinding.ItemPostsTextBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.utils.NumberUtil

import app.util.DensityUtil
import app.util.GlideImageLoader
import app.util.ImageLoader

import com.maning.imagebrowserlibrary.MNImageBrowser

import ext.onClick

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.WeakHashMap

/**
 * The list is held by reference and like toggles write into its elements; mContext is used for
 * inflation, Glide requests and the image browser.
 */
class CirclePostsAdapter(
    val mContext: Context,
    private val list: ArrayList<CircleArticle>,
    val listener: ArticleActionListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Created on first use; Locale.ROOT keeps the digits and separators of the hyphen-joined date
     * independent of the device locale.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }
    /** The picture request currently bound to each image view, so a rebind can clear it. */
    private val imageTargets = WeakHashMap<View, CustomTarget<Drawable>>()
    /** Shows the "more" label when the last line of the content text is ellipsized. */
    private fun showTextMoreIfEllipsized(binding: ItemPostsTextBinding) {
        val binding1 = binding
        // Reads the ellipsis count of the last line only, and a positive count means the text was
        // cut. Any exception, such as from a view with no layout yet, is swallowed, so the label
        // stays hidden as the bind left it.
        try {
            val layout: Layout = binding1.tvContent.layout
            val lines = binding1.tvContent.lineCount
            val ellipsisCount = layout.getEllipsisCount(lines - 1)
            binding1.tvContent.layout.getEllipsisCount(binding1.tvContent.lineCount - 1)
            if (ellipsisCount > 0) {
                binding1.tvMore.visibility = View.VISIBLE
            }
        } catch (t: java.lang.Exception) {
        }
    }

    private fun showImageMoreIfEllipsized(binding: ItemPostsImageBinding) {
        val binding1 = binding
        // Same check as for the text row, run against the single-image layout's views.
        try {
            val layout: Layout = binding1.tvContent.layout
            val lines = binding1.tvContent.lineCount
            val ellipsisCount = layout.getEllipsisCount(lines - 1)
            binding1.tvContent.layout.getEllipsisCount(binding1.tvContent.lineCount - 1)
            if (ellipsisCount > 0) {
                binding1.tvMore.visibility = View.VISIBLE
            }
        } catch (t: java.lang.Exception) {
        }
    }

    private fun showGridMoreIfEllipsized(binding: ItemPostsGridBinding) {
        val binding1 = binding
        // Same check as for the text row, run against the grid layout's views.
        try {
            val layout: Layout = binding1.tvContent.layout
            val lines = binding1.tvContent.lineCount
            val ellipsisCount = layout.getEllipsisCount(lines - 1)
            binding1.tvContent.layout.getEllipsisCount(binding1.tvContent.lineCount - 1)
            if (ellipsisCount > 0) {
                binding1.tvMore.visibility = View.VISIBLE
            }
        } catch (t: java.lang.Exception) {
        }
    }

    /**
     * These empty holder subclasses act only as type tags: onBindViewHolder tests them with `is`
     * to know which binding it may cast.
     */
    inner class GridViewHolder(v: ViewBinding) : BaseViewHolder(v) {

    }

    inner class ImageViewHolder(v: ViewBinding) : BaseViewHolder(v) {

    }

    inner class TextViewHolder(v: ViewBinding) : BaseViewHolder(v) {

    }

    /**
     * Maps picture count to view type: null or empty gives 0 (text), exactly one gives 1 (single
     * image), two or more gives 2 (grid). For example, three pictures give 2.
     */
    override fun getItemViewType(position: Int): Int {
        val mutableList = list[position].pictures
        return if (mutableList.isNullOrEmpty()) {
            0
        } else if (mutableList.size > 1) {
            2
        } else {
            1
        }
    }

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // Any type other than 1 or 2 falls through to the text layout, so type 0 needs no branch
        // of its own.
        return when (viewType) {
            1 -> {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = ItemPostsImageBinding.inflate(inflater, parent, false)
                ImageViewHolder(binding)
            }
            2 -> {
                val binding = ItemPostsGridBinding.inflate(inflater, parent, false)
                GridViewHolder(binding)
            }
            else -> {
                val binding = ItemPostsTextBinding.inflate(inflater, parent, false)
                TextViewHolder(binding)
            }
        }
    }

    // 返回项数
    override fun getItemCount(): Int {
        return list.size
    }

    // 绑定数据
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // 获取对应的数据项
        val item: CircleArticle = list[position]

        // The holder class was chosen in onCreateViewHolder from the view type, so each cast
        // matches the binding that holder was built with.
        if(holder is TextViewHolder) {
            val binding = holder.binding as ItemPostsTextBinding
            bindTextItem(binding, item)
        }else if(holder is ImageViewHolder) {
            val binding = holder.binding as ItemPostsImageBinding
            bindImageItem(binding, item)
        }else if(holder is GridViewHolder) {
            val binding = holder.binding as ItemPostsGridBinding
            bindGridItem(binding, item)
        }
        // The row listener is set again on every bind so that it captures the item now at this
        // position, not the one the recycled view showed before.
        onClick(holder.itemView) {
            listener.onItemClick(item)
        }
    }

    /**
     * Fills a row with no pictures. bindImageItem and bindGridItem repeat the same header,
     * content, counter and click steps on their own binding types.
     */
    fun bindTextItem(binding: ItemPostsTextBinding, item: CircleArticle) {
        val binding1 = binding
        ImageLoader.loadAvatar(mContext, binding1.civHead, item.userId)
        binding1.tvName.text = item.nickname
        binding1.tvTime.text = sdf.format(item.createdAt)
        binding1.tvEssence.visibility = if(item.highlight) View.VISIBLE else View.GONE
        // Reset before the content check, since a recycled view may still show the label from an
        // earlier post. Only the posted check can turn it back on.
        binding1.tvMore.visibility = View.GONE
        if (!item.content.isNullOrEmpty()) {
            binding1.tvContent.visibility = View.VISIBLE
            binding1.tvContent.text = item.content
            // Posted so that it runs after layout, when the TextView's Layout and line count
            // reflect the new text.
            binding1.tvContent.post(Runnable { showTextMoreIfEllipsized(binding1) })
        } else {
            binding1.tvContent.visibility = View.GONE
        }
        // A zero count shows an empty label instead of "0". Positive counts pass through
        // NumberUtil.formatNumber as strings.
        binding1.tvComment.text = if(item.commentNum > 0L) NumberUtil.formatNumber(item.commentNum.toString()) else ""
        binding1.tvLike.text = if(item.likeNum > 0L) NumberUtil.formatNumber(item.likeNum.toString()) else ""
        binding1.tvLike.setSelected(item.liked)

        onClick(binding1.ivAction) {
            listener.onActionClick(item)
        }
        onClick(binding1.tvShare) {
            listener.onShareClick(item)
        }
        onClick(binding1.tvLike) {
            // Toggles first, then adjusts the count: liking adds one, and unliking subtracts one
            // but never drops below zero, so 0 stays 0. The views are refreshed here directly,
            // without notifying the adapter.
            item.liked = !item.liked
            if(item.liked)
                item.likeNum = item.likeNum + 1
            else
                item.likeNum = if ((item.likeNum - 1) < 0) 0 else item.likeNum - 1
            binding1.tvLike.text = if(item.likeNum > 0L) NumberUtil.formatNumber(item.likeNum.toString()) else ""
            binding1.tvLike.setSelected(item.liked)
            // The listener hears of the change only after the item and the like view already show
            // it.
            listener.onLikeChanged(item.id.toLong(), item.id.toLong())
        }
        onClick(binding1.tvComment) {
            listener.onCommentClick(item)
        }
    }

    fun bindImageItem(binding: ItemPostsImageBinding, item: CircleArticle) {
        val binding1 = binding
        ImageLoader.loadAvatar(mContext, binding1.civHead, item.userId)
        // In this layout tvName holds the nickname and tvTime holds the date.
        binding1.tvName.text = item.nickname
        binding1.tvTime.text = sdf.format(item.createdAt)
        binding1.tvEssence.visibility = if(item.highlight) View.VISIBLE else View.GONE
        binding1.tvMore.visibility = View.GONE
        if (!item.content.isNullOrEmpty()) {
            binding1.tvContent.visibility = View.VISIBLE
            binding1.tvContent.text = item.content
            binding1.tvContent.post(Runnable { showImageMoreIfEllipsized(binding1) })
        } else {
            binding1.tvContent.visibility = View.GONE
        }
        binding1.tvComment.text = if(item.commentNum > 0L) NumberUtil.formatNumber(item.commentNum.toString()) else ""
        binding1.tvLike.text = if(item.likeNum > 0L) NumberUtil.formatNumber(item.likeNum.toString()) else ""
        binding1.tvLike.setSelected(item.liked)

        // This row type is used when there is exactly one picture, so only index 0 is read.
        if(!item.pictures.isNullOrEmpty()) {
            val pic = item.pictures.get(0)
            // The picture value is appended to a fixed image endpoint prefix to form the full URL.
            val url = "https://api.circle.example/sso/image/${pic}"
            // Cancels the measuring request left on this recycled view by an earlier bind, so its
            // late callback cannot load the old post's picture here.
            imageTargets.remove(binding1.ivImage)?.let { Glide.with(mContext).clear(it) }
            // The image is fetched twice: this CustomTarget only reads the intrinsic size, and
            // onResourceReady then starts a second request sized to fit.
            val target = Glide.with(mContext)
                .load(url)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Get the intrinsic dimensions of the loaded image
                        var resourceWidth = resource.intrinsicWidth
                        var resourceHeight = resource.intrinsicHeight
                        // Fits the image inside 284×180 dp without upscaling. If these convert to,
                        // say, 852×540 px, a 1000×2000 image becomes 270×540 after the height step
                        // and keeps width 270. A 3000×600 image becomes 2700×540, then the width
                        // clamps to 852 and the height to 540×852/2700 = 170 by integer division.
                        var targetWidth = DensityUtil.dpToPx(284f)
                        val targetHeight = DensityUtil.dpToPx(180f)

                        // Check if the height exceeds the target height
                        if (resourceHeight > targetHeight) {
                            // Scale down to the target height, maintaining the aspect ratio
                            resourceWidth = resourceWidth * targetHeight / resourceHeight
                            resourceHeight = targetHeight // This stays fixed at 180dp
                        }

                        // Check if the width exceeds the target width
                        if (resourceWidth > targetWidth) {
                            // Scale down to the target width, maintaining the aspect ratio
                            resourceHeight = resourceHeight * targetWidth / resourceWidth
                        } else {
                            // A narrow image keeps its own width, so the override never widens it.
                            targetWidth = resourceWidth
                        }

                        // Load the image into the ImageView
                        Glide.with(mContext)
                            .load(url)
                            .override(targetWidth, resourceHeight)
                            .into(binding1.ivImage)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Nothing to release here
                    }
                })
            // Stored per view so the next bind of this view can clear it. The weak keys let an
            // entry go once its view is collected.
            imageTargets[binding1.ivImage] = target

            // The browser receives just this one URL and opens at index 0.
            val array1 = ArrayList<String>()
            array1.add(url)
            onClick(binding1.ivImage) {
                MNImageBrowser.with(mContext) //必填
                    .setCurrentPosition(0) //选择初始显示的图片的位置
                    .setImageEngine(GlideImageLoader()) //设置图片加载类
                    .setImageList(array1) //要显示的图片url
                    .setFullScreenMode(true)
                    .show() //启动
            }
        }

        onClick(binding1.ivAction) {
            listener.onActionClick(item)
        }
        onClick(binding1.tvShare) {
            listener.onShareClick(item)
        }
        onClick(binding1.tvLike) {
            item.liked = !item.liked
            if(item.liked)
                item.likeNum = item.likeNum + 1
            else
                item.likeNum = if ((item.likeNum - 1) < 0) 0 else item.likeNum - 1
            binding1.tvLike.text = if(item.likeNum > 0L) NumberUtil.formatNumber(item.likeNum.toString()) else ""
            binding1.tvLike.setSelected(item.liked)
            listener.onLikeChanged(item.id.toLong(), item.id.toLong())
        }
        onClick(binding1.tvComment) {
            listener.onCommentClick(item)
        }
    }

    fun bindGridItem(binding: ItemPostsGridBinding, item: CircleArticle) {

        val binding1 = binding
        ImageLoader.loadAvatar(mContext, binding1.civHead, item.userId)
        // As in the image layout, tvName shows the nickname and tvTime shows the date.
        binding1.tvName.text = item.nickname
        binding1.tvTime.text = sdf.format(item.createdAt)
        binding1.tvEssence.visibility = if(item.highlight) View.VISIBLE else View.GONE
        binding1.tvMore.visibility = View.GONE
        if (!item.content.isNullOrEmpty()) {
            binding1.tvContent.visibility = View.VISIBLE
            binding1.tvContent.text = item.content
            binding1.tvContent.post(Runnable { showGridMoreIfEllipsized(binding1) })
        } else {
            binding1.tvContent.visibility = View.GONE
        }
        binding1.tvComment.text = if(item.commentNum > 0L) NumberUtil.formatNumber(item.commentNum.toString()) else ""
        binding1.tvLike.text = if(item.likeNum > 0L) NumberUtil.formatNumber(item.likeNum.toString()) else ""
        binding1.tvLike.setSelected(item.liked)

        // Each picture becomes a full URL with the same prefix as the single-image row. One list
        // feeds both the grid adapter and the browser, so a tapped position points to the same
        // picture in each.
        if(!item.pictures.isNullOrEmpty()) {
            val array = ArrayList<String>()
            for(pic in item.pictures) {
                val image_api = "https://api.circle.example/sso/image/" + pic
                array.add(image_api)
            }
            val adapter = ArticleImageAdapter(mContext, array)
            // A new adapter and a new click listener replace the previous post's on every bind.
            binding1.gvPicture.adapter = adapter
            binding1.gvPicture.onItemClickListener = object : android.widget.AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: android.widget.AdapterView<*>?,
                    view: android.view.View?,
                    position: Int,
                    id: Long,
                ) {
                    MNImageBrowser.with(mContext) //必填
                        .setCurrentPosition(position) //选择初始显示的图片的位置
                        .setImageEngine(GlideImageLoader()) //设置图片加载类
                        .setImageList(array) //要显示的图片url
                        .setFullScreenMode(true)
                        .show() //启动
                }
            }
        }

        onClick(binding1.ivAction) {
            listener.onActionClick(item)
        }
        onClick(binding1.tvShare) {
            listener.onShareClick(item)
        }
        onClick(binding1.tvLike) {
            item.liked = !item.liked
            if(item.liked)
                item.likeNum = item.likeNum + 1
            else
                item.likeNum = if ((item.likeNum - 1) < 0) 0 else item.likeNum - 1
            binding1.tvLike.text = if(item.likeNum > 0L) NumberUtil.formatNumber(item.likeNum.toString()) else ""
            binding1.tvLike.setSelected(item.liked)
            listener.onLikeChanged(item.id.toLong(), item.id.toLong())
        }
        onClick(binding1.tvComment) {
            listener.onCommentClick(item)
        }
    }

    /**
     * Callbacks for row taps. onLikeChanged fires after the adapter has already updated the item
     * and the like view.
     */
    interface ArticleActionListener {
        fun onItemClick(article: CircleArticle)
        fun onActionClick(article: CircleArticle)
        fun onShareClick(article: CircleArticle)
        fun onCommentClick(article: CircleArticle)
        fun onLikeChanged(
            like_id: Long,
            article_id: Long
        )
    }

    companion object
}
