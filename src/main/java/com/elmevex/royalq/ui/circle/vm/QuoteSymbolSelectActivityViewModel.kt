/*
 * Fetches the symbol list and the user's collected symbol ids in one request, saves the symbols in
 * the app data store and the ids in the user data store, and then signals the activity to reload
 * its symbols. The loading indicator covers the whole request.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityQuoteSymbolSelectBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.QuoteSymbolSelectActivity
import kotlinx.coroutines.launch

class QuoteSymbolSelectActivityViewModel : BaseViewModel<ActivityQuoteSymbolSelectBinding>() {

    val refreshTrigger = MutableLiveData<Boolean>()

    fun fetchSupportSymbols() {
        showLoading()
        viewModelScope.launch {
            val baseRsp = request({ apiService.getCollectSymbols(true) })
            if (baseRsp != null) {
                AppDataCenter.getInstance().saveSupportSymbols(baseRsp.data.symbols)
                // Both saves come before the trigger, so loadSymbols sees the symbols and the
                // collection from the same response.
                UserDataCenter.getInstance().setCollectSymbolIds(baseRsp.data.collection)
                refreshTrigger.value = true
            }
            // The indicator is hidden on both paths, including when the result is null and nothing
            // is saved.
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // This cast throws unless the activity is a QuoteSymbolSelectActivity, because loadSymbols
        // exists only there.
        activity as QuoteSymbolSelectActivity
        refreshTrigger.observe(owner) {
            activity.loadSymbols()
        }
    }

}
