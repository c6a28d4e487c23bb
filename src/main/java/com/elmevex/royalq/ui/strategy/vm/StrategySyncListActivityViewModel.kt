/*
 * Fetches one page of strategy pools through the base request helper and publishes it via
 * LiveData. Once observe is called, every published page is forwarded to the activity's
 * updateList. The loading flag decides whether an indicator wraps the request.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityStrategySyncListBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.StrategySyncListActivity
import com.elmevex.royalq.ui.strategy.model.StrategyPool
import kotlinx.coroutines.launch

class StrategySyncListActivityViewModel : BaseViewModel<ActivityStrategySyncListBinding>() {
    // 策略池子数据
    val strategyPools = MutableLiveData<List<StrategyPool>>()

    fun fetchStrategyPools(
        loading: Boolean,
        limit: Int,
        offset: Int,
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String?,
        orderBy: String?
    ) {
        if (loading) showLoading()
        viewModelScope.launch {
            // Note that offset is passed before limit, which is the reverse of this method's
            // parameter order.
            val result = request({ apiService.getSymbolStarOpen(offset, limit, exchange, asset, strategy, symbol, orderBy) })
            result?.let {
                // A null result leaves the previous list unchanged.
                strategyPools.value = it.data.list!!
            }
            if (loading) hideLoading()
        }
    }

    /**
     * The activity must be a StrategySyncListActivity, or the cast throws ClassCastException.
     */
    override fun observe(
        activity: Activity,
        owner: LifecycleOwner
    ) {
        super.observe(activity, owner)

        (activity as StrategySyncListActivity).run {
            strategyPools.observe(owner) {
                updateList(it)
            }
        }
    }
}
