/*
 * Runs the circle post list's server calls (loading, deleting, highlighting and liking articles)
 * in viewModelScope and hands results to the fragment through LiveData. Each action shows the
 * loading indicator, sends a JSON body or paging values through request, and publishes to a
 * LiveData field only when request returns non-null. observe must be called with the fragment
 * before those values reach its list, toasts and adapter.
 */
package com.elmevex.royalq.ui.circle.vm

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.FragmentCirclePostsBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CirclePostsFragment
import com.elmevex.royalq.ui.circle.model.CircleArticle
import kotlinx.coroutines.launch
import util.ToastUtil

class CirclePostsFragmentViewModel : BaseViewModel<FragmentCirclePostsBinding>() {

    val articles = MutableLiveData<List<CircleArticle>>()
    val highlightState = MutableLiveData<Boolean>()
    val deletedArticle = MutableLiveData<CircleArticle>()

    /**
     * On a non-null result the same article instance is published, so the observer can remove it
     * from the fragment's list by equality.
     */
    fun deleteArticle(article: CircleArticle) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("id", article.id.toLong())
                addProperty("gid", article.gid.toLong())
            }
            val r = request({
                apiService.deleteArticle(body)
            })
            if (r != null) {
                deletedArticle.value=article
            }
            hideLoading()
        }
    }

    /**
     * The request asks for the opposite of the current flag, for example highlight false becomes
     * true.
     */
    fun highlightArticle(article: CircleArticle) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("aid", article.id.toLong())
                addProperty("highlight", !article.highlight)
            }
            val r = request({
                apiService.highlightArticle(body)
            })
            if (r != null) {
                // The local flag flips only after a non-null result, so a failed call leaves it at
                // its old value.
                article.highlight = !article.highlight
                highlightState.value = article.highlight
            }
            hideLoading()
        }
    }

    /**
     * The result is not checked and no LiveData is updated; only the loading indicator is shown
     * and hidden.
     */
    fun likeArticle(aid: Long, id: Long) {
        showLoading()
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("aid", aid)
                addProperty("id", id)
                addProperty("type", "article")
            }
            request({
                apiService.likeArticle(body)
            })
            hideLoading()
        }
    }

    /**
     * Passing loading as false fetches a page without showing or hiding the loading indicator.
     */
    fun loadArticles(loading: Boolean, offset: Int, limit: Int) {
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            val r = request({
                apiService.articleList(offset, limit)
            })
            if (r != null) {
                articles.value = r.data.list!!
            }
            if (loading) {
                hideLoading()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException for any fragment that is not a CirclePostsFragment.
        val f = fragment as CirclePostsFragment
        articles.observe(owner, Observer {
            f.showArticles(it)

        })
        highlightState.observe(owner, Observer {
            if (it) {
                ToastUtil.show(
                    f.requireContext(),
                    f.getString(R.string.essence_set_success)
                )
            } else {
                ToastUtil.show(
                    f.requireContext(),
                    f.getString(R.string.essence_unset_success)
                )
            }
            // The article was changed in place rather than replaced, so the whole adapter is
            // redrawn to show the new flag.
            f.adapter?.notifyDataSetChanged()
        })

        deletedArticle.observe(owner, Observer {

            ToastUtil.show(f.requireContext(), f.getString(R.string.delete_success))

            // After removal the empty state is rechecked, and a REFRESH_ARTICLE event is posted to
            // other listeners.
            f.articles.remove(it)

            f.refreshEmptyState()

            App.post(EventMessage(EventCode.REFRESH_ARTICLE))
        })

    }
}
