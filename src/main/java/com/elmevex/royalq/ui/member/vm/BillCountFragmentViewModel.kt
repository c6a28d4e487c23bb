/*
 * Loads one page of daily income records through the API and exposes the results as LiveData for
 * the bill-count screen. Calling countDay drives a request whose result fills the list and, for
 * the first page, the today/total summary. The observe method passes list updates to the fragment
 * and summary updates to the host activity.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.FragmentBillCountBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.BillActivity
import com.elmevex.royalq.ui.member.BillCountFragment
import com.elmevex.royalq.ui.member.model.DayIncome
import kotlinx.coroutines.launch

class BillCountFragmentViewModel : BaseViewModel<FragmentBillCountBinding>() {

    /**
     * Set to null when the request fails, so the fragment's list is updated with null rather than
     * left unchanged.
     */
    val dayIncomes = MutableLiveData<List<DayIncome>?>()
    val totals = MutableLiveData<Pair<String, String>>() // (today, total)

    /**
     * The API takes rowNumber before page. The loading indicator is shown only when showLoading is
     * true.
     */
    fun countDay(showLoading: Boolean, page: Int, rowNumber: Int) {
        if (showLoading) {
            showLoading()
        }
        viewModelScope.launch {
            val res =
                request(
                    {
                        apiService.getDayIncomeCount(
                            rowNumber,
                            page,
                            null,
                            "all"
                        )
                    },
                    error = {
                        requestError(it, true)
                        dayIncomes.value = null
                    }
                )
            res?.let { result ->
                // 明细列表
                dayIncomes.value = result.data.list!!

                // 顶部：今日收益/累计合计
                if (page == 0) {
                    // The summary is read only on page 0, so loading later pages does not replace
                    // the header values.
                    result.data.data?.let {
                        // Blank values are shown as zero: "" becomes "0".
                        val today = it.today.ifEmpty { "0" }
                        val total = it.total.ifEmpty { "0" }
                        totals.value = Pair(today, total)
                    }
                }
            }

            // This runs after both success and failure, and matches the showLoading check above.
            if (showLoading) {
                hideLoading()
            }
        }

    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws a ClassCastException unless the fragment is a BillCountFragment.
        val activity = (fragment as BillCountFragment)
        dayIncomes.observe(owner) { data ->
            activity.updateList(data)
        }
        // The total is also stored on the fragment as timeRange before both values are passed to
        // the host activity.
        totals.observe(owner) { data ->
            activity.timeRange = data.second
            val a = activity
                .requireActivity() as BillActivity
            if(a != null) {
                a.updateSummary(data.first, data.second)
            }
        }
    }

}
