/*
 * Loads the exchange API entries for a star through apiService, stores them in starProfitList, and
 * on each update sums their profit rates into the description text. The loading indicator brackets
 * the request, and the sum is only shown once observe has been called.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityStarStrategyHomeBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.StarStrategyHomeActivity
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import kotlinx.coroutines.launch

class StarStrategyHomeActivityViewModel: BaseViewModel<ActivityStarStrategyHomeBinding>() {
    val starProfitList = MutableLiveData<List<ExchangeApi>>()
    fun getStarProfitList(star: String?) {
        this.showLoading()
        viewModelScope.launch {
            val response = request({
                apiService.getExchangeApis(star)
            })
            response?.run {
                // Assigning value directly is allowed because viewModelScope runs this coroutine
                // on the main thread.
                starProfitList.value=this.data
            }
            this@StarStrategyHomeActivityViewModel.hideLoading()
        }
    }




    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as StarStrategyHomeActivity
        starProfitList.observe(owner) {
            var totalProfitRate = BigDecimal("0")
            it?.forEach {
                // A null or empty profitRate counts as zero: rates "1.5", "", null and "2.25" sum
                // to 3.75. A non-numeric string throws NumberFormatException.
                totalProfitRate=totalProfitRate.add(BigDecimal(it.profitRate?.ifEmpty { "0" } ?: "0"))
            }
            binding.descText.text = NumberUtil.formatNumber(totalProfitRate.stripTrailingZeros().toPlainString(), 2)
        }
    }
}
