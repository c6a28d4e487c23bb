/*
 * Sends the chosen language to the server as a settings update and, on success, saves it locally
 * and applies it in the language screen. changeLanguage posts {"lang": lang} through
 * updateSetting, then updates and saves the cached user before publishing to language. observe
 * reacts by switching the app language and returning the result to the activity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityLanguageBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.LanguageActivity
import app.util.LanguageManager
import kotlinx.coroutines.launch

class LanguageActivityViewModel : BaseViewModel<ActivityLanguageBinding>() {

    val language = MutableLiveData<String>()

    fun changeLanguage(lang: String) {
        showLoading()
        viewModelScope.launch {
            val json = JsonObject()
            json.addProperty("lang", lang)
            request({
                apiService.updateSetting(json)
            }, false)?.let {
                // With no cached user or props, this assignment is skipped, but saveUser still
                // runs and language still fires.
                UserDataCenter.getInstance().user?.props?.lang = lang
                UserDataCenter.getInstance().saveUser()
                language.value = lang
            }
            hideLoading()
        }

    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as LanguageActivity
        language.observe(owner) {
            LanguageManager.setLanguage(it)
            activity.returnResult(it)
        }
    }

}
