/*
 * Loads a bill analysis's exchange daily income and Martin trade sets through apiService, keeps
 * each result in its own LiveData, and forwards them to a BillAnalyzeFragment once observe has
 * registered the observers. Each load shows loading first and hides it after the request returns,
 * whether or not a result came back.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentBillAnalyzeBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.BillAnalyzeFragment
import com.elmevex.royalq.ui.member.model.DayIncomeExchange
import com.elmevex.royalq.ui.strategy.model.MartinSet
import kotlinx.coroutines.launch

class BillAnalyzeFragmentViewModel : BaseViewModel<FragmentBillAnalyzeBinding>() {

    private val dayIncome = MutableLiveData<DayIncomeExchange>()

    private val tradeSets = MutableLiveData<List<MartinSet>>()

    /** 统计交易所收益 **/
    fun countExchangeDay(asset: String) {
        showLoading()
        viewModelScope.launch {
            request(
                { apiService.getExchangeDayIncome(
                    30,
                    asset
                ) }).apply {
                // A null result leaves dayIncome unchanged, so the fragment keeps showing its
                // previous income data.
                if (this != null) {
                    dayIncome.value = data!!
                }
            }
            hideLoading()
        }

    }

    /** 加载套利马汀 **/
    fun loadTradeSet(exchange: String, asset: String) {
        showLoading()
        viewModelScope.launch {
            request(
                { apiService.getTradeSet(
                    exchange,
                    null,
                    userId = UserDataCenter.getInstance().user?.id,
                    asset = asset
                ) }).apply {
                // A null result leaves tradeSets unchanged and triggers no observer.
                if (this != null) {
                    tradeSets.value = data!!
                }
            }
            hideLoading()
        }
    }


    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws for any other fragment type, so observe must only be called with a
        // BillAnalyzeFragment.
        fragment as BillAnalyzeFragment
        dayIncome.observe(owner) {
            fragment.setDayIncomes(it)
        }
        tradeSets.observe(owner) {
            fragment.setMartinSets(it)
        }
    }
}
