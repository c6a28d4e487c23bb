/*
 * Loads the user's exchange API keys over gRPC and broadcasts a refresh event once they are
 * stored. getApiKey makes the call on the IO dispatcher, then switches to Main to turn each
 * returned entry into an ExchangeApi. It saves the whole list in UserDataCenter and posts success.
 * observe turns each success into a REFRESH_EXCHANGE_API event through App.post. Loading is hidden
 * on Main whether or not the call returned data.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityExchangeApiBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.model.ExchangeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExchangeApiActivityViewModel : BaseViewModel<ActivityExchangeApiBinding>() {

    val successLiveData = MutableLiveData<Boolean>()

    fun getApiKey() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = grpcRequest({
                grpcRepository.getApiKey2()
            })
            if (result != null) {
                // If dataList is null, an empty list is still saved, replacing any earlier keys.
                viewModelScope.launch(Dispatchers.Main) {
                    val exchangeApiList = ArrayList<ExchangeApi>()
                    result.dataList?.forEach {
                        ExchangeApi(it.exchange, it.apiKeyOverride).apply {
                            // agentGroup is kept as its string form.
                            agentGroup = it.agentGroup.toString()
                            exchangeApiList.add(this)
                        }
                    }
                    UserDataCenter.getInstance().setExchangeApis(exchangeApiList)
                    // postValue delivers later on the main thread, so the refresh event fires only
                    // after the list is stored.
                    successLiveData.postValue(true)
                }
            }
            // Queued on Main after the mapping block, so loading stays visible until the list is
            // saved.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)

        successLiveData.observe(owner) {
            App.post(EventMessage(EventCode.REFRESH_EXCHANGE_API))
        }
    }
}
