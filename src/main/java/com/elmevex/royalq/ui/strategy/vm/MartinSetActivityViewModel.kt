/*
 * Builds Martin-set strategy requests and sends them through grpcRepository, either for one symbol
 * or as a batch, and loads the system Martin-set list from apiService. Both send paths follow the
 * same steps: turn the Martin-set request into a trade_set JsonObject, wrap it in a
 * GrpcStrategyRequest with a data source chosen by the fake-order flags, send it, then post
 * closeEvent if a response came back. observe() must be called to wire up the screen. It then
 * finishes MartinSetActivity on closeEvent, and on each new martinSets list it caches the list in
 * AppDataCenter and calls initCurrentSet().
 */
package com.elmevex.royalq.ui.strategy.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityMartinSetBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.strategy.MartinSetActivity
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest
import com.elmevex.royalq.ui.strategy.model.GrpcMartinSetRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest.CSVData
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest.CustomSettings
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest.LiveData
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest.StrategySettings
import com.elmevex.royalq.ui.strategy.model.MartinSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MartinSetActivityViewModel: BaseViewModel<ActivityMartinSetBinding>() {
    /**
     * Set with value on the main thread in getSystemTempMartinSetList; the observer in observe()
     * saves each list and refreshes the activity's current set.
     */
    val martinSets : MutableLiveData<List<MartinSet>> = MutableLiveData()
    /**
     * Posted only after a non-null response, and any value it carries finishes the activity.
     */
    val closeEvent : MutableLiveData<Boolean> = MutableLiveData()

    fun setTradingStrategy(exchange: String, asset: String, strategy: String, symbol: String, grpcMartinSet: GrpcMartinSetRequest,
                            setDefaultSettings: Boolean,
                            positionSide: String?,
                            fakeOrder: Boolean?,
                            fakeTickerName: String?) {
        // Loading is shown on the caller's thread and hidden through a Main launch after the
        // request ends, whether or not it succeeded.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val tradeSetJsonObject: JsonObject;
            // Only the exact string "SHORT" takes this branch; null or any other side writes
            // run_mode straight into the caller's grpcMartinSet.
            if (positionSide == "SHORT")
            {
                val  req_strategy_martinSet =  GrpcMartinSetRequest(grpcMartinSet)
                // When set, leverage_ratio is placed at the top level and cleared inside short, so
                // the JSON carries it once; short!! throws if short is null at that point.
                if (grpcMartinSet.leverage_ratio != null){
                    req_strategy_martinSet.leverage_ratio = grpcMartinSet.leverage_ratio
                    req_strategy_martinSet.short!!.leverage_ratio = null
                }
                if (grpcMartinSet.will_status_check != null){
                    req_strategy_martinSet.will_status_check = grpcMartinSet.will_status_check
                    req_strategy_martinSet.short!!.will_status_check = null
                }

                // A null fakeOrder counts as false, so run_mode becomes "-".
                if (fakeOrder == true) {
                    req_strategy_martinSet.run_mode = "simulate"
                }else{
                    req_strategy_martinSet.run_mode = "-"
                }

                // The Gson round trip turns the typed request into a JsonObject tree, which is the
                // type the trade_set field takes.
                val v = Gson().toJson(req_strategy_martinSet)
                tradeSetJsonObject = Gson().fromJson(v, JsonObject::class.java)
            }else {
                if (fakeOrder == true) {
                    grpcMartinSet.run_mode = "simulate"
                }else{
                    grpcMartinSet.run_mode = "-"
                }

                val v = Gson().toJson(grpcMartinSet)
                tradeSetJsonObject = Gson().fromJson(v, JsonObject::class.java)
            }
            // With default settings, the exchange's prebuilt request is used and the first
            // currency setting is filled; an unknown base or quote becomes an empty string, and
            // null currency_settings or data_settings throws.
            val strategyRequest = if (setDefaultSettings) {
                val r = ExchangeDataCenter.instance.buildStrategyRequest(exchange, asset , strategy)
                val baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, asset , symbol)
                val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset , symbol)
                r.currency_settings!![0].base = baseAsset ?: ""
                r.currency_settings!![0].quote = quoteAsset ?: ""
                r.strategy_settings.custom_settings.trade_set = tradeSetJsonObject

                // Data source: fakeOrder true with a ticker name reads a CSV, so "abc" gives
                // "../testdata/abc"; fakeOrder true with no name gives LiveData(false); otherwise
                // LiveData(true).
                if (fakeOrder == true){
                    if (!fakeTickerName.isNullOrEmpty()){
                        val csvData = CSVData("../testdata/$fakeTickerName")
                        r.data_settings!!.csv_data = csvData
                    }else{
                        val livedata = LiveData(false)
                        r.data_settings!!.live_data = livedata
                    }
                }else{
                    val livedata = LiveData(true)
                    r.data_settings!!.live_data = livedata
                }

                r
            } else {
                // Without defaults, the request carries only the trade_set and the data settings
                // built below.
                val grpcStrategyRequest = GrpcStrategyRequest(
                    StrategySettings(
                        CustomSettings(tradeSetJsonObject)
                    )
                )
                //data_settings 기본값 (1분봉)
                val dataSettings = GrpcStrategyRequest.DataSettings(60000000000, "candle")
                if (fakeOrder == true){
                    if (!fakeTickerName.isNullOrEmpty()){
                        val csvData = CSVData("../testdata/$fakeTickerName")
                        dataSettings.csv_data = csvData
                    }else{
                        val livedata = LiveData(false)
                        dataSettings.live_data = livedata
                    }
                }else{
                    val livedata = LiveData(true)
                    dataSettings.live_data = livedata
                }
                grpcStrategyRequest.data_settings = dataSettings

                grpcStrategyRequest
            }

            // A null result counts as failure, so closeEvent is not posted and the screen stays
            // open.
            val response = request({
                grpcRepository.setTradingStrategy2(exchange, asset , strategy, symbol, Gson().toJson(strategyRequest))
            })
            if (null != response) {
                closeEvent.postValue(true)
            }

            // This block runs on IO, so hiding the loading view is sent back to the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun batchSetTradingStrategy(
        exchange: String, asset: String, strategy: String, symbolRequestList: List<GrpcBaseRequest>,
        grpcMartinSets: List<GrpcMartinSetRequest>, positionSide: String?,
        fakeOrder: Boolean?,fakeTickerName: String?) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Each symbol gets its own set, as futures quantities are converted with its own
            // contract size; grpcMartinSets holds one request per entry of symbolRequestList.
            symbolRequestList.forEachIndexed { index, base ->
                val grpcMartinSet = grpcMartinSets[index]
                val tradeSetJsonObject: JsonObject;
                // Same SHORT handling as in setTradingStrategy, applied to each symbol's own set.
                if (positionSide == "SHORT")
                {
                    val  req_strategy_martinSet =  GrpcMartinSetRequest(grpcMartinSet)
                    if (grpcMartinSet.leverage_ratio != null){
                        req_strategy_martinSet.leverage_ratio = grpcMartinSet.leverage_ratio
                        req_strategy_martinSet.short!!.leverage_ratio = null
                    }
                    if (grpcMartinSet.will_status_check != null){
                        req_strategy_martinSet.will_status_check = grpcMartinSet.will_status_check
                        req_strategy_martinSet.short!!.will_status_check = null
                    }
                    if (fakeOrder == true) {
                        req_strategy_martinSet.run_mode = "simulate"
                    }else{
                        req_strategy_martinSet.run_mode = "-"
                    }
                    val vv = Gson().toJson(req_strategy_martinSet)
                    tradeSetJsonObject = Gson().fromJson(vv, JsonObject::class.java)
                }else {
                    if (fakeOrder == true) {
                        grpcMartinSet.run_mode = "simulate"
                    }else{
                        grpcMartinSet.run_mode = "-"
                    }
                    val vv = Gson().toJson(grpcMartinSet)
                    tradeSetJsonObject = Gson().fromJson(vv, JsonObject::class.java)
                }

                // Each symbol starts from a new default request, so no settings carry over from
                // one entry to the next.
                val strategyRequest = ExchangeDataCenter.instance.buildStrategyRequest(
                    exchange, asset ,
                    strategy
                )
                if (fakeOrder == true){
                    if (!fakeTickerName.isNullOrEmpty()){
                        val csvData = CSVData("../testdata/$fakeTickerName")
                        strategyRequest.data_settings!!.csv_data = csvData
                    }else{
                        val livedata = LiveData(false)
                        strategyRequest.data_settings!!.live_data = livedata
                    }
                }else{
                    val livedata = LiveData(true)
                    strategyRequest.data_settings!!.live_data = livedata
                }
                strategyRequest.strategy_settings.custom_settings.trade_set = tradeSetJsonObject
                // Unlike the single-symbol path, base and quote are not filled; currency_settings
                // is removed from the JSON entirely.
                strategyRequest.currency_settings = null
                // The serialized request is written into the caller's GrpcBaseRequest entry, and
                // the whole list is then sent in one call.
                base.set = Gson().toJson(strategyRequest)
            }

            // An empty symbolRequestList still sends one batch call, with nothing set.
            val response = request({
                grpcRepository.batchSetTradingStrategy2(symbolRequestList)
            })

            if (null != response) {
                closeEvent.postValue(true)
            }

            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun getSystemTempMartinSetList(asset : String){
        //show로딩할지 판단
        val pref = AppDataCenter.getInstance()
        // Loading is shown only when nothing is cached for this asset; otherwise the cached sets
        // stay visible while the refresh runs.
        val shouldShowLoading = pref.listMartinSets(asset).isEmpty()
        if (shouldShowLoading){
            showLoading()
        }
        viewModelScope.launch {
            // showError = false keeps failures silent; a non-null response with null data throws
            // at the !! below.
            val response = request( { apiService.getSystemMartinSets(asset) }, showError = false)
            if (response != null){
                // viewModelScope runs on the main dispatcher here, so value can be set directly
                // instead of posted.
                martinSets.value = response.data!!
            }
            if (shouldShowLoading) {
                hideLoading()
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException for any other activity type.
        val a = activity as MartinSetActivity
        martinSets.observe(owner) { martinSets ->
            val pref = AppDataCenter.getInstance()
            // Saving here makes the next getSystemTempMartinSetList for this asset find a
            // non-empty cache and skip the loading view.
            pref.saveMartinSets(martinSets)

            a.initCurrentSet()
        }
        closeEvent.observe(owner) {
            a.finish()
        }
    }
}
