/*
 * Fetches a strategy's finished orders over gRPC and the supported and collected symbol lists over
 * the API service, and exposes the results as LiveData. Order loading runs on the IO dispatcher,
 * while symbol loading runs in the default scope. observe must be called with a
 * StrategyOrderActivity, so that each LiveData update reaches showOrders or loadSymbols.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityStrategyOrderBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.StrategyOrderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StrategyOrderActivityViewModel : BaseViewModel<ActivityStrategyOrderBinding>() {
    val loadingState = MutableLiveData<Boolean>()
    val orderDetails = MutableLiveData<List<Talvivel.OrderDetail>>()

    fun loadStrategyOrders(
        loading: Boolean,
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        offset: Int,
        limit: Int,
        side: String?,
        date: String?,
        cycleNum: String? = null,
        tradeId: String? = null,
        positionSide: String? = null,
    ) {
        // The same flag decides whether hideLoading runs later, so show and hide stay paired.
        if (loading) {
            showLoading()
        }

        viewModelScope.launch(Dispatchers.IO) {
            val orders = grpcRequest({
                // Status is fixed to finished states. cycleNum and tradeId must hold numeric text,
                // or toLong throws.
                grpcRepository.getStrategyOrders2(
                    exchange,
                    asset,
                    strategy,
                    symbol,
                    offset.toLong(),
                    limit.toLong(),
                    side,
                    "FILLED,EXPIRED,CANCELED,CANCELLED",
                    date,
                    1,
                    cycleNum?.toLong(),
                    tradeId?.toLong(),
                    positionSide
                )
            })
            // A null result posts nothing, so showOrders is not called.
            orders?.run {
                // postValue is used because this runs on an IO thread.
                orderDetails.postValue(dataList)
            }
            // Hiding the loading indicator has to happen on the main thread
            viewModelScope.launch(Dispatchers.Main) {
                if (loading) {
                    hideLoading()
                }
            }
        }
    }

    fun loadSupportSymbols() {
        showLoading()
        viewModelScope.launch {
            val resp = request({
                apiService.getCollectSymbols(true)
            })
            // Symbols are saved and loadingState set only when the response is non-null, yet the
            // loading indicator is hidden either way.
            resp?.run {
                AppDataCenter.getInstance()
                    .saveSupportSymbols(this.data.symbols)
                UserDataCenter.getInstance()
                    .setCollectSymbolIds(data.collection)
                // setValue is allowed because viewModelScope runs on the main thread.
                loadingState.setValue(true)
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Any other Activity makes this cast throw ClassCastException.
        val mContext = activity as StrategyOrderActivity
        loadingState.observe(owner) { mContext.loadSymbols() }
        orderDetails.observe(owner) { mContext.showOrders(it) }
    }
}
