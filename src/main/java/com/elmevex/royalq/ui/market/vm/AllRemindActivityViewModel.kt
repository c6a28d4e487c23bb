/*
 * Manages a screen's price subscriptions over the API and pushes the results into an
 * AllRemindActivity through LiveData. getPriceSubscribe loads every subscription for an exchange,
 * and the observer splits them into stareList and warnList. The delete, batch-delete and toggle
 * calls each post their outcome to their own LiveData. Observers registered in observe then edit
 * those two lists in place and refresh them, so observe must run before these calls for their
 * results to reach the screen.
 */
package com.elmevex.royalq.ui.market.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivityAllRemindBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.market.AllRemindActivity
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import kotlinx.coroutines.launch

class AllRemindActivityViewModel : BaseViewModel<ActivityAllRemindBinding>() {
    // 数据源
    val subscribes = MutableLiveData<List<PriceSubscribe>>()
    // 开关结果：Pair<变更对象, 是否成功>
    val toggleResult = MutableLiveData<Pair<PriceSubscribe, Boolean>>()
    // 单条删除结果
    val deletedSubscribe = MutableLiveData<PriceSubscribe>()
    // 批量删除结果：Pair<被删除订阅列表, type>
    val batchDeleted = MutableLiveData<Pair<List<PriceSubscribe>, String>>()

    // 加载交易所Stare订阅 + 单/批删除+开关
    fun delPriceSubscribe(priceSubscribe: PriceSubscribe) {
        // The loading indicator wraps the request, and hideLoading runs after request returns
        // whether it gave a result or null.
        showLoading()
        viewModelScope.launch {
            val param = JsonObject().apply {
                addProperty("id",priceSubscribe.id)
                addProperty("exchange",priceSubscribe.exchange)
                addProperty("symbol",priceSubscribe.symbol)
                addProperty("type","priceLine")
            }
            // deletedSubscribe is set only when request returns non-null, so a null result leaves
            // warnList unchanged.
            request({
                apiService.deletePriceSubscribe(param)
            })?.let {
                deletedSubscribe.value = priceSubscribe
            }
            hideLoading()
        }
    }

    fun delPriceSubscribes(exchange: String,priceSubscribe: List<PriceSubscribe>,type: String) {
        showLoading()
        viewModelScope.launch {
            val param = JsonObject().apply {
                // Ids go into the array in list order; an empty list still sends an empty ids
                // array.
                val ids = JsonArray()
                priceSubscribe.forEach {
                    ids.add(it.id)
                }
                add("ids",ids)
                addProperty("exchange",exchange)
                addProperty("type",type)
            }
            request({
                apiService.deletePriceSubscribeMul(param)
            })?.let {
                // The type is sent back with the list so the observer knows which list to prune.
                batchDeleted.value = Pair(priceSubscribe,type)
            }
            hideLoading()
        }
    }

    fun getPriceSubscribe(exchange: String) {
        showLoading()
        viewModelScope.launch {
            request({
                apiService.getPriceSubscribe(exchange)
            })?.let {
                subscribes.value = it.data.list!!
            }
            hideLoading()
        }
    }

    /**
     * The three close flags are true only when status is "close", so status "open" sends all three
     * as false.
     */
    fun stareSubscribe(priceSubscribe: PriceSubscribe, status: String) {
        showLoading()
        viewModelScope.launch {
            val param = JsonObject().apply {
                addProperty("id",priceSubscribe.id)
                addProperty("exchange",priceSubscribe.exchange)
                addProperty("symbol",priceSubscribe.symbol)
                addProperty("type","stare")
                addProperty("status",status)
                val config = JsonObject().apply {
                    addProperty("priceTrigConf", priceSubscribe.config.priceTrigConf)
                    addProperty("rapidClose",status == "close")
                    addProperty("wideChangeClose",status == "close")
                    addProperty("lowHigh48hClose",status == "close")
                }
                add("Config", config)
            }
            val result = request({
                apiService.addPriceSubscribe(param)
            })
            // Posted even when the request gives null, with false, so the observer still refreshes
            // the stare list.
            toggleResult.value = Pair(priceSubscribe, result != null)
            hideLoading()
        }
    }

    override fun observe(
        activity: Activity,
        owner: LifecycleOwner
    ) {
        super.observe(activity, owner)
        // The cast throws if observe is given any other Activity; every observer below relies on
        // it.
        activity as AllRemindActivity
        subscribes.observe(owner) { data ->
            activity.stareList.clear()
            activity.warnList.clear()

            // Items whose type is neither "stare" nor "priceLine" are dropped and appear in
            // neither list.
            data?.forEach { item ->
                when (item.type) {
                    "stare" -> activity.stareList.add(item)
                    "priceLine" -> activity.warnList.add(item)
                }
            }

            activity.refreshStareList()
            activity.refreshWarnList()
        }

        // On success the local copy's status is flipped rather than reloaded: "open" becomes
        // "close", and any other value becomes "open".
        toggleResult.observe(owner) { (item, success) ->
            if (success) {
                // 找到对应项并切换状态
                activity.stareList.find { it.id == item.id }?.let { priceSubscribe ->
                    priceSubscribe.status =
                        if (priceSubscribe.status == "open") "close" else "open"
                }
            }
            activity.refreshStareList()
        }

        deletedSubscribe.observe(owner) { item ->
            activity.warnList.remove(item)
            activity.refreshWarnList()
        }

        batchDeleted.observe(owner) { (list,type) ->
            if (type == "priceLine") {
                activity.warnList.removeAll(list)
                // The select-all toggle and the adapter selection are reset so no deleted item
                // stays selected.
                activity.vb.tvCheckAll.isSelected = false
                activity.warnAdapter?.clearSelection()
                activity.refreshWarnList()
            } else {
                activity.stareList.removeAll(list)
                activity.vb.tvCheckAll.isSelected = false
                activity.stareAdapter?.clearSelection()
                activity.refreshStareList()
            }
        }
    }
}
