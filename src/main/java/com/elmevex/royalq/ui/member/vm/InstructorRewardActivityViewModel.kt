/*
 * Loads one page of instructor rewards through the base request helper and passes the list and
 * total amount to InstructorRewardActivity through LiveData. fetchReward posts a pair into
 * rewardData, and observe must be called with that activity for each page to reach showRewards.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityInstructorRewardBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.InstructorRewardActivity
import com.elmevex.royalq.ui.member.model.InstructorReward
import kotlinx.coroutines.launch

class InstructorRewardActivityViewModel : BaseViewModel<ActivityInstructorRewardBinding>() {
    private val rewardData = MutableLiveData<Pair<List<InstructorReward.ListBean>?, String?>>()

    fun fetchReward(loading: Boolean, limit: Int, offset: Int) {
        if (loading) {
            showLoading()
        }
        viewModelScope.launch {
            // The total amount is only requested for the first page
            val isTotalAmount = if (offset == 0) 1 else null
            val reward =request({ apiService.getInstructorRewardList(offset, limit, isTotalAmount) })
            // When request returns null, rewardData stays unchanged, so showRewards is not called
            // for that page.
            if (null != reward) {
                rewardData.value = Pair(reward.data.list,reward.data.data?.totalAmount)
            }
            // This is paired with the earlier showLoading, so a call made with loading false
            // neither shows nor hides the indicator.
            if (loading) {
                hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        (activity as InstructorRewardActivity).apply {
            this@InstructorRewardActivityViewModel.rewardData.observe(owner) {
                showRewards(it.first,it.second)
            }
        }
    }
}
