/*
 * Backs the circle-creation screen. It uploads a cover image, then posts the group details with
 * the returned image id, and it separately fetches whether the user may create a circle. Results
 * land in two LiveData fields that observe wires to the activity. An unqualified result opens a
 * dialog with order and profit targets, and a new group id leads to the circle homepage. Both
 * entry points show loading before launching and hide it when their coroutine ends.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityCreateCircleBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.CreateCircleActivity
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import util.ToastUtil
import app.util.LanguageManager

class CreateCircleActivityViewModel : BaseViewModel<ActivityCreateCircleBinding>() {

    val createdGroupId = MutableLiveData<String>()
    val qualification = MutableLiveData<JsonObject>()

    fun createGroup(name: String, profile: String, feeType: String, path: String) {
        showLoading()

        viewModelScope.launch {

            val file = File(path)
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val part =
                MultipartBody.Part.createFormData("file", file.name, requestFile)
            // If request returns null, loading is hidden and the coroutine returns early, so no
            // group is created without an uploaded image.
            val imgRes = request({
                apiService.uploadImage(part)
            }) ?: run {
                hideLoading()
                return@launch
            }


            val map = JsonObject().apply {
                addProperty("name", name)
                addProperty("info", profile)
                addProperty("type", feeType)

                var lang = LanguageManager.getLanguage()
                // Only zh-HK is remapped, to zh-TW; every other language code is sent unchanged.
                if (lang == "zh-HK") {
                    lang = "zh-TW"
                }
                addProperty("lang", lang)

                add("pictures", JsonArray().apply {
                    // The single picture entry is the image_id from the upload response.
                    add(imgRes["image_id"].asString)
                })

                addProperty("memExamine", false)
                addProperty("articlePower", 0)
            }

            val response = request({
                apiService.createGroupReturnId(map)
            })

            // On a null response nothing is posted, so the screen stays open, and hideLoading
            // still runs.
            response?.let {
                createdGroupId.value = it.data!!
            }

            hideLoading()
        }
    }

    fun groupQualification() {
        showLoading()

        viewModelScope.launch {

            val response = request({
                apiService.getGroupQualification()
            })

            response?.let {
                qualification.value = it.data!!
            }

            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast requires the observing activity to be CreateCircleActivity; any other Activity
        // throws ClassCastException.
        val context = activity as CreateCircleActivity

        qualification.observe(owner) {
            // A missing or false qualification both open the dialog; missing targets default to 0
            // and 0.0, shown as "0" and "0.0".
            val isQualified = it["qualification"]?.asBoolean
            val myOrderTarget =
                it["orderCount"]?.asInt ?: 0
            val myEarningTarget =
                it["profit"]?.asDouble ?: 0.0

            if (isQualified != true) {
                context.showCircleCreateOptionDialog(myOrderTarget.toString(), myEarningTarget.toString())
            }
        }

        // Shows a success toast, opens the homepage for the new id, then finishes this screen.
        createdGroupId.observe(owner) {
            ToastUtil.show(context, context.getString(R.string.create_success))
            CircleHomepageActivity.LAUNCHER.start(context, it)
            context.finish()
        }
    }
}
