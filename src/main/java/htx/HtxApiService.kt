/*
 * Retrofit endpoints for HTX spot and linear-swap market data, each wrapped in HtxApiResult except
 * the batch futures tickers. Symbol and contract lists come from absolute URLs and may be cached
 * for 8 hours, and tickers for 60 seconds. Tickers and klines use relative paths, so they resolve
 * against whichever base URL the client was built with.
 */
package htx

import com.elmevex.royalq.exchange.htx.model.HtxApiResult
import com.elmevex.royalq.exchange.htx.model.HtxFutureSymbol
import com.elmevex.royalq.exchange.htx.model.HtxFutureTicker
import com.elmevex.royalq.exchange.htx.model.HtxKline
import com.elmevex.royalq.exchange.htx.model.HtxSymbol
import com.elmevex.royalq.exchange.htx.model.HtxTicker
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface HtxApiService {

    // 查看所有支持的币对
    @GET("https://api.app-proxy.example/huobiapi/v1/settings/common/market-symbols")
    @Headers("Cache-Control: public, max-age=28800") //8h
    suspend fun fetchSymbols(): HtxApiResult<List<HtxSymbol>>

    @GET("/market/tickers")
    @Headers("Cache-Control: public, max-age=60") //1分钟
    suspend fun fetchTickers(): HtxApiResult<List<HtxTicker>>


    // 获取K线数据
    @GET("/market/history/kline")
    suspend fun fetchKlines(
        @Query("symbol") symbol: String,
        @Query("period") period: String,
        @Query("size") size: Int?
    ): HtxApiResult<List<HtxKline>>

    @GET("https://www.app-proxy.example/hbapi/linear-swap-api/v1/swap_contract_info")
    @Headers("Cache-Control: public, max-age=28800") //8h
    suspend fun fetchFutureSymbols(): HtxApiResult<List<HtxFutureSymbol>>

    @GET("/linear-swap-ex/market/history/kline")
    suspend fun fetchFutureKlines(@Query("contract_code") contractCode : String, @Query("period") period : String, @Query("size") size : Int): HtxApiResult<List<HtxKline>>


    // 批量获取合约行情
    @GET("/v2/linear-swap-ex/market/detail/batch_merged")
    @Headers("Cache-Control: public, max-age=60") //1分钟
    suspend fun fetchFutureTickers(@Query("business_type") businessType: String?) : HtxFutureTicker
}
