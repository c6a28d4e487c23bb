/*
 * Loads one circle's details and saves edits to it, and passes results to CircleInfoActivity
 * through two LiveData fields. loadCircleDetail queries the circle list endpoint with the circle
 * id and publishes the returned list to circles. editGroup builds a JSON body, uploads a new image
 * first if a path is given, submits the body through createGroup and on success sets saveSuccess.
 * The observers show the first circle, or on save show a toast, post a refresh event and close the
 * screen. observe casts the activity, so it must be a CircleInfoActivity.
 */
package com.elmevex.royalq.ui.circle.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCircleInfoBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleInfoActivity
import com.elmevex.royalq.ui.circle.model.Circle
import app.event.EventMessage
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.ToastUtil
import java.io.File
import java.io.Serializable
import java.util.HashMap

class CircleInfoActivityViewModel : BaseViewModel<ActivityCircleInfoBinding>() {

    val circles = MutableLiveData<List<Circle>?>()


    val saveSuccess = MutableLiveData<Boolean?>()


    /**
     * 获取圈信息
     */
    fun loadCircleDetail(id: String?) {
        showLoading()
        viewModelScope.launch {
            // When request yields null, circles keeps its old value, but the loading indicator is
            // still hidden.
            val result =
                request({ apiService.circleList(0, 1, null, true, null, null, null, null, null, id) })
            result?.run { circles.value = result.data?.list }
            hideLoading()
        }
    }


    /**
     * 编辑圈
     * @param path 图片路径
     */
    fun editGroup(name: String, profile: String, circle: Circle, path: String?) {
        showLoading()
        viewModelScope.launch {
            val param = JsonObject()
            param.addProperty("name", name)  //圈名称
            param.addProperty("info", profile)
            param.addProperty("type", circle.type)
            param.addProperty("lang", circle.lang)
            param.addProperty("memExamine", circle.memExamine)
            param.addProperty("articlePower", circle.articlePower)
            param.addProperty("id", circle.id.toLong())
            param.addProperty("chatId", circle.chatId)
            val pictureArray = JsonArray()
            // Without a new image path, the existing picture ids are resent as longs. The chat
            // team's name and introduction are updated only in the upload branch below.
            if (path.isNullOrEmpty()) {
                circle.pictures?.forEach { p ->
                    pictureArray.add(p.toLong())
                }
                param.add("pictures", pictureArray)
                val sr = request({ apiService.createGroup(param) })
                sr?.run {
                    saveSuccess.value = true
                }
                hideLoading()
                return@launch
            }

            //上传圈图
            val uploadFile = File(path)
            val param1 = uploadFile.asRequestBody("image/*".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", uploadFile.name, param1)
            val result = request({ apiService.uploadImage(part) })
            result?.run {
                // The picture array holds only the new image id, not the previous pictures.
                pictureArray.add(result["image_id"].asLong)
                param.add("pictures", pictureArray)
                val sr = request({ apiService.createGroup(param) })

                sr?.run {
                    val fields: MutableMap<TeamFieldEnum, Serializable> =
                        HashMap()
                    fields[TeamFieldEnum.Name] = name
                    fields[TeamFieldEnum.Introduce] = profile
                    // chatId must be non-null here. The chat team's name and introduction are
                    // updated after the server save succeeds.
                    NIMClient.getService(TeamService::class.java)
                        .updateTeamFields(circle.chatId!!, fields)
                    saveSuccess.value = true
                }
            }
            hideLoading()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val act = activity as CircleInfoActivity
        circles.observe(owner) {
            // A null or empty list is ignored, so the activity keeps its current circle.
            if (it != null && it.isNotEmpty()) {
                act.circle = it[0]
                act.showCircleInfo()
            }
        }
        // The observer does not read the emitted value, so any value set on saveSuccess triggers
        // the toast, the refresh event and finish.
        saveSuccess.observe(owner) {
            ToastUtil.show(act, act.getString(R.string.success))
            App.post(EventMessage(EventCode.REFRESH_CIRCLE_INFO))
            act.finish()
        }

    }
}
