/*
 * Fetches announcement titles for a menu and passes them to the announcement list screen.
 * getAnnounceList shows the loading state, requests the titles on viewModelScope, stores the
 * returned data in LiveData and then hides loading. observe must be called first, with an
 * AnnounceListActivity, so that each update reaches showAnnounceList.
 */
package com.elmevex.royalq.ui.home.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityAnnounceListBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.AnnounceListActivity
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import kotlinx.coroutines.launch
import app.util.LanguageManager

class AnnounceListActivityViewModel : BaseViewModel<ActivityAnnounceListBinding>() {

    private val announceTitles = MutableLiveData<List<AnnounceTitle>>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as AnnounceListActivity
        announceTitles.observe(owner) { mContext.showAnnounceList(it) }
    }

    fun getAnnounceList(menuId: String, level: String?) {
        showLoading()
        viewModelScope.launch {
            // zh-HK is requested as zh-TW
            val lang = LanguageManager.getLanguage().let {
                if (it == "zh-HK") "zh-TW" else it
            }
            // If request returns null, the LiveData keeps its previous list, and loading is still
            // hidden on the next line.
            request({ announceService.getAnnounceTitles("Royal Q", menuId, lang, level) })?.let {
                announceTitles.value = it.data
            }
            hideLoading()
        }
    }

}
