/*
 * Fetches the price-notice config and saves its notify-close flag through apiService, wrapping
 * each request in showLoading/hideLoading. Results reach the screen through the two LiveData
 * fields, which observe() binds to NoticeSetActivity and the binding.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivityNoticeSetBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.NoticeSetActivity
import com.elmevex.royalq.ui.member.model.PriceNoticeConfig
import kotlinx.coroutines.launch

class NoticeSetActivityViewModel : BaseViewModel<ActivityNoticeSetBinding>() {

    val priceNoticeConfigLiveData = MutableLiveData<PriceNoticeConfig?>()
    val notifyCloseLiveData = MutableLiveData<Boolean>()

    fun loadPriceNoticeConfig() {
        showLoading()
        viewModelScope.launch {
            request({apiService.getPriceNoticeConfig()})?.let {
                // The response's data may be null, and that null is posted as is.
                priceNoticeConfigLiveData.value = it.data
            }
            hideLoading()
        }
    }

    fun savePriceNoticeConfig(id: Long?, notifyClose: Boolean) {
        showLoading()
        viewModelScope.launch {
            val json = JsonObject().apply {
                addProperty("id", id)
                addProperty("notifyClose", notifyClose)
            }
            if (request({apiService.updateGlobalConf(json)}) != null) {
                // Posted only when request returns non-null, so the icon keeps its previous state
                // otherwise.
                notifyCloseLiveData.value = notifyClose
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Throws ClassCastException if given any other Activity type.
        val mainActivity = activity as NoticeSetActivity
        priceNoticeConfigLiveData.observe(owner) {
            mainActivity.setPriceNoticeConfig(it)
        }
        notifyCloseLiveData.observe(owner) {
            // Selected means notifications are on: notifyClose true leaves the icon unselected.
            binding.ivPriceNotice.isSelected = !it
        }
    }

}
