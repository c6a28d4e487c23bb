/*
 * Submits a complaint and, on success, shows a toast and closes the screen. complaint fills a JSON
 * body and turns each image into an id: prefixed URLs are parsed, and local files are uploaded one
 * after another inside the same coroutine. The complaint is posted after that. observe needs a
 * CircleComplaintActivity, and the cast fails for any other activity. The loading indicator is
 * shown before the coroutine starts and hidden at its end.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCircleComplaintBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleComplaintActivity
import util.ToastUtil
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

// Images that are already uploaded are referenced by this prefix followed by their id
private const val IMAGE_URL_PREFIX = "https://api.service.example/sso/image/"

class CircleComplaintActivityViewModel() : BaseViewModel<ActivityCircleComplaintBinding>() {
    /**
     * Set to true only after the complaint request yields a result; observe reacts to it.
     */
    private val complaintSubmitted = MutableLiveData<Boolean>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val act = activity as CircleComplaintActivity

        complaintSubmitted.observe(owner) {
            ToastUtil.show(act, act.getString(R.string.reported))
            act.finish()
        }
    }

    fun complaint(type: String?, linkId: String?, imUsername: String?, reason: String, content: String, imageList: ArrayList<String>) {
        showLoading()

        viewModelScope.launch {
            val body = JsonObject()
            body.addProperty("type", type)
            // A null linkId adds a null property; a non-numeric value throws from toLong.
            body.addProperty("linkId", linkId?.toLong())
            body.addProperty("reason", reason)
            body.addProperty("content", content)

            if (imUsername != null) {
                body.addProperty("imUsername", imUsername)
            }

            if (imageList.isNotEmpty()) {
                val pictures = JsonArray()

                for (i in imageList.indices) {
                    // An already-uploaded image, for example IMAGE_URL_PREFIX + "42", contributes
                    // the id 42 without being uploaded again.
                    if (imageList[i].startsWith(IMAGE_URL_PREFIX)) {
                        pictures.add(imageList[i].substring(IMAGE_URL_PREFIX.length).toLong())
                    } else {
                        val file = File(imageList[i])
                        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                        val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestFile)

                        request({ apiService.uploadImage(multipartBody) })?.let {
                            pictures.add(it.get("image_id").asLong)
                            // Writing the URL back into the caller's list means a later call
                            // reuses this id instead of re-uploading the file.
                            imageList[i] = IMAGE_URL_PREFIX + it.get("image_id").asLong
                        }
                    }
                }

                // If every upload yields nothing, the pictures key is omitted entirely.
                if (!pictures.isEmpty) {
                    body.add("pictures", pictures)
                }
            }

            request({ apiService.submitGroupComplaint(body) })?.let {
                complaintSubmitted.value = true
            }

            hideLoading()
        }
    }
}
