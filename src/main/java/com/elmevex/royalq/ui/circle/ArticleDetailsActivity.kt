/*
 * Shows one circle article with its author, text, pictures and a paged list of comments, and lets
 * the user act on the article and on single comments. initView reads the launch extras, builds the
 * comment adapter around the shared comments list and sets the refresh and load-more listeners;
 * initData then binds any article that came with the intent and asks the view model for roles,
 * details and the first page of comments. bindArticle and onCommentsLoaded fill the screen from
 * article, pageOffset and comments. Every comment or reply dialog passes through checkMembership
 * first, and then a mute check.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import util.ToastUtil
import ext.onClick
import app.util.ClipboardUtil
import app.util.DensityUtil
import app.util.GlideImageLoader
import app.util.ImageLoader
import app.util.ImageLoaderHolder
import com.lxj.xpopup.XPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityArticleDetailsBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.ArticleCommentAdapter
import com.elmevex.royalq.ui.circle.adapter.ArticleImageAdapter
import com.elmevex.royalq.ui.circle.dialog.ArticleActionDialog
import com.elmevex.royalq.ui.circle.dialog.CommentDialog
import com.elmevex.royalq.ui.circle.model.ArticleComment
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.circle.vm.ArticleDetailsActivityViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.utils.NumberUtil
import java.text.SimpleDateFormat
import java.util.Locale
import com.maning.imagebrowserlibrary.MNImageBrowser

/**
 * 图文详情
 */
class ArticleDetailsActivity : BaseActivity<ArticleDetailsActivityViewModel, ActivityArticleDetailsBinding>() {

    /**
     * Read from the EXTRA_ID extra; converted with toLong() when comments are added or deleted, so
     * it is expected to hold a numeric id.
     */
    var articleId: String? = null
    private var circleId: String? = null
    /**
     * May arrive through the intent and is the only source bindArticle reads; the action button
     * does nothing while it is null.
     */
    var article: CircleArticle? = null
    /**
     * The caller's role in the circle. It decides admin rights in both action dialogs and the mute
     * check before commenting. It is fetched through loadGroupRoles only when the intent carried
     * none.
     */
    var member: CircleMember? = null
    private var commentAdapter: ArticleCommentAdapter? = null
    /**
     * Item offset, not a page number: load-more adds pageSize, so the third page is requested with
     * offset 20. When it is 0, onCommentsLoaded replaces the list instead of appending.
     */
    var pageOffset = 0
    /**
     * The same list instance is handed to ArticleCommentAdapter, so it must be changed in place
     * and followed by refreshCommentView; assigning a new list would leave the adapter on the old
     * one.
     */
    private val comments = arrayListOf<ArticleComment>()
    val pageSize = 10

    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }


    /**
     * Runs onValid only for a user whose membership is valid. An expired membership first shows
     * ExpireDialog, whose action calls checkBalanceEnoughToActivate(false). Any other case, a
     * missing user included, calls checkBalanceEnoughToActivate(true) directly.
     */
    fun checkMembership(onValid: () -> Unit) {
        if (UserDataCenter.getInstance().user?.isMembershipExpired() == true) showDialog(ExpireDialog(this) {
            viewModel.checkBalanceEnoughToActivate(false)
        }) else if (UserDataCenter.getInstance().user?.isMembershipValid() != true) viewModel.checkBalanceEnoughToActivate(
            true
        ) else onValid()
    }

    /**
     * Takes the balance check result. Without enough balance it opens ActivateActivity when
     * activateOnly, or otherwise DepositActivity with "VERIFY_ACTIVATE". With enough balance it
     * first shows a confirm dialog whose positive button opens the same screen.
     */
    fun promptActivateOrDeposit(balanceEnough: Boolean, activateOnly: Boolean) {
        if (!balanceEnough) {
            if (activateOnly) {
                startActivity(Intent(this, ActivateActivity::class.java))
            } else {
                DepositActivity.start(this, "VERIFY_ACTIVATE")
            }
        } else {
            if (activateOnly) {
                showOobeConfirm(
                    getString(R.string.action_required), getString(R.string.sufficient_balance_active),
                    getString(R.string.later), getString(R.string.go_activate)
                ) {
                    it.dismiss()
                    startActivity(Intent(this, ActivateActivity::class.java))
                }
            } else {
                showOobeConfirm(
                    getString(R.string.action_required), getString(R.string.insufficient_balance_deposit),
                    getString(R.string.later), getString(R.string.go_deposit)
                ) {
                    it.dismiss()
                    DepositActivity.start(this, "VERIFY_ACTIVATE")
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindArticle() {
        // Does nothing when no article is known yet, so it is safe to call both from initData and
        // again after details load.
        val g = article ?: return
        // Tells the adapter who wrote the article, because the author may be unknown when the
        // adapter is built in initView.
        commentAdapter?.setAuthor(g.userId)

        ImageLoader.loadAvatar(this, vb.civHead, g.userId)

        vb.tvCircleName.text = g.groupName
        vb.textContent.text = g.nickname

        // createdAt is printed as a date only, in yyyy-MM-dd form, with Locale.ROOT so the digits
        // do not depend on the device language.
        vb.textTime.text = dateFormat.format(g.createdAt)
        // textSource is only shown for highlighted articles.
        vb.textSource.visibility = if (g.highlight) View.VISIBLE else View.GONE
        if (!g.content.isNullOrEmpty()) {
            vb.textDate.visibility = View.VISIBLE
            vb.textDate.text = g.content
        } else {
            vb.textDate.visibility = View.GONE
        }

        val images = g.pictures
        // Two or more pictures go into the grid, exactly one goes into ivImage at a computed size,
        // and none hides both views.
        if (!images.isNullOrEmpty() && images.size > 1) {
            vb.gridView.visibility = View.VISIBLE
            vb.ivImage.visibility = View.GONE
            val list = arrayListOf<String>()
            for (picture in images) {
                // Each picture id is converted with toLong() and appended to a fixed image path,
                // giving the URL list used by both the grid and the image browser.
                list.add("https://api.app.example/sso/image/" + picture.toLong())
            }
            val adapter = ArticleImageAdapter(this, list)
            vb.gridView.adapter = adapter
            // Tapping a grid cell opens the full-screen browser on the whole list, starting at the
            // tapped position.
            vb.gridView.setOnItemClickListener { _, _, position, _ ->
                MNImageBrowser.with(this).setCurrentPosition(position).setImageEngine(GlideImageLoader()).setImageList(list)
                    .show()
            }
        } else {
            if (!images.isNullOrEmpty()) {
                vb.gridView.visibility = View.GONE
                vb.ivImage.visibility = View.VISIBLE

                val url = "https://api.app.example/sso/image/" + images[0].toLong()

                // This first load only measures the image. onResourceReady works out the display
                // size and then loads the same URL again into ivImage with that override.
                Glide.with(this).load(url)
                    ?.into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?,
                        ) {
                            // fit the single image into a 284 x 180 dp box, keeping its aspect ratio
                            var intrinsicWidth = resource.intrinsicWidth
                            var intrinsicHeight = resource.intrinsicHeight
                            var w = DensityUtil.dpToPx(284f)
                            val maxH = DensityUtil.dpToPx(180f)
                            // Scales first to the 180 dp height limit and then to the 284 dp width
                            // limit, using integer math. Example with 852 px and 540 px as the
                            // limits: a 1000x600 image becomes 900x540, then 852x511.
                            if (intrinsicHeight > maxH) {
                                intrinsicWidth = intrinsicWidth * maxH / intrinsicHeight
                                intrinsicHeight = maxH
                            }
                            if (intrinsicWidth > w) {
                                intrinsicHeight = intrinsicHeight * w / intrinsicWidth
                            } else {
                                // A narrower image keeps its own width, so small pictures are
                                // never scaled up past their natural width.
                                w = intrinsicWidth
                            }

                            Glide.with(this@ArticleDetailsActivity).load(url).override(w, intrinsicHeight)
                                .into(vb.ivImage)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                // The browser list for a single picture holds only that picture, so it opens at
                // position 0.
                val list = arrayListOf("https://api.app.example/sso/image/" + images[0].toLong())

                vb.ivImage.onClick {
                    MNImageBrowser.with(this).setCurrentPosition(0).setImageEngine(GlideImageLoader()).setImageList(list)
                        .show()
                }
            } else {
                vb.gridView.visibility = View.GONE
                vb.ivImage.visibility = View.GONE
            }
        }

        // With zero comments the label is shown alone. Otherwise the count is added in
        // parentheses, shortened by NumberUtil.formatAbbreviated.
        val count = g.commentNum
        vb.textAuthor.text = if (count == 0L) getString(R.string.article_comment) else "${
            getString(R.string.article_comment)
        } (${
            NumberUtil.formatAbbreviated(count.toString())
        })"
    }


    fun onCommentsLoaded(list: List<ArticleComment>?) {
        // A refresh or first load resets pageOffset to 0 before requesting, so the old comments
        // are dropped here instead of kept in front of the new page.
        if (pageOffset == 0) comments.clear()
        list?.forEach {
            // Comments whose id, as text, is in the local comment blacklist are skipped, so a page
            // can add fewer items than it returned.
            if (!AppDataCenter.getInstance().articleCommentBlacklist.contains(it.id.toString())) {
                comments.add(it)
            }
        }

        // The end of the list is judged from the raw page size, before blacklist filtering. A page
        // of 7 when pageSize is 10 stops further loading; a null list counts as 0.
        if ((list?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
            vb.refreshLayout.finishRefreshWithNoMoreData()
        } else {
            vb.refreshLayout.finishLoadMore()
            vb.refreshLayout.finishRefresh()
        }

        refreshCommentView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCommentView() {
        commentAdapter?.notifyDataSetChanged()
        // An empty list hides the RecyclerView and shows scrollView instead, so the empty state
        // also shows after blacklisting removes every comment.
        if (comments.isNotEmpty()) {
            vb.recyclerView.visibility = View.VISIBLE
            vb.scrollView.visibility = View.GONE
        } else {
            vb.recyclerView.visibility = View.GONE
            vb.scrollView.visibility = View.VISIBLE
        }
    }


    private fun showArticleActionDialog(article: CircleArticle) {
        // The flags tell the dialog whether the user owns the circle, is an admin, or wrote the
        // article, and whether the article is highlighted. The dialog hands back the chosen action
        // as a key string.
        val dialog = ArticleActionDialog(
            this,
            article.groupOwner == UserDataCenter.getInstance().user?.id,
            member?.role == "admin",
            article.userId == UserDataCenter.getInstance().user?.id,
            article.highlight
        ) { which ->
            when (which) {
                "complaint" -> {
                    CircleComplaintActivity.start(this, "article", article.id)
                }

                "share" -> {
                    ArticleShareActivity.start(this, article.id, article, null)
                }

                "blacklist" -> {
                    // Only records the id locally; this screen neither closes nor changes after
                    // the choice.
                    AppDataCenter.getInstance().addArticleBlacklist(article.id)
                }

                "edit" -> {
                    ArticlePublishActivity.start(this, circleId, member, article)
                }

                "delete" -> {
                    // Deletion happens only after a second confirmation.
                    showConfirmDialog(getString(R.string.delete_article_tips)) {
                        it.dismiss()
                        viewModel.deleteArticle(article)
                    }
                }

                "essence" -> {
                    // The current article is passed as is; the view model decides the new
                    // highlight state.
                    viewModel.toggleHighlight(article)
                }
            }
        }

        showDialog(dialog)
    }

    private fun showCommentActionDialog(
        commentId: Long,
        itemUserId: String,
        content: String,
    ) {
        val isOwner = article?.groupOwner == UserDataCenter.getInstance().user?.id
        val isAdmin = member?.role == "admin"
        val isArticleOwner = article?.userId == UserDataCenter.getInstance().user?.id
        val isSelf = itemUserId == UserDataCenter.getInstance().user?.id
        // Circle owners, admins, the article's author and the comment's own writer get Copy and
        // Delete. Everyone else gets Copy, Blacklist and Complaint.
        val items = if (isOwner || isAdmin || isArticleOwner || isSelf) {
            arrayOf(getString(R.string.copy), getString(R.string.delete))
        } else {
            arrayOf(
                getString(R.string.copy), getString(R.string.blacklist),
                getString(R.string.article_complaint)
            )
        }

        val dialog = XPopup.Builder(this).asCenterList(null, items) { position, text ->
            when (position) {
                0 -> ClipboardUtil.copyText(this, content)
                // Position 1 means Delete in the short list but Blacklist in the long one, so the
                // same flags are checked again here; position 2 only exists in the long list.
                1 -> {
                    if (isOwner || isAdmin || isArticleOwner || isSelf) {
                        showConfirmDialog(getString(R.string.comment_delete_tips)) {
                            it.dismiss()
                            viewModel.deleteComment(articleId?.toLong(), commentId)
                        }
                    } else {
                        // Only records the id; the comment is removed from view when the
                        // ADD_ARTICLE_COMMENT_BLACKLIST event reaches onMessage.
                        AppDataCenter.getInstance().addArticleCommentBlacklist(commentId.toString())
                    }
                }

                2 -> {
                    CircleComplaintActivity.start(this, "comment", commentId.toString())
                }
            }
        }
        showPopup(dialog)
    }

    override fun initData() {
        // Roles are fetched only when no member came with the intent and a circle id is known.
        if (member == null && !circleId.isNullOrEmpty()) {
            viewModel.loadGroupRoles(circleId)
        }
        // An article passed in the intent is shown at once, then replaced by the fresh detail load
        // when an id exists.
        if (article != null) {
            bindArticle()
        }
        if (!articleId.isNullOrEmpty()) {
            viewModel.loadArticleDetail(articleId!!)
        }
        pageOffset = 0
        // The first load passes true, while pull-to-refresh and load-more pass false; all three
        // use the same offset and page size.
        viewModel.loadArticleComments(true, pageOffset, pageSize, articleId)
    }

    override fun initView() {
        articleId = intent?.getStringExtra("EXTRA_ID")
        circleId = intent?.getStringExtra("EXTRA_CIRCLE_ID")
        // From Android 13 the typed getSerializableExtra overload is used; older versions use the
        // deprecated untyped call and a nullable cast.
        article = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_DATA", CircleArticle::class.java)
        } else @Suppress("DEPRECATION") intent?.getSerializableExtra("EXTRA_DATA") as CircleArticle?
        member = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("EXTRA_ROLE", CircleMember::class.java)
        } else @Suppress("DEPRECATION") intent?.getSerializableExtra("EXTRA_ROLE") as CircleMember?

        val showComment = intent?.getBooleanExtra("EXTRA_COMMENT", false) ?: false
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the shared comments list, the article author and the night-mode flag.
        // Its callbacks route long presses to the comment menu, replies to a membership-checked
        // comment dialog, and likes straight to the view model.
        commentAdapter = ArticleCommentAdapter(this, article?.userId, comments, object :
            ArticleCommentAdapter.ArticleCommentListener {
            override fun onLongPress(
                commentId: Long,
                itemUserId: String,
                content: String,
            ) {
                showCommentActionDialog(commentId, itemUserId, content)
            }

            override fun onReply(
                commentId: Long,
                itemUserId: String,
                itemNickname: String,
            ) {
                showCommentDialog(itemNickname, true) {
                    // A reply carries the target comment and user id; a top-level comment sends
                    // only the article id and text.
                    viewModel.addComment(articleId?.toLong(), it, commentId, itemUserId)
                }
            }

            override fun onLike(
                commentId: Long,
                replyId: Long,
            ) {
                viewModel.likeComment(commentId, replyId)
            }
        }, ImageLoaderHolder.isNightMode(this)
        )
        vb.recyclerView.adapter = commentAdapter


        vb.refreshLayout.setOnRefreshListener {
            pageOffset = 0
            viewModel.loadArticleComments(false, pageOffset, pageSize, articleId)
        }
        vb.refreshLayout.setOnLoadMoreListener {
            // Moves the offset ahead before the request, so the next page starts right after the
            // items already asked for.
            pageOffset += pageSize
            viewModel.loadArticleComments(false, pageOffset, pageSize, articleId)
        }

        // When launched with showComment set, the comment dialog opens at once, still subject to
        // membership and mute checks.
        if (showComment) {
            showCommentDialog(article?.nickname, false) {
                viewModel.addComment(articleId?.toLong(), it)
            }
        }
    }


    /**
     * Both buttons use labels from the imported UI kit's string resources; onConfirm gets the
     * dialog so that it can dismiss it.
     */
    private fun showConfirmDialog(
        message: String, onConfirm: (Dialog) -> Unit,
    ) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this).setMessage(message)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(
                    getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onConfirm
                ).create()
        )
    }

    /**
     * Used by promptActivateOrDeposit. The caller supplies all four texts and the positive action.
     */
    fun showOobeConfirm(
        title: String, message: String, negative: String, positive: String,
        onConfirm: (Dialog) -> Unit,
    ) {
        showDialog(
            OobeConfirmDialog.Builder(this).setTitle(title).setMessage(message).setNegativeButton(negative)
                .setPositiveButton(positive, onConfirm).create()
        )
    }


    override fun onMessage(msg: EventMessage) {
        super.onMessage(msg)

        when (msg.code) {
            EventCode.ADD_ARTICLE_COMMENT_BLACKLIST -> {
                // Matches are collected first and removed in one removeAll, so the list is not
                // changed while forEach is going through it.
                val list = arrayListOf<ArticleComment>()
                comments.forEach {
                    if (AppDataCenter.getInstance().articleCommentBlacklist.contains(it.id.toString())) {
                        list.add(it)
                    }
                }
                comments.removeAll(list)
                refreshCommentView()
            }
            else -> {}
        }
    }

    override fun initEvents() {


        vb.ivAction.onClick {
            // A local copy lets the null check smart-cast, since article is a mutable property.
            val g = article
            if (g != null) {
                showArticleActionDialog(g)
            }
        }

        vb.tvPostComment.onClick {
            showCommentDialog(article?.nickname, false) {
                viewModel.addComment(articleId?.toLong(), it)
            }
        }

        // Opens the circle's home page with whatever circleId came in the intent, which may be
        // null.
        vb.tvCircleName.onClick {
            CircleHomepageActivity.start(this, circleId)
        }
    }

    override fun createViewBinding(): ActivityArticleDetailsBinding {
        return ActivityArticleDetailsBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): ArticleDetailsActivityViewModel {
        return ArticleDetailsActivityViewModel()
    }

    private fun showCommentDialog(
        nickname: String?,
        reply: Boolean,
        callback: (String) -> Unit,
    ) {
        // The dialog opens only after membership passes. A muted member gets a toast instead, and
        // the callback receives the typed text.
        checkMembership {
            val mute = member?.mute
            if (mute == true) {
                ToastUtil.show(this, getString(R.string.in_circle_mute))
                return@checkMembership
            }
            val dialog = CommentDialog(this, nickname, reply, callback)

            showDialog(dialog)
        }
    }

    companion object ArticleLauncher {

        /**
         * Writes the same extra keys that initView reads. article and member may be null, and then
         * this screen loads roles, details and comments itself.
         */
        fun start(
            context: Context,
            articleId: String,
            circleId: String?,
            article: CircleArticle?,
            member: CircleMember?,
            showComment: Boolean = false,
        ) {
            val intent = Intent(context, ArticleDetailsActivity::class.java)
            intent.putExtra("EXTRA_ID", articleId)
            intent.putExtra("EXTRA_CIRCLE_ID", circleId)
            intent.putExtra("EXTRA_DATA", article)
            intent.putExtra("EXTRA_ROLE", member)
            intent.putExtra("EXTRA_COMMENT", showComment)
            context.startActivity(intent)
        }
    }
}
