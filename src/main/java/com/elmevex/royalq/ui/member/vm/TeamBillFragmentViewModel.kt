/*
 * Fetches daily team income records through apiService and publishes them to the observing
 * TeamBillFragment through two LiveData fields. Each request that returns a result pushes that
 * page's day list into dayIncomes. When offset is 0 and the response carries summary data, it also
 * builds a pair of today and cumulative profit strings in profitSummary. The pair is chosen or
 * summed according to the tag.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.FragmentTeamBillBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.TeamBillFragment
import com.elmevex.royalq.ui.member.model.DayIncome
import java.math.BigDecimal
import kotlinx.coroutines.launch

class TeamBillFragmentViewModel : BaseViewModel<FragmentTeamBillBinding>() {
    val dayIncomes = MutableLiveData<List<DayIncome>>()
    val profitSummary = MutableLiveData<Pair<String, String>>()
    /**
     * The loading flag decides both showLoading and the matching hideLoading. If request yields
     * null, neither LiveData is touched.
     */
    fun teamCountDay(loading: Boolean, offset: Int, limit: Int, type: String?, tag: String?) {
        if (loading) showLoading()
        viewModelScope.launch {
            val result = request({
                apiService.getTransferCount(type, tag, limit, offset)
            })
            if (result != null) {
                // Each page replaces the value, so showList receives only the rows of the page
                // just loaded, never a merged list.
                dayIncomes.value = result.data.list
                val data = result.data.data
                // Only the first page refreshes the summary, so paging further down leaves the
                // header totals alone.
                if (offset == 0 && data != null) {
                    // Null or empty fields become "0" because BigDecimal throws
                    // NumberFormatException on an empty string in the summing branch below.
                    val invite = if (data.inviteTodayProfit.isNullOrEmpty()) "0" else data.inviteTodayProfit
                    val member = if (data.inviteProfit.isNullOrEmpty()) "0" else data.inviteProfit
                    val teamTeam = if (data.teamInviteTodayProfit.isNullOrEmpty()) "0" else data.teamInviteTodayProfit
                    val teamFlow = if (data.teamInviteIProfit.isNullOrEmpty()) "0" else data.teamInviteIProfit
                    val teamMonth = if (data.teamTodayProfit.isNullOrEmpty()) "0" else data.teamTodayProfit
                    val teamProfit = if (data.teamProfit.isNullOrEmpty()) "0" else data.teamProfit
                    // Tags "2" to "4" each pick a single profit; any other tag sums all three
                    val todayTotal = when (tag) {
                        "2" -> invite
                        "3" -> teamTeam
                        "4" -> teamMonth
                        else -> BigDecimal(invite)
                            .add(BigDecimal(teamTeam))
                            .add(BigDecimal(teamMonth))
                            .toPlainString()
                    }
                    // Mirrors todayTotal using the cumulative fields. For example, with tag null,
                    // member "1.5", teamFlow "0" and teamProfit "2.25", the result is "3.75".
                    val monthTotal = when (tag) {
                        "2" -> member
                        "3" -> teamFlow
                        "4" -> teamProfit
                        else -> BigDecimal(member)
                            .add(BigDecimal(teamFlow))
                            .add(BigDecimal(teamProfit))
                            .toPlainString()
                    }
                    // first is the today figure and second the cumulative one, matching
                    // updateProfit's argument order.
                    profitSummary.value = todayTotal to monthTotal
                }
            }
            if (loading) hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException if this view model is observed from any other
        // fragment.
        val mContext = fragment as TeamBillFragment
        dayIncomes.observe(owner) { mContext.showList(it) }
        profitSummary.observe(owner) { mContext.updateProfit(it.first, it.second) }
    }
}
