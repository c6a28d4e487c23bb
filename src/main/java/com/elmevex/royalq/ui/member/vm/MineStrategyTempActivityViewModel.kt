/*
 * Fetches MartinSet templates from the API and deletes them one at a time, publishing results
 * through two LiveData fields. The activity passed to observe must be a MineStrategyTempActivity;
 * each loaded list goes to its updateList, and each deleted set is removed from its items before
 * the adapter is redrawn.
 */
package com.elmevex.royalq.ui.member.vm

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivityMineStrategyTempBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.MineStrategyTempActivity
import com.elmevex.royalq.ui.strategy.model.MartinSet
import kotlinx.coroutines.launch

class MineStrategyTempActivityViewModel : BaseViewModel<ActivityMineStrategyTempBinding>() {
    val strategyTemps = MutableLiveData<List<MartinSet>>()
    val deletedStrategy = MutableLiveData<MartinSet>()

    fun loadStrategyTempList(loading: Boolean) {
        // The loading flag lets a silent refresh skip the spinner, and the same flag decides
        // whether to hide it below.
        if (loading) showLoading()
        viewModelScope.launch {
            val response = request({ apiService.getMartinSets() })
            // A null response leaves the previous list in place.
            if (response != null) {
                strategyTemps.value = response.data!!
            }
            if (loading) hideLoading()
        }
    }

    fun deleteStrategyTemp(set: MartinSet) {
        showLoading()
        viewModelScope.launch {
            val json = JsonObject().apply {
                addProperty("id", set.id)
            }

            val response = request({ apiService.deleteMartinSet(json) })
            if (response != null) {
                // This is set only when the delete request returns a response, so the list never
                // drops a row the server kept.
                deletedStrategy.value = set
            }
            hideLoading()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        (activity as MineStrategyTempActivity).run {
            strategyTemps.observe(owner) {
                updateList(it)
            }

            deletedStrategy.observe(owner) {
                items.remove(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
