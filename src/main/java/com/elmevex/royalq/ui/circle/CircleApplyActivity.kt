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

    var circle: Circle? = null

    private var adapter: ArticlePreviewAdapter? = null
    private val articles = ArrayList<CircleArticle>()

    override fun createViewBinding(): ActivityCircleApplyBinding {
        return ActivityCircleApplyBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleApplyActivityViewModel {
        return CircleApplyActivityViewModel()
    }

    override fun initData() {
        // A non-empty EXTRA_ID takes priority: the circle is fetched by id and any EXTRA_DATA is
        // ignored.
        val id: String? = intent?.getStringExtra("EXTRA_ID")
        if (id.isNullOrEmpty()) {
            this.circle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the typed overload is used; older levels fall back to the
                // deprecated untyped call plus a cast.
                intent?.getSerializableExtra("EXTRA_DATA", Circle::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("EXTRA_DATA") as Circle?
            }
            // Binding runs only when the circle arrives in the intent; the id path relies on the
            // view model load to supply it.
            bindCircle()
        } else {
            viewModel.loadCircles(id)
        }

    }

    override fun initView() {
        viewBinding.recyclerView.layoutManager = NoScrollLinearManager(this)
        this.adapter = ArticlePreviewAdapter(this, articles)
        viewBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        viewBinding.tvApply.onClick {
            // Taps do nothing while circle or its id is still null, such as before the id-based
            // load finishes.
            circle?.id?.let { viewModel.applyGroup(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateArticles(list: List<CircleArticle>?) {
        // Articles whose id is in the blacklist are dropped; a null list empties the preview and
        // shows the empty view.
        articles.clear()
        if (list != null) {
            for (article in list) {
                if (!AppDataCenter.instance.articleBlacklist.contains(article.id)) {
                    articles.add(article)
                }
            }
        }
        this.adapter?.notifyDataSetChanged()
        if (articles.isNotEmpty()) {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.emptyData.emptyView.visibility = View.GONE
        } else {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.emptyData.emptyView.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindCircle() {
        viewBinding.scrollView.visibility = View.VISIBLE
        viewBinding.contentLayout.visibility = View.VISIBLE
        // 显示圈子详细信息
        val imageUrl = circle?.pictures?.let {
            if (it.isNotEmpty()) {
                "https://api.sample.example/sso/image/" + it.first()
            } else {
                null
            }
        }
        if (imageUrl.isNullOrEmpty()) {
            viewBinding.ivHead.setImageResource(R.drawable.default_header_pic)
        } else {
            ImageLoader.loadPathImage(
                this@CircleApplyActivity,
                imageUrl,
                DensityUtil.dpToPx(6f),
                viewBinding.ivHead
            )
        }

        viewBinding.textView8.text = circle?.name
        viewBinding.textView6.text = "ID: ${circle?.id}"
        val bodyTipColor = if (ImageLoaderHolder.isDarkMode(activity)) "#FFFFFF" else "#333333"
        viewBinding.textView2.text = HtmlCompat.fromHtml("${getString(R.string.con_article)} <font color='$bodyTipColor'>${
            NumberUtil.formatNumber(circle?.articleNum?.toString())}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewBinding.textView7.text = HtmlCompat.fromHtml("${getString(R.string.mem)} <font color='$bodyTipColor'>${
            NumberUtil.formatNumber(circle?.memberNum?.toString())}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewBinding.textView10.text = circle?.info
        viewBinding.textView11.text = circle?.info
        // Posted so the layout exists; before layout, layout is null and the read throws, which
        // the catch swallows.
        viewBinding.textView10.post {
            try {
                val lastLineEllipsisCount = viewBinding.textView10.layout.getEllipsisCount(viewBinding.textView10.lineCount - 1)
                val layout = viewBinding.textView10.layout
                val lineCount = viewBinding.textView10.lineCount
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                // The expand control appears only when the last visible line of textView10 is
                // ellipsised, meaning info was truncated.
                if (lastLineEllipsisCount > 0) {
                    viewBinding.textView4.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
        }

        ImageLoader.loadAvatar(this@CircleApplyActivity, viewBinding.civHeadOwner, circle?.userId)
        viewBinding.textView9.text = circle?.nickname



        val cur = Date().time
        // Days since creation use whole-day integer division, so 36 hours gives 1; a null
        // createdAt counts from epoch zero and yields a very large day count.
        val curDays =  (cur - (circle?.createdAt ?: 0L)) / (24 * 60 * 60 * 1000)
        viewBinding.textView3.text = String.format(getString(R.string.create_day), curDays.toString())
        // Status is compared case-insensitively: "apply" hides the button, "nonew" shows it
        // disabled, anything else or null shows an enabled apply button.
        if (circle?.joinStatus?.lowercase() == "apply") {
            viewBinding.textView12.visibility = View.VISIBLE
            viewBinding.tvApply.visibility = View.GONE
        } else if (circle?.joinStatus?.lowercase() == "nonew") {
            viewBinding.textView12.visibility = View.GONE
            viewBinding.tvApply.visibility = View.VISIBLE
            viewBinding.tvApply.text = "${getString(R.string.add)}"
            viewBinding.tvApply.isEnabled = false
        } else {
            viewBinding.textView12.visibility = View.GONE
            viewBinding.tvApply.visibility = View.VISIBLE
            viewBinding.tvApply.text = getString(R.string.apply)
            viewBinding.tvApply.isEnabled = true
        }

        // Articles load with a possibly null id; this is called on every bind.
        viewModel.loadArticles(circle?.id)
    }

    fun checkMembership(){
        // A null circle or a memExamine that is not true opens the homepage and finishes; the !!
        // then throws if circle is null.
        if (circle?.memExamine != true) {
            CircleHomepageActivity.LAUNCHER.start(this@CircleApplyActivity, circle!!.id)
            finish()
        } else {
            viewBinding.tvApply.visibility = View.GONE
            viewBinding.textView12.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * 启动方法
         * */
        fun launchWithCircle(context: Context, circle: Circle) {
            val intent = Intent(context, CircleApplyActivity::class.java)
            intent.putExtra("EXTRA_DATA", circle)
            context.startActivity(intent)
        }

        fun launchWithId(context: Context, id: String?) {
            val intent = Intent(context, CircleApplyActivity::class.java)
            intent.putExtra("EXTRA_ID", id)
            context.startActivity(intent)
        }
    }
}
