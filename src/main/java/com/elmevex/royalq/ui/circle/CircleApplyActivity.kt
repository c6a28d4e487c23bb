/*
 * Shows a circle the user can apply to join, using either a Circle serialized into the intent or
 * one the view model loads by id. initData picks the source. When a circle is present, bindCircle
 * fills the header, counts, description, owner, age and join button, then asks the view model for
 * the circle's articles. updateArticles refills the articles list that the adapter shares, in
 * place. The apply button sends the circle id to the view model. checkMembership either opens the
 * circle homepage and closes this screen, or shows the pending state.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityCircleApplyBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.ArticlePreviewAdapter
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.vm.CircleApplyActivityViewModel
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import ext.onClick
import app.util.DensityUtil
import app.util.ImageLoader
import app.util.ImageLoaderHolder
import java.util.Date

class CircleApplyActivity :
    BaseActivity<CircleApplyActivityViewModel, ActivityCircleApplyBinding>() {

    /**
     * Null until initData reads it from the intent extra; the apply click and bindCircle read it
     * null-safely.
     */
    var circle: Circle? = null

    private var adapter: ArticlePreviewAdapter? = null
    /**
     * Owned by this activity and handed to the adapter in initView; updateArticles changes it in
     * place, so the adapter never needs to be recreated.
     */
    private val articles = ArrayList<CircleArticle>()

    override fun createViewBinding(): ActivityCircleApplyBinding {
        return ActivityCircleApplyBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleApplyActivityViewModel {
        return CircleApplyActivityViewModel()
    }

    override fun initData() {
        // A non-empty id takes priority: with an id the circle is fetched, otherwise the
        // serialized extra is read and bound at once.
        val id: String? = intent?.getStringExtra("EXTRA_ID")
        if (id.isNullOrEmpty()) {
            // Android 13 (TIRAMISU) added the typed getSerializableExtra overload; older versions
            // use the deprecated untyped call with a cast.
            this.circle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("EXTRA_DATA", Circle::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("EXTRA_DATA") as Circle?
            }
            bindCircle()
        } else {
            viewModel.loadCircles(id)
        }

    }

    override fun initView() {
        vb.recyclerView.layoutManager = NoScrollLinearManager(this)
        this.adapter = ArticlePreviewAdapter(this, articles)
        vb.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        vb.tvApply.onClick {
            // Does nothing while the circle or its id is null, for example before a load by id has
            // produced one.
            circle?.id?.let { viewModel.applyGroup(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateArticles(list: List<CircleArticle>?) {
        // Rebuilds the list from scratch: a null list leaves it empty, and articles whose id is in
        // the app-wide blacklist are dropped, so three articles with one blacklisted id show two.
        articles.clear()
        if (list != null) {
            for (article in list) {
                if (!AppDataCenter.getInstance().articleBlacklist.contains(article.id)) {
                    articles.add(article)
                }
            }
        }
        // Full refresh because the contents are replaced wholesale, which is why the lint warning
        // is suppressed.
        this.adapter?.notifyDataSetChanged()
        // An empty result after filtering, including when every article was blacklisted, swaps the
        // list for the empty-data placeholder.
        if (articles.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.emptyData.root.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.emptyData.root.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindCircle() {
        vb.scrollView.visibility = View.VISIBLE
        vb.contentLayout.visibility = View.VISIBLE
        // 显示圈子详细信息
        val imageUrl = circle?.pictures?.let {
            // Only the first picture is used, appended to a fixed image base path; a null or empty
            // pictures list gives null and falls back to the default header drawable.
            if (it.isNotEmpty()) {
                "https://api.sample.example/sso/image/" + it.first()
            } else {
                null
            }
        }
        if (imageUrl.isNullOrEmpty()) {
            vb.ivHead.setImageResource(R.drawable.default_header_pic)
        } else {
            ImageLoader.loadPathImage(
                this@CircleApplyActivity,
                imageUrl,
                DensityUtil.dpToPx(6f),
                vb.ivHead
            )
        }

        vb.textView8.text = circle?.name
        vb.textView6.text = "ID: ${circle?.id}"
        // The count numbers are white in night mode and dark grey otherwise, coloured by an HTML
        // font tag after the localized label and parsed in legacy mode.
        val bodyTipColor = if (ImageLoaderHolder.isNightMode(this)) "#FFFFFF" else "#333333"
        vb.textView2.text = HtmlCompat.fromHtml("${getString(R.string.con_article)} <font color='$bodyTipColor'>${
            NumberUtil.formatNumber(circle?.articleNum?.toString())}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        vb.textView7.text = HtmlCompat.fromHtml("${getString(R.string.mem)} <font color='$bodyTipColor'>${
            NumberUtil.formatNumber(circle?.memberNum?.toString())}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The same text goes into two views; only textView10 is measured, and textView4 is shown
        // just when its last line is ellipsized.
        vb.textView10.text = circle?.info
        vb.textView11.text = circle?.info
        // post defers the check until after layout, when the layout and its ellipsis counts exist;
        // any exception is caught and ignored.
        vb.textView10.post {
            try {
                val lastLineEllipsisCount = vb.textView10.layout.getEllipsisCount(vb.textView10.lineCount - 1)
                val layout = vb.textView10.layout
                val lineCount = vb.textView10.lineCount
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (lastLineEllipsisCount > 0) {
                    vb.textView4.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
        }

        ImageLoader.loadAvatar(this@CircleApplyActivity, vb.civHeadOwner, circle?.userId)
        vb.textView9.text = circle?.nickname



        val cur = Date().time
        // Whole days since createdAt, treated as milliseconds and truncated by integer division,
        // so 36 hours gives 1; a null createdAt counts from the epoch.
        val curDays =  (cur - (circle?.createdAt ?: 0L)) / (24 * 60 * 60 * 1000)
        vb.textView3.text = String.format(getString(R.string.create_day), curDays.toString())
        // joinStatus is compared in lower case: "apply" shows textView12 instead of the button,
        // "nonew" shows a disabled button labelled add, and anything else, null included, shows an
        // enabled apply button.
        if (circle?.joinStatus?.lowercase() == "apply") {
            vb.textView12.visibility = View.VISIBLE
            vb.tvApply.visibility = View.GONE
        } else if (circle?.joinStatus?.lowercase() == "nonew") {
            vb.textView12.visibility = View.GONE
            vb.tvApply.visibility = View.VISIBLE
            vb.tvApply.text = "${getString(R.string.add)}"
            vb.tvApply.isEnabled = false
        } else {
            vb.textView12.visibility = View.GONE
            vb.tvApply.visibility = View.VISIBLE
            vb.tvApply.text = getString(R.string.apply)
            vb.tvApply.isEnabled = true
        }

        // Articles are requested only after binding, with a circle id that may be null.
        viewModel.loadArticles(circle?.id)
    }

    fun checkMembership(){
        // Unless memExamine is exactly true, including when it is null, the user goes straight to
        // the circle homepage and this screen closes; otherwise the button gives way to
        // textView12.
        if (circle?.memExamine != true) {
            CircleHomepageActivity.LAUNCHER.start(this@CircleApplyActivity, circle!!.id)
            finish()
        } else {
            vb.tvApply.visibility = View.GONE
            vb.textView12.visibility = View.VISIBLE
        }
    }

    /**
     * The two entry points match the two branches of initData: one passes the whole Circle as a
     * serializable extra, the other only its id.
     */
    companion object launcher {

        /**
         * 启动方法
         * */
        fun launchWithCircle(context: Context, circle: Circle) {
            val intent = Intent(context, CircleApplyActivity::class.java)
            intent.putExtra("EXTRA_DATA", circle)
            context.startActivity(intent)
        }

        /**
         * A null or empty id makes initData take the extra branch, and with no EXTRA_DATA the
         * circle stays null.
         */
        fun launchWithId(context: Context, id: String?) {
            val intent = Intent(context, CircleApplyActivity::class.java)
            intent.putExtra("EXTRA_ID", id)
            context.startActivity(intent)
        }
    }
}
