/*
 * Backs the article publish screen: it loads an existing article, loads member data for the
 * current user id, and publishes an article after turning each picture into a server image id.
 * Results reach the screen through three LiveData fields, which observe connects to the
 * ArticlePublishActivity. Each network call runs in viewModelScope between showLoading and
 * hideLoading. A null result from request leaves the matching LiveData unchanged.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityArticlePublishBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.ArticlePublishActivity
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.model.CircleMember
import util.ToastUtil
import app.event.EventMessage
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ArticlePublishActivityViewModel : BaseViewModel<ActivityArticlePublishBinding>() {

    /**
     * Filled by loadGroupRole; the observer passes only the first entry to the activity and
     * ignores an empty list.
     */
    val members = MutableLiveData<List<CircleMember>>()
    /**
     * Only ever set to true; the observer acts on any emission and does not check the value.
     */
    val publishSuccess = MutableLiveData<Boolean>()
    val article = MutableLiveData<CircleArticle>()

    fun loadArticleDetail(id: String){
        showLoading()
        viewModelScope.launch {
            val data = request({ apiService.getArticleDetail(id) })
            if (data != null) {
                article.value = data.data!!
            }
            hideLoading()
        }
    }

    /**
     * imageList is changed in place: each uploaded local path is replaced by its server URL, so a
     * retry after a failed upload reuses images already sent. A null id leaves the id key out of
     * the request.
     */
    fun publishArticle(circleId: String?, content: String, imageList: ArrayList<String>, id: Long?) {
        showLoading()
        viewModelScope.launch {
            val data = JsonObject()
            // A null circleId adds gid as a JSON null; a non-numeric one throws
            // NumberFormatException.
            data.addProperty("gid", circleId?.toLong())
            data.addProperty("title", "")
            data.addProperty("content", content)
            data.addProperty("type", "free")
            id?.let { data.addProperty("id", it) }
            if (imageList.isNotEmpty()) {
                val idsArray = JsonArray()
                // Uploads run one after another in list order, so the ids array keeps the order of
                // imageList.
                for (i in imageList.indices) {
                    val it = imageList[i]
                    // Images already on the server are referenced by their id; local files are uploaded first
                    if (it.startsWith("https://api.app.example/sso/image/")) {
                        val str = it.substring(34)
                        idsArray.add(str.toLong())
                        continue
                    }
                    val photoFile = File(it)
                    val requestFile = photoFile.asRequestBody("image/*".toMediaTypeOrNull())
                    val body = MultipartBody.Part.createFormData("file", photoFile.name, requestFile)
                    val uploadResult = request({ apiService.uploadImage(body) })
                    // A failed upload stops the publish and leaves the screen open for another
                    // attempt.
                    if (uploadResult != null) {
                        // The image_id from the upload response becomes both the id sent in
                        // pictures and the URL written back into imageList.
                        val id = uploadResult.get("image_id").asLong
                        idsArray.add(id)
                        imageList[i] = "https://api.app.example/sso/image/$id"
                    } else {
                        hideLoading()
                        return@launch
                    }
                }
                // An empty id list leaves "pictures" out rather than sending an empty
                // array.
                if (!idsArray.isEmpty) {
                    data.add("pictures", idsArray)
                }
            }
            // Reached only after every image has an id. A null result leaves publishSuccess unset,
            // so the screen stays open.
            val dataResult = request({ apiService.addArticle(data) })
            if (dataResult != null) {
                publishSuccess.value = true
            }
            hideLoading()
        }
    }

    fun loadGroupRole(id: String?) {
        showLoading()
        viewModelScope.launch {
            val data = request({
                // The user id is read inside the request lambda when the call runs; with no user,
                // uid is passed as null.
                val uid = UserDataCenter.getInstance().user?.id
                apiService.groupMember(0, 1, id, null, uid)
            })
            if (data != null) {
                members.value = data.data.list!!
            }
            hideLoading()
        }
    }

    /**
     * The activity must be an ArticlePublishActivity, or the cast throws ClassCastException.
     */
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as ArticlePublishActivity
        members.observe(owner) {
            if (it.isNotEmpty()) {
                mContext.member = it[0]
            }
        }
        article.observe(owner) {
            mContext.article = it
            mContext.fillArticleData()
        }
        publishSuccess.observe(owner) {
            ToastUtil.show(mContext, mContext.getString(R.string.publish_article_success))
            // Posts REFRESH_ARTICLE through App.post before the activity finishes.
            App.post(EventMessage(EventCode.REFRESH_ARTICLE))
            mContext.finish()
        }
    }
}
