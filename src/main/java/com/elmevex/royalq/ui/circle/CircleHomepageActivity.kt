/*
 * Shows one circle's homepage: its header and intro, a paged article feed that can be sorted two
 * ways, and group-chat buttons that change with the user's role. initData asks the view model for
 * the first page of articles, the circle info and the membership. Results come back through public
 * callbacks such as onArticlesLoaded, refreshCircle, onTeamInfoLoaded, setManager and
 * promptActivateOrDeposit. The sort, refresh and load-more handlers share pageOffset and sortMode
 * with onArticlesLoaded, which clears the list only when pageOffset is zero. Publishing, sync
 * settings and every group-chat action except disbanding pass through showRunWithMembership first.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventMessage
import app.util.DensityUtil
import app.util.ImageLoader
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCircleHomepageBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.circle.adapter.CirclePostsAdapter
import com.elmevex.royalq.ui.circle.dialog.ArticleActionDialog
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.circle.vm.CircleHomepageActivityViewModel
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.OobeConfirmDialog
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.io.Serializable
import java.util.HashMap

/**
 * The type arguments fix what the base class exposes as viewModel and vb; createViewModel and
 * createViewBinding below supply both.
 */
class CircleHomepageActivity : BaseActivity<CircleHomepageActivityViewModel, ActivityCircleHomepageBinding>() {

    /**
     * Null until initView reads EXTRA_ID. It is passed unchanged to every load and to the child
     * screens opened from here.
     */
    private var circleId: String? = null
    /**
     * refreshCircle renders from this. The group handlers use circle!! only after a null-safe
     * chatId check has passed.
     */
    var circle: Circle? = null
    var circleMember: CircleMember? = null
    /**
     * Set in refreshCircle by comparing the circle's userId with the current user's id. It feeds
     * the article action dialog and updatePublishVisibility.
     */
    private var isOwner: Boolean = false
    /**
     * Stays false until setManager is called, so the publish rule and the action dialog start with
     * non-manager options.
     */
    private var isManager: Boolean = false
    private var isFirstLoad = false
    var teamId: String? = null

    /**
     * Built in initView. Because it is nullable, updateEmptyState's notify is skipped if it runs
     * before the adapter exists.
     */
    var postsAdapter: CirclePostsAdapter? = null
        private set

    /**
     * The same list instance is handed to the adapter and never reassigned, so edits here appear
     * after notifyDataSetChanged.
     */
    val articles = arrayListOf<CircleArticle>()


    /**
     * Offset of the most recently requested page. Full reloads reset it to 0 and load-more adds
     * pageSize, so after two load-mores it is 40.
     */
    private var pageOffset: Int = 0
    private val pageSize: Int = 20
    /**
     * 1 when secondRadioButton is checked, otherwise 0. Refresh and load-more reuse it so paging
     * keeps the chosen order.
     */
    private var sortMode: Int = 0

    override fun initData() {
        // With the offset at 0, onArticlesLoaded clears the list before adding the first page.
        pageOffset = 0
        viewModel.loadArticles(
            finish = true,
            offset = pageOffset,
            limit = pageSize,
            circleId = circleId,
            mode = sortMode,
        )
        // Issued right after the article request. Nothing here waits for one reply before sending
        // the next request.
        viewModel.loadCircleInfo(circleId)
        viewModel.loadCircleMember(circleId)
    }

    override fun initEvents() {

        vb.run {

            rgFilterArticle.setOnCheckedChangeListener { _, checkId ->
                onSortChanged(checkId)
            }

            ivMore.onClick {
                // circleMember may still be null if the membership reply has not arrived yet.
                CircleSettingActivity.start(this@CircleHomepageActivity, circleId, circleMember)
            }

            tvExpand.onClick {
                // tvInfoFull's visibility decides the direction. The collapsed and full views
                // swap, and the label flips to match.
                if (tvInfoFull.visibility == View.GONE) {
                    tvInfoFull.visibility = View.VISIBLE
                    tvInfo.visibility = View.GONE
                    tvExpand.text = getString(R.string.circle_home_show_few)
                } else {
                    tvInfoFull.visibility = View.GONE
                    tvInfo.visibility = View.VISIBLE
                    tvExpand.text = getString(R.string.circle_home_show_more)
                }
            }

            ivPublishArticle.onClick {
                showRunWithMembership {
                    ArticlePublishActivity.start(
                        this@CircleHomepageActivity,
                        circleId,
                        circleMember
                    )
                }
            }

            tvShare.onClick {
                // The share card gets both the id and the loaded circle, which may still be null.
                CircleCardActivity.launchWithIdAndCircle(
                    this@CircleHomepageActivity,
                    circleId,
                    circle
                )
            }

            layoutStarStrategy.onClick {
                // Passes the owner's id and nickname from circle along with teamId. These are null
                // until the circle and team are known.
                StarStrategyHomeActivity.start(
                    this@CircleHomepageActivity,
                    circle?.userId, circle?.nickname, teamId
                )
            }

            ivSet.onClick {
                showRunWithMembership {
                    startActivity(Intent(this@CircleHomepageActivity, StarSyncSetActivity::class.java))
                }
            }

            tvMineGroup.onClick {
                showRunWithMembership {
                    // Nothing happens when the circle has no chat id. Navigation is handed to
                    // viewModel.runWithImLogin instead of running directly.
                    circle?.chatId?.let { chatId ->
                        viewModel.runWithImLogin {
                            XKitRouter.withKey("imkit://chat/teamChat.page")
                                .withParam("chat_account_id", chatId)
                                .withContext(this@CircleHomepageActivity)
                                .navigate()
                        }
                    }
                }
            }

            tvEnterGroup.onClick {
                showRunWithMembership {
                    circle?.chatId?.let { chatId ->
                        viewModel.runWithImLogin {
                            // The same chat route as tvMineGroup. The two buttons are shown in
                            // different roles by onTeamInfoLoaded and refreshCircle.
                            XKitRouter.withKey("imkit://chat/teamChat.page")
                                .withParam("chat_account_id", chatId)
                                .withContext(this@CircleHomepageActivity)
                                .navigate()
                        }
                    }
                }
            }

            tvJoinGroup.onClick {
                showRunWithMembership {
                    // Joining needs an existing chat id. The confirm dialog shows the circle name
                    // and is dismissed before the join request is made.
                    if (circle?.chatId != null) {
                        showConfirmDialog(
                            getString(R.string.apply_join_group),
                            circle!!.name
                        ) { dialog ->
                            dialog.dismiss()
                            viewModel.runWithImLogin {
                                viewModel.joinTeam(circle!!.chatId!!)
                            }
                        }
                    }
                }
            }

            tvCreateGroup.onClick {
                showRunWithMembership {
                    showConfirmDialog(null, getString(R.string.create_circle_group)) { dialog ->
                        dialog.dismiss()
                        viewModel.runWithImLogin {
                            // The avatar is an empty string when the circle has no pictures;
                            // otherwise it is the image host path plus the first picture name.
                            // Name and intro fall back to empty strings.
                            val avatar = if (circle?.pictures.isNullOrEmpty()) {
                                ""
                            } else {
                                "https://api.sample.example/sso/image/" + circle!!.pictures!![0]
                            }
                            viewModel.createTeam(circle?.name ?: "", circle?.info ?: "", avatar)
                        }
                    }
                }
            }

            tvDisbandGroup.onClick {
                // Unlike the other group actions, disbanding skips the membership check and only
                // needs an existing chat id.
                if (circle?.chatId != null) {
                    showConfirmDialog(
                        getString(R.string.dialog_disband_title),
                        getString(R.string.disband_group_tip2)
                    ) { dialog ->
                        dialog.dismiss()
                        viewModel.runWithImLogin {
                            viewModel.disbandTeam(circle!!)
                        }
                    }
                }
            }
        }

    }

    // Runs the action only for members with a valid membership; otherwise asks to renew or activate.
    private fun showRunWithMembership(action: () -> Unit) {
        val user = UserDataCenter.getInstance().user
        // Expiry is tested before validity. A null user fails both tests and falls through to
        // checkActivate(verifyActivate = true).
        if (user != null && user.isMembershipExpired()) {
            showDialog(ExpireDialog(this@CircleHomepageActivity) {
                viewModel.checkActivate(verifyActivate = false)
            })
        } else if (UserDataCenter.getInstance().user?.isMembershipValid() == true) {
            action()
        } else {
            viewModel.checkActivate(verifyActivate = true)
        }
    }

    /**
     * Entry point for the view model's activation check. hasActivateGas picks ActivateActivity
     * over DepositActivity, and verifyActivate decides whether a prompt comes first. For example,
     * verifyActivate true with hasActivateGas false shows the deposit prompt, and its positive
     * button opens DepositActivity with "VERIFY_ACTIVATE".
     */
    fun promptActivateOrDeposit(
        verifyActivate: Boolean,
        hasActivateGas: Boolean,
    ) {
        if (!verifyActivate) {
            if (hasActivateGas) {
                startActivity(Intent(this@CircleHomepageActivity, ActivateActivity::class.java))
            } else {
                DepositActivity.start(this@CircleHomepageActivity, "VERIFY_ACTIVATE")
            }
            // Without a prompt the screen opens at once; the dialogs below run only when
            // verifyActivate is true.
            return
        }

        if (hasActivateGas) {
            showOobeConfirmDialog(
                getString(R.string.action_required),
                getString(R.string.sufficient_balance_active),
                getString(R.string.later),
                getString(R.string.go_activate)
            ) { dialog ->
                dialog.dismiss()
                startActivity(Intent(this@CircleHomepageActivity, ActivateActivity::class.java))
            }
        } else {
            showOobeConfirmDialog(
                getString(R.string.action_required),
                getString(R.string.insufficient_balance_deposit),
                getString(R.string.later),
                getString(R.string.go_deposit)
            ) { dialog ->
                dialog.dismiss()
                DepositActivity.start(this@CircleHomepageActivity, "VERIFY_ACTIVATE")
            }
        }
    }

    override fun initView() {
        // The only place circleId is set; every load in initData and in the handlers depends on
        // it.
        circleId = intent?.getStringExtra(EXTRA_ID)

        vb.run {
            recyclerView.layoutManager = LinearLayoutManager(this@CircleHomepageActivity)
            // Comment clicks and item clicks both open ArticleDetailsActivity; only the item click
            // passes the extra true argument.
            postsAdapter = CirclePostsAdapter(
                this@CircleHomepageActivity,
                articles,
                object : CirclePostsAdapter.ArticleActionListener {
                    override fun onActionClick(article: CircleArticle) {
                        showArticleActions(article)
                    }

                    override fun onCommentClick(article: CircleArticle) {
                        ArticleDetailsActivity.start(
                            this@CircleHomepageActivity,
                            article.id,
                            circleId,
                            article,
                            circleMember
                        )
                    }

                    override fun onItemClick(article: CircleArticle) {
                        ArticleDetailsActivity.start(
                            this@CircleHomepageActivity,
                            article.id,
                            circleId,
                            article,
                            circleMember,
                            true
                        )
                    }

                    // Likes are forwarded as ids only; the adapter's row is not changed here.
                    override fun onLikeChanged(like_id: Long, article_id: Long) {
                        viewModel.likeArticle(like_id, article_id)
                    }

                    override fun onShareClick(article: CircleArticle) {
                        ArticleShareActivity.start(
                            this@CircleHomepageActivity,
                            article.id,
                            article,
                            circle?.name
                        )
                    }
                }
            )
            recyclerView.adapter = postsAdapter
            // Pull-to-refresh restarts from offset 0, and load-more advances the offset.
            refreshLayout.setOnRefreshListener { onRefreshRequested() }
            refreshLayout.setOnLoadMoreListener { onLoadMoreRequested() }
        }
    }

    override fun onMessage(event: EventMessage) {
        super.onMessage(event)
        // REFRESH_CIRCLE_INFO reloads only the header data. REFRESH_ARTICLE restarts paging from
        // the first page with finish = true. ADD_ARTICLE_BLACKLIST filters the loaded list in
        // place without a network call.
        if (event.code == EventCode.REFRESH_CIRCLE_INFO) {
            viewModel.loadCircleInfo(circleId)
        } else if (event.code == EventCode.REFRESH_ARTICLE) {
            pageOffset = 0
            viewModel.loadArticles(
                finish = true,
                offset = pageOffset,
                limit = pageSize,
                circleId = circleId,
                mode = sortMode,
            )
        } else if (event.code == EventCode.ADD_ARTICLE_BLACKLIST) {
            // Matches are collected first and then removed in one removeAll. Removing inside
            // forEach would modify the list while it is being iterated and throw
            // ConcurrentModificationException.
            val removeArticles = ArrayList<CircleArticle>()
            articles.forEach { article ->
                if (AppDataCenter.getInstance().articleBlacklist.contains(article.id)) {
                    removeArticles.add(article)
                }
            }
            articles.removeAll(removeArticles.toSet())
            updateEmptyState()
        }
    }

    private fun onSortChanged(checkedId: Int) {
        // Any change of sort starts over from offset 0, because the old pages were fetched in the
        // other order.
        sortMode = if (checkedId == vb.secondRadioButton.id) 1 else 0
        pageOffset = 0
        viewModel.loadArticles(
            finish = true,
            offset = pageOffset,
            limit = pageSize,
            circleId = circleId,
            mode = sortMode
        )
    }

    private fun onRefreshRequested() {
        pageOffset = 0
        // Unlike initData and a sort change, refresh passes finish = false.
        viewModel.loadArticles(
            finish = false,
            offset = pageOffset,
            limit = pageSize,
            circleId = circleId,
            mode = sortMode
        )
    }

    private fun onLoadMoreRequested() {
        // Example: pages are requested at offsets 0, 20 and then 40.
        pageOffset += pageSize
        viewModel.loadArticles(
            finish = false,
            offset = pageOffset,
            limit = pageSize,
            circleId = circleId,
            mode = sortMode
        )
    }

    private fun showArticleActions(article: CircleArticle) {
        // The dialog gets the owner and manager flags, whether the article's author is the current
        // user, and the article's highlight state. It reports the chosen action as a string
        // handled below.
        val dialog = ArticleActionDialog(
            this@CircleHomepageActivity,
            isOwner,
            isManager,
            article.userId == UserDataCenter.getInstance().user?.id,
            article.highlight
        ) { action ->
            when (action) {
                "edit" -> ArticlePublishActivity.start(this@CircleHomepageActivity, circleId, circleMember, article)
                "share" -> ArticleShareActivity.start(this@CircleHomepageActivity, article.id,
                    article,
                    circle?.name)
                "delete" -> showConfirmDialog(null, getString(R.string.delete_article_tips)) { dialog ->
                    dialog.dismiss()
                    viewModel.articleDelete(article)
                }
                "essence" -> viewModel.highlightArticle(article)
                "blacklist" -> AppDataCenter.getInstance().addArticleBlacklist(article.id)
                "complaint" -> {
                    CircleComplaintActivity.start(
                        this@CircleHomepageActivity,
                        "article",
                        article.id
                    )
                }
            }
        }
        showDialog(dialog)
    }


    /**
     * A full notify is used because callers clear, append or remove arbitrary items. The list and
     * the empty layout are then swapped by whether any article remains.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateEmptyState() {
        postsAdapter?.notifyDataSetChanged()
        if (articles.isEmpty()) {
            vb.let {
                it.recyclerView.visibility = View.GONE
                it.layoutEmpty.visibility = View.VISIBLE
            }
        } else {
            vb.let {
                it.recyclerView.visibility = View.VISIBLE
                it.layoutEmpty.visibility = View.GONE
            }
        }
    }

    fun onArticlesLoaded(info: List<CircleArticle>?) {
        // Only a page requested at offset 0 replaces the list; any later page is appended.
        if (pageOffset == 0) {
            articles.clear()
        }
        info?.forEach { article ->
            if (!AppDataCenter.getInstance().articleBlacklist.contains(article.id)) {
                articles.add(article)
            }
        }
        // The full-page test uses the raw response size before blacklist filtering, so hidden
        // articles do not end paging early. With pageSize 20, a response of 20 that has 3
        // blacklisted adds 17 and keeps paging open. A response of 12, or a null response, marks
        // no more data.
        if ((info?.size ?: 0) < pageSize) {
            vb.refreshLayout.finishRefreshWithNoMoreData()
            vb.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        updateEmptyState()
    }

    fun onTeamInfoLoaded(team: Team?) {

        // Comparing the chat's creator with the current IM account identifies the owner, who gets
        // the owner's chat and disband buttons.
        team?.let { targetTeamInfo ->
            if (targetTeamInfo.creator == NIMClient.getCurrentAccount()) {

                vb.run {
                    tvCreateGroup.visibility = View.GONE
                    tvMineGroup.visibility = View.VISIBLE
                    tvDisbandGroup.visibility = View.VISIBLE
                }

                // A chat created by the owner whose member limit is below 500 is raised to 500.
                if (targetTeamInfo.memberLimit < 500) {
                    val fields = HashMap<TeamFieldEnum, Serializable>()
                    fields[TeamFieldEnum.MaxMemberCount] = 500
                    NIMClient.getService(TeamService::class.java)
                        .updateTeamFields(circle!!.chatId!!, fields)
                }

            } else if (targetTeamInfo.isMyTeam) {
                vb.run {
                    tvJoinGroup.visibility = View.GONE
                    tvEnterGroup.visibility = View.VISIBLE
                }
            } else {
                vb.run {
                    tvJoinGroup.visibility = View.VISIBLE
                    tvEnterGroup.visibility = View.GONE
                }
            }
        } ?: let {
            vb.run {
                tvJoinGroup.visibility = View.GONE
                tvEnterGroup.visibility = View.GONE
            }
        }
    }


    override fun createViewBinding(): ActivityCircleHomepageBinding {
        return ActivityCircleHomepageBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): CircleHomepageActivityViewModel {
        return CircleHomepageActivityViewModel()
    }

    fun refreshCircle() {
        // With no pictures the default circle image is shown. Otherwise the first picture is
        // loaded with a 6dp corner radius.
        if (circle?.pictures.isNullOrEmpty()) {
            vb.ivHead.setImageResource(R.drawable.default_circle)
        } else {
            circle?.pictures?.let {
                val url = "https://api.sample.example/sso/image/" + it[0]
                val radius = DensityUtil.dpToPx(6f)
                ImageLoader.loadPathImage(this@CircleHomepageActivity, url, radius, vb.ivHead)
            }
        }


        vb.tvName.run { text = circle?.name }
        vb.title.run { text = circle?.name }
        vb.tvArticleNum.run {
            // A null count is passed on as a null string for NumberUtil to format.
            text = NumberUtil.formatNumber(circle?.articleNum?.toString())
        }
        vb.tvMemberNum.run {
            text = NumberUtil.formatNumber(circle?.memberNum?.toString())
        }
        vb.tvInfo.run {
            text = circle?.info
        }
        vb.tvInfoFull.run {
            text = circle?.info
        }
        // Posting defers the check until tvInfo has laid out the new text; before layout its
        // layout object can be null.
        vb.tvInfo.post {
            showExpandIfEllipsized()
        }

        this.isOwner = circle?.userId == UserDataCenter.getInstance().user?.id

        // The owner gets the sync settings button instead of the strategy entry. If a chat exists,
        // the team info is fetched so onTeamInfoLoaded can confirm the buttons.
        if (isOwner) {
            vb.ivSet.visibility = View.VISIBLE
            vb.layoutStarStrategy.visibility = View.GONE
            if (circle!!.chatId.isNullOrEmpty()) {
                vb.tvCreateGroup.visibility = View.VISIBLE
                vb.tvMineGroup.visibility = View.GONE
                vb.tvDisbandGroup.visibility = View.GONE
            } else {
                vb.tvCreateGroup.visibility = View.GONE
                vb.tvMineGroup.visibility = View.VISIBLE
                vb.tvDisbandGroup.visibility = View.VISIBLE
                viewModel.runWithImLogin {
                    viewModel.loadTeamInfo(circle!!.chatId!!)
                }
            }
            vb.tvJoinGroup.visibility = View.GONE
            vb.tvEnterGroup.visibility = View.GONE
        } else {

            vb.ivSet.visibility = View.GONE
            vb.tvOwnerTip.text = String.format(
                getString(R.string.user_policy),
                circle?.nickname
            )
            // Non-owners load the owner's strategies with the fixed "spot" and "martin" arguments.
            viewModel.loadStrategies("spot", "martin", circle?.userId)

            if (circle?.chatId.isNullOrEmpty()) {
                vb.tvJoinGroup.visibility = View.GONE
                vb.tvEnterGroup.visibility = View.GONE
            } else {
                viewModel.runWithImLogin {
                    viewModel.loadTeamInfo(circle!!.chatId!!)
                }
            }
            vb.tvCreateGroup.visibility = View.GONE
            vb.tvMineGroup.visibility = View.GONE
            vb.tvDisbandGroup.visibility = View.GONE

            // Manager status is requested only for non-owners; owners can already publish through
            // isOwner.
            viewModel.checkManager(circleId)
        }

        updatePublishVisibility()
    }

    /**
     * A two-button confirm with cancel and confirm labels from the IM kit's resources. The confirm
     * callback receives the dialog, so each caller dismisses it itself.
     */
    private fun showConfirmDialog(
        title: String?,
        message: String?,
        onConfirm: (Dialog) -> Unit
    ) {
        showDialog(
            AppConfirmDialog.ConfirmBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
                .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), onConfirm)
                .create()
        )
    }

    /**
     * Same shape as showConfirmDialog, but the caller chooses both button labels.
     */
    private fun showOobeConfirmDialog(
        title: String,
        message: String,
        negativeText: String,
        positiveText: String,
        onConfirm: (Dialog) -> Unit
    ) {
        showDialog(
            OobeConfirmDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText)
                .setPositiveButton(positiveText, onConfirm)
                .create()
        )
    }

    fun updatePublishVisibility() {
        // The owner can always publish. Everyone can when articlePower is 2, and only managers can
        // when it is 1; any other value leaves only the owner. For example, articlePower 1 with
        // isManager false hides the button.
        if (isOwner || circle?.articlePower == 2 || (circle?.articlePower == 1 && isManager)) {
            vb.ivPublishArticle.visibility = View.VISIBLE
        } else {
            vb.ivPublishArticle.visibility = View.GONE
        }
    }

    // Shows the expand button when the collapsed intro text is cut off.
    private fun showExpandIfEllipsized() {
        try {
            // A positive ellipsis count on the last line means the collapsed text was cut. The
            // check can only show the button, never hide it.
            val ellipsisCount = vb.tvInfo.layout.getEllipsisCount(vb.tvInfo.lineCount - 1)
            vb.tvInfo.layout.getEllipsisCount(vb.tvInfo.lineCount - 1)
            if (ellipsisCount > 0) {
                vb.tvExpand.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Only stores the flag; the publish button reflects it the next time updatePublishVisibility
     * runs.
     */
    fun setManager(manager: Boolean) {
        isManager = manager
    }

    fun setFirstLoad(firstLoad: Boolean) {
        isFirstLoad = firstLoad
    }

    companion object LAUNCHER {
        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * The id is stored under EXTRA_ID, and initView reads it back into circleId. A null id
         * leaves circleId null for every load.
         */
        fun start(context: Context, id: String?) {
            val intent = Intent(context, CircleHomepageActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            context.startActivity(intent)
        }
    }
}
