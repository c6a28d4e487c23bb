/*
 * Loads one circle by id and saves its article-posting permission, handing both results to
 * PublishPermissionActivity through LiveData. loadCircleDetail fills circles, and the observer
 * stores the first entry as activity.circle and refreshes the selection. saveGroup resends the
 * whole circle with the new power, then publishes a (power, success) pair. On success the observer
 * copies the power into activity.circle and posts a circle-refresh event.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.databinding.ActivityPublishPermissionBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.PublishPermissionActivity
import com.elmevex.royalq.ui.circle.model.Circle
import app.event.EventMessage
import kotlinx.coroutines.launch

class PublishPermissionActivityViewModel : BaseViewModel<ActivityPublishPermissionBinding>() {


    /**
     * Only the first element is used by the observer.
     */
    val circles = MutableLiveData<List<Circle>>()

    /**
     * first is the requested power; second is true when the save request returned non-null.
     */
    val articlePower = MutableLiveData<Pair<Int,Boolean>>()

    /**
     *  加载圈子详情
     */
    fun loadCircleDetail(circleId:String?) {
        showLoading()
        viewModelScope.launch {
            val circle = request({ apiService.circleList(0, 1, null, true, null, null, null, null, null, circleId) })
            // When request returns null, circles keeps its previous value and the activity is not
            // updated.
            circle?.run {
                circles.value = this.data.list
            }
            hideLoading()
        }
    }

    /**
     *  空间权限设置
     */
    fun saveGroup(groupBean: Circle, power: Int) {
        // Every field except articlePower is copied unchanged from groupBean.
        fun dataToJson(groupBean: Circle): JsonObject {
            val data = JsonObject()
            data.addProperty("name", groupBean.name)
            data.addProperty("info", groupBean.info)
            data.addProperty("type", groupBean.type)
            data.addProperty("lang", groupBean.lang)
            data.addProperty("memExamine", groupBean.memExamine)
            data.addProperty("articlePower", power)
            data.addProperty("id", groupBean.id.toLong())
            data.addProperty("chatId", groupBean.chatId)

            val imgs1 = JsonArray()
            // Null pictures is sent as an empty array, not left out.
            groupBean.pictures?.forEach { imgs1.add(it.toLong()) }
            data.add("pictures", imgs1)

            return data
        }

        showLoading()

        viewModelScope.launch {
            val data = dataToJson(groupBean)
            val circle = request({ apiService.createGroup(data) })
            articlePower.value = Pair(power, circle != null)
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)

        // observe requires a PublishPermissionActivity; any other activity makes this cast throw.
        activity as PublishPermissionActivity
        circles.observe(owner) {
            if (!it.isNullOrEmpty()) {
                activity.circle = it[0]
                activity.updatePermissionSelection()
            }
        }
        articlePower.observe(owner) {
            if (it.second){
                activity.circle?.articlePower = it.first
                App.post(EventMessage(EventCode.REFRESH_CIRCLE_INFO))
            }
            // Also runs on failure, when activity.circle still holds its previous articlePower.
            activity.updatePermissionSelection()
        }
    }
}
