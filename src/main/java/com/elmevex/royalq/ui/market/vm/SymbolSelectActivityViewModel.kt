/*
 * Fetches supported quote currencies and symbols, saves them in AppDataCenter, and stores the
 * user's collected symbol ids in UserDataCenter. Only a successful symbol load sets symbolsLoaded,
 * which observe turns into a SymbolSelectActivity.loadSymbols call. Quote loads give the screen no
 * signal. Ticker sockets are handled by a directly constructed SymbolManageActivityViewModel.
 */
package com.elmevex.royalq.ui.market.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySymbolSelectBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.market.SymbolSelectActivity
import kotlinx.coroutines.launch

/**
 * 选择交易对：刷新支持的计价币和交易对（存入数据中心），并订阅所列交易对的行情。
 * 行情推送由 SymbolManageActivityViewModel 的 ticker socket 写入 ExchangeDataCenter，页面按事件刷新。
 */
class SymbolSelectActivityViewModel : BaseViewModel<ActivitySymbolSelectBinding>() {

    private val tickerSockets = SymbolManageActivityViewModel()
    private val symbolsLoaded = MutableLiveData<Boolean>()

    fun loadSupportQuotes() {
        viewModelScope.launch {
            // A failed request returns null, so nothing is saved and the stored quotes stay as
            // they were.
            request({ apiService.getSupportQuotes() }, false)?.let {
                AppDataCenter.getInstance().saveSupportQuotes(it.data.list)
            }
        }
    }

    fun loadSupportSymbols() {
        viewModelScope.launch {
            // Symbols and collection ids are saved before symbolsLoaded fires, so loadSymbols
            // reads fresh data.
            request({ apiService.getCollectSymbols(true) }, false)?.let {
                AppDataCenter.getInstance().saveSupportSymbols(it.data.symbols)
                UserDataCenter.getInstance().setCollectSymbolIds(it.data.collection)
                symbolsLoaded.value = true
            }
        }
    }

    fun startTickerSocket(exchange: String, asset: String, symbolList: List<String>) {
        tickerSockets.startTickerSocket(exchange, asset, symbolList)
    }

    fun closeSocket() {
        tickerSockets.closeSocket()
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        symbolsLoaded.observe(owner) { (activity as SymbolSelectActivity).loadSymbols() }
    }
}
