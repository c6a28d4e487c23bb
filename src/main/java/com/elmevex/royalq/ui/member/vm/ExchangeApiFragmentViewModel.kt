/*
 * Loads the user's exchange API keys and announces the change app-wide. loadApiKey shows loading,
 * then fetches the keys on the IO dispatcher through grpcRequest. On the main dispatcher it turns
 * each returned item into an ExchangeApi, stores the list in UserDataCenter and posts true to
 * apiKeySaved. observe must be called first, because its observer is what turns that flag into a
 * REFRESH_EXCHANGE_API event.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.elmevex.royalq.App
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentExchangeApiBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.model.ExchangeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExchangeApiFragmentViewModel : BaseViewModel<FragmentExchangeApiBinding>() {

    val apiKeySaved = MutableLiveData<Boolean>()

    /** Fetches the exchange API keys and stores them in [UserDataCenter]. */
    fun loadApiKey() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val apiKeyResponse = grpcRequest({ grpcRepository.getApiKey2() })
            // A null response skips saving entirely, so no refresh event is posted, but loading is
            // still hidden below.
            apiKeyResponse?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    val apis = ArrayList<ExchangeApi>()
                    // If dataList is null, an empty list is still stored and the flag is still
                    // posted.
                    it.dataList?.forEach { item ->
                        val api = ExchangeApi(item.exchange, item.apiKeyOverride)
                        api.agentGroup = item.agentGroup.toString()
                        apis.add(api)
                    }
                    UserDataCenter.getInstance().setExchangeApis(apis)
                    apiKeySaved.postValue(true)
                }
            }

            // Launched whether or not a response arrived, so the loading indicator is always
            // dismissed.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Every posted value, including a repeated true, triggers another broadcast.
        apiKeySaved.observe(owner) {
            // Tell listeners that the exchange API list has changed
            App.post(EventMessage(EventCode.REFRESH_EXCHANGE_API))
        }
    }
}
