/*
 * Loads a circle by id and up to five of its articles, and sends a join request through
 * apiService. Results go out through LiveData that observe() forwards to CircleApplyActivity. Each
 * action shows the loading indicator, runs request() in viewModelScope, stores a result only when
 * the response is non-null, then hides loading. observe() casts the activity, so it must be a
 * CircleApplyActivity.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.databinding.ActivityCircleApplyBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleApplyActivity
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleArticle
import app.event.EventMessage
import kotlinx.coroutines.launch

class CircleApplyActivityViewModel : BaseViewModel<ActivityCircleApplyBinding>() {
    val circles = MutableLiveData<List<Circle>>()
    val articles = MutableLiveData<List<CircleArticle>>()
    val applySuccess = MutableLiveData<Boolean?>()

    fun loadCircles(id: String) {
        showLoading()
        viewModelScope.launch {
            // Page 0 with size 1, filtered by id, so at most one circle arrives and observe()
            // binds it.
            val resp = request({ apiService.circleList(0, 1, null, null, null, null, null, null, null, id) })
            resp?.let { circles.value = it.data.list }
            hideLoading()
        }
    }

    fun loadArticles(id: String?) {
        showLoading()
        viewModelScope.launch {
            val resp = request({ apiService.articleList(0, 5, id) })
            // The !! throws if the response carries a null list.
            resp?.let { articles.value = it.data.list!! }
            hideLoading()
        }
    }

    fun applyGroup(id: String) {
        showLoading()
        viewModelScope.launch {
            val jo = JsonObject()
            // toLong() throws NumberFormatException for a non-numeric id, such as "abc".
            jo.addProperty("gid", id.toLong())
            val resp = request({ apiService.joinGroup(jo) })
            if (resp != null) {
                // On success, posts REFRESH_CIRCLE through App before flagging success.
                App.post(EventMessage(EventCode.REFRESH_CIRCLE))
                applySuccess.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as CircleApplyActivity
        circles.observe(owner) { items: List<Circle>? ->
            if (items != null && items.isNotEmpty()) {
                mContext.circle = items[0]
                mContext.bindCircle()
            }
        }
        articles.observe(owner) { items ->
            mContext.updateArticles(items)
        }
        // The Boolean value is ignored; any emission re-runs checkMembership, and this class only
        // ever sets true.
        applySuccess.observe(owner) {
            mContext.checkMembership()
        }
    }
}
