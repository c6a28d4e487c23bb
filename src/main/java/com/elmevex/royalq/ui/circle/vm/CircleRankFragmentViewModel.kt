/*
 * Fetches star rankings through apiService inside viewModelScope and hands them to a
 * CircleRankFragment. The total ranking goes straight into totalRanks, while the monthly and
 * weekly loads both write timeRanks, tagged with the requested type. The observers set up in
 * observe push both streams to the same setRankData, so whichever list was updated last is the one
 * displayed.
 */
package com.elmevex.royalq.ui.circle.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.FragmentCircleRankBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleRankFragment
import com.elmevex.royalq.ui.circle.model.CircleRank
import com.elmevex.royalq.ui.circle.model.CircleTimeRank
import kotlinx.coroutines.launch

class CircleRankFragmentViewModel: BaseViewModel<FragmentCircleRankBinding>() {

    val totalRanks = MutableLiveData<List<CircleRank>>()
    /**
     * The type string travels with the list because the observer reads its prefix to choose each
     * row's name; month and week loads share this field.
     */
    val timeRanks = MutableLiveData<Pair<String, List<CircleTimeRank>?>>()

    fun loadRankListBySort(type: String) {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getStarRankMonth(type) })?.let {
                timeRanks.value = type to it.data.list
            }
            // Runs even when request gives null, because ?.let only skips the assignment, so the
            // loading indicator is cleared on failure too.
            hideLoading()
        }
    }

    fun loadRankList(type: String) {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getStarRank(type) })?.let {
                totalRanks.value = it.data!!
            }
            hideLoading()
        }
    }

    fun loadRankListByKey(type: String) {
        showLoading()
        viewModelScope.launch {
            request({ apiService.getStarRankWeek(type) })?.let {
                timeRanks.value = type to it.data.list
            }
            hideLoading()
        }
    }

    override fun observe(fragment: Fragment, lifecycleOwner: LifecycleOwner) {
        super.observe(fragment, lifecycleOwner)
        // Precondition: the fragment passed in must be a CircleRankFragment, or this cast throws.
        fragment as CircleRankFragment
        totalRanks.observe(lifecycleOwner) { fragment.setRankData(it) }
        timeRanks.observe(lifecycleOwner) {
            // If the list in the pair is null, this stays empty and an empty ranking is sent to
            // the fragment.
            val ralRank = mutableListOf<CircleRank>()
            // For a circles' sort key (one starting "group_join") the name comes from the first group, falling back to the user's
            // nickname when there is no group or it has no name; other types always use the
            // nickname.
            it.second?.forEach { timeRank ->
                ralRank.add(
                    CircleRank(
                        data = timeRank.amount,
                        gid = timeRank.groups.getOrNull(0)?.id?.toString(),
                        name = if (it.first.startsWith("group_join")) timeRank.groups.getOrNull(0)?.name ?: timeRank.nickname else timeRank.nickname,
                        pictures = timeRank.groups.getOrNull(0)?.pictures,
                        userId = timeRank.userId,
                        status = timeRank.groups.getOrNull(0)?.status,
                    )
                )
            }
            fragment.setRankData(ralRank)
        }
    }
}
