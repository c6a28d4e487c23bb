/*
 * Fetches a page of strategy events through the gRPC repository on an IO coroutine, publishes the
 * list through LiveData, and passes each update to the MartinLogActivity for rendering.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.databinding.ActivityMartinLogBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.MartinLogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MartinLogActivityViewModel : BaseViewModel<ActivityMartinLogBinding>() {
    val events = MutableLiveData<List<Talvivel.EventDetail>>()

    /**
     * 拉取策略事件列表（按传入条件筛选）。
     *
     * @param showLoading 是否展示加载浮层。
     */
    fun loadStrategyEvents(
        showLoading: Boolean,
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        offset: Int,
        limit: Int,
    ) {
        if (showLoading) showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = request({
                // The Int offset and limit are widened to Long for the repository call.
                grpcRepository.getStrategyEvents(exchange, asset, strategy, symbol, offset.toLong(), limit.toLong())
            })
            // postValue is needed because this runs off the main thread; a null response posts
            // nothing and leaves the previous list in place.
            response?.let { events.postValue(it.dataList) }

            // Runs whether or not the request returned data, so a shown loading overlay is still
            // hidden.
            viewModelScope.launch(Dispatchers.Main) {
                if (showLoading) hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws if observe is called with any other activity type.
        val logActivity = activity as MartinLogActivity
        events.observe(owner) { logActivity.renderEvents(it) }
    }
}
