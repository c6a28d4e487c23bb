/*
 * Previews at most five CircleArticle entries in a RecyclerView, choosing one of three row layouts
 * from each article's picture count. getItemViewType maps the picture count to a type code.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder sends each holder class
 * to its own bind method. The bind methods share the lazily built date formatter. The single-image
 * path also shares imageUrls, which records the last URL asked for by each ImageView so a late
 * image load for a recycled view is ignored.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elmevex.royalq.databinding.ItemArticlePreviewGridBinding
import com.elmevex.royalq.databinding.ItemArticlePreviewImageBinding
import com.elmevex.royalq.databinding.ItemArticlePreviewTextBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.CircleArticle
import ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.WeakHashMap
import app.util.DensityUtil
import app.util.ImageLoader

class ArticlePreviewAdapter(mContext: Context, list: ArrayList<CircleArticle>):  RecyclerView.Adapter<BaseViewHolder>() {
    val context = mContext
    private val articles = list
    /**
     * Maps an ImageView to the URL most recently requested for it. Weak keys let entries vanish
     * once a view is collected, so this map never keeps rows alive.
     */
    private val imageUrls = WeakHashMap<View, String>()

    /**
     * Built on first use and shared by all rows. Locale.ROOT keeps the year-month-day digits
     * independent of the device locale.
     */
    private val sdf by lazy {SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // These codes must match getItemViewType: 1 is one picture, 2 is several, and anything
        // else is text only.
        val holder = when(viewType){
            1->{
                // 只有一张图片，放在右侧的
                val binding = ItemArticlePreviewImageBinding.inflate(inflater, parent, false)
                ImageViewHolder(binding)
            }

            2->{
                // 有多张图片，可以显示在九宫格里
                val binding = ItemArticlePreviewGridBinding.inflate(inflater, parent, false)
                GridViewHolder(binding)
            }

            else->{
                // 只有文字
                val binding = ItemArticlePreviewTextBinding.inflate(inflater, parent, false)
                TextViewHolder(binding)
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        // Caps the preview at five rows. With 8 articles only positions 0–4 are bound, and with 3
        // articles all three are.
        return if(articles.size<=5){
            articles.size
        }else{
            5
        }
    }

    override fun getItemViewType(position: Int): Int {
        val article = articles[position]
        val pictures = article.pictures
        // null or empty pictures give 0, more than one gives 2, and exactly one gives 1. For
        // example, 3 pictures select the grid layout.
        return when{
            pictures.isNullOrEmpty()->0
            pictures.size>1->2
            else->1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val article = articles[position]
        
        // Holder class stands for layout type, so each cast is to the binding that
        // onCreateViewHolder inflated for that class.
        if(holder is TextViewHolder){
            val binding = holder.binding as ItemArticlePreviewTextBinding
            bindTextItem(binding, article, position)
        }else if(holder is ImageViewHolder){
            val binding = holder.binding as ItemArticlePreviewImageBinding
            bindImageItem(binding, article, position)
        }else if(holder is GridViewHolder){
            val binding = holder.binding as ItemArticlePreviewGridBinding
            bindGridItem(binding, article, position)
        }
    }
    
    /**
     * Fills the avatar from userId. The time view gets nickname, the likes view gets the formatted
     * createdAt, and the nickname view gets content. The content view only reflects highlight.
     */
    private fun bindTextItem(binding: ItemArticlePreviewTextBinding, article: CircleArticle, position: Int) {

        ImageLoader.loadAvatar(context, binding.avatar, article.userId)
        binding.time.text = article.nickname
        binding.likes.text = sdf.format(article.createdAt)
        // highlight is compared with true so a null value counts as false and hides the view.
        binding.content.visibility = if(article.highlight ==true) View.VISIBLE else View.GONE

        val nickname = article.content
        // An empty or null content hides the view, so a recycled row never keeps an earlier
        // article's text.
        if(nickname.isNullOrEmpty() ){
            binding.nickname.visibility = View.GONE
        }else{
            binding.nickname.visibility = View.VISIBLE
            binding.nickname.text = article.content
        }

        // Shows the divider on every article index except the last one in the list.
        if(position< articles.size-1){
            binding.divider.visibility = View.VISIBLE
        }else{
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * Binds the same header fields as bindTextItem, plus the first picture sized to fit a box of
     * 284 by 180 dp.
     */
    private fun bindImageItem(binding: ItemArticlePreviewImageBinding, article: CircleArticle, position: Int) {

        ImageLoader.loadAvatar(context, binding.avatar, article.userId)
        binding.time.text = article.nickname
        binding.likes.text = sdf.format(article.createdAt)
        binding.content.visibility = if(article.highlight ==true) View.VISIBLE else View.GONE

        val nickname = article.content
        if(nickname.isNullOrEmpty() ){
            binding.nickname.visibility = View.GONE
        }else{
            binding.nickname.visibility = View.VISIBLE
            binding.nickname.text = article.content
        }


        val pictures = article.pictures
        if(!pictures.isNullOrEmpty()){
            val url = "https://api.circle-app.example/sso/image/${pictures[0]}"
            // Recorded before the load starts, so the callback can tell whether this view has
            // since been rebound to another URL.
            imageUrls[binding.image] = url
            Glide.with(context).load(url).into(object: CustomTarget<Drawable>(){
                @SuppressLint("CheckResult")
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Rows are recycled. If the view now belongs to a different article, this late
                    // result is dropped.
                    if (imageUrls[binding.image] != url) return
                    var resourceWidth = resource.intrinsicWidth
                    var resourceHeight = resource.intrinsicHeight
                    var maxWidth = DensityUtil.dpToPx(284f)
                    val maxHeight = DensityUtil.dpToPx(180f)

                    // Fits the image into the box, keeping its aspect ratio, by scaling height
                    // first and then width, with integer division. At one pixel per dp, a 600×400
                    // image becomes 270×180 and stays there because 270 is under 284. A 1000×200
                    // image keeps its height and then becomes 284×56.
                    if (resourceHeight > maxHeight) {
                        val okHeight = maxHeight // 期望值
                        // 需要进行缩放
                        resourceWidth = resourceWidth * okHeight / resourceHeight
                        resourceHeight = okHeight
                    }

                    if (resourceWidth > maxWidth) {
                        val okWidth = maxWidth // 期望值
                        // 需要进行缩放
                        resourceHeight = resourceHeight * okWidth / resourceWidth
                        resourceWidth = okWidth
                    }

                    // The first request only measures intrinsic size. This second request loads
                    // the same URL into the view at the computed size.
                    Glide.with(context).load(url)
                        .override(resourceWidth, resourceHeight)
                        .into(binding.image)
                }

                // The target keeps no reference to the drawable, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })


            val imageList = ArrayList<String>()
            imageList.add(url)
            binding.image.onClick {

            }
        }


        if(position< articles.size-1){
            binding.divider.visibility = View.VISIBLE
        }else{
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * Binds the same header fields and turns each picture id into a full image URL for the grid.
     */
    private fun bindGridItem(binding: ItemArticlePreviewGridBinding, article: CircleArticle, position: Int) {

        ImageLoader.loadAvatar(context, binding.avatar, article.userId)
        binding.time.text = article.nickname
        binding.likes.text = sdf.format(article.createdAt)
        binding.content.visibility = if(article.highlight ==true) View.VISIBLE else View.GONE

        val nickname = article.content
        if(nickname.isNullOrEmpty() ){
            binding.nickname.visibility = View.GONE
        }else{
            binding.nickname.visibility = View.VISIBLE
            binding.nickname.text = article.content
        }


        val pictures = article.pictures
        if(!pictures.isNullOrEmpty()){

            val imageList = ArrayList<String>()
            pictures.forEach {
                imageList.add("https://api.circle-app.example/sso/image/$it")
            }

            // Sets a new ArticleImageAdapter on every bind, which replaces whatever adapter a
            // recycled row held before.
            binding.gridView.adapter = ArticleImageAdapter(context, imageList)
            binding.gridView.setOnItemClickListener { parent, view, position, id ->

            }
        }

        if(position< articles.size-1){
            binding.divider.visibility = View.VISIBLE
        }else{
            binding.divider.visibility = View.GONE
        }
    }


    /**
     * The three holder classes carry no state. They exist so onBindViewHolder can tell the layouts
     * apart by type.
     */
    inner class TextViewHolder(v: ViewBinding): BaseViewHolder(v)

    inner class ImageViewHolder(v: ViewBinding): BaseViewHolder(v)

    inner class GridViewHolder(v: ViewBinding): BaseViewHolder(v)
}
