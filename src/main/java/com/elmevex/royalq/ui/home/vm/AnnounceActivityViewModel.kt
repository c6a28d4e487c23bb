/*
 * Fetches the announcement titles for a menu and shows them in AnnounceActivity. loadAnnounceList
 * shows loading, requests the titles in the view model's coroutine scope, stores them in
 * announceTitles, then hides loading. observe must be called with the activity so that each new
 * list is forwarded to showAnnounceList.
 */
package com.elmevex.royalq.ui.home.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.util.LanguageManager
import com.elmevex.royalq.databinding.ActivityAnnounceBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.AnnounceActivity
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import kotlinx.coroutines.launch

class AnnounceActivityViewModel : BaseViewModel<ActivityAnnounceBinding>() {

    val announceTitles = MutableLiveData<List<AnnounceTitle>>()

    fun loadAnnounceList(menuId: String, level: String?) {
        showLoading()
        viewModelScope.launch {
            var lang = LanguageManager.getLanguage()
            // The service is asked for zh-TW when the app language is zh-HK; any other language
            // passes through unchanged.
            lang = if (lang == "zh-HK") "zh-TW" else lang

            // A null result from request leaves announceTitles unchanged.
            request({ announceService.getAnnounceList("Royal Q", menuId, lang, level) })?.let {
                announceTitles.value = it.data
            }

            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast fails with ClassCastException if any other activity is passed in.
        val mContext = activity as AnnounceActivity
        announceTitles.observe(owner, Observer {
            mContext.showAnnounceList(it)
        })
    }
}
