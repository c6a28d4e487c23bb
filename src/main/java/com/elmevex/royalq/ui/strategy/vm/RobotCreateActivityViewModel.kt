/*
 * Fetches trading strategy settings through the gRPC repository on an IO coroutine and packs the
 * request fields plus the response's tradeSet into a JsonObject posted to resultLiveData. The
 * observer registered in observe reads those same five keys back and asks the RobotCreateActivity
 * to navigate, so observe must be called before a fetch can have any visible effect.
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.JsonObject
import com.elmevex.royalq.databinding.ActivityRobotCreateBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.RobotCreateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RobotCreateActivityViewModel : BaseViewModel<ActivityRobotCreateBinding>() {
    /**
     * Written from the IO coroutine and read by the observer in observe, so it links the fetch to
     * navigation.
     */
    val resultLiveData = MutableLiveData<JsonObject>()

    //获取交易策略配置
    fun getTradingStrategy(exchange:String,asset:String,strategy:String,symbol:String) {
        // Paired with hideLoading on the main dispatcher, which runs whether or not a value was
        // posted.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val res = grpcRequest({
                grpcRepository.getTradingStrategies2(
                    exchange = exchange,
                    asset = asset,
                    strategy = strategy,//策略名称
                    symbol = symbol,
                )
            })
            // A null result or an empty data list skips the post, so no navigation happens, but the
            // loading dialog is still dismissed below.
            res?.takeIf { it.dataCount > 0 }?.let { 
                val jsonObject = JsonObject()
                jsonObject.addProperty("exchange", exchange)
                jsonObject.addProperty("asset", asset)
                jsonObject.addProperty("strategy", strategy)
                jsonObject.addProperty("symbol", symbol)
                // Only the first entry of the response is read.
                jsonObject.addProperty("tradeSet", it.getData(0).strategySettings.customSettings.tradeSet)
                
                // postValue is used because this runs on an IO thread, where setValue is not
                // allowed.
                resultLiveData.postValue(jsonObject)
            }

            viewModelScope.launch(Dispatchers.Main){
                hideLoading()

            }

        }

    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Smart-casts activity so navigateToStrategy can be called; any other activity type throws
        // ClassCastException here.
        activity as RobotCreateActivity
        resultLiveData.observe(owner){ jsonObject->
            val exchange = jsonObject.get("exchange").asString
            val asset = jsonObject.get("asset").asString
            val strategy = jsonObject.get("strategy").asString
            val symbol = jsonObject.get("symbol").asString
            val tradeSet = jsonObject.get("tradeSet").asString
            activity.navigateToStrategy(exchange,asset,strategy,symbol,tradeSet)
        }
    }

}
