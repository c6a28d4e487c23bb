/*
 * Fetches the supported quotes from the API while a loading indicator shows, saves them in the
 * shared app data store, and then tells the activity to reload its quotes. fetchSupportQuotes sets
 * refreshTrigger only after the save, so the activity reads updated data when observe calls its
 * loadQuotes.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityQuoteSelectBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.QuoteSelectActivity
import kotlinx.coroutines.launch

class QuoteSelectActivityViewModel : BaseViewModel<ActivityQuoteSelectBinding>() {

    val refreshTrigger = MutableLiveData<Boolean>()

    fun fetchSupportQuotes() {
        showLoading()
        viewModelScope.launch {
            val baseRsp = request({ apiService.getSupportQuotes() })
            // A null result skips both the save and the refresh, so the activity keeps its current
            // list.
            if (baseRsp != null) {
                AppDataCenter.getInstance().saveSupportQuotes(baseRsp.data.list)
                refreshTrigger.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The smart cast throws ClassCastException unless the activity is a QuoteSelectActivity.
        activity as QuoteSelectActivity
        refreshTrigger.observe(owner) {
            activity.loadQuotes()
        }
    }

}
