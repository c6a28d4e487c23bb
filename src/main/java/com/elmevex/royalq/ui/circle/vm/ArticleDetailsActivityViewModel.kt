/*
 * Holds the article-details screen's server calls and relays their results to
 * ArticleDetailsActivity through LiveData. Each public method calls the API inside viewModelScope
 * and, only when request yields a result, sets one LiveData field. The observers registered in
 * observe then update the activity, its binding or its paging state. observe must run before
 * results arrive, and it needs the activity to be an ArticleDetailsActivity because it casts to
 * that type.
 */
package com.elmevex.royalq.ui.circle.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityArticleDetailsBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.ArticleDetailsActivity
import com.elmevex.royalq.ui.circle.model.ArticleComment
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.utils.NumberUtil
import kotlinx.coroutines.launch
import java.math.BigDecimal
import util.ToastUtil

class ArticleDetailsActivityViewModel : BaseViewModel<ActivityArticleDetailsBinding>() {
    /**
     * Filled by loadGroupRoles; only the first element is used, as the activity's member.
     */
    val members = MutableLiveData<List<CircleMember>>()
    val article = MutableLiveData<CircleArticle>()
    val comments = MutableLiveData<List<ArticleComment>>()
    /**
     * Only works as a signal. The observer ignores the Boolean, and commentDeleted is used the
     * same way.
     */
    val commentSent = MutableLiveData<Boolean>()
    /**
     * Carries the article's new highlight state after a successful toggle.
     */
    val highlighted = MutableLiveData<Boolean>()
    val deletedArticle = MutableLiveData<CircleArticle>()
    val commentDeleted = MutableLiveData<Boolean>()
    /**
     * first is the showConfirmDialog flag passed through unchanged; second is the user's account
     * list.
     */
    val balanceCheck = MutableLiveData<Pair<Boolean, List<Account>>>()

    @SuppressLint("")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException if this view model is observed from any other activity.
        val activity = activity as ArticleDetailsActivity
        members.observe(owner) {
            if(it.isNotEmpty()){
                activity.member = it[0]
            }
        }

        article.observe(owner) {
            // An id of "0" is treated as a missing article: the user sees a toast and the screen
            // closes without binding anything.
            if (it.id == "0") {
                ToastUtil.show(activity, activity.getString(R.string.article_not_exit))
                activity.finish()
            } else {
                activity.article = it
                activity.bindArticle()
            }
        }

        comments.observe(owner) {
            activity.onCommentsLoaded(it)
        }

        // Reloads the first page without the loading indicator. It bumps the count locally instead
        // of fetching the article again. For example, commentNum 4 becomes 5 and the header shows
        // the formatted 5.
        commentSent.observe(owner) {
            ToastUtil.show(activity, activity.getString(R.string.comment_sent))
            activity.pageOffset = 0
            loadArticleComments(false, 0, activity.pageSize, activity.articleId)

            // When article is null, count is 0 and the header shows 1, but no article is updated.
            val count = activity.article?.commentNum ?: 0L
            activity.article?.commentNum = count + 1

            binding.textAuthor.text = activity.getString(R.string.comments) + " (" + NumberUtil.formatNumber(
                (count + 1L).toString()) + ")"
        }

        highlighted.observe(owner) {
            if (it) {
                ToastUtil.show(activity, activity.getString(R.string.essence_set_success))
                binding.textSource.visibility = View.VISIBLE
            } else {
                ToastUtil.show(activity, activity.getString(R.string.essence_unset_success))
                binding.textSource.visibility = View.GONE;
            }
        }

        deletedArticle.observe(owner) {
            ToastUtil.show(activity, activity.getString(R.string.delete_success))
            App.post(EventMessage(EventCode.REFRESH_ARTICLE))
            activity.finish()
        }

        commentDeleted.observe(owner) {
            ToastUtil.show(activity, activity.getString(R.string.delete_success))
            activity.pageOffset = 0
            loadArticleComments(false, 0, activity.pageSize, activity.articleId)

            // The count is clamped at zero. For example, a count of 0 stays 0 instead of becoming
            // -1, while 3 becomes 2.
            val count = activity.article?.commentNum ?: 0L
            activity.article?.commentNum = if(count-1L>=0)(count - 1L) else 0L

            binding.textAuthor.text = activity.getString(R.string.comments) + " (" + NumberUtil.formatNumber(
                activity.article?.commentNum?.toString()) + ")"
        }

        balanceCheck.observe(owner) {
            // Starts at "0" so the comparison still works when no account matches. If several
            // accounts match, the last one wins, and an empty balance counts as "0.00".
            var balance = "0"
            for (asset in it.second) {
                if(asset.asset.equals("", ignoreCase = true)){
                    balance = asset.balance.ifEmpty { "0.00" }
                }
            }
            // falls back to 120 when no activation fee is cached
            var minBalance = AppDataCenter.getInstance().activeFee
            if(minBalance.isNullOrEmpty()){
                minBalance = "120"
            }
            // compareTo greater than -1 means the balance is at least the minimum. For example,
            // 150 against 120 gives 1, which is true, and 100 against 120 gives -1, which is
            // false.
            activity.promptActivateOrDeposit(BigDecimal(balance).compareTo(BigDecimal(minBalance))>-1, it.first)
        }
    }

    /**
     * cid and cUserId are added to the request only when they are non-null. On success the
     * commentSent observer refreshes the list and the count.
     */
    fun addComment(aid: Long?, content: String, cid: Long? = null, cUserId:String? = null) {
        showLoading()
        viewModelScope.launch {
            val request = JsonObject()
            request.addProperty("", aid)
            request.addProperty("content", content)
            if(cid!=null) {
                request.addProperty("", cid)
            }
            if(cUserId!=null){
                request.addProperty("", cUserId)
            }
            request({ apiService.addArticleComment(request) })?.let {
                commentSent.value = true
            }
            // The loading indicator is hidden whether or not the request produced a result.
            hideLoading()
        }
    }

    /**
     * The loading flag controls both showing and hiding the indicator. The observers pass false so
     * that refreshes after a comment change stay silent.
     */
    fun loadArticleComments(loading: Boolean, offset: Int, limit: Int, articleId: String?) {

        if (loading) {
            showLoading()
        }

        viewModelScope.launch {
            request({ apiService.articleCommentList(offset, limit, articleId) })?.let {
                comments.value = it.data.list!!
            }

            if (loading)
                hideLoading()
        }
    }

    /**
     * On success the observer posts REFRESH_ARTICLE so that other listeners can reload, then
     * closes the screen.
     */
    fun deleteArticle(article: CircleArticle) {
        showLoading()
        viewModelScope.launch {
            val req = JsonObject()
            req.addProperty("", article.id.toLong())
            req.addProperty("", article.gid.toLong())
            request({ apiService.deleteArticle(req) })?.let {
                deletedArticle.value = article
            }
            hideLoading()
        }
    }

    fun loadArticleDetail(id: String) {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getArticleDetail(id) })?.let {
                article.value = it.data!!
            }
            hideLoading()
        }
    }

    /**
     * The request asks for the opposite of the current flag. The local flag is flipped only after
     * success, so a failed call leaves the article unchanged.
     */
    fun toggleHighlight(article: CircleArticle) {
        showLoading()

        viewModelScope.launch {

            val request = JsonObject()
            request.addProperty("", article.id.toLong())
            request.addProperty("highlight", !article.highlight)

            request({ apiService.highlightArticle(request) })?.let {
                article.highlight = !article.highlight
                highlighted.value = article.highlight
            }
            hideLoading()
        }
    }

    fun deleteComment(aid: Long?, id: Long) {
        showLoading()
        viewModelScope.launch {
            val message = JsonObject()
            message.addProperty("", aid)
            message.addProperty("", id)
            request({ apiService.deleteArticleComment(message) })?.let {
                commentDeleted.value = true
            }
            hideLoading()
        }
    }

    /**
     * The response is ignored: no LiveData is set, so the screen is not updated from here.
     */
    fun likeComment(aid: Long, id: Long) {
        showLoading()
        viewModelScope.launch {
            val message = JsonObject()
            message.addProperty("", aid)
            message.addProperty("", id)
            message.addProperty("type", "comment")
            request({ apiService.likeArticle(message) })
            hideLoading()
        }
    }

    fun loadGroupRoles(id: String?) {
        showLoading()
        viewModelScope.launch {
            // Offset 0, limit 1 and the current user's id return at most one member, which the
            // members observer assigns to the activity.
            request({ apiService.groupMember(0, 1, id,null ,UserDataCenter.getInstance().user?.id) })?.let {
                members.value = it.data.list!!
            }
            hideLoading()
        }
    }

    /**
     * No loading indicator is shown. Any missing activation fee is fetched and cached before the
     * accounts request, so the balanceCheck observer can read it from AppDataCenter.
     */
    fun checkBalanceEnoughToActivate(showConfirmDialog: Boolean) {
        viewModelScope.launch {
            var minBalance = AppDataCenter.getInstance().activeFee
            // fetch and cache the activation fee when it is not known yet
            if (minBalance.isNullOrEmpty()) {
                var feeobj = request({ apiService.sysConfig("activate_cost") })
                var fee: String = ""
                feeobj?.let {
                    if (it.get("data") != null) {
                        it.get("data").asString.let {
                            if(it!=null&&it.isNotEmpty()){
                                fee = it
                            }
                        }
                    }
                }
                // This is saved even when fee stayed empty. The observer then sees an empty value
                // and uses its own fallback.
                AppDataCenter.getInstance().saveActiveFee(fee)
            }

            // The result is sent only when account data returns, paired with the caller's dialog
            // flag.
            request({ apiService.getAccounts(UserDataCenter.getInstance().user?.id) }, false)?.let {
                balanceCheck.value = Pair(showConfirmDialog, it.data!!)
            }
        }
    }
}
