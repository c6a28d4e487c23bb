/*
 * Handles profile edits for the personal screen. Each public method shows a loading indicator and
 * calls the API through request inside viewModelScope. On a non-null result it updates the cached
 * user, the bound views or a LiveData field, then hides the indicator. The nickname and avatar
 * paths both post REFRESH_USER, and the nickname path also pushes the new name to the IM user
 * profile. observe connects the two LiveData fields to PersonalActivity, which then redraws the
 * area text or reloads the avatar.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import app.util.ImageLoader
import com.netease.yunxin.kit.corekit.im.model.UserField
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.repo.CommonRepo
import com.elmevex.royalq.App
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityPersonalBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.PersonalActivity
import com.elmevex.royalq.ui.member.model.Location
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PersonalActivityViewModel : BaseViewModel<ActivityPersonalBinding>() {

    /**
     * Filled from the countries response; any emission, whatever its content, only triggers
     * updateAreaText.
     */
    val locationList = MutableLiveData<List<Location>>()  // 地区列表

    /**
     * Only ever set to true, but LiveData still notifies observers on each assignment, so every
     * successful upload reloads the avatar.
     */
    val avatarRefresh = MutableLiveData<Boolean>()   // 头像刷新,true: 刷新

    // 换用户名称
    fun changeNickname(nickname: String) {
        showLoading()
        viewModelScope.launch {
            val result = request(block = {
                apiService.updateNickname(nickname)
            })
            result?.let {
                // The local user is changed only after the server accepts the name, then saved so
                // later reads see it.
                UserDataCenter.getInstance().user?.nickname = nickname
                UserDataCenter.getInstance().saveUser()
                binding.tvNickname.text = nickname
                // Only the Name field is sent, so other IM profile fields are left as they are.
                val map = HashMap<UserField, Any>()
                map[UserField.Name] = nickname
                updateImUserInfo(map)
                App.post(EventMessage(EventCode.REFRESH_USER))
            }
            hideLoading()
        }
    }


    // 换用户图片
    fun changeUserImage(path: String) {
        showLoading()
        viewModelScope.launch {
            val imageFile = File(path)
            // The file is sent as the body of the "image" form field, typed with the wildcard
            // image media type.
            val requestBody = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
            val multipart = MultipartBody.Part.createFormData("image", imageFile.name, requestBody)
            val uploadResp = request(block = {
                apiService.uploadUserImage(multipart)
            })
            uploadResp?.let {
                avatarRefresh.value = true
                App.post(EventMessage(EventCode.REFRESH_USER))
            }
            hideLoading()
        }
    }


    // 加载地区列表
    fun loadLocationList() {
        showLoading()
        viewModelScope.launch {
            val locationResp = request(block = {
                apiService.getCountries()
            })
            locationResp?.let {
                // The list is cached in AppDataCenter before it is published to observers.
                AppDataCenter.getInstance().saveLocations(it.data.list)
                locationList.value = it.data.list!!
            }
            hideLoading()
        }
    }


    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Smart-casts activity for the rest of the method; passing any other Activity type throws
        // ClassCastException.
        activity as PersonalActivity
        locationList.observe(owner) {
            activity.updateAreaText()
        }
        avatarRefresh.observe(owner) {
            ImageLoader.loadAvatar(activity, binding.civHead, UserDataCenter.getInstance().user?.id, true)
        }
    }


    private fun updateImUserInfo(info: Map<UserField, Any>){
        showLoading()
        viewModelScope.launch {
            // Every callback outcome, whether success, failure code or exception, ends by hiding
            // the loader shown above.
            CommonRepo.updateUserInfo(
                info, object : FetchCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        hideLoading()
                    }

                    override fun onFailed(code: Int) {
                        hideLoading()
                    }

                    override fun onException(exception: Throwable?) {
                        hideLoading()
                    }
                }
            )
        }
    }

}
