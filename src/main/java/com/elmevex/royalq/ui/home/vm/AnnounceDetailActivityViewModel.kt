/*
 * Fetches one announcement's detail and shows it in AnnounceDetailActivity. loadAnnounceDetail
 * shows loading, requests the detail in the view model's coroutine scope, stores it in
 * announceDetail, then hides loading. observe must be called with the activity so that each new
 * value reaches showAnnounceDetail.
 */
package com.elmevex.royalq.ui.home.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.util.LanguageManager
import com.elmevex.royalq.databinding.ActivityAnnounceDetailBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.AnnounceDetailActivity
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import kotlinx.coroutines.launch

class AnnounceDetailActivityViewModel : BaseViewModel<ActivityAnnounceDetailBinding>() {

    val announceDetail = MutableLiveData<AnnounceDetail>()

    fun loadAnnounceDetail(menuId: String) {
        showLoading()
        viewModelScope.launch {
            var lang = LanguageManager.getLanguage()
            // The service is asked for zh-TW when the app language is zh-HK; any other language
            // passes through unchanged.
            lang = if (lang == "zh-HK") "zh-TW" else lang

            // A null result from request leaves announceDetail unchanged.
            request({ announceService.getAnnounceDetail("Royal Q", menuId, lang) })?.let {
                announceDetail.value = it.data!!
            }

            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast fails with ClassCastException for any other activity type.
        val mContext = activity as AnnounceDetailActivity
        announceDetail.observe(owner, Observer {
            mContext.showAnnounceDetail(it)
        })
    }
}
