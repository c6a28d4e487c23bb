/*
 * Fetches a page of finished strategy cycles and a symbol's total profit with coroutines in
 * viewModelScope, and publishes each result through its own LiveData. `observe` must be called
 * before results can reach the screen: cycles go to the fragment's `appendCycles` and the total
 * goes to the bound `totalText`.
 */
package com.elmevex.royalq.ui.strategy.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.FragmentMartinCycleBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.MartinCycleFragment
import com.elmevex.royalq.ui.strategy.model.StrategyCycle
import com.elmevex.royalq.utils.NumberUtil
import kotlinx.coroutines.launch

class MartinCycleFragmentViewModel : BaseViewModel<FragmentMartinCycleBinding>() {
    private val cycles = MutableLiveData<List<StrategyCycle>>()
    private val summary = MutableLiveData<JsonObject?>()

    /**
     * The `loading` flag controls only the spinner. A null result still sets `cycles` to null, and
     * observers receive that null.
     */
    fun loadStrategyFinishList(loading: Boolean, offset: Int, limit: Int, exchange: String, asset: String, strategy: String, symbol: String) {
        if (loading) showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getStrategyFinishResult(exchange, asset, strategy, symbol, limit, offset)
            })
            cycles.value = result?.data?.list
            if (loading) hideLoading()
        }
    }

    fun loadMartinDetail(exchange: String, asset: String, symbol: String) {
        showLoading()
        viewModelScope.launch {
            val res = request({
                apiService.getSymbolTotalProfit(exchange, asset, symbol)
            })
            // A failed request leaves the previous summary in place, while the spinner is still
            // hidden.
            if (res != null) summary.value = res.data
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws `ClassCastException` if any other fragment type is passed.
        val mContext = fragment as MartinCycleFragment
        cycles.observe(owner, Observer { list ->
            mContext.appendCycles(list)
        })
        summary.observe(owner, Observer { data ->
            val total = data?.get("total")?.asString ?: "0"
            binding.totalText.text = NumberUtil.formatNumber(total, NumberUtil.getPricePrecision(total))
        })
    }
}
