/*
 * Drives a real-name verification screen: it loads existing certifications, uploads the front and
 * back ID images, then creates or updates a certification record. Results travel through two
 * LiveData fields, which observe() wires to the activity and its binding. Every request shows a
 * loading indicator and hides it on each exit path. A null result from request is treated as a
 * failure and leaves the screen unchanged.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SensitiveMasker
import com.google.gson.JsonObject
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityRealNameAuthBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.RealNameAuthActivity
import com.elmevex.royalq.ui.member.model.Certification
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RealNameAuthActivityViewModel : BaseViewModel<ActivityRealNameAuthBinding>() {

    /**
     * Filled by loadCertifications and forwarded to the activity's updateCertificationView.
     */
    private val certificationList = MutableLiveData<List<Certification>>()
    /**
     * Holds the name and ID number only after a successful create or update, and drives the switch
     * from the edit layout to the info layout.
     */
    private val submittedIdentity = MutableLiveData<Pair<String, String>>()

    fun loadCertifications() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getCertifications() })
            // A null result leaves the current list untouched, but loading is still hidden.
            result?.let { certificationList.value = it.data.list }
            hideLoading()
        }
    }

    fun submitCertification(
        name: String,
        idNumber: String,
        frontImagePath: String?,
        backImagePath: String?,
        certification: Certification?,
    ) {
        showLoading()
        viewModelScope.launch {
            var frontImageId: String?
            if (frontImagePath.isNullOrEmpty()) {
                // No new image picked: reuse the id stored in the existing certification
                frontImageId = certification!!.pictures.split(",")[0]
            } else {
                val file = File(frontImagePath)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                val response = request({ apiService.uploadImage(body) })
                // A failed upload leaves the id null, and submission is then skipped, so the
                // pictures string never holds the literal text "null".
                frontImageId = if (response == null) null else response.get("image_id").asString
            }
            var backImageId: String?
            if (backImagePath.isNullOrEmpty()) {
                // Index 1 is the back image, matching the "front,back" order written below; for
                // pictures "12,34" this gives "34". An empty path requires a non-null
                // certification.
                backImageId = certification!!.pictures.split(",")[1]
            } else {
                val file = File(backImagePath)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                val response = request({ apiService.uploadImage(body) })
                backImageId = if (response == null) null else response.get("image_id").asString
            }
            // A null id here means an upload failed, so nothing is submitted.
            if (frontImageId == null || backImageId == null) {
                hideLoading()
                return@launch
            }
            val body = JsonObject()
            // Ids are joined with a comma, for example "12,34", the same format split when reusing
            // stored ids.
            body.addProperty("pictures", "$frontImageId,$backImageId")
            body.addProperty("name", name)
            body.addProperty("id_number", idNumber)
            body.addProperty("appeal", false)
            // A null certification creates a new record; otherwise its id is added and the update
            // endpoint is used.
            val response = if (certification == null) {
                request({ apiService.submitCertification(body) })
            } else {
                body.addProperty("id", certification.id)
                request({ apiService.updateCertification(body) })
            }
            if (response != null) submittedIdentity.value = Pair(name, idNumber)
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast requires the host activity to be a RealNameAuthActivity.
        val realNameAuthActivity = activity as RealNameAuthActivity
        certificationList.observe(owner) { realNameAuthActivity.updateCertificationView(it) }
        submittedIdentity.observe(owner) { pair ->
            binding.layoutEdit.visibility = View.GONE
            binding.layoutInfo.visibility = View.VISIBLE
            binding.tvName.text = pair.first
            // The ID number is masked before display, while the name is shown in full.
            binding.tvNo.text = SensitiveMasker.maskIdCard(pair.second)
            binding.tvTitle2.text = realNameAuthActivity.getString(R.string.text_real_name_approve_tip)
            binding.tvTitle.text = realNameAuthActivity.getString(R.string.text_real_name_approve)
        }
    }
}
