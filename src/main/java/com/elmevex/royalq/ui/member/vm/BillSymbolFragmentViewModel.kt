/*
 * Loads the supported trading symbols and the user's trade settings for the bill symbol screen,
 * and passes the results to the fragment through LiveData. loadSupportSymbols stores the symbols
 * and collected symbol ids in the shared AppDataCenter and UserDataCenter singletons, then sets
 * refreshed. The observer on refreshed makes the fragment call loadBills. loadTradeSet publishes
 * the fetched sets into martinSets, which the observer hands to updateMartinSets. observe casts
 * its fragment to BillSymbolFragment, so it only works with that screen.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentBillSymbolBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.BillSymbolFragment
import com.elmevex.royalq.ui.strategy.model.MartinSet
import kotlinx.coroutines.launch

class BillSymbolFragmentViewModel : BaseViewModel<FragmentBillSymbolBinding>() {

    val martinSets = MutableLiveData<List<MartinSet>>()
    val refreshed = MutableLiveData<Boolean>()

    //加载支持的交易对
    fun loadSupportSymbols() {
        // True when the cached list is null or empty, so the spinner appears only on a first load;
        // with a cached list the refresh runs silently.
        var loadFromRemote = AppDataCenter.getInstance().supportSymbols?.isEmpty() ?: true;
        if (loadFromRemote)
            showLoading()
        viewModelScope.launch {
            var response = request({ apiService.getCollectSymbols(true) })
            // On a null response nothing is saved and refreshed is not set, so loadBills is not
            // triggered.
            response?.let {
                AppDataCenter.getInstance().saveSupportSymbols(it.data.symbols)
                UserDataCenter.getInstance().setCollectSymbolIds(it.data.collection)
                refreshed.value = true;
            }
            // Reuses the flag taken before launch so hideLoading only pairs with a showLoading
            // that really ran.
            if (loadFromRemote) hideLoading()
        }
    }

    fun loadTradeSet(exchange: String, asset: String) {
        showLoading()
        viewModelScope.launch {
            var response = request({
                // The user id may itself be null when no user is stored.
                apiService.getTradeSet(exchange, null, UserDataCenter.getInstance().user?.id, asset)
            })
            response?.let {
                // The !! throws if the response carries no data.
                martinSets.value = it.data!!
            }
            hideLoading()

        }
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        (fragment as BillSymbolFragment).apply {
            martinSets.observe(owner, Observer<List<MartinSet>> { updateMartinSets(it) })
            // The Boolean value is ignored; any emission reloads the bills.
            refreshed.observe(owner, Observer<Boolean> {
                loadBills()
            })
        }
    }
}
