/*
 * Retrofit suspend endpoints for instruments, tickers and candles. The instrument calls use
 * absolute URLs, which Retrofit requests in place of the base URL, and return bare lists. The
 * relative endpoints return the OkxApiResult envelope that OkxInterceptor checks.
 */
package exchange.okx

import com.elmevex.royalq.exchange.okx.model.OkxApiResult
import com.elmevex.royalq.exchange.okx.model.OkxSymbol
import com.elmevex.royalq.exchange.okx.model.OkxTicker

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface OkxApi {

    @GET("https://service.example/okx/api/v5/public/instruments/spot")
    @Headers("Cache-Control: public, max-age=28800")
    suspend fun getSpotInstruments(): List<OkxSymbol>

    @GET("https://www.service.example/okx/api/v5/public/instruments/swap")
    @Headers("Cache-Control: public, max-age=28800")
    suspend fun getSwapInstruments(): List<OkxSymbol>

    /**
     * instType selects the market whose tickers are listed, and a cached reply up to 60 seconds
     * old is accepted.
     */
    @GET("/api/v5/market/tickers")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getTickers(@Query("instType") instType: String): OkxApiResult<List<OkxTicker>>

    /**
     * 获取K线数据
     * @param instId 产品ID
     * @param bar K线周期，如 1m, 15m, 1H, 1D
     * @param limit 返回条数
     */
    @GET("/api/v5/market/candles")
    suspend fun getCandles(
        @Query("instId") instId: String,
        @Query("bar") bar: String,
        @Query("limit") limit: Int
    ): OkxApiResult<List<List<String>>>
}
