/*
 * Shows a feed of circle articles in a RecyclerView, using one of three row layouts chosen by
 * picture count: text only, a single image, or a grid of several images. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the row to
 * the bind method for that holder. Each bind method fills the avatar, nickname, time, highlight
 * mark, text and counters. It then posts a layout check that shows the fold mark when the last
 * text line is ellipsized. The single-image row loads its picture twice through Glide: first to
 * read its size, then to show it scaled into a fixed box.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elmevex.royalq.databinding.ItemCircleArticleGridBinding
import com.elmevex.royalq.databinding.ItemCircleArticleImageBinding
import com.elmevex.royalq.databinding.ItemCircleArticleTextBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.utils.NumberUtil
import de.hdodenhof.circleimageview.CircleImageView
import app.util.DensityUtil
import app.util.ImageLoader
import ext.onClick
import java.text.SimpleDateFormat

/**
 * Holds the article list by reference, and getItemCount and every bind read it directly, so the
 * owner must notify the adapter after changing the list.
 */
class ArticleAdapter(val context: Context, private val articles: ArrayList<CircleArticle>): RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        /**
         * Runs after layout. It reads the ellipsis count of the last line of textView2 and shows
         * textView5 when any characters were cut. Any exception, such as a null layout on a view
         * not yet laid out, is swallowed, so the fold mark just stays hidden.
         */
        fun showTextEllipsisHint(binding: ItemCircleArticleTextBinding) {
            // 检查TextView的实际显示行数
            try {
                val ellipsisCount = binding.textView2.layout.getEllipsisCount(binding.textView2.lineCount - 1)
                val actualLineCount = binding.textView2.layout.getEllipsisCount(binding.textView2.lineCount - 1)
                if (ellipsisCount > 0)
                    binding.textView5.visibility = View.VISIBLE
            }catch (e: Exception) {
            }
        }
        /**
         * Same check as showTextEllipsisHint, applied to the single-image row binding.
         */
        fun showImageEllipsisHint(binding: ItemCircleArticleImageBinding) {
            // 检查TextView的实际显示行数
            try {
                val ellipsisCount = binding.textView2.layout.getEllipsisCount(binding.textView2.lineCount - 1)
                val actualLineCount = binding.textView2.layout.getEllipsisCount(binding.textView2.lineCount - 1)
                if (ellipsisCount > 0)
                    binding.textView5.visibility = View.VISIBLE
            }catch (e: Exception) {
            }
        }
        /**
         * Same check as showTextEllipsisHint, applied to the grid row binding.
         */
        fun showGridEllipsisHint(binding: ItemCircleArticleGridBinding) {
            // 检查TextView的实际显示行数
            try {
                val ellipsisCount = binding.textView2.layout.getEllipsisCount(binding.textView2.lineCount - 1)
                val actualLineCount = binding.textView2.layout.getEllipsisCount(binding.textView2.lineCount - 1)
                if (ellipsisCount > 0)
                    binding.textView5.visibility = View.VISIBLE
            }catch (e: Exception) {
            }
        }
        fun onPictureItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }
    }

    /**
     * Built once on first use and shared by all rows; it uses the default locale, and binding
     * happens on the main thread, so one instance is enough.
     */
    val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm") }

    /**
     * Keyed by image-row binding so that each recycled row has at most one measuring load in
     * flight; bindImageItem clears the old target before storing a new one.
     */
    private val measureTargets = HashMap<ItemCircleArticleImageBinding, CustomTarget<Drawable>>()

    /**
     * These holder types only record which layout was inflated; onBindViewHolder dispatches on
     * them.
     */
    inner class TextViewHolder(v: ViewBinding): BaseViewHolder(v)
    inner class ImageViewHolder(v: ViewBinding): BaseViewHolder(v)
    inner class GridViewHolder(v: ViewBinding): BaseViewHolder(v)

    /**
     * More than one picture gives 2 (grid), exactly one gives 1 (image), and null or empty gives 0
     * (text). For example, 3 pictures yields 2 and one picture yields 1. These numbers must match
     * the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val article = articles[position]
        return if (article.pictures != null && article.pictures!!.isNotEmpty() && article.pictures!!.size > 1) 2
        else if (article.pictures != null && article.pictures!!.isNotEmpty()) 1
        else 0
    }

    /**
     * Each cast assumes the holder type and its binding were paired in onCreateViewHolder, so
     * getItemViewType and onCreateViewHolder have to stay in agreement.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, pos: Int) {
        val article = articles[pos]
        if (holder is TextViewHolder) {
            val binding = holder.binding as ItemCircleArticleTextBinding
            bindTextItem(binding, article)
        } else if (holder is ImageViewHolder) {
            val binding = holder.binding as ItemCircleArticleImageBinding
            bindImageItem(binding, article)
        } else if (holder is GridViewHolder) {
            val binding = holder.binding as ItemCircleArticleGridBinding
            bindGridItem(binding, article)
        }

        holder.itemView.onClick {
        }
    }

    /**
     * Sets the visibility of textView3, textView5 and textView2 on every bind, so a recycled row
     * does not keep the previous article's marks.
     */
    @SuppressLint("SetTextI18n")
    fun bindTextItem(binding: ItemCircleArticleTextBinding, article: CircleArticle) {
        // 加载圆形头像
        val circleImageView: CircleImageView = binding.civHead
        ImageLoader.loadAvatar(context, circleImageView, article.userId)
        binding.textView6.text = article.nickname
        binding.textView8.text = dateFormat.format(article.createdAt)
        binding.textView3.visibility = if(article.highlight) View.VISIBLE else View.GONE //高亮标记

        //折叠标记，文字过多时显示
        binding.textView5.visibility = View.GONE

        //加载文字内容
        if (!article.content.isNullOrEmpty()) {
            binding.textView2.visibility = View.VISIBLE
            binding.textView2.text = article.content

            // Posting delays the check until textView2 has been laid out with the new text;
            // checking right away would read an old or missing layout.
            binding.textView2.post {
                showTextEllipsisHint(binding)
            }
        } else {
            binding.textView2.visibility = View.GONE
        }

        // A zero count shows an empty label instead of 0; a nonzero count is passed to
        // NumberUtil.formatNumber as a string.
        binding.tvComment.text = if(article.commentNum > 0) NumberUtil.formatNumber(article.commentNum.toString()) else ""
        binding.tvLike.text = if(article.likeNum > 0) NumberUtil.formatNumber(article.likeNum.toString()) else ""

        binding.ivAction.onClick { }
        binding.tvShare.onClick { }
        binding.tvLike.onClick { }
        binding.tvComment.onClick { }
        binding.civHead.onClick { }
    }

    /**
     * The header, text and counters are filled as in bindTextItem; the first picture is then
     * scaled to fit inside a 284 by 180 dp box.
     */
    @SuppressLint("SetTextI18n")
    fun bindImageItem(binding: ItemCircleArticleImageBinding, article: CircleArticle) {
        // 加载圆形头像
        val circleImageView: CircleImageView = binding.civHead
        ImageLoader.loadAvatar(context, circleImageView, article.userId)
        binding.textView6.text = article.nickname
        binding.textView8.text = dateFormat.format(article.createdAt)
        binding.textView3.visibility = if(article.highlight) View.VISIBLE else View.GONE //高亮标记

        //折叠标记，文字过多时显示
        binding.textView5.visibility = View.GONE

        //加载文字内容
        if (!article.content.isNullOrEmpty()) {
            binding.textView2.visibility = View.VISIBLE
            binding.textView2.text = article.content

            binding.textView2.post {
                showImageEllipsisHint(binding)
            }
        } else {
            binding.textView2.visibility = View.GONE
        }

        binding.tvComment.text = if(article.commentNum > 0) NumberUtil.formatNumber(article.commentNum.toString()) else ""
        binding.tvLike.text = if(article.likeNum > 0) NumberUtil.formatNumber(article.likeNum.toString()) else ""

        article.pictures?.let { pictures ->
            if (pictures.isNotEmpty()) {
                // Only the first entry is used, since this row type is chosen for articles with
                // exactly one picture.
                val url = "https://api.app.example/sso/image/${pictures[0]}"
                // Cancels any earlier measuring load on this binding, so a late result for a
                // previous article cannot draw into the recycled row.
                measureTargets[binding]?.let { Glide.with(context).clear(it) }
                measureTargets[binding] = Glide.with(context).load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // This first load only measures the image: its intrinsic size sets the
                            // override size for the second load into ivImage.
                            var imageWidth = resource.intrinsicWidth
                            var imageHeight = resource.intrinsicHeight
                            val maxWidth = DensityUtil.dpToPx(284f)
                            val maxHeight = DensityUtil.dpToPx(180f)
                            // 首先按高度进行缩放
                            if (imageHeight > maxHeight) {
                                imageWidth = imageWidth * maxHeight / imageHeight
                                imageHeight = maxHeight
                            }

                            // 如果缩放后的宽度大于maxWidth，再进行二次缩放
                            if (imageWidth > maxWidth) {
                                imageHeight = imageHeight * maxWidth / imageWidth
                                imageWidth = maxWidth
                            }
                            // Loads the same address again at the computed size, straight into
                            // ivImage; this second request is not stored in measureTargets.
                            Glide.with(context).load(url).override(imageWidth, imageHeight).into(binding.ivImage)
                        }
                        // Nothing to release here, because the drawable is only read for its size
                        // and never displayed.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                val imageList = ArrayList<String>()
                imageList.add(url)
                //当只有一个图片时，可以设置预览的监听
                binding.ivImage.onClick {
                }
            }
        }

        binding.ivAction.onClick { }
        binding.tvShare.onClick { }
        binding.tvLike.onClick { }
        binding.tvComment.onClick { }
        binding.civHead.onClick { }
    }

    /**
     * The header, text and counters are filled as in bindTextItem; every picture is turned into an
     * address for the grid.
     */
    fun bindGridItem(binding: ItemCircleArticleGridBinding, article: CircleArticle) {
        // 加载圆形头像
        val circleImageView: CircleImageView = binding.civHead
        ImageLoader.loadAvatar(context, circleImageView, article.userId)
        binding.textView6.text = article.nickname
        binding.textView8.text = dateFormat.format(article.createdAt)
        binding.textView3.visibility = if(article.highlight) View.VISIBLE else View.GONE //高亮标记

        //折叠标记，文字过多时显示
        binding.textView5.visibility = View.GONE

        //加载文字内容
        if (!article.content.isNullOrEmpty()) {
            binding.textView2.visibility = View.VISIBLE
            binding.textView2.text = article.content

            binding.textView2.post {
                showGridEllipsisHint(binding)
            }
        } else {
            binding.textView2.visibility = View.GONE
        }

        binding.tvComment.text = if(article.commentNum > 0) NumberUtil.formatNumber(article.commentNum.toString()) else ""
        binding.tvLike.text = if(article.likeNum > 0) NumberUtil.formatNumber(article.likeNum.toString()) else ""

        article.pictures?.let { pictures ->
            if (pictures.isNotEmpty()) {
                // A new adapter is built on each bind, so a recycled grid shows only the current
                // article's pictures.
                val adapter = ArticleImageAdapter(context, ArrayList<String>().apply {
                    pictures.forEach { picture ->
                        this.add("https://api.app.example/sso/image/$picture")
                    }
                })
                binding.gridView.adapter = adapter
                // Forwards grid item clicks, with all their arguments, to the companion
                // onPictureItemClick.
                binding.gridView.setOnItemClickListener { parent, view, position, id ->
                    onPictureItemClick(parent, view, position, id)
                }
            }
        }

        binding.ivAction.onClick { }
        binding.tvShare.onClick { }
        binding.tvLike.onClick { }
        binding.tvComment.onClick { }
        binding.civHead.onClick { }
    }

    /**
     * Types 1 and 2 inflate the image and grid layouts; any other value, including 0, falls back
     * to the text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when(viewType) {
            1 -> ImageViewHolder(ItemCircleArticleImageBinding.inflate(layoutInflater, parent, false))
            2 -> GridViewHolder(ItemCircleArticleGridBinding.inflate(layoutInflater, parent, false))
            else -> TextViewHolder(ItemCircleArticleTextBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return articles.size
    }

}
