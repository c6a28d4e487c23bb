/*
 * Fetches the available currencies and saves the user's chosen one, passing results to a
 * CurrencyActivity through two LiveData fields. loadCurrencyList stores the fetched list in
 * AppDataCenter and posts it to currencyList. updateCurrency sends the choice to the server,
 * writes it into the cached user and posts it to currencyCode. observe binds both fields to the
 * activity, and a posted code saves the currency locally and restarts from MainActivity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityCurrencyBinding
import com.elmevex.royalq.ui.MainActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.CurrencyActivity
import com.elmevex.royalq.ui.member.model.Currency
import app.util.ActivityStack
import kotlinx.coroutines.launch

class CurrencyActivityViewModel : BaseViewModel<ActivityCurrencyBinding>() {
    val currencyList = MutableLiveData<List<Currency>>()
    val currencyCode = MutableLiveData<String>()

    fun loadCurrencyList() {
        showLoading()
        viewModelScope.launch {
            // A null result from request skips both the save and the post, but hideLoading still
            // runs afterwards.
            request({ apiService.getCurrencies() })?.let {
                AppDataCenter.getInstance().saveCurrencies(it.data.list)
                currencyList.value = it.data.list!!
            }
            hideLoading()
        }
    }

    fun updateCurrency(currency: String) {
        showLoading()
        viewModelScope.launch {
            request({
                apiService.updateSetting(JsonObject().apply {
                    addProperty("currency", currency)
                })
            }, false)?.let {
                val userBean = UserDataCenter.getInstance().user
                // If no user is cached, the server setting still changes but the local user is
                // left untouched, and saveUser still runs.
                userBean?.props?.currency = currency
                UserDataCenter.getInstance().saveUser()
                currencyCode.value = currency

            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, lifecycleOwner: LifecycleOwner) {
        super.observe(activity, lifecycleOwner)
        // The cast assumes the hosting activity is a CurrencyActivity and throws otherwise.
        val activity = activity as CurrencyActivity
        currencyList.observe(lifecycleOwner) { activity.showCurrencies(it) }
        currencyCode.observe(lifecycleOwner) { currency ->
            AppDataCenter.getInstance().saveCurrency(currency)
            // Every activity in ActivityStack is finished before MainActivity starts, so no
            // earlier screen stays open under it.
            ActivityStack.finishAll()
            activity.startActivity(Intent(activity,MainActivity::class.java))
            activity.finish()
        }
    }
}
